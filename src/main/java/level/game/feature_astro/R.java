package level.game.feature_astro;

public final class R {
}
