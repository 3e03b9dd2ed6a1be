/*
 * Runs the sign-out sequence. One invoke logs the user out through the home view model, then
 * clears or resets the yearly wrap, performance, home, today, body and meditation screen states,
 * and returns Unit. Nothing guards repeat calls, so a second invoke runs the whole sequence again,
 * logout included.
 */
package level.game;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.feature_body.presentation.BodySectionEvents;
import level.game.feature_body.presentation.BodySectionViewModel;
import level.game.feature_mind.presentation.states.MeditationScreenEvents;
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel;
import level.game.feature_performance.events.PerformanceEvents;
import level.game.feature_performance.presentation.PerformanceViewModel;
import level.game.feature_today.presentation.viewmodels.TodayViewModel;
import level.game.level_core.yearly_wrap.YearlyWrapViewModel;

public final class ResetScreenStatesAction implements Function0 {
    public final MainActivity activity;
    public final PerformanceViewModel performanceViewModel;
    public final TodayViewModel todayViewModel;
    public final BodySectionViewModel bodySectionViewModel;
    public final MeditationViewModel meditationViewModel;
    public final YearlyWrapViewModel yearlyWrapViewModel;

    public ResetScreenStatesAction(MainActivity mainActivity, YearlyWrapViewModel yearlyWrapViewModel, PerformanceViewModel performanceViewModel, TodayViewModel todayViewModel, BodySectionViewModel bodySectionViewModel, MeditationViewModel meditationViewModel) {
        this.activity = mainActivity;
        this.yearlyWrapViewModel = yearlyWrapViewModel;
        this.performanceViewModel = performanceViewModel;
        this.todayViewModel = todayViewModel;
        this.bodySectionViewModel = bodySectionViewModel;
        this.meditationViewModel = meditationViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        MainActivity mainActivity = this.activity;
        // logout runs before resetState on the same home view model, and the other resets
        // run in between. If any call throws, none of the later resets run, so the order decides
        // what is left partly reset.
        mainActivity.getHomeViewModel().logout(this.activity);
        // The yearly wrap view model is cleared through clearData. Performance, body and
        // meditation take a ResetState event through onEvent, and today uses its own
        // resetScreenState method.
        this.yearlyWrapViewModel.clearData();
        // Each ResetState is a singleton INSTANCE, so every reset sends the same event object.
        this.performanceViewModel.onEvent(PerformanceEvents.ResetState.INSTANCE);
        // This is the same activity's home view model that logout used. Its state is reset only
        // after logout and the yearly wrap and performance steps have run.
        this.activity.getHomeViewModel().resetState();
        this.todayViewModel.resetScreenState();
        this.bodySectionViewModel.onEvent(BodySectionEvents.ResetState.INSTANCE);
        this.meditationViewModel.onEvent(MeditationScreenEvents.ResetState.INSTANCE);
        return Unit.INSTANCE;
    }
}
