package level.game.feature_music;

public final class R {
}
