package level.game.ui;

import dagger.internal.Factory;

public final class ActivityActionsViewModel_Factory implements Factory<ActivityActionsViewModel> {
    @Override
    public final ActivityActionsViewModel get() {
        // This always throws a NullPointerException, so this factory never yields a view model.
        throw null;
    }
}
