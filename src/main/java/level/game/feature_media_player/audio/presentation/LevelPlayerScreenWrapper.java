/*
 * Captures the arguments of one LevelPlayerScreenKt.SelectableTextListPopup call and re-issues
 * that call each time it is invoked with a Composer and an Int. The item list, callbacks, anchor
 * bounds, colors, width, typography and title weight reach the popup unchanged. The Composer comes
 * after them, then changed run through updateChangedFlags, then defaults as stored.
 */
package level.game.feature_media_player.audio.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.IntRect;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LevelPlayerScreenWrapper implements Function2 {
    public final List items;
    /**
     * $onSectionChange, $onTabChange and $onSearch are all Function1, $onBack and $onAction are
     * both Function0, and containerColor and textColor are both long. A swap inside any of these
     * groups still compiles, so the field order must track the popup's parameter order.
     */
    public final Function1 $onSectionChange;
    public final Function1 $onTabChange;
    public final IntRect anchorBounds;
    public final long containerColor;
    public final Typography $typography;
    public final Function0 $onBack;
    public final Function1 $onSearch;
    public final String selectedLabel;
    public final Function0 $onAction;
    public final float width;
    public final long textColor;
    public final FontWeight $titleWeight;
    public final int changed;
    public final int defaults;

    public LevelPlayerScreenWrapper(List items, Function1 onSectionChange, Function1 onTabChange, IntRect anchorBounds, long containerColor, Typography typography, Function0 onBack, Function1 onSearch, String selectedLabel, Function0 onAction, float width, long textColor, FontWeight titleWeight, int changed, int defaults) {
        this.items = items;
        this.$onSectionChange = onSectionChange;
        this.$onTabChange = onTabChange;
        this.anchorBounds = anchorBounds;
        this.containerColor = containerColor;
        this.$typography = typography;
        this.$onBack = onBack;
        this.$onSearch = onSearch;
        this.selectedLabel = selectedLabel;
        this.$onAction = onAction;
        this.width = width;
        this.textColor = textColor;
        this.$titleWeight = titleWeight;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 an Integer; any other types fail these casts.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        LevelPlayerScreenKt.SelectableTextListPopup(this.items, this.$onSectionChange, this.$onTabChange, this.anchorBounds, this.containerColor, this.$typography, this.$onBack, this.$onSearch, this.selectedLabel, this.$onAction, this.width, this.textColor, this.$titleWeight, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
