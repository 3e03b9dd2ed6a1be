package level.game.level_deeplinks;

import dagger.internal.Factory;

public final class TrackierDeeplinkGenerator_Factory implements Factory<TrackierDeeplinkGenerator> {
    @Override
    public final TrackierDeeplinkGenerator get() {
        // This always throws a NullPointerException, so this factory never yields a generator.
        throw null;
    }
}
