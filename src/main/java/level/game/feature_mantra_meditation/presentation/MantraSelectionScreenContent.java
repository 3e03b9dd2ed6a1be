/*
 * Stores the arguments of ChooseMantraSection so the section can be composed again with the same
 * values. invoke casts its first argument to the Composer and calls ChooseMantraSection with the
 * stored values and a normalised changed mask. No field is written after construction.
 */
package level.game.feature_mantra_meditation.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_mantra_meditation.domain.MantraStats;

public final class MantraSelectionScreenContent implements Function2 {
    public final int currentStep;
    public final int selectedIndex;
    public final Function0 onBackClick;
    public final int selectedDuration;
    public final List mantras;
    public final MantraStats stats;
    public final Function2 onMantraSelected;
    public final Function1 onDurationChange;
    public final Function0 onStartClick;
    public final Function0 onInfoClick;
    public final Function0 onDismiss;
    public final Function1 onStepChange;

    /**
     * The fields keep the caller's order of values, and invoke replays that order positionally.
     * Mixing up two callbacks of the same type here, such as onStartClick and onInfoClick, would
     * still compile.
     */
    public MantraSelectionScreenContent(int currentStep, int selectedIndex, Function0 onBackClick, int selectedDuration, List mantras, MantraStats stats, Function2 onMantraSelected, Function1 onDurationChange, Function0 onStartClick, Function0 onInfoClick, Function0 onDismiss, Function1 onStepChange, int changed) {
        this.currentStep = currentStep;
        this.selectedIndex = selectedIndex;
        this.onBackClick = onBackClick;
        this.selectedDuration = selectedDuration;
        this.mantras = mantras;
        this.stats = stats;
        this.onMantraSelected = onMantraSelected;
        this.onDurationChange = onDurationChange;
        this.onStartClick = onStartClick;
        this.onInfoClick = onInfoClick;
        this.onDismiss = onDismiss;
        this.onStepChange = onStepChange;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Recomposition always passes the same fixed changed flags
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(12582913);
        // The second invoke argument is never read. Only the Composer, the stored values and the
        // computed mask reach ChooseMantraSection.
        MantraMeditationSelectionScreenKt.ChooseMantraSection(this.currentStep, this.selectedIndex, this.onBackClick, this.selectedDuration, this.mantras, this.stats, this.onMantraSelected, this.onDurationChange, this.onStartClick, this.onInfoClick, this.onDismiss, this.onStepChange, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
