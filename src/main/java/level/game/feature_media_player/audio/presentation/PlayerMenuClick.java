/*
 * Click handler shared by three player menu buttons. Every click logs buttonClickedEvent with its
 * label, the captured category, the screen name and the item map, and then changes the shared
 * menuOpen state. The "more" kind also logs a page visit for the options bottom sheet and forces
 * the state open. The other two kinds flip the state.
 */
package level.game.feature_media_player.audio.presentation;

import androidx.compose.runtime.MutableState;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.level_core.data.EventHelper;

public final class PlayerMenuClick implements Function0 {
    // 0 = more, 1 = choose language, anything else = playback speed
    public final int $kind;
    public final String $category;
    public final EventHelper $eventHelper;
    public final Object $item;
    public final MutableState $menuOpen;
    public final String $screenName;

    /**
     * The item map is kept as an Object and cast back to Map on every invoke.
     */
    public PlayerMenuClick(EventHelper eventHelper, String category, String screenName, Map item, MutableState menuOpen, int kind) {
        this.$kind = kind;
        this.$eventHelper = eventHelper;
        this.$category = category;
        this.$screenName = screenName;
        this.$item = item;
        this.$menuOpen = menuOpen;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.$kind;
        MutableState menuOpen = this.$menuOpen;
        Object item = this.$item;
        String screenName = this.$screenName;
        String category = this.$category;
        EventHelper eventHelper = this.$eventHelper;
        switch (kind) {
            case 0:
                eventHelper.buttonClickedEvent("More", category, screenName, (Map) item);
                eventHelper.pageVisitEvent("Activity Options Bottom Sheet", category, screenName, (Map) item);
                // The state is set to TRUE rather than flipped, so repeated "More" clicks leave it
                // open.
                menuOpen.setValue(Boolean.TRUE);
                break;
            case 1:
                eventHelper.buttonClickedEvent("Choose Language", category, screenName, (Map) item);
                // Flips the current value: TRUE becomes FALSE and FALSE becomes TRUE. If the state
                // held null, the unboxing would throw NullPointerException.
                menuOpen.setValue(Boolean.valueOf(!((Boolean) menuOpen.getValue()).booleanValue()));
                break;
            default:
                eventHelper.buttonClickedEvent("Playback Speed Change", category, screenName, (Map) item);
                menuOpen.setValue(Boolean.valueOf(!((Boolean) menuOpen.getValue()).booleanValue()));
                break;
        }
        return Unit.INSTANCE;
    }
}
