/*
 * Replays RatingStars with a captured value, maximum, fraction and color. invoke always passes the
 * fixed flags 385 and a defaults mask of 0.
 */
package level.game.feature_post_activity.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReviewMetricContent implements Function2 {
    public final int value;
    public final int maxValue;
    public final float fraction;
    /**
     * Held as a raw long and forwarded to RatingStars in that form.
     */
    public final long color;

    public ReviewMetricContent(int value, int maxValue, float fraction, long color, int changed) {
        this.value = value;
        this.maxValue = maxValue;
        this.fraction = fraction;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number)changedArg).intValue();
        PostActivityReviewSectionKt.RatingStars(this.value, this.maxValue, this.fraction, this.color, composer, RecomposeScopeImplKt.updateChangedFlags(385), 0);
        return Unit.INSTANCE;
    }
}
