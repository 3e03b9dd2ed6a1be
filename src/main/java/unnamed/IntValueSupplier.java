/*
 * Turns one captured integer into an initial value on demand, as a no-argument function whose
 * classId fixes the kind of result. Branches return the integer boxed, a float scaled down by 100,
 * a LazyListState or mutable int state seeded with it, or what another class's function returns
 * for it. The state branches create a new state object on every call, so a caller that needs one
 * lasting state must keep the first result.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListMeasureResult;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.SnapshotIntStateKt;

import com.moengage.inapp.internal.engine.ViewEngineUtilsKt;
import com.moengage.richnotification.internal.RichPushTimerUtilsKt;

import java.util.List;

import kotlin.jvm.functions.Function0;

import level.game.feature_payments.presentation.PaymentScreenKt;
import level.game.feature_self_meditation.presentation.SelfMeditationSelectionScreenKt;
import level.game.level_core.components.LevelComposablesKt;
import level.game.level_core.yearly_wrap.screens.WrapStoryKt;

public final class IntValueSupplier implements Function0 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int classId;
    /**
     * The only input of every branch; cases 13 and 16 divide it by 100, and the rest use it
     * unchanged.
     */
    public final int $initial;

    public IntValueSupplier(int initial, int classId) {
        this.classId = classId;
        this.$initial = initial;
    }

    @Override
    public final Object invoke() {
        int classId = this.classId;
        int initial = this.$initial;
        switch (classId) {
            case 0: {
                Object sentinel = TodayScreenKt.sentinel;
                return Integer.valueOf(initial);
            }
            case 1: {
                LazyListMeasureResult lazyListMeasureResult = LazyListStateKt.a;
                // The list starts with item number initial first and a scroll offset of 0.
                return new LazyListState(initial, 0);
            }
            // Cases 2 through 7 forward initial unchanged and return the callee's result without
            // looking at it.
            case 2:
                return ViewEngineUtilsKt.E(initial);
            case 3:
                return ViewEngineUtilsKt.n(initial);
            case 4:
                return ViewEngineUtilsKt.b(initial);
            case 5:
                return ViewEngineUtilsKt.S(initial);
            case 6:
                return RichPushTimerUtilsKt.a(initial);
            case 7:
                return RichPushTimerUtilsKt.e(initial);
            case 8:
                // Each call yields a separate state holder, so two calls never share updates.
                return SnapshotIntStateKt.mutableIntStateOf(initial);
            case 9:
                return SnapshotIntStateKt.mutableIntStateOf(initial);
            case 10:
                return Integer.valueOf(initial);
            case 11: {
                List list = PaymentScreenKt.premiumBenefits;
                return Integer.valueOf(initial);
            }
            case 12: {
                List list = SelfMeditationSelectionScreenKt.meditationSteps;
                return Integer.valueOf(initial);
            }
            case 13:
                // 100.0f makes this float division: 75 gives 0.75f, 5 gives 0.05f rather than 0,
                // and 150 gives 1.5f.
                return Float.valueOf(initial / 100.0f);
            case 14: {
                List list = LevelComposablesKt.howItWorksItems;
                return Integer.valueOf(initial);
            }
            case 15: {
                List list = LevelComposablesKt.howItWorksItems;
                return SnapshotIntStateKt.mutableIntStateOf(initial);
            }
            case 16: {
                List list = LevelComposablesKt.howItWorksItems;
                return Float.valueOf(initial / 100.0f);
            }
            // Any classId above 16 or below 0 returns initial boxed.
            default: {
                List list = WrapStoryKt.specialPageIds;
                return Integer.valueOf(initial);
            }
        }
    }
}
