package level.game.feature_mind.presentation.screens
