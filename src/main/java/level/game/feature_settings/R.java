package level.game.feature_settings;

public final class R {
}
