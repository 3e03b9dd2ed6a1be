/*
 * Renders one of two chat history views from the same fields, chosen by the kind set in the
 * constructor. Kind 0 replays ChatHistorySheetKt.ChatHistorySheet with the stored list, flag,
 * colors, padding and two Function0 callbacks. Kind 1 passes a full-size modifier, the
 * LazyListState, fixed padding and spacing to LazyDslKt.a. It also passes content built from the
 * items, flag, colors and two Function1 callbacks. That content is remembered across compositions
 * until one of those inputs changes.
 */
package level.game.feature_personal_coach.ui.components;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValuesImpl;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.text.x;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.ui.LevelColors;

public final class ChatHistoryListContent implements Function2 {
    public final int kind;
    // LazyListState for the message list, Function0 for the history sheet
    public final Object stateOrCallback;
    public final float bottomPadding;
    public final List items;
    public final LevelColors colors;
    public final Function1 onItemClick;
    public final Function callback;
    public final boolean enabled;

    /**
     * Builds kind 1: callback holds a Function1, which invoke casts back before use.
     */
    public ChatHistoryListContent(LazyListState lazyListState, float bottomPadding, List items, LevelColors colors, Function1 onItemClick, Function1 callback, boolean enabled) {
        this.kind = 1;
        this.stateOrCallback = lazyListState;
        this.bottomPadding = bottomPadding;
        this.items = items;
        this.colors = colors;
        this.onItemClick = onItemClick;
        this.callback = callback;
        this.enabled = enabled;
    }

    /**
     * Builds kind 0: both Function0 arguments go into the Object- and Function-typed fields, and
     * invoke casts them back to Function0 for ChatHistorySheet.
     */
    public ChatHistoryListContent(List items, boolean enabled, LevelColors colors, float bottomPadding, Function0 onFirstAction, Function0 onSecondAction, Function1 onItemClick, int changed) {
        this.kind = 0;
        this.items = items;
        this.enabled = enabled;
        this.colors = colors;
        this.bottomPadding = bottomPadding;
        this.stateOrCallback = onFirstAction;
        this.callback = onSecondAction;
        this.onItemClick = onItemClick;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                ChatHistorySheetKt.ChatHistorySheet(this.items, this.enabled, this.colors, this.bottomPadding, (Function0) this.stateOrCallback, (Function0) this.callback, this.onItemClick, composer, flags);
                return Unit.INSTANCE;
            default:
                LazyListState lazyListState = (LazyListState) this.stateOrCallback;
                Function1 function1 = (Function1) this.callback;
                int intValue = (Integer) obj2;
                // Mask 2 lets the composer skip to the group end; any other value in the low two
                // bits runs the body.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0F);
                    float horizontalPadding = 16;
                    // Padding in start, top, end, bottom order: 16 on each side, 28 at the top,
                    // and the caller's bottomPadding below. For example, bottomPadding 80 gives
                    // (16, 28, 16, 80).
                    PaddingValuesImpl padding = new PaddingValuesImpl(horizontalPadding, 28, horizontalPadding, this.bottomPadding);
                    Arrangement.SpacedAligned spacing = Arrangement.i(20);
                    List items = this.items;
                    // The change checks are joined with a non-short-circuit | so every changed and
                    // changedInstance call runs on each composition. Each call reads its own
                    // remembered slot, and skipping one after an earlier true would shift the
                    // slots that later calls compare against.
                    boolean changed = composer.changedInstance(items);
                    LevelColors colors = this.colors;
                    changed = changed | composer.changed(colors);
                    Function1 onItemClick = this.onItemClick;
                    changed = changed | composer.changed(onItemClick) | composer.changed(function1);
                    boolean enabled = this.enabled;
                    changed = changed | composer.changed(enabled);
                    Object content = composer.rememberedValue();
                    // A new x is built and stored with r when any input changed or y returned
                    // Composer.Companion.getEmpty().
                    if (changed || content == Composer.Companion.getEmpty()) {
                        // Built from the current items, flag, colors and both callbacks, then
                        // stored so the next composition reuses it while nothing changes.
                        x listContent = new x(items, enabled, colors, onItemClick, function1);
                        composer.updateRememberedValue(listContent);
                        content = listContent;
                    }
                    // Reusing the remembered instance keeps LazyDslKt.a receiving the same content
                    // object between compositions whose inputs are equal.
                    LazyDslKt.a(modifier, lazyListState, padding, spacing, null, null, false, null, (Function1) content, composer, 24582, 488);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
