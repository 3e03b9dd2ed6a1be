/*
 * Replays one call to TodayScreenKt.todayScreenUI by holding every argument it needs plus three
 * change masks, so a Compose recompose scope can run the call again with a new Composer. The
 * constructor copies its parameters into final fields, and invoke passes them back positionally,
 * adding the Composer and four adjusted masks and returning Unit. The argument list is long and
 * contains runs of equal types, so the order in invoke must follow the todayScreenUI parameter
 * list exactly. Swapping two Function0 values or two floats would still type-check but would wire
 * the wrong callback or size.
 */
package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import level.game.event.HomeScreenState;
import level.game.feature_today.presentation.states.TodayScreenState;
import level.game.level_core.data.DiscountedProductData;
import level.game.level_core.data.EventHelper;
import level.game.level_core.domain.User;

public final class TodayScreenContent implements Function2 {
    /**
     * Each FunctionN field is a callback or a piece of slot content handed unchanged to
     * todayScreenUI. None of them is called here.
     */
    public final Function0 onVisitOpened;
    public final boolean isLoadingSearch;
    public final boolean showDialog;
    public final Function3 topBar;
    /**
     * State objects are held by reference, so a replay sees whatever they contain when it runs,
     * not their contents at construction time.
     */
    public final TodayScreenState screenState;
    public final String screenDescription;
    public final int selectedTab;
    public final Function1 onTabSelected;
    public final Function0 onRetry;
    public final Function3 sheetContent;
    /**
     * The float fields pass through as plain floats, with no conversion or scaling here.
     */
    public final float sidePaddingDp;
    public final float topPadding;
    public final Typography typography;
    public final User user;
    public final float bottomPadding;
    public final Function0 onRefresh;
    public final Function1 onItemClick;
    public final float cardWidthDp;
    public final float cardHeightDp;
    public final Function2 itemContent;
    public final boolean isRefreshing;
    public final Function0 onBack;
    public final Function0 onCancel;
    public final Function1 onSelectDate;
    public final String ctaText;
    /**
     * A raw List, so element types are checked neither when it is stored nor when it is passed on.
     */
    public final List items;
    public final boolean isExpanded;
    public final EventHelper eventHelper;
    public final Function1 onEventSelected;
    public final Function2 dialogBuilder;
    public final DiscountedProductData discountedProduct;
    public final Function1 onProductSelected;
    public final boolean isChecked;
    public final Function3 headerContent;
    public final Function0 onCompleted;
    public final Function0 onAddRecording;
    public final Function0 onEventsCardExpandToggled;
    public final Function3 itemOverlay;
    public final Function0 onGoToSubscription;
    public final HomeScreenState homeState;
    public final Function0 onSectionViewer;
    public final Function0 onClearSearch;
    public final boolean hasMore;
    public final Function0 onConfirm;
    public final Function2 refreshIndicator;
    public final Function1 onRecentSearchSelected;
    public final Function0 onToggle;
    public final boolean isEnabled;
    public final Function0 onPlay;
    public final boolean isSheetOpen;
    public final Function0 onSheetDismiss;
    public final boolean isVisible;
    public final Function1 onClearAllRecentSearches;
    public final int count;
    public final Function0 onDismissDialog;
    public final Function4 keyExtractor;
    public final Function2 bottomBar;
    public final boolean showBanner;
    public final Function0 onSubscribeClick;
    /**
     * These three masks are stored exactly as given and are normalized through updateChangedFlags
     * only at invoke time.
     */
    public final int changedBits1;
    public final int changedBits2;
    public final int changedBits3;

