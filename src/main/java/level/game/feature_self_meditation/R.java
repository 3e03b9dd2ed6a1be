package level.game.feature_self_meditation;

public final class R {
}
