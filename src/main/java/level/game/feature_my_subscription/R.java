package level.game.feature_my_subscription;

public final class R {}
