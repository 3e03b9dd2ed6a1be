/*
 * Supplies initial values by index, and each call creates a fresh object. Depending on the index
 * it returns a snapshot state for Compose, a rendezvous channel, a main-thread coroutine scope, a
 * plain Integer, or Unit for every index without a value. The return type is Object, so the caller
 * must cast to the type its index yields, and a mismatched index fails only at that cast.
 */
package level.game;

import androidx.compose.runtime.SnapshotIntStateKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.ChannelKt;
import kotlinx.coroutines.channels.BufferOverflow;

import level.game.level_core.domain.NetworkConnectionManager;

public final class MainStateInitializer implements Function0 {
    public final int index;

    public MainStateInitializer(int index) {
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                // Boolean states at indices 0, 24, 25 and 28 all start false. Structural equality
                // means writing a value equal to the current one does not notify readers.
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            }
            case 1: {
                // Indices 1, 2 and 22 start an int state at 0, and index 4 starts one at 1. The
                // int state holds a primitive, so updates do not box.
                return SnapshotIntStateKt.mutableIntStateOf(0);
            }
            case 2: {
                return SnapshotIntStateKt.mutableIntStateOf(0);
            }
            case 3: {
                return SnapshotStateKt.mutableStateOf(NetworkConnectionManager.Status.Unspecified, SnapshotStateKt.structuralEqualityPolicy());
            }
            case 4: {
                return SnapshotIntStateKt.mutableIntStateOf(1);
            }
            case 5: {
                // Capacity 0 makes a rendezvous channel: each send suspends until a receiver takes
                // the element, and BufferOverflow.SUSPEND keeps that rather than dropping values.
                // No handler is given for undelivered elements.
                return ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);
            }
            case 6: {
                return Unit.INSTANCE;
            }
            case 7: {
                // CoroutineScope adds a Job when the context lacks one, so cancelling the returned
                // scope cancels everything launched in it.
                return CoroutineScopeKt.CoroutineScope(Dispatchers.getMain());
            }
            case 8: {
                return Unit.INSTANCE;
            }
            case 9: {
                return Unit.INSTANCE;
            }
            case 10:
                return Unit.INSTANCE;
            case 11:
                return Unit.INSTANCE;
            case 12:
                return Unit.INSTANCE;
            case 13:
                return Unit.INSTANCE;
            case 14:
                return Unit.INSTANCE;
            case 15:
                return Unit.INSTANCE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                return Unit.INSTANCE;
            case 18:
                return Unit.INSTANCE;
            case 19:
                return SnapshotStateKt.mutableStateOf(Float.valueOf(0.0f), SnapshotStateKt.structuralEqualityPolicy());
            case 20:
                return SnapshotStateKt.mutableStateOf(Float.valueOf(0.0f), SnapshotStateKt.structuralEqualityPolicy());
            case 21:
                return Unit.INSTANCE;
            case 22:
                return SnapshotIntStateKt.mutableIntStateOf(0);
            case 23:
                return Unit.INSTANCE;
            case 24:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 25:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            case 26:
                // Index 26 yields a boxed Integer 3, not a state holder.
                return 3;
            case 27:
                return Unit.INSTANCE;
            case 28:
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            default:
                return Unit.INSTANCE;
        }
    }
}
