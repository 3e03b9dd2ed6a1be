package level.game.level_deeplinks;

import dagger.internal.Factory;

public final class DeeplinksModule_ProvidesDeeplinksResolverFactory implements Factory<DeeplinksResolver> {
    @Override
    public final DeeplinksResolver get() {
        // This always throws a NullPointerException, so this factory never yields a resolver.
        throw null;
    }
}
