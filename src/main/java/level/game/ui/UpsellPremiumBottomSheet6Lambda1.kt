package level.game.ui
