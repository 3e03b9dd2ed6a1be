/*
 * Fills LevelApplication's injected fields. create captures one provider for the worker factory
 * and one for the LevelContext. injectMembers then reads each once and writes it through the
 * static setters, worker factory first.
 */
package level.game;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

import level.game.level_core.components.LevelContext;
import level.game.utils.MoengageNotificationReceiver;

public final class LevelApplication_MembersInjector implements MembersInjector<LevelApplication> {
    private final Provider<HiltWorkerFactory> workerFactoryProvider;

    private final Provider<LevelContext> levelContextProvider;

    private LevelApplication_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider,
            Provider<LevelContext> levelContextProvider) {
        this.workerFactoryProvider = workerFactoryProvider;
        this.levelContextProvider = levelContextProvider;
    }

    public static MembersInjector<LevelApplication> create(Provider<HiltWorkerFactory> workerFactoryProvider,
            Provider<LevelContext> levelContextProvider) {
        return new LevelApplication_MembersInjector(workerFactoryProvider, levelContextProvider);
    }

    @Override
    public void injectMembers(LevelApplication instance) {
        // Each get happens at injection time, so the providers' scoping decides whether the
        // application receives a shared or a fresh instance.
        injectWorkerFactory(instance, workerFactoryProvider.get());
        injectLevelContext(instance, levelContextProvider.get());
    }

    /**
     * Static setters let generated components assign a field with a value they already hold,
     * without building this injector.
     */
    public static void injectWorkerFactory(LevelApplication instance, HiltWorkerFactory workerFactory) {
        instance.workerFactory = workerFactory;
    }

    public static void injectLevelContext(LevelApplication instance, LevelContext levelContext) {
        instance.levelContext = levelContext;
    }

    public static void injectMoengageNotificationReceiver(LevelApplication instance, MoengageNotificationReceiver receiver) {
        instance.moengageNotificationReceiver = receiver;
    }
}
