/*
 * Wraps one of two deferred actions tied to a back-stack entry as a two-argument function. Kind 0
 * takes a float value and hands a NavHostKt$NavHost$29$1$1$1 built from that value, the
 * SeekableTransitionState and the entry to BuildersKt.c along with the stored CoroutineScope. Kind
 * 1 takes a Composer and passes the stored ComposableLambdaImpl to LocalOwnersProvider together
 * with the entry and the SaveableStateHolder.
 */
package androidx.navigation.compose;

import androidx.compose.animation.core.SeekableTransitionState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.navigation.NavBackStackEntry;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class j implements Function2 {
    public final int kind;
    public final NavBackStackEntry backStackEntry;
    public final Object arg1;
    public final Object arg2;

    public j(CoroutineScope coroutineScope, SeekableTransitionState seekableTransitionState, NavBackStackEntry navBackStackEntry) {
        this.kind = 0;
        this.arg1 = coroutineScope;
        this.arg2 = seekableTransitionState;
        this.backStackEntry = navBackStackEntry;
    }

    public j(NavBackStackEntry navBackStackEntry, SaveableStateHolder saveableStateHolder, ComposableLambdaImpl composableLambdaImpl, int i) {
        this.kind = 1;
        this.backStackEntry = navBackStackEntry;
        this.arg1 = saveableStateHolder;
        this.arg2 = composableLambdaImpl;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Only the first number is used; the second is unboxed and discarded, and a
                // non-Number in either position throws ClassCastException.
                float value = ((Number) obj).floatValue();
                ((Number) obj2).floatValue();
                BuildersKt.c((CoroutineScope) this.arg1, null, null, new NavHostKt$NavHost$29$1$1$1(value, (SeekableTransitionState) this.arg2, this.backStackEntry, null), 3);
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Flags are the constant 385 passed through updateChangedFlags, independent of
                // anything stored in this object.
                NavBackStackEntryProviderKt.LocalOwnersProvider(this.backStackEntry, (SaveableStateHolder) this.arg1, (ComposableLambdaImpl) this.arg2, composer, RecomposeScopeImplKt.updateChangedFlags(385));
                return Unit.INSTANCE;
        }
    }
}
