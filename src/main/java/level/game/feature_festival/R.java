package level.game.feature_festival;

public final class R {
}
