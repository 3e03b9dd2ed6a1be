/*
 * Gathers twenty-nine navigation-option callbacks into one Function1 type, and the caseIndex given
 * at construction picks which helper receives the builder passed to invoke. Cases 0–8 forward to
 * helpers in NavigationHandlerKt. Cases 9–28 and the default forward to ActivityNavigationKt. Some
 * cases cast the argument to PopUpToBuilder and the rest to NavOptionsBuilder, so an instance only
 * works as the block for the builder type its index expects. An instance holds just its index and
 * keeps no state between calls.
 */
package level.game.level_core.domain;

import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import kotlin.jvm.functions.Function1;

import level.game.level_core.extensions.ActivityNavigationKt;

public final class ActivityNavigationDispatcher implements Function1 {
    /**
     * Set once at construction and read on every invoke. Values 0–28 select a named case, and any
     * other value, negatives included, reaches the default branch.
     */
    public final int caseIndex;

    public ActivityNavigationDispatcher(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * Returns whatever the chosen helper returns, typed as Object to fit Function1. If the builder
     * has the wrong type for the index, the cast throws ClassCastException before any helper runs.
     * For example, index 14 given a PopUpToBuilder throws instead of reaching
     * popUpToSplashOptionsAlpha2.
     */
    @Override
    public final Object invoke(Object builder) {
        switch (this.caseIndex) {
            case 0:
            return NavigationHandlerKt.popUpInclusivePage11((PopUpToBuilder) builder);
            case 1:
            return NavigationHandlerKt.popUpInclusivePage6((PopUpToBuilder) builder);
            case 2:
            return NavigationHandlerKt.popUpInclusivePage33((PopUpToBuilder) builder);
            case 3:
            return NavigationHandlerKt.popUpInclusiveActivity0_0((PopUpToBuilder) builder);
            case 4:
            return NavigationHandlerKt.popUpInclusivePage24((PopUpToBuilder) builder);
            case 5:
            return NavigationHandlerKt.popUpInclusiveActivity11((PopUpToBuilder) builder);
            case 6:
            return NavigationHandlerKt.popUpInclusivePage10((PopUpToBuilder) builder);
            case 7:
            return NavigationHandlerKt.popUpInclusivePage7((PopUpToBuilder) builder);
            case 8:
            return NavigationHandlerKt.popUpInclusivePage3((PopUpToBuilder) builder);
            case 9:
            // From here on the helpers come from ActivityNavigationKt. The mapping is defined only
            // by the order of this switch, not by the helper names, so each number must stay with
            // its helper for callers to keep working.
            return ActivityNavigationKt.setInclusiveTrueEmber((PopUpToBuilder) builder);
            case 10:
            return ActivityNavigationKt.setInclusiveTrueAmber((PopUpToBuilder) builder);
            case 11:
            return ActivityNavigationKt.setInclusiveTruePearl((PopUpToBuilder) builder);
            case 12:
            return ActivityNavigationKt.setInclusiveTrueCoral((PopUpToBuilder) builder);
            case 13:
            return ActivityNavigationKt.setInclusiveTrueMica((PopUpToBuilder) builder);
            case 14:
            return ActivityNavigationKt.popUpToSplashOptionsAlpha2((NavOptionsBuilder) builder);
            case 15:
            return ActivityNavigationKt.popUpToSplashOptionsAlpha((NavOptionsBuilder) builder);
            case 16:
            return ActivityNavigationKt.popUpToSplashOptionsLima((NavOptionsBuilder) builder);
            case 17:
            return ActivityNavigationKt.popUpToSplashOptionsMike((NavOptionsBuilder) builder);
            case 18:
            return ActivityNavigationKt.popUpToSplashOptionsBravo((NavOptionsBuilder) builder);
            case 19:
            return ActivityNavigationKt.restoreStateOptionsKelp((NavOptionsBuilder) builder);
            case 20:
            return ActivityNavigationKt.setInclusiveTrueDahlia((PopUpToBuilder) builder);
            case 21:
            return ActivityNavigationKt.restoreStateOptionsBirch((NavOptionsBuilder) builder);
            case 22:
            return ActivityNavigationKt.restoreStateOptionsSage((NavOptionsBuilder) builder);
            case 23:
            return ActivityNavigationKt.restoreStateOptionsReed((NavOptionsBuilder) builder);
            case 24:
            return ActivityNavigationKt.restoreStateOptionsOak((NavOptionsBuilder) builder);
            case 25:
            return ActivityNavigationKt.restoreStateOptionsLarch((NavOptionsBuilder) builder);
            case 26:
            return ActivityNavigationKt.popUpToSplashOptionsBravo2((NavOptionsBuilder) builder);
            case 27:
            return ActivityNavigationKt.restoreStateOptionsElm((NavOptionsBuilder) builder);
            case 28:
            return ActivityNavigationKt.restoreStateOptionsQuartz((NavOptionsBuilder) builder);
            // Catches every index outside 0–28. For example, caseIndex 40 and caseIndex -1 both
            // run configureNavOptions, and both must be given a NavOptionsBuilder.
            default:
            return ActivityNavigationKt.configureNavOptions((NavOptionsBuilder) builder);
        }
    }
}
