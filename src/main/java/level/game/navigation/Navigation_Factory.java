/*
 * Dagger factory whose get constructs a new Navigation on each call, with no dependencies.
 */
package level.game.navigation;

import dagger.internal.Factory;

public final class Navigation_Factory implements Factory<Navigation> {
    @Override
    public final Navigation get() {
        return new Navigation();
    }

    public static final class InstanceHolder {
    }
}
