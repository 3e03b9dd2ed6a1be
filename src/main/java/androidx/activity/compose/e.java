/*
 * Restarts one of two composables with the arguments captured at construction. The Composer
 * arrives as the first argument, the stored fields are passed through, and the changed mask gets
 * bit 0 set before RecomposeScopeImplKt.updateChangedFlags adjusts it. Mode 0 calls
 * BackHandlerKt.a and mode 1 calls SelfMeditationPlayerKt.sessionCountDownTimer.
 */
package androidx.activity.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.feature_media_player.audio.presentation.SelfMeditationPlayerKt;

public final class e implements Function2 {
    /**
     * The first constructor sets this to 0 and the second to 1. Invoke treats any value other than
     * 0 like 1.
     */
    public final int a;
    /**
     * Its meaning depends on the mode: it is the changed mask in mode 0, but a plain value passed
     * through in mode 1, where e holds the mask instead.
     */
    public final int b;
    public final boolean c;
    public final Function0 d;
    public final int e;

    public e(boolean enabled, Function0 action, int changed, int defaults) {
        this.a = 0;
        this.c = enabled;
        this.d = action;
        this.b = changed;
        this.e = defaults;
    }

    public e(int value, boolean enabled, Function0 action, int changed) {
        this.a = 1;
        this.b = value;
        this.c = enabled;
        this.d = action;
        this.e = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int mode = this.a;
        int value = this.b;
        Composer composer = (Composer) obj;
        switch (mode) {
            case 0:
                // Throws a NullPointerException when the second argument is null.
                obj2.getClass();
                BackHandlerKt.a(RecomposeScopeImplKt.updateChangedFlags(value | 1), this.e, composer, this.d, this.c);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                // The cast above fails unless the second argument is an Integer. Mode 1 reads the
                // mask from e, so with e = 4 the call receives updateChangedFlags(5).
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.e | 1);
                SelfMeditationPlayerKt.sessionCountDownTimer(value, updatedFlags, composer, this.d, this.c);
                return Unit.INSTANCE;
        }
    }
}
