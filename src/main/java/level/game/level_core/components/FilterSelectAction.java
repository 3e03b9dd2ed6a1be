/*
 * A click callback that copies a filter's name into a shared MutableState. invoke writes
 * filter.getName() into selectedName, so any reader of that state sees the newly chosen name.
 */
package level.game.level_core.components;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.level_core.data.FilterData;

public final class FilterSelectAction implements Function0 {
    public final int kind;
    public final FilterData filter;
    public final MutableState selectedName;

    public FilterSelectAction(FilterData filter, MutableState selectedName, int kind) {
        this.kind = kind;
        this.filter = filter;
        this.selectedName = selectedName;
    }

    @Override
    public final Object invoke() {
        // Kind 0 and every other kind store the same value.
        switch (this.kind) {
            case 0: {
                this.selectedName.setValue(this.filter.getName());
                return Unit.INSTANCE;
            }
            default: {
                this.selectedName.setValue(this.filter.getName());
                return Unit.INSTANCE;
            }
        }
    }
}
