package level.game.feature_mind;

public final class R {

}
