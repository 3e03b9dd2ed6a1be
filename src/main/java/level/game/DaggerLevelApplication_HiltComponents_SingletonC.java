/*
 * Builds and wires every object the app asks Hilt for, starting from one SingletonCImpl that
 * Builder creates around the ApplicationContextModule. Each component impl holds references to its
 * ancestors, and a parent hands out the builders of its children, so a child reaches shared
 * objects through its ancestors' providers. Scoped objects sit behind DoubleCheck providers that
 * create them once, on the first get(). Unscoped ones are rebuilt by plain methods each time they
 * are requested. Int-keyed SwitchingProvider classes centralise construction: each provider
 * carries an id and its get() switches on it, and view models are looked up by the class-name keys
 * in LazyClassKeyProvider.
 */
package level.game;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DaggerGenerated;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SetBuilder;
import dagger.internal.IdentifierNameString;
import dagger.internal.KeepFieldType;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * The Dagger implementation of the component tree declared in LevelApplication_HiltComponents:
 * singleton, activity-retained, activity, view-model, fragment, view, view-with-fragment and
 * service components, each with the bindings the injected classes ask for.
 *
 * Bindings come in with their classes: a view model joins the view-model map (its key in
 * LazyClassKeyProvider, its case in ViewModelCImpl.SwitchingProvider and the key set of
 * ActivityCImpl.getViewModelKeys), a worker joins SingletonCImpl's worker map, an entry point
 * joins its component's inject method.
 */
@DaggerGenerated
@SuppressWarnings({"unchecked", "rawtypes"})
public final class DaggerLevelApplication_HiltComponents_SingletonC {
  // Private, so the only way in is builder(). The outer class holds no state of its own; all state
  // lives in the nested component impls.
  private DaggerLevelApplication_HiltComponents_SingletonC() {
  }

  // Each call returns a fresh Builder. Every build() on a new builder yields a separate
  // SingletonCImpl with its own scoped instances, so two builds would give two graphs with
  // separate singletons.
  public static Builder builder() {
    return new Builder();
  }

  // Collects the one required module. That module carries the application context, which most
  // bindings below reach through ApplicationContextModule_ProvideContextFactory or
  // ApplicationContextModule_ProvideApplicationFactory.
  public static final class Builder {
    /**
     * Null until the setter runs; build() refuses to proceed without it.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Rejects null at once with NullPointerException, so a bad argument fails here rather than
     * deep inside a provider later. Calling the setter again replaces the earlier module.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public LevelApplication_HiltComponents.SingletonC build() {
      // Throws IllegalStateException naming ApplicationContextModule when the setter was never
      // called; there is no default module.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // The constructor only stores the module and creates provider objects in initialize(). No
      // binding is built until something calls get() on a provider, a helper method or an inject
      // method.
      return new SingletonCImpl(applicationContextModule);
    }
  }

  // Built by SingletonCImpl.retainedComponentBuilder for each activity-retained scope. The
  // resulting component outlives configuration changes of its activity and is the parent of both
  // the activity components and the view-model components.
  private static final class ActivityRetainedCBuilder implements LevelApplication_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Set through the setter and required by build(), which hands it to ActivityRetainedCImpl.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder is rejected here with NullPointerException, before build() ever checks for
      // absence.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public LevelApplication_HiltComponents.ActivityRetainedC build() {
      // Fails with IllegalStateException naming SavedStateHandleHolder if the setter was never
      // called.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      // The new retained component keeps the parent's SingletonCImpl, so every singleton it
      // reaches is the same object the application and all other components see.
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  // One builder per activity instance, made by ActivityRetainedCImpl.activityComponentBuilder. It
  // keeps both ancestors, so the activity component can reach singleton providers and build
  // view-model components tied to the same retained scope.
  private static final class ActivityCBuilder implements LevelApplication_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Null until activity() is called; build() requires it.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      // Throws NullPointerException on a null activity, so build() only ever sees either a real
      // activity or an unset field.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public LevelApplication_HiltComponents.ActivityC build() {
      // An unset activity fails here with IllegalStateException naming Activity.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // ActivityCImpl stores the activity, but the member injectors below take all their values
      // from SingletonCImpl, so injected objects do not depend on which activity they land in.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  // Made by ActivityCImpl.fragmentComponentBuilder and carrying the whole ancestor chain. The
  // fragment component uses that chain to reach its activity's view-model factory and to build
  // view-with-fragment components.
  private static final class FragmentCBuilder implements LevelApplication_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Null until fragment() is called; the same two-stage null handling applies as in the other
     * builders.
     */
    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public LevelApplication_HiltComponents.FragmentC build() {
      // Throws IllegalStateException naming Fragment when fragment() was never called; a null
      // argument already failed in the setter with NullPointerException.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // Passes the three ancestors plus the fragment; FragmentCImpl keeps the ancestors as fields.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  // Serves views that sit inside a fragment. It carries all four ancestor impls, the deepest chain
  // among these builders.
  private static final class ViewWithFragmentCBuilder implements LevelApplication_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * The view the component is built for; it is required before build().
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public LevelApplication_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException naming View if view() was never called.
      Preconditions.checkBuilderRequirement(view, View.class);
      // Hands the full four-level chain to the new component, which is how a view inside a
      // fragment can reach fragment, activity, retained and singleton levels.
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  // Serves views directly under an activity, built by ActivityCImpl.viewComponentBuilder; unlike
  // ViewWithFragmentCBuilder it has no fragment level.
  private static final class ViewCBuilder implements LevelApplication_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public LevelApplication_HiltComponents.ViewC build() {
      // The same check as in the fragment-level view builder: an unset view fails with
      // IllegalStateException.
      Preconditions.checkBuilderRequirement(view, View.class);
      // The new ViewCImpl gets the activity-level chain only.
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  // Handed out by ActivityCImpl.getViewModelComponentBuilder and packed inside the
  // InternalFactoryFactory. Each build() makes one ViewModelCImpl for one view model being
  // created, with that view model's own SavedStateHandle.
  private static final class ViewModelCBuilder implements LevelApplication_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The handle belongs to the view model under construction; ViewModelCImpl passes it to the
     * view models whose constructors take one.
     */
    private SavedStateHandle savedStateHandle;

    /**
     * Required by build() just like the handle; ViewModelCImpl's constructor receives it as
     * viewModelLifecycleParam.
     */
    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // A null handle is rejected with NullPointerException at once.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // A null lifecycle is rejected with NullPointerException at once.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public LevelApplication_HiltComponents.ViewModelC build() {
      // The requirements are checked in order, so when neither was supplied the
      // IllegalStateException names SavedStateHandle first, and only after that is fixed does a
      // missing lifecycle show up.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Ties the new component to the same retained component and singleton, so view models of one
      // activity scope share whatever those levels provide.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  // One builder per Service, made by SingletonCImpl.serviceComponentBuilder. Services sit directly
  // under the singleton component, with no activity or retained level between them.
  private static final class ServiceCBuilder implements LevelApplication_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Null until service() is called; build() requires it.
     */
    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public LevelApplication_HiltComponents.ServiceC build() {
      // Throws IllegalStateException naming Service when service() was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      // ServiceCImpl keeps only the singleton impl, so every injected service field comes from
      // singleton providers or singleton helper methods.
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  // Declares no bindings and no inject methods of its own; it gives views inside a fragment a
  // component whose four ancestors are all reachable.
  private static final class ViewWithFragmentCImpl extends LevelApplication_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Self-reference in the same shape as in every other component impl, where such fields are
     * passed to builders and SwitchingProviders.
     */
    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    /**
     * Stores the four ancestors; the view argument is only taken at construction.
     */
    ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }
  }

  // A fragment's component. Its view-model factory comes from the activity, and it opens
  // view-with-fragment components for views inside the fragment.
  private static final class FragmentCImpl extends LevelApplication_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Self-reference passed on as the fragment level when this component makes a
     * ViewWithFragmentCBuilder.
     */
    private final FragmentCImpl fragmentCImpl = this;

    /**
     * Stores the three ancestors given by FragmentCBuilder; the fragment argument is only taken at
     * construction.
     */
    FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Delegates to the activity, so a view model requested from a fragment uses the same key set,
     * and a ViewModelCBuilder tied to the same retained component, as one requested from the
     * activity.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // A new builder on every call, passing this impl as the fragment level to complete the
      // four-deep chain.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  // Component for views under an activity only; like ViewWithFragmentCImpl it holds its ancestors
  // and declares nothing else.
  private static final class ViewCImpl extends LevelApplication_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    /**
     * Stores the three ancestors; the view argument is only taken at construction.
     */
    ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }
  }

  // The activity component. It answers the Hilt view-model factory's questions, opens fragment,
  // view and view-model components, and fills the injected fields of MainActivity and
  // ReminderAlarmActivity.
  private static final class ActivityCImpl extends LevelApplication_HiltComponents.ActivityC {
    private final Activity activity;

    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Self-reference passed to the fragment and view builders as their activity level.
     */
    private final ActivityCImpl activityCImpl = this;

    /**
     * Stores both ancestors and the activity; no provider is created here, because this component
     * has no scoped bindings of its own.
     */
    ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activity = activityParam;
    }

    /**
     * Builds a new InternalFactoryFactory on each call from the key set of getViewModelKeys and a
     * fresh ViewModelCBuilder. The factory uses the keys to tell Hilt view models from other
     * classes and the builder to make a ViewModelCImpl for each Hilt view model it creates.
     */
    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    /**
     * One entry per @HiltViewModel class (its X_HiltModules.KeyModule.provide()): the classes the
     * HiltViewModelFactory creates through ViewModelCImpl instead of the default factory.
     */
    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // MapBuilder is sized for the 48 puts that follow, one for each SwitchingProvider id from 0
      // to 47 in ViewModelCImpl. The keys are the class-name strings of LazyClassKeyProvider, in
      // the same order as in getHiltViewModelMap, and LazyClassKeyMap matches a requested class
      // against them by name. A key must appear in both maps for its view model to be built, so
      // the two change together.
      return LazyClassKeyMap.<Boolean>of(MapBuilder.<String, Boolean>newMapBuilder(48).put(LazyClassKeyProvider.level_game_feature_affirmation_presentation_AffirmationViewModel, level.game.feature_affirmation.presentation.AffirmationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_feature_astro_presentation_AstroViewModel, level.game.feature_astro.presentation.AstroViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_feature_body_presentation_BodySectionViewModel, level.game.feature_body.presentation.BodySectionViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_feature_breathwork_presentation_BreathworkViewModel, level.game.feature_breathwork.presentation.BreathworkViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_feature_coaches_presentation_CoachViewModel, level.game.feature_coaches.presentation.CoachViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_feature_create_playlist_presentation_PlaylistCreationViewModel, level.game.feature_create_playlist.presentation.PlaylistCreationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_feature_create_playlist_presentation_PlaylistNameViewModel, level.game.feature_create_playlist.presentation.PlaylistNameViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_feature_create_playlist_presentation_PlaylistPlayerViewModel, level.game.feature_create_playlist.presentation.PlaylistPlayerViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_feature_create_playlist_presentation_UserPlaylistDataViewModel, level.game.feature_create_playlist.presentation.UserPlaylistDataViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_feature_diary_presentation_DiaryViewModel, level.game.feature_diary.presentation.DiaryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_feature_downloads_presentation_DownloadsViewModel, level.game.feature_downloads.presentation.DownloadsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_feature_favourites_presentation_FavouritesViewModel, level.game.feature_favourites.presentation.FavouritesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_feature_festival_presentation_FestivalViewModel, level.game.feature_festival.presentation.FestivalViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_feature_free_trial_presentation_viewmodel_FreeTrialViewModel, level.game.feature_free_trial.presentation.viewmodel.FreeTrialViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_feature_gift_a_subscription_presenation_GiftSubscriptionViewModel, level.game.feature_gift_a_subscription.presenation.GiftSubscriptionViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_feature_hall_of_fame_presentation_HallOfFameViewModel, level.game.feature_hall_of_fame.presentation.HallOfFameViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_feature_history_presentation_HistoryViewModel, level.game.feature_history.presentation.HistoryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_feature_journey_presentation_JourneyViewModel, level.game.feature_journey.presentation.JourneyViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_feature_mantra_meditation_presentation_MantraViewModel, level.game.feature_mantra_meditation.presentation.MantraViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_feature_media_player_audio_presentation_AudioViewModel, level.game.feature_media_player.audio.presentation.AudioViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_feature_media_player_video_ui_VideoPlayerViewModel, level.game.feature_media_player.video.ui.VideoPlayerViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_feature_mind_presentation_viewmodels_MeditationSeeAllViewModel, level.game.feature_mind.presentation.viewmodels.MeditationSeeAllViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_feature_mind_presentation_viewmodels_MeditationViewModel, level.game.feature_mind.presentation.viewmodels.MeditationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_feature_music_presentation_MusicViewModel, level.game.feature_music.presentation.MusicViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_feature_my_subscription_viewmodels_MySubscriptionViewModel, level.game.feature_my_subscription.viewmodels.MySubscriptionViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_feature_onboarding_presentation_OnboardingViewModel, level.game.feature_onboarding.presentation.OnboardingViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_feature_payments_presentation_PaymentsViewModel, level.game.feature_payments.presentation.PaymentsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_feature_performance_presentation_PerformanceViewModel, level.game.feature_performance.presentation.PerformanceViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_feature_personal_coach_ui_PersonalCoachViewModel, level.game.feature_personal_coach.ui.PersonalCoachViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_feature_post_activity_presentation_PostActivityViewModel, level.game.feature_post_activity.presentation.PostActivityViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_feature_profile_presentation_ProfileViewModel, level.game.feature_profile.presentation.ProfileViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_feature_reminder_presentation_ReminderViewModel, level.game.feature_reminder.presentation.ReminderViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_feature_search_presentaion_SearchViewModel, level.game.feature_search.presentaion.SearchViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_feature_self_meditation_presentation_SelfMeditationViewModel, level.game.feature_self_meditation.presentation.SelfMeditationViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_feature_server_failure_presentation_ServerFailureViewModel, level.game.feature_server_failure.presentation.ServerFailureViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_feature_settings_SettingsViewModel, level.game.feature_settings.SettingsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_feature_sleep_presentation_SleepSeeAllViewModel, level.game.feature_sleep.presentation.SleepSeeAllViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_feature_sleep_presentation_SleepViewModel, level.game.feature_sleep.presentation.SleepViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_feature_streak_recovery_presentation_RecoveryViewModel, level.game.feature_streak_recovery.presentation.RecoveryViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_feature_support_presentation_SupportViewModel, level.game.feature_support.presentation.SupportViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_feature_today_presentation_viewmodels_TodayViewModel, level.game.feature_today.presentation.viewmodels.TodayViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_feature_wisdom_stories_presentation_WisdomStoriesViewModel, level.game.feature_wisdom_stories.presentation.WisdomStoriesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_level_core_screens_referral_ReferralViewModel, level.game.level_core.screens.referral.ReferralViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_level_core_viewmodel_RazorpayViewModel, level.game.level_core.viewmodel.RazorpayViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_level_core_yearly_wrap_YearlyWrapViewModel, level.game.level_core.yearly_wrap.YearlyWrapViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_ui_ActivityActionsViewModel, level.game.ui.ActivityActionsViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_ui_HomeViewModel, level.game.ui.HomeViewModel_HiltModules_KeyModule_ProvideFactory.provide()).put(LazyClassKeyProvider.level_game_utils_see_all_SeeAllViewModel, level.game.utils.see_all.SeeAllViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build());
    }

    /**
     * A new builder on every call, none cached, so two calls yield two independent view-model
     * components over the same retained and singleton levels.
     */
    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Each fragment gets a fresh builder carrying this activity's ancestor chain and this impl as
     * its activity level.
     */
    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Views under the activity get a fresh builder in the same way.
     */
    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Entry point for MainActivity's field injection; it forwards to injectMainActivity2 and
     * discards the returned instance.
     */
    @Override
    public void injectMainActivity(level.game.MainActivity mainActivity) {
      injectMainActivity2(mainActivity);
    }

    /**
     * Sets every injected field of MainActivity, the three MainActivitySetup_MembersInjector
     * fields first and then MainActivity's own. Values taken through a provider's get() are the
     * app-wide scoped instances. deeplinkHandler(), sessionManager() and deeplinksResolver() are
     * plain methods that build their result again on each call.
     */
    private level.game.MainActivity injectMainActivity2(level.game.MainActivity instance) {
      // coreServicesHelper and the eventHelper field further down both receive
      // eventHelperProvider.get(); the provider is a DoubleCheck, so both fields hold the same
      // EventHelper.
      level.game.MainActivitySetup_MembersInjector.injectCoreServicesHelper(instance, singletonCImpl.eventHelperProvider.get());
      // fenbeLorDeeplinkProcessor and the deeplinkHandler field further down each receive a
      // DeeplinkHandler from a separate deeplinkHandler() call. The two handlers are distinct
      // objects, but both are built over sets holding the same two singleton executors.
      level.game.MainActivitySetup_MembersInjector.injectFenbeLorDeeplinkProcessor(instance, singletonCImpl.deeplinkHandler());
      // SessionManager is unscoped: this activity gets a new one, built over the shared
      // DataPreferencesManager.
      level.game.MainActivitySetup_MembersInjector.injectSessionManager(instance, singletonCImpl.sessionManager());
      // The singleton DataPreferencesManager, the same instance SessionManager, EventHelper and
      // many view models hold.
      level.game.MainActivity_MembersInjector.injectDataPreferencesManager(instance, singletonCImpl.dataPreferencesManagerProvider.get());
      // The singleton CommonOfflineRepo, which LevelPlayerListener, DownloadHelper, the workers
      // and several view models also hold.
      level.game.MainActivity_MembersInjector.injectCommonOfflineRepo(instance, singletonCImpl.commonOfflineRepoProvider.get());
      // The same RazorpayPaymentProcessor instance that AstroViewModel, GiftSubscriptionViewModel
      // and PaymentsViewModel receive.
      level.game.MainActivity_MembersInjector.injectRazorpayPaymentProcessor(instance, singletonCImpl.razorpayPaymentProcessorProvider.get());
      // The scoped LevelContext, also injected into LevelApplication. Its own fields were injected
      // when SwitchingProvider id 5 first created it, so it arrives here complete.
      level.game.MainActivity_MembersInjector.injectLevelContext(instance, singletonCImpl.levelContextProvider.get());
      // The singleton NetworkConnectionManager, shared with NotificationService and
      // MoengageNotificationReceiver.
      level.game.MainActivity_MembersInjector.injectNetworkConnectionManager(instance, singletonCImpl.networkConnectionManagerProvider.get());
      level.game.MainActivity_MembersInjector.injectEventHelper(instance, singletonCImpl.eventHelperProvider.get());
      // The scoped DeeplinkGenerator, the same one every UrlShareHelper is built over.
      level.game.MainActivity_MembersInjector.injectDeeplinkGenerator(instance, singletonCImpl.deeplinkGeneratorProvider.get());
      // LevelPlayerListener is the singleton built over the one ExoPlayer, so this activity and
      // MediaPlayerService observe the same player.
      level.game.MainActivity_MembersInjector.injectLevelPlayerListener(instance, singletonCImpl.levelPlayerListenerProvider.get());
      // deeplinksResolver() builds a new resolver around yet another DeeplinkHandler from
      // deeplinkHandler(), plus the singleton EventHelper and the application context.
      level.game.MainActivity_MembersInjector.injectDeeplinksResolver(instance, singletonCImpl.deeplinksResolver());
      level.game.MainActivity_MembersInjector.injectDeeplinkHandler(instance, singletonCImpl.deeplinkHandler());
      // Returned so the injection can be chained; the public method above ignores it.
      return instance;
    }

    /**
     * Entry point for ReminderAlarmActivity's field injection, forwarding to the private method
     * below.
     */
    @Override
    public void injectReminderAlarmActivity(level.game.feature_reminder.presentation.ReminderAlarmActivity reminderAlarmActivity) {
      injectReminderAlarmActivity2(reminderAlarmActivity);
    }

