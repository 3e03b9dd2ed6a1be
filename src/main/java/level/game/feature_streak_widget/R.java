package level.game.feature_streak_widget;

public final class R {
}
