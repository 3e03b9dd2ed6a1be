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

/**
 * Restart lambda that calls PlayerControls again with the values captured at construction. The
 * fields are final, so a rerun never sees newer values unless a new instance is created.
 */
public final class LevelPlayerScreenContent implements Function2 {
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

    public LevelPlayerScreenContent(AudioPlayerStates audioPlayerStates, Function1 function1, boolean flag, boolean flag1, boolean flag2, boolean flag3, Function1 function12, boolean flag4, Function0 function0, Function0 function02, String s, EventHelper eventHelper, Map map, Context context, int i, int i1) {
        this.$states = audioPlayerStates;
        this.$onEvent = function1;
        this.isPlaying = flag;
        this.isLoading = flag1;
        this.isMuted = flag2;
        this.isExpanded = flag3;
        this.$onSeek = function12;
        this.isVisible = flag4;
        this.$onBack = function0;
        this.$onRetry = function02;
        this.$title = s;
        this.eventHelper = eventHelper;
        // Declared as Object but must hold a Map, because invoke casts it back; any other type
        // fails there with ClassCastException.
        this.$activity = map;
        this.$context = context;
        this.$$changed1 = i1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        // Only the lowest bit is set, which forces the rerun without any per-argument change info;
        // the second word comes from the captured flags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        LevelPlayerScreenKt.PlayerControls(this.$states, this.$onEvent, this.isPlaying, this.isLoading, this.isMuted, this.isExpanded, this.$onSeek, this.isVisible, this.$onBack, this.$onRetry, this.$title, this.eventHelper, (Map) this.$activity, this.$context, $composer, changedFlags, changedFlags1);
        return Unit.INSTANCE;
    }
}
