package level.game.level_core.domain;

import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import kotlin.jvm.functions.Function1;

/**
 * Function1 over a second set of NavigationHandlerKt builders, selected by caseIndex. Index
 * numbers here are independent of NavigationHandlerDispatcherA, so the same index means a
 * different function in each class.
 */
public final class NavigationHandlerDispatcherB implements Function1 {
    public final int caseIndex;

    public NavigationHandlerDispatcherB(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object obj) {
        // Most cases take a NavOptionsBuilder. Cases 2, 13, 24, 28 and the default take a
        // PopUpToBuilder instead. A mismatched argument throws ClassCastException. Page suffixes
        // are not in index order: for example, 3 runs splashOptionsPage3 between 22 and 23.
        switch (this.caseIndex) {
            case 0:
            return NavigationHandlerKt.splashOptionsPage20((NavOptionsBuilder) obj);
            case 1:
            return NavigationHandlerKt.splashOptionsPage21((NavOptionsBuilder) obj);
            case 2:
            return NavigationHandlerKt.popUpInclusivePage37((PopUpToBuilder) obj);
            case 3:
            return NavigationHandlerKt.splashOptionsPage3((NavOptionsBuilder) obj);
            case 4:
            return NavigationHandlerKt.splashOptionsPage22((NavOptionsBuilder) obj);
            case 5:
            return NavigationHandlerKt.splashOptionsPage23((NavOptionsBuilder) obj);
            case 6:
            return NavigationHandlerKt.splashOptionsPage24((NavOptionsBuilder) obj);
            case 7:
            return NavigationHandlerKt.splashOptionsPage25((NavOptionsBuilder) obj);
            case 8:
            return NavigationHandlerKt.splashOptionsPage26((NavOptionsBuilder) obj);
            case 9:
            return NavigationHandlerKt.splashOptionsPage29((NavOptionsBuilder) obj);
            case 10:
            return NavigationHandlerKt.splashOptionsPage30((NavOptionsBuilder) obj);
            case 11:
            return NavigationHandlerKt.splashOptionsPage31((NavOptionsBuilder) obj);
            case 12:
            return NavigationHandlerKt.splashOptionsPage32((NavOptionsBuilder) obj);
            case 13:
            return NavigationHandlerKt.popUpInclusiveActivity9((PopUpToBuilder) obj);
            case 14:
            return NavigationHandlerKt.splashOptionsPage33((NavOptionsBuilder) obj);
            case 15:
            return NavigationHandlerKt.splashOptionsPage4((NavOptionsBuilder) obj);
            case 16:
            return NavigationHandlerKt.splashOptionsPage34((NavOptionsBuilder) obj);
            case 17:
            return NavigationHandlerKt.splashOptionsPage35((NavOptionsBuilder) obj);
            case 18:
            return NavigationHandlerKt.splashOptionsPage36((NavOptionsBuilder) obj);
            case 19:
            return NavigationHandlerKt.splashOptionsPage37((NavOptionsBuilder) obj);
            case 20:
            return NavigationHandlerKt.splashOptionsPage5((NavOptionsBuilder) obj);
            case 21:
            return NavigationHandlerKt.splashOptionsPage6((NavOptionsBuilder) obj);
            case 22:
            return NavigationHandlerKt.splashOptionsPage7((NavOptionsBuilder) obj);
            case 23:
            return NavigationHandlerKt.splashOptionsPage8((NavOptionsBuilder) obj);
            case 24:
            return NavigationHandlerKt.popUpInclusiveActivity4((PopUpToBuilder) obj);
            case 25:
            return NavigationHandlerKt.splashOptionsPage9((NavOptionsBuilder) obj);
            case 26:
            return NavigationHandlerKt.splashOptionsPage10((NavOptionsBuilder) obj);
            case 27:
            return NavigationHandlerKt.splashOptionsPage11((NavOptionsBuilder) obj);
            case 28:
            return NavigationHandlerKt.popUpInclusiveActivity7((PopUpToBuilder) obj);
            // Every index not listed, including negatives and values above 28, runs
            // popUpInclusivePage17 and expects a PopUpToBuilder.
            default:
            return NavigationHandlerKt.popUpInclusivePage17((PopUpToBuilder) obj);
        }
    }
}
