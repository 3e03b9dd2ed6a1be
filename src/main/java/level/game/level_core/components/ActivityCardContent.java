/*
 * Holds every argument of one RectangleActivityCard call so that Compose can run that call again
 * when its recompose scope is invalidated. The constructor stores the 28 card arguments and four
 * flag words. The boxed invoke unboxes its Integer and forwards to the int invoke, which replays
 * RectangleActivityCard with the stored values and the Composer it is given. No field changes
 * after construction, so every replay sees the arguments of the first call.
 */
package level.game.level_core.components;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import level.game.level_core.constants.DownloadProgress;
import level.game.level_core.data.EventHelper;
import level.game.level_core.domain.ActivityResponse;

public final class ActivityCardContent implements Function2<Composer, Integer, Unit> {
    /**
     * Callbacks such as $onPlay, $onDelete and $onShare are kept as the same lambda references
     * that were passed in, so a replay fires the handlers from the first composition.
     */
    public final ActivityResponse $activity;
    public final int $changed;
    /**
     * Compose packs change flags ten parameters to a word, so the 28 card parameters need three
     * words: $changed covers parameters 0–9, $changed1 covers 10–19 and $changed2 covers 20–27.
     */
    public final int $changed1;
    public final int $changed2;
    /**
     * Unlike the other three words, $changed3 never goes through updateChangedFlags; Compose
     * passes the default-argument mask this way.
     */
    public final int $changed3;
    public final boolean $checked;
    public final Function3 $dropdownMenuContent;
    public final EventHelper $eventHelper;
    public final boolean $expanded;
    public final boolean $favorite;
    public final float $height;
    public final int $index;
    public final Function0 $onDelete;
    public final Function0 $onDownload;
    public final Function0 $onLongClick;
    public final Function1 $onPlay;
    public final DownloadProgress $progress;
    public final boolean $selectableMode;
    public final Boolean $selected;
    public final Typography $typography;
    public final Modifier $modifier;
    public final Function1 $onProgressChanged;
    public final float $width;
    public final boolean $loading;
    public final Function1 $onStop;
    public final boolean $offline;
    public final Function0 $onShare;
    public final Function1 $onExpand;
    public final Function1 $onItemClick;
    public final boolean $shareable;
    public final String $subtitle;
    public final String $title;

    /**
     * The constructor's order, not the field order, matches RectangleActivityCard's parameter
     * order. Many neighbouring arguments share a type (the Function0 callbacks, the many booleans,
     * and the $width/$height floats), so a swapped pair still compiles and quietly sends a value
     * to the wrong slot.
     */
    public ActivityCardContent(Boolean selected, Modifier modifier, Function1 onItemClick, float width, float height, ActivityResponse activity, Typography typography, int index, boolean expanded, boolean shareable, Function0 onDelete, Function0 onShare, boolean checked, Function0 onLongClick, EventHelper eventHelper, String title, String subtitle, Function1 onProgressChanged, Function1 onPlay, Function1 onStop, Function1 onExpand, DownloadProgress progress, boolean offline, boolean loading, boolean favorite, Function0 onDownload, Function3 dropdownMenuContent, boolean selectableMode, int changed, int changed1, int changed2, int changed3) {
        this.$selected = selected;
        this.$modifier = modifier;
        this.$onItemClick = onItemClick;
        this.$width = width;
        this.$height = height;
        this.$activity = activity;
        this.$typography = typography;
        this.$index = index;
        this.$expanded = expanded;
        this.$shareable = shareable;
        this.$onDelete = onDelete;
        this.$onShare = onShare;
        this.$checked = checked;
        this.$onLongClick = onLongClick;
        this.$eventHelper = eventHelper;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$onProgressChanged = onProgressChanged;
        this.$onPlay = onPlay;
        this.$onStop = onStop;
        this.$onExpand = onExpand;
        this.$progress = progress;
        this.$offline = offline;
        this.$loading = loading;
        this.$favorite = favorite;
        this.$onDownload = onDownload;
        this.$dropdownMenuContent = dropdownMenuContent;
        this.$selectableMode = selectableMode;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$changed2 = changed2;
        this.$changed3 = changed3;
    }

    /**
     * Compose calls this with a boxed flag word. A null Integer throws NullPointerException at
     * intValue().
     */
    @Override
    public Unit invoke(Composer composer, Integer num) {
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * The changed argument is never read; the stored words are replayed instead. OR-ing 1 into
     * $changed sets its lowest bit, which Compose reads as a forced recomposition, so the card
     * body runs instead of being skipped.
     */
    public final void invoke(Composer composer, int changed) {
        ActivityCardsKt.RectangleActivityCard(this.$selected, this.$modifier, this.$onItemClick, this.$width, this.$height, this.$activity, this.$typography, this.$index, this.$expanded, this.$shareable, this.$onDelete, this.$onShare, this.$checked, this.$onLongClick, this.$eventHelper, this.$title, this.$subtitle, this.$onProgressChanged, this.$onPlay, this.$onStop, this.$onExpand, this.$progress, this.$offline, this.$loading, this.$favorite, this.$onDownload, this.$dropdownMenuContent, this.$selectableMode, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$changed1), RecomposeScopeImplKt.updateChangedFlags(this.$changed2), this.$changed3);
    }
}
