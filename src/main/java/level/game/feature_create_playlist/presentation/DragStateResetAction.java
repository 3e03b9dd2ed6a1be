package level.game.feature_create_playlist.presentation;

import androidx.compose.runtime.SnapshotMutableFloatStateImpl;
import androidx.compose.runtime.SnapshotMutableStateImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.level_core.components.draggable_cards.DragAndDropListState;

/**
 * Clears a drag gesture. Both kinds null the dragged and hovered keys and pass 0 to the drag
 * offset, all through snapshot state so that readers see the change.
 */
public final class DragStateResetAction implements Function0 {
    public final int kind;
    public final DragAndDropListState state;

    public DragStateResetAction(DragAndDropListState dragAndDropListState, int i) {
        this.kind = i;
        this.state = dragAndDropListState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The casts require those fields to be SnapshotMutableStateImpl and
                // SnapshotMutableFloatStateImpl instances. Any other state implementation throws a
                // ClassCastException.
                DragAndDropListState dragAndDropListState = this.state;
                ((SnapshotMutableStateImpl) dragAndDropListState.draggedKey).setValue(null);
                ((SnapshotMutableStateImpl) dragAndDropListState.hoveredKey).setValue(null);
                ((SnapshotMutableFloatStateImpl) dragAndDropListState.dragOffset).t(0.0f);
                return Unit.INSTANCE;
            default:
                DragAndDropListState dragAndDropListState2 = this.state;
                ((SnapshotMutableStateImpl) dragAndDropListState2.draggedKey).setValue(null);
                ((SnapshotMutableStateImpl) dragAndDropListState2.hoveredKey).setValue(null);
                ((SnapshotMutableFloatStateImpl) dragAndDropListState2.dragOffset).t(0.0f);
                return Unit.INSTANCE;
        }
    }
}
