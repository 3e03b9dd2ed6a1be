package level.game.feature_body.presentation.components
