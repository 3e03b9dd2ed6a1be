/*
 * Two recomposition callbacks in one class. With selector 0, set by the Typography constructor,
 * invoke re-runs ProfileStatItem with value, label, flags and the Typography, then returns Unit.
 * With selector 1, set by the Modifier constructor, invoke returns whatever
 * loadInsideImageOrDefault returns for the stored modifier, label, value, flags and changed.
 * payload holds the Typography or the Modifier to match.
 */
package level.game.feature_hall_of_fame.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.level_core.extensions.HelperFunctionsKt;

public final class LazyScreenContent implements Function2 {
    public final int value;
    public final String label;
    public final int flags;
    public final int selector;
    public final Object payload;
    public final int changed;

    public LazyScreenContent(int i, String str,
                              int i2,  Typography typography,
                              int i3) {
        selector = 0;
        this.value = i ;
        this.label = str;
        this.flags = i2;
        this.payload = typography;
        this.changed =  i3;
    }

    /**
     * Takes value before flags like the first constructor, so both branches read the same fields
     * in the same roles.
     */
    public LazyScreenContent(Modifier modifier, String str, int value, int flags, int chnaged) {
        selector = 1;
        this.value = value ;
        this.payload = modifier;
        this.label = str;
        this.flags = flags;
        this.changed =  chnaged;

    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (selector){
            case 0:
                Typography typography = (Typography) payload;
                // Bit 0 is forced on before updateChangedFlags; for example, changed 0 becomes 1.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ProfileDataScreenKt.ProfileStatItem(this.value, label, flags, typography, (Composer) obj,
                        changedFlags);
                return Unit.INSTANCE;
        }
        // Reached for every selector other than 0; unlike case 0, it passes the caller's Integer
        // from obj2 along with the raw changed value, and it returns the callee's result instead
        // of Unit.
        Modifier modifier = (Modifier) payload;
        return HelperFunctionsKt.loadInsideImageOrDefault(modifier, label, value, flags, changed,
                (Composer) obj, ((Integer) obj2).intValue());
    }
}
