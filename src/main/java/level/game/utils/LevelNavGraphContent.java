/*
 * Re-runs the LevelNavGraph composable with a fixed set of arguments. The constructor captures
 * every screen view model, callback, state object and layout value, plus two change-flag words.
 * invoke hands all of them back to LevelNavGraphKt.LevelNavGraph along with the composer it is
 * given. Because every field is final and set once, each invocation repeats exactly the call that
 * was captured. The object fits the two-argument function shape (composer, changed int) that
 * Compose uses to restart a composable scope.
 */
package level.game.utils;

import android.content.Intent;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.event.HomeScreenState;
import level.game.feature_body.presentation.BodySectionViewModel;
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel;
import level.game.feature_performance.presentation.PerformanceViewModel;
import level.game.feature_personal_coach.ui.PersonalCoachViewModel;
import level.game.feature_sleep.presentation.SleepViewModel;
import level.game.feature_today.presentation.viewmodels.TodayViewModel;
import level.game.level_core.data.EventHelper;
import level.game.level_core.domain.User;
import level.game.level_core.yearly_wrap.YearlyWrapViewModel;

/**
 * Holds no state beyond its captured arguments, so one instance can be invoked any number of
 * times. Each call recomposes the graph with the same references, so any fresher value has to come
 * from a newly built instance.
 */
public final class LevelNavGraphContent implements Function2 {

    public final YearlyWrapViewModel yearlyWrapViewModel;

    public final InAppUpdateHelper inAppUpdateHelper;

    public final boolean isPremium;

    public final float scale;

    public final EventHelper eventHelper;

    public final NavHostController navController;

    public final Function0 onBack;

    public final User user;

    public final Intent intent;

    public final Function1 onSelect;

    /**
     * The current home screen state is passed to the graph here. previousHomeState below is a
     * separate captured value, and both are forwarded unchanged in their own argument positions.
     */
    public final HomeScreenState homeState;

    public final Function0 onRefresh;

    public final MeditationViewModel meditationViewModel;

    public final SleepViewModel sleepViewModel;

    public final BodySectionViewModel bodyViewModel;

    public final PerformanceViewModel performanceViewModel;

    public final TodayViewModel todayViewModel;

    public final PersonalCoachViewModel personalCoachViewModel;

    public final float topPadding;

    public final boolean showBanner;

    public final Function0 onWrapStart;

    public final Function0 onWrapShare;

    public final Function0 onWrapClose;

    public final Function0 onWrapReplay;

    public final Function0 onWrapDismiss;

    public final Function1 onItemSelected;

    public final Function0 onNavigateBack;

    /**
     * This is captured as a plain int, so later tab switches are not seen by this instance. Only
     * onTabChange reports changes outward.
     */
    public final int selectedTab;

    public final Function1 onTabChange;

    public final Function1 onCardClick;

    public final HomeScreenState previousHomeState;

    public final Function0 onPlayClick;

    public final Function0 onPauseClick;

    public final Function1 onSearchQuery;

    public final Function0 onSearchClose;

    public final Function1 onFilterChange;

    public final int itemCount;

    public final Function0 onRetry;

    /**
     * Change-tracking bits for the first group of LevelNavGraph parameters. They are recorded at
     * construction and reused on each invoke instead of the caller's value.
     */
    public final int changedFlags;

    /**
     * Change-tracking bits for the parameters that do not fit in the first word. They go through
     * updateChangedFlags without the extra low bit that the first word gets.
     */
    public final int changedFlags2;

