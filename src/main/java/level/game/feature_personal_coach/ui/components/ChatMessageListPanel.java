/*
 * Keeps a modifier, the message items, colors, two flags, a float and two Function1 callbacks.
 * When invoked with a Composer and an Integer, it replays ChatMessageListKtKt.ChatMessageList with
 * them. The stored changed mask gets bit 0 set before going through updateChangedFlags. The mask
 * handed to invoke is only checked to be a non-null Integer.
 */
package level.game.feature_personal_coach.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.ui.LevelColors;

public final class ChatMessageListPanel implements Function2 {
    public final Modifier modifier;
    public final List items;
    public final boolean firstFlag;
    public final LevelColors colors;
    public final Function1 onFirstSelect;
    public final Function1 onSecondSelect;
    public final float value;
    public final boolean secondFlag;
    public final int changed;

    public ChatMessageListPanel(Modifier modifier, List items, boolean firstFlag, LevelColors colors, Function1 onFirstSelect, Function1 onSecondSelect, float value, boolean secondFlag, int changed) {
        this.modifier = modifier;
        this.items = items;
        this.firstFlag = firstFlag;
        this.colors = colors;
        this.onFirstSelect = onFirstSelect;
        this.onSecondSelect = onSecondSelect;
        this.value = value;
        this.secondFlag = secondFlag;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).getClass();
        // Argument order follows ChatMessageList, with the composer after the last stored value
        // and the adjusted mask last. For example, changed 6 is passed on as
        // updateChangedFlags(7).
        ChatMessageListKtKt.ChatMessageList(this.modifier, this.items, this.firstFlag, this.colors, this.onFirstSelect, this.onSecondSelect, this.value, this.secondFlag, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
