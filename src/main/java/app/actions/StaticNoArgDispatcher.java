/*
 * Packs a choice among static no-argument calls into a Function0 keyed only by an integer, so a
 * caller can defer the call without capturing any object. invoke() switches on the opcode, runs
 * the one matching static method and returns its result as Object. Calling invoke() again runs the
 * method again rather than reusing a prior result.
 */
package app.actions;

import com.moengage.core.internal.push.pushamp.PushAmpManager;
import com.moengage.inapp.internal.InAppModuleManager;
import com.moengage.inapp.internal.PushToInAppHandler;
import com.moengage.inapp.internal.UtilsKt;
import com.moengage.pushbase.internal.richnotification.RichNotificationManager;

import kotlin.jvm.functions.Function0;

import level.game.feature_mantra_meditation.domain.MantraResponse;

/**
 * Holds no state but the opcode, and every target is a static no-argument call, so instances with
 * equal opcodes behave identically. The mapping is: 0–3 InAppModuleManager, 4 PushToInAppHandler,
 * 5–26 UtilsKt, 27 MantraResponse, 28 PushAmpManager.
 */
public final class StaticNoArgDispatcher implements Function0 {
    /**
     * The only field; it alone decides which method invoke() runs.
     */
    public final int opcode;

    /**
     * Any int is accepted here; an out-of-range value is only resolved when invoke() runs, by the
     * default branch.
     */
    public StaticNoArgDispatcher(int opcode) {
        this.opcode = opcode;
    }

    @Override
    public final Object invoke() {
        // Example: opcode 5 is the first UtilsKt case and returns UtilsKt.p(), and opcode 26 is
        // the last and returns UtilsKt.w(), so the 22 UtilsKt cases span 5 to 26.
        switch (opcode) {
            case 0:
                return InAppModuleManager.a();
            case 1:
                return InAppModuleManager.x();
            case 2:
                return InAppModuleManager.p();
            case 3:
                return InAppModuleManager.y();
            case 4:
                return PushToInAppHandler.g();
            case 5:
                return UtilsKt.p();
            case 6:
                return UtilsKt.E();
            case 7:
                return UtilsKt.c();
            case 8:
                return UtilsKt.C();
            case 9:
                return UtilsKt.k();
            case 10:
                return UtilsKt.i();
            case 11:
                return UtilsKt.G();
            case 12:
                return UtilsKt.N();
            case 13:
                return UtilsKt.A();
            case 14:
                return UtilsKt.f();
            case 15:
                return UtilsKt.a();
            case 16:
                return UtilsKt.P();
            case 17:
                return UtilsKt.K();
            case 18:
                return UtilsKt.I();
            case 19:
                return UtilsKt.g();
            case 20:
                return UtilsKt.d();
            case 21:
                return UtilsKt.s();
            case 22:
                return UtilsKt.J();
            case 23:
                return UtilsKt.x();
            case 24:
                return UtilsKt.z();
            case 25:
                return UtilsKt.B();
            case 26:
                return UtilsKt.w();
            // This is the only target outside the com.moengage packages; renumbering must keep it
            // at 27.
            case 27:
                return MantraResponse.mantraDataListSerializer();
            // This is the last explicit case. A new target needs a fresh opcode, because reusing
            // 28, or adding a case for 29, would change what existing callers run.
            case 28:
                return PushAmpManager.a();
            // Opcode 29 and any unlisted value, including negatives, call
            // RichNotificationManager.a().
            default:
                return RichNotificationManager.a();
        }
    }
}
