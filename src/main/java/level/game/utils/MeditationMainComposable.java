/*
 * Draws the meditation main screen for one navigation destination. It reads the route's
 * initialTag, collects the view model's main screen flow as state, starts three keyed side
 * effects, and builds the callbacks MeditationMainScreen needs before calling it. Every callback
 * is cached the same way: read the remembered slot, rebuild it when a captured instance has
 * changed or the slot is empty, and store it back. This hands the screen the same lambdas across
 * recompositions. Remembered slots are read in sequence, so the order and number of these cached
 * blocks must be the same on every composition.
 */
package level.game.utils;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavBackStackEntryKt;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KFunction;

import level.game.ParameterChecks;
import level.game.event.HomeScreenState;
import level.game.feature_mind.presentation.screens.MeditationMainScreenKt;
import level.game.feature_mind.presentation.states.MeditationMainScreenStates;
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel;
import level.game.level_core.components.LevelContext;
import level.game.level_core.components.LevelUserType;
import level.game.level_core.constants.Screens;
import level.game.level_core.data.DiscountedProductData;
import level.game.level_core.data.EventHelper;

import unnamed.LevelUIKt;

/**
 * The four arguments are the animated content scope, the back stack entry, the composer and the
 * changed flags, which is the shape of a navigation destination's content.
 */
public final class MeditationMainComposable implements Function4 {

    public final MeditationViewModel meditationViewModel;

    public final HomeScreenState homeState;

    public final EventHelper eventHelper;

    public final NavHostController navController;

    public final float contentPadding;

    public final Function1 onNavigate;

    public MeditationMainComposable(MeditationViewModel meditationViewModel, HomeScreenState homeScreenState, EventHelper eventHelper, NavHostController navHostController, float contentPadding, Function1 onNavigate) {
        this.meditationViewModel = meditationViewModel;
        this.homeState = homeScreenState;
        this.eventHelper = eventHelper;
        this.navController = navHostController;
        this.contentPadding = contentPadding;
        this.onNavigate = onNavigate;
    }