    /**
     * Parameters are copied one-to-one into the fields, and the last three ints become
     * changedBits1 to changedBits3.
     */
    public TodayScreenContent(Function0 onVisitOpened, boolean isLoadingSearch, boolean showDialog, Function3 topBar, TodayScreenState screenState, String screenDescription, int selectedTab, Function1 onTabSelected, Function0 onRetry, Function3 sheetContent, float sidePaddingDp, float topPadding, Typography typography, User user, float bottomPadding, Function0 onRefresh, Function1 onItemClick, float cardWidthDp, float cardHeightDp, Function2 itemContent, boolean isRefreshing, Function0 onBack, Function0 onCancel, Function1 onSelectDate, String ctaText, List items, boolean isExpanded, EventHelper eventHelper, Function1 onEventSelected, Function2 dialogBuilder, DiscountedProductData discountedProduct, Function1 onProductSelected, boolean isChecked, Function3 headerContent, Function0 onCompleted, Function0 onAddRecording, Function0 onEventsCardExpandToggled, Function3 itemOverlay, Function0 onGoToSubscription, HomeScreenState homeState, Function0 onSectionViewer, Function0 onClearSearch, boolean hasMore, Function0 onConfirm, Function2 refreshIndicator, Function1 onRecentSearchSelected, Function0 onToggle, boolean isEnabled, Function0 onPlay, boolean isSheetOpen, Function0 onSheetDismiss, boolean isVisible, Function1 onClearAllRecentSearches, int count, Function0 onDismissDialog, Function4 keyExtractor, Function2 bottomBar, boolean showBanner, Function0 onSubscribeClick, int changedBits, int changedBits1, int changedBits2, int changedBits3) {
        this.onVisitOpened = onVisitOpened;
        this.isLoadingSearch = isLoadingSearch;
        this.showDialog = showDialog;
        this.topBar = topBar;
        this.screenState = screenState;
        this.screenDescription = screenDescription;
        this.selectedTab = selectedTab;
        this.onTabSelected = onTabSelected;
        this.onRetry = onRetry;
        this.sheetContent = sheetContent;
        this.sidePaddingDp = sidePaddingDp;
        this.topPadding = topPadding;
        this.typography = typography;
        this.user = user;
        this.bottomPadding = bottomPadding;
        this.onRefresh = onRefresh;
        this.onItemClick = onItemClick;
        this.cardWidthDp = cardWidthDp;
        this.cardHeightDp = cardHeightDp;
        this.itemContent = itemContent;
        this.isRefreshing = isRefreshing;
        this.onBack = onBack;
        this.onCancel = onCancel;
        this.onSelectDate = onSelectDate;
        this.ctaText = ctaText;
        this.items = items;
        this.isExpanded = isExpanded;
        this.eventHelper = eventHelper;
        this.onEventSelected = onEventSelected;
        this.dialogBuilder = dialogBuilder;
        this.discountedProduct = discountedProduct;
        this.onProductSelected = onProductSelected;
        this.isChecked = isChecked;
        this.headerContent = headerContent;
        this.onCompleted = onCompleted;
        this.onAddRecording = onAddRecording;
        this.onEventsCardExpandToggled = onEventsCardExpandToggled;
        this.itemOverlay = itemOverlay;
        this.onGoToSubscription = onGoToSubscription;
        this.homeState = homeState;
        this.onSectionViewer = onSectionViewer;
        this.onClearSearch = onClearSearch;
        this.hasMore = hasMore;
        this.onConfirm = onConfirm;
        this.refreshIndicator = refreshIndicator;
        this.onRecentSearchSelected = onRecentSearchSelected;
        this.onToggle = onToggle;
        this.isEnabled = isEnabled;
        this.onPlay = onPlay;
        this.isSheetOpen = isSheetOpen;
        this.onSheetDismiss = onSheetDismiss;
        this.isVisible = isVisible;
        this.onClearAllRecentSearches = onClearAllRecentSearches;
        this.count = count;
        this.onDismissDialog = onDismissDialog;
        this.keyExtractor = keyExtractor;
        this.bottomBar = bottomBar;
        this.showBanner = showBanner;
        this.onSubscribeClick = onSubscribeClick;
        this.changedBits1 = changedBits1;
        this.changedBits2 = changedBits2;
        this.changedBits3 = changedBits3;
    }

    /**
     * Nothing is cached between calls, so every replay rebuilds the four masks from the same
     * inputs.
     */
    @Override
public final Object invoke(Object p0, Object p1) {
        // Only the Composer is used from the arguments. The Integer in p1 is merely cast, and
        // getClass makes a null p1 throw before any UI work starts.
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // The first mask comes from a fixed constant, so it is identical on every replay. The next
        // three come from the stored fields.
        int changed = RecomposeScopeImplKt.updateChangedFlags(32769);
        int changed1 = RecomposeScopeImplKt.updateChangedFlags(changedBits1);
        int changed2 = RecomposeScopeImplKt.updateChangedFlags(changedBits2);
        int changed3 = RecomposeScopeImplKt.updateChangedFlags(changedBits3);
        // Passes every stored value except the three masks, in field order, followed by the
        // composer and then the masks in the order changed, changed1, changed2, changed3.
        TodayScreenKt.todayScreenUI(onVisitOpened, isLoadingSearch, showDialog, topBar, screenState, screenDescription, selectedTab, onTabSelected, onRetry, sheetContent, sidePaddingDp, topPadding, typography, user, bottomPadding, onRefresh, onItemClick, cardWidthDp, cardHeightDp, itemContent, isRefreshing, onBack, onCancel, onSelectDate, ctaText, items, isExpanded,
                eventHelper, onEventSelected, dialogBuilder, discountedProduct, onProductSelected, isChecked, headerContent, onCompleted, onAddRecording, onEventsCardExpandToggled, itemOverlay, onGoToSubscription, homeState, onSectionViewer, onClearSearch, hasMore, onConfirm, refreshIndicator, onRecentSearchSelected, onToggle, isEnabled, onPlay, isSheetOpen, onSheetDismiss, isVisible, onClearAllRecentSearches, count, onDismissDialog, keyExtractor, bottomBar,
                showBanner, onSubscribeClick, composer, changed, changed1, changed2, changed3);
        return Unit.INSTANCE;
    }
}
