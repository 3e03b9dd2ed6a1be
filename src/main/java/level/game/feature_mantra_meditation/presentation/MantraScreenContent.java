/*
 * Captures every argument of MantraMeditationSelectionScreen so Compose can call the screen again
 * later as a restart lambda. invoke receives the Composer as its first argument and ignores the
 * second. It recomputes the two changed masks and forwards all stored values unchanged to the
 * screen function. No field is written after construction, so each invocation replays the same
 * captured values.
 */
package level.game.feature_mantra_meditation.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import level.game.feature_mantra_meditation.domain.MantraStats;
import level.game.level_core.data.EventHelper;

/**
 * Implements Function2 because the restart block is given the Composer and an int. Only the
 * Composer is read.
 */
public final class MantraScreenContent implements Function2 {
    public final EventHelper eventHelper;
    public final int currentPage;
    public final boolean isPlaying;
    public final boolean isLocked;
    public final int selectedIndex;
    public final List mantras;
    public final Function0 onBackClick;
    public final Function3 pageContent;
    public final Function2 onMantraSelected;
    public final int selectedDuration;
    public final Function1 onDurationChange;
    public final Function1 onRepeatCountChange;
    public final boolean showDurationPicker;
    public final Function0 onDurationPickerDismiss;
    public final boolean showInfo;
    public final Function0 onInfoDismiss;
    public final Function0 onStartClick;
    public final Function1 onPageChange;
    public final Function0 onInfoClick;
    public final Function0 onStopClick;
    public final Function1 onStepChange;
    public final MantraStats stats;
    /**
     * Compose packs changed flags for a limited number of parameters into each int, so a screen
     * with this many parameters needs two masks, and both must be kept for the restart call.
     */
    public final int changed;
    public final int changed1;

    public MantraScreenContent(EventHelper eventHelper, int currentPage, boolean isPlaying, boolean isLocked, int selectedIndex, List mantras, Function0 onBackClick, Function3 pageContent, Function2 onMantraSelected, int selectedDuration, Function1 onDurationChange, Function1 onRepeatCountChange, boolean showDurationPicker, Function0 onDurationPickerDismiss, boolean showInfo, Function0 onInfoDismiss, Function0 onStartClick, Function1 onPageChange, Function0 onInfoClick, Function0 onStopClick, Function1 onStepChange, MantraStats stats, int changed, int changed1) {
        this.eventHelper = eventHelper;
        this.currentPage = currentPage;
        this.isPlaying = isPlaying;
        this.isLocked = isLocked;
        this.selectedIndex = selectedIndex;
        this.mantras = mantras;
        this.onBackClick = onBackClick;
        this.pageContent = pageContent;
        this.onMantraSelected = onMantraSelected;
        this.selectedDuration = selectedDuration;
        this.onDurationChange = onDurationChange;
        this.onRepeatCountChange = onRepeatCountChange;
        this.showDurationPicker = showDurationPicker;
        this.onDurationPickerDismiss = onDurationPickerDismiss;
        this.showInfo = showInfo;
        this.onInfoDismiss = onInfoDismiss;
        this.onStartClick = onStartClick;
        this.onPageChange = onPageChange;
        this.onInfoClick = onInfoClick;
        this.onStopClick = onStopClick;
        this.onStepChange = onStepChange;
        this.stats = stats;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Bit 0 is set on the first mask to force the restarted call to run. updateChangedFlags
        // then adjusts the mask before it is reused.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The second mask is passed on without the force bit, which the first mask already
        // carries.
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Every value is positional and many share a type, such as the several Function0 and
        // Function1 callbacks and the int values. Reordering either this call or the screen's
        // parameter list could swap callbacks without a compile error.
        MantraMeditationSelectionScreenKt.MantraMeditationSelectionScreen(this.eventHelper, this.currentPage, this.isPlaying, this.isLocked, this.selectedIndex, this.mantras, this.onBackClick, this.pageContent, this.onMantraSelected, this.selectedDuration, this.onDurationChange, this.onRepeatCountChange, this.showDurationPicker, this.onDurationPickerDismiss, this.showInfo, this.onInfoDismiss, this.onStartClick, this.onPageChange, this.onInfoClick, this.onStopClick, this.onStepChange, this.stats, 0, composer, changedFlags, changedFlags1, 0, 4194304);
        return Unit.INSTANCE;
    }
}
