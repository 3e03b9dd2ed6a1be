package level.game.level_local_preferences;

public final class R {
}
