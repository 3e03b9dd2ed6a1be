/*
 * Builds a no-argument click handler for the journey screen in one of two modes, chosen by which
 * constructor is used. The constructor taking a BackgroundAudioPlayer sets caseIndex 0, which
 * toggles background audio. The constructor taking a JourneyState sets caseIndex 1, which closes
 * the journey info sheet. Both modes first log a button click through EventHelper, tagged with the
 * journey name and sub-goal title, and then change state. The two Object fields hold different
 * types in each mode, so the casts in invoke only work when caseIndex matches the constructor that
 * stored them.
 */
package level.game.feature_journey.presentation;

import androidx.compose.runtime.MutableState;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.feature_journey.events.JourneyEvent;
import level.game.level_core.data.EventHelper;
import level.game.level_core.domain.Day;
import level.game.level_core.domain.JourneyResponse;
import level.game.level_core.extensions.BackgroundAudioPlayer;

public final class JourneyAudioAction implements Function0 {
    // 0: toggles background audio, otherwise closes the journey info sheet
    public final int caseIndex;

    public final EventHelper eventHelper;

    // BackgroundAudioPlayer for case 0, JourneyState otherwise
    public final Object playerOrState;

    public final JourneyResponse journeyResponse;

    // Function1 event sink for case 0, MutableState sheet visibility otherwise
    public final Object eventOrVisibility;

    /**
     * Sheet-closing mode. Here eventOrVisibility must be the sheet's Boolean visibility state,
     * because invoke writes false into it.
     */
    public JourneyAudioAction(EventHelper eventHelper, JourneyState journeyState, JourneyResponse journeyResponse, MutableState mutableState) {
        this.caseIndex = 1;
        this.eventHelper = eventHelper;
        this.playerOrState = journeyState;
        this.journeyResponse = journeyResponse;
        this.eventOrVisibility = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0: {
                BackgroundAudioPlayer backgroundAudioPlayer = (BackgroundAudioPlayer) this.playerOrState;
                Function1 onEvent = (Function1) this.eventOrVisibility;
                // The current playing state picks the branch, so each call flips it. If audio is
                // playing, the code logs "Audio Off", sends a preference of false and pauses.
                // Otherwise it logs "Audio On", sends true and resumes.
                if (backgroundAudioPlayer.isPlaying()) {
                    this.eventHelper.buttonClickedEvent("Audio Off", "Journey", this.journeyResponse.getJourneyName(), MapsKt.mapOf(new Pair("goal", this.journeyResponse.getJourneyName()), new Pair("subGoal", this.journeyResponse.getSubGoalTitle())));
                    onEvent.invoke(new JourneyEvent.SetAudioPreference(false));
                    backgroundAudioPlayer.pauseAudio();
                } else {
                    this.eventHelper.buttonClickedEvent("Audio On", "Journey", this.journeyResponse.getJourneyName(), MapsKt.mapOf(new Pair("goal", this.journeyResponse.getJourneyName()), new Pair("subGoal", this.journeyResponse.getSubGoalTitle())));
                    onEvent.invoke(new JourneyEvent.SetAudioPreference(true));
                    backgroundAudioPlayer.resumeAudio();
                }
                return unit;
            }
            default: {
                JourneyState journeyState = (JourneyState) this.playerOrState;
                MutableState sheetVisible = (MutableState) this.eventOrVisibility;
                Day day = journeyState.getDescDay();
                // The label is the description day's number as text. When getDescDay returns null,
                // String.valueOf receives a null Integer and the label becomes the four-letter
                // string "null".
                this.eventHelper.buttonClickedEvent("Close", "Journey Info Sheet", String.valueOf(day != null ? Integer.valueOf(day.getDay()) : null), MapsKt.mapOf(new Pair("goal", this.journeyResponse.getJourneyName()), new Pair("subGoal", this.journeyResponse.getSubGoalTitle())));
                sheetVisible.setValue(Boolean.FALSE);
                return unit;
            }
        }
    }

    /**
     * Audio-toggle mode. function1 receives the JourneyEvent.SetAudioPreference before the player
     * is paused or resumed.
     */
    public JourneyAudioAction(BackgroundAudioPlayer backgroundAudioPlayer, EventHelper eventHelper, JourneyResponse journeyResponse, Function1 function1) {
        this.caseIndex = 0;
        this.playerOrState = backgroundAudioPlayer;
        this.eventHelper = eventHelper;
        this.journeyResponse = journeyResponse;
        this.eventOrVisibility = function1;
    }
}
