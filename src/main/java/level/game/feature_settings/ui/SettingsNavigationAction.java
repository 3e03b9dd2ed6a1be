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

    /**
     * The callback must accept whatever value the chosen index sends, since types differ between
     * cases.
     */
    public SettingsNavigationAction(int index, Function1 callback) {
        this.index = index;
        this.callback = callback;
    }

    @Override
    public Unit invoke() {
        int index = this.index;
        final Function1 function1 = this.callback;

        // Each index sends one fixed value: 0 and 1 both send ProfileEditScreen, 9 and 10 both
        // send true, 17 and 18 both send an Edit Account item.
        switch (index) {
            case 0:
                function1.invoke(Screens.ProfileEditScreen.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                function1.invoke(Screens.ProfileEditScreen.INSTANCE);
                return Unit.INSTANCE;
            case 2:
                function1.invoke(Screens.SettingsScreen.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                // Indices 3, 11, 12, 13, 15 and 16 pass boxed Integers rather than screens or
                // strings, so the receiver must handle mixed argument types.
                function1.invoke(39);
                return Unit.INSTANCE;
            case 4:
                function1.invoke("");
                return Unit.INSTANCE;
            case 5:
                function1.invoke("favourites");
                return Unit.INSTANCE;
            case 6:
                function1.invoke("light");
                return Unit.INSTANCE;
            case 7:
                function1.invoke("dark");
                return Unit.INSTANCE;
            case 8:
                {
                    function1.invoke("");
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    function1.invoke(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
            case 10:
                function1.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            case 11:
                function1.invoke(35);
                return Unit.INSTANCE;
            case 12:
                function1.invoke(4);
                return Unit.INSTANCE;
            case 13:
                function1.invoke(32);
                return Unit.INSTANCE;
            case 14:
                function1.invoke(HomeScreenEvents.LoadUserJourney.INSTANCE);
                return Unit.INSTANCE;
            case 15:
                function1.invoke(30);
                return Unit.INSTANCE;
            case 16:
                function1.invoke(37);
                return Unit.INSTANCE;
            case 17:
                function1.invoke(new NavigationItem("Edit Account", 0));
                return Unit.INSTANCE;
            case 18:
                function1.invoke(new NavigationItem("Edit Account", 0));
                return Unit.INSTANCE;
            case 19:
                // The label keeps its newline, so the title text is split across two lines.
                function1.invoke(new NavigationItem("Manage\nSubscription", 0));
                return Unit.INSTANCE;
            // Any index outside 0 to 19, including negative values, falls through to the Account
            // Settings item.
            default:
                function1.invoke(new NavigationItem("Account Settings", 0));
                return Unit.INSTANCE;
        }
    }
}
