/*
 * No-argument Kotlin function that, on invoke, passes one fixed value to a one-argument callback,
 * picked by the index captured at construction. The value's type depends on the index: Screens
 * objects, Integer, String, Boolean, a HomeScreenEvents object or a new NavigationItem. Because
 * the callback is a raw Function1 receiving Object, it must accept the type its index sends.
 */
package level.game.feature_settings.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.event.HomeScreenEvents;
import level.game.level_core.constants.Screens;
import level.game.level_core.domain.NavigationItem;

// Passes a fixed value, chosen by the index, to the callback.
public final class SettingsNavigationAction implements Function0<Unit> {
    public final int index;
    public final Function1 callback;

    public SettingsNavigationAction(int index, Function1 callback) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public Unit invoke() {
        int index = this.index;
        final Function1 callback = this.callback;

        // Indices 0 and 1 send the same screen, 9 and 10 both send TRUE, and 17 and 18 build
        // NavigationItems with the same title and number. Any index outside 0 to 19, negatives
        // included, falls to default.
        switch (index) {
            case 0:
                callback.invoke(Screens.ProfileEditScreen.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                callback.invoke(Screens.ProfileEditScreen.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                callback.invoke(Screens.SettingsScreen.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                // Integer literals are autoboxed before the call; for example, index 3 sends an
                // Integer holding 39, not a screen or string.
                callback.invoke(39);
                return Unit.INSTANCE;
            case 4:
                callback.invoke("");
                return Unit.INSTANCE;
            case 5:
                callback.invoke("favourites");
                return Unit.INSTANCE;
            case 6:
                callback.invoke("light");
                return Unit.INSTANCE;
            case 7:
                callback.invoke("dark");
                return Unit.INSTANCE;
            case 8:
                {
                    callback.invoke("");
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    callback.invoke(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
            case 10:
                callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 11:
                callback.invoke(35);
                return Unit.INSTANCE;
            case 12:
                callback.invoke(4);
                return Unit.INSTANCE;
            case 13:
                callback.invoke(32);
                return Unit.INSTANCE;
            case 14:
                callback.invoke(HomeScreenEvents.LoadUserJourney.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                callback.invoke(30);
                return Unit.INSTANCE;
            case 16:
                callback.invoke(37);
                return Unit.INSTANCE;
            case 17:
                // A new NavigationItem is built on each invoke, so two calls with the same index
                // never pass the same instance.
                callback.invoke(new NavigationItem("Edit Account", 0));
                return Unit.INSTANCE;
            case 18:
                callback.invoke(new NavigationItem("Edit Account", 0));
                return Unit.INSTANCE;
            case 19:
                // The title keeps its embedded newline, so it arrives as two lines of text.
                callback.invoke(new NavigationItem("Manage\nSubscription", 0));
                return Unit.INSTANCE;
            default:
                // For example, index 20 or -1 sends a new NavigationItem titled "Account Settings"
                // with 0 as its second argument.
                callback.invoke(new NavigationItem("Account Settings", 0));
                return Unit.INSTANCE;
        }
    }
}
