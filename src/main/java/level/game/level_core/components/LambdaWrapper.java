/*
 * Click callback for one of three tabs: it looks up a fixed title in the tab list and reports that
 * title's position to onTabSelected.
 */
package level.game.level_core.components;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LambdaWrapper implements Function0 {
    /**
     * 0 selects the first title, 1 the second, and any other value the third.
     */
    public final int tabIndex;
    public final Function1 onTabSelected;
    public final List tabs;

    public LambdaWrapper(int tabIndex, List tabs, Function1 onTabSelected) {
        this.tabIndex = tabIndex;
        this.onTabSelected = onTabSelected;
        this.tabs = tabs;
    }

    @Override
    public final Object invoke() {
        // Each case reports the position of its tab title in the list
        switch (tabIndex) {
            case 0: {
                onTabSelected.invoke(Integer.valueOf(tabs.indexOf("Overview")));
                return Unit.INSTANCE;
            }
            case 1: {
                onTabSelected.invoke(Integer.valueOf(tabs.indexOf("Preparation")));
                return Unit.INSTANCE;
            }
            // If the title is not in tabs, indexOf returns -1, and onTabSelected receives -1.
            default: {
                onTabSelected.invoke(Integer.valueOf(tabs.indexOf("Benefits")));
                return Unit.INSTANCE;
            }
        }
    }
}
