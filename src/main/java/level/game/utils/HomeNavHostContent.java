/*
 * Composes the home screen's navigation host from thirty-seven captured values: view models,
 * screen states, callbacks, paddings, counters and flags. On each invoke it first lets Compose
 * skip the body when the flags allow, then remembers a semantics block once. It compares every
 * captured value against the slot table to decide whether the remembered AppNavGraph builder must
 * be rebuilt. NavHost starts at the splash screen and receives the modifier and the builder, so a
 * change to any captured value yields a fresh builder, while unchanged inputs reuse the previous
 * one.
 */
package level.game.utils;

import android.content.Intent;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.navigation.NavHostController;
import androidx.navigation.compose.NavHostKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import level.game.event.HomeScreenState;
import level.game.feature_body.presentation.BodySectionViewModel;
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel;
import level.game.feature_performance.presentation.PerformanceViewModel;
import level.game.feature_personal_coach.ui.PersonalCoachViewModel;
import level.game.feature_sleep.presentation.SleepViewModel;
import level.game.feature_today.presentation.viewmodels.TodayViewModel;
import level.game.level_core.constants.Screens;
import level.game.level_core.data.EventHelper;
import level.game.level_core.domain.User;
import level.game.level_core.yearly_wrap.YearlyWrapViewModel;

public final class HomeNavHostContent implements Function2 {
    public final NavHostController navController;
    public final EventHelper eventHelper;
    public final CoroutineScope scope;
    /**
     * Compared with changedInstance, so a new Intent object counts as a change even if its
     * contents are equal.
     */
    public final Intent intent;
    public final HomeScreenState homeState;
    public final Function0 onFirstAction;
    public final Function0 onSecondAction;
    public final Function1 onThirdAction;
    /**
     * Shares a type with homeState; AppNavGraph receives homeStateAlt before homeState, so
     * swapping them in either constructor call passes the wrong state without any compile error.
     */
    public final HomeScreenState homeStateAlt;
    public final Function1 onFourthAction;
    public final Function0 onFifthAction;
    public final MeditationViewModel meditationViewModel;
    /**
     * Compared through the float overload of changed, so the value decides: 16f followed by 16f is
     * no change.
     */
    public final float topPadding;
    public final SleepViewModel sleepViewModel;
    public final BodySectionViewModel bodyViewModel;
    public final float bottomPadding;
    public final PerformanceViewModel performanceViewModel;
    public final User user;
    public final Function0 onSixthAction;
    public final Function0 onSeventhAction;
    public final YearlyWrapViewModel yearlyWrapViewModel;
    public final TodayViewModel todayViewModel;
    public final Function1 onEighthAction;
    /**
     * sessionCount and versionCode are ints compared by value; any different count or code
     * rebuilds the graph builder.
     */
    public final int sessionCount;
    public final Function0 onNinthAction;
    public final Function0 onTenthAction;
    public final InAppUpdateHelper inAppUpdateHelper;
    public final int versionCode;
    public final boolean flagOne;
    public final Function0 onEleventhAction;
    public final boolean flagTwo;
    public final Function0 onTwelfthAction;
    public final Function1 onThirteenthAction;
    public final Function0 onFourteenthAction;
    public final PersonalCoachViewModel personalCoachViewModel;
    public final Function0 onFifteenthAction;
    public final Function1 onSixteenthAction;

