package level.game.feature_reminder.presentation;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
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

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;
import kotlin.reflect.KFunction;

import level.game.UiHelpers;
import level.game.feature_settings.ui.SettingsNavigationAction;
import level.game.level_core.constants.Screens;
import level.game.level_core.data.EventHelper;
import level.game.level_core.extensions.ActivityNavigationKt;

/**
 * Navigation destination content for SetAReminderScreen: resolves its ReminderViewModel, collects
 * the UI state and renders the screen.
 */
public final class SetReminderScreenComposable implements Function4 {
   public final NavHostController navController;
   public final EventHelper eventHelper;
   public final SettingsNavigationAction settingsAction;

   public SetReminderScreenComposable(NavHostController navController, EventHelper eventHelper, SettingsNavigationAction settingsAction) {
      this.navController = navController;
      this.eventHelper = eventHelper;
      this.settingsAction = settingsAction;
   }

   @Override
   public final Object invoke(Object scopeArg, Object entryArg, Object composerArg, Object changedArg) {
      AnimatedContentScope scope = (AnimatedContentScope) scopeArg;
      NavBackStackEntry entry = (NavBackStackEntry) entryArg;
      Composer composer = (Composer) composerArg;
      ((Integer) changedArg).getClass();
      // Turns the back stack entry's arguments into the typed SetAReminderScreen route. Both flags
      // below come from it.
      Screens.SetAReminderScreen screen = (Screens.SetAReminderScreen) NavBackStackEntryKt.a(entry,
            UiHelpers.toKClass(scope, "$this$composable", entry, "it", Screens.SetAReminderScreen.class));
      boolean callbackFlag = screen.callbackFlag;
      boolean screenFlag = screen.screenFlag;
      composer.N(-929202176);
      NavDestination parent = entry.b.c;
      String parentRoute;
      if (parent != null) {
         // With a parent graph, the view model is shared through that graph's entry instead of
         // this destination.
         parentRoute = parent.b_2.e;
      } else {
         parentRoute = null;
      }

      NavHostController controller = this.navController;
      Composer$Companion$Empty$1 empty = Composer.Companion.a;
      ViewModel model;
      if (parentRoute == null) {
         composer.N(-797652020);
         ViewModelStoreOwner owner = LocalViewModelStoreOwner.a(composer);
         // Fails at once when no owner is in scope, because no view model can be created without
         // one.
         if (owner == null) {
            throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
         }

         HiltViewModelFactory factory = HiltViewModelKt.a(owner, composer);
         CreationExtras extras;
         if (owner instanceof HasDefaultViewModelProviderFactory) {
            extras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
         } else {
            // Owners without default creation extras get the empty extras.
            extras = CreationExtras.Empty.b;
         }

         model = UiHelpers.createViewModelGroup(ReminderViewModel.class, owner, factory, extras, composer);
      } else {
         // Scope the view model to the parent graph's back stack entry when there is one
         boolean entryChanged = UiHelpers.changedInReplaceGroup(composer, 389910387, entry);
         Object cached = composer.y();
         if (entryChanged || cached == empty) {
            cached = ActivityNavigationKt.getSafeBackStackEntry(controller, parentRoute);
            composer.r(cached);
         }

         NavBackStackEntry parentEntry = (NavBackStackEntry) cached;
         // The parent route may have no entry on the back stack. Then model stays null and the
         // local owner below is used.
         if (parentEntry == null) {
            composer.N(-797500772);
            composer.H();
            model = null;
         } else {
            composer.N(-797500771);
            model = UiHelpers.createViewModelForEntry(ReminderViewModel.class, parentEntry, HiltViewModelKt.a(parentEntry, composer),
                  parentEntry.getDefaultViewModelCreationExtras(), composer);
         }

         // Fallback for a missing parent entry: same resolution as the no-parent branch.
         if (model == null) {
            composer.N(389917455);
            ViewModelStoreOwner owner = LocalViewModelStoreOwner.a(composer);
            if (owner == null) {
               throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner");
            }

            HiltViewModelFactory factory = HiltViewModelKt.a(owner, composer);
            CreationExtras extras;
            if (owner instanceof HasDefaultViewModelProviderFactory) {
               extras = ((HasDefaultViewModelProviderFactory) owner).getDefaultViewModelCreationExtras();
            } else {
               extras = CreationExtras.Empty.b;
            }

            model = UiHelpers.createViewModel(ReminderViewModel.class, owner, factory, extras, composer);
         } else {
            composer.N(389915781);
            composer.H();
         }

         composer.H();
      }

      ReminderViewModel viewModel = (ReminderViewModel) model;
      State state = SnapshotStateKt.b(viewModel.uiState, composer);
      Unit unit = Unit.a;
      // Uses | rather than ||, so every change check runs on each pass. Short-circuiting would
      // skip the later calls.
      boolean effectChanged = composer.b(screenFlag) | composer.M(state) | composer.A(viewModel);
      Object effect = composer.y();
      // Rebuilt only when screenFlag, state or viewModel changes, so the effect never captures
      // stale values.
      if (effectChanged || effect == empty) {
         effect = new ReminderNavigationKt$reminderNavigation$1$2$1$1(screenFlag, viewModel, state, null);
         composer.r(effect);
      }

      EffectsKt.e(composer, unit, (Function2) effect);
      SnapshotStateMap stateMap = viewModel.stateMap;
      SetReminderScreenState screenState = (SetReminderScreenState) state.getValue();
      boolean modelChanged = composer.A(viewModel);
      Object onEventReference = composer.y();
      // The reference to ReminderViewModel.onEvent is rebuilt only when viewModel changes, so the
      // same object is passed on every other pass.
      if (modelChanged || onEventReference == empty) {
         ReminderNavigationKt$reminderNavigation$1$2$2$1 reference = new ReminderNavigationKt$reminderNavigation$1$2$2$1(1,
               viewModel, ReminderViewModel.class, "onEvent",
               "onEvent(Llevel/game/feature_reminder/presentation/SetReminderEvents;)V", 0);
         composer.r(reference);
         onEventReference = reference;
      }

      Function1 onEvent = (Function1) (KFunction) onEventReference;
      EventHelper helper = this.eventHelper;
      boolean callbackChanged = composer.A(helper) | composer.M(state) | composer.b(callbackFlag) | composer.A(controller);
      Object callback = composer.y();
      // The navigation callback captures helper, controller, state and callbackFlag, and is
      // rebuilt when any of them changes.
      if (callbackChanged || callback == empty) {
         androidx.compose.foundation.text.selection.c created = new androidx.compose.foundation.text.selection.c(3,
               helper, controller, state, callbackFlag);
         composer.r(created);
         callback = created;
      }

      Function1 navigationCallback = (Function1) callback;
      int changedFlags = EventHelper.$stable << 3;
      SetAReminderScreenKt.SetAReminderScreen(screenFlag, helper, stateMap, onEvent, screenState, navigationCallback, settingsAction, composer, changedFlags);
      return unit;
   }
}
