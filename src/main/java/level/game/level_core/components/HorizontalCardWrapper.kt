package level.game.level_core.components
