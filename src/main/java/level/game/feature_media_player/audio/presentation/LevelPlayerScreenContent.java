/*
 * Stores the full argument list of LevelPlayerScreenKt.PlayerControls so the controls can be drawn
 * again later through a two-argument composable lambda. The constructor copies each value into a
 * final field. invoke hands them back in the positional order PlayerControls declares, followed by
 * the Composer taken from the first lambda argument and two flag words. Nothing outside these
 * captured values is shared, so an instance always redraws with the inputs it was built with.
 */
package level.game.feature_media_player.audio.presentation;

import android.content.Context;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.EventHelper;

public final class LevelPlayerScreenContent implements Function2 {
    /**
     * Kept as Object but only ever assigned from the Map constructor parameter, so the cast back
     * to Map in invoke holds.
     */
    public final Object $activity;
    public final Context $context;
    public final Function0 $onBack;
    public final Function1 $onEvent;
    public final Function0 $onRetry;
    public final Function1 $onSeek;
    public final AudioPlayerStates $states;
    public final String $title;
    public final int $$changed1;
    public final EventHelper eventHelper;
    public final boolean isExpanded;
    public final boolean isLoading;
    public final boolean isMuted;
    public final boolean isPlaying;
    public final boolean isVisible;

    public LevelPlayerScreenContent(AudioPlayerStates audioPlayerStates, Function1 onEvent, boolean isPlaying, boolean isLoading, boolean isMuted, boolean isExpanded, Function1 onSeek, boolean isVisible, Function0 onBack, Function0 onRetry, String title, EventHelper eventHelper, Map activity, Context context, int i, int changed1) {
        this.$states = audioPlayerStates;
        this.$onEvent = onEvent;
        this.isPlaying = isPlaying;
        this.isLoading = isLoading;
        this.isMuted = isMuted;
        this.isExpanded = isExpanded;
        this.$onSeek = onSeek;
        this.isVisible = isVisible;
        this.$onBack = onBack;
        this.$onRetry = onRetry;
        this.$title = title;
        this.eventHelper = eventHelper;
        this.$activity = activity;
        this.$context = context;
        this.$$changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        // The first flag word comes from the constant 1, and the second from the changed1 value
        // captured at construction; both go last, in this order.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        // The argument order must match PlayerControls exactly, because several neighbours share a
        // type (four booleans, two Function0, two Function1), so a swap would still compile but
        // wire the wrong values.
        LevelPlayerScreenKt.PlayerControls(this.$states, this.$onEvent, this.isPlaying, this.isLoading, this.isMuted, this.isExpanded, this.$onSeek, this.isVisible, this.$onBack, this.$onRetry, this.$title, this.eventHelper, (Map) this.$activity, this.$context, $composer, changedFlags, changedFlags1);
        return Unit.INSTANCE;
    }
}
