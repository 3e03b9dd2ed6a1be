/*
 * Runs one click action on a shared LevelContext, chosen by the variant fixed at construction: 0
 * to 28 each have a case and every other number takes the default. Most cases first invoke the
 * context's stored primaryCallback or secondaryCallback if it is non-null, then call a hide method
 * or a show method with false. A few only write false into one of the context's Compose state
 * fields, and cases 11 and 22 also clear both stored callbacks. Every case returns Unit.INSTANCE.
 */
package level.game.ui;

import androidx.compose.runtime.SnapshotMutableStateImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.level_core.components.LevelContext;

public final class ClickCallback implements Function0 {
    /**
     * Fixed at construction, so one instance always performs the same action.
     */
    public final int variant;
    public final  LevelContext context;

    public ClickCallback(LevelContext levelContext, int variant) {
        this.variant = variant;
        this.context = levelContext;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        LevelContext context = this.context;
        switch (i) {
            case 0:
                // The stored callback is read at click time, not at construction, so it reflects
                // whatever the context holds when invoke runs. A null callback is skipped and
                // hideCoachPrompt still runs.
                Function0 function0 = context.secondaryCallback;
                if (function0 != null) {
                    function0.invoke();
                }
                LevelContext.hideCoachPrompt(context);
                return Unit.INSTANCE;
            case 1:
                Function0 function02 = context.primaryCallback;
                if (function02 != null) {
                    function02.invoke();
                }
                LevelContext.hideCoachPrompt(context);
                return Unit.INSTANCE;
            // Only the showPlayerSheet flag changes here. The cast assumes the field holds a
            // SnapshotMutableStateImpl and throws ClassCastException otherwise.
            case 2:
                ((SnapshotMutableStateImpl) context.showPlayerSheet).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                Function0 function03 = context.primaryCallback;
                if (function03 != null) {
                    function03.invoke();
                }
                // The current dialogDescription value is read after the primary callback has run,
                // so a callback that changes it changes what clearJourneyChange receives. The cast
                // accepts null but not a non-String value.
                context.clearJourneyChange((String) ((SnapshotMutableStateImpl) context.dialogDescription).getValue());
                return Unit.INSTANCE;
            case 4:
                // Both steps run in this order: the dialog call first, then showShareDialog is set
                // to false.
                context.showDialog(null, false, null);
                ((SnapshotMutableStateImpl) context.showShareDialog).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 5:
                Function0 function04 = context.secondaryCallback;
                if (function04 != null) {
                    function04.invoke();
                }
                // Cases 5 and 6 differ only in which stored callback they invoke; both then call
                // showCountdown with 1, null, null and false.
                context.showCountdown(1, null, null, false);
                return Unit.INSTANCE;
            case 6:
                Function0 function05 = context.primaryCallback;
                if (function05 != null) {
                    function05.invoke();
                }
                context.showCountdown(1, null, null, false);
                return Unit.INSTANCE;
            case 7:
                Function0 function06 = context.secondaryCallback;
                if (function06 != null) {
                    function06.invoke();
                }
                // Cases 7, 9 and 10 end in the same showNDialog call: 7 invokes the secondary
                // callback first, 9 the primary, and 10 none.
                context.showNDialog(null, false, null);
                return Unit.INSTANCE;
            case 8:
                Function0 function07 = context.secondaryCallback;
                if (function07 != null) {
                    function07.invoke();
                }
                // Cases 8 and 16 share this showConfirm call, preceded by the secondary and the
                // primary callback respectively.
                context.showConfirm(null, false);
                return Unit.INSTANCE;
            case 9:
                Function0 function08 = context.primaryCallback;
                if (function08 != null) {
                    function08.invoke();
                }
                context.showNDialog(null, false, null);
                return Unit.INSTANCE;
            case 10:
                context.showNDialog(null, false, null);
                return Unit.INSTANCE;
            case 11:
                ((SnapshotMutableStateImpl) context.showLinkDialog).setValue(Boolean.FALSE);
                // Cases 11 and 22 null out both stored callbacks after lowering their flag. A
                // later action on this context that invokes a callback then finds null and skips
                // it until new callbacks are set.
                context.secondaryCallback = null;
                context.primaryCallback = null;
                return Unit.INSTANCE;
            case 12:
                // Cases 10, 12, 13, 17 to 20, 23 and the default each make one context call and
                // never invoke a stored callback.
                context.showKDialog(null, false, null);
                return Unit.INSTANCE;
            case 13:
                context.showSeeAll(null, false, null);
                return Unit.INSTANCE;
            case 14:
                Function0 function09 = context.secondaryCallback;
                if (function09 != null) {
                    function09.invoke();
                }
                context.showAlert(null, false, null);
                return Unit.INSTANCE;
            case 15:
                Function0 function010 = context.primaryCallback;
                if (function010 != null) {
                    function010.invoke();
                }
                context.showAlert(null, false, null);
                return Unit.INSTANCE;
            case 16:
                Function0 function011 = context.primaryCallback;
                if (function011 != null) {
                    function011.invoke();
                }
                context.showConfirm(null, false);
                return Unit.INSTANCE;
            case 17:
                LevelContext.showDefaultPrompt$default(context, false, null, null, 248);
                return Unit.INSTANCE;
            case 18:
                context.showPostDialog(false, null, null);
                return Unit.INSTANCE;
            case 19:
                context.showP1Dialog(null, false, null);
                return Unit.INSTANCE;
            case 20:
                context.showProfileDialog(false, null, null);
                return Unit.INSTANCE;
            case 21:
                Function0 function012 = context.secondaryCallback;
                if (function012 != null) {
                    function012.invoke();
                }
                // Cases 13, 21 and 28 end in the same showSeeAll call; 21 runs the secondary
                // callback first and 28 the primary.
                context.showSeeAll(null, false, null);
                return Unit.INSTANCE;
            case 22:
                ((SnapshotMutableStateImpl) context.showLegacyDialog).setValue(Boolean.FALSE);
                context.secondaryCallback = null;
                context.primaryCallback = null;
                return Unit.INSTANCE;
            case 23:
                context.showFlow(null, false, null);
                return Unit.INSTANCE;
            case 24:
                Function0 function013 = context.secondaryCallback;
                if (function013 != null) {
                    function013.invoke();
                }
                // Cases 24 and 25 mirror cases 0 and 1, with hideTrialEnd in place of
                // hideCoachPrompt.
                LevelContext.hideTrialEnd(context);
                return Unit.INSTANCE;
            case 25:
                Function0 function014 = context.primaryCallback;
                if (function014 != null) {
                    function014.invoke();
                }
                LevelContext.hideTrialEnd(context);
                return Unit.INSTANCE;
            case 26:
                Function0 function015 = context.secondaryCallback;
                if (function015 != null) {
                    function015.invoke();
                }
                context.showAstroDialog(null, false, null);
                return Unit.INSTANCE;
            case 27:
                Function0 function016 = context.primaryCallback;
                if (function016 != null) {
                    function016.invoke();
                }
                context.showAstroDialog(null, false, null);
                return Unit.INSTANCE;
            case 28:
                Function0 function017 = context.primaryCallback;
                if (function017 != null) {
                    function017.invoke();
                }
                context.showSeeAll(null, false, null);
                return Unit.INSTANCE;
            // Reached for every variant outside 0 to 28, negatives included, e.g. 29 or -1.
            default:
                context.showAnimatedDialog(null, null, false);
                return Unit.INSTANCE;
        }
    }
}
