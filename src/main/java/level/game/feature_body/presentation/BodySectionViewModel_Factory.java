package level.game.feature_body.presentation;

import dagger.internal.Factory;

/**
 * Dagger factory type registered for BodySectionViewModel.
 */
public final class BodySectionViewModel_Factory implements Factory<BodySectionViewModel> {

    @Override
    public final BodySectionViewModel get() {
        throw null;
    }
}
