package level.game.feature_breathwork;

public final class R {
}