    @Override
    public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
        AnimatedContentScope animatedContentScope = (AnimatedContentScope) scopeArg;
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entryArg;
        Composer composer = (Composer) composerArg;
        ParameterChecks.checkComposableParameters((Integer) changedArg, animatedContentScope, "$this$composable", navBackStackEntry, "it");
        // toRoute decodes the entry's arguments into a Screens.MindMainScreen, so this content
        // only fits destinations of that route type. Only initialTag is kept, and it is passed
        // last to the screen.
        String initialTag = ((Screens.MindMainScreen) NavBackStackEntryKt.toRoute(navBackStackEntry, Reflection.getOrCreateKotlinClass(Screens.MindMainScreen.class))).initialTag;
        LevelContext currentLevelContext = LevelUIKt.currentLevelContext(composer);
        MeditationViewModel meditationViewModel = this.meditationViewModel;
        // collectAsState turns mainScreenFlow into state that this composition observes. Each new
        // emission causes recomposition and is read back through screenState further down.
        MutableState screenState = (MutableState) SnapshotStateKt.collectAsState(meditationViewModel.mainScreenFlow, null, composer, 0, 1);
        SnapshotStateMap favouriteStates = meditationViewModel.favouriteStates;
        Object cachedPremiumState = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        if (cachedPremiumState == empty) {
            // The initial value is computed once: true for any user type other than FREE. Later
            // changes to userType do not reset this holder, because the slot is only filled when
            // it is empty. Only code given premiumState, such as the block passed to the second
            // effect, can change it.
            cachedPremiumState = SnapshotStateKt.mutableStateOf(((SnapshotMutableStateImpl) currentLevelContext.userType).getValue() != LevelUserType.FREE, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(cachedPremiumState);
        }
        MutableState premiumState = (MutableState) cachedPremiumState;
        // The value read here becomes the effect key, so the notification effect restarts whenever
        // showNotificationSettings changes value.
        Object notificationSettings = ((SnapshotMutableStateImpl) currentLevelContext.showNotificationSettings).getValue();
        // Using | rather than || makes both changedInstance calls run. Each call reads and updates
        // its own comparison slot, so short-circuiting would skip one and misalign every later
        // slot.
        boolean invalid = composer.changedInstance(currentLevelContext) | composer.changedInstance(meditationViewModel);
        Object notificationEffect = composer.rememberedValue();
        // The block is rebuilt when either captured instance changes, but LaunchedEffect only
        // restarts when its key changes. A rebuilt block under an unchanged key is not run.
        if (invalid || notificationEffect == empty) {
            notificationEffect = new LevelNavGraphKt$LevelNavGraph$9$2$1$6$1$1(currentLevelContext, meditationViewModel, null);
            composer.updateRememberedValue(notificationEffect);
        }
        EffectsKt.LaunchedEffect(notificationSettings, (Function2) notificationEffect, composer, 0);
        // Reading premiumState here subscribes this composition to it. Any change to the holder
        // recomposes and restarts the second effect with the new key.
        boolean isPremium = ((Boolean) premiumState.getValue()).booleanValue();
        // changed compares screenState by equality, unlike the identity checks done by
        // changedInstance.
        boolean invalid2 = composer.changed(screenState) | composer.changedInstance(meditationViewModel);
        Object premiumEffect = composer.rememberedValue();
        if (invalid2 || premiumEffect == empty) {
            premiumEffect = new LevelNavGraphKt$LevelNavGraph$9$2$1$6$2$1(meditationViewModel, premiumState, screenState, null);
            composer.updateRememberedValue(premiumEffect);
        }
        EffectsKt.LaunchedEffect(Boolean.valueOf(isPremium), (Function2) premiumEffect, composer, 0);
        HomeScreenState homeScreenState = this.homeState;
        // The intro flag keys the third effect, so that effect restarts when the flag changes. The
        // same field is read again below for the screen's first argument.
        Boolean showIntroKey = homeScreenState.showMindV2Intro;
        EventHelper eventHelper = this.eventHelper;
        boolean invalid3 = composer.changedInstance(homeScreenState) | composer.changedInstance(eventHelper);
        Object introEffect = composer.rememberedValue();
        if (invalid3 || introEffect == empty) {
            introEffect = new LevelNavGraphKt$LevelNavGraph$9$2$1$6$3$1(null, homeScreenState, eventHelper);
            composer.updateRememberedValue(introEffect);
        }
        EffectsKt.LaunchedEffect(showIntroKey, (Function2) introEffect, composer, 0);
        SnapshotStateMap sectionVisibility = meditationViewModel.sectionVisibility;
        boolean showIntro = homeScreenState.showMindV2Intro;
        boolean invalid4 = composer.changedInstance(meditationViewModel);
        Object cachedOnEvent = composer.rememberedValue();
        if (invalid4 || cachedOnEvent == empty) {
            // This is a bound reference to meditationViewModel.onEvent. Caching it keyed on the
            // view model keeps the same function object across recompositions, so the screen sees
            // an unchanged callback until the view model instance changes.
            LevelNavGraphKt$LevelNavGraph$9$2$1$6$4$1 onEventReference = new LevelNavGraphKt$LevelNavGraph$9$2$1$6$4$1(1, meditationViewModel, MeditationViewModel.class, "onEvent", "onEvent(Llevel/game/feature_mind/presentation/states/MeditationScreenEvents;)V", 0);
            composer.updateRememberedValue(onEventReference);
            cachedOnEvent = onEventReference;
        }
        KFunction onEvent = (KFunction) cachedOnEvent;
        // Both the full state and its discountedProductData are read from the same collected
        // holder in one pass, so they belong to the same emission.
        MeditationMainScreenStates value = (MeditationMainScreenStates) screenState.getValue();
        SnapshotStateMap sectionVisibility2 = meditationViewModel.sectionVisibility;
        DiscountedProductData discountedProductData = ((MeditationMainScreenStates) screenState.getValue()).discountedProductData;
        NavHostController navHostController = this.navController;
        boolean invalid5 = composer.changedInstance(eventHelper) | composer.changedInstance(navHostController) | composer.changedInstance(currentLevelContext);
        Object cachedContextNavigation = composer.rememberedValue();
        if (invalid5 || cachedContextNavigation == empty) {
            cachedContextNavigation = new ContextNavigationHandler(eventHelper, navHostController, currentLevelContext, 2);
            composer.updateRememberedValue(cachedContextNavigation);
        }
        Function3 contextNavigation = (Function3) cachedContextNavigation;
        boolean invalid6 = composer.changedInstance(eventHelper) | composer.changedInstance(navHostController);
        Object cachedMeditationNavigation = composer.rememberedValue();
        if (invalid6 || cachedMeditationNavigation == empty) {
            // This handler class appears three times, and the instances differ only in their
            // trailing integer. Each one sits in its own slot and goes to a different screen
            // argument, so they are not interchangeable.
            cachedMeditationNavigation = new MeditationNavigationHandler(eventHelper, navHostController, 5);
            composer.updateRememberedValue(cachedMeditationNavigation);
        }
        Function2 meditationNavigation = (Function2) cachedMeditationNavigation;
        boolean invalid7 = composer.changedInstance(eventHelper) | composer.changedInstance(navHostController);
        Object cachedGraphNavigation = composer.rememberedValue();
        if (invalid7 || cachedGraphNavigation == empty) {
            cachedGraphNavigation = new NavGraphHandler(eventHelper, navHostController, 8);
            composer.updateRememberedValue(cachedGraphNavigation);
        }
        Function1 graphNavigation = (Function1) cachedGraphNavigation;
        boolean invalid8 = composer.changedInstance(eventHelper) | composer.changedInstance(navHostController);
        Object cachedScreenNavigation = composer.rememberedValue();
        if (invalid8 || cachedScreenNavigation == empty) {
            cachedScreenNavigation = new ScreenNavigator2(eventHelper, navHostController, 2);
            composer.updateRememberedValue(cachedScreenNavigation);
        }
        Function3 screenNavigation = (Function3) cachedScreenNavigation;
        boolean invalid9 = composer.changedInstance(eventHelper) | composer.changedInstance(navHostController);
        Object cachedSecondMeditationNavigation = composer.rememberedValue();
        if (invalid9 || cachedSecondMeditationNavigation == empty) {
            cachedSecondMeditationNavigation = new MeditationNavigationHandler(eventHelper, navHostController, 6);
            composer.updateRememberedValue(cachedSecondMeditationNavigation);
        }
        Function2 secondMeditationNavigation = (Function2) cachedSecondMeditationNavigation;
        Function1 onEventHandler = (Function1) onEvent;
        boolean invalid10 = composer.changedInstance(eventHelper) | composer.changedInstance(navHostController);
        Object cachedThirdMeditationNavigation = composer.rememberedValue();
        if (invalid10 || cachedThirdMeditationNavigation == empty) {
            cachedThirdMeditationNavigation = new MeditationNavigationHandler(eventHelper, navHostController, 7);
            composer.updateRememberedValue(cachedThirdMeditationNavigation);
        }
        Function2 thirdMeditationNavigation = (Function2) cachedThirdMeditationNavigation;
        boolean invalid11 = composer.changedInstance(eventHelper) | composer.changedInstance(navHostController) | composer.changedInstance(currentLevelContext);
        Object cachedSecondContextNavigation = composer.rememberedValue();
        if (invalid11 || cachedSecondContextNavigation == empty) {
            cachedSecondContextNavigation = new ContextNavigationHandler(eventHelper, navHostController, currentLevelContext, 3);
            composer.updateRememberedValue(cachedSecondContextNavigation);
        }
        Function3 secondContextNavigation = (Function3) cachedSecondContextNavigation;
        boolean invalid12 = composer.changedInstance(eventHelper) | composer.changedInstance(meditationViewModel);
        Object cachedEventCallback = composer.rememberedValue();
        if (invalid12 || cachedEventCallback == empty) {
            cachedEventCallback = new ActionCallback2(13, eventHelper, meditationViewModel);
            composer.updateRememberedValue(cachedEventCallback);
        }
        Function1 eventCallback = (Function1) cachedEventCallback;
        boolean invalid13 = composer.changedInstance(eventHelper) | composer.changedInstance(navHostController) | composer.changed(screenState);
        Object cachedMindNavigation = composer.rememberedValue();
        if (invalid13 || cachedMindNavigation == empty) {
            // Unlike its neighbours, this handler also captures the screenState holder. It is
            // rebuilt whenever changed reports that holder as different, as well as when either
            // captured instance changes.
            cachedMindNavigation = new MindNavigationHandler(eventHelper, navHostController, screenState, 2);
            composer.updateRememberedValue(cachedMindNavigation);
        }
        Function1 mindNavigation = (Function1) cachedMindNavigation;
        boolean invalid14 = composer.changedInstance(currentLevelContext) | composer.changedInstance(eventHelper) | composer.changedInstance(navHostController);
        Object cachedSeeAllClick = composer.rememberedValue();
        if (invalid14 || cachedSeeAllClick == empty) {
            cachedSeeAllClick = new SeeAllClickHandler(currentLevelContext, eventHelper, navHostController, 4);
            composer.updateRememberedValue(cachedSeeAllClick);
        }
        Function2 seeAllClick = (Function2) cachedSeeAllClick;
        boolean invalid15 = composer.changedInstance(currentLevelContext) | composer.changedInstance(eventHelper) | composer.changedInstance(navHostController);
        Object cachedRouteContent = composer.rememberedValue();
        if (invalid15 || cachedRouteContent == empty) {
            cachedRouteContent = new RouteContentLambda(currentLevelContext, eventHelper, navHostController, 5);
            composer.updateRememberedValue(cachedRouteContent);
        }
        Function4 routeContent = (Function4) cachedRouteContent;
        // The back action depends only on the navigation controller. It is the one navigation
        // callback here that is not rebuilt when eventHelper changes.
        boolean invalid16 = composer.changedInstance(navHostController);
        Object cachedBackAction = composer.rememberedValue();
        if (invalid16 || cachedBackAction == empty) {
            cachedBackAction = new NavigationBackAction(navHostController, 8);
            composer.updateRememberedValue(cachedBackAction);
        }
        Function0 backAction = (Function0) cachedBackAction;
        // The change-flag words for MeditationMainScreen are built only from the stability
        // constants of EventHelper and DiscountedProductData plus a fixed bit. None of this
        // function's own changed value is forwarded.
        int flags = EventHelper.$stable << 3 | 0x8000000;
        int flags1 = DiscountedProductData.$stable << 24;
        // Argument positions must match the screen's signature. sectionVisibility is passed twice,
        // once after thirdMeditationNavigation and once after onNavigate, both times as the same
        // map object. favouriteStates is also handed over as the view model's own map.
        MeditationMainScreenKt.MeditationMainScreen(showIntro, eventHelper, contextNavigation, meditationNavigation, graphNavigation, screenNavigation, secondMeditationNavigation, favouriteStates, value, onEventHandler, thirdMeditationNavigation, sectionVisibility2, this.contentPadding, secondContextNavigation, eventCallback, mindNavigation, seeAllClick, routeContent, discountedProductData, this.onNavigate, sectionVisibility, backAction, initialTag, composer, flags, flags1);
        return Unit.INSTANCE;
    }
}
