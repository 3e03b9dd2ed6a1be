/*
 * Handles a skip-intro click. It first logs a button event that carries the jump target in whole
 * seconds, then asks the player, through the onSeek callback, to seek to that target as a
 * percentage of the track length. The event parameters are the captured map plus one extra entry.
 */
package level.game.feature_media_player.audio.presentation;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.level_core.data.EventHelper;

public final class SkipIntroClick implements Function0 {
    public final EventHelper eventHelper;
    public final String mediaId;
    public final String mediaName;
    public final Object params;
    public final Function1 onSeek;
    public final long positionMs;
    public final AudioPlayerStates states;

    public SkipIntroClick(EventHelper eventHelper, String mediaId, String mediaName, Map params, long position2, Function1 onSeek, AudioPlayerStates audioPlayerStates) {
        this.eventHelper = eventHelper;
        this.mediaId = mediaId;
        this.mediaName = mediaName;
        this.params = params;
        this.positionMs = position2;
        this.onSeek = onSeek;
        this.states = audioPlayerStates;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        long position = this.positionMs;
        // Integer division truncates, so a position of 30500 ms is logged as "30".
        String seconds = String.valueOf(position / 1000L);
        Pair pair = new Pair<>("skip_to_seconds", seconds);
        // MapsKt.plus returns a new map with the pair added and leaves the captured map unchanged;
        // an existing skip_to_seconds key is replaced.
        Map eventParams = MapsKt.plus((Map) this.params, pair);
        this.eventHelper.buttonClickedEvent("Skip Intro", mediaId, mediaName, eventParams);
        // Seek target is expressed as a percentage of the track duration
        UIEvents.SeekTo seekTo = new UIEvents.SeekTo(position * 100.0F / this.states.getDuration());
        // For example, a 30000 ms position in a 120000 ms track sends 30000 * 100 / 120000 = 25.0.
        this.onSeek.invoke(seekTo);
        return Unit.INSTANCE;
    }
}
