/*
 * Stores the arguments of BeadTimeSelector so Compose can run it again when its scope restarts.
 * invoke takes the Composer as its first argument, recomputes the two changed masks from the
 * stored ones, and forwards every captured value in its original position. The captured state is
 * read-only, so repeated invocations replay identical inputs.
 */
package level.game.feature_mantra_meditation.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_mantra_meditation.domain.MantraData;
import level.game.level_core.data.EventHelper;

public final class MantraSelectionSectionContent implements Function2 {
    public final EventHelper eventHelper;
    public final boolean isLocked;
    public final int selectedIndex;
    public final int selectedDuration;
    public final int repeatCount;
    public final Function1 onMantraSelected;
    public final Function1 onDurationSelected;
    public final Function0 onPlayClick;
    public final boolean isPlaying;
    public final Function0 onBackClick;
    public final Function0 onInfoClick;
    public final int currentPage;
    public final Function1 onPageChange;
    public final MantraData mantraData;
    /**
     * The two masks record which parameters changed in the call being captured. Compose fits flags
     * for a limited number of parameters in one int, so this many parameters need two.
     */
    public final int changed;
    public final int changed1;

    public MantraSelectionSectionContent(EventHelper eventHelper, boolean isLocked, int selectedIndex, int selectedDuration, int repeatCount, Function1 onMantraSelected, Function1 onDurationSelected, Function0 onPlayClick, boolean isPlaying, Function0 onBackClick, Function0 onInfoClick, int currentPage, Function1 onPageChange, MantraData mantraData, int changed, int changed1) {
        this.eventHelper = eventHelper;
        this.isLocked = isLocked;
        this.selectedIndex = selectedIndex;
        this.selectedDuration = selectedDuration;
        this.repeatCount = repeatCount;
        this.onMantraSelected = onMantraSelected;
        this.onDurationSelected = onDurationSelected;
        this.onPlayClick = onPlayClick;
        this.isPlaying = isPlaying;
        this.onBackClick = onBackClick;
        this.onInfoClick = onInfoClick;
        this.currentPage = currentPage;
        this.onPageChange = onPageChange;
        this.mantraData = mantraData;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is set only on the first mask to force the restarted call to execute rather than
        // be skipped.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // selectedIndex, selectedDuration, repeatCount and currentPage are all int, and several
        // callbacks share a type. Any reorder here or in BeadTimeSelector's parameters would
        // compile but pass wrong values.
        MantraMeditationSelectionScreenKt.BeadTimeSelector(this.eventHelper, this.isLocked, this.selectedIndex, this.selectedDuration, this.repeatCount, this.onMantraSelected, this.onDurationSelected, this.onPlayClick, this.isPlaying, this.onBackClick, this.onInfoClick, this.currentPage, this.onPageChange, this.mantraData, composer, changedFlags, changedFlags1);
        return Unit.INSTANCE;
    }
}
