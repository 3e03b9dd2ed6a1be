package level.game.utils;

import dagger.MembersInjector;

/**
 * injectMembers leaves the instance untouched, because this injector sets no members.
 */
public final class RebootReceiver_MembersInjector implements MembersInjector<RebootReceiver> {
    @Override
    public void injectMembers(RebootReceiver instance) {
    }
}
