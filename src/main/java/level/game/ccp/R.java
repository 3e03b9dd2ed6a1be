package level.game.ccp;

public final class R {

    public static final class string {
    }
}
