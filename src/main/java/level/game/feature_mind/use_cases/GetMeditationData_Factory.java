package level.game.feature_mind.use_cases;

import dagger.internal.Factory;

/**
 * Implements Dagger's Factory contract, typed to GetMeditationData.
 */
public final class GetMeditationData_Factory implements Factory<GetMeditationData> {
    @Override
    public GetMeditationData get() {
        throw null;
    }
}
