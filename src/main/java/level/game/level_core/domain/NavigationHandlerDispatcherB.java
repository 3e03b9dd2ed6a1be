/*
 * Dispatches a builder to one of thirty NavigationHandlerKt helpers, selected by the caseIndex
 * captured at construction. Only indexes 2, 13, 24, 28 and the default expect a PopUpToBuilder.
 * Every other index expects a NavOptionsBuilder. A wrong builder type fails at the cast. Each
 * instance holds only its index, so the same index always runs the same helper.
 */
package level.game.level_core.domain;

import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import kotlin.jvm.functions.Function1;

public final class NavigationHandlerDispatcherB implements Function1 {
    /**
     * Indexes 0–28 have named cases. Every other value, including negatives, uses
     * popUpInclusivePage17.
     */
    public final int caseIndex;

    public NavigationHandlerDispatcherB(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object builder) {
        switch (this.caseIndex) {
            case 0:
            return NavigationHandlerKt.splashOptionsPage20((NavOptionsBuilder) builder);
            case 1:
            return NavigationHandlerKt.splashOptionsPage21((NavOptionsBuilder) builder);
            case 2:
            return NavigationHandlerKt.popUpInclusivePage37((PopUpToBuilder) builder);
            case 3:
            return NavigationHandlerKt.splashOptionsPage3((NavOptionsBuilder) builder);
            case 4:
            return NavigationHandlerKt.splashOptionsPage22((NavOptionsBuilder) builder);
            case 5:
            return NavigationHandlerKt.splashOptionsPage23((NavOptionsBuilder) builder);
            case 6:
            return NavigationHandlerKt.splashOptionsPage24((NavOptionsBuilder) builder);
            case 7:
            return NavigationHandlerKt.splashOptionsPage25((NavOptionsBuilder) builder);
            case 8:
            return NavigationHandlerKt.splashOptionsPage26((NavOptionsBuilder) builder);
            case 9:
            // Page numbers cannot be computed from the index. Index 8 runs splashOptionsPage26 but
            // index 9 runs splashOptionsPage29, and indexes 20–23 drop back to pages 5–8. Any
            // remapping has to go case by case.
            return NavigationHandlerKt.splashOptionsPage29((NavOptionsBuilder) builder);
            case 10:
            return NavigationHandlerKt.splashOptionsPage30((NavOptionsBuilder) builder);
            case 11:
            return NavigationHandlerKt.splashOptionsPage31((NavOptionsBuilder) builder);
            case 12:
            return NavigationHandlerKt.splashOptionsPage32((NavOptionsBuilder) builder);
            case 13:
            return NavigationHandlerKt.popUpInclusiveActivity9((PopUpToBuilder) builder);
            case 14:
            return NavigationHandlerKt.splashOptionsPage33((NavOptionsBuilder) builder);
            case 15:
            return NavigationHandlerKt.splashOptionsPage4((NavOptionsBuilder) builder);
            case 16:
            return NavigationHandlerKt.splashOptionsPage34((NavOptionsBuilder) builder);
            case 17:
            return NavigationHandlerKt.splashOptionsPage35((NavOptionsBuilder) builder);
            case 18:
            return NavigationHandlerKt.splashOptionsPage36((NavOptionsBuilder) builder);
            case 19:
            return NavigationHandlerKt.splashOptionsPage37((NavOptionsBuilder) builder);
            case 20:
            return NavigationHandlerKt.splashOptionsPage5((NavOptionsBuilder) builder);
            case 21:
            return NavigationHandlerKt.splashOptionsPage6((NavOptionsBuilder) builder);
            case 22:
            return NavigationHandlerKt.splashOptionsPage7((NavOptionsBuilder) builder);
            case 23:
            return NavigationHandlerKt.splashOptionsPage8((NavOptionsBuilder) builder);
            case 24:
            return NavigationHandlerKt.popUpInclusiveActivity4((PopUpToBuilder) builder);
            case 25:
            return NavigationHandlerKt.splashOptionsPage9((NavOptionsBuilder) builder);
            case 26:
            return NavigationHandlerKt.splashOptionsPage10((NavOptionsBuilder) builder);
            case 27:
            return NavigationHandlerKt.splashOptionsPage11((NavOptionsBuilder) builder);
            case 28:
            return NavigationHandlerKt.popUpInclusiveActivity7((PopUpToBuilder) builder);
            // Reached by index 29 or any out-of-range value, and expects a PopUpToBuilder.
            default:
            return NavigationHandlerKt.popUpInclusivePage17((PopUpToBuilder) builder);
        }
    }
}
