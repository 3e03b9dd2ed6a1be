/*
 * Replays one of three composables from three untyped captured values whose meaning depends on
 * kind. kind 0 reads them as three Strings for StatCard. kind 1 reads them as a PostActivityState
 * with two Function0 handlers for PostActivityJournalSuggestionScreen. Any other kind reads
 * Affirmations, a Picture and a close handler for PostActivityShareScreen. Each branch uses its
 * own fixed flag value rather than one from the original call.
 */
package level.game.feature_post_activity.presentation;

import android.graphics.Picture;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.feature_post_activity.data.Affirmations;

public final class ScreenWithCallbacks implements Function2 {

    /**
     * Slot types vary by kind; a mismatch throws ClassCastException in the casts at the top of the
     * branch.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;

    public ScreenWithCallbacks(Object first, Object second, Object third, int changed, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                String title = (String)first;
                String subtitle = (String)second;
                String message = (String)third;
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).getClass();
                // Fixed flags here are 7, against 1 in the journal branch and 385 in the share
                // branch.
                JourneyMilestoneScreenKt.StatCard(title, subtitle, message, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            }
            case 1: {
                PostActivityState postActivityState = (PostActivityState)first;
                Function0 onPrimaryClick = (Function0)second;
                Function0 onSecondaryClick = (Function0)third;
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).getClass();
                PostActivityJournalSuggestionScreenKt.PostActivityJournalSuggestionScreen(postActivityState, onPrimaryClick, onSecondaryClick, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                Affirmations affirmations = (Affirmations)first;
                Picture picture = (Picture)second;
                Function0 onClose = (Function0)third;
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).getClass();
                PostActivityShareScreensKt.PostActivityShareScreen(affirmations, picture, onClose, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
            }
        }
    }
}
