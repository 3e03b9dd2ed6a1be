package level.game.level_deeplinks;

import dagger.internal.Factory;

public final class DeeplinksModule_ProvidesFenbeLorDeeplinkRepoFactory implements Factory<FenbeLorDeeplinkRepo> {
    @Override
    public final FenbeLorDeeplinkRepo get() {
        // This always throws a NullPointerException, so this factory never yields a repo.
        throw null;
    }
}
