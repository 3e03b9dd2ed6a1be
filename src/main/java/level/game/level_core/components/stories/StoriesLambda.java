/*
 * Carries the sixteen arguments of one StoriesKt.Stories call, together with two changed words and
 * a defaults word. On invoke it repeats the call with a supplied composer. The arguments keep
 * their captured order; only the two changed words are recomputed, and defaults is passed on
 * untouched.
 */
package level.game.level_core.components.stories;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class StoriesLambda implements Function2 {
    public final int pageCount;
    public final Modifier indicatorModifier;
    public final float indicatorSpacing;
    public final long indicatorBackgroundColor;
    public final long indicatorProgressColor;
    public final List gradientColors;
    public final long slideDuration;
    public final boolean touchToPause;
    public final Function1 onPageChange;
    public final Function0 onComplete;
    /**
     * Handed to Stories as the captured reference, with nothing wrapped around it here.
     */
    public final ComposableLambdaImpl content;
    public final boolean hideIndicators;
    public final Modifier modifier;
    public final int startPage;
    public final Function0 onDismiss;
    public final boolean paused;
    public final int changed;
    /**
     * Second changed word. Unlike changed, it does not get bit 0 set before updateChangedFlags.
     */
    public final int changed1;
    /**
     * Defaults word, handed to Stories exactly as captured.
     */
    public final int defaults;

    public StoriesLambda(int pageCount, Modifier indicatorModifier, float indicatorSpacing, long indicatorBackgroundColor, long indicatorProgressColor, List gradientColors, long slideDuration, boolean touchToPause, Function1 onPageChange, Function0 onComplete, ComposableLambdaImpl content, boolean hideIndicators, Modifier modifier, int startPage, Function0 onDismiss, boolean paused, int changed, int changed1, int defaults) {
        this.pageCount = pageCount;
        this.indicatorModifier = indicatorModifier;
        this.indicatorSpacing = indicatorSpacing;
        this.indicatorBackgroundColor = indicatorBackgroundColor;
        this.indicatorProgressColor = indicatorProgressColor;
        this.gradientColors = gradientColors;
        this.slideDuration = slideDuration;
        this.touchToPause = touchToPause;
        this.onPageChange = onPageChange;
        this.onComplete = onComplete;
        this.content = content;
        this.hideIndicators = hideIndicators;
        this.modifier = modifier;
        this.startPage = startPage;
        this.onDismiss = onDismiss;
        this.paused = paused;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg is cast to Integer only; null or another type throws before Stories runs.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the first word is OR-ed with 1, so for example changed 8 enters updateChangedFlags
        // as 9.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // changed1 goes into updateChangedFlags as captured, so a changed1 of 8 stays 8 on input.
        // Adding |1 here would change what Stories receives.
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // The order must match the Stories signature: the sixteen captured values, then composer,
        // then the two recomputed words, with defaults last. With this many long and boolean
        // parameters, a swap of two of them still compiles.
        StoriesKt.Stories(this.pageCount, this.indicatorModifier, this.indicatorSpacing, this.indicatorBackgroundColor, this.indicatorProgressColor, this.gradientColors, this.slideDuration, this.touchToPause, this.onPageChange, this.onComplete, this.content, this.hideIndicators, this.modifier, this.startPage, this.onDismiss, this.paused, composer, changedFlags, changedFlags1, this.defaults);
        return Unit.INSTANCE;
    }
}
