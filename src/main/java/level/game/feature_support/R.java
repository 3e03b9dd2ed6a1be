package level.game.feature_support;

public final class R {
}
