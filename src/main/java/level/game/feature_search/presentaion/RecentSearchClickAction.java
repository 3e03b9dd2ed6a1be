/*
 * Defers a tap on a recent-search entry: the callback and item are captured at construction, and
 * invoke() with no arguments hands the callback either the entry's text or the entry itself, then
 * returns Unit.
 */
package level.game.feature_search.presentaion;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.level_core.data.RecentSearchItem;

public final class RecentSearchClickAction implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final RecentSearchItem item;

    public RecentSearchClickAction(Function1 callback, RecentSearchItem recentSearchItem, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.item = recentSearchItem;
    }

    @Override
    public final Object invoke() {
        Object invoke;
        RecentSearchItem recentSearchItem = this.item;
        Function1 function1 = this.callback;
        // Variant 0 forwards only getText(); any other value, such as 1, forwards the whole
        // RecentSearchItem, so the callback must accept whichever type its variant sends.
        switch (this.variant) {
            case 0:
                function1.invoke(recentSearchItem.getText());
                invoke = Unit.INSTANCE;
                break;
            default:
                function1.invoke(recentSearchItem);
                invoke = Unit.INSTANCE;
                break;
        }
        return invoke;
    }
}
