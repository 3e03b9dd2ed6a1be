package level.game.level_core.extensions;

import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import kotlin.jvm.functions.Function1;

/**
 * Function1 over ActivityNavigationKt option builders, selected by the caseIndex given at
 * construction. The names within each family are arbitrary labels, not an ordering, so an index
 * cannot be inferred from a name.
 */
public final class ActivityNavigationRouter implements Function1 {
    public final int caseIndex;

    public ActivityNavigationRouter(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 1, 12, 21 to 28 and the default take a PopUpToBuilder. All others take a
        // NavOptionsBuilder. A mismatched argument throws ClassCastException. Existing instances
        // keep their index, so reordering cases changes which builder they apply.
        switch (this.caseIndex) {
            case 0:
            return ActivityNavigationKt.restoreStateOptionsHeath((NavOptionsBuilder) obj);
            case 1:
            return ActivityNavigationKt.setInclusiveTrueOnyx((PopUpToBuilder) obj);
            case 2:
            return ActivityNavigationKt.popUpToSplashOptionsPapa((NavOptionsBuilder) obj);
            case 3:
            return ActivityNavigationKt.popUpToSplashOptionsOscar((NavOptionsBuilder) obj);
            case 4:
            return ActivityNavigationKt.restoreStateOptionsCedar((NavOptionsBuilder) obj);
            case 5:
            return ActivityNavigationKt.restoreStateOptionsMaple((NavOptionsBuilder) obj);
            case 6:
            return ActivityNavigationKt.restoreStateOptionsNettle((NavOptionsBuilder) obj);
            case 7:
            return ActivityNavigationKt.restoreStateOptionsPine((NavOptionsBuilder) obj);
            case 8:
            return ActivityNavigationKt.popUpToSplashOptionsCharlie((NavOptionsBuilder) obj);
            case 9:
            return ActivityNavigationKt.restoreStateOptionsAsh((NavOptionsBuilder) obj);
            case 10:
            return ActivityNavigationKt.restoreStateOptionsJuniper((NavOptionsBuilder) obj);
            case 11:
            return ActivityNavigationKt.restoreStateOptionsFern((NavOptionsBuilder) obj);
            case 12:
            return ActivityNavigationKt.setInclusiveTrueIndigo((PopUpToBuilder) obj);
            case 13:
            return ActivityNavigationKt.restoreStateOptionsIris((NavOptionsBuilder) obj);
            case 14:
            return ActivityNavigationKt.popUpToSplashOptionsDelta((NavOptionsBuilder) obj);
            case 15:
            return ActivityNavigationKt.popUpToSplashOptionsEcho((NavOptionsBuilder) obj);
            case 16:
            return ActivityNavigationKt.popUpToSplashOptionsGolf((NavOptionsBuilder) obj);
            case 17:
            return ActivityNavigationKt.popUpToSplashOptionsFoxtrot((NavOptionsBuilder) obj);
            case 18:
            return ActivityNavigationKt.popUpToSplashOptionsHotel((NavOptionsBuilder) obj);
            case 19:
            return ActivityNavigationKt.popUpToSplashOptionsIndia((NavOptionsBuilder) obj);
            case 20:
            return ActivityNavigationKt.popUpToSplashOptionsJuliet((NavOptionsBuilder) obj);
            case 21:
            return ActivityNavigationKt.setInclusiveTrueFlint((PopUpToBuilder) obj);
            case 22:
            return ActivityNavigationKt.setInclusiveTrueKestrel((PopUpToBuilder) obj);
            case 23:
            return ActivityNavigationKt.setInclusiveTrueLotus((PopUpToBuilder) obj);
            case 24:
            return ActivityNavigationKt.setInclusiveTrueNavy((PopUpToBuilder) obj);
            case 25:
            return ActivityNavigationKt.setInclusiveTrueJasper((PopUpToBuilder) obj);
            case 26:
            return ActivityNavigationKt.setInclusiveTrueHazel((PopUpToBuilder) obj);
            case 27:
            return ActivityNavigationKt.setInclusiveTrueGarnet((PopUpToBuilder) obj);
            case 28:
            return ActivityNavigationKt.setInclusiveTrueSable((PopUpToBuilder) obj);
            // Indices outside 0 to 28, including negative values, run setInclusiveTrueRune and
            // expect a PopUpToBuilder.
            default:
            return ActivityNavigationKt.setInclusiveTrueRune((PopUpToBuilder) obj);
        }
    }
}
