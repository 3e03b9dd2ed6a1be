package level.game.feature_onboarding;

public final class R {
}
