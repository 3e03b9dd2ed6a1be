/*
 * Binds one explore item to a selection callback so the pair can be passed around as a no-argument
 * click action; invoke hands the item to the callback and returns Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.level_core.data.ExploreDynamicItemData;

public final class ExploreItemClickAction implements Function0 {
    // Selects which of the merged lambda bodies invoke() runs.
    public final int classId;
    /**
     * Held by reference from construction, so every invoke passes the callback this same object.
     */
    public final ExploreDynamicItemData $item;
    public final Function1 $onSelect;

    /**
     * Nothing is checked here; a null onSelect fails only when invoke runs.
     */
    public ExploreItemClickAction(Function1 onSelect, ExploreDynamicItemData item, int classId) {
        this.classId = classId;
        this.$onSelect = onSelect;
        this.$item = item;
    }

    @Override
    public final Object invoke() {
        // Every branch makes the same onSelect(item) call, so classId does not change the result;
        // the callback's return value is dropped and its exceptions reach the caller.
        switch (this.classId) {
            case 0: {
                Object sentinel = TodayScreenKt.sentinel;
                this.$onSelect.invoke(this.$item);
                return Unit.INSTANCE;
            }
            case 1: {
                Object sentinel = TodayScreenKt.sentinel;
                this.$onSelect.invoke(this.$item);
                return Unit.INSTANCE;
            }
            case 2: {
                Object sentinel = TodayScreenKt.sentinel;
                this.$onSelect.invoke(this.$item);
                return Unit.INSTANCE;
            }
            case 3: {
                Object sentinel = TodayScreenKt.sentinel;
                this.$onSelect.invoke(this.$item);
                return Unit.INSTANCE;
            }
            case 4: {
                Object sentinel = TodayScreenKt.sentinel;
                this.$onSelect.invoke(this.$item);
                return Unit.INSTANCE;
            }
            default: {
                Object sentinel = TodayScreenKt.sentinel;
                this.$onSelect.invoke(this.$item);
                return Unit.INSTANCE;
            }
        }
    }
}
