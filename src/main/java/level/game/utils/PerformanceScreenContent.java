/*
 * Renders the performance destination as a composable route body that receives the animated scope,
 * the back-stack entry, the Composer and flags. It reads the InsightsParent route arguments,
 * collects the view model's state flow, starts a launched effect and passes that state, together
 * with a set of remembered callbacks, to PerformanceScreen. Streak data comes from
 * homeScreenStateAlt and the dialogue switch from homeScreenState. Each callback is cached in the
 * Composer slot table and rebuilt only when a captured input changes, so the remembered reads and
 * writes must keep the same order on every recomposition.
 */
package level.game.utils;

import android.content.Context;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavBackStackEntryKt;
import androidx.navigation.NavHostController;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Reflection;

import level.game.UiHelpers;
import level.game.event.HomeScreenState;
import level.game.feature_create_playlist.presentation.components.DispatchingThunk;
import level.game.feature_performance.events.PerformanceState;
import level.game.feature_performance.presentation.PerformanceScreenKt;
import level.game.feature_performance.presentation.PerformanceViewModel;
import level.game.feature_support.presentation.SupportNavigationAction;
import level.game.level_core.constants.Screens;
import level.game.level_core.data.EventHelper;
import level.game.level_core.domain.LeagueResponse;
import level.game.level_core.domain.User;
import level.game.ui.BooleanStateInitializer;
import level.game.ui.CallbackInvoker;

public final class PerformanceScreenContent implements Function4 {
    public final PerformanceViewModel viewModel;
    /**
     * Only its showPerformanceDialogue flag is read; the streak fields come from
     * homeScreenStateAlt.
     */
    public final HomeScreenState homeScreenState;
    /**
     * Supplies the streak dates, current and longest streak, weekly streak, user streak text,
     * frozen dates and streak rewards.
     */
    public final HomeScreenState homeScreenStateAlt;
    public final User user;
    public final NavHostController navController;
    public final EventHelper eventHelper;
    public final float padding;
    public final Function0 onDismiss;
    public final Function1 onSelect;

