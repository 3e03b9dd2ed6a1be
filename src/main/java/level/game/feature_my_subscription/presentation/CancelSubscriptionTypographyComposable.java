/*
 * Function2 over a Composer that redraws one ActivityTile with the title, count, two paddings,
 * line limit, colour and Typography captured at construction.
 */
package level.game.feature_my_subscription.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CancelSubscriptionTypographyComposable implements Function2 {
    public final String title;
    public final int count;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final int maxLines;
    /**
     * The colour is held as a long, which is how Compose packs Color values, and is passed to
     * ActivityTile unchanged.
     */
    public final long textColor;
    public final Typography style;

    public CancelSubscriptionTypographyComposable(String text, int count, float horizontalPadding, float verticalPadding, int maxLines,
                                                  long textcolor, Typography style, int flags) {
        this.title = text;
        this.count = count;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.maxLines = maxLines;
        this.textColor = textcolor;
        this.style = style;
    }

    @Override
    public Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        // The mask is the constant 7 instead of a captured value, so every replay passes the same
        // flags. The final argument is likewise fixed at 0.
        int changed = RecomposeScopeImplKt.updateChangedFlags(7);
        CancelSubscriptionPageKt.ActivityTile(this.title, this.count, this.horizontalPadding, this.verticalPadding, this.maxLines, this.textColor,
                this.style, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
