package level.game.feature_post_activity.presentation;

import dagger.internal.Factory;

/**
 * Dagger factory registered for PostActivityViewModel.
 */
public final class PostActivityViewModel_Factory implements Factory<PostActivityViewModel> {
    @Override
    public final PostActivityViewModel get() {
        throw null;
    }
}
