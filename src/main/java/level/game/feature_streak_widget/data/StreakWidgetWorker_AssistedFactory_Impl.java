/*
 * Adapts StreakWidgetWorker_Factory to the StreakWidgetWorker_AssistedFactory interface. create
 * passes Context and WorkerParameters straight to the delegate's get, which adds the dependencies
 * the graph supplies.
 */
package level.game.feature_streak_widget.data;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.InstanceFactory;
import dagger.internal.Provider;

public final class StreakWidgetWorker_AssistedFactory_Impl implements StreakWidgetWorker_AssistedFactory {
    private final StreakWidgetWorker_Factory delegateFactory;

    public StreakWidgetWorker_AssistedFactory_Impl(StreakWidgetWorker_Factory streakWidgetWorker_Factory) {
        this.delegateFactory = streakWidgetWorker_Factory;
    }

    /**
     * This method and create below both wrap a newly built adapter in an InstanceFactory. They
     * differ only in returning dagger.internal.Provider versus javax.inject.Provider, and each
     * call yields a separate adapter instance.
     */
    public static Provider<StreakWidgetWorker_AssistedFactory> createFactoryProvider(StreakWidgetWorker_Factory streakWidgetWorker_Factory) {
        return InstanceFactory.create(new StreakWidgetWorker_AssistedFactory_Impl(streakWidgetWorker_Factory));
    }

    public static javax.inject.Provider<StreakWidgetWorker_AssistedFactory> create(StreakWidgetWorker_Factory streakWidgetWorker_Factory) {
        return InstanceFactory.create(new StreakWidgetWorker_AssistedFactory_Impl(streakWidgetWorker_Factory));
    }

    @Override // androidx.hilt.work.WorkerAssistedFactory
    public StreakWidgetWorker create(Context context, WorkerParameters workerParameters) {
        return this.delegateFactory.get(context, workerParameters);
    }
}
