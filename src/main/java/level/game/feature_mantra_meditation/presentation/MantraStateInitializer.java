/*
 * Creates a fresh Compose snapshot state holder, or Unit, chosen by a fixed mode given at
 * construction. One class serves many call sites that each need a no-argument initial-value
 * factory. The caller casts the Object result to the type its mode yields. A cast that doesn't
 * match fails with ClassCastException at the caller, not here. Every invoke builds a new holder,
 * so a caller that wants one shared state must keep the first result rather than invoke again.
 */
package level.game.feature_mantra_meditation.presentation;

import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MantraStateInitializer implements Function0 {
    /**
     * Only selects a branch in invoke and is never changed after construction.
     */
    public final int mode;

    public MantraStateInitializer(int mode) {
        this.mode = mode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Object n;
        // Modes 0, 1, 4, 9 to 11 and 26 to 28 pass Boolean.FALSE to SnapshotStateKt.mutableStateOf. Modes 8 and
        // 17 pass 0 to mutableIntStateOf, and 12, 13 and 22 pass 0L to mutableLongStateOf.
        // Modes 14 to 16, 18 to 21, 23 to 25 and every unlisted mode pass an empty string. Modes
        // 2, 3, 5, 6 and 7 return Unit.INSTANCE.
        switch (this.mode) {
            case 0:
                // structuralEqualityPolicy makes writes compare by equals, so setting FALSE again
                // on a FALSE state is not treated as a change and triggers no recomposition.
                n = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                break;
            case 1:
                n = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                break;
            case 2:
                // These modes create no state. The caller only gets Unit back.
                n = Unit.INSTANCE;
                break;
            case 3:
                n = Unit.INSTANCE;
                break;
            case 4:
                n = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                break;
            case 5:
                n = Unit.INSTANCE;
                break;
            case 6:
                n = Unit.INSTANCE;
                break;
            case 7: {
                n = Unit.INSTANCE;
                break;
            }
            case 8: {
                // The int and long variants use primitive holders, so reads and writes of the
                // counter avoid boxing.
                n = SnapshotIntStateKt.mutableIntStateOf(0);
                break;
            }
            case 9: {
                n = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                break;
            }
            case 10: {
                n = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                break;
            }
            case 11: {
                n = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                break;
            }
            case 12: {
                // A long holder starting at 0L. The three long modes differ only by call site.
                n = SnapshotLongStateKt.mutableLongStateOf(0L);
                break;
            }
            case 13: {
                n = SnapshotLongStateKt.mutableLongStateOf(0L);
                break;
            }
            case 14: {
                // String states compare structurally too, so writing an equal string causes no
                // recomposition.
                n = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                break;
            }
            case 15: {
                n = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                break;
            }
            case 16: {
                n = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                break;
            }
            case 17: {
                n = SnapshotIntStateKt.mutableIntStateOf(0);
                break;
            }
            case 18: {
                n = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                break;
            }
            case 19: {
                n = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                break;
            }
            case 20: {
                n = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                break;
            }
            case 21: {
                n = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                break;
            }
            case 22: {
                n = SnapshotLongStateKt.mutableLongStateOf(0L);
                break;
            }
            case 23: {
                n = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                break;
            }
            case 24: {
                n = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                break;
            }
            case 25: {
                n = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                break;
            }
            case 26: {
                n = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                break;
            }
            case 27: {
                n = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                break;
            }
            case 28: {
                n = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                break;
            }
            default: {
                // Any mode outside 0 to 28, including negative values, falls here and gets a
                // string state rather than an error.
                n = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
                break;
            }
        }
        // Returned as Object because the branches produce unrelated types.
        return n;
    }
}
