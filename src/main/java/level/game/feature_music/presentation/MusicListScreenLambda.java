/*
 * Keeps the thirteen arguments of one MusicList call plus a flag word, so the Compose runtime can
 * run MusicList again with the same inputs. The generic invoke unboxes the runtime's Composer and
 * int and calls the typed invoke, which builds two flag words and forwards the stored values.
 */
package level.game.feature_music.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import level.game.level_core.data.EventHelper;

public final class MusicListScreenLambda implements Function2 {
    public final List items;
    public final float spacing;
    public final Function1 onItemClick;
    public final Function3 itemContent;
    public final MusicScreenState screenState;
    public final Function1 onSearch;
    public final Function0 onRetry;
    public final Function0 onRefresh;
    public final Function0 onBack;
    public final Function0 onPlay;
    public final Function0 onPause;
    public final Function1 onSelect;
    public final EventHelper eventHelper;
    /**
     * Set from the constructor's final parameter and used as the second flag word.
     */
    public final int $$changed;

    public MusicListScreenLambda(final List items, final float spacing, final Function1 onItemClick, final Function3 itemContent, final MusicScreenState screenState, final Function1 onSearch, final Function0 onRetry, final Function0 onRefresh, final Function0 onBack, final Function0 onPlay, final Function0 onPause, final Function1 onSelect, final EventHelper eventHelper, final int n, final int $$changed) {
        this.items = items;
        this.spacing = spacing;
        this.onItemClick = (Function1)onItemClick;
        this.itemContent = (Function3)itemContent;
        this.screenState = screenState;
        this.onSearch = (Function1)onSearch;
        this.onRetry = (Function0)onRetry;
        this.onRefresh = (Function0)onRefresh;
        this.onBack = (Function0)onBack;
        this.onPlay = (Function0)onPlay;
        this.onPause = (Function0)onPause;
        this.onSelect = (Function1)onSelect;
        this.eventHelper = eventHelper;
        this.$$changed = $$changed;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        // Throws ClassCastException on unexpected types and NullPointerException when the boxed
        // int is null.
        this.invoke((Composer)o, ((Integer)o2).intValue());
        return Unit.INSTANCE;
    }

    // Re-runs the composable with the captured arguments when recomposed.
    public final void invoke(final Composer composer, int n) {
        // The first flag word is a fixed constant with bit 0 ORed in, identical for every
        // instance.
        n = RecomposeScopeImplKt.updateChangedFlags(32769 | 0x1);
        final int a = RecomposeScopeImplKt.updateChangedFlags(this.$$changed);
        // Keep this order aligned with MusicList, because onRetry, onRefresh, onBack, onPlay and
        // onPause are all Function0 and swapped entries would compile.
        MusicListKt.MusicList(this.items, this.spacing, this.onItemClick, this.itemContent, this.screenState, this.onSearch, this.onRetry, this.onRefresh, this.onBack, this.onPlay, this.onPause, this.onSelect, this.eventHelper, composer, n, a);
    }
}
