package level.game.level_local_preferences.di