    /**
     * Parameters are mostly grouped by type (floats, ints, Intent, controller, Function0s,
     * Function1s, scope, states, view models) rather than in field order, so callers must match
     * them by position with care.
     */
    public HomeNavHostContent(float topPadding, float bottomPadding, int sessionCount, int versionCode, Intent intent, NavHostController navController, Function0 onFirstAction, Function0 onSecondAction, Function0 onFifthAction, Function0 onSixthAction, Function0 onSeventhAction, Function0 onNinthAction, Function0 onTenthAction, Function0 onEleventhAction, Function0 onTwelfthAction, Function0 onFourteenthAction, Function0 onFifteenthAction, Function1 onThirdAction, Function1 onFourthAction, Function1 onEighthAction, Function1 onThirteenthAction, Function1 onSixteenthAction, CoroutineScope scope, HomeScreenState homeState, HomeScreenState homeStateAlt, BodySectionViewModel bodyViewModel, MeditationViewModel meditationViewModel, PerformanceViewModel performanceViewModel, PersonalCoachViewModel personalCoachViewModel, SleepViewModel sleepViewModel, TodayViewModel todayViewModel, EventHelper eventHelper, User user, YearlyWrapViewModel yearlyWrapViewModel, InAppUpdateHelper inAppUpdateHelper, boolean flagOne, boolean flagTwo) {
        this.navController = navController;
        this.eventHelper = eventHelper;
        this.scope = scope;
        this.intent = intent;
        this.homeState = homeState;
        this.onFirstAction = onFirstAction;
        this.onSecondAction = onSecondAction;
        this.onThirdAction = onThirdAction;
        this.homeStateAlt = homeStateAlt;
        this.onFourthAction = onFourthAction;
        this.onFifthAction = onFifthAction;
        this.meditationViewModel = meditationViewModel;
        this.topPadding = topPadding;
        this.sleepViewModel = sleepViewModel;
        this.bodyViewModel = bodyViewModel;
        this.bottomPadding = bottomPadding;
        this.performanceViewModel = performanceViewModel;
        this.user = user;
        this.onSixthAction = onSixthAction;
        this.onSeventhAction = onSeventhAction;
        this.yearlyWrapViewModel = yearlyWrapViewModel;
        this.todayViewModel = todayViewModel;
        this.onEighthAction = onEighthAction;
        this.sessionCount = sessionCount;
        this.onNinthAction = onNinthAction;
        this.onTenthAction = onTenthAction;
        this.inAppUpdateHelper = inAppUpdateHelper;
        this.versionCode = versionCode;
        this.flagOne = flagOne;
        this.onEleventhAction = onEleventhAction;
        this.flagTwo = flagTwo;
        this.onTwelfthAction = onTwelfthAction;
        this.onThirteenthAction = onThirteenthAction;
        this.onFourteenthAction = onFourteenthAction;
        this.personalCoachViewModel = personalCoachViewModel;
        this.onFifteenthAction = onFifteenthAction;
        this.onSixteenthAction = onSixteenthAction;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Unboxes the Compose change flags; only their low bits are used, in the skip decision
        // below.
        int intValue = (Integer) p2;
        // The first argument is false only when the low two bits equal 2: flags 2 or 6 give false,
        // while 0, 1 and 3 give true. intValue & 1 is passed as the second argument, and when
        // shouldExecute returns false the group is skipped and the previous output is kept.
        if (!composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // First remembered slot of this group; remembered slots are matched by position, so the
        // order of the rememberedValue reads must stay fixed.
        Object semanticsBlock = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // The slot holds the empty marker until something is stored, so the handler is created
        // once and the same instance is reused on later recompositions.
        if (semanticsBlock == empty) {
            semanticsBlock = new ClearSemanticsHandler(22);
            composer.updateRememberedValue(semanticsBlock);
        }
        Function1 function1 = (Function1) semanticsBlock;
        // Builds the modifier from the remembered block, so each recomposition uses the same block
        // instance.
        Modifier modifier = SemanticsModifierKt.semantics(Modifier.Companion, false, function1);
        Screens.SplashScreen screen = Screens.SplashScreen.INSTANCE;
        NavHostController navHostController = this.navController;
        // Non-short-circuit | is used throughout so every changed and changedInstance call runs on
        // each pass. Each call stores its argument in the slot table, and skipping one would shift
        // the slots read by the rest.
        boolean changedNavController = composer.changedInstance(navHostController);
        EventHelper eventHelper = this.eventHelper;
        boolean changedEventHelper = changedNavController | composer.changedInstance(eventHelper);
        CoroutineScope contextScope = this.scope;
        boolean changedScope = changedEventHelper | composer.changedInstance(contextScope);
        // Despite its name, changedIntent collects the result of every comparison; after the last
        // |= it is true if any captured value changed.
        boolean changedIntent = changedScope | composer.changedInstance(this.intent);
        HomeScreenState homeState = this.homeState;
        changedIntent |= composer.changedInstance(homeState);
        Function0 onFirstAction = this.onFirstAction;
        // Callbacks use changed rather than changedInstance. For lambdas without a custom equals
        // both compare identity, so a lambda recreated by the caller counts as a change.
        changedIntent |= composer.changed(onFirstAction);
        Function0 onSecondAction = this.onSecondAction;
        changedIntent |= composer.changed(onSecondAction);
        Function1 onThirdAction = this.onThirdAction;
        changedIntent |= composer.changed(onThirdAction);
        HomeScreenState homeStateAlt = this.homeStateAlt;
        changedIntent |= composer.changedInstance(homeStateAlt);
        Function1 onFourthAction = this.onFourthAction;
        changedIntent |= composer.changed(onFourthAction);
        Function0 onFifthAction = this.onFifthAction;
        changedIntent |= composer.changed(onFifthAction);
        MeditationViewModel meditationViewModel = this.meditationViewModel;
        changedIntent |= composer.changedInstance(meditationViewModel);
        float topPadding = this.topPadding;
        // Floats, ints and booleans go through the primitive overloads of changed, which compare
        // by value: topPadding 8f then 8f is no change, while 8f then 12f is.
        changedIntent |= composer.changed(topPadding);
        SleepViewModel sleepViewModel = this.sleepViewModel;
        changedIntent |= composer.changedInstance(sleepViewModel);
        BodySectionViewModel bodyViewModel = this.bodyViewModel;
        changedIntent |= composer.changedInstance(bodyViewModel);
        float bottomPadding = this.bottomPadding;
        changedIntent |= composer.changed(bottomPadding);
        PerformanceViewModel performanceViewModel = this.performanceViewModel;
        changedIntent |= composer.changedInstance(performanceViewModel);
        User user = this.user;
        changedIntent |= composer.changedInstance(user);
        Function0 onSixthAction = this.onSixthAction;
        changedIntent |= composer.changed(onSixthAction);
        Function0 onSeventhAction = this.onSeventhAction;
        changedIntent |= composer.changed(onSeventhAction);
        YearlyWrapViewModel yearlyWrapViewModel = this.yearlyWrapViewModel;
        changedIntent |= composer.changedInstance(yearlyWrapViewModel);
        TodayViewModel todayViewModel = this.todayViewModel;
        changedIntent |= composer.changedInstance(todayViewModel);
        Function1 onEighthAction = this.onEighthAction;
        changedIntent |= composer.changed(onEighthAction);
        int sessionCount = this.sessionCount;
        changedIntent |= composer.changed(sessionCount);
        Function0 onNinthAction = this.onNinthAction;
        changedIntent |= composer.changed(onNinthAction);
        Function0 onTenthAction = this.onTenthAction;
        changedIntent |= composer.changed(onTenthAction);
        InAppUpdateHelper inAppUpdateHelper = this.inAppUpdateHelper;
        changedIntent |= composer.changedInstance(inAppUpdateHelper);
        int versionCode = this.versionCode;
        changedIntent |= composer.changed(versionCode);
        boolean flagOne = this.flagOne;
        changedIntent |= composer.changed(flagOne);
        Function0 onEleventhAction = this.onEleventhAction;
        changedIntent |= composer.changed(onEleventhAction);
        boolean flagTwo = this.flagTwo;
        changedIntent |= composer.changed(flagTwo);
        Function0 onTwelfthAction = this.onTwelfthAction;
        changedIntent |= composer.changed(onTwelfthAction);
        Function1 onThirteenthAction = this.onThirteenthAction;
        changedIntent |= composer.changed(onThirteenthAction);
        Function0 onFourteenthAction = this.onFourteenthAction;
        changedIntent |= composer.changed(onFourteenthAction);
        PersonalCoachViewModel personalCoachViewModel = this.personalCoachViewModel;
        changedIntent |= composer.changedInstance(personalCoachViewModel);
        Function0 onFifteenthAction = this.onFifteenthAction;
        changedIntent |= composer.changed(onFifteenthAction);
        Function1 onSixteenthAction = this.onSixteenthAction;
        changedIntent |= composer.changed(onSixteenthAction);
        // Second remembered slot, read after all the comparisons; it holds the builder from an
        // earlier pass or the empty marker.
        Object navGraph = composer.rememberedValue();
        // Rebuild the graph builder only when an input changed or nothing is remembered yet.
        if (changedIntent || navGraph == empty) {
            // Arguments are positional and differ from this class's field order: versionCode
            // precedes sessionCount, onFifthAction precedes onFirstAction, onFourthAction precedes
            // onThirdAction, and homeStateAlt precedes homeState.
            navGraph = new AppNavGraph(topPadding, bottomPadding, versionCode, sessionCount, this.intent, navHostController, onFifthAction, onFirstAction, onSecondAction, onSixthAction, onSeventhAction, onNinthAction, onTenthAction, onEleventhAction, onTwelfthAction, onFourteenthAction, onFifteenthAction, onFourthAction, onThirdAction, onSixteenthAction, onEighthAction, onThirteenthAction, contextScope, homeStateAlt, homeState, bodyViewModel, meditationViewModel, performanceViewModel, personalCoachViewModel, sleepViewModel, todayViewModel, eventHelper, user, yearlyWrapViewModel, inAppUpdateHelper, flagOne, flagTwo);
            // Storing the new builder lets the next pass with unchanged inputs reuse it instead of
            // constructing another.
            composer.updateRememberedValue(navGraph);
        }
        // The builder was read from the slot as Object and is cast to Function1 here, so anything
        // else stored in that slot would fail with ClassCastException.
        NavHostKt.NavHost(navHostController, screen, modifier, null, null, null, null, null, null, null, null, (Function1) navGraph, composer, Screens.SplashScreen.$stable << 3, 0, 2040);
        return Unit.INSTANCE;
    }
}
