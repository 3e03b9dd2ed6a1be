package level.game.feature_coaches
