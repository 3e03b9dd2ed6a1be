package level.game.level_revenue_mapping;

public final class R {
}
