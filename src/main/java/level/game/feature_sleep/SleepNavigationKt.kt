package level.game.feature_sleep
