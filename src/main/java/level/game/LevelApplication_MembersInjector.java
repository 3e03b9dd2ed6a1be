package level.game;

import androidx.hilt.work.HiltWorkerFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class LevelApplication_MembersInjector implements MembersInjector<LevelApplication> {
    private final Provider<HiltWorkerFactory> workerFactoryProvider;

    private LevelApplication_MembersInjector(Provider<HiltWorkerFactory> workerFactoryProvider) {
        this.workerFactoryProvider = workerFactoryProvider;
    }

    public static MembersInjector<LevelApplication> create(Provider<HiltWorkerFactory> workerFactoryProvider) {
        return new LevelApplication_MembersInjector(workerFactoryProvider);
    }

    @Override
    public void injectMembers(LevelApplication instance) {
        injectWorkerFactory(instance, workerFactoryProvider.get());
    }

    public static void injectWorkerFactory(LevelApplication instance, HiltWorkerFactory workerFactory) {
        instance.workerFactory = workerFactory;
    }
}
