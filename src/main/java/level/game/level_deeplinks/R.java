package level.game.level_deeplinks;

public final class R {
}
