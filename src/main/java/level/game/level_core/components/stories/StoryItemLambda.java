/*
 * Stores the seven arguments of one StoriesKt.StoryIndicatorRow call plus a changed word. On
 * invoke it repeats that call with the supplied composer, keeping the captured order.
 */
package level.game.level_core.components.stories;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class StoryItemLambda implements Function2 {
    public final int index;
    public final long backgroundColor;
    public final long progressColor;
    public final long duration;
    public final boolean paused;
    public final int currentPage;
    public final Function0 onFinished;
    public final int changed;

    public StoryItemLambda(int index, long backgroundColor, long progressColor, long duration, boolean paused, int currentPage, Function0 onFinished, int changed) {
        this.index = index;
        this.backgroundColor = backgroundColor;
        this.progressColor = progressColor;
        this.duration = duration;
        this.paused = paused;
        this.currentPage = currentPage;
        this.onFinished = onFinished;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // composerArg must be a Composer and changedArg a non-null Integer; otherwise a cast or
        // the getClass call throws before StoryIndicatorRow runs.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set before updateChangedFlags, so for example changed 2 enters as 3.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        StoriesKt.StoryIndicatorRow(this.index, this.backgroundColor, this.progressColor, this.duration, this.paused, this.currentPage, this.onFinished, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
