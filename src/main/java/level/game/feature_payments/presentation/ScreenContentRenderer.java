/*
 * Restart lambda for three text screens that each take a Typography and a String: DetailLabel for
 * id 0, CoachHasToSayScreen for id 1, and FlipScreen for any other id. Each call passes
 * updateChangedFlags(1), a mask built from the force bit alone, so the callee runs its body rather
 * than skipping on unchanged arguments.
 */
package level.game.feature_payments.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.level_core.yearly_wrap.screens.CoachHasToSayScreenKt;
import level.game.level_core.yearly_wrap.screens.FlipScreenKt;

// The id selects which composable is recomposed with the captured text and typography.
public final class ScreenContentRenderer implements Function2 {
    public final int id;
    public final String text;
    public final Typography typography;

    /**
     * In the four-argument form the caller chooses the id. Typography comes first here, unlike the
     * three-argument form.
     */
    public ScreenContentRenderer(Typography typography, String text, int changed, int id) {
        this.id = id;
        this.text = text;
        this.typography = typography;
    }

    /**
     * The three-argument form always sets id 0, so it can only re-run DetailLabel.
     */
    public ScreenContentRenderer(String text, Typography typography, int changed) {
        this.id = 0;
        this.text = text;
        this.typography = typography;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                UpsellPremiumScreenKt.DetailLabel(RecomposeScopeImplKt.updateChangedFlags(1), this.typography, (Composer) obj, this.text);
                break;
            case 1:
                CoachHasToSayScreenKt.CoachHasToSayScreen(RecomposeScopeImplKt.updateChangedFlags(1), this.typography, (Composer) obj, this.text);
                break;
            default:
                FlipScreenKt.FlipScreen(RecomposeScopeImplKt.updateChangedFlags(1), this.typography, (Composer) obj, this.text);
                break;
        }
        return Unit.INSTANCE;
    }
}
