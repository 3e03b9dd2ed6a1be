package level.game.utils.see_all;

import dagger.internal.Factory;

public final class SeeAllRepository_Factory implements Factory<SeeAllRepository> {
    @Override
    public final SeeAllRepository get() {
        // get() always ends in a NullPointerException, so nothing can obtain the type through this
        // factory.
        throw null;
    }
}
