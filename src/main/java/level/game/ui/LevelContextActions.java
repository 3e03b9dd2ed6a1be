/*
 * Handles the button and dismiss actions of dialogs held by a LevelContext, one action per int
 * kind. Most cases first run the context's primaryCallback or secondaryCallback when it is
 * non-null; cases 26 and 27 use negativeAction or positiveAction instead. They then hide the
 * matching dialog, either by calling its show method with false and null arguments or by writing
 * false into its snapshot state. Cases 19 and 20 hide first and run the callback afterwards. Cases
 * 4, 28 and the default also null both callback fields.
 */
package level.game.ui;

import androidx.compose.runtime.SnapshotMutableStateImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.level_core.components.LevelContext;

public final class LevelContextActions implements Function0 {
    public final int kind;
    public final LevelContext context;

    /**
     * Context comes first and kind second. The kind is not validated, so any value above 28 or
     * below 0 runs the default branch.
     */
    public LevelContextActions(LevelContext context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        final LevelContext context = this.context;
        switch (this.kind) {
            // Hides the download-exhausted dialog without running any callback. Case 17 makes the
            // same call after running secondaryCallback.
            case 0:
                context.showDownloadExhausted(false, null, null, "");
                return Unit.INSTANCE;
            case 1:
                context.showR1Dialog(null, false, null);
                return Unit.INSTANCE;
            // The callback field is copied into a local before the null check, so the check and
            // the call use the same reference.
            case 2: {
                Function0 callback = context.secondaryCallback;
                if (callback != null) {
                    callback.invoke();
                }
                context.showNDialog(null, false, null);
                return Unit.INSTANCE;
            }
            case 3: {
                Function0 callback = context.primaryCallback;
                if (callback != null) {
                    callback.invoke();
                }
                context.showNDialog(null, false, null);
                return Unit.INSTANCE;
            }
            // Writing false through the SnapshotMutableStateImpl hides the help dialog for Compose
            // readers of that state. Both callbacks are then nulled, so a later case that reads
            // them finds null and skips the call.
            case 4:
                ((SnapshotMutableStateImpl) context.showHelpDialog).setValue(Boolean.FALSE);
                context.secondaryCallback = null;
                context.primaryCallback = null;
                return Unit.INSTANCE;
            case 5: {
                Function0 callback = context.secondaryCallback;
                if (callback != null) {
                    callback.invoke();
                }
                // The trailing 6 is the defaults mask passed to the setPromptVisible$default
                // helper together with false and null.
                LevelContext.setPromptVisible$default(context, false, null, 6);
                return Unit.INSTANCE;
            }
            // Only hides the lock dialog. No callback runs and neither field is cleared.
            case 6:
                ((SnapshotMutableStateImpl) context.showLockDialog).setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 7:
                context.showSeeAll(null, false, null);
                return Unit.INSTANCE;
            case 8:
                context.showO1Dialog(null, false, null);
                return Unit.INSTANCE;
            case 9: {
                Function0 callback = context.primaryCallback;
                if (callback != null) {
                    callback.invoke();
                }
                LevelContext.setPromptVisible$default(context, false, null, 6);
                return Unit.INSTANCE;
            }
            case 10: {
                Function0 callback = context.secondaryCallback;
                if (callback != null) {
                    callback.invoke();
                }
                context.showPostDialog(false, null, null);
                return Unit.INSTANCE;
            }
            case 11: {
                Function0 callback = context.secondaryCallback;
                if (callback != null) {
                    callback.invoke();
                }
                // Cases 11 and 22 close through dismissDialog rather than a dialog-specific show
                // method. Case 11 runs secondaryCallback first and case 22 runs primaryCallback
                // first.
                context.dismissDialog();
                return Unit.INSTANCE;
            }
            case 12: {
                Function0 callback = context.primaryCallback;
                if (callback != null) {
                    callback.invoke();
                }
                context.showPostDialog(false, null, null);
                return Unit.INSTANCE;
            }
            case 13: {
                Function0 callback = context.secondaryCallback;
                if (callback != null) {
                    callback.invoke();
                }
                // Cases 13 and 14 share LevelContext.hideMatch, a static call that takes the
                // context as its argument.
                LevelContext.hideMatch(context);
                return Unit.INSTANCE;
            }
            case 14: {
                Function0 callback = context.primaryCallback;
                if (callback != null) {
                    callback.invoke();
                }
                LevelContext.hideMatch(context);
                return Unit.INSTANCE;
            }
            case 15: {
                Function0 callback = context.secondaryCallback;
                if (callback != null) {
                    callback.invoke();
                }
                context.showProfileDialog(false, null, null);
                return Unit.INSTANCE;
            }
            case 16: {
                Function0 callback = context.primaryCallback;
                if (callback != null) {
                    callback.invoke();
                }
                context.showProfileDialog(false, null, null);
                return Unit.INSTANCE;
            }
            case 17: {
                Function0 callback = context.secondaryCallback;
                if (callback != null) {
                    callback.invoke();
                }
                context.showDownloadExhausted(false, null, null, "");
                return Unit.INSTANCE;
            }
            case 18: {
                Function0 callback = context.primaryCallback;
                if (callback != null) {
                    callback.invoke();
                }
                context.showFlow(null, false, null);
                return Unit.INSTANCE;
            }
            // The callback is captured before showWarning runs and invoked after it returns. So
            // the warning is already hidden when the callback executes, and the callback used is
            // the one held before hiding.
            case 19: {
                Function0 callback = context.secondaryCallback;
                context.showWarning(null, false, null);
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Function0 callback = context.primaryCallback;
                context.showWarning(null, false, null);
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Function0 callback = context.secondaryCallback;
                if (callback != null) {
                    callback.invoke();
                }
                context.showP1Dialog(null, false, null);
                return Unit.INSTANCE;
            }
            case 22: {
                Function0 callback = context.primaryCallback;
                if (callback != null) {
                    callback.invoke();
                }
                context.dismissDialog();
                return Unit.INSTANCE;
            }
            case 23: {
                Function0 callback = context.primaryCallback;
                if (callback != null) {
                    callback.invoke();
                }
                context.showP1Dialog(null, false, null);
                return Unit.INSTANCE;
            }
            case 24: {
                Function0 callback = context.secondaryCallback;
                if (callback != null) {
                    callback.invoke();
                }
                context.showO1Dialog(null, false, null);
                return Unit.INSTANCE;
            }
            case 25: {
                Function0 callback = context.primaryCallback;
                if (callback != null) {
                    callback.invoke();
                }
                context.showO1Dialog(null, false, null);
                return Unit.INSTANCE;
            }
            // Uses negativeAction rather than secondaryCallback. 254 is the defaults mask handed
            // to showDefaultPrompt$default with the three explicit arguments.
            case 26: {
                Function0 callback = context.negativeAction;
                if (callback != null) {
                    callback.invoke();
                }
                LevelContext.showDefaultPrompt$default(context, false, null, null, 254);
                return Unit.INSTANCE;
            }
            case 27: {
                Function0 callback = context.positiveAction;
                if (callback != null) {
                    callback.invoke();
                }
                LevelContext.showDefaultPrompt$default(context, false, null, null, 254);
                return Unit.INSTANCE;
            }
            // Cases 28 and the default close the link dialog the same way case 4 closes the help
            // dialog, but run a callback first. Because the callback runs before the fields are
            // nulled, it still finds them set.
            case 28: {
                Function0 callback = context.secondaryCallback;
                if (callback != null) {
                    callback.invoke();
                }
                ((SnapshotMutableStateImpl) context.showLinkDialog).setValue(Boolean.FALSE);
                context.secondaryCallback = null;
                context.primaryCallback = null;
                return Unit.INSTANCE;
            }
            // Reached by kind 29 and any value outside 0 to 28. Runs primaryCallback before
            // closing the link dialog.
            default: {
                Function0 callback = context.primaryCallback;
                if (callback != null) {
                    callback.invoke();
                }
                ((SnapshotMutableStateImpl) context.showLinkDialog).setValue(Boolean.FALSE);
                context.secondaryCallback = null;
                context.primaryCallback = null;
                return Unit.INSTANCE;
            }
        }
    }
}
