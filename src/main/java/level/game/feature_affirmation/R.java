package level.game.feature_affirmation;

public final class R {
}
