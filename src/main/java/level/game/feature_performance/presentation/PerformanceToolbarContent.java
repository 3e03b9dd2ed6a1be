/*
 * Draws one of two toolbar pieces from a shared MutableState, chosen by kind. Kind 0 passes the
 * fixed "Insights" string and the titleLarge style to TextKt.c. Any other kind passes IconKt.a a
 * painter and a content description that both follow a Boolean state. Both branches let the
 * composer skip the body when shouldExecute says so.
 */
package level.game.feature_performance.presentation;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.feature_performance.events.PerformanceState;
import level.game.level_resources.theme.TypeKt;

public final class PerformanceToolbarContent implements Function2 {
    /**
     * For kind 0 the state must hold a PerformanceState, and for other kinds a Boolean; a mismatch
     * throws ClassCastException when the value is read.
     */
    public final int kind;
    public final MutableState state;

    public PerformanceToolbarContent(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        State state = this.state;
        switch (i) {
            case 0:
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                // shouldExecute chooses between running the body and skipToGroupEnd. With mask 2
                // its first argument is false and the composer may skip, while masks 0, 1 or 3
                // make it true.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    int selectedTab = ((PerformanceState) state.getValue()).selectedTab;
                    TextStyle textStyle = TypeKt.titleLarge;
                    TextKt.c("Insights", null, Color.f, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composer, 384, 0, 131066);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = (Integer) obj2;
                if (composer2.shouldExecute((intValue2 & 3) != 2, intValue2 & 1)) {
                    // Reading state.getValue() here and again below ties this content to the
                    // state, so a toggle re-runs it. True picks the first resource id with the
                    // text "Pause", and false picks the second with "Play".
                    Painter painterResource = PainterResources_androidKt.painterResource(((Boolean) state.getValue()).booleanValue() ? 2131231965 : 2131231966, composer2, 0);
                    String description = ((Boolean) state.getValue()).booleanValue() ? "Pause" : "Play";
                    IconKt.a(painterResource, description, SizeKt.q(Modifier.Companion, 40), Color.f, composer2, 3464, 0);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