    private level.game.feature_reminder.presentation.ReminderAlarmActivity injectReminderAlarmActivity2(level.game.feature_reminder.presentation.ReminderAlarmActivity instance) {
      // Its only field is the singleton ReminderAlarmManager, the same instance the reminder
      // service, RebootReceiver, ReminderViewModel and TodayViewModel use.
      level.game.feature_reminder.presentation.ReminderAlarmActivity_MembersInjector.injectReminderAlarmManager(instance, singletonCImpl.reminderAlarmManagerProvider.get());
      return instance;
    }
  }

  // One instance per view-model creation. It holds that view model's SavedStateHandle, creates 48
  // SwitchingProviders in initialize and serves them through getHiltViewModelMap. None of its
  // providers is wrapped in DoubleCheck, so each get() constructs a new view model; keeping one
  // alive is up to whoever stores the result.
  private static final class ViewModelCImpl extends LevelApplication_HiltComponents.ViewModelC {
    /**
     * Read by the SwitchingProvider cases for PlaylistPlayerViewModel, AudioViewModel,
     * SleepViewModel, TodayViewModel and HomeViewModel, the five view models whose constructors
     * take the handle.
     */
    private final SavedStateHandle savedStateHandle;

    /**
     * The root component; every argument of every view-model constructor ultimately comes from it
     * or from the handle.
     */
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Passed into each SwitchingProvider, whose cases read savedStateHandle back through it.
     */
    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * One provider field per Hilt view model, assigned in initialize with ids 0 to 47 in the same
     * order as the keys of LazyClassKeyProvider.
     */
    Provider<level.game.feature_affirmation.presentation.AffirmationViewModel> affirmationViewModelProvider;
    Provider<level.game.feature_astro.presentation.AstroViewModel> astroViewModelProvider;
    Provider<level.game.feature_body.presentation.BodySectionViewModel> bodySectionViewModelProvider;
    Provider<level.game.feature_breathwork.presentation.BreathworkViewModel> breathworkViewModelProvider;
    Provider<level.game.feature_coaches.presentation.CoachViewModel> coachViewModelProvider;
    Provider<level.game.feature_create_playlist.presentation.PlaylistCreationViewModel> playlistCreationViewModelProvider;
    Provider<level.game.feature_create_playlist.presentation.PlaylistNameViewModel> playlistNameViewModelProvider;
    Provider<level.game.feature_create_playlist.presentation.PlaylistPlayerViewModel> playlistPlayerViewModelProvider;
    Provider<level.game.feature_create_playlist.presentation.UserPlaylistDataViewModel> userPlaylistDataViewModelProvider;
    Provider<level.game.feature_diary.presentation.DiaryViewModel> diaryViewModelProvider;
    Provider<level.game.feature_downloads.presentation.DownloadsViewModel> downloadsViewModelProvider;
    Provider<level.game.feature_favourites.presentation.FavouritesViewModel> favouritesViewModelProvider;
    Provider<level.game.feature_festival.presentation.FestivalViewModel> festivalViewModelProvider;
    Provider<level.game.feature_free_trial.presentation.viewmodel.FreeTrialViewModel> freeTrialViewModelProvider;
    Provider<level.game.feature_gift_a_subscription.presenation.GiftSubscriptionViewModel> giftSubscriptionViewModelProvider;
    Provider<level.game.feature_hall_of_fame.presentation.HallOfFameViewModel> hallOfFameViewModelProvider;
    Provider<level.game.feature_history.presentation.HistoryViewModel> historyViewModelProvider;
    Provider<level.game.feature_journey.presentation.JourneyViewModel> journeyViewModelProvider;
    Provider<level.game.feature_mantra_meditation.presentation.MantraViewModel> mantraViewModelProvider;
    Provider<level.game.feature_media_player.audio.presentation.AudioViewModel> audioViewModelProvider;
    Provider<level.game.feature_media_player.video.ui.VideoPlayerViewModel> videoPlayerViewModelProvider;
    Provider<level.game.feature_mind.presentation.viewmodels.MeditationSeeAllViewModel> meditationSeeAllViewModelProvider;
    Provider<level.game.feature_mind.presentation.viewmodels.MeditationViewModel> meditationViewModelProvider;
    Provider<level.game.feature_music.presentation.MusicViewModel> musicViewModelProvider;
    Provider<level.game.feature_my_subscription.viewmodels.MySubscriptionViewModel> mySubscriptionViewModelProvider;
    Provider<level.game.feature_onboarding.presentation.OnboardingViewModel> onboardingViewModelProvider;
    Provider<level.game.feature_payments.presentation.PaymentsViewModel> paymentsViewModelProvider;
    Provider<level.game.feature_performance.presentation.PerformanceViewModel> performanceViewModelProvider;
    Provider<level.game.feature_personal_coach.ui.PersonalCoachViewModel> personalCoachViewModelProvider;
    Provider<level.game.feature_post_activity.presentation.PostActivityViewModel> postActivityViewModelProvider;
    Provider<level.game.feature_profile.presentation.ProfileViewModel> profileViewModelProvider;
    Provider<level.game.feature_reminder.presentation.ReminderViewModel> reminderViewModelProvider;
    Provider<level.game.feature_search.presentaion.SearchViewModel> searchViewModelProvider;
    Provider<level.game.feature_self_meditation.presentation.SelfMeditationViewModel> selfMeditationViewModelProvider;
    Provider<level.game.feature_server_failure.presentation.ServerFailureViewModel> serverFailureViewModelProvider;
    Provider<level.game.feature_settings.SettingsViewModel> settingsViewModelProvider;
    Provider<level.game.feature_sleep.presentation.SleepSeeAllViewModel> sleepSeeAllViewModelProvider;
    Provider<level.game.feature_sleep.presentation.SleepViewModel> sleepViewModelProvider;
    Provider<level.game.feature_streak_recovery.presentation.RecoveryViewModel> recoveryViewModelProvider;
    Provider<level.game.feature_support.presentation.SupportViewModel> supportViewModelProvider;
    Provider<level.game.feature_today.presentation.viewmodels.TodayViewModel> todayViewModelProvider;
    Provider<level.game.feature_wisdom_stories.presentation.WisdomStoriesViewModel> wisdomStoriesViewModelProvider;
    Provider<level.game.level_core.screens.referral.ReferralViewModel> referralViewModelProvider;
    Provider<level.game.level_core.viewmodel.RazorpayViewModel> razorpayViewModelProvider;
    Provider<level.game.level_core.yearly_wrap.YearlyWrapViewModel> yearlyWrapViewModelProvider;
    Provider<level.game.ui.ActivityActionsViewModel> activityActionsViewModelProvider;
    Provider<level.game.ui.HomeViewModel> homeViewModelProvider;
    Provider<level.game.utils.see_all.SeeAllViewModel> seeAllViewModelProvider;

    /**
     * Stores the singleton, retained and handle references before initialize runs, because the
     * SwitchingProviders created there capture viewModelCImpl and read savedStateHandle from it
     * when get() is called.
     */
    ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // The lifecycle parameter is passed on to initialize together with the handle.
      initialize(savedStateHandleParam, viewModelLifecycleParam);
    }

    /**
     * Creates only the lightweight provider objects, no view models. The id given to each must
     * match its case in SwitchingProvider.get(): a wrong id would build a different class, and the
     * unchecked cast would only fail later where the value is used.
     */
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.affirmationViewModelProvider = new SwitchingProvider<level.game.feature_affirmation.presentation.AffirmationViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.astroViewModelProvider = new SwitchingProvider<level.game.feature_astro.presentation.AstroViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.bodySectionViewModelProvider = new SwitchingProvider<level.game.feature_body.presentation.BodySectionViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.breathworkViewModelProvider = new SwitchingProvider<level.game.feature_breathwork.presentation.BreathworkViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.coachViewModelProvider = new SwitchingProvider<level.game.feature_coaches.presentation.CoachViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.playlistCreationViewModelProvider = new SwitchingProvider<level.game.feature_create_playlist.presentation.PlaylistCreationViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.playlistNameViewModelProvider = new SwitchingProvider<level.game.feature_create_playlist.presentation.PlaylistNameViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.playlistPlayerViewModelProvider = new SwitchingProvider<level.game.feature_create_playlist.presentation.PlaylistPlayerViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.userPlaylistDataViewModelProvider = new SwitchingProvider<level.game.feature_create_playlist.presentation.UserPlaylistDataViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.diaryViewModelProvider = new SwitchingProvider<level.game.feature_diary.presentation.DiaryViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.downloadsViewModelProvider = new SwitchingProvider<level.game.feature_downloads.presentation.DownloadsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.favouritesViewModelProvider = new SwitchingProvider<level.game.feature_favourites.presentation.FavouritesViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.festivalViewModelProvider = new SwitchingProvider<level.game.feature_festival.presentation.FestivalViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.freeTrialViewModelProvider = new SwitchingProvider<level.game.feature_free_trial.presentation.viewmodel.FreeTrialViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.giftSubscriptionViewModelProvider = new SwitchingProvider<level.game.feature_gift_a_subscription.presenation.GiftSubscriptionViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.hallOfFameViewModelProvider = new SwitchingProvider<level.game.feature_hall_of_fame.presentation.HallOfFameViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.historyViewModelProvider = new SwitchingProvider<level.game.feature_history.presentation.HistoryViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.journeyViewModelProvider = new SwitchingProvider<level.game.feature_journey.presentation.JourneyViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.mantraViewModelProvider = new SwitchingProvider<level.game.feature_mantra_meditation.presentation.MantraViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.audioViewModelProvider = new SwitchingProvider<level.game.feature_media_player.audio.presentation.AudioViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.videoPlayerViewModelProvider = new SwitchingProvider<level.game.feature_media_player.video.ui.VideoPlayerViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.meditationSeeAllViewModelProvider = new SwitchingProvider<level.game.feature_mind.presentation.viewmodels.MeditationSeeAllViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.meditationViewModelProvider = new SwitchingProvider<level.game.feature_mind.presentation.viewmodels.MeditationViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.musicViewModelProvider = new SwitchingProvider<level.game.feature_music.presentation.MusicViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.mySubscriptionViewModelProvider = new SwitchingProvider<level.game.feature_my_subscription.viewmodels.MySubscriptionViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
      this.onboardingViewModelProvider = new SwitchingProvider<level.game.feature_onboarding.presentation.OnboardingViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.paymentsViewModelProvider = new SwitchingProvider<level.game.feature_payments.presentation.PaymentsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.performanceViewModelProvider = new SwitchingProvider<level.game.feature_performance.presentation.PerformanceViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.personalCoachViewModelProvider = new SwitchingProvider<level.game.feature_personal_coach.ui.PersonalCoachViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.postActivityViewModelProvider = new SwitchingProvider<level.game.feature_post_activity.presentation.PostActivityViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.profileViewModelProvider = new SwitchingProvider<level.game.feature_profile.presentation.ProfileViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.reminderViewModelProvider = new SwitchingProvider<level.game.feature_reminder.presentation.ReminderViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.searchViewModelProvider = new SwitchingProvider<level.game.feature_search.presentaion.SearchViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.selfMeditationViewModelProvider = new SwitchingProvider<level.game.feature_self_meditation.presentation.SelfMeditationViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
      this.serverFailureViewModelProvider = new SwitchingProvider<level.game.feature_server_failure.presentation.ServerFailureViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 34);
      this.settingsViewModelProvider = new SwitchingProvider<level.game.feature_settings.SettingsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 35);
      this.sleepSeeAllViewModelProvider = new SwitchingProvider<level.game.feature_sleep.presentation.SleepSeeAllViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 36);
      this.sleepViewModelProvider = new SwitchingProvider<level.game.feature_sleep.presentation.SleepViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 37);
      this.recoveryViewModelProvider = new SwitchingProvider<level.game.feature_streak_recovery.presentation.RecoveryViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 38);
      this.supportViewModelProvider = new SwitchingProvider<level.game.feature_support.presentation.SupportViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 39);
      this.todayViewModelProvider = new SwitchingProvider<level.game.feature_today.presentation.viewmodels.TodayViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 40);
      this.wisdomStoriesViewModelProvider = new SwitchingProvider<level.game.feature_wisdom_stories.presentation.WisdomStoriesViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 41);
      this.referralViewModelProvider = new SwitchingProvider<level.game.level_core.screens.referral.ReferralViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 42);
      this.razorpayViewModelProvider = new SwitchingProvider<level.game.level_core.viewmodel.RazorpayViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 43);
      this.yearlyWrapViewModelProvider = new SwitchingProvider<level.game.level_core.yearly_wrap.YearlyWrapViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 44);
      this.activityActionsViewModelProvider = new SwitchingProvider<level.game.ui.ActivityActionsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 45);
      this.homeViewModelProvider = new SwitchingProvider<level.game.ui.HomeViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 46);
      // Id 47 is the highest; get() throws AssertionError for any id outside 0 to 47.
      this.seeAllViewModelProvider = new SwitchingProvider<level.game.utils.see_all.SeeAllViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 47);
    }

    /**
     * Same 48 keys as getViewModelKeys, each mapped to the matching provider field. The raw
     * javax.inject.Provider casts let a Provider of a specific view model sit in a map typed for
     * Provider of ViewModel. A new map is built on each call, and LazyClassKeyMap resolves a
     * requested class by its name.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(48).put(LazyClassKeyProvider.level_game_feature_affirmation_presentation_AffirmationViewModel, (javax.inject.Provider) affirmationViewModelProvider).put(LazyClassKeyProvider.level_game_feature_astro_presentation_AstroViewModel, (javax.inject.Provider) astroViewModelProvider).put(LazyClassKeyProvider.level_game_feature_body_presentation_BodySectionViewModel, (javax.inject.Provider) bodySectionViewModelProvider).put(LazyClassKeyProvider.level_game_feature_breathwork_presentation_BreathworkViewModel, (javax.inject.Provider) breathworkViewModelProvider).put(LazyClassKeyProvider.level_game_feature_coaches_presentation_CoachViewModel, (javax.inject.Provider) coachViewModelProvider).put(LazyClassKeyProvider.level_game_feature_create_playlist_presentation_PlaylistCreationViewModel, (javax.inject.Provider) playlistCreationViewModelProvider).put(LazyClassKeyProvider.level_game_feature_create_playlist_presentation_PlaylistNameViewModel, (javax.inject.Provider) playlistNameViewModelProvider).put(LazyClassKeyProvider.level_game_feature_create_playlist_presentation_PlaylistPlayerViewModel, (javax.inject.Provider) playlistPlayerViewModelProvider).put(LazyClassKeyProvider.level_game_feature_create_playlist_presentation_UserPlaylistDataViewModel, (javax.inject.Provider) userPlaylistDataViewModelProvider).put(LazyClassKeyProvider.level_game_feature_diary_presentation_DiaryViewModel, (javax.inject.Provider) diaryViewModelProvider).put(LazyClassKeyProvider.level_game_feature_downloads_presentation_DownloadsViewModel, (javax.inject.Provider) downloadsViewModelProvider).put(LazyClassKeyProvider.level_game_feature_favourites_presentation_FavouritesViewModel, (javax.inject.Provider) favouritesViewModelProvider).put(LazyClassKeyProvider.level_game_feature_festival_presentation_FestivalViewModel, (javax.inject.Provider) festivalViewModelProvider).put(LazyClassKeyProvider.level_game_feature_free_trial_presentation_viewmodel_FreeTrialViewModel, (javax.inject.Provider) freeTrialViewModelProvider).put(LazyClassKeyProvider.level_game_feature_gift_a_subscription_presenation_GiftSubscriptionViewModel, (javax.inject.Provider) giftSubscriptionViewModelProvider).put(LazyClassKeyProvider.level_game_feature_hall_of_fame_presentation_HallOfFameViewModel, (javax.inject.Provider) hallOfFameViewModelProvider).put(LazyClassKeyProvider.level_game_feature_history_presentation_HistoryViewModel, (javax.inject.Provider) historyViewModelProvider).put(LazyClassKeyProvider.level_game_feature_journey_presentation_JourneyViewModel, (javax.inject.Provider) journeyViewModelProvider).put(LazyClassKeyProvider.level_game_feature_mantra_meditation_presentation_MantraViewModel, (javax.inject.Provider) mantraViewModelProvider).put(LazyClassKeyProvider.level_game_feature_media_player_audio_presentation_AudioViewModel, (javax.inject.Provider) audioViewModelProvider).put(LazyClassKeyProvider.level_game_feature_media_player_video_ui_VideoPlayerViewModel, (javax.inject.Provider) videoPlayerViewModelProvider).put(LazyClassKeyProvider.level_game_feature_mind_presentation_viewmodels_MeditationSeeAllViewModel, (javax.inject.Provider) meditationSeeAllViewModelProvider).put(LazyClassKeyProvider.level_game_feature_mind_presentation_viewmodels_MeditationViewModel, (javax.inject.Provider) meditationViewModelProvider).put(LazyClassKeyProvider.level_game_feature_music_presentation_MusicViewModel, (javax.inject.Provider) musicViewModelProvider).put(LazyClassKeyProvider.level_game_feature_my_subscription_viewmodels_MySubscriptionViewModel, (javax.inject.Provider) mySubscriptionViewModelProvider).put(LazyClassKeyProvider.level_game_feature_onboarding_presentation_OnboardingViewModel, (javax.inject.Provider) onboardingViewModelProvider).put(LazyClassKeyProvider.level_game_feature_payments_presentation_PaymentsViewModel, (javax.inject.Provider) paymentsViewModelProvider).put(LazyClassKeyProvider.level_game_feature_performance_presentation_PerformanceViewModel, (javax.inject.Provider) performanceViewModelProvider).put(LazyClassKeyProvider.level_game_feature_personal_coach_ui_PersonalCoachViewModel, (javax.inject.Provider) personalCoachViewModelProvider).put(LazyClassKeyProvider.level_game_feature_post_activity_presentation_PostActivityViewModel, (javax.inject.Provider) postActivityViewModelProvider).put(LazyClassKeyProvider.level_game_feature_profile_presentation_ProfileViewModel, (javax.inject.Provider) profileViewModelProvider).put(LazyClassKeyProvider.level_game_feature_reminder_presentation_ReminderViewModel, (javax.inject.Provider) reminderViewModelProvider).put(LazyClassKeyProvider.level_game_feature_search_presentaion_SearchViewModel, (javax.inject.Provider) searchViewModelProvider).put(LazyClassKeyProvider.level_game_feature_self_meditation_presentation_SelfMeditationViewModel, (javax.inject.Provider) selfMeditationViewModelProvider).put(LazyClassKeyProvider.level_game_feature_server_failure_presentation_ServerFailureViewModel, (javax.inject.Provider) serverFailureViewModelProvider).put(LazyClassKeyProvider.level_game_feature_settings_SettingsViewModel, (javax.inject.Provider) settingsViewModelProvider).put(LazyClassKeyProvider.level_game_feature_sleep_presentation_SleepSeeAllViewModel, (javax.inject.Provider) sleepSeeAllViewModelProvider).put(LazyClassKeyProvider.level_game_feature_sleep_presentation_SleepViewModel, (javax.inject.Provider) sleepViewModelProvider).put(LazyClassKeyProvider.level_game_feature_streak_recovery_presentation_RecoveryViewModel, (javax.inject.Provider) recoveryViewModelProvider).put(LazyClassKeyProvider.level_game_feature_support_presentation_SupportViewModel, (javax.inject.Provider) supportViewModelProvider).put(LazyClassKeyProvider.level_game_feature_today_presentation_viewmodels_TodayViewModel, (javax.inject.Provider) todayViewModelProvider).put(LazyClassKeyProvider.level_game_feature_wisdom_stories_presentation_WisdomStoriesViewModel, (javax.inject.Provider) wisdomStoriesViewModelProvider).put(LazyClassKeyProvider.level_game_level_core_screens_referral_ReferralViewModel, (javax.inject.Provider) referralViewModelProvider).put(LazyClassKeyProvider.level_game_level_core_viewmodel_RazorpayViewModel, (javax.inject.Provider) razorpayViewModelProvider).put(LazyClassKeyProvider.level_game_level_core_yearly_wrap_YearlyWrapViewModel, (javax.inject.Provider) yearlyWrapViewModelProvider).put(LazyClassKeyProvider.level_game_ui_ActivityActionsViewModel, (javax.inject.Provider) activityActionsViewModelProvider).put(LazyClassKeyProvider.level_game_ui_HomeViewModel, (javax.inject.Provider) homeViewModelProvider).put(LazyClassKeyProvider.level_game_utils_see_all_SeeAllViewModel, (javax.inject.Provider) seeAllViewModelProvider).build());
    }

    /**
     * No view model here uses assisted injection, so the assisted-factory map is empty and every
     * view model is built from its provider alone.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      return Collections.<Class<?>, Object>emptyMap();
    }

    /**
     * One class serves all 48 view-model bindings: the id picks which factory get() calls, and the
     * result is cast, unchecked, to T.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction; it decides the only branch get() takes for this provider.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      /**
       * Constructs a new view model each time it is called; nothing here remembers an earlier
       * result.
       */
      @Override
      public T get() {
        // Each case calls the view model's Factory.newInstance with arguments in constructor
        // order. Scoped dependencies come through Provider.get() and are shared app-wide; the
        // others come from SingletonCImpl methods that call their factory again on every use. So
        // two view models share one JwtBuilder or UserDataRepository, while each gets its own
        // repos and helpers such as urlShareHelper().
        switch (id) {
          case 0: // level.game.feature_affirmation.presentation.AffirmationViewModel
          // AffirmationViewModel gets two speech helpers: the scoped SpeechRecognitionManager,
          // shared with PersonalCoach, PostActivity and Home view models, and a
          // TextToSpeechManager built for it over the Application.
          return (T) level.game.feature_affirmation.presentation.AffirmationViewModel_Factory.newInstance(singletonCImpl.affirmationRepo(), singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.userDataRepositoryProvider.get(), singletonCImpl.dataPreferencesManagerProvider.get(), singletonCImpl.urlShareHelper(), singletonCImpl.eventHelperProvider.get(), singletonCImpl.speechRecognitionManagerProvider.get(), singletonCImpl.textToSpeechManager(), singletonCImpl.activityFavoriteUseCase(), singletonCImpl.mediaRepo());
          case 1: // level.game.feature_astro.presentation.AstroViewModel
          // AstroViewModel takes three api services directly (core, payment and new common) beside
          // an AstroRepo that wraps its own AstroApiService and another NewCommonApiService, plus
          // the singleton generic and Razorpay payment processors.
          return (T) level.game.feature_astro.presentation.AstroViewModel_Factory.newInstance(singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.astroRepo(), singletonCImpl.userDataRepositoryProvider.get(), singletonCImpl.dataPreferencesManagerProvider.get(), singletonCImpl.eventHelperProvider.get(), singletonCImpl.paymentProcessorProvider.get(), singletonCImpl.downloadHelperProvider.get(), singletonCImpl.activityFavoriteUseCase(), singletonCImpl.urlShareHelper(), singletonCImpl.razorpayPaymentProcessorProvider.get(), singletonCImpl.coreApiService(), singletonCImpl.paymentApiService(), singletonCImpl.newCommonApiService());
          case 2: // level.game.feature_body.presentation.BodySectionViewModel
          // BodySectionViewModel receives two BodyRepo objects, the one inside
          // getAllWorkoutsUseCase() and the one from bodyRepo(), because each helper call builds
          // its own.
          return (T) level.game.feature_body.presentation.BodySectionViewModel_Factory.newInstance(singletonCImpl.getAllWorkoutsUseCase(), singletonCImpl.bodyRepo(), singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.activityFavoriteUseCase(), singletonCImpl.downloadHelperProvider.get(), singletonCImpl.dndModeChecker(), singletonCImpl.urlShareHelper(), singletonCImpl.eventHelperProvider.get(), singletonCImpl.dataPreferencesManagerProvider.get(), singletonCImpl.userDataRepositoryProvider.get());
          case 3: // level.game.feature_breathwork.presentation.BreathworkViewModel
          return (T) level.game.feature_breathwork.presentation.BreathworkViewModel_Factory.newInstance(singletonCImpl.breathworkRepo(), singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.activityFavoriteUseCase(), singletonCImpl.dndModeChecker(), singletonCImpl.urlShareHelper(), singletonCImpl.userDataRepositoryProvider.get(), singletonCImpl.downloadHelperProvider.get());
          case 4: // level.game.feature_coaches.presentation.CoachViewModel
          return (T) level.game.feature_coaches.presentation.CoachViewModel_Factory.newInstance(singletonCImpl.coachRepo(), singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.userDataRepositoryProvider.get());
          case 5: // level.game.feature_create_playlist.presentation.PlaylistCreationViewModel
          // PlaylistCreationViewModel needs only a CreatePlaylistsDataUseCase, which brings a data
          // source built just for it.
          return (T) level.game.feature_create_playlist.presentation.PlaylistCreationViewModel_Factory.newInstance(singletonCImpl.createPlaylistsDataUseCase());
          case 6: // level.game.feature_create_playlist.presentation.PlaylistNameViewModel
          return (T) level.game.feature_create_playlist.presentation.PlaylistNameViewModel_Factory.newInstance(singletonCImpl.playlistNameValidator(), singletonCImpl.createPlaylistsDataUseCase());
          case 7: // level.game.feature_create_playlist.presentation.PlaylistPlayerViewModel
          // PlaylistPlayerViewModel is one of the five cases that read
          // viewModelCImpl.savedStateHandle, the handle of the view model being created, here as
          // the last argument.
          return (T) level.game.feature_create_playlist.presentation.PlaylistPlayerViewModel_Factory.newInstance(singletonCImpl.createPlaylistsDataUseCase(), singletonCImpl.downloadHelperProvider.get(), singletonCImpl.userDataRepositoryProvider.get(), singletonCImpl.urlShareHelper(), singletonCImpl.activityFavoriteUseCase(), singletonCImpl.levelContextProvider.get(), viewModelCImpl.savedStateHandle);
          case 8: // level.game.feature_create_playlist.presentation.UserPlaylistDataViewModel
          return (T) level.game.feature_create_playlist.presentation.UserPlaylistDataViewModel_Factory.newInstance(singletonCImpl.createPlaylistsDataUseCase(), singletonCImpl.playlistAlterationUseCase(), singletonCImpl.activityFavoriteUseCase(), singletonCImpl.urlShareHelper(), singletonCImpl.userDataRepositoryProvider.get(), singletonCImpl.eventHelperProvider.get());
          case 9: // level.game.feature_diary.presentation.DiaryViewModel
          return (T) level.game.feature_diary.presentation.DiaryViewModel_Factory.newInstance(singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.diaryRepo(), singletonCImpl.userDataRepositoryProvider.get(), singletonCImpl.dataPreferencesManagerProvider.get(), singletonCImpl.eventHelperProvider.get(), singletonCImpl.urlShareHelper(), singletonCImpl.levelContextProvider.get(), singletonCImpl.mediaRepo());
          case 10: // level.game.feature_downloads.presentation.DownloadsViewModel
          // DownloadsViewModel needs only the singleton CommonOfflineRepo, so it sees the same
          // offline data as the player, the workers and MainActivity.
          return (T) level.game.feature_downloads.presentation.DownloadsViewModel_Factory.newInstance(singletonCImpl.commonOfflineRepoProvider.get());
          case 11: // level.game.feature_favourites.presentation.FavouritesViewModel
          return (T) level.game.feature_favourites.presentation.FavouritesViewModel_Factory.newInstance(singletonCImpl.favoritesRepo(), singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.activityFavoriteUseCase(), singletonCImpl.downloadHelperProvider.get(), singletonCImpl.urlShareHelper(), singletonCImpl.userDataRepositoryProvider.get());
          case 12: // level.game.feature_festival.presentation.FestivalViewModel
          return (T) level.game.feature_festival.presentation.FestivalViewModel_Factory.newInstance(singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.festivalRepo(), singletonCImpl.dataPreferencesManagerProvider.get());
          case 13: // level.game.feature_free_trial.presentation.viewmodel.FreeTrialViewModel
          // FreeTrialViewModel reaches payments through purchaseHandler(), which is built over the
          // singleton PaymentProcessor and RevenueMapper.
          return (T) level.game.feature_free_trial.presentation.viewmodel.FreeTrialViewModel_Factory.newInstance(singletonCImpl.purchaseHandler(), singletonCImpl.userDataRepositoryProvider.get(), singletonCImpl.eventHelperProvider.get(), singletonCImpl.commonOfflineRepoProvider.get(), singletonCImpl.jwtBuilderProvider.get());
          case 14: // level.game.feature_gift_a_subscription.presenation.GiftSubscriptionViewModel
          // The third argument is a suspend () -> Boolean, which Kotlin exposes to Java as a
          // Function1 over a Continuation; GiftModule builds it over DataPreferencesManager. The
          // Razorpay and Stripe payment processors are both passed as singletons.
          return (T) level.game.feature_gift_a_subscription.presenation.GiftSubscriptionViewModel_Factory.newInstance(singletonCImpl.paymentProcessorProvider.get(), singletonCImpl.userDataRepositoryProvider.get(), singletonCImpl.function1superContinuationsuperBooleanObject(), singletonCImpl.razorpayPaymentProcessorProvider.get(), singletonCImpl.stripePaymentProcessorProvider.get(), singletonCImpl.giftRepo(), singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.eventHelperProvider.get(), singletonCImpl.urlShareHelper());
          case 15: // level.game.feature_hall_of_fame.presentation.HallOfFameViewModel
          return (T) level.game.feature_hall_of_fame.presentation.HallOfFameViewModel_Factory.newInstance(singletonCImpl.hallOfFameRepo(), singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.userDataRepositoryProvider.get());
          case 16: // level.game.feature_history.presentation.HistoryViewModel
          return (T) level.game.feature_history.presentation.HistoryViewModel_Factory.newInstance(singletonCImpl.historyRepo(), singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.downloadHelperProvider.get(), singletonCImpl.activityFavoriteUseCase(), singletonCImpl.urlShareHelper(), singletonCImpl.userDataRepositoryProvider.get());
          case 17: // level.game.feature_journey.presentation.JourneyViewModel
          // JourneyViewModel gets the application Context as its last argument, taken from the
          // context module rather than through a provider.
          return (T) level.game.feature_journey.presentation.JourneyViewModel_Factory.newInstance(singletonCImpl.activityFavoriteUseCase(), singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.journeyRepository(), singletonCImpl.eventHelperProvider.get(), singletonCImpl.commonOfflineRepoProvider.get(), singletonCImpl.dataPreferencesManagerProvider.get(), singletonCImpl.levelContextProvider.get(), singletonCImpl.urlShareHelper(), singletonCImpl.userDataRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 18: // level.game.feature_mantra_meditation.presentation.MantraViewModel
          return (T) level.game.feature_mantra_meditation.presentation.MantraViewModel_Factory.newInstance(singletonCImpl.mantraRepo(), singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.dataPreferencesManagerProvider.get(), singletonCImpl.userDataRepositoryProvider.get(), singletonCImpl.activityFavoriteUseCase(), singletonCImpl.downloadHelperProvider.get(), singletonCImpl.urlShareHelper());
          case 19: // level.game.feature_media_player.audio.presentation.AudioViewModel
          // AudioViewModel receives the singleton DataPreferencesManager in two argument
          // positions, the same instance both times, and the handle of this view model as its
          // second argument.
          return (T) level.game.feature_media_player.audio.presentation.AudioViewModel_Factory.newInstance(singletonCImpl.levelPlayerListenerProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.audioRepositoryProvider.get(), singletonCImpl.userDataRepositoryProvider.get(), singletonCImpl.dataPreferencesManagerProvider.get(), singletonCImpl.mediaRepo(), singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.activityFavoriteUseCase(), singletonCImpl.commonOfflineRepoProvider.get(), singletonCImpl.eventHelperProvider.get(), singletonCImpl.dataPreferencesManagerProvider.get(), singletonCImpl.levelContextProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 20: // level.game.feature_media_player.video.ui.VideoPlayerViewModel
          // VideoPlayerViewModel holds the singleton ExoPlayer that LevelPlayerListener, the
          // MediaSession and the music notification manager also hold, so all of them work on one
          // player object.
          return (T) level.game.feature_media_player.video.ui.VideoPlayerViewModel_Factory.newInstance(singletonCImpl.levelPlayerListenerProvider.get(), singletonCImpl.exoPlayerProvider.get(), singletonCImpl.commonOfflineRepoProvider.get(), singletonCImpl.eventHelperProvider.get(), singletonCImpl.dataPreferencesManagerProvider.get(), singletonCImpl.dndModeChecker(), singletonCImpl.userDataRepositoryProvider.get(), singletonCImpl.mediaRepo(), singletonCImpl.jwtBuilderProvider.get());
          case 21: // level.game.feature_mind.presentation.viewmodels.MeditationSeeAllViewModel
          // The two see-all view models (meditation and sleep) and SeeAllViewModel each get an
          // ActivitiesAlteringUseCase built for them.
          return (T) level.game.feature_mind.presentation.viewmodels.MeditationSeeAllViewModel_Factory.newInstance(singletonCImpl.meditationRepositoryProvider.get(), singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.activitiesAlteringUseCase());
          case 22: // level.game.feature_mind.presentation.viewmodels.MeditationViewModel
          // MeditationViewModel takes the scoped GetMeditationData (id 103) instead of building
          // one, so every meditation screen shares that object and the scoped MeditationRepository
          // inside it.
          return (T) level.game.feature_mind.presentation.viewmodels.MeditationViewModel_Factory.newInstance(singletonCImpl.getMeditationDataProvider.get(), singletonCImpl.activityFavoriteUseCase(), singletonCImpl.downloadHelperProvider.get(), singletonCImpl.dndModeChecker(), singletonCImpl.userDataRepositoryProvider.get(), singletonCImpl.dataPreferencesManagerProvider.get(), singletonCImpl.urlShareHelper(), singletonCImpl.eventHelperProvider.get(), singletonCImpl.revenueMapperProvider.get());
          case 23: // level.game.feature_music.presentation.MusicViewModel
          // activityFavoriteUseCase() is called twice in this list, so MusicViewModel receives two
          // separate ActivityFavoriteUseCase objects, built the same way over the same JwtBuilder
          // and EventHelper.
          return (T) level.game.feature_music.presentation.MusicViewModel_Factory.newInstance(singletonCImpl.musicRepo(), singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.activityFavoriteUseCase(), singletonCImpl.downloadHelperProvider.get(), singletonCImpl.activityFavoriteUseCase(), singletonCImpl.activityDataRepositoryProvider.get(), singletonCImpl.urlShareHelper(), singletonCImpl.dataPreferencesManagerProvider.get(), singletonCImpl.userDataRepositoryProvider.get(), singletonCImpl.dominantColorUseCase(), singletonCImpl.eventHelperProvider.get(), singletonCImpl.levelContextProvider.get(), singletonCImpl.mediaRepo());
          case 24: // level.game.feature_my_subscription.viewmodels.MySubscriptionViewModel
          // MySubscriptionViewModel takes the application Context first and the scoped
          // MySubscriptionRepo, which was built once over the singleton RevenueMapper.
          return (T) level.game.feature_my_subscription.viewmodels.MySubscriptionViewModel_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.mySubscriptionRepoProvider.get(), singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.userDataRepositoryProvider.get(), singletonCImpl.subscriptionsPaymentUseCase(), singletonCImpl.eventHelperProvider.get(), singletonCImpl.levelPaymentRepository(), singletonCImpl.dataPreferencesManagerProvider.get());
          case 25: // level.game.feature_onboarding.presentation.OnboardingViewModel
          return (T) level.game.feature_onboarding.presentation.OnboardingViewModel_Factory.newInstance(singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.onboardingRepo(), singletonCImpl.userDataRepositoryProvider.get(), singletonCImpl.dataPreferencesManagerProvider.get(), singletonCImpl.eventHelperProvider.get(), singletonCImpl.revenueMapperProvider.get(), singletonCImpl.levelContextProvider.get(), singletonCImpl.mediaRepo());
          case 26: // level.game.feature_payments.presentation.PaymentsViewModel
          // PaymentsViewModel gets all three payment processors (generic, Razorpay, Stripe) as the
          // app-wide instances, plus a LevelPaymentRepository and api services built for it.
          return (T) level.game.feature_payments.presentation.PaymentsViewModel_Factory.newInstance(singletonCImpl.paymentProcessorProvider.get(), singletonCImpl.razorpayPaymentProcessorProvider.get(), singletonCImpl.stripePaymentProcessorProvider.get(), singletonCImpl.paymentApiService(), singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.levelPaymentRepository(), singletonCImpl.userDataRepositoryProvider.get(), singletonCImpl.dataPreferencesManagerProvider.get(), singletonCImpl.levelContextProvider.get(), singletonCImpl.coreApiService(), singletonCImpl.newCommonApiService());
          case 27: // level.game.feature_performance.presentation.PerformanceViewModel
          return (T) level.game.feature_performance.presentation.PerformanceViewModel_Factory.newInstance(singletonCImpl.dataPreferencesManagerProvider.get(), singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.userStreakRepo(), singletonCImpl.userDataRepositoryProvider.get(), singletonCImpl.userProfileRepo(), singletonCImpl.eventHelperProvider.get(), singletonCImpl.performanceRepository(), singletonCImpl.urlShareHelper());
          case 28: // level.game.feature_personal_coach.ui.PersonalCoachViewModel
          return (T) level.game.feature_personal_coach.ui.PersonalCoachViewModel_Factory.newInstance(singletonCImpl.personalCoachRepo(), singletonCImpl.userDataRepositoryProvider.get(), singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.speechRecognitionManagerProvider.get());
          case 29: // level.game.feature_post_activity.presentation.PostActivityViewModel
          return (T) level.game.feature_post_activity.presentation.PostActivityViewModel_Factory.newInstance(singletonCImpl.postActivityRepo(), singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.userDataRepositoryProvider.get(), singletonCImpl.dataPreferencesManagerProvider.get(), singletonCImpl.urlShareHelper(), singletonCImpl.eventHelperProvider.get(), singletonCImpl.diaryRepo(), singletonCImpl.speechRecognitionManagerProvider.get(), singletonCImpl.activityFavoriteUseCase());
          case 30: // level.game.feature_profile.presentation.ProfileViewModel
          return (T) level.game.feature_profile.presentation.ProfileViewModel_Factory.newInstance(singletonCImpl.eventHelperProvider.get(), singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.profileRepository(), singletonCImpl.userProfileRepo(), singletonCImpl.userDataRepositoryProvider.get(), singletonCImpl.dataPreferencesManagerProvider.get(), singletonCImpl.commonOfflineRepoProvider.get(), singletonCImpl.urlShareHelper(), singletonCImpl.activityFavoriteUseCase());
          case 31: // level.game.feature_reminder.presentation.ReminderViewModel
          return (T) level.game.feature_reminder.presentation.ReminderViewModel_Factory.newInstance(singletonCImpl.reminderAlarmManagerProvider.get(), singletonCImpl.eventHelperProvider.get());
          case 32: // level.game.feature_search.presentaion.SearchViewModel
          return (T) level.game.feature_search.presentaion.SearchViewModel_Factory.newInstance(singletonCImpl.searchRepo(), singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.previousSearchesManager());
          case 33: // level.game.feature_self_meditation.presentation.SelfMeditationViewModel
          return (T) level.game.feature_self_meditation.presentation.SelfMeditationViewModel_Factory.newInstance(singletonCImpl.selfMeditationRepo(), singletonCImpl.jwtBuilderProvider.get());
          case 34: // level.game.feature_server_failure.presentation.ServerFailureViewModel
          return (T) level.game.feature_server_failure.presentation.ServerFailureViewModel_Factory.newInstance(singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.serverFailureRepo());
          case 35: // level.game.feature_settings.SettingsViewModel
          return (T) level.game.feature_settings.SettingsViewModel_Factory.newInstance(singletonCImpl.userDataRepositoryProvider.get(), singletonCImpl.settingsRepositoryProvider.get(), singletonCImpl.jwtBuilderProvider.get());
          case 36: // level.game.feature_sleep.presentation.SleepSeeAllViewModel
          return (T) level.game.feature_sleep.presentation.SleepSeeAllViewModel_Factory.newInstance(singletonCImpl.sleepRepo(), singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.activitiesAlteringUseCase());
          case 37: // level.game.feature_sleep.presentation.SleepViewModel
          // SleepViewModel reads the handle in seventh position, between the user data repository
          // and DataPreferencesManager.
          return (T) level.game.feature_sleep.presentation.SleepViewModel_Factory.newInstance(singletonCImpl.sleepRepo(), singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.downloadHelperProvider.get(), singletonCImpl.activityFavoriteUseCase(), singletonCImpl.urlShareHelper(), singletonCImpl.userDataRepositoryProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.dataPreferencesManagerProvider.get(), singletonCImpl.eventHelperProvider.get(), singletonCImpl.levelContextProvider.get(), singletonCImpl.dndModeChecker());
          case 38: // level.game.feature_streak_recovery.presentation.RecoveryViewModel
          return (T) level.game.feature_streak_recovery.presentation.RecoveryViewModel_Factory.newInstance(singletonCImpl.recoveryRepo(), singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.dataPreferencesManagerProvider.get());
          case 39: // level.game.feature_support.presentation.SupportViewModel
          return (T) level.game.feature_support.presentation.SupportViewModel_Factory.newInstance(singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.supportRepo(), singletonCImpl.eventHelperProvider.get());
          case 40: // level.game.feature_today.presentation.viewmodels.TodayViewModel
          // TodayViewModel is the only case here given the Application itself through
          // provideApplication; the other view models that need one take the Context.
          return (T) level.game.feature_today.presentation.viewmodels.TodayViewModel_Factory.newInstance(singletonCImpl.todayRepository(), singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.userDataRepositoryProvider.get(), singletonCImpl.dataPreferencesManagerProvider.get(), singletonCImpl.eventHelperProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.revenueMapperProvider.get(), singletonCImpl.urlShareHelper(), singletonCImpl.appLaunchedTracker(), singletonCImpl.userOffersRepo(), singletonCImpl.paymentsHelper(), singletonCImpl.levelContextProvider.get(), ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule), singletonCImpl.reminderAlarmManagerProvider.get(), singletonCImpl.commonOfflineRepoProvider.get(), singletonCImpl.onboardingRepo());
          case 41: // level.game.feature_wisdom_stories.presentation.WisdomStoriesViewModel
          return (T) level.game.feature_wisdom_stories.presentation.WisdomStoriesViewModel_Factory.newInstance(singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.wisdomStoriesRepo());
          case 42: // level.game.level_core.screens.referral.ReferralViewModel
          return (T) level.game.level_core.screens.referral.ReferralViewModel_Factory.newInstance(singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.referralRepositoryProvider.get(), singletonCImpl.userDataRepositoryProvider.get(), singletonCImpl.urlShareHelper());
          case 43: // level.game.level_core.viewmodel.RazorpayViewModel
          // This RazorpayViewModel comes from its own Factory over a new RazorpayRepositoryImpl.
          // SingletonCImpl.razorpayViewModel() makes a separate instance through RazorpayModule
          // for RazorpayClientWrapper, so the two never share state.
          return (T) level.game.level_core.viewmodel.RazorpayViewModel_Factory.newInstance(singletonCImpl.razorpayRepositoryImpl());
          case 44: // level.game.level_core.yearly_wrap.YearlyWrapViewModel
          // YearlyWrapViewModel also holds the singleton ExoPlayer.
          return (T) level.game.level_core.yearly_wrap.YearlyWrapViewModel_Factory.newInstance(singletonCImpl.yearlyWrapRepo(), singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.urlShareHelper(), singletonCImpl.eventHelperProvider.get(), singletonCImpl.exoPlayerProvider.get());
          case 45: // level.game.ui.ActivityActionsViewModel
          return (T) level.game.ui.ActivityActionsViewModel_Factory.newInstance(singletonCImpl.activityFavoriteUseCase(), singletonCImpl.downloadHelperProvider.get(), singletonCImpl.urlShareHelper(), singletonCImpl.userDataRepositoryProvider.get());
          case 46: // level.game.ui.HomeViewModel
          // HomeViewModel has the longest list, 20 arguments. It mixes scoped singletons
          // (EventHelper, JwtBuilder, PaymentProcessor, SpeechRecognitionManager and others) with
          // objects built per call, such as homeRepo(), astroRepo() and festivalRepo(), and the
          // handle of this view model.
          return (T) level.game.ui.HomeViewModel_Factory.newInstance(singletonCImpl.eventHelperProvider.get(), singletonCImpl.homeRepo(), singletonCImpl.astroRepo(), singletonCImpl.festivalRepo(), singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.userDataRepositoryProvider.get(), singletonCImpl.dataPreferencesManagerProvider.get(), singletonCImpl.storeOnboardingTagsUseCase(), singletonCImpl.userStreakRepo(), singletonCImpl.commonOfflineRepoProvider.get(), viewModelCImpl.savedStateHandle, singletonCImpl.revenueMapperProvider.get(), singletonCImpl.levelPaymentRepository(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.appLaunchedTracker(), singletonCImpl.levelContextProvider.get(), singletonCImpl.urlShareHelper(), singletonCImpl.dndModeChecker(), singletonCImpl.speechRecognitionManagerProvider.get(), singletonCImpl.paymentProcessorProvider.get());
          case 47: // level.game.utils.see_all.SeeAllViewModel
          return (T) level.game.utils.see_all.SeeAllViewModel_Factory.newInstance(singletonCImpl.seeAllRepositoryProvider.get(), singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.activitiesAlteringUseCase(), singletonCImpl.userDataRepositoryProvider.get());
          // An id outside 0 to 47 can only come from a mismatch in initialize; it fails at once
          // with the id in the AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Component kept for an activity across configuration changes. Its only own binding is the
  // ActivityRetainedLifecycle, and it makes the activity components.
  private static final class ActivityRetainedCImpl extends LevelApplication_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * A DoubleCheck, so each retained component owns exactly one lifecycle object, returned by
     * every getActivityRetainedLifecycle call.
     */
    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    /**
     * Stores the singleton impl before initialize runs, because the provider created there
     * captures that field.
     */
    ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;
      initialize(savedStateHandleHolderParam);
    }

    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // The SwitchingProvider is wrapped before first use, so even the very first get() goes
      // through DoubleCheck's caching.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    /**
     * A new builder on every call, one per activity instance within this retained scope.
     */
    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    /**
     * Creates the lifecycle on the first call, then returns the cached object.
     */
    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same pattern as the other SwitchingProviders, with id 0 as the only case.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle
          // The DoubleCheck around this provider keeps the result to one per retained component.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any other id fails with AssertionError.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  // Injects the app's three services. Each service's fields come from the singleton component,
  // since services have no activity above them.
  private static final class ServiceCImpl extends LevelApplication_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    /**
     * Keeps only the singleton impl; the service argument is only taken at construction.
     */
    ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Entry point for MediaPlayerService's field injection, forwarding to the private method
     * below.
     */
    @Override
    public void injectMediaPlayerService(level.game.feature_media_player.audio.data.MediaPlayerService mediaPlayerService) {
      injectMediaPlayerService2(mediaPlayerService);
    }

    private level.game.feature_media_player.audio.data.MediaPlayerService injectMediaPlayerService2(level.game.feature_media_player.audio.data.MediaPlayerService instance) {
      // The singleton LevelPlayerListener, the same one MainActivity and the audio and video view
      // models hold.
      level.game.feature_media_player.audio.data.MediaPlayerService_MembersInjector.injectLevelPlayerListener(instance, singletonCImpl.levelPlayerListenerProvider.get());
      // The singleton MediaSession, built over the application context and the one ExoPlayer.
      level.game.feature_media_player.audio.data.MediaPlayerService_MembersInjector.injectMediaSession(instance, singletonCImpl.mediaSessionProvider.get());
      // LevelMusicNotificationManager is unscoped: this call builds a new one for this service
      // instance, over the same ExoPlayer.
      level.game.feature_media_player.audio.data.MediaPlayerService_MembersInjector.injectNotificationManager(instance, singletonCImpl.levelMusicNotificationManager());
      return instance;
    }

    /**
     * Entry point for ReminderAlarmService's field injection.
     */
    @Override
    public void injectReminderAlarmService(level.game.feature_reminder.data.ReminderAlarmService reminderAlarmService) {
      injectReminderAlarmService2(reminderAlarmService);
    }

    private level.game.feature_reminder.data.ReminderAlarmService injectReminderAlarmService2(level.game.feature_reminder.data.ReminderAlarmService instance) {
      // The reminder service shares the singleton ReminderAlarmManager, built once over a
      // ReminderAlarmDao of the one LevelDatabase.
      level.game.feature_reminder.data.ReminderAlarmService_MembersInjector.injectReminderAlarmManager(instance, singletonCImpl.reminderAlarmManagerProvider.get());
      return instance;
    }

    /**
     * Entry point for NotificationService's field injection.
     */
    @Override
    public void injectNotificationService(level.game.utils.NotificationService notificationService) {
      injectNotificationService2(notificationService);
    }

    private level.game.utils.NotificationService injectNotificationService2(level.game.utils.NotificationService instance) {
      // The singleton NetworkConnectionManager.
      level.game.utils.NotificationService_MembersInjector.injectNetworkConnectionManager(instance, singletonCImpl.networkConnectionManagerProvider.get());
      // homeRepo() builds a HomeRepo just for this service, separate from the one any
      // HomeViewModel holds.
      level.game.utils.NotificationService_MembersInjector.injectHomeRepo(instance, singletonCImpl.homeRepo());
      return instance;
    }
  }

  // Root of the graph, package-private unlike the other impls. It owns the module and the scoped
  // providers created in initialize, the builders for retained and service components, the helper
  // methods that assemble unscoped bindings on each call, and the members injection of the
  // application and its broadcast receivers.
  static final class SingletonCImpl extends LevelApplication_HiltComponents.SingletonC {
    /**
     * Read by every binding that needs the application Context or the Application itself, through
     * the ApplicationContextModule factories.
     */
    final ApplicationContextModule applicationContextModule;

    /**
     * Self-reference that SwitchingProviders and builders receive, so provider code reads
     * singletonCImpl.x the same way everywhere.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * These provider fields stay null until initialize assigns them. Each one up to
     * seeAllRepositoryProvider is a DoubleCheck: its object is built on the first get() and that
     * same instance is returned from then on.
     */
    Provider<androidx.datastore.core.DataStore<level.game.level_core.domain.User>> dataStoreUserProvider;
    /**
     * UserDataRepository sits over the User DataStore; JwtBuilder, EventHelper and most view
     * models read the user through it.
     */
    Provider<level.game.level_core.data.UserDataRepository> userDataRepositoryProvider;
    /**
     * JwtBuilder is shared by nearly every repo-driven view model, so all of them read user data
     * through one instance.
     */
    Provider<level.game.level_core.data.JwtBuilder> jwtBuilderProvider;
    Provider<level.game.level_core.data.DataPreferencesManager> dataPreferencesManagerProvider;
    Provider<level.game.level_core.components.LevelContext> levelContextProvider;
    /**
     * The only LevelDatabase; every DAO helper method opens its DAO from this provider.
     */
    Provider<level.game.level_core.room.LevelDatabase> levelDatabaseProvider;
    Provider<level.game.level_core.data.EventHelper> eventHelperProvider;
    Provider<level.game.feature_reminder.domain.ReminderAlarmManager> reminderAlarmManagerProvider;
    /**
     * The one ExoPlayer for the app; LevelPlayerListener, MediaSession,
     * LevelMusicNotificationManager, VideoPlayerViewModel and YearlyWrapViewModel all receive this
     * instance.
     */
    Provider<androidx.media3.exoplayer.ExoPlayer> exoPlayerProvider;
    Provider<level.game.level_core.room.domain.CommonOfflineRepo> commonOfflineRepoProvider;
    Provider<level.game.feature_media_player.common.LevelPlayerListener> levelPlayerListenerProvider;
    Provider<androidx.media3.session.MediaSession> mediaSessionProvider;
    Provider<level.game.level_core.domain.NetworkConnectionManager> networkConnectionManagerProvider;
    Provider<level.game.level_deeplinks.deeplinks.PageDeeplinkExecutor> pageDeeplinkExecutorProvider;
    Provider<level.game.level_deeplinks.deeplinks.ActivityDeeplinksExecutor> activityDeeplinksExecutorProvider;
    /**
     * The Razorpay processor singleton; the separate generic PaymentProcessor below reaches
     * Razorpay through RazorpayClientWrapper instead.
     */
    Provider<level.game.feature_payments.data.RazorpayPaymentProcessor> razorpayPaymentProcessorProvider;
    Provider<level.game.level_core.data.DeeplinkGenerator> deeplinkGeneratorProvider;
    Provider<level.game.level_core.data.WidgetRepository> widgetRepositoryProvider;
    Provider<level.game.level_core.extensions.SpeechRecognitionManager> speechRecognitionManagerProvider;
    Provider<level.game.level_core.data.RazorpayClientWrapper> razorpayClientWrapperProvider;
    Provider<level.game.level_core.data.PaymentProcessor> paymentProcessorProvider;
    Provider<level.game.level_core.data.DownloadHelper> downloadHelperProvider;
    Provider<level.game.level_core.data.RevenueMapper> revenueMapperProvider;
    Provider<level.game.feature_payments.data.StripePaymentProcessor> stripePaymentProcessorProvider;
    Provider<level.game.feature_media_player.audio.data.AudioRepository> audioRepositoryProvider;
    Provider<level.game.feature_mind.data.MeditationRepository> meditationRepositoryProvider;
    Provider<level.game.feature_mind.use_cases.GetMeditationData> getMeditationDataProvider;
    Provider<androidx.datastore.core.DataStore<level.game.level_core.domain.ActivityResponse>> dataStoreActivityResponseProvider;
    Provider<level.game.level_core.data.ActivityDataRepository> activityDataRepositoryProvider;
    Provider<level.game.feature_my_subscription.data.MySubscriptionRepo> mySubscriptionRepoProvider;
    Provider<level.game.feature_settings.SettingsAPiService> settingsAPiServiceProvider;
    Provider<level.game.feature_settings.SettingsRepository> settingsRepositoryProvider;
    Provider<level.game.level_core.data.ReferralRepository> referralRepositoryProvider;
    Provider<level.game.utils.see_all.SeeAllRepository> seeAllRepositoryProvider;
    /**
     * The three worker assisted-factory providers are keyed in the worker map by class name;
     * unlike the fields above, they are not wrapped in DoubleCheck.
     */
    Provider<level.game.feature_streak_widget.data.StreakWidgetWorker_AssistedFactory> streakWidgetWorker_AssistedFactoryProvider;
    Provider<level.game.feature_today.data.ProductHealthWorker_AssistedFactory> productHealthWorker_AssistedFactoryProvider;
    Provider<level.game.level_core.worker.UpdateOfflineActivityWorker_AssistedFactory> updateOfflineActivityWorker_AssistedFactoryProvider;

    /**
     * The module must be stored before initialize, because the providers' get() later reads
     * applicationContextModule; initialize itself only creates provider objects.
     */
    SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      initialize(applicationContextModuleParam);
    }

    /**
     * One entry per @HiltWorker (its X_HiltModule binding, keyed by the worker's class name): the
     * workers HiltWorkerFactory creates for WorkManager.
     */
    private Map<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf() {
      // Sized for three puts. The keys are full worker class names and must equal the name
      // WorkManager stores for the worker, or HiltWorkerFactory finds no factory for it. The raw
      // Provider casts let assisted-factory providers of different worker types share one map
      // type.
      return MapBuilder.<String, javax.inject.Provider<WorkerAssistedFactory<? extends ListenableWorker>>>newMapBuilder(3).put("level.game.feature_streak_widget.data.StreakWidgetWorker", (javax.inject.Provider) streakWidgetWorker_AssistedFactoryProvider).put("level.game.feature_today.data.ProductHealthWorker", (javax.inject.Provider) productHealthWorker_AssistedFactoryProvider).put("level.game.level_core.worker.UpdateOfflineActivityWorker", (javax.inject.Provider) updateOfflineActivityWorker_AssistedFactoryProvider).build();
    }

    /**
     * Unscoped: each call asks AppModules again. LevelContext, HomeRepo and CommonOfflineRepo each
     * receive the result of their own call.
     */
    level.game.level_core.data.NotificationEngineApiService notificationEngineApiService() {
      return level.game.di.AppModules_NotificationEngineApiServiceFactory.notificationEngineApiService();
    }

    /**
     * DAO methods such as this one take the scoped LevelDatabase, so every DAO, whenever it is
     * created, belongs to the same database.
     */
    level.game.level_core.room.dao.SeriesNotificationSchedulerDao seriesNotificationSchedulerDao() {
      return level.game.level_core.di.AppModule_ProvidesSeriesNotificationSchedulerDaoFactory.providesSeriesNotificationSchedulerDao(singletonCImpl.levelDatabaseProvider.get());
    }

    /**
     * Built on each call over the application context and a fresh DAO; NotificationObserver,
     * SeriesNotificiationReceiver and RebootReceiver each get their own.
     */
    level.game.level_core.data.SeriesNotificaitonScheduler seriesNotificaitonScheduler() {
      return level.game.di.AppModules_ProvidesSeriesNotificationSchedulerFactory.providesSeriesNotificationScheduler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.seriesNotificationSchedulerDao());
    }

    /**
     * Built on each call from the context; only SeriesNotificiationReceiver's injection calls it
     * here.
     */
    level.game.level_core.data.InAppNotificationBuilder inAppNotificationBuilder() {
      return level.game.di.AppModules_ProvidesInAppNotificationBuilderFactory.providesInAppNotificationBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * ReminderAlarmDao comes from ReminderModule over the shared database; ReminderAlarmManager
     * (id 12) and postActivityRepo() use it.
     */
    level.game.level_core.room.dao.ReminderAlarmDao reminderAlarmDao() {
      return level.game.feature_reminder.di.ReminderModule_ProvidesDownloadsDaoFactory.providesDownloadsDao(singletonCImpl.levelDatabaseProvider.get());
    }

    level.game.level_core.data.DownloadsDao downloadsDao() {
      return level.game.level_core.di.AppModule_ProvidesDownloadsDaoFactory.providesDownloadsDao(singletonCImpl.levelDatabaseProvider.get());
    }

    level.game.level_core.room.dao.OfflineActivitiesDao offlineActivitiesDao() {
      return level.game.level_core.di.AppModule_ProvidesOfflineActivitiesDaoFactory.providesOfflineActivitiesDao(singletonCImpl.levelDatabaseProvider.get());
    }

    level.game.level_core.room.dao.ActivityResumeDao activityResumeDao() {
      return level.game.level_core.di.AppModule_ProvidesActivityResumeDaoFactory.providesActivityResumeDao(singletonCImpl.levelDatabaseProvider.get());
    }

    /**
     * Called by many of the methods below; every caller gets the service from a fresh call, and
     * nothing in this class caches it.
     */
    level.game.level_core.data.NewCommonApiService newCommonApiService() {
      return level.game.level_core.di.AppModule_ProvidesNewCommonApiServiceFactory.providesNewCommonApiService();
    }

    level.game.level_core.data.LambdaAPiService lambdaAPiService() {
      return level.game.level_core.di.AppModule_ProvidesLambdaApiServiceFactory.provideLambdaApiService();
    }

    level.game.level_core.data.CoreApiService coreApiService() {
      return level.game.level_core.di.AppModule_ProvidesCoreApiServiceFactory.providesCoreApiService();
    }

    level.game.feature_media_player.audio.data.LevelMusicNotificationManager levelMusicNotificationManager() {
      return level.game.feature_media_player.audio.data.LevelMusicNotificationManager_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.exoPlayerProvider.get());
    }

    level.game.data.HomeApiService homeApiService() {
      return level.game.di.HomeModule_ProvidesHomeApiServiceFactory.provideHomeApiService();
    }

    /**
     * The ResponseHandler is fetched anew for each repo that takes one.
     */
    level.game.level_core.networking.ResponseHandler responseHandler() {
      return level.game.level_core.di.AppModule_ProvidesResponseHandlerFactory.providesResponseHandler();
    }

    level.game.level_core.data.CommonTodayService commonTodayService() {
      return level.game.di.AppModules_ProvidesCommonTodayApiFactory.providesCommonTodayApi();
    }

    level.game.level_core.data.CommonApiService commonApiService() {
      return level.game.level_core.di.AppModule_ProvidesCommonApiServiceFactory.provideCommonApiService();
    }

    level.game.level_core.data.CommonLoginService commonLoginService() {
      return level.game.level_core.di.AppModule_ProvidesCommonLoginServiceFactory.provideCommonLoginService();
    }

    level.game.domain.HomeRepo homeRepo() {
      // HomeRepo combines eight services, each fetched by its own method call. HomeViewModel and
      // NotificationService each end up with a separately built HomeRepo.
      return level.game.di.HomeModule_ProvideHomeRepoFactory.provideHomeRepo(singletonCImpl.homeApiService(), singletonCImpl.responseHandler(), singletonCImpl.notificationEngineApiService(), singletonCImpl.newCommonApiService(), singletonCImpl.commonTodayService(), singletonCImpl.commonApiService(), singletonCImpl.coreApiService(), singletonCImpl.commonLoginService());
    }

    java.util.Set<level.game.level_deeplinks.DeeplinksExecutor> setDeeplinksExecutor() {
      // Sized for two: the scoped page and activity deeplink executors. SetBuilder rejects a null
      // contribution with NullPointerException, and every DeeplinkHandler built from such a set
      // shares the same two executors.
      return SetBuilder.<level.game.level_deeplinks.DeeplinksExecutor>newSetBuilder(2).add(singletonCImpl.pageDeeplinkExecutorProvider.get()).add(singletonCImpl.activityDeeplinksExecutorProvider.get()).build();
    }

    level.game.level_deeplinks.DeeplinkHandler deeplinkHandler() {
      // Called twice during MainActivity injection and again inside deeplinksResolver(); each call
      // builds a new set and a new handler.
      return level.game.level_deeplinks.DeeplinksModule_ProvidesDefaultDeeplinkHandlerFactory.providesDefaultDeeplinkHandler(singletonCImpl.setDeeplinksExecutor());
    }

    level.game.SessionManager sessionManager() {
      // Unscoped: a new SessionManager on each call, over the singleton DataPreferencesManager.
      return level.game.SessionManager_Factory.newInstance(singletonCImpl.dataPreferencesManagerProvider.get());
    }

    level.game.feature_payments.data.PaymentApiService paymentApiService() {
      return level.game.feature_payments.di.PaymentApiModule_ProvidesPaymentApiServiceFactory.providesPaymentApiService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    level.game.level_core.domain.DeeplinkRepo deeplinkRepo() {
      // DeeplinkRepo is built for DeeplinkGenerator (id 42) from the new common api service and
      // the response handler.
      return level.game.level_core.di.AppModule_ProvidesDeeplinkRepoFactory.providesDeeplinkRepo(singletonCImpl.newCommonApiService(), singletonCImpl.responseHandler());
    }

    /**
     * This FenbeLorApiService is the level_deeplinks type, a different interface from
     * io.fenbelor.sdk.network.FenbeLorApiService despite the shared simple name.
     */
    level.game.level_deeplinks.FenbeLorApiService fenbeLorApiService() {
      return level.game.level_deeplinks.DeeplinksModule_ProvidesFenbeLorApiServiceFactory.providesFenbeLorApiService();
    }

    level.game.level_core.build_configs.BuildConfigFieldsProvider buildConfigFieldsProvider() {
      return level.game.di.AppModules_ProvideBuildConfigFieldsProviderFactory.provideBuildConfigFieldsProvider();
    }

    /**
     * FenbeLorDeeplinkRepo feeds DeeplinkGenerator (id 42) together with
     * BuildConfigFieldsProvider. Since that provider is scoped, this repo is built only when the
     * generator is first created.
     */
    level.game.level_deeplinks.FenbeLorDeeplinkRepo fenbeLorDeeplinkRepo() {
      return level.game.level_deeplinks.DeeplinksModule_ProvidesFenbeLorDeeplinkRepoFactory.providesFenbeLorDeeplinkRepo(singletonCImpl.fenbeLorApiService(), singletonCImpl.responseHandler(), singletonCImpl.buildConfigFieldsProvider());
    }

    /**
     * Each call builds a new resolver over a new DeeplinkHandler, the singleton EventHelper and
     * the application context.
     */
    level.game.level_deeplinks.DeeplinksResolver deeplinksResolver() {
      return level.game.level_deeplinks.DeeplinksModule_ProvidesDeeplinksResolverFactory.providesDeeplinksResolver(singletonCImpl.deeplinkHandler(), singletonCImpl.eventHelperProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    level.game.level_core.data.WidgetApiService widgetApiService() {
      return level.game.level_core.di.AppModule_ProvidesWidgetApiServiceFactory.provideWidgetApiService();
    }

    level.game.feature_affirmation.data.AffirmationApiService affirmationApiService() {
      return level.game.feature_affirmation.di.AffirmationModule_ProvidesAffirmationApiServiceFactory.createApiService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    level.game.feature_affirmation.domain.AffirmationRepo affirmationRepo() {
      return level.game.feature_affirmation.di.AffirmationModule_ProvidesAffirmationRepoFactory.createAffirmationRepo(singletonCImpl.responseHandler(), singletonCImpl.affirmationApiService(), singletonCImpl.lambdaAPiService(), singletonCImpl.newCommonApiService());
    }

    /**
     * UrlShareHelper is built again on every call, over the scoped JwtBuilder and
     * DeeplinkGenerator; most view models take one.
     */
    level.game.level_core.extensions.UrlShareHelper urlShareHelper() {
      return level.game.di.AppModules_ProvidesUrlShareHelperFactory.providesUrlShareHelper(singletonCImpl.newCommonApiService(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.deeplinkGeneratorProvider.get());
    }

    /**
     * Built over the Application rather than the Context.
     */
    level.game.level_core.extensions.TextToSpeechManager textToSpeechManager() {
      return level.game.level_core.extensions.TextToSpeechManager_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));
    }

    /**
     * ActivityFavoriteUseCase is unscoped: each view model gets its own, and all of them share the
     * one JwtBuilder and EventHelper.
     */
    level.game.level_core.use_cases.ActivityFavoriteUseCase activityFavoriteUseCase() {
      return level.game.level_core.use_cases.ActivityFavoriteUseCase_Factory.newInstance(singletonCImpl.newCommonApiService(), singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.eventHelperProvider.get());
    }

    /**
     * MediaRepo is rebuilt per call and combines the new common and common today services with a
     * response handler.
     */
    level.game.feature_media_player.common.MediaRepo mediaRepo() {
      return level.game.feature_media_player.di.PlayerModule_ProvidesMediaRepoFactory.providesMediaRepo(singletonCImpl.newCommonApiService(), singletonCImpl.responseHandler(), singletonCImpl.commonTodayService());
    }

    level.game.feature_astro.data.AstroApiService astroApiService() {
      return level.game.feature_astro.di.AstroModule_ProvidesAstroApiFactory.createAstroApi();
    }

    /**
     * AstroRepo is rebuilt per call; AstroViewModel and HomeViewModel each hold their own.
     */
    level.game.feature_astro.domain.AstroRepo astroRepo() {
      return level.game.feature_astro.di.AstroModule_ProvideAstrorepoFactory.newInstance(singletonCImpl.astroApiService(), singletonCImpl.newCommonApiService(), singletonCImpl.responseHandler());
    }

    /**
     * The key and secret strings come straight from CredentialsModule on each call; their only use
     * in this class is as the two arguments of provideRazorpayApiService.
     */
    java.lang.String razorpayApiKey() {
      return level.game.level_core.di.CredentialsModule_ProvideRazorpayApiKeyFactory.provideRazorpayApiKey();
    }

    java.lang.String razorpayApiSecret() {
      return level.game.level_core.di.CredentialsModule_ProvideRazorpayApiSecretFactory.provideRazorpayApiSecret();
    }

    /**
     * Builds a RazorpayApiService over the key and secret strings on every call.
     */
    level.game.level_core.data.RazorpayApiService razorpayApiService() {
      return level.game.level_core.di.RazorpayModule_ProvideRazorpayApiServiceFactory.provideRazorpayApiService(singletonCImpl.razorpayApiKey(), singletonCImpl.razorpayApiSecret());
    }

    /**
     * A new repository over a new api service on each call; both Razorpay view-model paths start
     * here.
     */
    level.game.level_core.data.RazorpayRepositoryImpl razorpayRepositoryImpl() {
      return level.game.level_core.di.RazorpayModule_ProvideRazorpayRepositoryFactory.provideRazorpayRepository(singletonCImpl.razorpayApiService());
    }

    /**
     * This RazorpayViewModel is made by RazorpayModule, outside any view-model store, and is
     * handed to RazorpayClientWrapper (id 60). It is a different instance from the one
     * ViewModelCImpl creates for id 43.
     */
    level.game.level_core.viewmodel.RazorpayViewModel razorpayViewModel() {
      return level.game.level_core.di.RazorpayModule_ProvideRazorpayViewModelFactory.provideRazorpayViewModel(singletonCImpl.razorpayRepositoryImpl());
    }

    /**
     * Downloader wraps the singleton CommonOfflineRepo. DownloadHelper (id 63) is its only caller
     * in this class, and since that provider is scoped, this runs once.
     */
    level.game.level_core.domain.Downloader downloader() {
      return level.game.level_core.di.AppModule_ProvidesDownloadedFactory.providesDownloaded(singletonCImpl.commonOfflineRepoProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    level.game.feature_body.data.BodyApiService bodyApiService() {
      return level.game.feature_body.di.BodyModule_ProvidesBodyApiServiceFactory.createBodyApiService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * BodyRepo is built from five services; each call to bodyRepo() builds all five again.
     */
    level.game.feature_body.domain.BodyRepo bodyRepo() {
      return level.game.feature_body.di.BodyModule_ProvidesBodyRepoFactory.createBodyRepo(singletonCImpl.bodyApiService(), singletonCImpl.responseHandler(), singletonCImpl.newCommonApiService(), singletonCImpl.coreApiService(), singletonCImpl.commonLoginService());
    }

    /**
     * DndModeChecker is rebuilt per call from the application context; the body, breathwork,
     * meditation, video, sleep and home view models each get one, as do GetAllWorkoutsUseCase and
     * GetMeditationData.
     */
    level.game.level_core.domain.DndModeChecker dndModeChecker() {
      return level.game.level_core.di.AppModule_ProvidesDndEnablerFactory.providesDndEnabler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * Takes its own BodyRepo from bodyRepo(), which is why BodySectionViewModel ends up with two
     * BodyRepo objects.
     */
    level.game.feature_body.use_cases.GetAllWorkoutsUseCase getAllWorkoutsUseCase() {
      return level.game.feature_body.di.BodyModule_ProvidesGetWorkoutUseCaseFactory.createGetAllWorkoutsUseCase(singletonCImpl.bodyRepo(), singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.dndModeChecker(), singletonCImpl.dataPreferencesManagerProvider.get());
    }

    level.game.feature_breathwork.data.BreathworkApiService breathworkApiService() {
      return level.game.feature_breathwork.di.BreathworkModule_ProvideBreathworkApiServiceFactory.provideBreathworkApiService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    level.game.feature_breathwork.domain.BreathworkRepo breathworkRepo() {
      return level.game.feature_breathwork.di.BreathworkModule_ProvidesBreathwokRepoFactory.providesBreathwokRepo(singletonCImpl.responseHandler(), singletonCImpl.breathworkApiService(), singletonCImpl.commonApiService(), singletonCImpl.newCommonApiService());
    }

    level.game.feature_coaches.data.CoachApiService coachApiService() {
      return level.game.feature_coaches.di.CoachModule_ProvidesCoachApiServiceFactory.providesCoachApiService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    level.game.feature_coaches.domain.CoachRepo coachRepo() {
      return level.game.feature_coaches.di.CoachModule_ProvidesCoachRepoFactory.providesCoachRepo(singletonCImpl.responseHandler(), singletonCImpl.coachApiService(), singletonCImpl.coreApiService(), singletonCImpl.newCommonApiService());
    }

    level.game.feature_create_playlist.data.PlaylistApiService playlistApiService() {
      return level.game.feature_create_playlist.di.PlaylistNameModule_ProvidesPlaylistApiServiceFactory.providesPlaylistApiService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * Reached through .Companion, the way Java calls a Kotlin companion object. Each call wires a
     * new data source from five dependencies.
     */
    level.game.feature_create_playlist.data.PlaylistDataSource playlistDataSource() {
      return level.game.feature_create_playlist.di.PlaylistNameModule_ProvidesPlaylistDataSourceFactory.Companion.createDataSource(singletonCImpl.playlistApiService(), singletonCImpl.responseHandler(), singletonCImpl.commonTodayService(), singletonCImpl.newCommonApiService(), singletonCImpl.coreApiService());
    }

    /**
     * Each of the four playlist view models (creation, name, player, user data) gets a separate
     * use case, and with it a separate data source.
     */
    level.game.feature_create_playlist.use_cases.CreatePlaylistsDataUseCase createPlaylistsDataUseCase() {
      return level.game.feature_create_playlist.di.PlaylistNameModule_ProvidesCreatePlaylistDataUseCaseFactory.Companion.createUseCase(singletonCImpl.playlistDataSource(), singletonCImpl.jwtBuilderProvider.get());
    }

    /**
     * Built per call with no dependencies.
     */
    level.game.feature_create_playlist.presentation.PlaylistNameValidator playlistNameValidator() {
      return level.game.feature_create_playlist.di.PlaylistNameModule_ProvidesPlayListnameValidatorFactory.providesPlayListnameValidator();
    }

    level.game.feature_create_playlist.use_cases.PlaylistAlterationUseCase playlistAlterationUseCase() {
      return level.game.feature_create_playlist.di.PlaylistNameModule_ProvidesGetPlaylistUseCaseFactory.providesGetPlaylistUseCase();
    }

    level.game.feature_diary.data.DiaryBackupApiService diaryBackupApiService() {
      return level.game.feature_diary.di.DiaryModule_ProvidesDiaryBackupApiFactory.provideBackupApi(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    level.game.feature_diary.data.DiaryPromptApiService diaryPromptApiService() {
      return level.game.feature_diary.di.DiaryModule_ProvidesDiaryPromptApiFactory.providePromptApi(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    level.game.level_core.room.dao.DiaryRoomDao diaryRoomDao() {
      return level.game.feature_diary.di.DiaryModule_ProvidesDiaryDaoFactory.provideDiaryDao(singletonCImpl.levelDatabaseProvider.get());
    }

    /**
     * DiaryRepo combines two diary services, the diary DAO from the shared database and the new
     * common service; DiaryViewModel and PostActivityViewModel each get their own.
     */
    level.game.feature_diary.domain.DiaryRepo diaryRepo() {
      return level.game.feature_diary.di.DiaryModule_ProvideDiaryRepoFactory.provideDiaryRepo(singletonCImpl.diaryBackupApiService(), singletonCImpl.responseHandler(), singletonCImpl.diaryPromptApiService(), singletonCImpl.diaryRoomDao(), singletonCImpl.newCommonApiService());
    }

    level.game.feature_favourites.data.FavoritesApiService favoritesApiService() {
      return level.game.feature_favourites.di.FavoritesModule_ProvidesFavoritesApiServiceFactory.provideFavoritesApiService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    level.game.feature_favourites.data.FavoritesRepo favoritesRepo() {
      return level.game.feature_favourites.di.FavoritesModule_ProvidesFavoriteRepoFactory.newInstance(singletonCImpl.favoritesApiService(), singletonCImpl.responseHandler());
    }

    level.game.feature_festival.data.FestivalApiService festivalApiService() {
      return level.game.feature_festival.di.FestivalModule_ProvidesFestivalApiFactory.providesFestivalApi();
    }

    level.game.feature_festival.domain.FestivalRepo festivalRepo() {
      return level.game.feature_festival.di.FestivalModule_ProvideFestivalRepoFactory.provideFestivalRepo(singletonCImpl.festivalApiService(), singletonCImpl.responseHandler());
    }

    level.game.feature_free_trial.data.PurchaseHandler purchaseHandler() {
      return level.game.feature_free_trial.di.FreeTrialModule_ProvidesPaymentHandlerFactory.providesPaymentHandler(singletonCImpl.paymentProcessorProvider.get(), singletonCImpl.revenueMapperProvider.get());
    }

    /**
     * Returns the suspend () -> Boolean that GiftSubscriptionViewModel takes, in its Java form: a
     * Function1 from a Continuation of Boolean to Object.
     */
    kotlin.jvm.functions.Function1<? super kotlin.coroutines.Continuation<? super java.lang.Boolean>, ? extends java.lang.Object> function1superContinuationsuperBooleanObject() {
      return level.game.feature_gift_a_subscription.di.GiftModule_ProvidesRazorpayCheckFactory.providesRazorpayCheck(singletonCImpl.dataPreferencesManagerProvider.get());
    }

    level.game.feature_gift_a_subscription.data.GiftApiService giftApiService() {
      return level.game.feature_gift_a_subscription.di.GiftModule_ProvidesGiftApiServiceFactory.provideGiftApiService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    level.game.feature_gift_a_subscription.domain.GiftRepo giftRepo() {
      return level.game.feature_gift_a_subscription.di.GiftModule_ProvidesGiftRepoFactory.provideGiftRepo(singletonCImpl.responseHandler(), singletonCImpl.giftApiService());
    }

    level.game.feature_hall_of_fame.data.HallOfFameApiService hallOfFameApiService() {
      return level.game.feature_hall_of_fame.di.HallOfFameModule_ProvidesHallOfFameApiServiceFactory.providesHallOfFameApiService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    level.game.feature_hall_of_fame.domain.HallOfFameRepo hallOfFameRepo() {
      return level.game.feature_hall_of_fame.di.HallOfFameModule_ProvidesHallOfFameRepoFactory.providesHallOfFameRepo(singletonCImpl.hallOfFameApiService(), singletonCImpl.newCommonApiService(), singletonCImpl.responseHandler(), singletonCImpl.commonTodayService());
    }

    level.game.level_core.data.StreakApiService streakApiService() {
      return level.game.level_core.di.AppModule_ProvidesStreakApiServiceFactory.providesStreakApiService();
    }

    /**
     * HistoryRepo shares nothing with userStreakRepo() except that both take a StreakApiService
     * from streakApiService(), each from its own call.
     */
    level.game.feature_history.data.HistoryRepo historyRepo() {
      return level.game.feature_history.di.HistoryModule_ProvideHistoryRepoFactory.provideHistoryRepo(singletonCImpl.streakApiService(), singletonCImpl.newCommonApiService(), singletonCImpl.responseHandler());
    }

    level.game.feature_journey.data.JourneyApiService journeyApiService() {
      return level.game.feature_journey.di.JourneyModule_ProvidesJourneyApiServiceFactory.provideJourneyApiService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    level.game.feature_journey.domain.JourneyRepository journeyRepository() {
      return level.game.feature_journey.di.JourneyModule_ProvidesJourneyModuleFactory.newInstance(singletonCImpl.journeyApiService(), singletonCImpl.responseHandler(), singletonCImpl.commonTodayService());
    }

    level.game.feature_mantra_meditation.data.MantraApiService mantraApiService() {
      return level.game.feature_mantra_meditation.di.MantraModule_ProvidesMantraApiServiceFactory.providesMantraApiService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    level.game.feature_mantra_meditation.domain.MantraRepo mantraRepo() {
      return level.game.feature_mantra_meditation.di.MantraModule_ProvidesMantraRepoFactory.providesMantraRepo(singletonCImpl.responseHandler(), singletonCImpl.mantraApiService());
    }

    level.game.feature_mind.data.MeditationApiService meditationApiService() {
      return level.game.feature_mind.di.MeditationModule_ProvidesMeditationApiServiceFactory.providesMeditationApiService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    level.game.level_core.use_cases.ActivitiesAlteringUseCase activitiesAlteringUseCase() {
      return level.game.di.AppModules_ProvidesActivityFilterUseCaseFactory.providesActivityFilterUseCase();
    }

    level.game.feature_music.data.MusicApiService musicApiService() {
      return level.game.feature_music.di.MusicModule_ProvidesMusicApiServiceFactory.createMusicApiService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    level.game.feature_music.domain.MusicRepo musicRepo() {
      return level.game.feature_music.di.MusicModule_ProvidesMusicRepoFactory.providesMusicRepo(singletonCImpl.responseHandler(), singletonCImpl.musicApiService(), singletonCImpl.commonTodayService(), singletonCImpl.newCommonApiService(), singletonCImpl.coreApiService());
    }

    level.game.level_core.use_cases.DominantColorUseCase dominantColorUseCase() {
      return level.game.di.AppModules_ProvidesDominantColorUseCaseFactory.providesDominantColorUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    level.game.feature_my_subscription.data.MySubscriptionApiService mySubscriptionApiService() {
      return level.game.feature_my_subscription.di.MySubscriptionModule_ProvidesMySubsApiFactory.providesMySubsApi(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    level.game.level_core.data.CommonV5ApiService commonV5ApiService() {
      return level.game.level_core.di.AppModule_ProvidesCommonV5ApiServiceFactory.provideCommonV5ApiService();
    }

    level.game.level_core.data.RazorpaySubApiService razorpaySubApiService() {
      return level.game.level_core.di.AppModule_ProvidesRazorpaySubServiceFactory.provideRazorpaySubService();
    }

    /**
     * SubscriptionsPaymentUseCase is built per call over the singleton PaymentProcessor.
     */
    level.game.feature_my_subscription.use_cases.SubscriptionsPaymentUseCase subscriptionsPaymentUseCase() {
      return level.game.feature_my_subscription.di.MySubscriptionModule_ProvidesSubscriptionCancellationUseCaseFactory.providesSubscriptionCancellationUseCase(singletonCImpl.paymentProcessorProvider.get());
    }

    level.game.feature_payments.data.NewCommonPaymentApiService newCommonPaymentApiService() {
      return level.game.feature_payments.di.PaymentsModule_ProvidesNewCommonPaymentServiceFactory.createNewCommonPaymentService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * LevelPaymentRepository needs eight dependencies, including the scoped PaymentProcessor and
     * RevenueMapper; the MySubscription, Payments and Home view models each receive a new one.
     */
    level.game.feature_payments.data.LevelPaymentRepository levelPaymentRepository() {
      return level.game.feature_payments.data.LevelPaymentRepository_Factory.newInstance(singletonCImpl.paymentApiService(), singletonCImpl.responseHandler(), singletonCImpl.revenueMapperProvider.get(), singletonCImpl.userDataRepositoryProvider.get(), singletonCImpl.newCommonApiService(), singletonCImpl.commonTodayService(), singletonCImpl.newCommonPaymentApiService(), singletonCImpl.paymentProcessorProvider.get());
    }

    level.game.feature_onboarding.data.OnboardingApiService onboardingApiService() {
      return level.game.feature_onboarding.di.OnboardingModule_ProvidesMySubsApiFactory.providesMySubsApi();
    }

    level.game.feature_onboarding.domain.OnboardingRepo onboardingRepo() {
      return level.game.feature_onboarding.di.OnboardingModule_ProvideOnboardingRepoFactory.provideOnboardingRepo(singletonCImpl.onboardingApiService(), singletonCImpl.responseHandler(), singletonCImpl.newCommonApiService(), singletonCImpl.commonTodayService());
    }

    level.game.level_core.domain.UserStreakRepo userStreakRepo() {
      return level.game.level_core.di.AppModule_ProvidesUserStreakRepoFactory.providesUserStreakRepo(singletonCImpl.streakApiService(), singletonCImpl.responseHandler());
    }

    level.game.level_core.domain.UserProfileRepo userProfileRepo() {
      return level.game.level_core.di.AppModule_ProvidesUserProfileRepoFactory.providesUserProfileRepo(singletonCImpl.newCommonApiService(), singletonCImpl.responseHandler());
    }

    level.game.feature_performance.data.PerformanceAPIService performanceAPIService() {
      return level.game.feature_performance.di.PerformanceModule_ProvidesPerformanceApiFactory.providePerformanceApi(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    level.game.feature_performance.domain.PerformanceRepository performanceRepository() {
      return level.game.feature_performance.di.PerformanceModule_ProvidePerformanceRepoFactory.providePerformanceRepo(singletonCImpl.performanceAPIService(), singletonCImpl.responseHandler(), singletonCImpl.newCommonApiService());
    }

    /**
     * PersonalCoachModule is a Kotlin object reached through INSTANCE. checkNotNullFromProvides
     * throws NullPointerException if the provides method returns null, so a null never reaches a
     * consumer.
     */
    level.game.level_core.room.dao.PersonalCoachDao personalCoachDao() {
      return Preconditions.checkNotNullFromProvides(level.game.feature_personal_coach.di.PersonalCoachModule.INSTANCE.providesPersonalCoachDao(singletonCImpl.levelDatabaseProvider.get()));
    }

    level.game.feature_personal_coach.data.PersonalCoachApiService personalCoachApiService() {
      return Preconditions.checkNotNullFromProvides(level.game.feature_personal_coach.di.PersonalCoachModule.INSTANCE.providesPersonalCoachApiService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));
    }

    /**
     * The repo receives a DAO and an api service built in the same call, so one PersonalCoachRepo
     * never shares them with another.
     */
    level.game.feature_personal_coach.domain.PersonalCoachRepo personalCoachRepo() {
      return Preconditions.checkNotNullFromProvides(level.game.feature_personal_coach.di.PersonalCoachModule.INSTANCE.providesPersonalCoachRepo(singletonCImpl.responseHandler(), singletonCImpl.personalCoachDao(), singletonCImpl.personalCoachApiService()));
    }

    level.game.level_core.data.TodayRecommendationApiService todayRecommendationApiService() {
      return level.game.di.AppModules_ProvidesTodayRecommendationApiServiceFactory.providesTodayRecommendationApiService();
    }

    level.game.feature_post_activity.data.PostActivityScreenApiService postActivityScreenApiService() {
      return level.game.feature_post_activity.di.PostActivityModule_ProvidesPostActivityScreenApiServiceFactory.newPostActivityScreenApiService();
    }

    level.game.feature_post_activity.domain.PostActivityRepo postActivityRepo() {
      return level.game.feature_post_activity.di.PostActivityModule_ProvidesPostActivityRepoFactory.newPostActivityRepoImpl(singletonCImpl.streakApiService(), singletonCImpl.coreApiService(), singletonCImpl.responseHandler(), singletonCImpl.newCommonApiService(), singletonCImpl.reminderAlarmDao(), singletonCImpl.todayRecommendationApiService(), singletonCImpl.commonTodayService(), singletonCImpl.postActivityScreenApiService());
    }

    level.game.feature_profile.data.ProfileNewApiService profileNewApiService() {
      return level.game.feature_profile.di.ProfileModule_ProvidesProfileApiFactory.provideProfileApi(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    level.game.feature_profile.data.CsmAPiService csmAPiService() {
      return level.game.feature_profile.di.ProfileModule_ProvidesCsmServiceFactory.provideCsmService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    /**
     * Unlike the other modules, ProfileModule is instantiated with new on each call before its
     * method runs; the result is then null-checked.
     */
    level.game.feature_profile.domain.ProfileRepository profileRepository() {
      return Preconditions.checkNotNullFromProvides(new level.game.feature_profile.di.ProfileModule().provideProfileRepo(singletonCImpl.profileNewApiService(), singletonCImpl.responseHandler(), singletonCImpl.csmAPiService(), singletonCImpl.newCommonApiService(), singletonCImpl.commonLoginService(), singletonCImpl.commonTodayService(), singletonCImpl.coreApiService(), singletonCImpl.razorpaySubApiService()));
    }

    level.game.level_core.data.VoiceSearchApiService voiceSearchApiService() {
      return level.game.level_core.di.AppModule_ProvidesVoiceSearchApiServiceFactory.providesVoiceSearchApiService();
    }

    /**
     * SearchRepo combines the voice-search service with the common ones; SearchViewModel also gets
     * a separate PreviousSearchesManager.
     */
    level.game.feature_search.domain.SearchRepo searchRepo() {
      return level.game.feature_search.di.SearchModule_ProvidesSearchRepoFactory.providesSearchRepo(singletonCImpl.responseHandler(), singletonCImpl.commonTodayService(), singletonCImpl.newCommonApiService(), singletonCImpl.voiceSearchApiService());
    }

    level.game.feature_search.data.PreviousSearchesManager previousSearchesManager() {
      return level.game.feature_search.di.SearchModule_GetLocalSearchManagerFactory.provideLocalSearchManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    level.game.feature_self_meditation.data.SelfMeditationApiService selfMeditationApiService() {
      return level.game.feature_self_meditation.di.SelfMeditationModule_ProvidesSelfMeditationApiServiceFactory.providesSelfMeditationApiService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    level.game.feature_self_meditation.domain.SelfMeditationRepo selfMeditationRepo() {
      return level.game.feature_self_meditation.di.SelfMeditationModule_ProvidesSelfMeditationRepoFactory.providesSelfMeditationRepo(singletonCImpl.responseHandler(), singletonCImpl.selfMeditationApiService());
    }

    level.game.feature_server_failure.data.ServerFailureApiService serverFailureApiService() {
      return level.game.feature_server_failure.di.ServerFailureModule_ProvidesServerFailureApiFactory.provideServerFailureApi(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    level.game.feature_server_failure.domain.ServerFailureRepo serverFailureRepo() {
      return level.game.feature_server_failure.di.ServerFailureModule_ProvideServerFailureRepoFactory.provideServerFailureRepo(singletonCImpl.serverFailureApiService(), singletonCImpl.responseHandler());
    }

    level.game.feature_sleep.data.SleepApiService sleepApiService() {
      return level.game.feature_sleep.di.SleepModule_ProvidesSleepApiServiceFactory.provideSleepApiService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    level.game.feature_sleep.domain.SleepRepo sleepRepo() {
      return level.game.feature_sleep.di.SleepModule_ProvideSleepRepoFactory.newInstance(singletonCImpl.sleepApiService(), singletonCImpl.responseHandler(), singletonCImpl.newCommonApiService(), singletonCImpl.coreApiService());
    }

    level.game.feature_streak_recovery.domain.RecoveryRepo recoveryRepo() {
      return level.game.feature_streak_recovery.di.RecoveryModule_ProvidesRecoveryRepoFactory.providesRecoveryRepo(singletonCImpl.responseHandler(), singletonCImpl.newCommonApiService());
    }

    level.game.feature_support.data.SupportApiService supportApiService() {
      return level.game.feature_support.di.SupportModule_ProvideSupportApiServiceFactory.Companion.createSupportApiService();
    }

    level.game.level_core.data.UploadImageApiService uploadImageApiService() {
      return level.game.level_core.di.AppModule_ProvideUploadImageApiServiceFactory.provideUploadImageApiService();
    }

    /**
     * SupportRepo adds an upload-image service next to the support one, reached through the
     * companion factory as with the playlist bindings.
     */
    level.game.feature_support.domain.SupportRepo supportRepo() {
      return level.game.feature_support.di.SupportModule_ProvideSupportRepoFactory.Companion.createSupportRepoImpl(singletonCImpl.responseHandler(), singletonCImpl.newCommonApiService(), singletonCImpl.supportApiService(), singletonCImpl.uploadImageApiService());
    }

    level.game.feature_today.data.TodayApiService todayApiService() {
      return level.game.feature_today.TodayModule_ProvidesTodayApiServiceFactory.provideTodayApiService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
    }

    level.game.feature_today.data.TodayRepository todayRepository() {
      return level.game.feature_today.data.TodayRepository_Factory.newInstance(singletonCImpl.todayApiService(), singletonCImpl.responseHandler(), singletonCImpl.newCommonApiService(), singletonCImpl.todayRecommendationApiService());
    }

    level.game.level_core.room.dao.AppLaunchedDao appLaunchedDao() {
      return level.game.level_core.di.AppModule_ProvidesAppLaunchedDaoFactory.providesAppLaunchedDao(singletonCImpl.levelDatabaseProvider.get());
    }

    /**
     * AppLaunchedTracker sits over its own AppLaunchedDao from the shared database; TodayViewModel
     * and HomeViewModel each get a new tracker.
     */
    level.game.level_core.room.domain.AppLaunchedTracker appLaunchedTracker() {
      return level.game.level_core.di.AppModule_ProvidesAppLaunchTrackerFactory.providesAppLaunchTracker(singletonCImpl.appLaunchedDao());
    }

    level.game.level_core.data.XPShopApiService xPShopApiService() {
      return level.game.level_core.di.AppModule_ProvidesXPShopApiServiceFactory.providesXPShopApiService();
    }

    level.game.level_core.domain.UserOffersRepo userOffersRepo() {
      return level.game.level_core.di.AppModule_ProvidesUserOfferRepoFactory.providesUserOfferRepo(singletonCImpl.xPShopApiService(), singletonCImpl.responseHandler());
    }

    /**
     * PaymentsHelper is built per call over the singleton PaymentProcessor, for TodayViewModel.
     */
    level.game.level_core.data.PaymentsHelper paymentsHelper() {
      return level.game.level_core.di.AppModule_ProvidesPaymentsHelperFactory.providesPaymentsHelper(singletonCImpl.paymentProcessorProvider.get());
    }

    level.game.feature_wisdom_stories.domain.WisdomStoriesRepo wisdomStoriesRepo() {
      return level.game.feature_wisdom_stories.di.WisdomStoryModule_ProvideWisdomStoryRepoFactory.provideWisdomStoryRepo();
    }

    level.game.level_core.data.ReferralApiService referralApiService() {
      return level.game.level_core.di.AppModule_ProvidesReferralApiServiceFactory.providesReferralApiService();
    }

    level.game.level_core.yearly_wrap.YearlyWrapRepo yearlyWrapRepo() {
      return level.game.level_core.di.AppModule_ProvidesYearlyWrapRepoFactory.providesYearlyWrapRepo(singletonCImpl.coreApiService(), singletonCImpl.responseHandler());
    }

    /**
     * StoreOnboardingTagsUseCase is built per call for HomeViewModel from the JwtBuilder, the
     * login service and a response handler.
     */
    level.game.level_core.data.StoreOnboardingTagsUseCase storeOnboardingTagsUseCase() {
      return level.game.level_core.di.AppModule_ProvideOnboardingGoalsUserCaseFactory.provideOnboardingGoalsUserCase(singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.commonLoginService(), singletonCImpl.responseHandler());
    }

    /**
     * Field injection for a LevelContext that LevelContext_Factory.newInstance() has just created
     * (id 5). That provider is scoped, so these three setters run once per application.
     */
    level.game.level_core.components.LevelContext injectLevelContext(level.game.level_core.components.LevelContext instance) {
      level.game.level_core.components.LevelContext_MembersInjector.injectJwtBuilder(instance, singletonCImpl.jwtBuilderProvider.get());
      level.game.level_core.components.LevelContext_MembersInjector.injectNotificationEngineApiService(instance, singletonCImpl.notificationEngineApiService());
      level.game.level_core.components.LevelContext_MembersInjector.injectDataPreferences(instance, singletonCImpl.dataPreferencesManagerProvider.get());
      return instance;
    }

    /**
     * Fields are assigned directly rather than through a MembersInjector.
     */
    level.game.utils.MoengageNotificationReceiver injectMoengageNotificationReceiver(level.game.utils.MoengageNotificationReceiver instance) {
      // Both values are the app-wide singletons, the same ones MainActivity and
      // NotificationService use.
      instance.networkConnectionManager = singletonCImpl.networkConnectionManagerProvider.get();
      instance.jwtBuilder = singletonCImpl.jwtBuilderProvider.get();
      return instance;
    }

    /**
     * A new HiltWorkerFactory over a new worker map on each call; LevelApplication receives the
     * one made during its injection.
     */
    HiltWorkerFactory hiltWorkerFactory() {
      return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
    }

    /**
     * Runs once, from the constructor. The worker factory lines come last because they pass
     * jwtBuilderProvider, widgetRepositoryProvider, dataPreferencesManagerProvider,
     * eventHelperProvider and commonOfflineRepoProvider as provider objects; if read any earlier,
     * those fields would still be null.
     */
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // The ids are not consecutive: only bindings with a scoped field are wired here, and each id
      // points at its case in SwitchingProvider.get().
      this.dataStoreUserProvider = DoubleCheck.provider(new SwitchingProvider<androidx.datastore.core.DataStore<level.game.level_core.domain.User>>(singletonCImpl, 0));
      // UserDataRepository (id 1) reads the User DataStore through dataStoreUserProvider, so both
      // objects are created on the repository's first get().
      this.userDataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<level.game.level_core.data.UserDataRepository>(singletonCImpl, 1));
      // JwtBuilder (id 2) depends on the UserDataRepository above; both are singletons, so every
      // holder of a JwtBuilder reads the same user store.
      this.jwtBuilderProvider = DoubleCheck.provider(new SwitchingProvider<level.game.level_core.data.JwtBuilder>(singletonCImpl, 2));
      this.dataPreferencesManagerProvider = DoubleCheck.provider(new SwitchingProvider<level.game.level_core.data.DataPreferencesManager>(singletonCImpl, 4));
      // LevelContext (id 5) is created and member-injected in one step on its first get().
      this.levelContextProvider = DoubleCheck.provider(new SwitchingProvider<level.game.level_core.components.LevelContext>(singletonCImpl, 5));
      // One LevelDatabase (id 6) for the app; every DAO method and CommonOfflineRepo draw on it.
      this.levelDatabaseProvider = DoubleCheck.provider(new SwitchingProvider<level.game.level_core.room.LevelDatabase>(singletonCImpl, 6));
      // EventHelper (id 9) is probably the most widely injected singleton: activities, receivers,
      // a worker and many view models share it.
      this.eventHelperProvider = DoubleCheck.provider(new SwitchingProvider<level.game.level_core.data.EventHelper>(singletonCImpl, 9));
      this.reminderAlarmManagerProvider = DoubleCheck.provider(new SwitchingProvider<level.game.feature_reminder.domain.ReminderAlarmManager>(singletonCImpl, 12));
      // ExoPlayer (id 13) is created on the first get() by whichever user comes first.
      this.exoPlayerProvider = DoubleCheck.provider(new SwitchingProvider<androidx.media3.exoplayer.ExoPlayer>(singletonCImpl, 13));
      // CommonOfflineRepo (id 20) is built once, from three DAOs, four services, the JwtBuilder
      // and the database itself.
      this.commonOfflineRepoProvider = DoubleCheck.provider(new SwitchingProvider<level.game.level_core.room.domain.CommonOfflineRepo>(singletonCImpl, 20));
      this.levelPlayerListenerProvider = DoubleCheck.provider(new SwitchingProvider<level.game.feature_media_player.common.LevelPlayerListener>(singletonCImpl, 21));
      this.mediaSessionProvider = DoubleCheck.provider(new SwitchingProvider<androidx.media3.session.MediaSession>(singletonCImpl, 22));
      this.networkConnectionManagerProvider = DoubleCheck.provider(new SwitchingProvider<level.game.level_core.domain.NetworkConnectionManager>(singletonCImpl, 24));
      // The two deeplink executors (ids 31 and 32) are scoped, so every DeeplinkHandler built by
      // deeplinkHandler() contains the same two objects.
      this.pageDeeplinkExecutorProvider = DoubleCheck.provider(new SwitchingProvider<level.game.level_deeplinks.deeplinks.PageDeeplinkExecutor>(singletonCImpl, 31));
      this.activityDeeplinksExecutorProvider = DoubleCheck.provider(new SwitchingProvider<level.game.level_deeplinks.deeplinks.ActivityDeeplinksExecutor>(singletonCImpl, 32));
      // RazorpayPaymentProcessor (id 37) and StripePaymentProcessor (id 88) are separate
      // singletons, each with its own PaymentApiService taken at creation.
      this.razorpayPaymentProcessorProvider = DoubleCheck.provider(new SwitchingProvider<level.game.feature_payments.data.RazorpayPaymentProcessor>(singletonCImpl, 37));
      this.deeplinkGeneratorProvider = DoubleCheck.provider(new SwitchingProvider<level.game.level_core.data.DeeplinkGenerator>(singletonCImpl, 42));
      this.widgetRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<level.game.level_core.data.WidgetRepository>(singletonCImpl, 45));
      this.speechRecognitionManagerProvider = DoubleCheck.provider(new SwitchingProvider<level.game.level_core.extensions.SpeechRecognitionManager>(singletonCImpl, 49));
      // RazorpayClientWrapper (id 60) holds a RazorpayViewModel built through RazorpayModule, over
      // a new repository and api service.
      this.razorpayClientWrapperProvider = DoubleCheck.provider(new SwitchingProvider<level.game.level_core.data.RazorpayClientWrapper>(singletonCImpl, 60));
      // PaymentProcessor (id 61) depends on the wrapper above, so its first use builds the whole
      // Razorpay chain down to the key and secret strings.
      this.paymentProcessorProvider = DoubleCheck.provider(new SwitchingProvider<level.game.level_core.data.PaymentProcessor>(singletonCImpl, 61));
      this.downloadHelperProvider = DoubleCheck.provider(new SwitchingProvider<level.game.level_core.data.DownloadHelper>(singletonCImpl, 63));
      // RevenueMapper (id 85) depends on PaymentProcessor, DataPreferencesManager, JwtBuilder,
      // EventHelper and LevelContext, all scoped, so its first get() builds any of them not yet
      // created.
      this.revenueMapperProvider = DoubleCheck.provider(new SwitchingProvider<level.game.level_core.data.RevenueMapper>(singletonCImpl, 85));
      this.stripePaymentProcessorProvider = DoubleCheck.provider(new SwitchingProvider<level.game.feature_payments.data.StripePaymentProcessor>(singletonCImpl, 88));
      this.audioRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<level.game.feature_media_player.audio.data.AudioRepository>(singletonCImpl, 99));
      this.meditationRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<level.game.feature_mind.data.MeditationRepository>(singletonCImpl, 101));
      // GetMeditationData (id 103) takes the scoped MeditationRepository from the field above
      // rather than a new one.
      this.getMeditationDataProvider = DoubleCheck.provider(new SwitchingProvider<level.game.feature_mind.use_cases.GetMeditationData>(singletonCImpl, 103));
      // A second DataStore (id 106), for ActivityResponse, scoped like the User store;
      // ActivityDataRepository (id 107) reads through it.
      this.dataStoreActivityResponseProvider = DoubleCheck.provider(new SwitchingProvider<androidx.datastore.core.DataStore<level.game.level_core.domain.ActivityResponse>>(singletonCImpl, 106));
      this.activityDataRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<level.game.level_core.data.ActivityDataRepository>(singletonCImpl, 107));
      this.mySubscriptionRepoProvider = DoubleCheck.provider(new SwitchingProvider<level.game.feature_my_subscription.data.MySubscriptionRepo>(singletonCImpl, 112));
      this.settingsAPiServiceProvider = DoubleCheck.provider(new SwitchingProvider<level.game.feature_settings.SettingsAPiService>(singletonCImpl, 138));
      // SettingsRepository (id 139) reuses the scoped SettingsAPiService from the field above
      // instead of building a new one.
      this.settingsRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<level.game.feature_settings.SettingsRepository>(singletonCImpl, 139));
      this.referralRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<level.game.level_core.data.ReferralRepository>(singletonCImpl, 155));
      this.seeAllRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<level.game.utils.see_all.SeeAllRepository>(singletonCImpl, 158));
      // Each worker factory provider wraps a Worker_Factory holding provider objects, not
      // instances. The dependencies are resolved only when WorkManager asks for a worker, through
      // the DoubleCheck fields already assigned above.
      this.streakWidgetWorker_AssistedFactoryProvider = level.game.feature_streak_widget.data.StreakWidgetWorker_AssistedFactory_Impl.createFactoryProvider(level.game.feature_streak_widget.data.StreakWidgetWorker_Factory.create(singletonCImpl.jwtBuilderProvider, singletonCImpl.widgetRepositoryProvider));
      // ProductHealthWorker gets DataPreferencesManager and EventHelper this way.
      this.productHealthWorker_AssistedFactoryProvider = level.game.feature_today.data.ProductHealthWorker_AssistedFactory_Impl.createFactoryProvider(level.game.feature_today.data.ProductHealthWorker_Factory.create(singletonCImpl.dataPreferencesManagerProvider, singletonCImpl.eventHelperProvider));
      // UpdateOfflineActivityWorker needs only the CommonOfflineRepo provider.
      this.updateOfflineActivityWorker_AssistedFactoryProvider = level.game.level_core.worker.UpdateOfflineActivityWorker_AssistedFactory_Impl.createFactoryProvider(level.game.level_core.worker.UpdateOfflineActivityWorker_Factory.create(singletonCImpl.commonOfflineRepoProvider));
    }

    /**
     * Returns an empty set, so no module contributes a value for the fragment getContext flag.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    /**
     * A new builder on every call; each activity-retained scope starts from one.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * Each Service gets its own builder and component.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Entry point for LevelApplication's field injection, forwarding to the private method below.
     */
    @Override
    public void injectLevelApplication(level.game.LevelApplication levelApplication) {
      injectLevelApplication2(levelApplication);
    }

    /**
     * Injects the application's three fields; the Moengage receiver is created here by AppModules
     * and field-injected before LevelApplication receives it.
     */
    private level.game.LevelApplication injectLevelApplication2(level.game.LevelApplication instance) {
      // The HiltWorkerFactory is made now, but the worker dependencies behind it stay unresolved
      // until a worker is created.
      level.game.LevelApplication_MembersInjector.injectWorkerFactory(instance, singletonCImpl.hiltWorkerFactory());
      // The same LevelContext singleton that MainActivity receives; reading it here may be what
      // first creates it.
      level.game.LevelApplication_MembersInjector.injectLevelContext(instance, levelContextProvider.get());
      // injectMoengageNotificationReceiver sets the receiver's two fields and returns the same
      // instance, which is then handed to the application.
      level.game.LevelApplication_MembersInjector.injectMoengageNotificationReceiver(instance, injectMoengageNotificationReceiver(level.game.di.AppModules_ProvidesMoengageNotificationTrackerFactory.providesMoengageNotificationTracker()));
      return instance;
    }

    /**
     * Entry point for ReminderNotificationBroadcastReceiver's injection.
     */
    @Override
    public void injectReminderNotificationBroadcastReceiver(level.game.feature_reminder.data.ReminderNotificationBroadcastReceiver reminderNotificationBroadcastReceiver) {
      injectReminderNotificationBroadcastReceiver2(reminderNotificationBroadcastReceiver);
    }

    /**
     * This receiver has no injected fields, so its injector returns the instance untouched.
     */
    private level.game.feature_reminder.data.ReminderNotificationBroadcastReceiver injectReminderNotificationBroadcastReceiver2(level.game.feature_reminder.data.ReminderNotificationBroadcastReceiver instance) {
      return instance;
    }

    /**
     * Entry point for NotificationObserver's injection.
     */
    @Override
    public void injectNotificationObserver(level.game.level_core.receivers.NotificationObserver notificationObserver) {
      injectNotificationObserver2(notificationObserver);
    }

    private level.game.level_core.receivers.NotificationObserver injectNotificationObserver2(level.game.level_core.receivers.NotificationObserver instance) {
      // NotificationObserver gets a new SeriesNotificaitonScheduler over a fresh DAO of the shared
      // database.
      level.game.level_core.receivers.NotificationObserver_MembersInjector.injectSeriesNotificationScheduler(instance, seriesNotificaitonScheduler());
      return instance;
    }

    /**
     * Entry point for SeriesNotificiationReceiver's injection.
     */
    @Override
    public void injectSeriesNotificiationReceiver(level.game.level_core.receivers.SeriesNotificiationReceiver seriesNotificiationReceiver) {
      injectSeriesNotificiationReceiver2(seriesNotificiationReceiver);
    }

    /**
     * SeriesNotificiationReceiver takes five fields: three singletons, plus a new scheduler and a
     * new InAppNotificationBuilder.
     */
    private level.game.level_core.receivers.SeriesNotificiationReceiver injectSeriesNotificiationReceiver2(level.game.level_core.receivers.SeriesNotificiationReceiver instance) {
      level.game.level_core.receivers.SeriesNotificiationReceiver_MembersInjector.injectUserDataRepository(instance, userDataRepositoryProvider.get());
      level.game.level_core.receivers.SeriesNotificiationReceiver_MembersInjector.injectEventHelper(instance, eventHelperProvider.get());
      level.game.level_core.receivers.SeriesNotificiationReceiver_MembersInjector.injectDataPreferencesManager(instance, dataPreferencesManagerProvider.get());
      // The scheduler here is a separate object from the one NotificationObserver or
      // RebootReceiver receives; the schedulers agree only through the shared database.
      level.game.level_core.receivers.SeriesNotificiationReceiver_MembersInjector.injectSeriesNotificaitonScheduler(instance, seriesNotificaitonScheduler());
      level.game.level_core.receivers.SeriesNotificiationReceiver_MembersInjector.injectInAppNotificationBuilder(instance, inAppNotificationBuilder());
      return instance;
    }

    /**
     * Entry point for RebootReceiver's injection.
     */
    @Override
    public void injectRebootReceiver(level.game.utils.RebootReceiver rebootReceiver) {
      injectRebootReceiver2(rebootReceiver);
    }

    /**
     * RebootReceiver gets a new scheduler and the singleton ReminderAlarmManager.
     */
    private level.game.utils.RebootReceiver injectRebootReceiver2(level.game.utils.RebootReceiver instance) {
      level.game.utils.RebootReceiver_MembersInjector.injectSeriesNotificaitonScheduler(instance, seriesNotificaitonScheduler());
      level.game.utils.RebootReceiver_MembersInjector.injectReminderAlarmManager(instance, reminderAlarmManagerProvider.get());
      return instance;
    }

    /**
     * Entry point for StreakWidgetReceiver's injection.
     */
    @Override
    public void injectStreakWidgetReceiver(level.game.level_core.data.StreakWidgetReceiver streakWidgetReceiver) {
      injectStreakWidgetReceiver2(streakWidgetReceiver);
    }

    /**
     * StreakWidgetReceiver's only field is the singleton EventHelper.
     */
    private level.game.level_core.data.StreakWidgetReceiver injectStreakWidgetReceiver2(level.game.level_core.data.StreakWidgetReceiver instance) {
      level.game.level_core.data.StreakWidgetReceiver_MembersInjector.injectEventHelper(instance, eventHelperProvider.get());
      return instance;
    }

    /**
     * Builds any singleton-level binding by id. The ids wired in initialize are reached through
     * DoubleCheck; each case has the same body as the matching SingletonCImpl helper method for
     * that type.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Fixed at construction; get() takes this one branch every time.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * Called at most once per scoped field, because DoubleCheck caches the first result.
       */
      @Override
      public T get() {
        // Each case returns an unchecked cast to T. The field's declared type must match the id's
        // binding, or a ClassCastException surfaces later, where the value is used.
        switch (id) {
          case 0: // androidx.datastore.core.DataStore<level.game.level_core.domain.User>
          // The User DataStore is scoped because DataStore allows only one active instance per
          // file; a second instance on the same file fails when used.
          return (T) level.game.level_local_preferences.di.DataStoreModule_ProvideUserProtoDataStoreFactory.provideUserProtoDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 1: // level.game.level_core.data.UserDataRepository
          // UserDataRepository reads through the scoped DataStore provider, so the repository and
          // any later user of id 0 share one store.
          return (T) level.game.level_core.data.UserDataRepository_Factory.newInstance(singletonCImpl.dataStoreUserProvider.get());
          case 2: // level.game.level_core.data.JwtBuilder
          // JwtBuilder combines the scoped UserDataRepository with the application context.
          return (T) level.game.level_core.data.JwtBuilder_Factory.newInstance(singletonCImpl.userDataRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 3: // level.game.level_core.data.NotificationEngineApiService
          return (T) level.game.di.AppModules_NotificationEngineApiServiceFactory.notificationEngineApiService();
          case 4: // level.game.level_core.data.DataPreferencesManager
          // DataPreferencesManager needs only the context, so its creation never pulls in another
          // binding.
          return (T) level.game.level_core.data.DataPreferencesManager_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 5: // level.game.level_core.components.LevelContext
          // LevelContext is created empty and then member-injected, so its JwtBuilder,
          // notification service and DataPreferencesManager are set before any caller sees it.
          return (T) singletonCImpl.injectLevelContext(level.game.level_core.components.LevelContext_Factory.newInstance());
          case 6: // level.game.level_core.room.LevelDatabase
          // The Room database is created only on the first get(). DAO methods call this provider,
          // so the database is created when the first DAO is needed.
          return (T) level.game.level_core.di.AppModule_ProvideLevelDatabaseFactory.provideLevelDatabase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 7: // level.game.level_core.room.dao.SeriesNotificationSchedulerDao
          return (T) level.game.level_core.di.AppModule_ProvidesSeriesNotificationSchedulerDaoFactory.providesSeriesNotificationSchedulerDao(singletonCImpl.levelDatabaseProvider.get());
          case 8: // level.game.level_core.data.SeriesNotificaitonScheduler
          return (T) level.game.di.AppModules_ProvidesSeriesNotificationSchedulerFactory.providesSeriesNotificationScheduler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.seriesNotificationSchedulerDao());
          case 9: // level.game.level_core.data.EventHelper
          // EventHelper depends on UserDataRepository, the context and DataPreferencesManager; its
          // first get() creates any of those not yet built.
          return (T) level.game.level_core.data.EventHelper_Factory.newInstance(singletonCImpl.userDataRepositoryProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.dataPreferencesManagerProvider.get());
          case 10: // level.game.level_core.data.InAppNotificationBuilder
          return (T) level.game.di.AppModules_ProvidesInAppNotificationBuilderFactory.providesInAppNotificationBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 11: // level.game.level_core.room.dao.ReminderAlarmDao
          return (T) level.game.feature_reminder.di.ReminderModule_ProvidesDownloadsDaoFactory.providesDownloadsDao(singletonCImpl.levelDatabaseProvider.get());
          case 12: // level.game.feature_reminder.domain.ReminderAlarmManager
          // ReminderAlarmManager is built once, over a ReminderAlarmDao taken from the shared
          // database.
          return (T) level.game.feature_reminder.di.ReminderModule_ProvidesReminderAlarmManagerFactory.providesReminderAlarmManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.reminderAlarmDao());
          case 13: // androidx.media3.exoplayer.ExoPlayer
          // ExoPlayer is built from the application context alone.
          return (T) level.game.feature_media_player.di.PlayerModule_ProvidesExoplayerFactory.providesExoplayer(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 14: // level.game.level_core.data.DownloadsDao
          return (T) level.game.level_core.di.AppModule_ProvidesDownloadsDaoFactory.providesDownloadsDao(singletonCImpl.levelDatabaseProvider.get());
          case 15: // level.game.level_core.room.dao.OfflineActivitiesDao
          return (T) level.game.level_core.di.AppModule_ProvidesOfflineActivitiesDaoFactory.providesOfflineActivitiesDao(singletonCImpl.levelDatabaseProvider.get());
          case 16: // level.game.level_core.room.dao.ActivityResumeDao
          return (T) level.game.level_core.di.AppModule_ProvidesActivityResumeDaoFactory.providesActivityResumeDao(singletonCImpl.levelDatabaseProvider.get());
          case 17: // level.game.level_core.data.NewCommonApiService
          return (T) level.game.level_core.di.AppModule_ProvidesNewCommonApiServiceFactory.providesNewCommonApiService();
          case 18: // level.game.level_core.data.LambdaAPiService
          return (T) level.game.level_core.di.AppModule_ProvidesLambdaApiServiceFactory.provideLambdaApiService();
          case 19: // level.game.level_core.data.CoreApiService
          return (T) level.game.level_core.di.AppModule_ProvidesCoreApiServiceFactory.providesCoreApiService();
          case 20: // level.game.level_core.room.domain.CommonOfflineRepo
          // CommonOfflineRepo's first get() may create the database (through the three DAO methods
          // and levelDatabaseProvider) and JwtBuilder, UserDataRepository and the User DataStore
          // behind it.
          return (T) level.game.level_core.di.AppModule_ProvidesCommonOfflineRepoFactory.providesCommonOfflineRepo(singletonCImpl.downloadsDao(), singletonCImpl.offlineActivitiesDao(), singletonCImpl.activityResumeDao(), singletonCImpl.newCommonApiService(), singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.levelDatabaseProvider.get(), singletonCImpl.lambdaAPiService(), singletonCImpl.notificationEngineApiService(), singletonCImpl.coreApiService());
          case 21: // level.game.feature_media_player.common.LevelPlayerListener
          // LevelPlayerListener pairs the one ExoPlayer with the singleton offline repo.
          return (T) level.game.feature_media_player.common.LevelPlayerListener_Factory.newInstance(singletonCImpl.exoPlayerProvider.get(), singletonCImpl.commonOfflineRepoProvider.get());
          case 22: // androidx.media3.session.MediaSession
          // MediaSession is created over the application context and the same ExoPlayer.
          return (T) level.game.feature_media_player.di.PlayerModule_ProvidesMediaSessionFactory.providesMediaSession(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.exoPlayerProvider.get());
          case 23: // level.game.feature_media_player.audio.data.LevelMusicNotificationManager
          return (T) level.game.feature_media_player.audio.data.LevelMusicNotificationManager_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.exoPlayerProvider.get());
          case 24: // level.game.level_core.domain.NetworkConnectionManager
          // NetworkConnectionManager needs only the context.
          return (T) level.game.level_core.di.AppModule_ProvidesNetworkConnectionManagerFactory.providesNetworkConnectionManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 25: // level.game.data.HomeApiService
          return (T) level.game.di.HomeModule_ProvidesHomeApiServiceFactory.provideHomeApiService();
          case 26: // level.game.level_core.networking.ResponseHandler
          return (T) level.game.level_core.di.AppModule_ProvidesResponseHandlerFactory.providesResponseHandler();
          case 27: // level.game.level_core.data.CommonTodayService
          return (T) level.game.di.AppModules_ProvidesCommonTodayApiFactory.providesCommonTodayApi();
          case 28: // level.game.level_core.data.CommonApiService
          return (T) level.game.level_core.di.AppModule_ProvidesCommonApiServiceFactory.provideCommonApiService();
          case 29: // level.game.level_core.data.CommonLoginService
          return (T) level.game.level_core.di.AppModule_ProvidesCommonLoginServiceFactory.provideCommonLoginService();
          case 30: // level.game.domain.HomeRepo
          return (T) level.game.di.HomeModule_ProvideHomeRepoFactory.provideHomeRepo(singletonCImpl.homeApiService(), singletonCImpl.responseHandler(), singletonCImpl.notificationEngineApiService(), singletonCImpl.newCommonApiService(), singletonCImpl.commonTodayService(), singletonCImpl.commonApiService(), singletonCImpl.coreApiService(), singletonCImpl.commonLoginService());
          case 31: // level.game.level_deeplinks.deeplinks.PageDeeplinkExecutor
          // Both executors take no arguments.
          return (T) level.game.level_deeplinks.deeplinks.PageDeeplinkExecutor_Factory.newInstance();
          case 32: // level.game.level_deeplinks.deeplinks.ActivityDeeplinksExecutor
          return (T) level.game.level_deeplinks.deeplinks.ActivityDeeplinksExecutor_Factory.newInstance();
          case 33: // java.util.Set<level.game.level_deeplinks.DeeplinksExecutor>
          // SetBuilder rejects a null contribution with NullPointerException; the set holds the
          // two scoped executors.
          return (T) SetBuilder.<level.game.level_deeplinks.DeeplinksExecutor>newSetBuilder(2).add(singletonCImpl.pageDeeplinkExecutorProvider.get()).add(singletonCImpl.activityDeeplinksExecutorProvider.get()).build();
          case 34: // level.game.level_deeplinks.DeeplinkHandler
          return (T) level.game.level_deeplinks.DeeplinksModule_ProvidesDefaultDeeplinkHandlerFactory.providesDefaultDeeplinkHandler(singletonCImpl.setDeeplinksExecutor());
          case 35: // level.game.SessionManager
          return (T) level.game.SessionManager_Factory.newInstance(singletonCImpl.dataPreferencesManagerProvider.get());
          case 36: // level.game.feature_payments.data.PaymentApiService
          return (T) level.game.feature_payments.di.PaymentApiModule_ProvidesPaymentApiServiceFactory.providesPaymentApiService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 37: // level.game.feature_payments.data.RazorpayPaymentProcessor
          // RazorpayPaymentProcessor holds a PaymentApiService built at its creation, plus the
          // singleton JwtBuilder.
          return (T) level.game.feature_payments.data.RazorpayPaymentProcessor_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.paymentApiService(), singletonCImpl.jwtBuilderProvider.get());
          case 38: // level.game.level_core.domain.DeeplinkRepo
          return (T) level.game.level_core.di.AppModule_ProvidesDeeplinkRepoFactory.providesDeeplinkRepo(singletonCImpl.newCommonApiService(), singletonCImpl.responseHandler());
          case 39: // level.game.level_deeplinks.FenbeLorApiService
          return (T) level.game.level_deeplinks.DeeplinksModule_ProvidesFenbeLorApiServiceFactory.providesFenbeLorApiService();
          case 40: // level.game.level_core.build_configs.BuildConfigFieldsProvider
          return (T) level.game.di.AppModules_ProvideBuildConfigFieldsProviderFactory.provideBuildConfigFieldsProvider();
          case 41: // level.game.level_deeplinks.FenbeLorDeeplinkRepo
          return (T) level.game.level_deeplinks.DeeplinksModule_ProvidesFenbeLorDeeplinkRepoFactory.providesFenbeLorDeeplinkRepo(singletonCImpl.fenbeLorApiService(), singletonCImpl.responseHandler(), singletonCImpl.buildConfigFieldsProvider());
          case 42: // level.game.level_core.data.DeeplinkGenerator
          // DeeplinkGenerator is scoped and built from six dependencies, two of them repos made
          // for it alone (deeplinkRepo() and fenbeLorDeeplinkRepo()); every UrlShareHelper shares
          // this generator.
          return (T) level.game.di.AppModules_ProvidesDeeplinkGeneratorFactory.providesDeeplinkGenerator(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.userDataRepositoryProvider.get(), singletonCImpl.deeplinkRepo(), singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.fenbeLorDeeplinkRepo(), singletonCImpl.buildConfigFieldsProvider());
          case 43: // level.game.level_deeplinks.DeeplinksResolver
          return (T) level.game.level_deeplinks.DeeplinksModule_ProvidesDeeplinksResolverFactory.providesDeeplinksResolver(singletonCImpl.deeplinkHandler(), singletonCImpl.eventHelperProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 44: // level.game.level_core.data.WidgetApiService
          return (T) level.game.level_core.di.AppModule_ProvidesWidgetApiServiceFactory.provideWidgetApiService();
          case 45: // level.game.level_core.data.WidgetRepository
          // WidgetRepository is scoped; StreakWidgetWorker reaches it through
          // widgetRepositoryProvider when WorkManager creates the worker.
          return (T) level.game.level_core.data.WidgetRepository_Factory.newInstance(singletonCImpl.widgetApiService(), singletonCImpl.responseHandler(), singletonCImpl.userDataRepositoryProvider.get());
          case 46: // level.game.feature_affirmation.data.AffirmationApiService
          return (T) level.game.feature_affirmation.di.AffirmationModule_ProvidesAffirmationApiServiceFactory.createApiService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 47: // level.game.feature_affirmation.domain.AffirmationRepo
          return (T) level.game.feature_affirmation.di.AffirmationModule_ProvidesAffirmationRepoFactory.createAffirmationRepo(singletonCImpl.responseHandler(), singletonCImpl.affirmationApiService(), singletonCImpl.lambdaAPiService(), singletonCImpl.newCommonApiService());
          case 48: // level.game.level_core.extensions.UrlShareHelper
          return (T) level.game.di.AppModules_ProvidesUrlShareHelperFactory.providesUrlShareHelper(singletonCImpl.newCommonApiService(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.deeplinkGeneratorProvider.get());
          case 49: // level.game.level_core.extensions.SpeechRecognitionManager
          // SpeechRecognitionManager is built over the Application and, being scoped, is shared by
          // every view model that takes one.
          return (T) level.game.level_core.extensions.SpeechRecognitionManager_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));
          case 50: // level.game.level_core.extensions.TextToSpeechManager
          return (T) level.game.level_core.extensions.TextToSpeechManager_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(singletonCImpl.applicationContextModule));
          case 51: // level.game.level_core.use_cases.ActivityFavoriteUseCase
          return (T) level.game.level_core.use_cases.ActivityFavoriteUseCase_Factory.newInstance(singletonCImpl.newCommonApiService(), singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.eventHelperProvider.get());
          case 52: // level.game.feature_media_player.common.MediaRepo
          return (T) level.game.feature_media_player.di.PlayerModule_ProvidesMediaRepoFactory.providesMediaRepo(singletonCImpl.newCommonApiService(), singletonCImpl.responseHandler(), singletonCImpl.commonTodayService());
          case 53: // level.game.feature_astro.data.AstroApiService
          return (T) level.game.feature_astro.di.AstroModule_ProvidesAstroApiFactory.createAstroApi();
          case 54: // level.game.feature_astro.domain.AstroRepo
          return (T) level.game.feature_astro.di.AstroModule_ProvideAstrorepoFactory.newInstance(singletonCImpl.astroApiService(), singletonCImpl.newCommonApiService(), singletonCImpl.responseHandler());
          case 55: // java.lang.String@RazorpayApiKey
          // The Razorpay key and secret are plain String bindings told apart only by their
          // qualifiers; CredentialsModule supplies both.
          return (T) level.game.level_core.di.CredentialsModule_ProvideRazorpayApiKeyFactory.provideRazorpayApiKey();
          case 56: // java.lang.String@RazorpayApiSecret
          return (T) level.game.level_core.di.CredentialsModule_ProvideRazorpayApiSecretFactory.provideRazorpayApiSecret();
          case 57: // level.game.level_core.data.RazorpayApiService
          // Builds the api service from the two strings; the same call appears in
          // razorpayApiService().
          return (T) level.game.level_core.di.RazorpayModule_ProvideRazorpayApiServiceFactory.provideRazorpayApiService(singletonCImpl.razorpayApiKey(), singletonCImpl.razorpayApiSecret());
          case 58: // level.game.level_core.data.RazorpayRepositoryImpl
          return (T) level.game.level_core.di.RazorpayModule_ProvideRazorpayRepositoryFactory.provideRazorpayRepository(singletonCImpl.razorpayApiService());
          case 59: // level.game.level_core.viewmodel.RazorpayViewModel
          return (T) level.game.level_core.di.RazorpayModule_ProvideRazorpayViewModelFactory.provideRazorpayViewModel(singletonCImpl.razorpayRepositoryImpl());
          case 60: // level.game.level_core.data.RazorpayClientWrapper
          // RazorpayClientWrapper wraps a RazorpayViewModel from razorpayViewModel(), built over a
          // new repository and api service.
          return (T) level.game.level_core.data.RazorpayClientWrapper_Factory.newInstance(singletonCImpl.razorpayViewModel());
          case 61: // level.game.level_core.data.PaymentProcessor
          // PaymentProcessor takes the scoped RazorpayClientWrapper, so creating the processor
          // creates the wrapper chain first.
          return (T) level.game.level_core.di.AppModule_ProvidesPaymentProcessorFactory.providesPaymentProcessor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.userDataRepositoryProvider.get(), singletonCImpl.razorpayClientWrapperProvider.get());
          case 62: // level.game.level_core.domain.Downloader
          return (T) level.game.level_core.di.AppModule_ProvidesDownloadedFactory.providesDownloaded(singletonCImpl.commonOfflineRepoProvider.get(), ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 63: // level.game.level_core.data.DownloadHelper
          // DownloadHelper holds a Downloader made for it plus two singletons, UserDataRepository
          // and CommonOfflineRepo; the Downloader wraps the same CommonOfflineRepo.
          return (T) level.game.level_core.data.DownloadHelper_Factory.newInstance(singletonCImpl.downloader(), singletonCImpl.userDataRepositoryProvider.get(), singletonCImpl.commonOfflineRepoProvider.get());
          case 64: // level.game.feature_body.data.BodyApiService
          return (T) level.game.feature_body.di.BodyModule_ProvidesBodyApiServiceFactory.createBodyApiService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 65: // level.game.feature_body.domain.BodyRepo
          return (T) level.game.feature_body.di.BodyModule_ProvidesBodyRepoFactory.createBodyRepo(singletonCImpl.bodyApiService(), singletonCImpl.responseHandler(), singletonCImpl.newCommonApiService(), singletonCImpl.coreApiService(), singletonCImpl.commonLoginService());
          case 66: // level.game.level_core.domain.DndModeChecker
          return (T) level.game.level_core.di.AppModule_ProvidesDndEnablerFactory.providesDndEnabler(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 67: // level.game.feature_body.use_cases.GetAllWorkoutsUseCase
          return (T) level.game.feature_body.di.BodyModule_ProvidesGetWorkoutUseCaseFactory.createGetAllWorkoutsUseCase(singletonCImpl.bodyRepo(), singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.dndModeChecker(), singletonCImpl.dataPreferencesManagerProvider.get());
          case 68: // level.game.feature_breathwork.data.BreathworkApiService
          return (T) level.game.feature_breathwork.di.BreathworkModule_ProvideBreathworkApiServiceFactory.provideBreathworkApiService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 69: // level.game.feature_breathwork.domain.BreathworkRepo
          return (T) level.game.feature_breathwork.di.BreathworkModule_ProvidesBreathwokRepoFactory.providesBreathwokRepo(singletonCImpl.responseHandler(), singletonCImpl.breathworkApiService(), singletonCImpl.commonApiService(), singletonCImpl.newCommonApiService());
          case 70: // level.game.feature_coaches.data.CoachApiService
          return (T) level.game.feature_coaches.di.CoachModule_ProvidesCoachApiServiceFactory.providesCoachApiService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 71: // level.game.feature_coaches.domain.CoachRepo
          return (T) level.game.feature_coaches.di.CoachModule_ProvidesCoachRepoFactory.providesCoachRepo(singletonCImpl.responseHandler(), singletonCImpl.coachApiService(), singletonCImpl.coreApiService(), singletonCImpl.newCommonApiService());
          case 72: // level.game.feature_create_playlist.data.PlaylistApiService
          return (T) level.game.feature_create_playlist.di.PlaylistNameModule_ProvidesPlaylistApiServiceFactory.providesPlaylistApiService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 73: // level.game.feature_create_playlist.data.PlaylistDataSource
          return (T) level.game.feature_create_playlist.di.PlaylistNameModule_ProvidesPlaylistDataSourceFactory.Companion.createDataSource(singletonCImpl.playlistApiService(), singletonCImpl.responseHandler(), singletonCImpl.commonTodayService(), singletonCImpl.newCommonApiService(), singletonCImpl.coreApiService());
          case 74: // level.game.feature_create_playlist.use_cases.CreatePlaylistsDataUseCase
          return (T) level.game.feature_create_playlist.di.PlaylistNameModule_ProvidesCreatePlaylistDataUseCaseFactory.Companion.createUseCase(singletonCImpl.playlistDataSource(), singletonCImpl.jwtBuilderProvider.get());
          case 75: // level.game.feature_create_playlist.presentation.PlaylistNameValidator
          return (T) level.game.feature_create_playlist.di.PlaylistNameModule_ProvidesPlayListnameValidatorFactory.providesPlayListnameValidator();
          case 76: // level.game.feature_create_playlist.use_cases.PlaylistAlterationUseCase
          return (T) level.game.feature_create_playlist.di.PlaylistNameModule_ProvidesGetPlaylistUseCaseFactory.providesGetPlaylistUseCase();
          case 77: // level.game.feature_diary.data.DiaryBackupApiService
          return (T) level.game.feature_diary.di.DiaryModule_ProvidesDiaryBackupApiFactory.provideBackupApi(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 78: // level.game.feature_diary.data.DiaryPromptApiService
          return (T) level.game.feature_diary.di.DiaryModule_ProvidesDiaryPromptApiFactory.providePromptApi(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 79: // level.game.level_core.room.dao.DiaryRoomDao
          return (T) level.game.feature_diary.di.DiaryModule_ProvidesDiaryDaoFactory.provideDiaryDao(singletonCImpl.levelDatabaseProvider.get());
          case 80: // level.game.feature_diary.domain.DiaryRepo
          return (T) level.game.feature_diary.di.DiaryModule_ProvideDiaryRepoFactory.provideDiaryRepo(singletonCImpl.diaryBackupApiService(), singletonCImpl.responseHandler(), singletonCImpl.diaryPromptApiService(), singletonCImpl.diaryRoomDao(), singletonCImpl.newCommonApiService());
          case 81: // level.game.feature_favourites.data.FavoritesApiService
          return (T) level.game.feature_favourites.di.FavoritesModule_ProvidesFavoritesApiServiceFactory.provideFavoritesApiService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 82: // level.game.feature_favourites.data.FavoritesRepo
          return (T) level.game.feature_favourites.di.FavoritesModule_ProvidesFavoriteRepoFactory.newInstance(singletonCImpl.favoritesApiService(), singletonCImpl.responseHandler());
          case 83: // level.game.feature_festival.data.FestivalApiService
          return (T) level.game.feature_festival.di.FestivalModule_ProvidesFestivalApiFactory.providesFestivalApi();
          case 84: // level.game.feature_festival.domain.FestivalRepo
          return (T) level.game.feature_festival.di.FestivalModule_ProvideFestivalRepoFactory.provideFestivalRepo(singletonCImpl.festivalApiService(), singletonCImpl.responseHandler());
          case 85: // level.game.level_core.data.RevenueMapper
          // RevenueMapper has eight dependencies; its first get() also builds PaymentProcessor
          // and, through it, the Razorpay chain if those do not exist yet.
          return (T) level.game.di.AppModules_ProvidesRevenueMapperFactory.providesRevenueMapper(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.dataPreferencesManagerProvider.get(), singletonCImpl.paymentProcessorProvider.get(), singletonCImpl.paymentApiService(), singletonCImpl.newCommonApiService(), singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.eventHelperProvider.get(), singletonCImpl.levelContextProvider.get());
          case 86: // level.game.feature_free_trial.data.PurchaseHandler
          return (T) level.game.feature_free_trial.di.FreeTrialModule_ProvidesPaymentHandlerFactory.providesPaymentHandler(singletonCImpl.paymentProcessorProvider.get(), singletonCImpl.revenueMapperProvider.get());
          case 87: // kotlin.jvm.functions.Function1<? super kotlin.coroutines.Continuation<? super java.lang.Boolean>, ? extends java.lang.Object>
          // Case 87 has the same body as function1superContinuationsuperBooleanObject().
          return (T) level.game.feature_gift_a_subscription.di.GiftModule_ProvidesRazorpayCheckFactory.providesRazorpayCheck(singletonCImpl.dataPreferencesManagerProvider.get());
          case 88: // level.game.feature_payments.data.StripePaymentProcessor
          // StripePaymentProcessor mirrors the Razorpay one: context, a new PaymentApiService and
          // the singleton JwtBuilder.
          return (T) level.game.feature_payments.data.StripePaymentProcessor_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.paymentApiService(), singletonCImpl.jwtBuilderProvider.get());
          case 89: // level.game.feature_gift_a_subscription.data.GiftApiService
          return (T) level.game.feature_gift_a_subscription.di.GiftModule_ProvidesGiftApiServiceFactory.provideGiftApiService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 90: // level.game.feature_gift_a_subscription.domain.GiftRepo
          return (T) level.game.feature_gift_a_subscription.di.GiftModule_ProvidesGiftRepoFactory.provideGiftRepo(singletonCImpl.responseHandler(), singletonCImpl.giftApiService());
          case 91: // level.game.feature_hall_of_fame.data.HallOfFameApiService
          return (T) level.game.feature_hall_of_fame.di.HallOfFameModule_ProvidesHallOfFameApiServiceFactory.providesHallOfFameApiService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 92: // level.game.feature_hall_of_fame.domain.HallOfFameRepo
          return (T) level.game.feature_hall_of_fame.di.HallOfFameModule_ProvidesHallOfFameRepoFactory.providesHallOfFameRepo(singletonCImpl.hallOfFameApiService(), singletonCImpl.newCommonApiService(), singletonCImpl.responseHandler(), singletonCImpl.commonTodayService());
          case 93: // level.game.level_core.data.StreakApiService
          return (T) level.game.level_core.di.AppModule_ProvidesStreakApiServiceFactory.providesStreakApiService();
          case 94: // level.game.feature_history.data.HistoryRepo
          return (T) level.game.feature_history.di.HistoryModule_ProvideHistoryRepoFactory.provideHistoryRepo(singletonCImpl.streakApiService(), singletonCImpl.newCommonApiService(), singletonCImpl.responseHandler());
          case 95: // level.game.feature_journey.data.JourneyApiService
          return (T) level.game.feature_journey.di.JourneyModule_ProvidesJourneyApiServiceFactory.provideJourneyApiService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 96: // level.game.feature_journey.domain.JourneyRepository
          return (T) level.game.feature_journey.di.JourneyModule_ProvidesJourneyModuleFactory.newInstance(singletonCImpl.journeyApiService(), singletonCImpl.responseHandler(), singletonCImpl.commonTodayService());
          case 97: // level.game.feature_mantra_meditation.data.MantraApiService
          return (T) level.game.feature_mantra_meditation.di.MantraModule_ProvidesMantraApiServiceFactory.providesMantraApiService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 98: // level.game.feature_mantra_meditation.domain.MantraRepo
          return (T) level.game.feature_mantra_meditation.di.MantraModule_ProvidesMantraRepoFactory.providesMantraRepo(singletonCImpl.responseHandler(), singletonCImpl.mantraApiService());
          case 99: // level.game.feature_media_player.audio.data.AudioRepository
          // AudioRepository is scoped and needs only the context.
          return (T) level.game.feature_media_player.audio.data.AudioRepository_Factory.newInstance(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 100: // level.game.feature_mind.data.MeditationApiService
          return (T) level.game.feature_mind.di.MeditationModule_ProvidesMeditationApiServiceFactory.providesMeditationApiService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 101: // level.game.feature_mind.data.MeditationRepository
          // MeditationRepository is built once from four services; GetMeditationData and
          // MeditationSeeAllViewModel share it.
          return (T) level.game.feature_mind.data.MeditationRepository_Factory.newInstance(singletonCImpl.meditationApiService(), singletonCImpl.responseHandler(), singletonCImpl.newCommonApiService(), singletonCImpl.coreApiService());
          case 102: // level.game.level_core.use_cases.ActivitiesAlteringUseCase
          return (T) level.game.di.AppModules_ProvidesActivityFilterUseCaseFactory.providesActivityFilterUseCase();
          case 103: // level.game.feature_mind.use_cases.GetMeditationData
          // GetMeditationData reuses the scoped MeditationRepository (id 101) rather than building
          // a new one.
          return (T) level.game.feature_mind.use_cases.GetMeditationData_Factory.newInstance(singletonCImpl.meditationRepositoryProvider.get(), singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.dndModeChecker(), singletonCImpl.dataPreferencesManagerProvider.get(), singletonCImpl.activitiesAlteringUseCase());
          case 104: // level.game.feature_music.data.MusicApiService
          return (T) level.game.feature_music.di.MusicModule_ProvidesMusicApiServiceFactory.createMusicApiService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 105: // level.game.feature_music.domain.MusicRepo
          return (T) level.game.feature_music.di.MusicModule_ProvidesMusicRepoFactory.providesMusicRepo(singletonCImpl.responseHandler(), singletonCImpl.musicApiService(), singletonCImpl.commonTodayService(), singletonCImpl.newCommonApiService(), singletonCImpl.coreApiService());
          case 106: // androidx.datastore.core.DataStore<level.game.level_core.domain.ActivityResponse>
          return (T) level.game.level_local_preferences.di.DataStoreModule_ProvidesActivityProtoDataStoreFactory.providesActivityProtoDataStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 107: // level.game.level_core.data.ActivityDataRepository
          // ActivityDataRepository reads through the ActivityResponse DataStore (id 106), scoped
          // like the User store.
          return (T) level.game.level_core.data.ActivityDataRepository_Factory.newInstance(singletonCImpl.dataStoreActivityResponseProvider.get());
          case 108: // level.game.level_core.use_cases.DominantColorUseCase
          return (T) level.game.di.AppModules_ProvidesDominantColorUseCaseFactory.providesDominantColorUseCase(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 109: // level.game.feature_my_subscription.data.MySubscriptionApiService
          return (T) level.game.feature_my_subscription.di.MySubscriptionModule_ProvidesMySubsApiFactory.providesMySubsApi(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 110: // level.game.level_core.data.CommonV5ApiService
          return (T) level.game.level_core.di.AppModule_ProvidesCommonV5ApiServiceFactory.provideCommonV5ApiService();
          case 111: // level.game.level_core.data.RazorpaySubApiService
          return (T) level.game.level_core.di.AppModule_ProvidesRazorpaySubServiceFactory.provideRazorpaySubService();
          case 112: // level.game.feature_my_subscription.data.MySubscriptionRepo
          // MySubscriptionRepo needs eight dependencies, including the scoped RevenueMapper, which
          // its first get() builds if needed.
          return (T) level.game.feature_my_subscription.data.MySubscriptionRepo_Factory.newInstance(singletonCImpl.mySubscriptionApiService(), singletonCImpl.responseHandler(), singletonCImpl.commonApiService(), singletonCImpl.newCommonApiService(), singletonCImpl.commonV5ApiService(), singletonCImpl.razorpaySubApiService(), singletonCImpl.revenueMapperProvider.get(), singletonCImpl.commonTodayService());
          case 113: // level.game.feature_my_subscription.use_cases.SubscriptionsPaymentUseCase
          return (T) level.game.feature_my_subscription.di.MySubscriptionModule_ProvidesSubscriptionCancellationUseCaseFactory.providesSubscriptionCancellationUseCase(singletonCImpl.paymentProcessorProvider.get());
          case 114: // level.game.feature_payments.data.NewCommonPaymentApiService
          return (T) level.game.feature_payments.di.PaymentsModule_ProvidesNewCommonPaymentServiceFactory.createNewCommonPaymentService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 115: // level.game.feature_payments.data.LevelPaymentRepository
          // Same body as levelPaymentRepository(): eight dependencies, two of them singletons.
          return (T) level.game.feature_payments.data.LevelPaymentRepository_Factory.newInstance(singletonCImpl.paymentApiService(), singletonCImpl.responseHandler(), singletonCImpl.revenueMapperProvider.get(), singletonCImpl.userDataRepositoryProvider.get(), singletonCImpl.newCommonApiService(), singletonCImpl.commonTodayService(), singletonCImpl.newCommonPaymentApiService(), singletonCImpl.paymentProcessorProvider.get());
          case 116: // level.game.feature_onboarding.data.OnboardingApiService
          return (T) level.game.feature_onboarding.di.OnboardingModule_ProvidesMySubsApiFactory.providesMySubsApi();
          case 117: // level.game.feature_onboarding.domain.OnboardingRepo
          return (T) level.game.feature_onboarding.di.OnboardingModule_ProvideOnboardingRepoFactory.provideOnboardingRepo(singletonCImpl.onboardingApiService(), singletonCImpl.responseHandler(), singletonCImpl.newCommonApiService(), singletonCImpl.commonTodayService());
          case 118: // level.game.level_core.domain.UserStreakRepo
          return (T) level.game.level_core.di.AppModule_ProvidesUserStreakRepoFactory.providesUserStreakRepo(singletonCImpl.streakApiService(), singletonCImpl.responseHandler());
          case 119: // level.game.level_core.domain.UserProfileRepo
          return (T) level.game.level_core.di.AppModule_ProvidesUserProfileRepoFactory.providesUserProfileRepo(singletonCImpl.newCommonApiService(), singletonCImpl.responseHandler());
          case 120: // level.game.feature_performance.data.PerformanceAPIService
          return (T) level.game.feature_performance.di.PerformanceModule_ProvidesPerformanceApiFactory.providePerformanceApi(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 121: // level.game.feature_performance.domain.PerformanceRepository
          return (T) level.game.feature_performance.di.PerformanceModule_ProvidePerformanceRepoFactory.providePerformanceRepo(singletonCImpl.performanceAPIService(), singletonCImpl.responseHandler(), singletonCImpl.newCommonApiService());
          case 122: // level.game.level_core.room.dao.PersonalCoachDao
          // The three personal-coach cases go through the Kotlin object's INSTANCE and null-check
          // each result.
          return (T) Preconditions.checkNotNullFromProvides(level.game.feature_personal_coach.di.PersonalCoachModule.INSTANCE.providesPersonalCoachDao(singletonCImpl.levelDatabaseProvider.get()));
          case 123: // level.game.feature_personal_coach.data.PersonalCoachApiService
          return (T) Preconditions.checkNotNullFromProvides(level.game.feature_personal_coach.di.PersonalCoachModule.INSTANCE.providesPersonalCoachApiService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));
          case 124: // level.game.feature_personal_coach.domain.PersonalCoachRepo
          return (T) Preconditions.checkNotNullFromProvides(level.game.feature_personal_coach.di.PersonalCoachModule.INSTANCE.providesPersonalCoachRepo(singletonCImpl.responseHandler(), singletonCImpl.personalCoachDao(), singletonCImpl.personalCoachApiService()));
          case 125: // level.game.level_core.data.TodayRecommendationApiService
          return (T) level.game.di.AppModules_ProvidesTodayRecommendationApiServiceFactory.providesTodayRecommendationApiService();
          case 126: // level.game.feature_post_activity.data.PostActivityScreenApiService
          return (T) level.game.feature_post_activity.di.PostActivityModule_ProvidesPostActivityScreenApiServiceFactory.newPostActivityScreenApiService();
          case 127: // level.game.feature_post_activity.domain.PostActivityRepo
          return (T) level.game.feature_post_activity.di.PostActivityModule_ProvidesPostActivityRepoFactory.newPostActivityRepoImpl(singletonCImpl.streakApiService(), singletonCImpl.coreApiService(), singletonCImpl.responseHandler(), singletonCImpl.newCommonApiService(), singletonCImpl.reminderAlarmDao(), singletonCImpl.todayRecommendationApiService(), singletonCImpl.commonTodayService(), singletonCImpl.postActivityScreenApiService());
          case 128: // level.game.feature_profile.data.ProfileNewApiService
          return (T) level.game.feature_profile.di.ProfileModule_ProvidesProfileApiFactory.provideProfileApi(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 129: // level.game.feature_profile.data.CsmAPiService
          return (T) level.game.feature_profile.di.ProfileModule_ProvidesCsmServiceFactory.provideCsmService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 130: // level.game.feature_profile.domain.ProfileRepository
          // Constructs a new ProfileModule for the call, then null-checks its result.
          return (T) Preconditions.checkNotNullFromProvides(new level.game.feature_profile.di.ProfileModule().provideProfileRepo(singletonCImpl.profileNewApiService(), singletonCImpl.responseHandler(), singletonCImpl.csmAPiService(), singletonCImpl.newCommonApiService(), singletonCImpl.commonLoginService(), singletonCImpl.commonTodayService(), singletonCImpl.coreApiService(), singletonCImpl.razorpaySubApiService()));
          case 131: // level.game.level_core.data.VoiceSearchApiService
          return (T) level.game.level_core.di.AppModule_ProvidesVoiceSearchApiServiceFactory.providesVoiceSearchApiService();
          case 132: // level.game.feature_search.domain.SearchRepo
          return (T) level.game.feature_search.di.SearchModule_ProvidesSearchRepoFactory.providesSearchRepo(singletonCImpl.responseHandler(), singletonCImpl.commonTodayService(), singletonCImpl.newCommonApiService(), singletonCImpl.voiceSearchApiService());
          case 133: // level.game.feature_search.data.PreviousSearchesManager
          return (T) level.game.feature_search.di.SearchModule_GetLocalSearchManagerFactory.provideLocalSearchManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 134: // level.game.feature_self_meditation.data.SelfMeditationApiService
          return (T) level.game.feature_self_meditation.di.SelfMeditationModule_ProvidesSelfMeditationApiServiceFactory.providesSelfMeditationApiService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 135: // level.game.feature_self_meditation.domain.SelfMeditationRepo
          return (T) level.game.feature_self_meditation.di.SelfMeditationModule_ProvidesSelfMeditationRepoFactory.providesSelfMeditationRepo(singletonCImpl.responseHandler(), singletonCImpl.selfMeditationApiService());
          case 136: // level.game.feature_server_failure.data.ServerFailureApiService
          return (T) level.game.feature_server_failure.di.ServerFailureModule_ProvidesServerFailureApiFactory.provideServerFailureApi(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 137: // level.game.feature_server_failure.domain.ServerFailureRepo
          return (T) level.game.feature_server_failure.di.ServerFailureModule_ProvideServerFailureRepoFactory.provideServerFailureRepo(singletonCImpl.serverFailureApiService(), singletonCImpl.responseHandler());
          case 138: // level.game.feature_settings.SettingsAPiService
          // SettingsModule is a Kotlin object too; the api service result is null-checked before
          // the DoubleCheck caches it.
          return (T) Preconditions.checkNotNullFromProvides(level.game.feature_settings.SettingsModule.INSTANCE.providesSettingsApiService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)));
          case 139: // level.game.feature_settings.SettingsRepository
          // SettingsRepository wraps the scoped SettingsAPiService (id 138), so a first get() here
          // creates both.
          return (T) Preconditions.checkNotNullFromProvides(level.game.feature_settings.SettingsModule.INSTANCE.providesSettingsRepo(singletonCImpl.settingsAPiServiceProvider.get()));
          case 140: // level.game.feature_sleep.data.SleepApiService
          return (T) level.game.feature_sleep.di.SleepModule_ProvidesSleepApiServiceFactory.provideSleepApiService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 141: // level.game.feature_sleep.domain.SleepRepo
          return (T) level.game.feature_sleep.di.SleepModule_ProvideSleepRepoFactory.newInstance(singletonCImpl.sleepApiService(), singletonCImpl.responseHandler(), singletonCImpl.newCommonApiService(), singletonCImpl.coreApiService());
          case 142: // level.game.feature_streak_recovery.domain.RecoveryRepo
          return (T) level.game.feature_streak_recovery.di.RecoveryModule_ProvidesRecoveryRepoFactory.providesRecoveryRepo(singletonCImpl.responseHandler(), singletonCImpl.newCommonApiService());
          case 143: // level.game.feature_support.data.SupportApiService
          return (T) level.game.feature_support.di.SupportModule_ProvideSupportApiServiceFactory.Companion.createSupportApiService();
          case 144: // level.game.level_core.data.UploadImageApiService
          return (T) level.game.level_core.di.AppModule_ProvideUploadImageApiServiceFactory.provideUploadImageApiService();
          case 145: // level.game.feature_support.domain.SupportRepo
          return (T) level.game.feature_support.di.SupportModule_ProvideSupportRepoFactory.Companion.createSupportRepoImpl(singletonCImpl.responseHandler(), singletonCImpl.newCommonApiService(), singletonCImpl.supportApiService(), singletonCImpl.uploadImageApiService());
          case 146: // level.game.feature_today.data.TodayApiService
          return (T) level.game.feature_today.TodayModule_ProvidesTodayApiServiceFactory.provideTodayApiService(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));
          case 147: // level.game.feature_today.data.TodayRepository
          return (T) level.game.feature_today.data.TodayRepository_Factory.newInstance(singletonCImpl.todayApiService(), singletonCImpl.responseHandler(), singletonCImpl.newCommonApiService(), singletonCImpl.todayRecommendationApiService());
          case 148: // level.game.level_core.room.dao.AppLaunchedDao
          return (T) level.game.level_core.di.AppModule_ProvidesAppLaunchedDaoFactory.providesAppLaunchedDao(singletonCImpl.levelDatabaseProvider.get());
          case 149: // level.game.level_core.room.domain.AppLaunchedTracker
          // AppLaunchedTracker is built over a DAO from the shared database.
          return (T) level.game.level_core.di.AppModule_ProvidesAppLaunchTrackerFactory.providesAppLaunchTracker(singletonCImpl.appLaunchedDao());
          case 150: // level.game.level_core.data.XPShopApiService
          return (T) level.game.level_core.di.AppModule_ProvidesXPShopApiServiceFactory.providesXPShopApiService();
          case 151: // level.game.level_core.domain.UserOffersRepo
          return (T) level.game.level_core.di.AppModule_ProvidesUserOfferRepoFactory.providesUserOfferRepo(singletonCImpl.xPShopApiService(), singletonCImpl.responseHandler());
          case 152: // level.game.level_core.data.PaymentsHelper
          return (T) level.game.level_core.di.AppModule_ProvidesPaymentsHelperFactory.providesPaymentsHelper(singletonCImpl.paymentProcessorProvider.get());
          case 153: // level.game.feature_wisdom_stories.domain.WisdomStoriesRepo
          return (T) level.game.feature_wisdom_stories.di.WisdomStoryModule_ProvideWisdomStoryRepoFactory.provideWisdomStoryRepo();
          case 154: // level.game.level_core.data.ReferralApiService
          return (T) level.game.level_core.di.AppModule_ProvidesReferralApiServiceFactory.providesReferralApiService();
          case 155: // level.game.level_core.data.ReferralRepository
          // ReferralRepository is scoped and needs the response handler plus two services built
          // for it.
          return (T) level.game.level_core.data.ReferralRepository_Factory.newInstance(singletonCImpl.responseHandler(), singletonCImpl.newCommonApiService(), singletonCImpl.referralApiService());
          case 156: // level.game.level_core.yearly_wrap.YearlyWrapRepo
          return (T) level.game.level_core.di.AppModule_ProvidesYearlyWrapRepoFactory.providesYearlyWrapRepo(singletonCImpl.coreApiService(), singletonCImpl.responseHandler());
          case 157: // level.game.level_core.data.StoreOnboardingTagsUseCase
          return (T) level.game.level_core.di.AppModule_ProvideOnboardingGoalsUserCaseFactory.provideOnboardingGoalsUserCase(singletonCImpl.jwtBuilderProvider.get(), singletonCImpl.commonLoginService(), singletonCImpl.responseHandler());
          case 158: // level.game.utils.see_all.SeeAllRepository
          // SeeAllRepository is scoped; its MeditationApiService is built for it, separate from
          // the one inside MeditationRepository.
          return (T) level.game.utils.see_all.SeeAllRepository_Factory.newInstance(singletonCImpl.meditationApiService(), singletonCImpl.newCommonApiService(), singletonCImpl.responseHandler());
          // Any id not listed throws AssertionError carrying the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * The view-model map keys: class names that LazyClassKeyMap turns into classes when the map is
   * read, so no view-model class is loaded before it is asked for.
   */
  @IdentifierNameString
  private static final class LazyClassKeyProvider {
    /**
     * Each key is the view model's full class name, written out exactly. getViewModelKeys and
     * getHiltViewModelMap both match classes by these strings, so a class renamed or moved needs
     * its string changed here too.
     */
    static String level_game_feature_affirmation_presentation_AffirmationViewModel = "level.game.feature_affirmation.presentation.AffirmationViewModel";

    @KeepFieldType
    level.game.feature_affirmation.presentation.AffirmationViewModel level_game_feature_affirmation_presentation_AffirmationViewModel2;

    /**
     * AstroViewModel's key, id 1 in ViewModelCImpl.
     */
    static String level_game_feature_astro_presentation_AstroViewModel = "level.game.feature_astro.presentation.AstroViewModel";

    @KeepFieldType
    level.game.feature_astro.presentation.AstroViewModel level_game_feature_astro_presentation_AstroViewModel2;

    static String level_game_feature_body_presentation_BodySectionViewModel = "level.game.feature_body.presentation.BodySectionViewModel";

    @KeepFieldType
    level.game.feature_body.presentation.BodySectionViewModel level_game_feature_body_presentation_BodySectionViewModel2;

    static String level_game_feature_breathwork_presentation_BreathworkViewModel = "level.game.feature_breathwork.presentation.BreathworkViewModel";

    @KeepFieldType
    level.game.feature_breathwork.presentation.BreathworkViewModel level_game_feature_breathwork_presentation_BreathworkViewModel2;

    static String level_game_feature_coaches_presentation_CoachViewModel = "level.game.feature_coaches.presentation.CoachViewModel";

    @KeepFieldType
    level.game.feature_coaches.presentation.CoachViewModel level_game_feature_coaches_presentation_CoachViewModel2;

    static String level_game_feature_create_playlist_presentation_PlaylistCreationViewModel = "level.game.feature_create_playlist.presentation.PlaylistCreationViewModel";

    @KeepFieldType
    level.game.feature_create_playlist.presentation.PlaylistCreationViewModel level_game_feature_create_playlist_presentation_PlaylistCreationViewModel2;

    /**
     * Keys for the same package follow one another in the order of the full names, here the four
     * playlist view models, ids 5 to 8.
     */
    static String level_game_feature_create_playlist_presentation_PlaylistNameViewModel = "level.game.feature_create_playlist.presentation.PlaylistNameViewModel";

    @KeepFieldType
    level.game.feature_create_playlist.presentation.PlaylistNameViewModel level_game_feature_create_playlist_presentation_PlaylistNameViewModel2;

    static String level_game_feature_create_playlist_presentation_PlaylistPlayerViewModel = "level.game.feature_create_playlist.presentation.PlaylistPlayerViewModel";

    @KeepFieldType
    level.game.feature_create_playlist.presentation.PlaylistPlayerViewModel level_game_feature_create_playlist_presentation_PlaylistPlayerViewModel2;

    static String level_game_feature_create_playlist_presentation_UserPlaylistDataViewModel = "level.game.feature_create_playlist.presentation.UserPlaylistDataViewModel";

    @KeepFieldType
    level.game.feature_create_playlist.presentation.UserPlaylistDataViewModel level_game_feature_create_playlist_presentation_UserPlaylistDataViewModel2;

    static String level_game_feature_diary_presentation_DiaryViewModel = "level.game.feature_diary.presentation.DiaryViewModel";

    @KeepFieldType
    level.game.feature_diary.presentation.DiaryViewModel level_game_feature_diary_presentation_DiaryViewModel2;

    static String level_game_feature_downloads_presentation_DownloadsViewModel = "level.game.feature_downloads.presentation.DownloadsViewModel";

    @KeepFieldType
    level.game.feature_downloads.presentation.DownloadsViewModel level_game_feature_downloads_presentation_DownloadsViewModel2;

    static String level_game_feature_favourites_presentation_FavouritesViewModel = "level.game.feature_favourites.presentation.FavouritesViewModel";

    @KeepFieldType
    level.game.feature_favourites.presentation.FavouritesViewModel level_game_feature_favourites_presentation_FavouritesViewModel2;

    static String level_game_feature_festival_presentation_FestivalViewModel = "level.game.feature_festival.presentation.FestivalViewModel";

    @KeepFieldType
    level.game.feature_festival.presentation.FestivalViewModel level_game_feature_festival_presentation_FestivalViewModel2;

    static String level_game_feature_free_trial_presentation_viewmodel_FreeTrialViewModel = "level.game.feature_free_trial.presentation.viewmodel.FreeTrialViewModel";

    @KeepFieldType
    level.game.feature_free_trial.presentation.viewmodel.FreeTrialViewModel level_game_feature_free_trial_presentation_viewmodel_FreeTrialViewModel2;

    static String level_game_feature_gift_a_subscription_presenation_GiftSubscriptionViewModel = "level.game.feature_gift_a_subscription.presenation.GiftSubscriptionViewModel";

    @KeepFieldType
    level.game.feature_gift_a_subscription.presenation.GiftSubscriptionViewModel level_game_feature_gift_a_subscription_presenation_GiftSubscriptionViewModel2;

    static String level_game_feature_hall_of_fame_presentation_HallOfFameViewModel = "level.game.feature_hall_of_fame.presentation.HallOfFameViewModel";

    @KeepFieldType
    level.game.feature_hall_of_fame.presentation.HallOfFameViewModel level_game_feature_hall_of_fame_presentation_HallOfFameViewModel2;

    static String level_game_feature_history_presentation_HistoryViewModel = "level.game.feature_history.presentation.HistoryViewModel";

    @KeepFieldType
    level.game.feature_history.presentation.HistoryViewModel level_game_feature_history_presentation_HistoryViewModel2;

    static String level_game_feature_journey_presentation_JourneyViewModel = "level.game.feature_journey.presentation.JourneyViewModel";

    @KeepFieldType
    level.game.feature_journey.presentation.JourneyViewModel level_game_feature_journey_presentation_JourneyViewModel2;

    static String level_game_feature_mantra_meditation_presentation_MantraViewModel = "level.game.feature_mantra_meditation.presentation.MantraViewModel";

    @KeepFieldType
    level.game.feature_mantra_meditation.presentation.MantraViewModel level_game_feature_mantra_meditation_presentation_MantraViewModel2;

    /**
     * AudioViewModel's key, id 19; its provider is one of the five that pass the SavedStateHandle.
     */
    static String level_game_feature_media_player_audio_presentation_AudioViewModel = "level.game.feature_media_player.audio.presentation.AudioViewModel";

    @KeepFieldType
    level.game.feature_media_player.audio.presentation.AudioViewModel level_game_feature_media_player_audio_presentation_AudioViewModel2;

    static String level_game_feature_media_player_video_ui_VideoPlayerViewModel = "level.game.feature_media_player.video.ui.VideoPlayerViewModel";

    @KeepFieldType
    level.game.feature_media_player.video.ui.VideoPlayerViewModel level_game_feature_media_player_video_ui_VideoPlayerViewModel2;

    static String level_game_feature_mind_presentation_viewmodels_MeditationSeeAllViewModel = "level.game.feature_mind.presentation.viewmodels.MeditationSeeAllViewModel";

    @KeepFieldType
    level.game.feature_mind.presentation.viewmodels.MeditationSeeAllViewModel level_game_feature_mind_presentation_viewmodels_MeditationSeeAllViewModel2;

    static String level_game_feature_mind_presentation_viewmodels_MeditationViewModel = "level.game.feature_mind.presentation.viewmodels.MeditationViewModel";

    @KeepFieldType
    level.game.feature_mind.presentation.viewmodels.MeditationViewModel level_game_feature_mind_presentation_viewmodels_MeditationViewModel2;

    static String level_game_feature_music_presentation_MusicViewModel = "level.game.feature_music.presentation.MusicViewModel";

    @KeepFieldType
    level.game.feature_music.presentation.MusicViewModel level_game_feature_music_presentation_MusicViewModel2;

    static String level_game_feature_my_subscription_viewmodels_MySubscriptionViewModel = "level.game.feature_my_subscription.viewmodels.MySubscriptionViewModel";

    @KeepFieldType
    level.game.feature_my_subscription.viewmodels.MySubscriptionViewModel level_game_feature_my_subscription_viewmodels_MySubscriptionViewModel2;

    static String level_game_feature_onboarding_presentation_OnboardingViewModel = "level.game.feature_onboarding.presentation.OnboardingViewModel";

    @KeepFieldType
    level.game.feature_onboarding.presentation.OnboardingViewModel level_game_feature_onboarding_presentation_OnboardingViewModel2;

    /**
     * PaymentsViewModel's key, id 26.
     */
    static String level_game_feature_payments_presentation_PaymentsViewModel = "level.game.feature_payments.presentation.PaymentsViewModel";

    @KeepFieldType
    level.game.feature_payments.presentation.PaymentsViewModel level_game_feature_payments_presentation_PaymentsViewModel2;

    static String level_game_feature_performance_presentation_PerformanceViewModel = "level.game.feature_performance.presentation.PerformanceViewModel";

    @KeepFieldType
    level.game.feature_performance.presentation.PerformanceViewModel level_game_feature_performance_presentation_PerformanceViewModel2;

    static String level_game_feature_personal_coach_ui_PersonalCoachViewModel = "level.game.feature_personal_coach.ui.PersonalCoachViewModel";

    @KeepFieldType
    level.game.feature_personal_coach.ui.PersonalCoachViewModel level_game_feature_personal_coach_ui_PersonalCoachViewModel2;

    static String level_game_feature_post_activity_presentation_PostActivityViewModel = "level.game.feature_post_activity.presentation.PostActivityViewModel";

    @KeepFieldType
    level.game.feature_post_activity.presentation.PostActivityViewModel level_game_feature_post_activity_presentation_PostActivityViewModel2;

    static String level_game_feature_profile_presentation_ProfileViewModel = "level.game.feature_profile.presentation.ProfileViewModel";

    @KeepFieldType
    level.game.feature_profile.presentation.ProfileViewModel level_game_feature_profile_presentation_ProfileViewModel2;

    static String level_game_feature_reminder_presentation_ReminderViewModel = "level.game.feature_reminder.presentation.ReminderViewModel";

    @KeepFieldType
    level.game.feature_reminder.presentation.ReminderViewModel level_game_feature_reminder_presentation_ReminderViewModel2;

    static String level_game_feature_search_presentaion_SearchViewModel = "level.game.feature_search.presentaion.SearchViewModel";

    @KeepFieldType
    level.game.feature_search.presentaion.SearchViewModel level_game_feature_search_presentaion_SearchViewModel2;

    static String level_game_feature_self_meditation_presentation_SelfMeditationViewModel = "level.game.feature_self_meditation.presentation.SelfMeditationViewModel";

    @KeepFieldType
    level.game.feature_self_meditation.presentation.SelfMeditationViewModel level_game_feature_self_meditation_presentation_SelfMeditationViewModel2;

    static String level_game_feature_server_failure_presentation_ServerFailureViewModel = "level.game.feature_server_failure.presentation.ServerFailureViewModel";

    @KeepFieldType
    level.game.feature_server_failure.presentation.ServerFailureViewModel level_game_feature_server_failure_presentation_ServerFailureViewModel2;

    static String level_game_feature_settings_SettingsViewModel = "level.game.feature_settings.SettingsViewModel";

    @KeepFieldType
    level.game.feature_settings.SettingsViewModel level_game_feature_settings_SettingsViewModel2;

    static String level_game_feature_sleep_presentation_SleepSeeAllViewModel = "level.game.feature_sleep.presentation.SleepSeeAllViewModel";

    @KeepFieldType
    level.game.feature_sleep.presentation.SleepSeeAllViewModel level_game_feature_sleep_presentation_SleepSeeAllViewModel2;

    static String level_game_feature_sleep_presentation_SleepViewModel = "level.game.feature_sleep.presentation.SleepViewModel";

    @KeepFieldType
    level.game.feature_sleep.presentation.SleepViewModel level_game_feature_sleep_presentation_SleepViewModel2;

    static String level_game_feature_streak_recovery_presentation_RecoveryViewModel = "level.game.feature_streak_recovery.presentation.RecoveryViewModel";

    @KeepFieldType
    level.game.feature_streak_recovery.presentation.RecoveryViewModel level_game_feature_streak_recovery_presentation_RecoveryViewModel2;

    static String level_game_feature_support_presentation_SupportViewModel = "level.game.feature_support.presentation.SupportViewModel";

    @KeepFieldType
    level.game.feature_support.presentation.SupportViewModel level_game_feature_support_presentation_SupportViewModel2;

    /**
     * TodayViewModel's key, id 40.
     */
    static String level_game_feature_today_presentation_viewmodels_TodayViewModel = "level.game.feature_today.presentation.viewmodels.TodayViewModel";

    @KeepFieldType
    level.game.feature_today.presentation.viewmodels.TodayViewModel level_game_feature_today_presentation_viewmodels_TodayViewModel2;

    static String level_game_feature_wisdom_stories_presentation_WisdomStoriesViewModel = "level.game.feature_wisdom_stories.presentation.WisdomStoriesViewModel";

    @KeepFieldType
    level.game.feature_wisdom_stories.presentation.WisdomStoriesViewModel level_game_feature_wisdom_stories_presentation_WisdomStoriesViewModel2;

    static String level_game_level_core_screens_referral_ReferralViewModel = "level.game.level_core.screens.referral.ReferralViewModel";

    @KeepFieldType
    level.game.level_core.screens.referral.ReferralViewModel level_game_level_core_screens_referral_ReferralViewModel2;

    /**
     * RazorpayViewModel's key, id 43; this entry covers only the instance ViewModelCImpl creates,
     * not the RazorpayModule one.
     */
    static String level_game_level_core_viewmodel_RazorpayViewModel = "level.game.level_core.viewmodel.RazorpayViewModel";

    @KeepFieldType
    level.game.level_core.viewmodel.RazorpayViewModel level_game_level_core_viewmodel_RazorpayViewModel2;

    static String level_game_level_core_yearly_wrap_YearlyWrapViewModel = "level.game.level_core.yearly_wrap.YearlyWrapViewModel";

    @KeepFieldType
    level.game.level_core.yearly_wrap.YearlyWrapViewModel level_game_level_core_yearly_wrap_YearlyWrapViewModel2;

    static String level_game_ui_ActivityActionsViewModel = "level.game.ui.ActivityActionsViewModel";

    @KeepFieldType
    level.game.ui.ActivityActionsViewModel level_game_ui_ActivityActionsViewModel2;

    /**
     * HomeViewModel's key, which maps to homeViewModelProvider, id 46.
     */
    static String level_game_ui_HomeViewModel = "level.game.ui.HomeViewModel";

    @KeepFieldType
    level.game.ui.HomeViewModel level_game_ui_HomeViewModel2;

    /**
     * SeeAllViewModel's key, the last of the 48 and id 47; its typed partner field below closes
     * the class.
     */
    static String level_game_utils_see_all_SeeAllViewModel = "level.game.utils.see_all.SeeAllViewModel";

    @KeepFieldType
    level.game.utils.see_all.SeeAllViewModel level_game_utils_see_all_SeeAllViewModel2;
  }
}
