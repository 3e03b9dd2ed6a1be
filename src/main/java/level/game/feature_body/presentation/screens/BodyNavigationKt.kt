package level.game.feature_body.presentation.screens
