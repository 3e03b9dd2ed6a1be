/*
 * Restarts one of three TextSection composables that share a signature, chosen by mode: 0 this
 * screen's, 1 the post-activity affirmation one, and any other value the profile detail one. All
 * three receive the same arguments in the same order: spacing, the updated mask, typography,
 * composer, title and subtitle. Title and subtitle come after the composer, whereas the
 * constructor takes them first.
 */
package level.game.feature_performance.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.feature_post_activity.presentation.PostActivityAffirmationKt;
import level.game.feature_profile.presentation.ProfileDetailScreenKt;

public final class TextSectionLambda implements Function2 {
    public final int mode;
    public final String title;
    public final String subtitle;
    public final Typography typography;
    /**
     * Int forwarded as the first argument of whichever TextSection runs.
     */
    public final int spacing;
    /**
     * Changed mask from the original call, kept so each restart can derive its flags from it.
     */
    public final int changed;

    public TextSectionLambda(String title, String subtitle, Typography typography, int spacing, int changed, int mode) {
        this.mode = mode;
        this.title = title;
        this.subtitle = subtitle;
        this.typography = typography;
        this.spacing = spacing;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // Setting bit 0 turns, for example, a stored mask of 4 into 5 before
                // updateChangedFlags adjusts it. The low two bits then can never equal 2.
                PerformanceScreenKt.TextSection(this.spacing, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.typography, composer, this.title, this.subtitle);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                PostActivityAffirmationKt.TextSection(this.spacing, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.typography, composer2, this.title, this.subtitle);
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                ProfileDetailScreenKt.TextSection(this.spacing, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.typography, composer3, this.title, this.subtitle);
                return Unit.INSTANCE;
        }
    }
}
