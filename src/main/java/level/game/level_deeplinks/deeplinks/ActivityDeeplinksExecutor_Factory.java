/*
 * Dagger factory for ActivityDeeplinksExecutor, which needs no dependencies. The factory itself is
 * one shared instance held in a nested holder class and created on first access, while each get
 * builds a new executor.
 */
package level.game.level_deeplinks.deeplinks;

import dagger.internal.Factory;

public final class ActivityDeeplinksExecutor_Factory implements Factory<ActivityDeeplinksExecutor> {
    @Override
    public final ActivityDeeplinksExecutor get() {
        return newInstance();
    }

    public static ActivityDeeplinksExecutor_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static ActivityDeeplinksExecutor newInstance() {
        return new ActivityDeeplinksExecutor();
    }

    private static final class InstanceHolder {
        static final ActivityDeeplinksExecutor_Factory INSTANCE = new ActivityDeeplinksExecutor_Factory();
    }
}
