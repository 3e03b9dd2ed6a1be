/*
 * Builds StreakWidgetWorker instances by combining the runtime Context and WorkerParameters with a
 * JwtBuilder and a WidgetRepository drawn from injected providers. The adapter in
 * StreakWidgetWorker_AssistedFactory_Impl calls get, and newInstance is the plain constructor call
 * that get ends in.
 */
package level.game.feature_streak_widget.data;

import android.content.Context;

import androidx.work.WorkerParameters;

import dagger.internal.Provider;

import level.game.level_core.data.JwtBuilder;
import level.game.level_core.data.WidgetRepository;

public final class StreakWidgetWorker_Factory {
    private final Provider<JwtBuilder> jwtBuilderProvider;
    private final Provider<WidgetRepository> repoProvider;

    private StreakWidgetWorker_Factory(Provider<JwtBuilder> provider, Provider<WidgetRepository> provider2) {
        this.jwtBuilderProvider = provider;
        this.repoProvider = provider2;
    }

    public static StreakWidgetWorker_Factory create(Provider<JwtBuilder> provider, Provider<WidgetRepository> provider2) {
        return new StreakWidgetWorker_Factory(provider, provider2);
    }

    public static StreakWidgetWorker newInstance(Context context, WorkerParameters workerParameters, JwtBuilder jwtBuilder, WidgetRepository widgetRepository) {
        return new StreakWidgetWorker(context, workerParameters, jwtBuilder, widgetRepository);
    }

    /**
     * The providers are queried on every call, so whether two workers share a JwtBuilder or a
     * WidgetRepository depends on how those providers are scoped.
     */
    public StreakWidgetWorker get(Context context, WorkerParameters workerParameters) {
        return newInstance(context, workerParameters, this.jwtBuilderProvider.get(), this.repoProvider.get());
    }
}
