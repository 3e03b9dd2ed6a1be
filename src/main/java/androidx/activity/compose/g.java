/*
 * Restarts one of two composables with values captured at construction, taking the Composer from
 * the first argument. Mode 0 passes the stored flag and content to PredictiveBackHandlerKt.a, with
 * the stored changed mask plus bit 0. Mode 1 passes the stored ReferralTopView, flag and integer
 * to ReferralScreenKt.ReferralTopRow, with a mask computed from the constant 1.
 */
package androidx.activity.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.ReferralTopView;
import level.game.level_core.screens.referral.ReferralScreenKt;

public final class g implements Function2 {
    public final int a;
    /**
     * Holds the content function in mode 0 and the ReferralTopView in mode 1, and invoke casts it
     * accordingly.
     */
    public final Object d;
    public final boolean b;
    /**
     * This is the changed mask in mode 0 but an ordinary argument in mode 1.
     */
    public final int c;

    public g(boolean enabled, Function2 content, int changed) {
        this.a = 0;
        this.b = enabled;
        this.d = content;
        this.c = changed;
    }

    public g(ReferralTopView referralTopView, boolean flag, int value, int kind) {
        this.a = 1;
        this.d = referralTopView;
        this.b = flag;
        this.c = value;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.a) {
            case 0:
                Function2 content = (Function2) this.d;
                Composer composer = (Composer) obj;
                // Throws a NullPointerException if the second argument is null, and mode 1 checks
                // it the same way.
                obj2.getClass();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.c | 1);
                PredictiveBackHandlerKt.a(this.b, content, composer, updatedFlags);
                return Unit.INSTANCE;
            default:
                ReferralTopView referralTopView = (ReferralTopView) this.d;
                Composer referralComposer = (Composer) obj;
                obj2.getClass();
                // No stored mask is used here: the flags come from 1 alone, whatever c holds.
                int referralFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ReferralScreenKt.ReferralTopRow(referralTopView, this.b, this.c, referralComposer, referralFlags);
                return Unit.INSTANCE;
        }
    }
}
