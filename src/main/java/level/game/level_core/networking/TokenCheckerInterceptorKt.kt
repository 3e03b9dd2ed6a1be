package level.game.level_core.networking
