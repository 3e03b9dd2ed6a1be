/*
 * Replays one of two journey-completion composables with three texts, three integer values and a
 * Picture. kind 0 draws JourneyCompletedCard; every other kind draws JourneyCompletedShareCard
 * with identical arguments in identical order.
 */
package level.game.feature_post_activity.presentation;

import android.graphics.Picture;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class JourneyMilestoneContent implements Function2 {

    /**
     * Selects the composable: 0 for the card, any other value, including negatives, for the share
     * variant.
     */
    public final int kind;
    public final String title;
    public final String subtitle;
    public final String message;
    public final int primaryValue;
    public final int secondaryValue;
    public final int progressValue;
    public final Picture picture;
    /**
     * Flag word for the replayed call; a stored 6 becomes updateChangedFlags(7) in either branch.
     */
    public final int big;

    /**
     * kind is the last constructor parameter even though it is the first field assigned, so
     * callers must pass it after big.
     */
    public JourneyMilestoneContent(
            String title,
            String subtitle,
            String message,
            int primaryValue,
            int secondaryValue,
            int progressValue,
            Picture picture,
            int big,
            int kind) {
        this.kind = kind;
        this.title = title;
        this.subtitle = subtitle;
        this.message = message;
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        this.progressValue = progressValue;
        this.picture = picture;
        this.big = big;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Both branches cast the first argument to Composer and unbox the second only to discard
        // it.
        switch (kind) {
            case 0: {
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                JourneyMilestoneScreenKt.JourneyCompletedCard(title, subtitle, message, primaryValue, secondaryValue, progressValue, picture, composer, RecomposeScopeImplKt.updateChangedFlags(big | 1));
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                JourneyMilestoneScreenKt.JourneyCompletedShareCard(title, subtitle, message, primaryValue, secondaryValue, progressValue, picture, composer, RecomposeScopeImplKt.updateChangedFlags(big | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
