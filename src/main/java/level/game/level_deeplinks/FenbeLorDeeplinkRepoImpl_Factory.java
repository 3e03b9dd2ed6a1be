package level.game.level_deeplinks;

import dagger.internal.Factory;

public final class FenbeLorDeeplinkRepoImpl_Factory implements Factory<FenbeLorDeeplinkRepoImpl> {
    @Override
    public final FenbeLorDeeplinkRepoImpl get() {
        // This always throws a NullPointerException, so this factory never yields an instance.
        throw null;
    }
}
