/*
 * Defers a header call that needs only typography, choosing
 * WorkoutPlannerSetWeightScreenKt.SetWeightHeader or DiaryMainScreenKt.DiaryHeader by the variant
 * passed to the constructor.
 */
package level.game.feature_body.presentation.screens;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.feature_diary.presentation.DiaryMainScreenKt;

public final class TypographyContentLambda implements Function2 {
    // 0: set weight header, otherwise: diary header
    public final int variant;
    public final Typography $typography;
    public final int $changedFlags;

    public TypographyContentLambda(Typography typography, int changedFlags, int variant) {
        this.variant = variant;
        this.$typography = typography;
        this.$changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        Integer flags = (Integer) obj2;
        // Both branches set bit 0 of the same stored flags, so 2 becomes 3, and otherwise ignore
        // the incoming integer. The calls to intValue and getClass each only make a null argument
        // throw.
        switch (variant) {
            case 0:
                flags.intValue();
                WorkoutPlannerSetWeightScreenKt.SetWeightHeader(this.$typography, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1));
                return Unit.INSTANCE;
            default:
                flags.getClass();
                DiaryMainScreenKt.DiaryHeader(this.$typography, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
