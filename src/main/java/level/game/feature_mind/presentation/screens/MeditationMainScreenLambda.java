/*
 * Captures every argument of MeditationMainScreenKtKt.PreviousSessionsTooltip and replays the call
 * when Compose invokes this Function2 with a Composer. The constructor only stores the values.
 * invoke forwards them in constructor order, except the two changed-flag words, which it
 * recomputes on each call.
 */
package level.game.feature_mind.presentation.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

public final class MeditationMainScreenLambda implements Function2 {
    public final int number;
    public final ScreenActionHandler onBack;
    public final String title;
    public final Function1 onSelect;
    public final Function4 content;
    public final Modifier modifier;
    public final List items;
    public final float horizontalPadding;
    public final float verticalPadding;
    public final Function3 header;
    public final Function3 footer;
    public final Map extras;
    public final FavouriteToggleAdapter itemActions;
    public final int rowCount;
    public final int columnCount;
    /**
     * First changed-flags word; invoke sets bit 0 on it before passing it through
     * updateChangedFlags.
     */
    public final int changedFlags;
    /**
     * Second changed-flags word, which goes through updateChangedFlags as it is.
     */
    public final int changedFlags2;

    public MeditationMainScreenLambda(int number, ScreenActionHandler onBack, String title,
            Function1 onSelect, Function4 content, Modifier modifier, List items, float horizontalPadding, float verticalPadding,
            Function3 header, Function3 footer, Map extras, FavouriteToggleAdapter itemActions, int rowCount,
            int columnCount, int changedFlags, int changedFlags2) {
        this.number = number;
        this.onBack = onBack;
        this.title = title;
        this.onSelect = onSelect;
        this.content = content;
        this.modifier = modifier;
        this.items = items;
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.header = header;
        this.footer = footer;
        this.extras = extras;
        this.itemActions = itemActions;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The incoming Integer is checked only by its cast; its value does not reach the call.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Only the first word gets bit 0 forced on: a stored 6 becomes 6 | 1 = 7, while a stored 7
        // stays 7.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        // The arguments must stay in this order because the target takes positional parameters;
        // swapping the two float paddings or the two Function3 values would still compile but
        // would pass them to the wrong slots.
        MeditationMainScreenKtKt.PreviousSessionsTooltip(this.number, onBack, this.title, onSelect, content, modifier, items,
                horizontalPadding, verticalPadding, this.header, footer, extras, itemActions, rowCount, columnCount,
                composer, updatedFlags, updatedFlags2);
        return Unit.INSTANCE;
    }
}
