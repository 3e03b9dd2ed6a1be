/*
 * Supplies no-argument defaults chosen by id. Most ids yield Unit, so the instance acts as an
 * empty callback, while ids 26 and 27 create Compose state holders. Each invoke on those two ids
 * builds a new state object, so a caller that needs one shared state must keep the first result
 * rather than invoke again.
 */
package level.game.level_core.extensions;

import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.runtime.SnapshotStateKt;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class DefaultValueSupplier implements Function0 {
    /**
     * Any int is accepted. Ids below 0 or above 28 take the default branch and return Unit.
     */
    public final int id;

    public DefaultValueSupplier(int id) {
        this.id = id;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            // Ids 0 to 10 stand for the speech manager's default speech and lifecycle handlers,
            // whose bodies no file holds (TextToSpeechManager has none of them): they return Unit.
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
                return Unit.INSTANCE;
            case 11:
                // Ids 11 to 25 just return Unit.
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
                return Unit.INSTANCE;
            // Creates a new Boolean state starting at false. With the structural equality policy,
            // writing a value equal to the current one is not a change, so readers are not
            // invalidated.
            case 26: {
                return SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            }
            case 27: {
                // Primitive long state starting at 0, which keeps reads and writes unboxed.
                return SnapshotLongStateKt.mutableLongStateOf(0);
            }
            case 28:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
