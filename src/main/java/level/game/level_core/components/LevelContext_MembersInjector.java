package level.game.level_core.components;

import dagger.MembersInjector;

/**
 * injectMembers has an empty body, so passing any instance, even null, leaves it unchanged.
 */
public final class LevelContext_MembersInjector implements MembersInjector<LevelContext> {
    @Override
    public void injectMembers(LevelContext instance) {
    }
}
