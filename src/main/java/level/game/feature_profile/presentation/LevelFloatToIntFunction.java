package level.game.feature_profile.presentation;

import kotlin.jvm.functions.Function1;

import level.game.level_core.components.LevelContext;

/**
 * Maps an Integer to levelContext.maxBannerHeight() cut to an int and boxed again for the generic
 * entry point. Every variant branch makes the same call, so variant does not change the result.
 */
public final class LevelFloatToIntFunction implements Function1 {
    public final int variant;
    public final LevelContext $levelContext;

    public LevelFloatToIntFunction(LevelContext levelContext, int variant) {
        this.variant = variant;
        $levelContext = levelContext;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws NullPointerException when the argument is null.
        return Integer.valueOf(invoke(((Integer) obj).intValue()));
    }

    public final int invoke(int $this$produceState) {
        float maxBannerHeight;
        switch (variant) {
            case 0:
                maxBannerHeight = $levelContext.maxBannerHeight();
                break;
            case 1:
                maxBannerHeight = $levelContext.maxBannerHeight();
                break;
            case 2:
                maxBannerHeight = $levelContext.maxBannerHeight();
                break;
            default:
                maxBannerHeight = $levelContext.maxBannerHeight();
                break;
        }
        // The cast drops the fraction toward zero: 120.9f becomes 120 and -0.5f becomes 0. Values
        // past the int range clamp to Integer.MIN_VALUE or Integer.MAX_VALUE, and NaN becomes 0.
        return (int) maxBannerHeight;
    }
}
