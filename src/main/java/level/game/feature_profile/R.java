package level.game.feature_profile;

public final class R {
}
