package level.game.feature_profile.di
