/*
 * One Function2 class replays three different composable calls chosen by kind: 0 a
 * ContactDetailsBottomSheet, 1 a CategoryMenu, and any other kind a row of tabs. The four Object
 * fields are cast in invoke to the types each branch needs, so the types given at construction
 * must match the kind. The four-argument constructor fixes kind to 2 and builds the tab row. Each
 * tab's label in that row is itself a MultiCaseComposable of kind 2 sharing the same selectedIndex
 * state.
 */
package level.game.level_core.components;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.material3.TabKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.Collection;
import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class TabsComposable implements Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    /**
     * Arguments arrive in the order third, fourth, second, first. Both kind 0 and kind 1 expect
     * first to be a Function0, while second must be a Function2 for kind 0 and a Function1 for
     * kind 1.
     */
    public TabsComposable(int flags, int kind, Object third, Object fourth, Function second, Function0 first) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Object fourth = this.fourth;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (this.kind) {
            case 0:
                ((Number) changedArg).intValue();
                // The flag word is the constant updateChangedFlags(7), not anything stored.
                ContactDetailsBottomSheetKt.ContactDetailsBottomSheet((Function0) first, (Function2) second, (ContactFieldType) third, (String) fourth, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            case 1:
                ((Number) changedArg).intValue();
                LevelComposablesKt.CategoryMenu((Function0) first, (Function1) second, (List) third, (Typography) fourth, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            default: {
                // One tab per title; clicking a tab scrolls the pager to it
                List titles = (List) first;
                CoroutineScope coroutineScope = (CoroutineScope) second;
                PagerState pagerState = (PagerState) third;
                MutableIntState selectedIndex = (MutableIntState) fourth;
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                List items = LevelComposablesKt.howItWorksItems;
                if (composer.q(changed & 1, (changed & 3) != 2)) {
                    // size is read once before the loop, so the titles list must not change length
                    // while the tabs are being emitted.
                    int size = ((Collection) titles).size();
                    for (int i = 0; i < size; i++) {
                        String title = (String) titles.get(i);
                        boolean selected = i == selectedIndex.d();
                        // The non-short-circuit | makes all three composer calls run on every
                        // pass, even when an earlier one already returns true.
                        boolean invalid = composer.A(coroutineScope) | composer.M(pagerState) | composer.d(i);
                        Object onClick = composer.rememberedValue();
                        // The callback is rebuilt only when one of those checks reports true or
                        // the slot is still empty; otherwise the remembered one is reused. The
                        // slot reads happen in the same loop order on each pass.
                        if (invalid || onClick == Composer.Companion.getEmpty()) {
                            onClick = new ScreenStateCallback(coroutineScope, pagerState, i, 1);
                            composer.updateRememberedValue(onClick);
                        }
                        // Each tab gets the label block MultiCaseComposable(i, selectedIndex,
                        // title). For example, with titles A, B, C and selectedIndex.d() returning
                        // 1, only B is built with selected true.
                        TabKt.b(selected, (Function0) onClick, null, false,
                                ComposableLambdaKt.c(743403808, composer, new MultiCaseComposable(i, selectedIndex, title)), 0L, 0L, composer,
                                24576, 492);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    public TabsComposable(List titles, CoroutineScope coroutineScope, PagerState pagerState, MutableIntState selectedIndex) {
        this.kind = 2;
        this.first = titles;
        this.second = coroutineScope;
        this.third = pagerState;
        this.fourth = selectedIndex;
    }
}
