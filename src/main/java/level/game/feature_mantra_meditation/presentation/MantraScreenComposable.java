/*
 * Restart lambda for three small composables that each take three ints: StatRow for variant 0,
 * showStreakFireWithNumber for variant 1 and SelfMeditationSelectionScreenKt.StepRow for any other
 * variant. The three-argument constructor fixes variant 1, and the five-argument one takes the
 * variant explicitly. invoke casts the Composer, drops the Integer argument and forwards the
 * stored ints.
 */
package level.game.feature_mantra_meditation.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.feature_post_activity.presentation.StreakIntroScreenKt;
import level.game.feature_self_meditation.presentation.SelfMeditationSelectionScreenKt;

public final class MantraScreenComposable implements Function2 {
    public final int variant;
    public final int number;
    public final int position;
    /**
     * Passed as the third int to StatRow and StepRow. Variant 1 instead uses it as the change
     * mask.
     */
    public final int extra;

    public MantraScreenComposable(int number, int position, int extra) {
        this.variant = 1;
        this.number = number;
        this.position = position;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                {
                    // Variant 0 and the default branch pass the fixed mask 1.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    MantraMeditationSelectionScreenKt.StatRow(this.number, this.position, this.extra, composer, flags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // For variant 1, extra with its lowest bit set becomes the flags, and only
                    // number and position reach showStreakFireWithNumber.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(this.extra | 1);
                    StreakIntroScreenKt.showStreakFireWithNumber(this.number, this.position, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                    SelfMeditationSelectionScreenKt.StepRow(this.number, this.position, this.extra, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }

    public MantraScreenComposable(int number, int position, int extra, int changed, int variant) {
        this.variant = variant;
        this.number = number;
        this.position = position;
        this.extra = extra;
    }
}
