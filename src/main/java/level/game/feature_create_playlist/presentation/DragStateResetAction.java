/*
 * Returns a drag-and-drop list state to its idle form: no dragged key, no hovered key and a zero
 * drag offset. Both branches of invoke make the same three writes, so the tag has no effect on the
 * result. Calling it again on an already idle state leaves that state unchanged.
 */
package level.game.feature_create_playlist.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.level_core.components.draggable_cards.DragAndDropListState;

public final class DragStateResetAction implements Function0 {
    public final int kind;
    public final DragAndDropListState state;

    /**
     * The state comes first and the tag second, the reverse of the field order.
     */
    public DragStateResetAction(DragAndDropListState dragAndDropListState, int kind) {
        this.kind = kind;
        this.state = dragAndDropListState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                DragAndDropListState dragAndDropListState = this.state;
                dragAndDropListState.getDraggedKey().setValue(null);
                dragAndDropListState.getHoveredKey().setValue(null);
                dragAndDropListState.getDragOffset().setFloatValue(0.0f);
                return Unit.INSTANCE;
            default:
                DragAndDropListState dragAndDropListState2 = this.state;
                dragAndDropListState2.getDraggedKey().setValue(null);
                dragAndDropListState2.getHoveredKey().setValue(null);
                dragAndDropListState2.getDragOffset().setFloatValue(0.0f);
                return Unit.INSTANCE;
        }
    }
}
