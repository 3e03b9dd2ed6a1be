package level.game.feature_performance;

public final class R {
}
