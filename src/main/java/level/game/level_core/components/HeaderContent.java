/*
 * Captures one LevelHeader call, which has fifteen arguments and three flag words, so that Compose
 * can run the header again on recomposition. The boxed invoke unboxes its Integer and calls the
 * int invoke, which replays LevelHeader with these stored values and the current Composer.
 */
package level.game.level_core.components;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class HeaderContent implements Function2<Composer, Integer, Unit> {
    public final int $changed;
    public final int $changed1;
    public final int $changed2;
    public final boolean $dark;
    public final float $elevation;
    public final boolean $enabled;
    public final Function0 $onBack;
    public final boolean $expanded;
    public final boolean $fullScreen;
    public final Modifier $modifier;
    public final Function0 $onCancel;
    public final Function0 $onConfirm;
    public final Function0 $onDismiss;
    public final Function0 $onShare;
    public final String $subtitle;
    public final Typography $typography;
    public final String $title;
    public final float $width;

    /**
     * The five Function0 callbacks (dismiss, share, confirm, cancel, back), the two floats
     * ($width, $elevation) and the four booleans are positional. A swap among them compiles but
     * wires the wrong action or value.
     */
    public HeaderContent(Modifier modifier, float width, String title, String subtitle, Typography typography, boolean fullScreen, Function0 onDismiss, Function0 onShare, Function0 onConfirm, Function0 onCancel, Function0 onBack, float elevation, boolean expanded, boolean dark, boolean enabled, int changed, int changed1, int changed2) {
        this.$modifier = modifier;
        this.$width = width;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$typography = typography;
        this.$fullScreen = fullScreen;
        this.$onDismiss = onDismiss;
        this.$onShare = onShare;
        this.$onConfirm = onConfirm;
        this.$onCancel = onCancel;
        this.$onBack = onBack;
        this.$elevation = elevation;
        this.$expanded = expanded;
        this.$dark = dark;
        this.$enabled = enabled;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$changed2 = changed2;
    }

    /**
     * Unboxes the flag word. A null argument throws NullPointerException.
     */
    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * Fifteen parameters fill two change words (0–9 and 10–14). Both go through
     * updateChangedFlags, and the first also gets the force bit. $changed2 is passed raw as the
     * default-argument mask, and the changed argument is not used.
     */
    public final void invoke(Composer composer, int changed) {
        LevelComposablesKt.LevelHeader(this.$modifier, this.$width, this.$title, this.$subtitle, this.$typography, this.$fullScreen, this.$onDismiss, this.$onShare, this.$onConfirm, this.$onCancel, this.$onBack, this.$elevation, this.$expanded, this.$dark, this.$enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$changed1), this.$changed2);
    }
}
