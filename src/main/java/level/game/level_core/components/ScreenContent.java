/*
 * Captures one LevelScreen call, which has eighteen arguments and three flag words, so that
 * Compose can re-run the screen body when its scope is invalidated. The header, footer,
 * trailing-title and bottom slots, the wrapper and the content lambda are held by reference. The
 * boxed invoke unboxes its Integer and forwards to the int invoke, which replays LevelScreen with
 * these values and the current Composer.
 */
package level.game.level_core.components;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ScreenContent implements Function2<Composer, Integer, Unit> {
    public final int $changed;
    public final int $changed1;
    public final int $changed2;
    public final Function2 $header;
    public final long $color;
    /**
     * $content is typed as the concrete ComposableLambdaImpl, unlike the other slots, which are
     * plain Function2 or Function3, and it is handed to LevelScreen as that type.
     */
    public final ComposableLambdaImpl $content;
    public final Function0 $onLongClick;
    public final Function2 $trailingTitleCompose;
    public final long $backgroundColor;
    public final long $contentColor;
    public final Modifier $modifier;
    public final Function2 $bottomCompose;
    public final float $elevation;
    public final boolean $enabled;
    public final Function2 $footer;
    public final boolean $visible;
    /**
     * $wrapper is a Function3, while $header, $footer, $trailingTitleCompose and $bottomCompose
     * are Function2. These types keep the wrapper from being passed in a header slot.
     */
    public final Function3 $wrapper;
    public final Typography $typography;
    public final Function1 $onItemClick;
    public final String $subtitle;
    public final String $title;

    /**
     * Several arguments share a type: three long colours, four Function2 slots, and the
     * $title/$subtitle strings. A positional swap among them compiles and silently misplaces
     * content or colour.
     */
    public ScreenContent(long color, Function2 header, Function2 footer, long backgroundColor, long contentColor, Function0 onLongClick, Function3 wrapper, ComposableLambdaImpl content, float elevation, Modifier modifier, boolean enabled, boolean visible, Typography typography, Function1 onItemClick, String title, String subtitle, Function2 trailingTitleCompose, Function2 bottomCompose, int changed, int changed1, int changed2) {
        this.$color = color;
        this.$header = header;
        this.$footer = footer;
        this.$backgroundColor = backgroundColor;
        this.$contentColor = contentColor;
        this.$onLongClick = onLongClick;
        this.$wrapper = wrapper;
        this.$content = content;
        this.$elevation = elevation;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$visible = visible;
        this.$typography = typography;
        this.$onItemClick = onItemClick;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$trailingTitleCompose = trailingTitleCompose;
        this.$bottomCompose = bottomCompose;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$changed2 = changed2;
    }

    /**
     * Unboxes the flag word. A null Integer throws NullPointerException.
     */
    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * Eighteen parameters need two change words (0–9 and 10–17), both normalised by
     * updateChangedFlags with the force bit on the first. $changed2 passes raw as the
     * default-argument mask, and the changed argument is ignored.
     */
    public final void invoke(Composer composer, int changed) {
        LevelComposablesKt.LevelScreen(this.$color, this.$header, this.$footer, this.$backgroundColor, this.$contentColor, this.$onLongClick, this.$wrapper, this.$content, this.$elevation, this.$modifier, this.$enabled, this.$visible, this.$typography, this.$onItemClick, this.$title, this.$subtitle, this.$trailingTitleCompose, this.$bottomCompose, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$changed1), this.$changed2);
    }
}
