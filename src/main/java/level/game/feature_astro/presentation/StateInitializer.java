/*
 * Supplies initial values for Compose state, one per variant. invoke() returns either a fresh
 * state holder or Unit. The holders are boolean flags starting at false, int states starting at 0,
 * a string state starting at "All" and a list scroll state at the top. Each call builds a new
 * holder, so a value lasts only as long as the caller keeps the returned object.
 */
package level.game.feature_astro.presentation;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateInitializer implements Function0 {
    // Selects which initial value invoke() produces.
    public final int variant;

    public StateInitializer(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // Unit-returning variants create no state; callers get the Unit singleton.
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            case 2:
                // Structural equality means writing a value equal to the current one is not
                // treated as a change.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                // An int-specialised holder starting at 0, which avoids boxing on reads and
                // writes.
                return SnapshotIntStateKt.mutableIntStateOf(0);
            case 6:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 7:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 8:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 9:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 10:
                return Unit.INSTANCE;
            case 11:
                // With structural equality, a different String with the same characters does not
                // count as a change.
                return SnapshotStateKt.mutableStateOf("All", SnapshotStateKt.structuralEqualityPolicy());
            case 12:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 13:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 14:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 15:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 16:
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 18:
                return Unit.INSTANCE;
            case 19:
                return Unit.INSTANCE;
            case 20:
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            case 22:
                return Unit.INSTANCE;
            case 23:
                return Unit.INSTANCE;
            case 24:
                return Unit.INSTANCE;
            case 25:
                // Scrolled to the first item with a pixel offset of 0.
                return new LazyListState(0, 0);
            case 26:
                return SnapshotIntStateKt.mutableIntStateOf(0);
            case 27:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 28:
                return Unit.INSTANCE;
            // Negative and unlisted variants also land here and return Unit instead of a state
            // holder.
            default:
                return Unit.INSTANCE;
        }
    }
}
