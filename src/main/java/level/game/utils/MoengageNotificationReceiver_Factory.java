package level.game.utils;

import dagger.internal.Factory;

/**
 * Dagger Factory for MoengageNotificationReceiver. It holds no providers.
 */
public final class MoengageNotificationReceiver_Factory implements Factory<MoengageNotificationReceiver> {
    @Override
    public final MoengageNotificationReceiver get() {
        throw null;
    }
}
