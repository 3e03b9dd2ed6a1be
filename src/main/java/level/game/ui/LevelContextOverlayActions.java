/*
 * Handles button and dismiss actions for a further set of LevelContext dialogs and sheets,
 * selected by an int kind fixed at construction. A typical case reads primaryCallback or
 * secondaryCallback, runs it when non-null, then hides its overlay. Hiding goes through a show or
 * set...Visible method called with false and null, or through writing false into a snapshot state.
 * The order differs per case: some hide before running the callback, some after, and a few hide
 * with no callback at all. Only cases 24 and 25 clear the stored callbacks, and every case returns
 * Unit.
 */
package level.game.ui;

import androidx.compose.runtime.SnapshotMutableStateImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.level_core.components.LevelContext;

public final class LevelContextOverlayActions implements Function0 {
    public final int kind;
    public final LevelContext context;

    /**
     * Same argument order as LevelContextActions: context first, then kind, with no range check.
     */
    public LevelContextOverlayActions(LevelContext context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        final LevelContext context = this.context;
        switch (this.kind) {
            // Secondary counterpart of case 18 in LevelContextActions. Both run a callback and
            // then hide the flow dialog with showFlow(null, false, null).
            case 0: {
                Function0 callback = context.secondaryCallback;
                if (callback != null) {
                    callback.invoke();
                }
                context.showFlow(null, false, null);
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 callback = context.primaryCallback;
                if (callback != null) {
                    callback.invoke();
                }
                context.showFlow(null, false, null);
                return Unit.INSTANCE;
            }
            // Here the lock dialog state is set to false before secondaryCallback runs, so the
            // callback executes with the dialog already hidden. Case 4 hides the same dialog
            // without any callback.
            case 2: {
                ((SnapshotMutableStateImpl) context.showLockDialog).setValue(Boolean.FALSE);
                Function0 callback = context.secondaryCallback;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            // The callback is read into a local before showSurveyDialog closes the survey and is
            // invoked only afterwards. Case 13 does the same with primaryCallback.
            case 3: {
                Function0 callback = context.secondaryCallback;
                context.showSurveyDialog(null, null, false);
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 4:
                ((SnapshotMutableStateImpl) context.showLockDialog).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            // Cases 5 and 6 follow the same read, hide, then invoke order for the animated dialog,
            // differing only in which callback they use.
            case 5: {
                Function0 callback = context.secondaryCallback;
                context.showAnimatedDialog(null, null, false);
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Function0 callback = context.primaryCallback;
                context.showAnimatedDialog(null, null, false);
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            // The referral dialog is reset with the current value of referralDialogVisible, read
            // after the callback has run. A change the callback makes to that state is what gets
            // passed on. The cast to Boolean fails if the state holds another type.
            case 7: {
                Function0 callback = context.secondaryCallback;
                if (callback != null) {
                    callback.invoke();
                }
                context.resetReferralDialog((Boolean) ((SnapshotMutableStateImpl) context.referralDialogVisible).getValue());
                return Unit.INSTANCE;
            }
            case 8: {
                Function0 callback = context.primaryCallback;
                if (callback != null) {
                    callback.invoke();
                }
                context.resetReferralDialog((Boolean) ((SnapshotMutableStateImpl) context.referralDialogVisible).getValue());
                return Unit.INSTANCE;
            }
            // The 6 is the defaults mask of the setSheetVisible$default helper. Cases 9, 10 and 11
            // all hide the sheet the same way, with case 11 running no callback.
            case 9: {
                Function0 callback = context.primaryCallback;
                if (callback != null) {
                    callback.invoke();
                }
                LevelContext.setSheetVisible$default(context, false, null, 6);
                return Unit.INSTANCE;
            }
            case 10: {
                Function0 callback = context.secondaryCallback;
                if (callback != null) {
                    callback.invoke();
                }
                LevelContext.setSheetVisible$default(context, false, null, 6);
                return Unit.INSTANCE;
            }
            case 11:
                LevelContext.setSheetVisible$default(context, false, null, 6);
                return Unit.INSTANCE;
            // Cases 12 and 14 run the secondary and primary callbacks respectively before hiding
            // the coach sheet through showCoachSheetDefault$default.
            case 12: {
                Function0 callback = context.secondaryCallback;
                if (callback != null) {
                    callback.invoke();
                }
                LevelContext.showCoachSheetDefault$default(context, false, null, 6);
                return Unit.INSTANCE;
            }
            case 13: {
                Function0 callback = context.primaryCallback;
                context.showSurveyDialog(null, null, false);
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Function0 callback = context.primaryCallback;
                if (callback != null) {
                    callback.invoke();
                }
                LevelContext.showCoachSheetDefault$default(context, false, null, 6);
                return Unit.INSTANCE;
            }
            // Cases 15 and 16 capture the callback, close the prompt, then invoke it. This is the
            // same order as the survey and animated dialog cases.
            case 15: {
                Function0 callback = context.secondaryCallback;
                context.showPrompt(null, false, null);
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                Function0 callback = context.primaryCallback;
                context.showPrompt(null, false, null);
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            // Cases 17 and 18 hide the legacy dialog after the callback, again through a $default
            // helper with mask 6.
            case 17: {
                Function0 callback = context.secondaryCallback;
                if (callback != null) {
                    callback.invoke();
                }
                LevelContext.setLegacyDialogVisible$default(context, false, null, 6);
                return Unit.INSTANCE;
            }
            case 18: {
                Function0 callback = context.primaryCallback;
                if (callback != null) {
                    callback.invoke();
                }
                LevelContext.setLegacyDialogVisible$default(context, false, null, 6);
                return Unit.INSTANCE;
            }
            case 19: {
                Function0 callback = context.secondaryCallback;
                if (callback != null) {
                    callback.invoke();
                }
                context.showCDialog(null, false, null);
                return Unit.INSTANCE;
            }
            case 20: {
                Function0 callback = context.primaryCallback;
                if (callback != null) {
                    callback.invoke();
                }
                context.showCDialog(null, false, null);
                return Unit.INSTANCE;
            }
            // Shares showPostDialog with case 26. Cases 10 and 12 of LevelContextActions make the
            // same pairs of calls.
            case 21: {
                Function0 callback = context.secondaryCallback;
                if (callback != null) {
                    callback.invoke();
                }
                context.showPostDialog(false, null, null);
                return Unit.INSTANCE;
            }
            // Cases 22 and 23 hide the player sheet by writing false into its snapshot state,
            // leaving both callback fields set.
            case 22: {
                Function0 callback = context.secondaryCallback;
                if (callback != null) {
                    callback.invoke();
                }
                ((SnapshotMutableStateImpl) context.showPlayerSheet).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 23: {
                Function0 callback = context.primaryCallback;
                if (callback != null) {
                    callback.invoke();
                }
                ((SnapshotMutableStateImpl) context.showPlayerSheet).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            // Unlike most cases, 24 and 25 null both callback fields after hiding the help dialog.
            // A later case in either class that reads them then skips the call.
            case 24: {
                Function0 callback = context.secondaryCallback;
                if (callback != null) {
                    callback.invoke();
                }
                ((SnapshotMutableStateImpl) context.showHelpDialog).setValue(Boolean.FALSE);
                context.secondaryCallback = null;
                context.primaryCallback = null;
                return Unit.INSTANCE;
            }
            case 25: {
                Function0 callback = context.primaryCallback;
                if (callback != null) {
                    callback.invoke();
                }
                ((SnapshotMutableStateImpl) context.showHelpDialog).setValue(Boolean.FALSE);
                context.secondaryCallback = null;
                context.primaryCallback = null;
                return Unit.INSTANCE;
            }
            case 26: {
                Function0 callback = context.primaryCallback;
                if (callback != null) {
                    callback.invoke();
                }
                context.showPostDialog(false, null, null);
                return Unit.INSTANCE;
            }
            case 27: {
                Function0 callback = context.secondaryCallback;
                if (callback != null) {
                    callback.invoke();
                }
                context.showIDialog(null, false, null);
                return Unit.INSTANCE;
            }
            case 28: {
                Function0 callback = context.primaryCallback;
                if (callback != null) {
                    callback.invoke();
                }
                context.showIDialog(null, false, null);
                return Unit.INSTANCE;
            }
            // Catches 29 and any other value. It runs secondaryCallback and then hides the R1
            // dialog, whose other close path is case 1 of LevelContextActions.
            default: {
                Function0 callback = context.secondaryCallback;
                if (callback != null) {
                    callback.invoke();
                }
                context.showR1Dialog(null, false, null);
                return Unit.INSTANCE;
            }
        }
    }
}
