package level.game.feature_downloads;

public final class R {
    public R() {
    }
}
