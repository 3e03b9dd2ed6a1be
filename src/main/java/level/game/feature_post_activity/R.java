package level.game.feature_post_activity;

public final class R {}
