/*
 * Draws one of two composable pieces, chosen by which constructor built the object. The
 * two-argument constructor sets index 0, which renders a bottom tab's label text coloured from a
 * State. The three-argument one sets index 1, which passes an intent channel and a nav controller
 * to handleIntentInNavController. Both operands are stored as Object and cast back in invoke, so
 * each branch relies on its constructor having supplied the matching types.
 */
package level.game;

import androidx.compose.foundation.BasicMarqueeKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.channels.Channel;

import level.game.level_resources.theme.TypeKt;

public final class TabLabelContent implements Function2 {
    public final int index;
    public final Object first;
    public final Object second;

    // The index argument is ignored; this constructor always selects the navigation branch.
    public TabLabelContent(Channel channel, NavHostController navHostController, int i) {
        this.index = 1;
        this.first = channel;
        this.second = navHostController;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.index;
        Object second = this.second;
        Object first = this.first;
        switch (i) {
            case 0: {
                // Casts back the tab and colour state from the two-argument constructor; any other
                // pair throws ClassCastException here.
                BottomNavigationTabs bottomNavigationTabs = (BottomNavigationTabs) first;
                State state = (State) second;
                Composer composer = (Composer) obj;
                int intValue = (Integer) obj2;
                if (composer.q(1 & intValue, (intValue & 3) != 2)) {
                    Modifier modifier = Modifier.Companion.a;
                    // The label is the tab's screenName. The colour state is read on every
                    // composition, so a new colour value recomposes the label, and its a_3 field
                    // is what gets passed on.
                    TextKt.c(bottomNavigationTabs.screenName, BasicMarqueeKt.a(PaddingKt.j(modifier, 0.0f, 5, 0.0f, 0.0f, 13), 62), ((Color) state.getValue()).a_3, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0, null, TypeKt.tabLabelTextStyle, composer, 48, 24960, 110584);
                } else {
                    composer.F();
                }
                return Unit.INSTANCE;
            }
            default: {
                Channel channel = (Channel) first;
                NavHostController navHostController = (NavHostController) second;
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The caller's flags are read from obj2 and then dropped, and
                // handleIntentInNavController gets flags computed from 1 instead. obj2 must still
                // be a non-null Number.
                MainActivityKt.handleIntentInNavController(channel, navHostController, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    public TabLabelContent(BottomNavigationTabs bottomNavigationTabs, State state) {
        this.index = 0;
        this.first = bottomNavigationTabs;
        this.second = state;
    }
}
