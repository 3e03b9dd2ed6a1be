package level.game.ui;

import dagger.internal.Factory;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
    @Override
    public final HomeViewModel get() {
        // This always throws a NullPointerException, so this factory never yields a view model.
        throw null;
    }
}
