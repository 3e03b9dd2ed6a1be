/*
 * Sends a navigation builder to one of thirty ActivityNavigationKt helpers, picked by the
 * caseIndex given at construction. Indexes 1, 12, 21–28 and the default expect a PopUpToBuilder,
 * and indexes 0, 2–11 and 13–20 expect a NavOptionsBuilder. No helper named here appears in
 * ActivityNavigationDispatcher's switch, so the same index in the two classes runs different code.
 * The helper's result comes back unchanged as Object.
 */
package level.game.level_core.extensions;

import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import kotlin.jvm.functions.Function1;

public final class ActivityNavigationRouter implements Function1 {
    /**
     * Fixed for the life of the instance. Any value outside 0–28 selects setInclusiveTrueRune.
     */
    public final int caseIndex;

    public ActivityNavigationRouter(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object builder) {
        switch (this.caseIndex) {
            case 0:
            return ActivityNavigationKt.restoreStateOptionsHeath((NavOptionsBuilder) builder);
            case 1:
            return ActivityNavigationKt.setInclusiveTrueOnyx((PopUpToBuilder) builder);
            case 2:
            return ActivityNavigationKt.popUpToSplashOptionsPapa((NavOptionsBuilder) builder);
            case 3:
            return ActivityNavigationKt.popUpToSplashOptionsOscar((NavOptionsBuilder) builder);
            case 4:
            return ActivityNavigationKt.restoreStateOptionsCedar((NavOptionsBuilder) builder);
            case 5:
            return ActivityNavigationKt.restoreStateOptionsMaple((NavOptionsBuilder) builder);
            case 6:
            return ActivityNavigationKt.restoreStateOptionsNettle((NavOptionsBuilder) builder);
            case 7:
            return ActivityNavigationKt.restoreStateOptionsPine((NavOptionsBuilder) builder);
            case 8:
            return ActivityNavigationKt.popUpToSplashOptionsCharlie((NavOptionsBuilder) builder);
            case 9:
            return ActivityNavigationKt.restoreStateOptionsAsh((NavOptionsBuilder) builder);
            case 10:
            return ActivityNavigationKt.restoreStateOptionsJuniper((NavOptionsBuilder) builder);
            case 11:
            return ActivityNavigationKt.restoreStateOptionsFern((NavOptionsBuilder) builder);
            case 12:
            return ActivityNavigationKt.setInclusiveTrueIndigo((PopUpToBuilder) builder);
            case 13:
            return ActivityNavigationKt.restoreStateOptionsIris((NavOptionsBuilder) builder);
            case 14:
            return ActivityNavigationKt.popUpToSplashOptionsDelta((NavOptionsBuilder) builder);
            case 15:
            return ActivityNavigationKt.popUpToSplashOptionsEcho((NavOptionsBuilder) builder);
            case 16:
            return ActivityNavigationKt.popUpToSplashOptionsGolf((NavOptionsBuilder) builder);
            case 17:
            return ActivityNavigationKt.popUpToSplashOptionsFoxtrot((NavOptionsBuilder) builder);
            case 18:
            return ActivityNavigationKt.popUpToSplashOptionsHotel((NavOptionsBuilder) builder);
            case 19:
            return ActivityNavigationKt.popUpToSplashOptionsIndia((NavOptionsBuilder) builder);
            case 20:
            return ActivityNavigationKt.popUpToSplashOptionsJuliet((NavOptionsBuilder) builder);
            case 21:
            // From here through the default every branch takes a PopUpToBuilder, so indexes 21 and
            // above, and out-of-range values, all need one.
            return ActivityNavigationKt.setInclusiveTrueFlint((PopUpToBuilder) builder);
            case 22:
            return ActivityNavigationKt.setInclusiveTrueKestrel((PopUpToBuilder) builder);
            case 23:
            return ActivityNavigationKt.setInclusiveTrueLotus((PopUpToBuilder) builder);
            case 24:
            return ActivityNavigationKt.setInclusiveTrueNavy((PopUpToBuilder) builder);
            case 25:
            return ActivityNavigationKt.setInclusiveTrueJasper((PopUpToBuilder) builder);
            case 26:
            return ActivityNavigationKt.setInclusiveTrueHazel((PopUpToBuilder) builder);
            case 27:
            return ActivityNavigationKt.setInclusiveTrueGarnet((PopUpToBuilder) builder);
            case 28:
            return ActivityNavigationKt.setInclusiveTrueSable((PopUpToBuilder) builder);
            // Reached by 29, 100 or -1 alike.
            default:
            return ActivityNavigationKt.setInclusiveTrueRune((PopUpToBuilder) builder);
        }
    }
}
