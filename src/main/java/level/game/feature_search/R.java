package level.game.feature_search;

public final class R {
}
