/*
 * Keeps the arguments of one VoiceRecordingOverlay call so Compose can run that composable again:
 * invoke takes the Composer as its first argument, ignores the second, and calls
 * VoiceRecordingOverlayKt.VoiceRecordingOverlay with the stored values in the order the
 * constructor received them.
 */
package level.game.feature_personal_coach.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.level_core.ui.LevelColors;

public final class VoiceRecordingOverlayLambda implements Function2 {
    /**
     * Change mask recorded from the original call; invoke reads it but never writes it back.
     */
    public final int $$changed;
    public final LevelColors $colors;
    public final float $elevation;
    public final boolean $isActive;
    public final Modifier $modifier;
    public final Function0 $onClick;
    public final String $text;

    public VoiceRecordingOverlayLambda(boolean isActive, String text, float elevation, LevelColors colors, Modifier modifier, Function0 onClick, int changed) {
        this.$isActive = isActive;
        this.$text = text;
        this.$elevation = elevation;
        this.$colors = colors;
        this.$modifier = modifier;
        this.$onClick = onClick;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // ORs 1 into the stored change mask before passing it through updateChangedFlags; every
        // other stored value is passed unchanged.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        Function0 onClick = this.$onClick;
        LevelColors colors = this.$colors;
        Modifier modifier = this.$modifier;
        String text = this.$text;
        float elevation = this.$elevation;
        VoiceRecordingOverlayKt.VoiceRecordingOverlay(this.$isActive, text, elevation, colors, modifier, onClick, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
