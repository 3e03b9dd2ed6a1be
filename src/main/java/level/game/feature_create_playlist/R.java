package level.game.feature_create_playlist;

public final class R {
}
