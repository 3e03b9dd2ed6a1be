/*
 * Dagger factory for the dependency-free PageDeeplinkExecutor. create returns one shared factory
 * from the InstanceHolder class, initialised on first access, and each get or newInstance call
 * constructs a new executor.
 */
package level.game.level_deeplinks.deeplinks;

import dagger.internal.Factory;

public final class PageDeeplinkExecutor_Factory implements Factory<PageDeeplinkExecutor> {
    @Override
    public final PageDeeplinkExecutor get() {
        return newInstance();
    }

    public static PageDeeplinkExecutor_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static PageDeeplinkExecutor newInstance() {
        return new PageDeeplinkExecutor();
    }

    private static final class InstanceHolder {
        static final PageDeeplinkExecutor_Factory INSTANCE = new PageDeeplinkExecutor_Factory();
    }
}
