/*
 * Captures the arguments of one of two composable calls so Compose can run that call again with a
 * new composer when a scope restarts. The first constructor records a
 * TodayScreenKt.TodayHeaderSection call and sets $variant to 0. The second records a
 * LazyLayoutPagerKt.a call and sets $variant to 1. Both constructors fill one shared set of
 * fields, so a field's name matches its content only in the pager variant, and invoke casts each
 * field back to the type its variant stored. Each replay passes the stored values unchanged,
 * recomputes only the change flags and returns Unit.
 */
package unnamed;

import androidx.compose.foundation.OverscrollEffect;
import androidx.compose.foundation.gestures.Orientation;
import androidx.compose.foundation.gestures.TargetedFlingBehavior;
import androidx.compose.foundation.gestures.snapping.SnapPosition;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.pager.LazyLayoutPagerKt;
import androidx.compose.foundation.pager.PageSize;
import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.event.HomeScreenState;
import level.game.feature_today.presentation.states.TodayScreenState;

/**
 * Restart lambda shared by two composables; $variant selects which one is re-invoked,
 * and the fields hold the arguments of whichever variant was constructed.
 */
public final class TodayPagerLambda implements Function2 {
    /**
     * Any value other than 0 falls through to the pager branch in invoke, so only 0 selects the
     * header call.
     */
    public final int $variant;
    public final Object $modifier;
    public final Object $pagerState;
    public final Object $contentPadding;
    public final Object $orientation;
    public final Object $flingBehavior;
    /**
     * Holds showHeader when $variant is 0.
     */
    public final boolean $userScrollEnabled;
    public final Object $overscrollEffect;
    /**
     * Holds pageCount when $variant is 0.
     */
    public final int $beyondViewportPageCount;
    /**
     * Holds headerOffset when $variant is 0.
     */
    public final float $pageSpacing;
    public final Object $pageSize;
    public final Object $nestedScrollConnection;
    /**
     * Holds onPageSelected in variant 0 and the pager key function in variant 1; both are
     * Function1, so invoke needs no cast for it.
     */
    public final Function1 $key;
    public final Object $horizontalAlignment;
    public final Object $verticalAlignment;
    public final Object $snapPosition;
    public final Object $pageContent;
    /**
     * In variant 0 this is selectedIndex, passed on as a plain argument; in variant 1 it is the
     * first change bitmask, which gets bit 0 set before the replay.
     */
    public final int $changed;
    /**
     * itemCount in variant 0; in variant 1 the second change bitmask, passed through
     * updateChangedFlags with no extra bits.
     */
    public final int $changed1;

    /**
     * Header variant: the arguments are spread over pager-named fields by type. Strings and
     * callbacks go into Object fields, and primitives go into the int, float and boolean fields.
     * For example, title goes to $pagerState and onToggle to $modifier.
     */
    public TodayPagerLambda(
            Function1 onPageSelected,
            int pageCount,
            String title,
            Function0 onTitleClick,
            boolean showHeader,
            float headerOffset,
            Function1 onToggle,
            Function0 onOpen,
            String subtitle,
            int selectedIndex,
            int itemCount,
            Function0 onStartClick,
            Function0 onInfoClick,
            Function0 onHistoryClick,
            Function0 onMoreClick,
            HomeScreenState homeState,
            Function0 onDismiss,
            TodayScreenState screenState,
            int changed
    ) {
        $variant = 0;
        $key = onPageSelected;
        $beyondViewportPageCount = pageCount;
        // invoke reads these fields back with exactly this pairing, so moving one assignment here
        // means changing the matching cast in case 0.
        $pagerState = title;
        $orientation = onTitleClick;
        $userScrollEnabled = showHeader;
        $pageSpacing = headerOffset;
        $modifier = onToggle;
        $flingBehavior = onOpen;
        $contentPadding = subtitle;
        $changed = selectedIndex;
        $changed1 = itemCount;
        $overscrollEffect = onStartClick;
        $pageSize = onInfoClick;
        $nestedScrollConnection = onHistoryClick;
        $horizontalAlignment = onMoreClick;
        $snapPosition = homeState;
        $verticalAlignment = onDismiss;
        $pageContent = screenState;
    }

