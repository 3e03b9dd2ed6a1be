/*
 * Declares the Dagger component types Hilt builds for this app. SingletonC is the only top-level
 * @Component; ServiceC, ActivityRetainedC, ActivityC, ViewModelC, ViewC, FragmentC and
 * ViewWithFragmentC are subcomponents. Each subcomponent has a Builder that takes the object it is
 * built for as a bound instance. A matching module binds that Builder to Hilt's generic builder
 * type, so managers can request the generic type and receive the generated one. The interfaces a
 * component implements decide which classes it can inject and which entry points it exposes.
 */
package level.game;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;

import dagger.Binds;
import dagger.BindsInstance;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

import level.game.feature_media_player.audio.data.MediaPlayerService_GeneratedInjector;
import level.game.feature_reminder.data.ReminderAlarmService_GeneratedInjector;
import level.game.feature_reminder.data.ReminderNotificationBroadcastReceiver_GeneratedInjector;
import level.game.feature_reminder.presentation.ReminderAlarmActivity_GeneratedInjector;
import level.game.level_core.data.StreakWidgetReceiver_GeneratedInjector;
import level.game.level_core.receivers.NotificationObserver_GeneratedInjector;
import level.game.level_core.receivers.SeriesNotificiationReceiver_GeneratedInjector;
import level.game.utils.NotificationService_GeneratedInjector;
import level.game.utils.RebootReceiver_GeneratedInjector;

public final class LevelApplication_HiltComponents {
    /**
     * App-wide component, scoped with both the jakarta and javax Singleton annotations so bindings
     * scoped with either fit. Its GeneratedInjector interfaces give it inject methods for the
     * application and the listed receivers. Its entry points expose the fragment context flag and
     * the builders for retained and service components.
     */
    @Component
    @Singleton
    @javax.inject.Singleton
    public abstract static class SingletonC
    implements LevelApplication_GeneratedInjector,
            ReminderNotificationBroadcastReceiver_GeneratedInjector,
            NotificationObserver_GeneratedInjector,
            SeriesNotificiationReceiver_GeneratedInjector,
            RebootReceiver_GeneratedInjector,
            StreakWidgetReceiver_GeneratedInjector,
            SingletonComponent,
            GeneratedComponent,
            FragmentGetContextFix.FragmentGetContextFixEntryPoint,
            HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
    ServiceComponentManager.ServiceComponentBuilderEntryPoint{}

    /**
     * Without this binding, a request for ServiceComponentBuilder would have no source, since only
     * ServiceC.Builder is declared.
     */
    @dagger.Module
    public interface ServiceCBuilderModule {
        @Binds
        ServiceComponentBuilder bind(ServiceC.Builder builder);
    }

    /**
     * Per-service component. Its three GeneratedInjector interfaces add inject methods for the
     * media player, reminder alarm and notification services.
     */
    @Subcomponent
    public abstract static class ServiceC implements ServiceComponent, MediaPlayerService_GeneratedInjector, ReminderAlarmService_GeneratedInjector, NotificationService_GeneratedInjector, GeneratedComponent {
        @Subcomponent.Builder
        public interface Builder extends ServiceComponentBuilder {
            @Override
            ServiceComponent build();

            @Override
            ServiceComponentBuilder service(@BindsInstance Service service);
        }
    }

    /**
     * Routes requests for the generic retained-component builder to ActivityRetainedC.Builder,
     * which SingletonC hands out through its entry point.
     */
    @dagger.Module
    public interface ActivityRetainedCBuilderModule {
        @Binds
        ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
    }

    /**
     * Its entry points hand out the ActivityC builder and the retained lifecycle object.
     */
    @Subcomponent
    public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        public interface Builder extends ActivityRetainedComponentBuilder {
            @Override
            ActivityRetainedComponent build();

            /**
             * The holder passed here is bound into the component, so bindings inside it can depend
             * on it.
             */
            @Override
            ActivityRetainedComponentBuilder savedStateHandleHolder(@BindsInstance SavedStateHandleHolder savedStateHandleHolder);
        }
    }

    @dagger.Module
    public interface ActivityCBuilderModule {
        @Binds
        ActivityComponentBuilder bind(ActivityC.Builder builder);
    }

    /**
     * Per-activity component. It can inject MainActivity and the reminder alarm activity, supplies
     * default ViewModel factories and the Hilt ViewModel creator, and exposes builders for
     * fragment and view components.
     */
    @Subcomponent
    public abstract static class ActivityC implements ActivityComponent, MainActivity_GeneratedInjector, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, ReminderAlarmActivity_GeneratedInjector, GeneratedComponent {
        @Subcomponent.Builder
        public interface Builder extends ActivityComponentBuilder {
            /**
             * The Activity bound here becomes injectable as Activity inside this component, and
             * build throws if it was never set.
             */
            @Override
            ActivityComponentBuilder activity(@BindsInstance Activity activity);

            @Override
            ActivityComponent build();
        }
    }

    @dagger.Module
    public interface ViewModelCBuilderModule {
        @Binds
        ViewModelComponentBuilder bind(ViewModelC.Builder builder);
    }

    /**
     * Its entry point lets HiltViewModelFactory read the ViewModel providers held by this
     * component.
     */
    @Subcomponent
    public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
        /**
         * Both the SavedStateHandle and the ViewModelLifecycle must be set before build, and each
         * becomes injectable into ViewModels built here.
         */
        @Subcomponent.Builder
        public interface Builder extends ViewModelComponentBuilder {
            @Override
            ViewModelComponent build();

            @Override
            ViewModelComponentBuilder savedStateHandle(@BindsInstance SavedStateHandle handle);

            @Override
            ViewModelComponentBuilder viewModelLifecycle(@BindsInstance ViewModelLifecycle viewModelLifecycle);
        }
    }

    @dagger.Module
    public interface ViewCBuilderModule {
        /**
         * ActivityC exposes this builder through its view-builder entry point.
         */
        @Binds
        ViewComponentBuilder bind(ViewC.Builder builder);
    }

    /**
     * No GeneratedInjector interface is listed, so no view class is injected through this
     * component.
     */
    @Subcomponent
    public abstract static class ViewC implements ViewComponent, GeneratedComponent {
        @Subcomponent.Builder
        public interface Builder extends ViewComponentBuilder {
            @Override
            ViewComponent build();

            @Override
            ViewComponentBuilder view(@BindsInstance View view);
        }
    }

    @dagger.Module
    public interface FragmentCBuilderModule {
        /**
         * ActivityC exposes this builder through its fragment-builder entry point.
         */
        @Binds
        FragmentComponentBuilder bind(FragmentC.Builder builder);
    }

    /**
     * Per-fragment component that supplies the default fragment ViewModel factories and hands out
     * the ViewWithFragmentC builder, but injects no fragment class.
     */
    @Subcomponent
    public abstract static class FragmentC implements FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
        @Subcomponent.Builder
        public interface Builder extends FragmentComponentBuilder {
            @Override
            FragmentComponent build();

            @Override
            FragmentComponentBuilder fragment(@BindsInstance Fragment fragment);
        }
    }

    @dagger.Module
    public interface ViewWithFragmentCBuilderModule {
        @Binds
        ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
    }

    /**
     * Like ViewC but reached through FragmentC's entry point; it also lists no GeneratedInjector,
     * so nothing is injected through it.
     */
    @Subcomponent
    public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
        @Subcomponent.Builder
        public interface Builder extends ViewWithFragmentComponentBuilder {
            @Override
            ViewWithFragmentComponent build();

            @Override
            ViewWithFragmentComponentBuilder view(@BindsInstance View view);
        }
    }
}
