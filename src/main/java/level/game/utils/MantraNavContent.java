/*
 * Supplies the composable content for two mantra destinations: kind 0 shows the add-custom-mantra
 * screen and any other kind shows the mantra meditation selection screen. invoke receives the
 * AnimatedContentScope, back stack entry and Composer, decodes the route arguments from the entry,
 * finds or creates a MantraViewModel, and collects its uiState. The view model is scoped to the
 * parent graph's back stack entry when one can be found, else to LocalViewModelStoreOwner. Every
 * callback handed to a screen is kept in the Composer's remembered slots and rebuilt only when its
 * keys change. The navController, screenState, eventHelper and onAction captured at construction
 * are shared by both branches.
 */
package level.game.utils;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.saveable.RememberSaveableKt;
import androidx.hilt.lifecycle.viewmodel.compose.HiltViewModelKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavBackStackEntryKt;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KFunction;

import level.game.UiHelpers;
import level.game.event.HomeScreenState;
import level.game.feature_media_player.audio.presentation.MantraPlayerSheetContent;
import level.game.feature_mantra_meditation.domain.MantraStats;
import level.game.feature_mantra_meditation.presentation.AddCustomMantraKt;
import level.game.feature_mantra_meditation.presentation.MantraMeditationSelectionScreenKt;
import level.game.feature_mantra_meditation.presentation.MantraScreenState;
import level.game.feature_mantra_meditation.presentation.MantraViewModel;
import level.game.feature_settings.ui.SettingsNavigationAction;
import level.game.feature_sleep.presentation.ForwardingCallback;
import level.game.feature_support.presentation.SupportNavigationAction;
import level.game.level_core.constants.Screens;
import level.game.level_core.data.EventHelper;
import level.game.level_core.extensions.ActivityNavigationKt;
import level.game.ui.BooleanStateInitializer;

/**
 * The fourth argument is never read; arg0 to arg2 must be an AnimatedContentScope, a
 * NavBackStackEntry and a Composer, or the casts in invoke throw ClassCastException.
 */
public final class MantraNavContent implements Function4 {
    /**
     * 0 selects the add-mantra content; any other value falls through to default and renders the
     * selection screen.
     */
    public final int kind;

    public MantraNavContent(
            NavHostController navController,
            HomeScreenState screenState,
            EventHelper eventHelper,
            Function1 onAction,
            int kind)
    {
        this.kind = kind;
        this.navController = navController;
        this.screenState = screenState;
        this.eventHelper = eventHelper;
        this.onAction = onAction;
    }

    /**
     * Used both to look up the parent back stack entry that scopes the view model and as the
     * controller inside every back and navigation callback built below.
     */
    public final NavHostController navController;

    /**
     * Read fresh on each call for isPremiumUser, isSubscribed and isTrialActive; none of the
     * remembered callbacks below capture it.
     */
    public final HomeScreenState screenState;

    /**
     * Passed straight to both screens and captured by the tracked callbacks; a new instance,
     * compared by identity, rebuilds those callbacks.
     */
    public final EventHelper eventHelper;

    /**
     * Wrapped by SettingsNavigationAction in the add branch and by ForwardingCallback in the
     * selection branch; keyed with changed, which compares by equals rather than identity.
     */
    public final Function1 onAction;

