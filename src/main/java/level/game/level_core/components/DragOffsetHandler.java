/*
 * Handles the start of a drag on one grid cell. It receives the touch Offset, stores it, turns it
 * into an offset measured from the grid's origin using the cell's column and row, fires haptic
 * feedback, and writes the cell's data and index into shared Compose state. Every MutableState is
 * supplied by the caller, so composables that read those holders recompose after this runs.
 * Column, row and sizes are fixed per instance, so each cell needs its own handler.
 */
package level.game.level_core.components;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.hapticfeedback.HapticFeedback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import level.game.level_core.data.ExploreDynamicItemData;

// Drag start handler: stores the offset, computes the item's grid position and marks it as selected.
public final class DragOffsetHandler implements Function1 {
    public final float cellWidth;
    public final float cellSpacing;
    public final int columnIndex;
    public final int rowIndex;
    public final float cellHeight;
    public final MutableState dragOffset;
    public final MutableState positionOffset;
    public final HapticFeedback haptics;
    public final MutableState visibleState;
    public final MutableState itemDataState;
    public final ExploreDynamicItemData itemData;
    public final MutableState indexState;
    public final int index;
    public final MutableState selectedState;

    public DragOffsetHandler(MutableState dragOffset, MutableState positionOffset, int columnIndex, float cellWidth, float cellSpacing, int rowIndex, float cellHeight, HapticFeedback haptics, MutableState visibleState, MutableState itemDataState, ExploreDynamicItemData itemData, MutableState indexState, int index, MutableState selectedState) {
        this.dragOffset = dragOffset;
        this.positionOffset = positionOffset;
        this.columnIndex = columnIndex;
        this.cellWidth = cellWidth;
        this.cellSpacing = cellSpacing;
        this.rowIndex = rowIndex;
        this.cellHeight = cellHeight;
        this.haptics = haptics;
        this.visibleState = visibleState;
        this.itemDataState = itemDataState;
        this.itemData = itemData;
        this.indexState = indexState;
        this.index = index;
        this.selectedState = selectedState;
    }

    @Override
    public final Object invoke(Object p0) {
        Offset offset = (Offset) p0;
        // Offset stores x as raw float bits in the high 32 bits and y in the low 32 bits. The code
        // unpacks both by hand instead of calling getters.
        long packed = offset.packedValue;
        this.dragOffset.setValue(offset);
        float column = this.columnIndex;
        float width = this.cellWidth;
        // Horizontal shift is the column index times (spacing + cell width). For example, column 2
        // with width 100 and spacing 8 gives 216, so a touch at local x 10 becomes 226.
        float columnShift = (this.cellSpacing + width) * column;
        float x = Float.intBitsToFloat((int) (packed >> 32)) + columnShift;
        float row = this.rowIndex;
        float rowShift = (this.cellHeight + width) * row;
        // Masking with 0xFFFFFFFF keeps only the low word holding y before it becomes a float
        // again. The row shift is then added.
        float y = Float.intBitsToFloat((int) (packed & 4294967295L)) + rowShift;
        // Repacks x and y the way Offset stores them. The low word is masked so that a negative
        // y's sign-extended bits cannot overwrite x in the high half.
        this.positionOffset.setValue(new Offset((long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 4294967295L));
        this.haptics.performHapticFeedback(0);
        this.visibleState.setValue(Boolean.TRUE);
        // The item is written before the index states, so readers of the two index states find the
        // matching data already set.
        this.itemDataState.setValue(this.itemData);
        this.indexState.setValue(Integer.valueOf(this.index));
        // Both index holders receive the same value, so they agree right after a drag starts.
        this.selectedState.setValue(Integer.valueOf(this.index));
        return Unit.INSTANCE;
    }
}
