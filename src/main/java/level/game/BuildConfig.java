package level.game;

public final class BuildConfig {
}
