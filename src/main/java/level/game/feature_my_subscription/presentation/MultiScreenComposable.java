/*
 * Function2 over a Composer that carries two ints and, depending on variant, either replays a
 * two-int composable or draws a rating icon inline. Variants 0, 2, 3 and 4 forward first and
 * second to StatsColumn, XpCard, ActivityProgressHeader and LeagueReadyContent with a fixed mask
 * of 1. Variant 1 draws the icon itself under a skip check. Any other value delegates to
 * invokeLockScreenOrientation and returns its result.
 */
package level.game.feature_my_subscription.presentation;

import androidx.compose.foundation.ImageKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.feature_profile.presentation.StreakAndLeagueKt;
import level.game.feature_streak_recovery.presentation.RecoveryAutoPlayScreenKt;
import level.game.level_core.components.LevelComposablesKt;
import level.game.level_core.extensions.HelperFunctionsKt;

public final class MultiScreenComposable implements Function2 {
    public final int variant;
    public final int first;
    public final int second;

    public MultiScreenComposable(int first, int second, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    /**
     * Behaves like the three-argument form, since only first, second and variant are kept.
     */
    public MultiScreenComposable(int first, int second, int ignored, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object object, Object object2) {

        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) object;
                CancelSubscriptionPageKt.StatsColumn(this.first, this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                // Only this case and the default read object2 as the incoming change mask; the
                // other variants use a fixed mask instead.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Example: with first 3 and second 4, 3 <= 4 picks the first drawable, while
                    // with first 5 and second 4 it picks the second.
                    int rating = this.first;
                    // Filled icon up to the current rating, empty icon beyond it
                    ImageKt.Image(PainterResources_androidKt.painterResource(rating <= this.second ? 2131231196 : 2131232158, composer, 0), unnamed.StringHelpers.concatIntString(rating, "Rate "), SizeKt.q(Modifier.Companion, 36), null, null, 0.0f, null, composer, 392, 120);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) object;
                StreakAndLeagueKt.XpCard(this.first, this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) object;
                RecoveryAutoPlayScreenKt.ActivityProgressHeader(this.first, this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) object;
                LevelComposablesKt.LeagueReadyContent(this.first, this.second, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) object;
                int changed = (Integer) object2;
                // Returns whatever invokeLockScreenOrientation returns rather than Unit.INSTANCE,
                // and passes it the raw change mask without updateChangedFlags.
                return HelperFunctionsKt.invokeLockScreenOrientation(this.first, this.second, composer, changed);
            }
        }
    }
}
