/*
 * Renders a short piece of text through one of three composables, chosen by kind. Kind 0 uses
 * LevelComposablesKt.LabelChip, kind 1 uses the referral screen's BenefitRow, and any other kind
 * uses WhatsappDescriptionPageKt's BenefitRow.
 */
package level.game.level_core.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.level_core.screens.referral.ReferralScreenKt;
import level.game.ui.WhatsappDescriptionPageKt;

// Generic anonymous object holding several captured parameters; `kind` picks the render body.
public final class TextContentLambda implements Function2 {
    public final int kind;
    public final int changed;
    public final String text;

    /**
     * The caller passes the kind directly. Any value other than 0 or 1 reaches the last branch.
     */
    public TextContentLambda(int changed, String text, int defaults, int kind) {
        this.kind = kind;
        this.changed = changed;
        this.text = text;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        Composer composer = (Composer) p0;
        p1.getClass();
        switch (kind) {
            case 0:
                // For the chip, changed is a mask: bit 0 is set and the result goes through
                // updateChangedFlags.
                LevelComposablesKt.LabelChip(this.text, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            case 1:
                // For both BenefitRow kinds, changed is passed as the first ordinary argument
                // rather than as a mask, and the composer mask is a fixed literal.
                ReferralScreenKt.BenefitRow(this.changed, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                break;
            default:
                WhatsappDescriptionPageKt.BenefitRow(this.changed, this.text, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * The two-argument form is fixed at kind 0, the label chip.
     */
    public TextContentLambda(String text, int changed) {
        this.kind = 0;
        this.text = text;
        this.changed = changed;
    }
}
