/*
 * Keeps the twelve arguments of one DownloadItem call and two flag words so that Compose can
 * replay the item inside its recompose scope. The boxed invoke unboxes its Integer and forwards to
 * the int invoke, which calls DownloadItem with the stored values and the given Composer.
 */
package level.game.level_core.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.level_core.constants.DownloadProgress;
import level.game.level_core.domain.ActivityResponse;

public final class DownloadItemContent implements Function2<Composer, Integer, Unit> {
    public final ActivityResponse $activity;
    public final int $changed;
    public final int $changed1;
    public final long $color;
    public final boolean $enabled;
    public final boolean $expanded;
    public final int $index;
    public final boolean $isVisible;
    public final DownloadProgress $progress;
    public final Function0 $onLongClick;
    public final boolean $selected;
    public final Function0 $onClick;
    public final boolean $showBadge;
    public final Function0 $onRetry;

    /**
     * The constructor's order matches DownloadItem's parameter order. The three Function0
     * callbacks and the five booleans are interchangeable by type, so any reordering must be made
     * on both sides.
     */
    public DownloadItemContent(long color, Function0 onClick, Function0 onLongClick, DownloadProgress progress, ActivityResponse activity, boolean enabled, Function0 onRetry, boolean isVisible, boolean selected, boolean expanded, int index, boolean showBadge, int changed, int changed1) {
        this.$color = color;
        this.$onClick = onClick;
        this.$onLongClick = onLongClick;
        this.$progress = progress;
        this.$activity = activity;
        this.$enabled = enabled;
        this.$onRetry = onRetry;
        this.$isVisible = isVisible;
        this.$selected = selected;
        this.$expanded = expanded;
        this.$index = index;
        this.$showBadge = showBadge;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        // A null Integer throws NullPointerException here, before DownloadItem is reached.
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * Only $changed receives the force bit (| 1) and updateChangedFlags. $changed1 is passed
     * through untouched, and the changed argument is ignored.
     */
    public final void invoke(Composer composer, int changed) {
        LevelComposablesKt.DownloadItem(this.$color, this.$onClick, this.$onLongClick, this.$progress, this.$activity, this.$enabled, this.$onRetry, this.$isVisible, this.$selected, this.$expanded, this.$index, this.$showBadge, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), this.$changed1);
    }
}
