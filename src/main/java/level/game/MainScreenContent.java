/*
 * Builds the main screen's composable content. invoke receives a Composer and a changed-flags int
 * and picks a list of screen names from the user's subscription type. It then wraps every captured
 * view model and state holder, plus that list, into a LevelUiContent lambda. It hands that lambda,
 * the window size class and the activity's level context to LevelUI. Apart from the activity and
 * the window size class, the fields are only carried through to LevelUiContent.
 */
package level.game;

import android.content.Context;

import androidx.compose.material3.DrawerState;
import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import level.game.feature_body.presentation.BodySectionViewModel;
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel;
import level.game.feature_performance.presentation.PerformanceViewModel;
import level.game.feature_personal_coach.ui.PersonalCoachViewModel;
import level.game.feature_sleep.presentation.SleepViewModel;
import level.game.feature_today.presentation.viewmodels.TodayViewModel;
import level.game.level_core.components.LevelContext;
import level.game.level_core.components.LevelUserType;
import level.game.level_core.constants.Screens;
import level.game.level_core.yearly_wrap.YearlyWrapViewModel;

import unnamed.LevelUIKt;

public final class MainScreenContent implements Function2 {
    public final MainActivity activity;
    public final WindowSizeClass windowSizeClass;
    public final TodayViewModel todayViewModel;
    public final MutableState firstState;
    public final DrawerState drawerState;
    public final Context context;
    public final List list;
    public final CoroutineScope scope;
    public final State secondState;
    public final YearlyWrapViewModel yearlyWrapViewModel;
    public final PerformanceViewModel performanceViewModel;
    public final MutableState thirdState;
    public final BodySectionViewModel bodySectionViewModel;
    public final MeditationViewModel meditationViewModel;
    public final MutableState fourthState;
    public final SleepViewModel sleepViewModel;
    public final PersonalCoachViewModel personalCoachViewModel;
    public final MutableState bannerVisible;
    public final MutableState sixthState;
    public final State seventhState;

    /**
     * Parameter order differs from field order. seventhState is taken as a MutableState but stored
     * as a read-only State.
     */
    public MainScreenContent(MainActivity mainActivity, WindowSizeClass windowSizeClass, TodayViewModel todayViewModel, MutableState firstState, DrawerState drawerState, Context context, List list, CoroutineScope coroutineScope, MutableState secondState, YearlyWrapViewModel yearlyWrapViewModel, PerformanceViewModel performanceViewModel, MutableState thirdState, BodySectionViewModel bodySectionViewModel, MeditationViewModel meditationViewModel, MutableState fourthState, SleepViewModel sleepViewModel, PersonalCoachViewModel personalCoachViewModel, MutableState bannerVisible, MutableState sixthState, MutableState seventhState) {
        this.activity = mainActivity;
        this.windowSizeClass = windowSizeClass;
        this.todayViewModel = todayViewModel;
        this.firstState = firstState;
        this.drawerState = drawerState;
        this.context = context;
        this.list = list;
        this.scope = coroutineScope;
        this.secondState = secondState;
        this.yearlyWrapViewModel = yearlyWrapViewModel;
        this.performanceViewModel = performanceViewModel;
        this.thirdState = thirdState;
        this.bodySectionViewModel = bodySectionViewModel;
        this.meditationViewModel = meditationViewModel;
        this.fourthState = fourthState;
        this.sleepViewModel = sleepViewModel;
        this.personalCoachViewModel = personalCoachViewModel;
        this.bannerVisible = bannerVisible;
        this.sixthState = sixthState;
        this.seventhState = seventhState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // obj2 is unboxed straight to int, so a null flags argument throws before anything is
        // drawn.
        int intValue = (Integer) obj2;
        // Passes bit 0 of the flags and whether the low two bits differ from 2. For flags 2 that
        // is 0 and false, and for flags 3 it is 1 and true. The false answer routes to composer.F
        // instead of building the UI.
        if (composer.q(intValue & 1, (intValue & 3) != 2)) {
            MainActivity mainActivity = this.activity;
            List screenNames;
            // Users without an active subscription additionally get the payments screen in the list.
            if (((SnapshotMutableStateImpl) mainActivity.getLevelContext().levelUserTypeState).getValue() != LevelUserType.PREMIUM
                    && ((SnapshotMutableStateImpl) mainActivity.getLevelContext().levelUserTypeState).getValue() != LevelUserType.FREE_TRIAL_SUBSCRIBED) {
                new Screens.MindMainScreen();
                // Reading levelUserTypeState during composition ties this call to that state, so a
                // change of user type reruns invoke and rebuilds the list. This branch's list has
                // five names, with PaymentsScreen fourth, just before HomeScreen.
                screenNames = CollectionsKt.T(new String[]{Screens.MindMainScreen.class.getSimpleName(),
                        Screens.PersonalCoachScreen.INSTANCE.getClass().getSimpleName(),
                        Screens.ProfileMainScreen.INSTANCE.getClass().getSimpleName(),
                        Screens.PaymentsScreen.class.getSimpleName(), Screens.HomeScreen.class.getSimpleName()});
            } else {
                new Screens.MindMainScreen();
                // PREMIUM and FREE_TRIAL_SUBSCRIBED users get four names: the other branch's list
                // without PaymentsScreen. Code that maps a position in this list to a screen finds
                // HomeScreen at index 3 here but at index 4 in the other branch.
                screenNames = CollectionsKt.T(new String[]{Screens.MindMainScreen.class.getSimpleName(),
                        Screens.PersonalCoachScreen.INSTANCE.getClass().getSimpleName(),
                        Screens.ProfileMainScreen.INSTANCE.getClass().getSimpleName(),
                        Screens.HomeScreen.class.getSimpleName()});
            }
            LevelContext value = mainActivity.getLevelContext();
            // LevelUiContent takes the same values in its own order, with screenNames slotted in
            // after meditationViewModel and before fourthState. Adding or moving a value means
            // matching that constructor's positions, because several arguments share the
            // MutableState type and a swap would still compile.
            ComposableLambdaImpl c = ComposableLambdaKt.c(-1125854895, composer, new LevelUiContent(mainActivity, this.todayViewModel, this.firstState, this.drawerState, this.context, this.list, this.scope, this.secondState, this.yearlyWrapViewModel, this.performanceViewModel, this.thirdState, this.bodySectionViewModel, this.meditationViewModel, screenNames, this.fourthState, this.sleepViewModel, this.personalCoachViewModel, this.bannerVisible, this.sixthState, this.seventhState));
            LevelUIKt.LevelUI(this.windowSizeClass, value, false, (Function2) c, composer, 3136);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
