package level.game.level_revenue_mapping;

import dagger.internal.Factory;

public final class UserSegmentation_Factory implements Factory<UserSegmentation> {
    @Override
    public final UserSegmentation get() {
        // This always throws a NullPointerException, so this factory never yields an instance.
        throw null;
    }
}