    /**
     * Pager variant: each argument goes to the field of the same name, and both change masks are
     * kept for invoke.
     */
    public TodayPagerLambda(
            Modifier modifier,
            PagerState pagerState,
            PaddingValues contentPadding,
            Orientation orientation,
            TargetedFlingBehavior flingBehavior,
            boolean userScrollEnabled,
            OverscrollEffect overscrollEffect,
            int beyondViewportPageCount,
            float pageSpacing,
            PageSize pageSize,
            NestedScrollConnection nestedScrollConnection,
            Function1 key,
            Alignment.Horizontal horizontalAlignment,
            Alignment.Vertical verticalAlignment,
            SnapPosition snapPosition,
            ComposableLambdaImpl pageContent,
            int changed,
            int changed1
    ) {
        $variant = 1;
        $modifier = modifier;
        $pagerState = pagerState;
        $contentPadding = contentPadding;
        $orientation = orientation;
        $flingBehavior = flingBehavior;
        $userScrollEnabled = userScrollEnabled;
        $overscrollEffect = overscrollEffect;
        $beyondViewportPageCount = beyondViewportPageCount;
        $pageSpacing = pageSpacing;
        $pageSize = pageSize;
        $nestedScrollConnection = nestedScrollConnection;
        $key = key;
        $horizontalAlignment = horizontalAlignment;
        $verticalAlignment = verticalAlignment;
        $snapPosition = snapPosition;
        $pageContent = pageContent;
        $changed = changed;
        $changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        // Switches on the tag set by the constructor; the casts in each branch succeed only for
        // the types that constructor stored.
        switch ($variant) {
            case 0:
                {
                    String title = (String) this.$pagerState;
                    Function0 onTitleClick = (Function0) this.$orientation;
                    Function1 onToggle = (Function1) this.$modifier;
                    Function0 onOpen = (Function0) this.$flingBehavior;
                    String subtitle = (String) this.$contentPadding;
                    Function0 onStartClick = (Function0) this.$overscrollEffect;
                    Function0 onInfoClick = (Function0) this.$pageSize;
                    Function0 onHistoryClick = (Function0) this.$nestedScrollConnection;
                    Function0 onMoreClick = (Function0) this.$horizontalAlignment;
                    HomeScreenState homeState = (HomeScreenState) $snapPosition;
                    Function0 onDismiss = (Function0) $verticalAlignment;
                    TodayScreenState screenState = (TodayScreenState) $pageContent;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).getClass();
                    // The Integer from Compose is only cast as a type check. This branch passes a
                    // fixed 7 through updateChangedFlags instead of a stored mask.
                    int flags = RecomposeScopeImplKt.updateChangedFlags(7);
                    // Argument order must match the header composable's signature; the two int
                    // fields go in as selectedIndex and itemCount, not as flags.
                    TodayScreenKt.TodayHeaderSection($key, this.$beyondViewportPageCount, title, onTitleClick, $userScrollEnabled,
                            $pageSpacing, onToggle, onOpen, subtitle, $changed, $changed1, onStartClick, onInfoClick,
                            onHistoryClick, onMoreClick, homeState, onDismiss, screenState, composer, flags);
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Reached for $variant 1 and for any other non-zero value.
                    Modifier modifier = (Modifier) this.$modifier;
                    PagerState pagerState = (PagerState) this.$pagerState;
                    PaddingValues contentPadding = (PaddingValues) this.$contentPadding;
                    Orientation orientation = (Orientation) this.$orientation;
                    TargetedFlingBehavior flingBehavior = (TargetedFlingBehavior) this.$flingBehavior;
                    OverscrollEffect overscrollEffect = (OverscrollEffect) this.$overscrollEffect;
                    PageSize pageSize = (PageSize) this.$pageSize;
                    NestedScrollConnection nestedScrollConnection = (NestedScrollConnection) this.$nestedScrollConnection;
                    Alignment.Horizontal horizontalAlignment = (Alignment.Horizontal) this.$horizontalAlignment;
                    Alignment.Vertical verticalAlignment = (Alignment.Vertical) $verticalAlignment;
                    SnapPosition snapPosition = (SnapPosition) $snapPosition;
                    ComposableLambdaImpl pageContent = (ComposableLambdaImpl) $pageContent;
                    Composer composer = (Composer) composerObject;
                    ((Integer) changedObject).getClass();
                    // Bit 0 is or-ed into the first mask before conversion, e.g. a stored 0b0110
                    // becomes 0b0111; the second mask is converted unchanged.
                    int flags = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
                    int flags1 = RecomposeScopeImplKt.updateChangedFlags($changed1);
                    LazyLayoutPagerKt.a(modifier, pagerState, contentPadding, orientation, flingBehavior, $userScrollEnabled,
                            overscrollEffect, this.$beyondViewportPageCount, $pageSpacing, pageSize, nestedScrollConnection,
                            $key, horizontalAlignment, verticalAlignment, snapPosition, pageContent, composer, flags, flags1);
                    return Unit.INSTANCE;
                }
        }
    }
}
