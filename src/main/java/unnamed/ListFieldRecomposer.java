/*
 * Compose restart callback that calls the Today screen's RecommendedSection again with the title,
 * items, texts, flag, handler and two dp values captured at construction.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ListFieldRecomposer implements Function2 {
    public final Function1 onSelect;
    public final float leadingDp;
    public final float trailingDp;
    public final String title;
    public final boolean enabled;
    public final String label;
    public final List items;
    public final String subtitle;

    public ListFieldRecomposer(String title, List items, String subtitle, boolean enabled, String label, Function1 onSelect, float leadingDp, float trailingDp, int defaults) {
        this.title = title;
        this.items = items;
        this.subtitle = subtitle;
        this.enabled = enabled;
        this.label = label;
        this.onSelect = onSelect;
        this.leadingDp = leadingDp;
        this.trailingDp = trailingDp;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming changed value is only cast to Integer. The flags passed on are always
        // updateChangedFlags(1), with bit 0 set whatever the caller sent.
        TodayScreenKt.RecommendedSection(this.title, this.items, this.subtitle, this.enabled, this.label, this.onSelect, this.leadingDp, this.trailingDp, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
