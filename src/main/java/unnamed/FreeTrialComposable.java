/*
 * Replays one of two small composables, an icon-and-title row or a social-proof text, with the
 * stored number, text and typography. Both constructors fill the same three fields and differ only
 * in parameter order, which alone selects the variant.
 */
package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.feature_free_trial.presentation.components.FreeTrialTimelineKt;

public final class FreeTrialComposable implements Function2 {
    public final int variant;
    public final int value;
    public final String text;
    public final Typography typography;

    public FreeTrialComposable(int value, String text, Typography typography, int changed) {
        this.variant = 0;
        this.value = value;
        this.text = text;
        this.typography = typography;
    }

    public FreeTrialComposable(Typography typography, String text, int value, int changed) {
        this.variant = 1;
        this.typography = typography;
        this.text = text;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Both targets take value, mask, typography, composer, text in that order; variant 0 uses
        // the fixed mask 49 and variant 1 the fixed mask 1, each through updateChangedFlags,
        // regardless of the Integer Compose passes.
        switch (this.variant) {
            case 0:
                TodayScreenKt.iconTitleRow(this.value, RecomposeScopeImplKt.updateChangedFlags(49), this.typography, composer, this.text);
                return Unit.INSTANCE;
            default:
                FreeTrialTimelineKt.SocialProofText(this.value, RecomposeScopeImplKt.updateChangedFlags(1), this.typography, composer, this.text);
                return Unit.INSTANCE;
        }
    }
}
