package level.game.feature_journey;

public final class R {}
