/*
 * Produces initial values for Compose state, one per kind. Kinds 0 to 21 each build a new state
 * holder, and every other kind, including 22 to 28 and negative values, returns Unit. Each invoke
 * makes a fresh object, so the holder lives only as long as the caller keeps the result.
 */
package level.game.feature_media_player.audio.presentation;

import androidx.compose.runtime.PrimitiveSnapshotStateKt;
import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;

import level.game.feature_media_player.audio.data.Track;

public final class StateInitializer implements Function0 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;

    public StateInitializer(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Object states use structural equality, so writing a value equal to the current
                // one does not count as a change. Kinds 0, 6, 8 and 18 all start as an empty
                // string.
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            }
            case 1: {
                // Boolean flags start false; kinds 1, 5, 10, 12, 13, 14 and 19 are the same.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            }
            case 2: {
                // Int, long and float states hold primitive values without boxing. Int kinds 2, 3,
                // 4 and 7 all start at 0.
                return SnapshotIntStateKt.mutableIntStateOf(0);
            }
            case 3: {
                return SnapshotIntStateKt.mutableIntStateOf(0);
            }
            case 4: {
                return SnapshotIntStateKt.mutableIntStateOf(0);
            }
            case 5: {
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            }
            case 6: {
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            }
            case 7: {
                return SnapshotIntStateKt.mutableIntStateOf(0);
            }
            case 8: {
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            }
            case 9: {
                // Long state starting at 0L, in kinds 9 and 11.
                return SnapshotLongStateKt.mutableLongStateOf(0L);
            }
            case 10: {
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            }
            case 11: {
                return SnapshotLongStateKt.mutableLongStateOf(0L);
            }
            case 12: {
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            }
            case 13: {
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            }
            case 14: {
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            }
            case 15: {
                // The only float state that starts at 1.0f; kind 16 starts at 0.0f.
                return PrimitiveSnapshotStateKt.mutableFloatStateOf(1.0f);
            }
            case 16: {
                return PrimitiveSnapshotStateKt.mutableFloatStateOf(0.0f);
            }
            case 17: {
                // Starts with the text 00:00 rather than an empty string.
                return SnapshotStateKt.mutableStateOf("00:00", SnapshotStateKt.structuralEqualityPolicy());
            }
            case 18: {
                return SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
            }
            case 19: {
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            }
            case 20: {
                // Every Track field takes its declared default.
                return SnapshotStateKt.mutableStateOf(new Track(), SnapshotStateKt.structuralEqualityPolicy());
            }
            case 21: {
                // The empty list is the same shared instance on every call, wrapped in a new
                // state.
                return SnapshotStateKt.mutableStateOf(EmptyList.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
            }
            // Kinds 22 and up need no initial value and yield Unit; these separate cases return
            // the same as default.
            case 22:
                return Unit.INSTANCE;
            case 23: {
                return Unit.INSTANCE;
            }
            case 24: {
                return Unit.INSTANCE;
            }
            case 25: {
                return Unit.INSTANCE;
            }
            case 26: {
                return Unit.INSTANCE;
            }
            case 27: {
                return Unit.INSTANCE;
            }
            case 28: {
                return Unit.INSTANCE;
            }
            default: {
                return Unit.INSTANCE;
            }
        }
    }
}
