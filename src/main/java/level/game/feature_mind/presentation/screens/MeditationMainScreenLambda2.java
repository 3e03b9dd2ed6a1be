/*
 * Keeps all 23 arguments of one MeditationMainScreen call plus two flag words, so the Compose
 * runtime can run MeditationMainScreen again with the same inputs. The runtime reaches it through
 * the generic invoke, which unboxes its Composer and int and calls the typed invoke. That method
 * rebuilds both flag words and passes every captured value back in its constructor order. All
 * fields are final, so nothing here changes after construction.
 */
package level.game.feature_mind.presentation.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import level.game.feature_mind.presentation.states.MeditationMainScreenStates;
import level.game.level_core.data.DiscountedProductData;
import level.game.level_core.data.EventHelper;

public final class MeditationMainScreenLambda2 implements Function2 {
    public final boolean isLoading;
    public final EventHelper eventHelper;
    public final Function3 header;
    public final Function2 onRefresh;
    public final Function1 onBack;
    public final Function3 footer;
    public final Function2 onProductClick;
    public final Map lazyItems;
    public final MeditationMainScreenStates screenState;
    public final Function1 onTabSelect;
    public final Function2 onCloseClick;
    public final Map prices;
    public final float itemSpacing;
    public final Function3 itemContent;
    public final Function1 onSearch;
    public final Function1 onLongClick;
    public final Function2 onPurchase;
    public final Function4 bannerContent;
    public final DiscountedProductData discountedProduct;
    public final Function1 onSubscribe;
    public final Map productMap;
    public final Function0 onRetry;
    public final String title;
    /**
     * First flag word of the original call; bit 0 is set on it before each repeat.
     */
    public final int $$changed;
    /**
     * Second flag word of the original call; unlike the first, it goes through updateChangedFlags
     * with no bit added.
     */
    public final int $$changed1;

    /**
     * Only references are stored, so the three maps and the state object are the caller's own
     * instances, and any later change to them is seen when the call repeats.
     */
    public MeditationMainScreenLambda2(final boolean isLoading, final EventHelper eventHelper, final Function3 header, final Function2 onRefresh, final Function1 onBack, final Function3 footer, final Function2 onProductClick, final Map lazyItems, final MeditationMainScreenStates screenState, final Function1 onTabSelect, final Function2 onCloseClick, final Map prices, final float itemSpacing, final Function3 itemContent, final Function1 onSearch, final Function1 onLongClick, final Function2 onPurchase, final Function4 bannerContent, final DiscountedProductData discountedProduct, final Function1 onSubscribe, final Map productMap, final Function0 onRetry, final String title, final int $$changed, final int $$changed1) {
        this.isLoading = isLoading;
        this.eventHelper = eventHelper;
        this.header = (Function3)header;
        this.onRefresh = (Function2)onRefresh;
        this.onBack = (Function1)onBack;
        this.footer = (Function3)footer;
        this.onProductClick = (Function2)onProductClick;
        this.lazyItems = lazyItems;
        this.screenState = screenState;
        this.onTabSelect = onTabSelect;
        this.onCloseClick = onCloseClick;
        this.prices = prices;
        this.itemSpacing = itemSpacing;
        this.itemContent = itemContent;
        this.onSearch = (Function1)onSearch;
        this.onLongClick = (Function1)onLongClick;
        this.onPurchase = (Function2)onPurchase;
        this.bannerContent = bannerContent;
        this.discountedProduct = discountedProduct;
        this.onSubscribe = (Function1)onSubscribe;
        this.productMap = productMap;
        this.onRetry = (Function0)onRetry;
        this.title = title;
        this.$$changed = $$changed;
        this.$$changed1 = $$changed1;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        // Unexpected argument types throw ClassCastException, and a null second argument fails on
        // unboxing. Unit.INSTANCE is returned because Function2's invoke must return an Object.
        this.invoke((Composer)o, ((Integer)o2).intValue());
        return Unit.INSTANCE;
    }

    // Re-runs the composable with the captured arguments when recomposed.
    public final void invoke(final Composer composer, int n) {
        // For example, a captured first word of 0b1000 becomes 0b1001 before updateChangedFlags.
        n = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 0x1);
        // The second word gets no bit 0, and the two words are remapped separately.
        final int a = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        // Argument order must match MeditationMainScreen exactly. lazyItems, prices and productMap
        // are all Map, and many callbacks share a function type, so a misplaced field would
        // compile and pass the wrong value. The last int argument is a literal 0.
        MeditationMainScreenKtKt.MeditationMainScreen(this.isLoading, this.eventHelper, this.header, this.onRefresh, this.onBack, this.footer, this.onProductClick, this.lazyItems, this.screenState, this.onTabSelect, this.onCloseClick, this.prices, this.itemSpacing, this.itemContent, this.onSearch, this.onLongClick, this.onPurchase, this.bannerContent, this.discountedProduct, this.onSubscribe, this.productMap, this.onRetry, this.title, composer, n, a, 0);
    }
}
