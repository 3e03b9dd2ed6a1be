/*
 * Keeps the twelve arguments of one call and replays them into LevelComposablesKt.LeaderboardRow
 * whenever invoke receives a composer. The stored values are fixed at construction, so each replay
 * uses the same text, labels, callbacks and flags.
 */
package level.game.level_core.components;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OutlinedTextFieldComposable implements Function2 {
    public final boolean enabled;
    public final String text;
    public final int maxLines;
    public final String placeholder;
    public final String hint;
    public final String label;
    public final Typography typography;
    public final Function1 onValueChange;
    public final int keyboardType;
    public final boolean singleLine;
    public final Function0 onClick;
    /**
     * Flag word from the original call; invoke sets bit 0 and wraps it in updateChangedFlags, so 8
     * is sent as updateChangedFlags(9).
     */
    public final int changedBits;

    public OutlinedTextFieldComposable(boolean enabled, String text, int maxLines, String placeholder, String hint, String label, Typography typography, Function1 onValueChange, int keyboardType, boolean singleLine, Function0 onClick, int changedBits) {
        this.enabled = enabled;
        this.text = text;
        this.maxLines = maxLines;
        this.placeholder = placeholder;
        this.hint = hint;
        this.label = label;
        this.typography = typography;
        this.onValueChange = onValueChange;
        this.keyboardType = keyboardType;
        this.singleLine = singleLine;
        this.onClick = onClick;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // Arguments are positional and mirror the constructor order: enabled, text, maxLines, the
        // three strings, typography, onValueChange, keyboardType, singleLine and onClick.
        LevelComposablesKt.LeaderboardRow(this.enabled, this.text, this.maxLines, this.placeholder, this.hint, this.label, this.typography, this.onValueChange, this.keyboardType, this.singleLine, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}
