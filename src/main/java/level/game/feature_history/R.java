package level.game.feature_history;

public final class R {
}
