/*
 * Maps an integer kind to one profile-menu action and passes the matching event or destination to
 * a single handler. Some kinds send ProfileEvents values and others Screens destinations, so the
 * same onAction receives both types.
 */
package level.game.feature_profile.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.feature_profile.events.ProfileEvents;
import level.game.level_core.constants.Screens;

public final class ProfileMenuClickAction implements Function0 {
    // Selects which of the merged click actions runs
    public final int kind;
    public final Function1 onAction;

    public ProfileMenuClickAction(int kind, Function1 onAction) {
        this.kind = kind;
        this.onAction = onAction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Several kinds share an outcome: 3 and 17 both toggle the theme sheet, 4 to 6 all open
        // ProfileEditScreen, 9 and 10 both open the streak and league screen with all three flags
        // false, and 19 and any value outside 0 to 19 claim bonus XP.
        switch (this.kind) {
            case 0:
                // Kinds 0 and 1 reuse one dialog event and tell the dialogs apart only by the
                // "delete" and "pause" strings.
                this.onAction.invoke(new ProfileEvents.ToggleDialogVisibility("delete"));
                return Unit.INSTANCE;
            case 1:
                this.onAction.invoke(new ProfileEvents.ToggleDialogVisibility("pause"));
                return Unit.INSTANCE;
            case 2:
                this.onAction.invoke(Screens.DeleteAccountReason.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                this.onAction.invoke(ProfileEvents.ToggleThemeSheet.INSTANCE);
                return Unit.INSTANCE;
            case 4:
                this.onAction.invoke(Screens.ProfileEditScreen.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.onAction.invoke(Screens.ProfileEditScreen.INSTANCE);
                return Unit.INSTANCE;
            case 6:
                this.onAction.invoke(Screens.ProfileEditScreen.INSTANCE);
                return Unit.INSTANCE;
            case 7:
                // The payment screen is opened with "You Section" as its first argument, empty or
                // null values for the rest, and 0 as the last.
                this.onAction.invoke(new Screens.PaymentParent("You Section", null, "", "", "", "", null, 0));
                return Unit.INSTANCE;
            case 8:
                this.onAction.invoke(ProfileEvents.ToggleShareSheet.INSTANCE);
                return Unit.INSTANCE;
            case 9:
                this.onAction.invoke(new Screens.StreakAndLeagueScreen(false, false, false));
                return Unit.INSTANCE;
            case 10:
                this.onAction.invoke(new Screens.StreakAndLeagueScreen(false, false, false));
                return Unit.INSTANCE;
            case 11:
                this.onAction.invoke(Screens.SettingsScreen.INSTANCE);
                return Unit.INSTANCE;
            case 12:
                // Kinds 12 to 15 open the history screen with null first and a second argument of
                // 2, 1, 3 and 5 respectively, so kind order and history argument do not line up.
                this.onAction.invoke(new Screens.HistoryScreen(null, Integer.valueOf(2)));
                return Unit.INSTANCE;
            case 13:
                this.onAction.invoke(new Screens.HistoryScreen(null, Integer.valueOf(1)));
                return Unit.INSTANCE;
            case 14:
                this.onAction.invoke(new Screens.HistoryScreen(null, Integer.valueOf(3)));
                return Unit.INSTANCE;
            case 15:
                this.onAction.invoke(new Screens.HistoryScreen(null, Integer.valueOf(5)));
                return Unit.INSTANCE;
            case 16:
                this.onAction.invoke(ProfileEvents.SaveAppThemePreference.INSTANCE);
                return Unit.INSTANCE;
            case 17:
                this.onAction.invoke(ProfileEvents.ToggleThemeSheet.INSTANCE);
                return Unit.INSTANCE;
            case 18:
                // Unlike most branches, this one creates a new ShowLeagueDialog event on every
                // click instead of using a shared instance.
                this.onAction.invoke(new ProfileEvents.ShowLeagueDialog());
                return Unit.INSTANCE;
            case 19:
                this.onAction.invoke(ProfileEvents.ClaimBonusXp.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.onAction.invoke(ProfileEvents.ClaimBonusXp.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
