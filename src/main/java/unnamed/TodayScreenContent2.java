/*
 * Lays out the today screen inside a full-size root box. A content box holds the section list,
 * info dialog and sliding overlay, and after it come an optional XP offer popup and a
 * referral-claimed dialog. The constructor captures every input, and invoke rebuilds the tree from
 * those fields and the screen state each time Compose calls it. Each optional part sits in its own
 * replace group. Callbacks and effect blocks passed down are kept in the composer's remembered
 * slots and rebuilt only when the values they capture change. Compose reads those slots by
 * position, so calls to changed and rememberedValue must keep the same order on every run.
 */
package unnamed;

import androidx.compose.animation.AnimatedVisibilityKt;
import androidx.compose.animation.EnterExitTransitionKt;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TweenSpec;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer$Companion$Empty$1;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.PersistentCompositionLocalMap;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.BiasAlignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import level.game.event.HomeScreenState;
import level.game.feature_today.presentation.states.TodayScreenState;
import level.game.level_core.components.LevelContext;
import level.game.level_core.data.DiscountedProductData;
import level.game.level_core.data.EventHelper;
import level.game.level_core.data.HighlightedSection;
import level.game.level_core.data.XPShopOfferItem;
import level.game.level_core.domain.User;
import level.game.level_core.ui.LevelColors;
import level.game.level_core.ui.LevelTheme;

/**
 * Composable body of the today screen: the section content, the info dialog, the animated overlay,
 * the XP shop offer popup and the referral-claimed dialog.
 */
public final class TodayScreenContent2 implements Function2 {
    /**
     * Only background is read, as the content box's fill colour.
     */
    public final LevelColors $colors;
    /**
     * Applied only to the bottom edge of the content box.
     */
    public final float $bottomPadding;
    /**
     * Gates the XP offer popup together with its effect and scrim.
     */
    public final boolean $showXpOffer;
    public final EventHelper $eventHelper;
    /**
     * Shown in the popup and captured by its effect and click callback; each of those is rebuilt
     * when this instance changes.
     */
    public final XPShopOfferItem $xpOfferItem;
    /**
     * Supplies sectionData, highlightedSection, discountedProduct and showOverlay, and is also
     * passed whole to the section content and the overlay.
     */
    public final TodayScreenState $screenState;
    public final Function0 $onClose;
    public final boolean $isVisible;
    public final Function3 $content;
    public final String $title;
    public final int $selectedTab;
    /**
     * Given to both the section content and the info dialog.
     */
    public final Function1 $onNavigate;
    public final Function0 $onClaim;
    public final Function3 $sectionContent;
    public final float $cardHeight;
    public final float $spacing;
    /**
     * Used for the section content and the info dialog; the referral dialog reads MaterialTheme
     * typography instead.
     */
    public final Typography $typography;
    public final User $user;
    public final float $headerHeight;
    public final Function0 $onDetail;
    public final Function1 $onSelect;
    public final float $horizontalPadding;
    public final float $verticalPadding;
    public final Function2 $emptyContent;
    public final boolean $isEnabled;
    public final Function0 $onRetry;
    public final Function0 $onConfigure;
    /**
     * Never called directly: it is wrapped in SectionActionLambda for the sections and in
     * OfferActionLambda for the offer popup.
     */
    public final Function2 $onShopAction;
    public final String $subtitle;
    public final List $items;
    public final boolean $showBadge;
    public final Function1 $onItemClick;
    public final Function2 $onItemSelect;
    public final Function1 $onShare;
    public final boolean $isLoading;
    public final Function3 $headerContent;
    public final Function0 $onSettings;
    public final Function0 $onSearch;
    public final Function0 $onRefreshAll;
    public final Function3 $footerContent;
    public final Function0 $onClearAll;
    public final HomeScreenState $homeState;
    public final Function0 $onOpenProfile;
    public final Function0 $onOpenStreak;
    public final boolean $isRefreshing;
    /**
     * Wrapped in a SectionTapLambda before use, giving the Function0 the section content is called
     * with.
     */
    public final Function1 $onSectionTap;
    public final Function2 $onPageChange;
    public final Function1 $onAction;
    public final Function0 $onOpenInbox;
    public final boolean $isExpanded;
    public final Function0 $onExpand;
    public final boolean $isFocused;
    public final Function0 $onFocus;
    public final boolean $isDebug;
    public final Function1 $onToggle;
    public final int $badgeCount;
    public final Function0 $onBadgeClick;
    public final Function4 $actionContent;
    public final Function2 $bannerContent;
    public final boolean $showBanner;
    public final Function0 $onBannerClick;
    /**
     * Key for both remembered slide-offset lambdas of the overlay.
     */
    public final LevelContext $levelContext;
    /**
     * Read on each composition to produce the expanded argument of the section content.
     */
    public final MutableState $expandedState;
    /**
     * True shows the info dialog; the dialog's callback holds this same state object.
     */
    public final MutableState $showInfoDialog;
    public final Function0 $onOverlayClose;
    public final Function1 $onOverlayAction;
    public final Function1 $onOverlaySelect;
    public final Function1 $onOverlayShare;
    /**
     * Passed straight to the offer popup, while the offer click is wrapped first.
     */
    public final Function0 $onOfferDismiss;

