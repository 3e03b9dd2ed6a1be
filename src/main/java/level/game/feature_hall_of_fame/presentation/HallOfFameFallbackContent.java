/*
 * One class serves as three different recomposition callbacks. The constructor that was used fixes
 * selector. invoke switches on selector to re-run streakHeader, JourneyImageBadge or
 * AudioRecordAnimation with the stored size, payload and changed values. payload holds a
 * Typography, a String or a Modifier to match the selector, and each case casts it to that type.
 */
package level.game.feature_hall_of_fame.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.feature_journey.presentation.JourneyPathScreenKt;
import level.game.level_core.components.LevelComposablesKt;

public final class HallOfFameFallbackContent implements Function2 {
    public final float size;
    /**
     * 0 comes from the Typography constructor, 1 from the String constructor and 2 from the
     * Modifier constructor; 2 is handled by the default case.
     */
    public final int selector;
    public final Object payload;
    public final int changed;

    /**
     * changed comes from the third parameter here but from the fourth in the String constructor.
     */
    public HallOfFameFallbackContent(float f, Typography typography, int i, int i2) {
        selector = 0;
        this.size = f;
        this.payload = typography;
        this.changed = i;
    }

    public HallOfFameFallbackContent(Modifier modifier, float f, int i) {
        selector = 2;
        this.payload = modifier;
        this.size = f;
        this.changed = i;
    }

    public HallOfFameFallbackContent(float f, String str, int i, int i2) {
        selector = 1;
        this.size = f;
        this.payload = str;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer;
        switch (selector){
            case 0:
                composer = (Composer) obj;
                // Cases 0 and 1 pass updateChangedFlags(1) and forward the stored changed as a
                // separate argument; only the default case ORs changed with 1 before
                // updateChangedFlags.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                HallOfFameMainScreenKt.streakHeader(this.size, (Typography) this.payload,
                        this.changed, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                composer = (Composer) obj;
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(1);
                JourneyPathScreenKt.JourneyImageBadge(this.size,
                        (String) this.payload, composer, changedFlags2, this.changed);
                return Unit.INSTANCE;
            default:
                composer = (Composer) obj;
                LevelComposablesKt.AudioRecordAnimation((Modifier) this.payload, this.size,
                        composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }


    }
}
