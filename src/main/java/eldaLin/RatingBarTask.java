/*
 * Binds a MoECustomRatingBar, a position and a case number into a no-argument function that calls
 * one of two static rating-bar methods with that bar and position and returns the result.
 */
package eldaLin;

import com.moengage.inapp.internal.widgets.ratingbar.MoECustomRatingBar;

import kotlin.jvm.functions.Function0;

public final class RatingBarTask implements Function0 {
    // Selects which rating bar call invoke() forwards to.
    public final int classId;
    public final int position;
    public final MoECustomRatingBar ratingBar;

    /**
     * The arguments arrive as bar, position, case number, a different order from the fields.
     */
    public RatingBarTask(MoECustomRatingBar moECustomRatingBar, int i, int i2) {
        this.classId = i2;
        this.ratingBar = moECustomRatingBar;
        this.position = i;
    }

    @Override
    public final Object invoke() {
        // 0 calls b; any other value calls c, both with the stored position.
        switch (this.classId) {
            case 0:
                return MoECustomRatingBar.b(this.ratingBar, this.position);
            default:
                return MoECustomRatingBar.c(this.ratingBar, this.position);
        }
    }
}