    /**
     * Stores each argument unchanged; nothing is checked or derived here.
     */
    public TodayScreenContent2(
            LevelColors colors,
            float bottomPadding,
            boolean showXpOffer,
            EventHelper eventHelper,
            XPShopOfferItem xpOfferItem,
            TodayScreenState screenState,
            Function0 onClose,
            boolean isVisible,
            Function3 content,
            String title,
            int selectedTab,
            Function1 onNavigate,
            Function0 onClaim,
            Function3 sectionContent,
            float cardHeight,
            float spacing,
            Typography typography,
            User user,
            float headerHeight,
            Function0 onDetail,
            Function1 onSelect,
            float horizontalPadding,
            float verticalPadding,
            Function2 emptyContent,
            boolean isEnabled,
            Function0 onRetry,
            Function0 onConfigure,
            Function2 onShopAction,
            String subtitle,
            List items,
            boolean showBadge,
            Function1 onItemClick,
            Function2 onItemSelect,
            Function1 onShare,
            boolean isLoading,
            Function3 headerContent,
            Function0 onSettings,
            Function0 onSearch,
            Function0 onRefreshAll,
            Function3 footerContent,
            Function0 onClearAll,
            HomeScreenState homeState,
            Function0 onOpenProfile,
            Function0 onOpenStreak,
            boolean isRefreshing,
            Function1 onSectionTap,
            Function2 onPageChange,
            Function1 onAction,
            Function0 onOpenInbox,
            boolean isExpanded,
            Function0 onExpand,
            boolean isFocused,
            Function0 onFocus,
            boolean isDebug,
            Function1 onToggle,
            int badgeCount,
            Function0 onBadgeClick,
            Function4 actionContent,
            Function2 bannerContent,
            boolean showBanner,
            Function0 onBannerClick,
            LevelContext levelContext,
            MutableState expandedState,
            MutableState showInfoDialog,
            Function0 onOverlayClose,
            Function1 onOverlayAction,
            Function1 onOverlaySelect,
            Function1 onOverlayShare,
            Function0 onOfferDismiss
    ) {
        $colors = colors;
        $bottomPadding = bottomPadding;
        $showXpOffer = showXpOffer;
        $eventHelper = eventHelper;
        $xpOfferItem = xpOfferItem;
        $screenState = screenState;
        $onClose = onClose;
        $isVisible = isVisible;
        $content = content;
        $title = title;
        $selectedTab = selectedTab;
        $onNavigate = onNavigate;
        $onClaim = onClaim;
        $sectionContent = sectionContent;
        $cardHeight = cardHeight;
        $spacing = spacing;
        $typography = typography;
        $user = user;
        $headerHeight = headerHeight;
        $onDetail = onDetail;
        $onSelect = onSelect;
        $horizontalPadding = horizontalPadding;
        $verticalPadding = verticalPadding;
        $emptyContent = emptyContent;
        $isEnabled = isEnabled;
        $onRetry = onRetry;
        $onConfigure = onConfigure;
        $onShopAction = onShopAction;
        $subtitle = subtitle;
        $items = items;
        $showBadge = showBadge;
        $onItemClick = onItemClick;
        $onItemSelect = onItemSelect;
        $onShare = onShare;
        $isLoading = isLoading;
        $headerContent = headerContent;
        $onSettings = onSettings;
        $onSearch = onSearch;
        $onRefreshAll = onRefreshAll;
        $footerContent = footerContent;
        $onClearAll = onClearAll;
        $homeState = homeState;
        $onOpenProfile = onOpenProfile;
        $onOpenStreak = onOpenStreak;
        $isRefreshing = isRefreshing;
        $onSectionTap = onSectionTap;
        $onPageChange = onPageChange;
        $onAction = onAction;
        $onOpenInbox = onOpenInbox;
        $isExpanded = isExpanded;
        $onExpand = onExpand;
        $isFocused = isFocused;
        $onFocus = onFocus;
        $isDebug = isDebug;
        $onToggle = onToggle;
        $badgeCount = badgeCount;
        $onBadgeClick = onBadgeClick;
        $actionContent = actionContent;
        $bannerContent = bannerContent;
        $showBanner = showBanner;
        $onBannerClick = onBannerClick;
        $levelContext = levelContext;
        $expandedState = expandedState;
        $showInfoDialog = showInfoDialog;
        $onOverlayClose = onOverlayClose;
        $onOverlayAction = onOverlayAction;
        $onOverlaySelect = onOverlaySelect;
        $onOverlayShare = onOverlayShare;
        $onOfferDismiss = onOfferDismiss;
    }

