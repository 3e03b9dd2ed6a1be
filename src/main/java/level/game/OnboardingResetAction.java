/*
 * Clears in-memory user state and sends the user to onboarding. Both branches run the same steps:
 * zero the long state, clear and reset the home view model, and mark LevelContext logged out. They
 * then reset the performance, today, body and meditation screens, set the boolean state to false
 * and navigate to Screens.OnboardingParent. Only the function passed to safeNavigate differs.
 */
package level.game;

import android.content.Context;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.feature_body.presentation.BodySectionEvents;
import level.game.feature_body.presentation.BodySectionViewModel;
import level.game.feature_mind.presentation.states.MeditationScreenEvents;
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel;
import level.game.feature_performance.events.PerformanceEvents;
import level.game.feature_performance.presentation.PerformanceViewModel;
import level.game.feature_today.presentation.viewmodels.TodayViewModel;
import level.game.level_core.constants.Screens;
import level.game.level_core.extensions.ActivityNavigationKt;

public final class OnboardingResetAction implements Function0 {
    public final int id;
    public final MainActivity mainActivity;
    public final Context context;
    public final PerformanceViewModel performanceViewModel;
    public final TodayViewModel todayViewModel;
    public final BodySectionViewModel bodySectionViewModel;
    public final MeditationViewModel meditationViewModel;
    public final MutableLongState mutableLongState;
    public final MutableState mutableState;

    public OnboardingResetAction(
        MainActivity mainActivity,
        Context context,
        PerformanceViewModel performanceViewModel,
        TodayViewModel viewModel,
        BodySectionViewModel bodySectionViewModel,
        MeditationViewModel meditationViewModel,
        MutableLongState mutableLongState,
        MutableState mutableState,
        int id
    ) {
        this.id = id;
        this.mainActivity = mainActivity;
        this.context = context;
        this.performanceViewModel = performanceViewModel;
        this.todayViewModel = viewModel;
        this.bodySectionViewModel = bodySectionViewModel;
        this.meditationViewModel = meditationViewModel;
        this.mutableLongState = mutableLongState;
        this.mutableState = mutableState;
    }

    @Override
    public final Object invoke() {
        // Id 0 uses NavConfigLambda(8) and any other id uses a_2(27). OnCreateAction passes 1 from
        // its first branch and 0 from its second.
        switch(this.id) {
            case 0:
                // The long and boolean states are the only compose states touched here, and both
                // are supplied by whoever built this action.
                this.mutableLongState.setLongValue(0L);
                this.mainActivity.getHomeViewModel().clearUserData(this.context);
                this.mainActivity.getHomeViewModel().resetState();
                // setLoggedIn(false) is called only after clearUserData has returned.
                this.mainActivity.getLevelContext().setLoggedIn(false);
                // Performance, body and meditation view models are reset by sending their
                // ResetState event, while the today view model offers a direct resetScreenState
                // method.
                this.performanceViewModel.onEvent(PerformanceEvents.ResetState.INSTANCE);
                this.mutableState.setValue(false);
                this.mainActivity.getHomeViewModel().resetState();
                this.todayViewModel.resetScreenState();
                this.bodySectionViewModel.onEvent(BodySectionEvents.ResetState.INSTANCE);
                this.meditationViewModel.onEvent(MeditationScreenEvents.ResetState.INSTANCE);
                // Navigation comes last, after every view model has been reset.
                ActivityNavigationKt.safeNavigate(this.mainActivity.getNavController(), Screens.OnboardingParent.INSTANCE, new NavConfigLambda(8));
                return Unit.INSTANCE;
            default:
                // Same steps in the same order as case 0, so a change to one branch must be copied
                // to the other.
                this.mutableLongState.setLongValue(0L);
                this.mainActivity.getHomeViewModel().clearUserData(this.context);
                this.mainActivity.getHomeViewModel().resetState();
                this.mainActivity.getLevelContext().setLoggedIn(false);
                this.performanceViewModel.onEvent(PerformanceEvents.ResetState.INSTANCE);
                this.mutableState.setValue(false);
                this.mainActivity.getHomeViewModel().resetState();
                this.todayViewModel.resetScreenState();
                this.bodySectionViewModel.onEvent(BodySectionEvents.ResetState.INSTANCE);
                this.meditationViewModel.onEvent(MeditationScreenEvents.ResetState.INSTANCE);
                ActivityNavigationKt.safeNavigate(this.mainActivity.getNavController(), Screens.OnboardingParent.INSTANCE, new com.google.android.libraries.places.ktx.api.net.a_2(27));
                return Unit.INSTANCE;
        }
    }
}
