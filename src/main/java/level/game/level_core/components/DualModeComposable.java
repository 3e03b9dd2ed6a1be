/*
 * Replays one of two option-list composables with stored arguments. The String-taking constructor
 * sets mode 0, and invoke then calls TitledOptionList with the title; the List-taking constructor
 * sets mode 1, and invoke calls PairedOptionList with both lists. mode and headerOrItems are final
 * and set together, so each branch's cast matches the stored value.
 */
package level.game.level_core.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DualModeComposable implements Function2 {
    public final int mode;
    // A String title in mode 0, a List in mode 1.
    public final Object headerOrItems;
    public final List items;
    public final long firstColor;
    public final long secondColor;
    public final boolean enabled;
    public final Function0 onClick;

    /**
     * Both constructors fill items, the two colors, enabled and onClick, which go to the same
     * positions in either target call.
     */
    public DualModeComposable(String headerOrItems, List items, long firstColor, long secondColor, boolean enabled,
            Function0 onClick, int changed) {
        mode = 0;
        this.headerOrItems = headerOrItems;
        this.items = items;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.enabled = enabled;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.mode) {
            case 0:
                {
                    String title = (String) this.headerOrItems;
                    Composer composer = (Composer) o;
                    // Both branches run the same constant 196609 through updateChangedFlags, and
                    // o1 is never read.
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(196609);
                    LevelComposablesKt.TitledOptionList(title, items, this.firstColor, secondColor, enabled, onClick,
                            composer, changedFlags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Any mode other than 0 lands here; only the List constructor sets such a
                    // mode, so headerOrItems then holds a List.
                    List otherItems = (List) this.headerOrItems;
                    Composer composer = (Composer) o;
                    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(196609);
                    // Here items comes first and headerOrItems second, the reverse of the title
                    // branch, where the header leads.
                    LevelComposablesKt.PairedOptionList(items, otherItems, this.firstColor, secondColor, enabled,
                            onClick, composer, changedFlags);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Both lists share one type, so swapping the first two arguments still compiles but swaps the
     * lists that PairedOptionList receives.
     */
    public DualModeComposable(List items, List headerOrItems, long firstColor, long secondColor, boolean enabled,
            Function0 onClick, int changed) {
        mode = 1;
        this.items = items;
        this.headerOrItems = headerOrItems;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.enabled = enabled;
        this.onClick = onClick;
    }
}
