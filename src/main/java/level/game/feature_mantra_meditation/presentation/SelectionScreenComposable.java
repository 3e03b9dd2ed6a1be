/*
 * Restart lambda for three SelectableOption composables that share one signature:
 * MantraMeditationSelectionScreenKt's for variant 0, SelfMeditationSelectionScreenKt's for variant
 * 1 and LevelComposablesKt's for any other variant. invoke casts the Composer and drops the
 * Integer argument. It then passes the fixed mask 1 followed by the composer, text, onClick and
 * selected.
 */
package level.game.feature_mantra_meditation.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.feature_self_meditation.presentation.SelfMeditationSelectionScreenKt;
import level.game.level_core.components.LevelComposablesKt;

public final class SelectionScreenComposable implements Function2 {
    public final int variant;
    public final String text;
    public final boolean selected;
    public final Function0 onClick;

    /**
     * Fixes variant 2, so the LevelComposablesKt option is drawn.
     */
    public SelectionScreenComposable(String text, boolean selected, Function0 onClick, int changed) {
        this.variant = 2;
        this.text = text;
        this.selected = selected;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                MantraMeditationSelectionScreenKt.SelectableOption(RecomposeScopeImplKt.updateChangedFlags(1), composer,
                        this.text, this.onClick, this.selected);
                return Unit.INSTANCE;
            case 1:
                SelfMeditationSelectionScreenKt.SelectableOption(RecomposeScopeImplKt.updateChangedFlags(1), composer,
                        this.text, this.onClick, this.selected);
                return Unit.INSTANCE;
            default:
                LevelComposablesKt.SelectableOption(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.text,
                        this.onClick, this.selected);
                return Unit.INSTANCE;
        }
    }

    /**
     * Takes selected before text, the reverse of the other constructor, and lets the caller pick
     * the variant.
     */
    public SelectionScreenComposable(boolean selected, String text, Function0 onClick, int changed, int variant) {
        this.variant = variant;
        this.selected = selected;
        this.text = text;
        this.onClick = onClick;
    }
}
