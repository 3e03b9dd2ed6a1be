/*
 * Stores every argument of one LevelLazyListScreen call and four flag words so that Compose can
 * re-run the screen on recomposition. The composable slots (header, footer, empty content, top and
 * bottom bars, overlay, side panel), the LazyListState and the colours are all kept by reference.
 * The boxed invoke unboxes its Integer and forwards to the int invoke, which replays
 * LevelLazyListScreen with the current Composer.
 */
package level.game.level_core.components;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LazyListContent implements Function2<Composer, Integer, Unit> {
    /**
     * $color, $contentColor and $backgroundColor are three long colour values passed in that
     * positional order. Swapping two of them still compiles.
     */
    public final long $backgroundColor;
    public final Function2 $bottomBar;
    public final int $changed;
    public final int $changed1;
    public final int $changed2;
    public final int $changed3;
    public final long $color;
    public final long $contentColor;
    public final PaddingValues $contentPadding;
    public final Function2 $emptyContent;
    public final Function2 $footer;
    public final Function2 $headerContent;
    public final Function2 $headerContent2;
    public final boolean $isVisible;
    /**
     * Kept by reference, so a replay keeps the list's existing scroll state rather than starting a
     * new one.
     */
    public final LazyListState $listState;
    public final Modifier $modifier;
    public final Function3 $overlay;
    public final boolean $reverseLayout;
    public final boolean $showDivider;
    public final Function3 $sidePanel;
    /**
     * $spacing and $spacingDp are both floats but fill separate slots: they are the 14th and the
     * 1st arguments of LevelLazyListScreen.
     */
    public final float $spacing;
    public final Function2 $topBar;
    public final Function1 $wrapper;
    public final boolean $reverse;
    public final Function0 $onRefresh;
    public final boolean $show;
    public final float $spacingDp;
    public final boolean $dismissible;

    /**
     * Parameter order here differs from the field order and must follow LevelLazyListScreen's
     * order. The three booleans $reverse, $reverseLayout and $showDivider, like the two floats,
     * are easy to transpose without any compile error.
     */
    public LazyListContent(float spacingDp, boolean reverse, Modifier modifier, boolean isVisible, long color, Function2 headerContent, Function2 footer, long contentColor, long backgroundColor, Function0 onRefresh, Function3 overlay, Function2 emptyContent, LazyListState listState, float spacing, Function2 headerContent2, PaddingValues contentPadding, Function3 sidePanel, boolean show, boolean dismissible, Function2 topBar, boolean reverseLayout, Function1 wrapper, Function2 bottomBar, boolean showDivider, int changed, int changed1, int changed2, int changed3) {
        this.$spacingDp = spacingDp;
        this.$reverse = reverse;
        this.$modifier = modifier;
        this.$isVisible = isVisible;
        this.$color = color;
        this.$headerContent = headerContent;
        this.$footer = footer;
        this.$contentColor = contentColor;
        this.$backgroundColor = backgroundColor;
        this.$onRefresh = onRefresh;
        this.$overlay = overlay;
        this.$emptyContent = emptyContent;
        this.$listState = listState;
        this.$spacing = spacing;
        this.$headerContent2 = headerContent2;
        this.$contentPadding = contentPadding;
        this.$sidePanel = sidePanel;
        this.$show = show;
        this.$dismissible = dismissible;
        this.$topBar = topBar;
        this.$reverseLayout = reverseLayout;
        this.$wrapper = wrapper;
        this.$bottomBar = bottomBar;
        this.$showDivider = showDivider;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$changed2 = changed2;
        this.$changed3 = changed3;
    }

    /**
     * A null boxed flag throws NullPointerException at intValue().
     */
    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * Twenty-four parameters span three change words (0–9, 10–19 and 20–23). Each word goes
     * through updateChangedFlags, and the first also gets the force bit. $changed3 passes raw as
     * the default-argument mask, and the changed argument goes unused.
     */
    public final void invoke(Composer composer, int changed) {
        LevelComposablesKt.LevelLazyListScreen(this.$spacingDp, this.$reverse, this.$modifier, this.$isVisible, this.$color, this.$headerContent, this.$footer, this.$contentColor, this.$backgroundColor, this.$onRefresh, this.$overlay, this.$emptyContent, this.$listState, this.$spacing, this.$headerContent2, this.$contentPadding, this.$sidePanel, this.$show, this.$dismissible, this.$topBar, this.$reverseLayout, this.$wrapper, this.$bottomBar, this.$showDivider, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$changed1), RecomposeScopeImplKt.updateChangedFlags(this.$changed2), this.$changed3);
    }
}
