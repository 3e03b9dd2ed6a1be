/*
 * Draws one count option as a LevelComposablesKt.PremiumLockCard. From its captured state it
 * decides whether the option is locked or selected and builds the count and minute labels. It
 * supplies a DiaryCallbackAction that the composer keeps through composer.y and composer.r. The
 * locked rule reads unlocked, position and counts, while the selected rule reads selectedCounts,
 * counts, customCountsText and editingState.
 */
package level.game.level_core.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.datastore.preferences.protobuf.a_2;
import level.game.feature_diary.presentation.DiaryCallbackAction;
import unnamed.ComposeHelpers;

public final class CountsInputLambda implements Function2 {
    public final boolean unlocked;
    public final int position;
    public final int counts;
    public final int selectedCounts;
    public final int minutes;
    public final MutableState customCountsText;
    public final FocusManager focusManager;
    public final Function1 onCountsSelected;
    public final Function1 onTextChange;
    public final Function0 onLockedClick;
    public final MutableState editingState;

    public CountsInputLambda(boolean unlocked, int position, int counts, int selectedCounts, int minutes, MutableState customCountsText, FocusManager focusManager, Function1 onCountsSelected, Function1 onTextChange, Function0 onLockedClick, MutableState editingState) {
        this.unlocked = unlocked;
        this.position = position;
        this.counts = counts;
        this.selectedCounts = selectedCounts;
        this.minutes = minutes;
        this.customCountsText = customCountsText;
        this.focusManager = focusManager;
        this.onCountsSelected = onCountsSelected;
        this.onTextChange = onTextChange;
        this.onLockedClick = onLockedClick;
        this.editingState = editingState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) changedArg;
        List entries = LevelComposablesKt.howItWorksItems;
        // The second argument is false only when the low two bits of flags equal 2. For example 6
        // gives false, while 0, 1 and 3 give true. If q returns false, no card is drawn and
        // composer.F() runs instead.
        if (composer.q(flags & 1, (flags & 3) != 2)) {
            boolean unlocked = this.unlocked;
            int counts = this.counts;
            // An option is never locked when unlocked is true. Otherwise position 1 is always
            // locked, and other positions are locked unless counts is 11. For example, position 0
            // with counts 5 is locked, but with counts 11 it is not.
            boolean locked = !unlocked && (position == 1 || counts != 11);
            int selectedCounts = this.selectedCounts;
            MutableState customCountsText = this.customCountsText;
            // Because && stops early, the String cast and the Boolean unboxing run only when
            // counts matches selectedCounts. So a null text throws only on a counts match, and a
            // null editing value throws only when the text is also empty.
            boolean selected = selectedCounts == counts && ((String) customCountsText.getValue()).length() == 0 && !(Boolean) editingState.getValue();
            String countsLabel = a_2.g(counts, " counts");
            int minutes = this.minutes;
            // The plural suffix is used only above 1: 2 gives " mins", while 1, 0 or a negative
            // value gives " min".
            String minutesLabel = ComposeHelpers.concat("~", a_2.g(minutes, minutes > 1 ? " mins" : " min"));
            // Non-short-circuit | makes every check on composer run on each pass; the values checked are
            // exactly those captured by DiaryCallbackAction.
            boolean textChanged = composer.M(customCountsText);
            FocusManager focusManager = this.focusManager;
            boolean focusChanged = textChanged | composer.A(focusManager);
            Function1 onCountsSelected = this.onCountsSelected;
            boolean countsChanged = focusChanged | composer.M(onCountsSelected) | composer.d(counts);
            Function1 onTextChange = this.onTextChange;
            boolean anyChanged = countsChanged | composer.M(onTextChange);
            Object remembered = composer.y();
            // A new action is built and stored only when a captured value changed or composer.y()
            // returned Composer.Companion.a; otherwise the earlier action is reused.
            if (anyChanged || remembered == Composer.Companion.a) {
                DiaryCallbackAction diaryCallbackAction = new DiaryCallbackAction(focusManager, onCountsSelected, counts, onTextChange,
                        customCountsText);
                composer.r(diaryCallbackAction);
                remembered = diaryCallbackAction;
            }
            // The cast requires whatever composer.y() returned on a reuse pass to be a Function0;
            // otherwise ClassCastException is thrown here.
            LevelComposablesKt.PremiumLockCard(locked, countsLabel, minutesLabel, selected, (Function0) remembered, this.onLockedClick, composer, 0);
        } else {
            composer.F();
        }
        return Unit.INSTANCE;
    }
}
