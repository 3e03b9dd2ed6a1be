/*
 * Routes one builder argument to one of thirty helpers in NavigationHandlerKt, chosen by the
 * caseIndex fixed at construction. Indexes 0, 20, 22–28 and the default take a NavOptionsBuilder.
 * Indexes 1–19 and 21 take a PopUpToBuilder. The helper's result is returned unchanged as Object,
 * and the instance keeps nothing besides the index.
 */
package level.game.level_core.domain;

import androidx.navigation.NavOptionsBuilder;
import androidx.navigation.PopUpToBuilder;

import kotlin.jvm.functions.Function1;

public final class NavigationHandlerDispatcherA implements Function1 {
    /**
     * Read on every invoke. Any value other than 0–28, negatives included, selects
     * splashOptionsPage19.
     */
    public final int caseIndex;

    public NavigationHandlerDispatcherA(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    @Override
    public final Object invoke(Object builder) {
        switch (this.caseIndex) {
            case 0:
            return NavigationHandlerKt.splashOptionsActivity9((NavOptionsBuilder) builder);
            case 1:
            return NavigationHandlerKt.popUpInclusivePage31((PopUpToBuilder) builder);
            case 2:
            return NavigationHandlerKt.popUpInclusivePage18((PopUpToBuilder) builder);
            case 3:
            return NavigationHandlerKt.popUpInclusivePage13((PopUpToBuilder) builder);
            case 4:
            return NavigationHandlerKt.popUpInclusivePage20((PopUpToBuilder) builder);
            case 5:
            return NavigationHandlerKt.popUpInclusiveActivity2((PopUpToBuilder) builder);
            case 6:
            return NavigationHandlerKt.popUpInclusivePage5((PopUpToBuilder) builder);
            case 7:
            return NavigationHandlerKt.popUpInclusiveActivity8((PopUpToBuilder) builder);
            case 8:
            return NavigationHandlerKt.popUpInclusivePage15((PopUpToBuilder) builder);
            case 9:
            return NavigationHandlerKt.popUpInclusivePage26((PopUpToBuilder) builder);
            case 10:
            return NavigationHandlerKt.popUpInclusivePage12((PopUpToBuilder) builder);
            case 11:
            return NavigationHandlerKt.popUpInclusiveActivity6((PopUpToBuilder) builder);
            case 12:
            return NavigationHandlerKt.popUpInclusiveActivity10((PopUpToBuilder) builder);
            case 13:
            return NavigationHandlerKt.popUpInclusiveActivity1((PopUpToBuilder) builder);
            case 14:
            return NavigationHandlerKt.popUpInclusivePage0((PopUpToBuilder) builder);
            case 15:
            return NavigationHandlerKt.popUpInclusivePage16((PopUpToBuilder) builder);
            case 16:
            return NavigationHandlerKt.popUpInclusiveActivity5((PopUpToBuilder) builder);
            case 17:
            return NavigationHandlerKt.popUpInclusivePage36((PopUpToBuilder) builder);
            case 18:
            return NavigationHandlerKt.configurePopUpTo((PopUpToBuilder) builder);
            case 19:
            return NavigationHandlerKt.popUpInclusivePage29((PopUpToBuilder) builder);
            case 20:
            // The splashOptionsPage helpers here do not follow the index at first: 0 maps to
            // splashOptionsActivity9 and 20 to splashOptionsPage0. From 22 onward, index n maps to
            // splashOptionsPage(n−10), so 25 runs splashOptionsPage15.
            return NavigationHandlerKt.splashOptionsPage0((NavOptionsBuilder) builder);
            case 21:
            return NavigationHandlerKt.popUpInclusivePage34((PopUpToBuilder) builder);
            case 22:
            return NavigationHandlerKt.splashOptionsPage12((NavOptionsBuilder) builder);
            case 23:
            return NavigationHandlerKt.splashOptionsPage13((NavOptionsBuilder) builder);
            case 24:
            return NavigationHandlerKt.splashOptionsPage14((NavOptionsBuilder) builder);
            case 25:
            return NavigationHandlerKt.splashOptionsPage15((NavOptionsBuilder) builder);
            case 26:
            return NavigationHandlerKt.splashOptionsPage16((NavOptionsBuilder) builder);
            case 27:
            return NavigationHandlerKt.splashOptionsPage17((NavOptionsBuilder) builder);
            case 28:
            return NavigationHandlerKt.splashOptionsPage18((NavOptionsBuilder) builder);
            // Covers every unmatched index. Index 29, for example, gives the next page in the run
            // that 22–28 began.
            default:
            return NavigationHandlerKt.splashOptionsPage19((NavOptionsBuilder) builder);
        }
    }
}
