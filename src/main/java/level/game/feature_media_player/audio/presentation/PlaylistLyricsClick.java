/*
 * Click handler for two player buttons, chosen by which constructor is used rather than by a kind
 * argument. The overload whose boolean comes second builds the lyrics toggle, and the overload
 * whose boolean comes fifth builds the add-to-playlist action. Both paths log a buttonClickedEvent
 * with the captured category, screen name and parameter map, and both change the shared
 * visibleState. The captured active flag chooses between the label texts.
 */
package level.game.feature_media_player.audio.presentation;

import androidx.compose.runtime.MutableState;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.level_core.data.EventHelper;

public final class PlaylistLyricsClick implements Function0 {
    // 0 = add to playlist, anything else = lyrics toggle
    public final int $kind;
    public final String $category;
    public final Object $param;
    public final String $screenName;
    public final MutableState $visibleState;
    public final boolean $active;
    public final EventHelper $eventHelper;

    /**
     * This overload fixes kind 1, the lyrics toggle, and the overload at the end of the class
     * fixes kind 0. Both take the same parameter types in a different order, so moving the boolean
     * argument changes which behaviour is built.
     */
    public PlaylistLyricsClick(EventHelper eventHelper, boolean active, String category, String screenName, Map param, MutableState visibleState) {
        this.$kind = 1;
        this.$eventHelper = eventHelper;
        this.$active = active;
        this.$category = category;
        this.$screenName = screenName;
        this.$param = param;
        this.$visibleState = visibleState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.$kind;
        MutableState visibleState = this.$visibleState;
        Object param = this.$param;
        String screenName = this.$screenName;
        String category = this.$category;
        boolean active = this.$active;
        EventHelper eventHelper = this.$eventHelper;
        switch (kind) {
            case 0:
                eventHelper.buttonClickedEvent("Add To Playlist", category, screenName, (Map) param);
                // If active is true, a "Playlist List Screen" visit is logged; if false, an "Add
                // To Playlist" visit is logged.
                eventHelper.pageVisitEvent(active ? "Playlist List Screen" : "Add To Playlist", category, screenName, (Map) param);
                // Forced to TRUE, so a second click keeps it visible.
                visibleState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                // The label comes from active as captured at construction, not from visibleState.
                // It reflects the value at the time this handler was created.
                eventHelper.buttonClickedEvent(active ? "Hide Lyrics" : "Show Lyrics", category, screenName, (Map) param);
                // Flips the visibility; a null state value would throw NullPointerException when
                // unboxed.
                visibleState.setValue(Boolean.valueOf(!((Boolean) visibleState.getValue()).booleanValue()));
                return Unit.INSTANCE;
        }
    }

    public PlaylistLyricsClick(EventHelper eventHelper, String category, String screenName, Map param, boolean active, MutableState visibleState) {
        this.$kind = 0;
        this.$eventHelper = eventHelper;
        this.$category = category;
        this.$screenName = screenName;
        this.$param = param;
        this.$active = active;
        this.$visibleState = visibleState;
    }
}
