/*
 * Logs a journey button click and then runs onClick, as a no-argument callback. caseIndex 0 logs
 * "Journey End", labelled with the sub-goal title. Any other index logs "Add Journey", labelled
 * with the journey name. Both attach goal and sub-goal properties taken from journeyResponse.
 */
package level.game.feature_journey.presentation;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import level.game.level_core.data.EventHelper;
import level.game.level_core.domain.JourneyResponse;

public final class JourneyEventAction implements Function0 {
    // 0: "Journey End" click, otherwise "Add Journey" click
    public final int caseIndex;

    public final EventHelper eventHelper;

    public final JourneyResponse journeyResponse;

    public final Function0 onClick;

    public JourneyEventAction(EventHelper eventHelper, JourneyResponse journeyResponse, Function0 onClick, int caseIndex) {
        this.caseIndex = caseIndex;
        this.eventHelper = eventHelper;
        this.journeyResponse = journeyResponse;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                this.eventHelper.buttonClickedEvent("Journey End", "Journey", this.journeyResponse.getSubGoalTitle(), MapsKt.mapOf(new Pair("goal", this.journeyResponse.getJourneyName()), new Pair("subGoal", this.journeyResponse.getSubGoalTitle())));
                // onClick runs only after the analytics call returns. If buttonClickedEvent throws
                // an exception, onClick does not run.
                this.onClick.invoke();
                return unit;
            default:
                this.eventHelper.buttonClickedEvent("Add Journey", "Journey", this.journeyResponse.getJourneyName(), MapsKt.mapOf(new Pair("goal", this.journeyResponse.getJourneyName()), new Pair("subGoal", this.journeyResponse.getSubGoalTitle())));
                this.onClick.invoke();
                return unit;
        }
    }
}
