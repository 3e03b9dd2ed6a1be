package level.game.utils;

import dagger.MembersInjector;

/**
 * injectMembers leaves the instance untouched, because this injector sets no members.
 */
public final class NotificationService_MembersInjector implements MembersInjector<NotificationService> {
    @Override
    public void injectMembers(NotificationService instance) {
    }
}
