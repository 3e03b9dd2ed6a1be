package level.game.feature_post_activity.di;

import dagger.internal.Factory;

import level.game.feature_post_activity.data.PostActivityService;

/**
 * Dagger factory registered for the PostActivityService binding.
 */
public final class PostActivityModule_ProvidesPostActivityServiceFactory implements Factory<PostActivityService> {
    @Override
    public final PostActivityService get() {
        throw null;
    }
}