    public PerformanceScreenContent(PerformanceViewModel performanceViewModel, HomeScreenState homeScreenState, HomeScreenState homeScreenStateAlt, User user, NavHostController navHostController, EventHelper eventHelper, float padding, Function0 onDismiss, Function1 onSelect) {
        this.viewModel = performanceViewModel;
        this.homeScreenState = homeScreenState;
        this.homeScreenStateAlt = homeScreenStateAlt;
        this.user = user;
        this.navController = navHostController;
        this.eventHelper = eventHelper;
        this.padding = padding;
        this.onDismiss = onDismiss;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope composable = (AnimatedContentScope) obj;
        NavBackStackEntry entry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        UiHelpers.checkTransitionArgs((Integer) obj4, composable, "$this$composable", entry, "entry");
        final Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
        // Decodes the typed route object from the back-stack entry; its fromHome flag is forwarded
        // to PerformanceScreen.
        final Screens.InsightsParent args = (Screens.InsightsParent) NavBackStackEntryKt.toRoute(entry, Reflection.getOrCreateKotlinClass(Screens.InsightsParent.class));
        final PerformanceViewModel viewModel = this.viewModel;
        // collectAsState turns the flow into Compose State, so each getValue below reads the
        // latest PerformanceState and a new emission triggers recomposition.
        final State stateFlow = SnapshotStateKt.collectAsState(viewModel.getStateFlow(), null, composer, 0, 1);
        Object[] inputs = new Object[0];
        Object saveSaver = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // rememberedValue returns the Composer's empty sentinel only on first composition, so the
        // initializer is created and stored once and reused afterwards; each callback below
        // follows the same check-and-store pattern.
        if (saveSaver == empty) {
            saveSaver = new BooleanStateInitializer(21);
            composer.updateRememberedValue(saveSaver);
        }
        // With no inputs, rememberSaveable keeps this boolean across configuration changes; its
        // first value is produced by the stored initializer.
        final MutableState<Boolean> saveParent = (MutableState) RememberSaveableKt.rememberSaveable(inputs, (Function0) saveSaver, composer, 48);
        Boolean bool = (Boolean) saveParent.getValue();
        // The unboxed value is discarded; the boxed bool is what keys the LaunchedEffect below.
        bool.booleanValue();
        boolean changedSaved = composer.changed(saveParent);
        boolean changedArgs = composer.changedInstance(args);
        boolean changedState = composer.changed(stateFlow);
        Object launchEffect = composer.rememberedValue();
        // The effect block is rebuilt on first composition or when the saved state, route
        // arguments, collected state or view model instance changes.
        if ((changedSaved | changedArgs | changedState | composer.changedInstance(viewModel)) || launchEffect == empty) {
            launchEffect = new LevelNavGraphKt$LevelNavGraph$9$2$1$17$1$1(args, viewModel, saveParent, stateFlow, null);
            composer.updateRememberedValue(launchEffect);
        }
        // Keyed only on the saved boolean, so the coroutine restarts when that value changes, not
        // when the block object alone is replaced.
        EffectsKt.LaunchedEffect(bool, (Function2) launchEffect, composer, 0);
        final boolean showPerformanceDialogue = this.homeScreenState.showPerformanceDialogue;
        boolean changedDialogue = composer.changed(showPerformanceDialogue);
        Object dialogueState = composer.rememberedValue();
        if (changedDialogue || dialogueState == empty) {
            // The visibility state is recreated whenever showPerformanceDialogue changes and
            // starts as its negation: a true flag gives a state of false.
            dialogueState = SnapshotStateKt.mutableStateOf(!showPerformanceDialogue, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(dialogueState);
        }
        final MutableState<Boolean> isDialogueVisible = (MutableState) dialogueState;
        boolean isDialogueVisible2 = false;
        // All three conditions must hold: the home flag is true, the local state is false and the
        // collected status equals 1. Example: flag true, a fresh state of false and status 1 give
        // true; once the state becomes true the result is false.
        if (showPerformanceDialogue && !((Boolean) isDialogueVisible.getValue()).booleanValue() && ((PerformanceState) stateFlow.getValue()).status == 1) {
            isDialogueVisible2 = true;
        }
        HomeScreenState homeState = this.homeScreenStateAlt;
        List list = homeState.streakDates;
        int currentStreak = homeState.currentStreak;
        int longestStreak = homeState.longestStreak;
        List list2 = homeState.weeklyStreak;
        LeagueResponse leagueResponse = ((PerformanceState) stateFlow.getValue()).leagueResponse;
        boolean isLeagueLoading = ((PerformanceState) stateFlow.getValue()).isLeagueLoading;
        int rank = ((PerformanceState) stateFlow.getValue()).rank;
        int points = ((PerformanceState) stateFlow.getValue()).points;
        String uuid = this.user.getUuid();
        // A null uuid becomes the empty string, so PerformanceScreen always receives a non-null
        // String.
        if (uuid == null) {
            uuid = "";
        }
        String userStreak = homeState.userStreak;
        String infoText = ((PerformanceState) stateFlow.getValue()).infoText;
        boolean fromHome = args.fromHome;
        List freezedDates = homeState.freezedDates;
        List streakRewards = homeState.streakRewards;
        final NavHostController navController = this.navController;
        boolean changedNav = composer.changedInstance(navController);
        Object supportValue = composer.rememberedValue();
        if (changedNav || supportValue == empty) {
            supportValue = new SupportNavigationAction(navController, 18);
            composer.updateRememberedValue(supportValue);
        }
        Function0 supportAction = (Function0) supportValue;
        EventHelper eventHelper = this.eventHelper;
        boolean changed2 = composer.changedInstance(eventHelper);
        boolean changedNav2 = composer.changedInstance(navController);
        Object eventValue = composer.rememberedValue();
        // Three NavGraphHandler callbacks are built from the same helper and controller with codes
        // 4, 5 and 6; each one is cached in its own slot even though they share inputs.
        if (changed2 || changedNav2 || eventValue == empty) {
            eventValue = new NavGraphHandler(eventHelper, navController, 4);
            composer.updateRememberedValue(eventValue);
        }
        Function1 eventAction = (Function1) eventValue;
        Function0 onDismiss = this.onDismiss;
        boolean changedDismiss = composer.changed(onDismiss);
        Object dismissValue = composer.rememberedValue();
        if (changedDismiss || dismissValue == empty) {
            dismissValue = new CallbackInvoker(4, onDismiss);
            composer.updateRememberedValue(dismissValue);
        }
        Function0 dismissAction = (Function0) dismissValue;
        boolean changed3 = composer.changedInstance(eventHelper);
        boolean changed4 = composer.changedInstance(navController);
        Object eventValue2 = composer.rememberedValue();
        if (changed3 || changed4 || eventValue2 == empty) {
            eventValue2 = new NavGraphHandler(eventHelper, navController, 5);
            composer.updateRememberedValue(eventValue2);
        }
        Function1 eventAction2 = (Function1) eventValue2;
        // The non-short-circuit | makes all three changedInstance calls run; each call reads a
        // Composer slot, so skipping one would shift every later slot read.
        boolean changed5 = composer.changedInstance(viewModel) | composer.changedInstance(eventHelper) | composer.changedInstance(context);
        Object communityValue = composer.rememberedValue();
        if (changed5 || communityValue == empty) {
            communityValue = new CommunityContentLambda(viewModel, 4, eventHelper, context);
            composer.updateRememberedValue(communityValue);
        }
        Function2 communityAction = (Function2) communityValue;
        boolean changedViewModel = composer.changedInstance(viewModel);
        Object viewModelValue = composer.rememberedValue();
        if (changedViewModel || viewModelValue == empty) {
            viewModelValue = new kotlinx.serialization.internal.c(viewModel, 26);
            composer.updateRememberedValue(viewModelValue);
        }
        Function1 viewModelCallback = (Function1) viewModelValue;
        boolean changedViewModel2 = composer.changedInstance(viewModel);
        Object thunkValue = composer.rememberedValue();
        if (changedViewModel2 || thunkValue == empty) {
            thunkValue = new DispatchingThunk(viewModel, 18);
            composer.updateRememberedValue(thunkValue);
        }
        Function0 thunkAction = (Function0) thunkValue;
        boolean changed6 = composer.changed(isDialogueVisible);
        Function1 onSelect = this.onSelect;
        // The dialogue callback captures both onSelect and the visibility state, so it is rebuilt
        // when either one changes.
        changed6 = changed6 | composer.changed(onSelect);
        Object dialogueValue = composer.rememberedValue();
        if (changed6 || dialogueValue == empty) {
            dialogueValue = new NavigationCallback(6, onSelect, isDialogueVisible);
            composer.updateRememberedValue(dialogueValue);
        }
        Function0 dialogueAction = (Function0) dialogueValue;
        boolean changed7 = composer.changedInstance(eventHelper);
        boolean changed8 = composer.changedInstance(navController);
        Object eventValue3 = composer.rememberedValue();
        if (changed7 || changed8 || eventValue3 == empty) {
            eventValue3 = new NavGraphHandler(eventHelper, navController, 6);
            composer.updateRememberedValue(eventValue3);
        }
        Function1 eventAction3 = (Function1) eventValue3;
        // Shifts the $stable values of EventHelper and LeagueResponse left by 6 and 9 bits and ORs
        // them into the second flags argument of PerformanceScreen.
        int flags = EventHelper.$stable << 6 | LeagueResponse.$stable << 9;
        PerformanceScreenKt.PerformanceScreen(uuid, supportAction, eventAction, viewModel, this.padding, list2, list, currentStreak, longestStreak, freezedDates, dismissAction, eventAction2, eventHelper, leagueResponse, isLeagueLoading, rank, points, communityAction, viewModelCallback, userStreak, thunkAction, isDialogueVisible2, dialogueAction, infoText, fromHome, streakRewards, eventAction3, composer, 4096, flags);
        return Unit.INSTANCE;
    }
}
