package level.game.utils.see_all;

import dagger.internal.Factory;

public final class SeeAllViewModel_Factory implements Factory<SeeAllViewModel> {
    @Override
    public final SeeAllViewModel get() {
        // get() always ends in a NullPointerException, so nothing can obtain the type through this
        // factory.
        throw null;
    }
}
