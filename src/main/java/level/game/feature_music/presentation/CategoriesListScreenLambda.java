/*
 * Keeps the twenty arguments of one CategoriesListContent call and a flag word, so the Compose
 * runtime can run CategoriesListContent again with the same inputs. The runtime calls the generic
 * invoke with a Composer and a boxed int. The typed invoke then builds two flag words and forwards
 * every stored value in constructor order.
 */
package level.game.feature_music.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import level.game.level_core.data.EventHelper;

public final class CategoriesListScreenLambda implements Function2 {
    public final float elevation;
    public final String categoryId;
    public final String categoryName;
    public final MusicScreenState screenState;
    public final Function3 header;
    public final Function0 onBack;
    public final Function3 content;
    public final Function3 footer;
    public final Function0 onRefresh;
    public final Function0 onPlay;
    public final Function0 onPause;
    public final Function0 onNext;
    public final EventHelper eventHelper;
    public final Function3 itemContent;
    public final Map items;
    public final Function2 onItemClick;
    public final Function1 onSearch;
    public final Function2 onSort;
    public final Function1 onFilter;
    public final Function0 onClose;
    /**
     * Taken from the constructor's last parameter; it becomes the second flag word passed on.
     */
    public final int $$changed;

    /**
     * References are stored as given, so items and screenState are the caller's objects, and later
     * changes to them show up when the call repeats.
     */
    public CategoriesListScreenLambda(final float elevation, final String categoryId, final String categoryName, final MusicScreenState screenState, final Function3 header, final Function0 onBack, final Function3 content, final Function3 footer, final Function0 onRefresh, final Function0 onPlay, final Function0 onPause, final Function0 onNext, final EventHelper eventHelper, final Function3 itemContent, final Map items, final Function2 onItemClick, final Function1 onSearch, final Function2 onSort, final Function1 onFilter, final Function0 onClose, final int n, final int $$changed) {
        this.elevation = elevation;
        this.categoryId = categoryId;
        this.categoryName = categoryName;
        this.screenState = screenState;
        this.header = (Function3)header;
        this.onBack = (Function0)onBack;
        this.content = (Function3)content;
        this.footer = (Function3)footer;
        this.onRefresh = (Function0)onRefresh;
        this.onPlay = (Function0)onPlay;
        this.onPause = (Function0)onPause;
        this.onNext = (Function0)onNext;
        this.eventHelper = eventHelper;
        this.itemContent = (Function3)itemContent;
        this.items = (Map)items;
        this.onItemClick = (Function2)onItemClick;
        this.onSearch = (Function1)onSearch;
        this.onSort = (Function2)onSort;
        this.onFilter = (Function1)onFilter;
        this.onClose = (Function0)onClose;
        this.$$changed = $$changed;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        // Wrong argument types throw ClassCastException, and a null second argument throws on
        // unboxing.
        this.invoke((Composer)o, ((Integer)o2).intValue());
        return Unit.INSTANCE;
    }

    // Re-runs the composable with the captured arguments when recomposed.
    public final void invoke(final Composer composer, int n) {
        // The first flag word comes from a fixed constant with bit 0 ORed in, not from any field,
        // so it is the same on every repeat.
        n = RecomposeScopeImplKt.updateChangedFlags(918556673 | 0x1);
        // Only this captured word differs between instances.
        final int a = RecomposeScopeImplKt.updateChangedFlags(this.$$changed);
        // Order must match CategoriesListContent. onBack, onRefresh, onPlay, onPause, onNext and
        // onClose are all Function0, and header, content, footer and itemContent are all
        // Function3, so a swap compiles and binds the wrong callback.
        CategoriesListScreenKt.CategoriesListContent(this.elevation, this.categoryId, this.categoryName, this.screenState, this.header, this.onBack, this.content, this.footer, this.onRefresh, this.onPlay, this.onPause, this.onNext, this.eventHelper, this.itemContent, this.items, this.onItemClick, this.onSearch, this.onSort, this.onFilter, this.onClose, composer, n, a);
    }
}
