package level.game.feature_body.di

import dagger.Module

/**
 * Dagger module with no provider methods in its own body.
 */
@Module
class BodyModule {}
