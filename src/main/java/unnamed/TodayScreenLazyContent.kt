/*
 * Builds the Today screen's LazyColumn content: invoke is the LazyListScope receiver block and
 * appends items in a fixed top-to-bottom order. Each item wraps a renderer object in
 * composableLambdaInstance. The constructor only stores the state values and callbacks those
 * renderers need; invoke passes subsets of them on. Whether each optional item is added depends on
 * todayState, homeState, levelContext, the mutable flags and the counts. No call gives an item a
 * key, so items are told apart by their position in the list.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Typography
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlinx.coroutines.CoroutineScope
import level.game.event.HomeScreenState
import level.game.feature_today.presentation.states.TodayScreenState
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.data.DiscountedProductData
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.User

class TodayScreenLazyContent(
    val todayState: TodayScreenState,
    val levelContext: LevelContext,
    val streakDays: Int,
    val homeState: HomeScreenState,
    val showFooter: Boolean,
    val onAction: Function2<Int?, Int?, Unit>,
    val eventHelper: EventHelper,
    val onItemClick: Function1<Int?, Unit>,
    val isLoading: Boolean,
    val headerScale: Float,
    val onSelect: Function1<Int?, Unit>,
    val onRefresh: () -> Unit,
    val greetingName: String,
    val onBack: () -> Unit,
    val selectedIndex: MutableIntState,
    val scope: CoroutineScope,
    val listState: LazyListState,
    val pageIndex: MutableIntState,
    val onOpenCategory: () -> Unit,
    val onOpenDeals: () -> Unit,
    val onOpenProfile: () -> Unit,
    val onOpenProgress: () -> Unit,
    val user: User,
    val onOpenHighlight: Function1<Int?, Unit>,
    val welcomeCount: Int,
    val onReminder: Function2<Int?, Int?, Unit>,
    val onDismissReminder: Function1<Int?, Unit>,
    val onDismissBanner: () -> Unit,
    val showBanner: Boolean,
    val bannerContent: Function3<Int?, Int?, Int?, Unit>,
    val spacingStart: Float,
    val spacingEnd: Float,
    val festivalContent: Function4<Int?, Int?, Int?, Int?, Unit>,
    val festivalState: Function2<Int?, Int?, Unit>,
    val showFestival: Boolean,
    val festivalStateHolder: MutableState<Boolean>,
    val categoryState: MutableState<Boolean>,
    val dealsVisible: MutableState<Boolean>,
    val onWelcome: () -> Unit,
    val showWelcome: Boolean,
    val onWelcomeDismiss: () -> Unit,
    val onWelcomeNext: () -> Unit,
    val onWelcomeSkip: () -> Unit,
    val tipContent: Function3<Int?, Int?, Int?, Unit>,
    val onTipDismiss: () -> Unit,
    val showTips: Boolean,
    val typography: Typography,
    val profileState: MutableState<Boolean>,
    val discountData: DiscountedProductData,
    val cardHeight: Float,
    val onProductClick: Function2<Int?, Int?, Unit>,
    val onProductSave: Function1<Int?, Unit>,
    val sectionTitle: String,
    val sectionItems: List<String?>,
    val sectionContent: Function3<Int?, Int?, Int?, Unit>,
    val onSectionClick: Function1<Int?, Unit>,
    val onSectionMore: () -> Unit
): Function1<LazyListScope, Unit> {
    // The order of the item calls is the on-screen order. Adding or removing an optional item
    // shifts the index of every item after it.
    override fun invoke(`$this$LazyColumn`: LazyListScope) {
        // The header is always the first item. It receives the loading flag, headerScale and the
        // paging state (selectedIndex, pageIndex, listState, scope) that the panel items further
        // down also use.
        `$this$LazyColumn`.item(
            content = composableLambdaInstance(615928944, true, TodayScreenHeaderItem(this.todayState, this.onAction, this.eventHelper, this.onItemClick, this.isLoading, this.headerScale, this.onSelect, this.onRefresh, this.greetingName, this.streakDays, this.onBack, this.selectedIndex, this.scope, this.listState, this.pageIndex, this.onOpenCategory, this.homeState, this.onOpenDeals)),
        )
        // Promo banner is only offered to free and trial users
        if (this.todayState.showPromoBanner) {
            // All four checks must pass before the banner is added: the flag is set, the text is
            // non-empty, the banner has not been dismissed, and the user type is FREE or TRIAL. A
            // FREE user who has dismissed the banner gets no item.
            if (this.todayState.promoBannerText.length > 0) {
                if (!this.todayState.isPromoBannerDismissed) {
                    if ((this.levelContext.userType.value == LevelUserType.FREE) || (this.levelContext.userType.value == LevelUserType.TRIAL)) {
                        `$this$LazyColumn`.item(
                            content = composableLambdaInstance(2028259339, true, TodayBannerItem2(this.eventHelper, this.todayState, this.onOpenProfile, this.onOpenProgress)),
                        )
                    }
                }
            }
        }
        // This item is always added, right after the optional banner.
        `$this$LazyColumn`.item(
            content = composableLambdaInstance(828099303, true, ComposeContentLambda(1, this.user, this.onOpenDeals)),
        )
        // The highlight item appears only for streaks of 0, 1 or 2 days. From 3 days on it is
        // dropped.
        if (this.streakDays < 3) {
            `$this$LazyColumn`.item(
                key = null,
                content = composableLambdaInstance(867943362, true, HomeHighlightItem(this.homeState, this.onOpenHighlight, this.welcomeCount, 0)),
            )
        }
        `$this$LazyColumn`.item(
            content = composableLambdaInstance(1190914472, true, TodayScreenBodyItem(this.homeState, this.todayState, this.eventHelper, this.onReminder, this.onDismissReminder, this.onDismissBanner, this.showBanner)),
        )
        // The specials item is skipped both when todaySpecials is null and when its data list is
        // empty.
        val bannerData = this.todayState.todaySpecials
        if (bannerData != null) {
            if (bannerData.data.isNotEmpty()) {
                `$this$LazyColumn`.item(
                    content = composableLambdaInstance(60502082, true, ActivityCardItem(bannerData, this.bannerContent, this.spacingStart, this.spacingEnd, 0)),
                )
            }
        }
        // The festival item needs highlightedSection and its diwali list to be non-null, and the
        // list to hold at least one entry.
        val highlightedSection = this.todayState.highlightedSection
        if (highlightedSection != null) {
            val diwali = highlightedSection.diwali
            if (diwali != null) {
                if (diwali.size > 0) {
                    `$this$LazyColumn`.item(
                        content = composableLambdaInstance(602934796, true, TodayScreenBodyItem(this.eventHelper, this.todayState, this.festivalContent, this.festivalState, this.showFestival, this.festivalStateHolder, this.categoryState)),
                    )
                }
            }
        }
        // The welcome banner needs layoutMode 1 and dealsVisible set to false. The daily tip
        // further down needs only layoutMode 1.
        if (this.homeState.layoutMode == 1) {
            if (!this.dealsVisible.value) {
                `$this$LazyColumn`.item(
                    content = composableLambdaInstance(1230758531, true, WelcomeBannerItem(this.eventHelper, this.onWelcome, this.showWelcome, this.onWelcomeDismiss)),
                )
            }
        }
        // Exactly one welcome item selects the first panel variant, which also gets homeState.
        // Zero or two or more welcome items select the second variant, which gets tipContent
        // instead.
        if (this.todayState.welcomeSection.welcomeItem.size == 1) {
            `$this$LazyColumn`.item(
                content = composableLambdaInstance(1593573700, true, TodayPanelLambda(this.selectedIndex, this.todayState, this.scope, this.listState, this.onWelcomeNext, this.onItemClick, this.bannerContent, this.onSelect, this.onWelcomeSkip, this.festivalContent, this.homeState)),
            )
        } else {
            `$this$LazyColumn`.item(
                content = composableLambdaInstance(-788535027, true, TodayPanelLambda(this.todayState, this.selectedIndex, this.scope, this.listState, this.onWelcomeNext, this.onItemClick, this.bannerContent, this.tipContent, this.onSelect, this.onWelcomeSkip, this.festivalContent)),
            )
        }
        if (this.homeState.layoutMode == 1) {
            `$this$LazyColumn`.item(
                content = composableLambdaInstance(1956388869, true, DailyTipItem(this.eventHelper, this.onTipDismiss, this.showTips, 0)),
            )
        }
        // The footer adds three items together, in this order: the user item, the typography item
        // and the fixed footerEndItem.
        if (this.showFooter) {
            `$this$LazyColumn`.item(
                content = composableLambdaInstance(-1975763258, true, UserItemLambda(this.user, 0)),
            )
            `$this$LazyColumn`.item(
                content = composableLambdaInstance(189315773, true, TodayItemLambda(this.typography, this.onSelect, this.profileState)),
            )
            `$this$LazyColumn`.item(
                content = `ComposableSingletons$TodayScreenKt`.footerEndItem,
            )
        }
        // The discount slot is always added, whatever the flags are, and is passed the fixed
        // variant value 4.
        `$this$LazyColumn`.item(
            content = composableLambdaInstance(1553729641, true, ComposeSlotLambda(this.discountData, 4, this.eventHelper, this.onSelect)),
        )
        // Only sections with at most one entry are rendered here
        for (entry in this.todayState.feedSections.entries) {
            // Sections are visited in the map's own entry order. A section with 0 or 1 entries
            // gets an item; one with 2 or more is skipped here.
            val itemCount: Int = entry.value.size
            if (itemCount <= 1) {
                // Each section item receives its whole entry together with the shared callbacks
                // and spacing values.
                `$this$LazyColumn`.item(
                    content = composableLambdaInstance(-1100471130, true, TodayFeedSectionRenderer(entry, this.cardHeight, this.todayState, this.typography, this.onProductClick, this.onProductSave, this.sectionTitle, this.sectionItems, this.bannerContent, this.spacingStart, this.spacingEnd, this.eventHelper, this.sectionContent, this.onSelect, this.onSectionClick, this.onWelcomeNext, this.selectedIndex, this.onSectionMore)),
                )
            }
        }
        // The two fixed trailing items are always the last two items, in this order, whatever the
        // flags are.
        `$this$LazyColumn`.item(
            content = `ComposableSingletons$TodayScreenKt`.trailingItem,
        )
        `$this$LazyColumn`.item(
            content = `ComposableSingletons$TodayScreenKt`.lastItem,
        )
    }
}
