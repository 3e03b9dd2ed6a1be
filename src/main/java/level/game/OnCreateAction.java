/*
 * Logout action with two variants selected by id. Each branch clears the yearly wrap data and
 * hands a MainActivity-bound block to BuildersKt.c on the captured scope. It then stops the mantra
 * player and calls LevelContext.logout with an OnboardingResetAction, true and a second function.
 */
package level.game;

import android.content.Context;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import level.game.feature_body.presentation.BodySectionViewModel;
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel;
import level.game.feature_performance.presentation.PerformanceViewModel;
import level.game.feature_today.presentation.viewmodels.TodayViewModel;
import level.game.level_core.yearly_wrap.YearlyWrapViewModel;
import level.game.serializers.ScreenAndConstantProvider;
import level.game.utils.MindPlayerNavigationKt;

public final class OnCreateAction implements Function0 {
    public final int id;
    public final YearlyWrapViewModel yearlyWrapViewModel;
    public final CoroutineScope coroutineScope;
    public final Context context;
    public final MainActivity mainActivity;
    public final PerformanceViewModel performanceViewModel;
    public final TodayViewModel todayViewModel;
    public final BodySectionViewModel bodySectionViewModel;
    public final MeditationViewModel meditationViewModel;
    public final MutableLongState mutableLongState;
    public final MutableState mutableState;

    public OnCreateAction(YearlyWrapViewModel yearlyWrapViewModel, CoroutineScope coroutineScope, Context context, MainActivity mainActivity, PerformanceViewModel performanceViewModel, TodayViewModel viewModel, BodySectionViewModel bodySectionViewModel, MeditationViewModel meditationViewModel, MutableLongState mutableLongState, MutableState mutableState, int id) {
        this.id = id;
        this.yearlyWrapViewModel = yearlyWrapViewModel;
        this.coroutineScope = coroutineScope;
        this.context = context;
        this.mainActivity = mainActivity;
        this.performanceViewModel = performanceViewModel;
        this.todayViewModel = viewModel;
        this.bodySectionViewModel = bodySectionViewModel;
        this.meditationViewModel = meditationViewModel;
        this.mutableLongState = mutableLongState;
        this.mutableState = mutableState;
    }
    @Override
    public final Object invoke() {
        // Branches differ only in the block given to BuildersKt.c, the id passed to
        // OnboardingResetAction (1 from case 0, 0 from default) and the last logout argument. Any
        // id other than 0 takes the default branch.
        switch(this.id) {
            case 0:
                // Cleared before logout is called, so this clearing does not depend on logout
                // running its callbacks.
                this.yearlyWrapViewModel.clearData();
                BuildersKt.c(this.coroutineScope, null, null, new MainActivity$onCreate$6$6$1$5$2$2$1$3$1(this.mainActivity, null), 3);
                Context context = this.context;
                // Stopped synchronously, before LevelContext.logout is reached.
                MindPlayerNavigationKt.stopMantraPlayer(context);
                // Id 1 sends the reset action to its default branch, which navigates with a_2(27).
                this.mainActivity.getLevelContext().logout(new OnboardingResetAction(this.mainActivity, this.context, this.performanceViewModel, this.todayViewModel, this.bodySectionViewModel, this.meditationViewModel, this.mutableLongState, this.mutableState, 1), true, new MainStateInitializer(8));
                return Unit.INSTANCE;
            default:
                this.yearlyWrapViewModel.clearData();
                BuildersKt.c(this.coroutineScope, null, null, new MainActivity$onCreate$6$6$1$6$3$2$1$2$17$1$2$1(this.mainActivity, null), 3);
                Context context2 = this.context;
                MindPlayerNavigationKt.stopMantraPlayer(context2);
                // Id 0 sends the reset action to its first branch, which navigates with
                // NavConfigLambda(8).
                this.mainActivity.getLevelContext().logout(new OnboardingResetAction(this.mainActivity, this.context, this.performanceViewModel, this.todayViewModel, this.bodySectionViewModel, this.meditationViewModel, this.mutableLongState, this.mutableState, 0), true, new ScreenAndConstantProvider(26));
                return Unit.INSTANCE;
        }
    }
}
