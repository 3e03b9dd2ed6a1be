package level.game.level_core.domain;

import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import kotlin.jvm.functions.Function1;

import level.game.level_core.extensions.ActivityNavigationKt;

/**
 * Function1 that mixes NavigationHandlerKt and ActivityNavigationKt builders under one caseIndex.
 * Which class a case calls is not implied by its index, so each case must be checked individually
 * when renumbering.
 */
public final class ActivityNavigationDispatcher implements Function1 {
    public final int caseIndex;

    public ActivityNavigationDispatcher(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases 0 to 13 and 20 take a PopUpToBuilder. The others, including the default, take a
        // NavOptionsBuilder. Passing the other builder type throws ClassCastException. Indices are
        // fixed at construction, so reordering cases alters existing instances.
        switch (this.caseIndex) {
            case 0:
            return NavigationHandlerKt.popUpInclusivePage11((PopUpToBuilder) obj);
            case 1:
            return NavigationHandlerKt.popUpInclusivePage6((PopUpToBuilder) obj);
            case 2:
            return NavigationHandlerKt.popUpInclusivePage33((PopUpToBuilder) obj);
            case 3:
            return NavigationHandlerKt.popUpInclusiveActivity0_0((PopUpToBuilder) obj);
            case 4:
            return NavigationHandlerKt.popUpInclusivePage24((PopUpToBuilder) obj);
            case 5:
            return NavigationHandlerKt.popUpInclusiveActivity11((PopUpToBuilder) obj);
            case 6:
            return NavigationHandlerKt.popUpInclusivePage10((PopUpToBuilder) obj);
            case 7:
            return NavigationHandlerKt.popUpInclusivePage7((PopUpToBuilder) obj);
            case 8:
            return NavigationHandlerKt.popUpInclusivePage3((PopUpToBuilder) obj);
            case 9:
            return ActivityNavigationKt.setInclusiveTrueEmber((PopUpToBuilder) obj);
            case 10:
            return ActivityNavigationKt.setInclusiveTrueAmber((PopUpToBuilder) obj);
            case 11:
            return ActivityNavigationKt.setInclusiveTruePearl((PopUpToBuilder) obj);
            case 12:
            return ActivityNavigationKt.setInclusiveTrueCoral((PopUpToBuilder) obj);
            case 13:
            return ActivityNavigationKt.setInclusiveTrueMica((PopUpToBuilder) obj);
            case 14:
            return ActivityNavigationKt.popUpToSplashOptionsAlpha2((NavOptionsBuilder) obj);
            case 15:
            return ActivityNavigationKt.popUpToSplashOptionsAlpha((NavOptionsBuilder) obj);
            case 16:
            return ActivityNavigationKt.popUpToSplashOptionsLima((NavOptionsBuilder) obj);
            case 17:
            return ActivityNavigationKt.popUpToSplashOptionsMike((NavOptionsBuilder) obj);
            case 18:
            return ActivityNavigationKt.popUpToSplashOptionsBravo((NavOptionsBuilder) obj);
            case 19:
            return ActivityNavigationKt.restoreStateOptionsKelp((NavOptionsBuilder) obj);
            case 20:
            return ActivityNavigationKt.setInclusiveTrueDahlia((PopUpToBuilder) obj);
            case 21:
            return ActivityNavigationKt.restoreStateOptionsBirch((NavOptionsBuilder) obj);
            case 22:
            return ActivityNavigationKt.restoreStateOptionsSage((NavOptionsBuilder) obj);
            case 23:
            return ActivityNavigationKt.restoreStateOptionsReed((NavOptionsBuilder) obj);
            case 24:
            return ActivityNavigationKt.restoreStateOptionsOak((NavOptionsBuilder) obj);
            case 25:
            return ActivityNavigationKt.restoreStateOptionsLarch((NavOptionsBuilder) obj);
            case 26:
            return ActivityNavigationKt.popUpToSplashOptionsBravo2((NavOptionsBuilder) obj);
            case 27:
            return ActivityNavigationKt.restoreStateOptionsElm((NavOptionsBuilder) obj);
            case 28:
            return ActivityNavigationKt.restoreStateOptionsQuartz((NavOptionsBuilder) obj);
            // Indices outside 0 to 28, negatives included, reach configureNavOptions rather than
            // failing, and expect a NavOptionsBuilder.
            default:
            return ActivityNavigationKt.configureNavOptions((NavOptionsBuilder) obj);
        }
    }
}
