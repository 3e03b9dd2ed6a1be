package level.game.feature_gift_a_subscription;

public final class R
{
}
