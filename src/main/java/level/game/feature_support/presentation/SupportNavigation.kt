package level.game.feature_support.presentation
