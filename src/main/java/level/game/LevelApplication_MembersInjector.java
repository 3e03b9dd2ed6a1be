package level.game;

import dagger.MembersInjector;

/**
 * Empty body: this class adds no injection steps of its own.
 */
public final class LevelApplication_MembersInjector implements MembersInjector<LevelApplication> {
}