    /**
     * Low bits of changed decide skipping. When changed & 3 equals 2 and the composer allows it,
     * shouldExecute returns false and the whole body is skipped. For example, changed 2 can skip,
     * while 1 or 3 always run.
     */
    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        int changed = (Integer) changedObject;
        Object screenMarker = TodayScreenKt.screenMarker;
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // The same TopStart alignment drives both the root and the content box policies.
            BiasAlignment alignment = Alignment.Companion.getTopStart();
            MeasurePolicy rootPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
            int rootKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            PersistentCompositionLocalMap rootLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier.Companion modifierCompanion = Modifier.Companion;
            Modifier rootModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            ComposeUiNode.Companion.getClass();
            // This one node factory and the setters fetched below are reused for all three boxes
            // built here.
            Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
            // A null result here leads to ComposablesKt.invalidApplier() and then a thrown
            // NullPointerException, so no node is built. The same guard comes before every box
            // below.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // Opens the root box node, which the final endNode closes. An existing node is reused
            // on recomposition, and a new one is created only while inserting.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            // Node setters run in a fixed order: measure policy, composition locals, key hash, the
            // deactivated-node assertion, then the modifier.
            Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
            Updater.c(composer, rootPolicy, setMeasurePolicy);
            Function2 setLocalMap = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            Updater.c(composer, rootLocalMap, setLocalMap);
            Integer rootKey = rootKeyHash;
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            Updater.a(composer, rootKey, setKeyHash);
            Function1 nodeUpdate = ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();
            Updater.b(composer, nodeUpdate);
            Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
            Updater.c(composer, rootModifier, setModifier);
            Modifier fillModifier = SizeKt.fillMaxSize(modifierCompanion, 1.0F);
            long backgroundColor = this.$colors.background;
            Shape shape = RectangleShapeKt.getRectangleShape();
            // The fill-size and background modifiers are combined, and $bottomPadding is the only
            // non-zero amount passed to PaddingKt.j.
            Modifier contentModifier = PaddingKt.j(BackgroundKt.b(fillModifier, backgroundColor, shape), 0.0F, 0.0F, 0.0F, this.$bottomPadding, 7);
            MeasurePolicy contentPolicy = BoxKt.maybeCachedBoxMeasurePolicy(alignment, false);
            int contentKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            PersistentCompositionLocalMap contentLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier contentMaterialized = ComposedModifierKt.materializeModifier(composer, contentModifier);
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
                throw null;
            }
            // Opens the content box, closed right after the overlay group, so the popup and
            // referral dialog that follow are its siblings inside the root.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Updater.c(composer, contentPolicy, setMeasurePolicy);
            Updater.c(composer, contentLocalMap, setLocalMap);
            // Unlike the root box, the key hash and node update go through a single
            // NodeUpdates.setKeyHash call here.
            NodeUpdates.setKeyHash(contentKeyHash, composer, setKeyHash, composer, nodeUpdate);
            Updater.c(composer, contentMaterialized, setModifier);
            TodayScreenState screenState = this.$screenState;
            Map sectionData = screenState.sectionData;
            HighlightedSection highlightedSection = screenState.highlightedSection;
            // An empty section map renders no section content, though the info dialog and overlay
            // below can still appear.
            boolean noSections = sectionData.isEmpty();
            EventHelper eventHelper = this.$eventHelper;
            Function1 onNavigate = this.$onNavigate;
            Typography typography = $typography;
            Function2 onShopAction = $onShopAction;
            // Sentinel the remembered-value checks compare against to detect a slot that has never
            // been written.
            Composer$Companion$Empty$1 empty = Composer.Companion.getEmpty();
            if (!noSections) {
                // Each shown branch has its own group key while the hidden branches share one, so
                // one endReplaceGroup after each if/else matches whichever start ran.
                composer.startReplaceGroup(-1830652643);
                boolean expanded = (Boolean) $expandedState.getValue();
                DiscountedProductData discountedProduct = screenState.discountedProduct;
                // The wrapper is rebuilt only when onShopAction changes, so the section content
                // keeps a stable callback across recompositions.
                boolean shopActionChanged = composer.changed(onShopAction);
                Object shopActionCallback = composer.rememberedValue();
                if (shopActionChanged || shopActionCallback == empty) {
                    shopActionCallback = new SectionActionLambda(0, onShopAction);
                    composer.updateRememberedValue(shopActionCallback);
                }
                Function1 onShopItem = (Function1) shopActionCallback;
                Function1 onSectionTap = this.$onSectionTap;
                boolean sectionTapChanged = composer.changed(onSectionTap);
                Object sectionTapCallback = composer.rememberedValue();
                if (sectionTapChanged || sectionTapCallback == empty) {
                    sectionTapCallback = new SectionTapLambda(10, onSectionTap);
                    composer.updateRememberedValue(sectionTapCallback);
                }
                Function0 onSectionOpen = (Function0) sectionTapCallback;
                // Stability flags of User, EventHelper and DiscountedProductData, shifted left by
                // 9, 21 and 0 bits, form the trailing masks of the call after the constant 32768.
                int userFlags = User.$stable << 9;
                int eventFlags = EventHelper.$stable << 21;
                int discountFlags = DiscountedProductData.$stable;
                // Mixes fields with locals derived above: expanded, the two wrapped callbacks and
                // the discounted product stand in for their raw sources.
                TodayScreenKt.TodayScreenContent(this.$onClose, this.$isVisible, expanded, $content, screenState, this.$title,
                        $selectedTab, onNavigate, $onClaim, this.$sectionContent, $cardHeight, this.$spacing, typography,
                        $user, $headerHeight, $onDetail, $onSelect, $horizontalPadding, $verticalPadding, $emptyContent,
                        $isEnabled, $onRetry, $onConfigure, onShopItem, $subtitle, $items, $showBadge, eventHelper,
                        $onItemClick, $onItemSelect, discountedProduct, $onShare, $isLoading, $headerContent,
                        $onSettings, $onSearch, $onRefreshAll, $footerContent, $onClearAll, $homeState,
                        $onOpenProfile, $onOpenStreak, $isRefreshing, onSectionOpen, $onPageChange, $onAction,
                        $onOpenInbox, $isExpanded, $onExpand, $isFocused, $onFocus, $isDebug, $onToggle, $badgeCount,
                        $onBadgeClick, $actionContent, $bannerContent, $showBanner, $onBannerClick, composer, 32768,
                        userFlags, eventFlags, discountFlags);
            } else {
                composer.startReplaceGroup(-1856534202);
            }
            composer.endReplaceGroup();
            MutableState showInfoDialog = this.$showInfoDialog;
            // Read on each composition, so flipping the state shows or hides the dialog.
            if ((Boolean) showInfoDialog.getValue()) {
                composer.startReplaceGroup(-1826501774);
                // This slot is filled only when empty, so the callback keeps the state object it
                // first captured even if a different one is passed later.
                Object dialogCallback = composer.rememberedValue();
                if (dialogCallback == empty) {
                    dialogCallback = new DialogStateLambda(showInfoDialog, 1);
                    composer.updateRememberedValue(dialogCallback);
                }
                TodayScreenKt.TodayInfoDialog(typography, (Function1) dialogCallback, onNavigate, composer, 48);
            } else {
                composer.startReplaceGroup(-1856534202);
            }
            composer.endReplaceGroup();
            // Both offsets and the animated container are built only while showOverlay is true.
            if (screenState.showOverlay) {
                composer.startReplaceGroup(-1826019414);
                androidx.activity.j easing = EasingKt.d;
                // A 500 ms tween with no delay, used for the slide-in only.
                TweenSpec spec = new TweenSpec<>(500, 0, easing);
                LevelContext levelContext = this.$levelContext;
                // Both offset lambdas are keyed on the LevelContext instance; tag 0 feeds
                // slideInHorizontally and tag 1 feeds slideOutHorizontally.
                boolean enterChanged = composer.changedInstance(levelContext);
                Object enterOffset = composer.rememberedValue();
                if (enterChanged || enterOffset == empty) {
                    enterOffset = new SlideOffsetLambda(levelContext, 0);
                    composer.updateRememberedValue(enterOffset);
                }
                EnterTransition transition = EnterExitTransitionKt.slideInHorizontally(spec, (Function1) enterOffset);
                boolean exitChanged = composer.changedInstance(levelContext);
                Object exitOffset = composer.rememberedValue();
                if (exitChanged || exitOffset == empty) {
                    exitOffset = new SlideOffsetLambda(levelContext, 1);
                    composer.updateRememberedValue(exitOffset);
                }
                // The exit transition leaves its animation spec at the default. The overlay body
                // is a remembered composable lambda built over the overlay callbacks and the
                // screen state.
                AnimatedVisibilityKt.b(true, modifierCompanion, transition, EnterExitTransitionKt.slideOutHorizontally$default(null, (Function1) exitOffset, 1, null), null,
                        ComposableLambdaKt.rememberComposableLambda(-1034232239, true, new TodayOverlayContent($onOverlayClose, $onOverlayAction, screenState, $onOverlaySelect, $onOverlayShare), composer, 0), composer, 196662, 16);
            } else {
                composer.startReplaceGroup(-1856534202);
            }
            composer.endReplaceGroup();
            // Closes the content box; what follows is emitted into the root box after it.
            composer.endNode();
            // The popup branch opens its own centred box over a full-size scrim and closes that
            // box before the group ends.
            if (this.$showXpOffer) {
                composer.startReplaceGroup(34312574);
                Unit unit = Unit.INSTANCE;
                // The effect block is rebuilt when either the event helper or the offer item
                // instance changes.
                boolean helperChanged = composer.changedInstance(eventHelper);
                XPShopOfferItem offerItem = $xpOfferItem;
                boolean offerChanged = helperChanged | composer.changedInstance(offerItem);
                Object offerEffect = composer.rememberedValue();
                if (offerChanged || offerEffect == empty) {
                    offerEffect = new TodayScreenKt$TodayScreen$16$2$1$2$1(eventHelper, offerItem, null);
                    composer.updateRememberedValue(offerEffect);
                }
                // Keyed on Unit, the effect starts once when the popup enters composition and is
                // not restarted when the block above is rebuilt; it is cancelled when the popup
                // leaves.
                EffectsKt.LaunchedEffect(unit, (Function2) offerEffect, composer, 0);
                // The scrim takes the current theme background through Color.c with 0.8F, not the
                // $colors field.
                Modifier scrimModifier = BackgroundKt.b(SizeKt.fillMaxSize(modifierCompanion, 1.0F), Color.c(0.8F, LevelTheme.colors(composer).background), shape);
                Object scrimClick = composer.rememberedValue();
                // Created once and never rebuilt, since it captures only a constant.
                if (scrimClick == empty) {
                    scrimClick = new EmptyClickLambda(11);
                    composer.updateRememberedValue(scrimClick);
                }
                Modifier clickableScrim = ClickableKt.d(scrimModifier, false, null, (Function0) scrimClick, 15);
                // Centres the popup inside the scrim box.
                MeasurePolicy offerPolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
                int offerKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                PersistentCompositionLocalMap offerLocalMap = composer.getCurrentCompositionLocalMap();
                Modifier offerMaterialized = ComposedModifierKt.materializeModifier(composer, clickableScrim);
                if (composer.getApplier() == null) {
                    ComposablesKt.invalidApplier();
                    throw null;
                }
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                Updater.c(composer, offerPolicy, setMeasurePolicy);
                Updater.c(composer, offerLocalMap, setLocalMap);
                NodeUpdates.setKeyHash(offerKeyHash, composer, setKeyHash, composer, nodeUpdate);
                Updater.c(composer, offerMaterialized, setModifier);
                // Rebuilt when onShopAction or the offer item changes, the two values
                // OfferActionLambda captures.
                boolean actionChanged = composer.changed(onShopAction) | composer.changedInstance(offerItem);
                Object offerAction = composer.rememberedValue();
                if (actionChanged || offerAction == empty) {
                    offerAction = new OfferActionLambda(4, onShopAction, offerItem);
                    composer.updateRememberedValue(offerAction);
                }
                Function0 onOfferClick = (Function0) offerAction;
                // EventHelper stability in the low bits plus XPShopOfferItem stability shifted by
                // 9 form the popup's change mask.
                int offerFlags = EventHelper.$stable | XPShopOfferItem.$stable << 9;
                TodayScreenKt.XpShopOfferPopup(eventHelper, onOfferClick, $onOfferDismiss, offerItem, null, composer, offerFlags);
                composer.endNode();
            } else {
                composer.startReplaceGroup(2645888);
            }
            composer.endReplaceGroup();
            // The key is the referral flag as a Boolean, or null when there is no highlighted
            // section. When the key changes, e.g. from false to true, the local state is replaced
            // with a new one set to the flag.
            boolean referralChanged = composer.changed(highlightedSection != null ? Boolean.valueOf(highlightedSection.getShowReferralClaimed()) : null);
            Object referralState = composer.rememberedValue();
            if (referralChanged || referralState == empty) {
                referralState = SnapshotStateKt.mutableStateOf$default(highlightedSection != null && highlightedSection.getShowReferralClaimed(), null, 2, null);
                composer.updateRememberedValue(referralState);
            }
            // Local copy of the flag: the dismiss callback captures it, and whatever that callback
            // sets lasts until the flag itself changes.
            MutableState showReferralClaimed = (MutableState) referralState;
            if ((Boolean) showReferralClaimed.getValue()) {
                composer.startReplaceGroup(35657106);
                Unit unit = Unit.INSTANCE;
                boolean helperChanged = composer.changedInstance(eventHelper);
                Object referralEffect = composer.rememberedValue();
                if (helperChanged || referralEffect == empty) {
                    referralEffect = new TodayScreenKt$TodayScreen$16$2$1$5$1(eventHelper, null);
                    composer.updateRememberedValue(referralEffect);
                }
                // Like the offer effect, this is keyed on Unit, so it runs once each time the
                // dialog appears.
                EffectsKt.LaunchedEffect(unit, (Function2) referralEffect, composer, 0);
                // Rebuilt when the local state object is replaced, so the callback targets the
                // current state.
                boolean stateChanged = composer.changed(showReferralClaimed);
                Object dismissReferral = composer.rememberedValue();
                if (stateChanged || dismissReferral == empty) {
                    dismissReferral = new DismissStateLambda(showReferralClaimed, 2);
                    composer.updateRememberedValue(dismissReferral);
                }
                Function0 onReferralDismiss = (Function0) dismissReferral;
                // The dialog gets MaterialTheme typography rather than $typography.
                Typography materialTypography = MaterialTheme.INSTANCE.getTypography(composer, 0);
                // This call takes the flags first and the callback and event helper last.
                TodayScreenKt.ReferralClaimedDialog(EventHelper.$stable << 3, materialTypography, composer, onReferralDismiss, eventHelper);
            } else {
                composer.startReplaceGroup(2645888);
            }
            composer.endReplaceGroup();
            // Closes the root box opened at the top.
            composer.endNode();
        } else {
            // A skipped composition keeps the previous output of this whole group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
