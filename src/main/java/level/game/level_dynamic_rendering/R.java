package level.game.level_dynamic_rendering;

public final class R {
}
