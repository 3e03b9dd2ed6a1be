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

/**
 * Re-runs MeditationSection with every captured argument. Its fifteen parameters need two
 * change-flag ints, since one int covers ten parameters.
 */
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
    public final int changedFlags;
    public final int changedFlags2;

    public MeditationMainScreenLambda(int number, ScreenActionHandler screenActionHandler, String str,
            Function1 function1, Function4 function4, Modifier modifier, List list, float f, float f2,
            Function3 function3, Function3 function32, Map map, FavouriteToggleAdapter favouriteToggleAdapter, int i,
            int i2, int i3, int i4) {
        this.number = number;
        this.onBack = screenActionHandler;
        this.title = str;
        this.onSelect = function1;
        this.content = function4;
        this.modifier = modifier;
        this.items = list;
        this.horizontalPadding = f;
        this.verticalPadding = f2;
        this.header = function3;
        this.footer = function32;
        this.extras = map;
        this.itemActions = favouriteToggleAdapter;
        this.rowCount = i;
        this.columnCount = i2;
        this.changedFlags = i3;
        this.changedFlags2 = i4;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set only on the first word, forcing the section to recompose. The second word
        // goes through RecomposeScopeImplKt.a as captured.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        int updatedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags2);
        // Arguments must stay in MeditationSection's parameter order, with the two counts just
        // before the composer.
        MeditationMainScreenKtKt.PreviousSessionsTooltip(this.number, onBack, this.title, onSelect, content, modifier, items,
                horizontalPadding, verticalPadding, this.header, footer, extras, itemActions, rowCount, columnCount,
                composer, updatedFlags, updatedFlags2);
        return Unit.INSTANCE;
    }
}
