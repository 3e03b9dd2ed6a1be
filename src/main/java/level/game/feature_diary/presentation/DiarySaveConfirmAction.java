/*
 * Runs onConfirm directly only when DiaryEditScreenKt.hasContent returns false for the captured
 * state. Otherwise it builds a ClickAction and an AstroNavCallback holding onEvent and onConfirm,
 * and hands both to context.showP1Dialog instead of calling onConfirm itself. The two modes differ
 * only in the integer codes given to those two objects.
 */
package level.game.feature_diary.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.feature_create_playlist.presentation.ClickAction;
import level.game.feature_diary.events.DiaryState;
import level.game.level_core.components.LevelContext;

/**
 * Click lambda: if the diary has content, shows a confirmation dialog,
 * otherwise calls onConfirm directly.
 */
public final class DiarySaveConfirmAction implements Function0 {
    /**
     * Mode 0 uses codes 9 and 3. Any other value uses 7 and 2.
     */
    public final int mode;
    public final DiaryState state;
    public final LevelContext context;
    public final Function0 onConfirm;
    public final Function1 onEvent;

    public DiarySaveConfirmAction(DiaryState state, LevelContext context,
                                  Function0 onConfirm, Function1 onEvent, int mode) {
        this.mode = mode;
        this.state = state;
        this.context = context;
        this.onConfirm = onConfirm;
        this.onEvent = onEvent;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                // hasContent is evaluated on each click, so the branch follows what the captured
                // state holds at click time.
                boolean hasContent = DiaryEditScreenKt.hasContent(this.state);
                Function0 onClose = this.onConfirm;
                if (hasContent) {
                    ClickAction cancelAction = new ClickAction(9);
                    // onConfirm is only handed to the callback here, never invoked on this path.
                    AstroNavCallback submitAction = new AstroNavCallback(this.onEvent, onClose, 3);
                    this.context.showP1Dialog(cancelAction, true, submitAction);
                } else {
                    // The only place onConfirm runs directly from this class.
                    onClose.invoke();
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean hasContent = DiaryEditScreenKt.hasContent(this.state);
                Function0 onSave = this.onConfirm;
                if (hasContent) {
                    ClickAction cancelAction = new ClickAction(7);
                    AstroNavCallback submitAction = new AstroNavCallback(this.onEvent, onSave, 2);
                    this.context.showP1Dialog(cancelAction, true, submitAction);
                } else {
                    onSave.invoke();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
