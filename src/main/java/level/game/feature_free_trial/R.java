package level.game.feature_free_trial;

public final class R {
}