    @Override
    public final Object invoke(
            Object arg0,
            Object arg1,
            Object arg2,
            Object arg3)
    {
        switch (this.kind) {
            case 0:
            {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) arg0;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) arg1;
                Composer composer = (Composer) arg2;
                NavBackStackEntryKt.toRoute(backStackEntry,
                        UiHelpers.toKClass(animatedContentScope, "$this$composable", backStackEntry, "it", Screens.MantraMeditation.class));
                // mantraText and mantraId come from decoding the entry as Screens.AddMantra; each
                // field read decodes the route again.
                String mantraText = ((Screens.AddMantra) NavBackStackEntryKt.toRoute(backStackEntry,
                        Reflection.getOrCreateKotlinClass(Screens.AddMantra.class))).mantraText;
                int mantraId = ((Screens.AddMantra) NavBackStackEntryKt.toRoute(backStackEntry,
                        Reflection.getOrCreateKotlinClass(Screens.AddMantra.class))).mantraId;
                composer.startReplaceGroup(-929202176);
                // Route of the destination's parent graph, used to scope the view model
                NavDestination destination = backStackEntry.getDestination().getParent();
                // Stays null when the destination has no parent graph or the parent has no route,
                // which sends the code down the LocalViewModelStoreOwner path below.
                String parentRoute;
                if (destination != null) {
                    parentRoute = destination.getRoute();
                } else {
                    parentRoute = null;
                }
                NavHostController navHostController = this.navController;
                Object empty = Composer.Companion.getEmpty();
                ViewModel viewModel;
                // Without a parent route the view model belongs to whatever
                // LocalViewModelStoreOwner provides at this point in the composition.
                if (parentRoute == null) {
                    composer.startReplaceGroup(-797652020);
                    ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
                    if (viewModelStoreOwner == null) {
                        // Content cannot be built without an owner, so a missing one is reported
                        // as an IllegalStateException instead of yielding a null view model.
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                    }
                    HiltViewModelFactory hiltViewModelFactory =
                            (HiltViewModelFactory) HiltViewModelKt.createHiltViewModelFactory(viewModelStoreOwner, composer, 0);
                    // Owners that supply default creation extras pass them to the Hilt factory;
                    // any other owner gets CreationExtras.Empty.
                    CreationExtras creationExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras()
                            : CreationExtras.Empty.INSTANCE;
                    viewModel = UiHelpers.createViewModelGroup(
                            MantraViewModel.class,
                            viewModelStoreOwner,
                            hiltViewModelFactory,
                            creationExtras,
                            composer);
                } else {
                    // The parent entry lookup is remembered and redone only when the current entry
                    // changes or the slot is still empty, so the back stack is not searched on
                    // every recomposition.
                    boolean entryChanged = UiHelpers.changedEntry(composer, 389910387, backStackEntry);
                    Object rememberedEntry = composer.rememberedValue();
                    if (entryChanged || rememberedEntry == empty) {
                        // The lookup may yield null, for example when no entry for parentRoute is
                        // on the back stack; the null check below handles that.
                        rememberedEntry = ActivityNavigationKt.getSafeBackStackEntry(navHostController, parentRoute);
                        composer.updateRememberedValue(rememberedEntry);
                    }
                    NavBackStackEntry parentBackStackEntry = (NavBackStackEntry) rememberedEntry;
                    // No parent entry: an empty group is opened and closed so this path still
                    // records a group, and viewModel stays null so the fallback below runs.
                    if (parentBackStackEntry == null) {
                        composer.startReplaceGroup(-797500772);
                        composer.endReplaceGroup();
                        viewModel = null;
                    } else {
                        composer.startReplaceGroup(-797500771);
                        // A view model stored in the parent entry is shared by every destination
                        // that resolves the same parent entry, and lives as long as that entry
                        // stays on the back stack.
                        viewModel = UiHelpers.createViewModelForEntry(
                                MantraViewModel.class,
                                parentBackStackEntry,
                                (HiltViewModelFactory) HiltViewModelKt.createHiltViewModelFactory(parentBackStackEntry, composer, 0),
                                parentBackStackEntry.getDefaultViewModelCreationExtras(),
                                composer);
                    }
                    // Fallback when the parent entry could not be used: same null-owner failure
                    // and creation-extras rule as the parentRoute == null path.
                    if (viewModel == null) {
                        composer.startReplaceGroup(389917455);
                        ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
                        if (viewModelStoreOwner == null) {
                            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                        }
                        HiltViewModelFactory hiltViewModelFactory =
                                (HiltViewModelFactory) HiltViewModelKt.createHiltViewModelFactory(viewModelStoreOwner, composer, 0);
                        CreationExtras creationExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory
                                ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras()
                                : CreationExtras.Empty.INSTANCE;
                        viewModel = UiHelpers.createViewModel(
                                MantraViewModel.class,
                                viewModelStoreOwner,
                                hiltViewModelFactory,
                                creationExtras,
                                composer);
                    } else {
                        composer.startReplaceGroup(389915781);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                }
                MantraViewModel mantraViewModel = (MantraViewModel) viewModel;
                // Turns the view model's uiState into Compose State; reading its value during
                // composition makes this content recompose when a new MantraScreenState arrives.
                State uiState = SnapshotStateKt.collectAsState(mantraViewModel.uiState, null, composer, 0, 1);
                Unit unit = Unit.INSTANCE;
                // The load block is rebuilt when mantraId or the view model instance changes, but
                // LaunchedEffect is keyed on Unit, so only the block present when the effect first
                // enters composition runs.
                boolean idChanged = composer.changed(mantraId);
                boolean viewModelChanged = composer.changedInstance(mantraViewModel);
                // rememberedValue returns the next positional slot, so each read must be followed
                // by its matching update in the same order on every composition; reordering these
                // blocks would hand values of the wrong type to the casts below.
                Object loadEffect = composer.rememberedValue();
                if (idChanged || viewModelChanged || loadEffect == empty) {
                    loadEffect = new LevelNavGraphKt$LevelNavGraph$9$2$1$70$1$1(mantraId, mantraViewModel, null);
                    composer.updateRememberedValue(loadEffect);
                }
                EffectsKt.LaunchedEffect(unit, (Function2) loadEffect, composer, 0);
                boolean eventsChanged = composer.changedInstance(mantraViewModel);
                Object onEventsReference = composer.rememberedValue();
                if (eventsChanged || onEventsReference == empty) {
                    // A reference to mantraViewModel.onEvents, remembered per view model instance
                    // so the screen receives the same callback object across recompositions.
                    onEventsReference = new LevelNavGraphKt$LevelNavGraph$9$2$1$70$2$1(1, mantraViewModel, MantraViewModel.class, "onEvents", "onEvents(Llevel/game/feature_mantra_meditation/presentation/MantraEvents;)V", 0);
                    composer.updateRememberedValue(onEventsReference);
                }
                KFunction onEvents = (KFunction) onEventsReference;
                MantraScreenState mantraScreenState = (MantraScreenState) uiState.getValue();
                boolean isPremiumUser = this.screenState.isPremiumUser;
                // Back, done and close each get their own NavigationBackAction over the same
                // navHostController (built with 4, 5 and 6), rebuilt only if the controller
                // instance changes.
                boolean backChanged = composer.changedInstance(navHostController);
                Object onBack = composer.rememberedValue();
                if (backChanged || onBack == empty) {
                    onBack = new NavigationBackAction(navHostController, 4);
                    composer.updateRememberedValue(onBack);
                }
                Function1 onEventsCallback = (Function1) onEvents;
                boolean doneChanged = composer.changedInstance(navHostController);
                Object onDone = composer.rememberedValue();

                if (doneChanged || onDone == empty) {
                    onDone = new NavigationBackAction(navHostController, 5);
                    composer.updateRememberedValue(onDone);
                }
                Function1 onActionCallback = this.onAction;
                // changed compares onAction by equals, so an equal but newly created callback
                // keeps the existing SettingsNavigationAction.
                boolean actionChanged = composer.changed(onActionCallback);
                Object settingsAction = composer.rememberedValue();

                if (actionChanged || settingsAction == empty) {
                    settingsAction = new SettingsNavigationAction(16, onActionCallback);
                    composer.updateRememberedValue(settingsAction);
                }
                boolean closeChanged = composer.changedInstance(navHostController);
                Object onClose = composer.rememberedValue();
                if (closeChanged || onClose == empty) {
                    onClose = new NavigationBackAction(navHostController, 6);
                    composer.updateRememberedValue(onClose);
                }
                // mantraText comes from the route, the state and premium flag are read on this
                // composition, and every callback is the remembered instance.
                AddCustomMantraKt.AddCustomMantraScreen(mantraText, (Function0) onBack, this.eventHelper,
                        onEventsCallback, mantraScreenState, (Function0) onDone, isPremiumUser,
                        (Function0) settingsAction, (Function0) onClose,
                        composer, EventHelper.$stable << 6 | 32768);
                return unit;
            }
            default:
            {
                AnimatedContentScope animatedContentScope = (AnimatedContentScope) arg0;
                NavBackStackEntry backStackEntry = (NavBackStackEntry) arg1;
                Composer composer = (Composer) arg2;
                // Every route argument is copied out of Screens.MantraMeditation because each one
                // becomes a separate key for the remembered player content below.
                Screens.MantraMeditation mantraMeditation = (Screens.MantraMeditation)
                        NavBackStackEntryKt.toRoute(backStackEntry,
                                UiHelpers.toKClass(animatedContentScope, "$this$composable", backStackEntry, "it", Screens.MantraMeditation.class));
                String mantraId = mantraMeditation.mantraId;
                String mantraName = mantraMeditation.mantraName;
                String mantraText = mantraMeditation.mantraText;
                boolean isCustom = mantraMeditation.isCustom;
                boolean isFavourite = mantraMeditation.isFavourite;
                String source = mantraMeditation.source;
                String audioUrl = mantraMeditation.audioUrl;
                String imageUrl = mantraMeditation.imageUrl;
                boolean autoStart = mantraMeditation.autoStart;
                composer.startReplaceGroup(-929202176);
                // Route of the destination's parent graph, used to scope the view model
                NavDestination destination = backStackEntry.getDestination().getParent();
                String parentRoute;
                if (destination != null) {
                    parentRoute = destination.getRoute();
                } else {
                    parentRoute = null;
                }
                NavHostController navHostController = this.navController;
                Object empty = Composer.Companion.getEmpty();
                ViewModel viewModel;
                // Same view model scoping as the add-mantra branch: parent graph entry when found,
                // otherwise LocalViewModelStoreOwner, failing with IllegalStateException if
                // neither is available.
                if (parentRoute == null) {
                    composer.startReplaceGroup(-797652020);
                    ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
                    if (viewModelStoreOwner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                    }
                    HiltViewModelFactory hiltViewModelFactory =
                            (HiltViewModelFactory) HiltViewModelKt.createHiltViewModelFactory(viewModelStoreOwner, composer, 0);
                    CreationExtras creationExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory
                            ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras()
                            : CreationExtras.Empty.INSTANCE;
                    viewModel = UiHelpers.createViewModelGroup(
                            MantraViewModel.class,
                            viewModelStoreOwner,
                            hiltViewModelFactory,
                            creationExtras,
                            composer);
                } else {
                    boolean entryChanged = UiHelpers.changedEntry(composer, 389910387, backStackEntry);
                    Object rememberedEntry = composer.rememberedValue();
                    if (entryChanged || rememberedEntry == empty) {
                        rememberedEntry = ActivityNavigationKt.getSafeBackStackEntry(navHostController, parentRoute);
                        composer.updateRememberedValue(rememberedEntry);
                    }
                    NavBackStackEntry parentBackStackEntry = (NavBackStackEntry) rememberedEntry;
                    if (parentBackStackEntry == null) {
                        composer.startReplaceGroup(-797500772);
                        composer.endReplaceGroup();
                        viewModel = null;
                    } else {
                        composer.startReplaceGroup(-797500771);
                        viewModel = UiHelpers.createViewModelForEntry(
                                MantraViewModel.class,
                                parentBackStackEntry,
                                (HiltViewModelFactory) HiltViewModelKt.createHiltViewModelFactory(parentBackStackEntry, composer, 0),
                                parentBackStackEntry.getDefaultViewModelCreationExtras(),
                                composer);
                    }
                    if (viewModel == null) {
                        composer.startReplaceGroup(389917455);
                        ViewModelStoreOwner viewModelStoreOwner = LocalViewModelStoreOwner.INSTANCE.getCurrent(composer, 6);
                        if (viewModelStoreOwner == null) {
                            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                        }
                        HiltViewModelFactory hiltViewModelFactory =
                                (HiltViewModelFactory) HiltViewModelKt.createHiltViewModelFactory(viewModelStoreOwner, composer, 0);
                        CreationExtras creationExtras = viewModelStoreOwner instanceof HasDefaultViewModelProviderFactory
                                ? ((HasDefaultViewModelProviderFactory) viewModelStoreOwner).getDefaultViewModelCreationExtras()
                                : CreationExtras.Empty.INSTANCE;
                        viewModel = UiHelpers.createViewModel(
                                MantraViewModel.class,
                                viewModelStoreOwner,
                                hiltViewModelFactory,
                                creationExtras,
                                composer);
                    } else {
                        composer.startReplaceGroup(389915781);
                        composer.endReplaceGroup();
                    }
                    composer.endReplaceGroup();
                }
                MantraViewModel mantraViewModel = (MantraViewModel) viewModel;
                // The State object itself, not a copy of its value, is handed to several callbacks
                // below and also serves as one of their keys through changed.
                MutableState uiState = (MutableState) SnapshotStateKt.collectAsState(mantraViewModel.uiState, null, composer, 0, 1);
                Unit unit = Unit.INSTANCE;
                // Bitwise | rather than || makes both calls run every time; each changed call
                // consumes a Composer slot, so short-circuiting would shift which slot later calls
                // read.
                boolean loadKeysChanged = composer.changedInstance(mantraViewModel) | composer.changedInstance(mantraMeditation);
                Object loadEffect = composer.rememberedValue();
                if (loadKeysChanged || loadEffect == empty) {
                    loadEffect = new LevelNavGraphKt$LevelNavGraph$9$2$1$71$1$1(mantraViewModel, mantraMeditation, null);
                    composer.updateRememberedValue(loadEffect);
                }
                // Keyed on Unit, so the load block runs once when the destination enters
                // composition; rebuilding it later for a new view model or route does not restart
                // it.
                EffectsKt.LaunchedEffect(unit, (Function2) loadEffect, composer, 0);
                // With no inputs, the saved counter is never reset by a key change; it survives
                // recomposition and is restored from saved instance state after recreation.
                Object[] saveInputs = new Object[0];
                Object counterInitializer = composer.rememberedValue();
                // The initializer has no keys, so it is created once and kept; whatever it
                // produces must be a MutableIntState or the cast below throws.
                if (counterInitializer == empty) {
                    counterInitializer = new BooleanStateInitializer(20);
                    composer.updateRememberedValue(counterInitializer);
                }
                MutableIntState counterState = (MutableIntState) RememberSaveableKt.rememberSaveable(saveInputs, (Function0) counterInitializer, composer, 48);
                // Captures the route and counterState; like the load effect it is keyed on Unit,
                // so a rebuilt block only takes effect when the destination enters composition
                // again.
                boolean counterKeysChanged = composer.changed(counterState) | composer.changedInstance(mantraMeditation);
                Object counterEffect = composer.rememberedValue();
                if (counterKeysChanged || counterEffect == empty) {
                    counterEffect = new LevelNavGraphKt$LevelNavGraph$9$2$1$71$2$1(mantraMeditation, counterState, null);
                    composer.updateRememberedValue(counterEffect);
                }
                EffectsKt.LaunchedEffect(unit, (Function2) counterEffect, composer, 0);
                // Each uiState.getValue() call here happens during composition, so a new
                // MantraScreenState from the view model recomposes this content and refreshes
                // every field passed to the screen.
                MantraStats mantraStats = ((MantraScreenState) uiState.getValue()).mantraStats;
                int totalChants = ((MantraScreenState) uiState.getValue()).totalChants;
                HomeScreenState homeScreenState = this.screenState;
                boolean isSubscribed = homeScreenState.isSubscribed;
                boolean isTrialActive = homeScreenState.isTrialActive;
                // Reading the int value during composition also subscribes this content to counter
                // changes.
                int counter = counterState.getIntValue();
                List mantras = ((MantraScreenState) uiState.getValue()).mantras;
                boolean isLoading = ((MantraScreenState) uiState.getValue()).isLoading;
                boolean isEditing = ((MantraScreenState) uiState.getValue()).isEditing;
                int selectedIndex = ((MantraScreenState) uiState.getValue()).selectedIndex;
                boolean startKeysChanged = composer.changedInstance(mantraMeditation) | composer.changedInstance(navHostController);
                Object onStart = composer.rememberedValue();
                if (startKeysChanged || onStart == empty) {
                    onStart = new MantraMeditationNavAction(5, mantraMeditation, navHostController);
                    composer.updateRememberedValue(onStart);
                }
                Function0 onStartAction = (Function0) onStart;
                boolean counterChanged = composer.changed(counterState);
                EventHelper eventHelper = this.eventHelper;
                // A change to any of the thirteen keys (the counter, eventHelper, uiState, the
                // controller and each route field) rebuilds MantraPlayerSheetContent; the | chain
                // keeps every changed call running so slot positions stay aligned.
                boolean playerKeysChanged = counterChanged | composer.changedInstance(eventHelper) | composer.changed(uiState) | composer.changedInstance(navHostController) | composer.changed(source)
                        | composer.changed(mantraId) | composer.changed(mantraName) | composer.changed(mantraText) | composer.changed(isCustom) | composer.changed(isFavourite)
                        | composer.changed(audioUrl) | composer.changed(imageUrl) | composer.changed(autoStart);
                Object playerContent = composer.rememberedValue();
                if (playerKeysChanged || playerContent == empty) {
                    playerContent = new MantraPlayerSheetContent(eventHelper, navHostController, source, mantraId, mantraName, mantraText,
                            isCustom, isFavourite, audioUrl, imageUrl, autoStart, counterState, uiState);
                    composer.updateRememberedValue(playerContent);
                }
                Function3 playerContentFunction = (Function3) playerContent;
                // Rebuilt only when the eventHelper or navHostController instance changes; the
                // same pair of keys guards the tracked navigation actions further down.
                boolean trackedKeysChanged = composer.changedInstance(eventHelper) | composer.changedInstance(navHostController);
                Object trackedCallback = composer.rememberedValue();
                if (trackedKeysChanged || trackedCallback == empty) {
                    trackedCallback = new TrackedNavigationCallback(eventHelper, navHostController, 2);
                    composer.updateRememberedValue(trackedCallback);
                }
                Function2 trackedNavigationCallback = (Function2) trackedCallback;
                // Two MantraViewModelCallback objects, built with 0 and 1, share the view model
                // instance as their only key but sit in separate slots.
                boolean firstModelChanged = composer.changedInstance(mantraViewModel);
                Object firstModelCallback = composer.rememberedValue();
                if (firstModelChanged || firstModelCallback == empty) {
                    firstModelCallback = new MantraViewModelCallback(mantraViewModel, 0);
                    composer.updateRememberedValue(firstModelCallback);
                }
                Function1 firstViewModelCallback = (Function1) firstModelCallback;
                boolean secondModelChanged = composer.changedInstance(mantraViewModel);
                Object secondModelCallback = composer.rememberedValue();
                if (secondModelChanged || secondModelCallback == empty) {
                    secondModelCallback = new MantraViewModelCallback(mantraViewModel, 1);
                    composer.updateRememberedValue(secondModelCallback);
                }
                Function1 secondViewModelCallback = (Function1) secondModelCallback;
                // uiState is a key here because TrackedViewModelAction is built with it alongside
                // the event helper and view model.
                boolean modelActionKeysChanged = composer.changed(uiState) | composer.changedInstance(eventHelper) | composer.changedInstance(mantraViewModel);
                Object modelAction = composer.rememberedValue();
                if (modelActionKeysChanged || modelAction == empty) {
                    modelAction = new TrackedViewModelAction(eventHelper, 7, mantraViewModel, uiState);
                    composer.updateRememberedValue(modelAction);
                }
                Function0 viewModelAction = (Function0) modelAction;
                boolean eighthKeysChanged = composer.changedInstance(eventHelper) | composer.changedInstance(navHostController);
                Object eighthAction = composer.rememberedValue();
                if (eighthKeysChanged || eighthAction == empty) {
                    // Three TrackedNavigationAction objects, built with 8, 9 and 7, are remembered
                    // in separate slots in this order; the screen receives them in a different
                    // argument order.
                    eighthAction = new TrackedNavigationAction(eventHelper, navHostController, 8);
                    composer.updateRememberedValue(eighthAction);
                }
                Function0 navigationAction8 = (Function0) eighthAction;
                boolean ninthKeysChanged = composer.changedInstance(eventHelper) | composer.changedInstance(navHostController);
                Object ninthAction = composer.rememberedValue();
                if (ninthKeysChanged || ninthAction == empty) {
                    ninthAction = new TrackedNavigationAction(eventHelper, navHostController, 9);
                    composer.updateRememberedValue(ninthAction);
                }
                Function0 navigationAction9 = (Function0) ninthAction;
                Function1 onActionCallback = this.onAction;
                // Keyed with changed, so an onAction equal to the previous one keeps the existing
                // ForwardingCallback.
                boolean actionChanged = composer.changed(onActionCallback);
                Object forwarding = composer.rememberedValue();
                if (actionChanged || forwarding == empty) {
                    forwarding = new ForwardingCallback(22, onActionCallback);
                    composer.updateRememberedValue(forwarding);
                }
                Function1 forwardingCallback = (Function1) forwarding;
                boolean supportKeysChanged = composer.changedInstance(navHostController);
                Object support = composer.rememberedValue();
                if (supportKeysChanged || support == empty) {
                    // Depends only on the controller, so it survives changes to the event helper
                    // or state.
                    support = new SupportNavigationAction(navHostController, 16);
                    composer.updateRememberedValue(support);
                }
                Function0 supportAction = (Function0) support;
                boolean seventhKeysChanged = composer.changedInstance(eventHelper) | composer.changedInstance(navHostController);
                Object seventhAction = composer.rememberedValue();
                if (seventhKeysChanged || seventhAction == empty) {
                    seventhAction = new TrackedNavigationAction(eventHelper, navHostController, 7);
                    composer.updateRememberedValue(seventhAction);
                }
                Function0 navigationAction7 = (Function0) seventhAction;
                // Rebuilt when the event helper, uiState or controller changes, since all three
                // are captured by TrackedStateNavigationCallback.
                boolean stateNavKeysChanged = composer.changedInstance(eventHelper) | composer.changed(uiState) | composer.changedInstance(navHostController);
                Object stateNavigation = composer.rememberedValue();
                if (stateNavKeysChanged || stateNavigation == empty) {
                    stateNavigation = new TrackedStateNavigationCallback(eventHelper, navHostController, uiState, 0);
                    composer.updateRememberedValue(stateNavigation);
                }
                // The selection screen gets the current state fields, the saved counter value and
                // the remembered callbacks in one call; unless their keys changed, each
                // recomposition passes the same callback instances.
                MantraMeditationSelectionScreenKt.MantraMeditationSelectionScreen(eventHelper, totalChants, isSubscribed, isTrialActive, counter, mantras,
                        onStartAction, playerContentFunction, trackedNavigationCallback, selectedIndex,
                        firstViewModelCallback, secondViewModelCallback, isLoading, viewModelAction, isEditing,
                        navigationAction8, navigationAction9, forwardingCallback, supportAction,
                        navigationAction7, (Function1) stateNavigation, mantraStats, composer,
                        EventHelper.$stable, MantraStats.$stable << 3);
                return unit;
            }
        }
    }
}