    /**
     * Arguments must arrive in the same order as the fields. The constructor only stores them and
     * does no checks, so a null here reaches LevelNavGraph unchanged.
     */
    public LevelNavGraphContent(YearlyWrapViewModel yearlyWrapViewModel, InAppUpdateHelper inAppUpdateHelper, boolean isPremium, float scale, EventHelper eventHelper, NavHostController navHostController, Function0 onBack, User user, Intent intent, Function1 onSelect, HomeScreenState homeState, Function0 onRefresh, MeditationViewModel meditationViewModel, SleepViewModel sleepViewModel, BodySectionViewModel bodySectionViewModel, PerformanceViewModel performanceViewModel, TodayViewModel todayViewModel, PersonalCoachViewModel personalCoachViewModel, float topPadding, boolean showBanner, Function0 onWrapStart, Function0 onWrapShare, Function0 onWrapClose, Function0 onWrapReplay, Function0 onWrapDismiss, Function1 onItemSelected, Function0 onNavigateBack, int selectedTab, Function1 onTabChange, Function1 onCardClick, HomeScreenState previousHomeState, Function0 onPlayClick, Function0 onPauseClick, Function1 onSearchQuery, Function0 onSearchClose, Function1 onFilterChange, int itemCount, Function0 onRetry, int changedFlags, int changedFlags2) {
        this.yearlyWrapViewModel = yearlyWrapViewModel;
        this.inAppUpdateHelper = inAppUpdateHelper;
        this.isPremium = isPremium;
        this.scale = scale;
        this.eventHelper = eventHelper;
        this.navController = navHostController;
        this.onBack = onBack;
        this.user = user;
        this.intent = intent;
        this.onSelect = onSelect;
        this.homeState = homeState;
        this.onRefresh = onRefresh;
        this.meditationViewModel = meditationViewModel;
        this.sleepViewModel = sleepViewModel;
        this.bodyViewModel = bodySectionViewModel;
        this.performanceViewModel = performanceViewModel;
        this.todayViewModel = todayViewModel;
        this.personalCoachViewModel = personalCoachViewModel;
        this.topPadding = topPadding;
        this.showBanner = showBanner;
        this.onWrapStart = onWrapStart;
        this.onWrapShare = onWrapShare;
        this.onWrapClose = onWrapClose;
        this.onWrapReplay = onWrapReplay;
        this.onWrapDismiss = onWrapDismiss;
        this.onItemSelected = onItemSelected;
        this.onNavigateBack = onNavigateBack;
        this.selectedTab = selectedTab;
        this.onTabChange = onTabChange;
        this.onCardClick = onCardClick;
        this.previousHomeState = previousHomeState;
        this.onPlayClick = onPlayClick;
        this.onPauseClick = onPauseClick;
        this.onSearchQuery = onSearchQuery;
        this.onSearchClose = onSearchClose;
        this.onFilterChange = onFilterChange;
        this.itemCount = itemCount;
        this.onRetry = onRetry;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Only the first word gets its lowest bit set before conversion. For example, a stored
        // value of 0 becomes 1 before updateChangedFlags sees it, while a changedFlags2 of 0 goes
        // in as 0.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2);
        // The argument order mirrors the LevelNavGraph signature exactly, with the composer and
        // the two flag words last. Swapping any two callbacks of the same type here would still
        // compile but wire the wrong handler.
        LevelNavGraphKt.LevelNavGraph(this.yearlyWrapViewModel, this.inAppUpdateHelper, this.isPremium, this.scale, this.eventHelper, this.navController, this.onBack, this.user, this.intent, this.onSelect, this.homeState, this.onRefresh, this.meditationViewModel, this.sleepViewModel, this.bodyViewModel, this.performanceViewModel, this.todayViewModel, this.personalCoachViewModel, this.topPadding, this.showBanner, this.onWrapStart, this.onWrapShare, this.onWrapClose, this.onWrapReplay, this.onWrapDismiss, this.onItemSelected, this.onNavigateBack, this.selectedTab, this.onTabChange, this.onCardClick, this.previousHomeState, this.onPlayClick, this.onPauseClick, this.onSearchQuery, this.onSearchClose, this.onFilterChange, this.itemCount, this.onRetry, composer, flags, flags2);
        // Always returns Unit, since a restart function produces no value.
        return Unit.INSTANCE;
    }
}
