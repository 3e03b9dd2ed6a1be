package level.game.feature_mantra_meditation;

public final class R {
}
