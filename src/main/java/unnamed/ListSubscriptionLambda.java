/*
 * Re-invokes one of two composables of the same shape, both taking a callback, a width and a
 * height. Variant 0 renders TodayScreenKt.recommendedSection from a category string and a template
 * list. Variant 1 renders AddEditTemplateScreenKt.TemplatePagerSection from a subscription state
 * and a Typography. Each constructor fixes its own variant, which keeps first and second of the
 * types invoke casts them to.
 */
package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_gift_a_subscription.presenation.screens.AddEditTemplateScreenKt;
import level.game.feature_gift_a_subscription.presenation.states.GiftASubscriptionState;

public final class ListSubscriptionLambda implements Function2 {
    public final int variant;
    /**
     * Holds the category String for variant 0 and the GiftASubscriptionState for variant 1.
     */
    public final Object first;
    /**
     * Holds the template List for variant 0 and the Typography for variant 1.
     */
    public final Object second;
    public final Function1 onAction;
    public final float width;
    public final float height;

    /**
     * Builds variant 0, and the changed argument is not stored.
     */
    public ListSubscriptionLambda(float width, float height, int changed, String category, List templates, Function1 onFeedItemClick) {
        variant = 0;
        this.first = category;
        this.second = templates;
        this.onAction = onFeedItemClick;
        this.width = width;
        this.height = height;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only variants 0 and 1 are ever set, so the default branch is variant 1.
        switch (this.variant) {
            case 0: {
                String category = (String) this.first;
                List templates = (List) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The incoming int is read, but updateChangedFlags(1) is passed in place of it, as
                // in the other branch.
                TodayScreenKt.recommendedSection(category, templates, onAction, this.width, height, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                GiftASubscriptionState state = (GiftASubscriptionState) this.first;
                Typography typography = (Typography) this.second;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                AddEditTemplateScreenKt.TemplatePagerSection(state, onAction, this.width, height, typography, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds variant 1, with the typography stored in second and the changed argument dropped.
     */
    public ListSubscriptionLambda(GiftASubscriptionState state, Function1 onAction, float width, float height, Typography typography, int changed) {
        variant = 1;
        this.first = state;
        this.onAction = onAction;
        this.width = width;
        this.height = height;
        this.second = typography;
    }
}
