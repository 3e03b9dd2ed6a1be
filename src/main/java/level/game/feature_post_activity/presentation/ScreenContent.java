/*
 * Replays one of six small composables chosen by kind. Kinds 0 to 4 treat content as a Function0
 * callback. In that order they pass it to JournalPostActivityDoneContent,
 * JournalPostActivityTopBar, StreakIntroHeader, StreakIntroFooter and StreakIntroActionButton. Any
 * other kind treats content as a List for StreakIntroDayList. Every branch passes
 * updateChangedFlags(1), so no flags from the original call carry over.
 */
package level.game.feature_post_activity.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenContent implements Function2 {
    public final int kind;
    /**
     * Function0 for kinds 0 to 4, List otherwise; the cast in invoke throws ClassCastException on
     * a mismatch.
     */
    public final Object content;

    public ScreenContent(Object content, int dummy, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // A negative kind or one above 4 lands in the default branch, so its content must be a
        // List.
        switch (kind) {
            case 0: {
                Function0 callback = (Function0) content;
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                // The constant 1 sets only the lowest flag bit, the same in all six branches.
                JournalPostActivityDoneScreenKt.JournalPostActivityDoneContent(callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 callback = (Function0) content;
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                JournalPostActivityScreenKt.JournalPostActivityTopBar(callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                Function0 callback = (Function0) content;
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                StreakIntroScreenKt.StreakIntroHeader(callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                Function0 callback = (Function0) content;
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                StreakIntroScreenKt.StreakIntroFooter(callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 4: {
                Function0 callback = (Function0) content;
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                StreakIntroScreenKt.StreakIntroActionButton(callback, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                List list = (List) content;
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                StreakIntroScreenKt.StreakIntroDayList(list, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
