/*
 * Recompose lambda for the mantra guide screen. The constructor takes 26 screen values plus two
 * trailing ints, and keeps only the second int as $changedFlags. Every invocation calls
 * MantraGuideScreenKt.MantraGuideScreen again with those 26 values in constructor order, followed
 * by the Composer and three masks. The first mask comes from a fixed constant, the second from
 * $changedFlags, and the third is 0. Field declaration order differs from constructor order; only
 * the constructor and call order has to match the callee.
 */
package level.game.feature_media_player.audio.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.EventHelper;
import level.game.level_core.domain.ActivityResponse;

public final class MantraGuideHost implements Function2 {
    public final ActivityResponse $activity;
    public final EventHelper $eventHelper;
    public final Function1 $onEvent;
    public final Function1 $onSelect;
    public final Function0 $onSpeed;
    public final Function0 $onVolume;
    public final boolean $showArtwork;
    public final boolean $showControls;
    public final boolean $showLyrics;
    public final int $sizeCode;
    public final int $topPadding;
    public final String $title;
    public final String $subtitle;
    public final String $source;
    public final String $caption;
    public final boolean $isCompleted;
    public final Function1 $onToggle;
    public final Function0 $onDismiss;
    public final Function0 $onFinish;
    public final Function0 $onBack;
    public final int $bottomPadding;
    public final Function0 $onStart;
    public final Function0 $onMore;
    /**
     * The only stored mask source. Because it is captured once, the same value feeds the second
     * mask on every recomposition.
     */
    public final int $changedFlags;
    public final AudioPlayerStates $playerStates;
    public final Function1 $onSeek;
    public final Function0 $onShare;

    /**
     * Several neighbouring parameters share a type: topPadding and bottomPadding are ints, onSpeed
     * and onVolume are Function0, and onToggle follows onSeek as Function1. A swap among them
     * compiles without error and passes the wrong value to the screen.
     */
    public MantraGuideHost(String title, String subtitle, boolean showArtwork, boolean showLyrics, Function0 onBack, int topPadding, int bottomPadding, Function0 onStart, AudioPlayerStates playerStates, Function1 onEvent, Function0 onMore, ActivityResponse activity, Function0 onShare, EventHelper eventHelper, String source, Function1 onSelect, String caption, boolean isCompleted, Function0 onSpeed, Function0 onVolume, Function1 onSeek, Function1 onToggle, Function0 onDismiss, int sizeCode, Function0 onFinish, boolean showControls, int changed, int changedFlags) {
        this.$title = title;
        this.$subtitle = subtitle;
        this.$showArtwork = showArtwork;
        this.$showLyrics = showLyrics;
        this.$onBack = onBack;
        this.$topPadding = topPadding;
        this.$bottomPadding = bottomPadding;
        this.$onStart = onStart;
        this.$playerStates = playerStates;
        this.$onEvent = onEvent;
        this.$onMore = onMore;
        this.$activity = activity;
        this.$onShare = onShare;
        this.$eventHelper = eventHelper;
        this.$source = source;
        this.$onSelect = onSelect;
        this.$caption = caption;
        this.$isCompleted = isCompleted;
        this.$onSpeed = onSpeed;
        this.$onVolume = onVolume;
        this.$onSeek = onSeek;
        this.$onToggle = onToggle;
        this.$onDismiss = onDismiss;
        this.$sizeCode = sizeCode;
        this.$onFinish = onFinish;
        this.$showControls = showControls;
        this.$changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The first mask is built from a constant. It does not depend on the incoming changed
        // argument, which is only type-checked above.
        int changed = RecomposeScopeImplKt.updateChangedFlags(134217729);
        // Re-applies the flags captured at construction on every call.
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags);
        // Composer and the masks must stay last and in this order (26 parameters take three
        // masks; the third is 0). Every other argument mirrors the constructor order.
        MantraGuideScreenKt.MantraGuideScreen(this.$title, this.$subtitle, this.$showArtwork, this.$showLyrics, this.$onBack, this.$topPadding, this.$bottomPadding, this.$onStart, this.$playerStates, this.$onEvent, this.$onMore, this.$activity, this.$onShare, this.$eventHelper, this.$source, this.$onSelect, this.$caption, this.$isCompleted, this.$onSpeed, this.$onVolume, this.$onSeek, this.$onToggle, this.$onDismiss, this.$sizeCode, this.$onFinish, this.$showControls, composer, changed, changed1, 0);
        return Unit.INSTANCE;
    }
}
