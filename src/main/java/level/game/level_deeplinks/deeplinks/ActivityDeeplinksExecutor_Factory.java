package level.game.level_deeplinks.deeplinks;

import dagger.internal.Factory;

public final class ActivityDeeplinksExecutor_Factory implements Factory<ActivityDeeplinksExecutor> {
    @Override
    public final ActivityDeeplinksExecutor get() {
        // Every call builds a fresh executor, so nothing is shared between callers.
        return new ActivityDeeplinksExecutor();
    }

    public static final class InstanceHolder {
    }
}
