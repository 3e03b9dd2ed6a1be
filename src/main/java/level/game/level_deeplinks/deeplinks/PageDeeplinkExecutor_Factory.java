package level.game.level_deeplinks.deeplinks;

import dagger.internal.Factory;

public final class PageDeeplinkExecutor_Factory implements Factory<PageDeeplinkExecutor> {
    @Override
    public final PageDeeplinkExecutor get() {
        // Every call builds a fresh executor, so nothing is shared between callers.
        return new PageDeeplinkExecutor();
    }

    public static final class InstanceHolder {
    }
}
