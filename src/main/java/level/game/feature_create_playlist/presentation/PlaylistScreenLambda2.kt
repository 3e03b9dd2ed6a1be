/*
 * Packs four unrelated Compose content lambdas into one Function3 class and chooses the body by
 * the variant integer, which the secondary constructor that was used fixes. Each constructor maps
 * its typed arguments onto the shared generic slots primary, secondary, tertiary and quaternary,
 * plus size and typography. invoke casts them back, so a constructor's slot order must match the
 * casts in its branch. Variant 0 draws a background image under a search field, 1 renders avatars
 * for one hall-of-fame key, 2 draws a featured header, a shimmer or a spacer, and the else branch
 * renders one payment product card. invoke ignores its first argument and reads the composer and
 * an Int flag word from the second and third.
 */
package level.game.feature_create_playlist.presentation

import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.Typography
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsLayerModifierKt
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.node.ComposeUiNode
import level.game.feature_body.presentation.screens.BodyNavLambda
import level.game.feature_hall_of_fame.presentation.HallOfFameState
import level.game.feature_hall_of_fame.presentation.UserAvatar
import level.game.feature_mind.presentation.screens.ListFadeLayer
import level.game.feature_mind.presentation.states.MeditationMainScreenStates
import level.game.feature_payments.domain.ProductCardDetails
import level.game.feature_payments.presentation.PaymentPageState
import level.game.feature_payments.presentation.PaymentToggleAction
import level.game.feature_payments.presentation.premiumBenefits
import level.game.feature_payments.presentation.renderProductCard
import level.game.level_core.components.FeaturedHeaderWithCategories
import level.game.level_core.components.ImageBackground
import level.game.level_core.components.LevelTextField
import level.game.level_core.components.ShimmerHeader
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.PageSections
import level.game.level_core.dto.HallOfFameUserDetails
import level.game.level_core.extensions.clearFocusOnKeyboardDismiss
import level.game.level_core.ui.LevelTheme
import unnamed.ComposeHelpers
import unnamed.EventForwardingCallback
import unnamed.ProductCard
import unnamed.TodaySectionHandler

/**
 * The private primary constructor takes the variant tag and the raw slots, so instances come only
 * from the four secondary constructors, and each of those fixes its own variant.
 */
class PlaylistScreenLambda2 private constructor(
    val variant: Int,
    val primary: Any?,
    val secondary: Any?,
    val tertiary: Any?,
    val size: Float,
    val typography: Typography,
    val quaternary: Any?,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * Variant 2: the list state goes to primary, the loading map to secondary, the screen states
     * to tertiary and the three-argument action lambda to quaternary.
     */
    constructor(t1: LazyListState, t2: Map<*, *>, t3: MeditationMainScreenStates, f1: Float, font: Typography, l1: Function3<*, *, *, Unit>) : this(2, t1, t2, t3, f1, font, l1)

    /**
     * Variant 0: the argument order differs from the slot order, so the playlist state goes to
     * secondary, the action lambda to tertiary and the EventHelper to quaternary.
     */
    constructor(s1: String, f1: Float, a1: CreatePlaylistState, font: Typography, l1: Function1<*, Unit>, e1: EventHelper) : this(0, s1, a1, l1, f1, font, e1)

    /**
     * Variant 1: the string lands in primary and the pair key in quaternary, the reverse of their
     * argument positions.
     */
    constructor(a1: HallOfFameState, p1: Pair<*, *>, f1: Float, l1: Function1<*, Unit>, s1: String, font: Typography) : this(1, s1, a1, l1, f1, font, p1)

    /**
     * Variant 3 has no branch of its own and is handled by the else branch, which reads the
     * expanded flag state from quaternary.
     */
    constructor(t1: PaymentPageState, p1: ProductCardDetails, font: Typography, f1: Float, l1: Function1<*, Unit>, m1: MutableState<Boolean>) : this(3, t1, p1, l1, f1, font, m1)

    /**
     * Every branch has the same shape: it casts the slots back, then either emits its content or
     * calls F on the composer when the q check on the flag word is false.
     */
    override fun invoke(p1: Any?, c: Any?, i: Any?) {
        val alignment = Alignment.Companion.a
        val modifierCompanion = Modifier.Companion.a
        // Sentinel returned by the composer when nothing has been remembered yet
        val emptyValue = Composer.Companion.a
        when (this.variant) {
            0 -> {
                val screenType = primary as String
                val state = secondary as CreatePlaylistState
                val actions = tertiary as Function1<Any?, Unit>
                val eventHelper = quaternary as EventHelper
                val c1 = c as Composer
                val inv = i as Int
                if (c1.q(inv and 1, (inv and 17) != 16)) {
                    val placeholderState = c1.M(screenType)
                    var placeholderStateValue = c1.y()
                    // The placeholder state is created again when the M check on screenType is
                    // true or when y returns the sentinel, so a change of screen type resets the
                    // noun shown in the hint.
                    if (placeholderState || placeholderStateValue == emptyValue) {
                        // Screen type "3" yields "music", and any other screen type yields "sleep
                        // stories".
                        placeholderStateValue = SnapshotStateKt.g(if (screenType == "3") "music" else "sleep stories")
                        c1.r(placeholderStateValue)
                    }
                    val placeholderState2 = placeholderStateValue as MutableState<String>
                    val box = BoxKt.d(alignment, false)
                    val key = c1.m()
                    val keyText = key.hashCode()
                    val localMap = c1.o()
                    val sourceModifier = ComposedModifierKt.c(c1, modifierCompanion)
                    val ctor = ComposeUiNode.Companion.b
                    // A null result from j goes to ComposablesKt.b and then throws
                    // NullPointerException, so the node below is only built when j returns a
                    // value.
                    if (c1.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    c1.D()
                    // The node is created with E and the factory when f is true, otherwise p is
                    // called; the Updater calls then write box, localMap, keyText and
                    // sourceModifier in that order.
                    if (c1.f()) {
                        c1.E(ctor)
                    } else {
                        c1.p()
                    }
                    Updater.c(c1, box, ComposeUiNode.Companion.f)
                    Updater.c(c1, localMap, ComposeUiNode.Companion.e)
                    Updater.a(c1, keyText, ComposeUiNode.Companion.g)
                    Updater.b(c1, ComposeUiNode.Companion.h)
                    Updater.c(c1, sourceModifier, ComposeUiNode.Companion.d)
                    // Drawable resource ids for the music and sleep backgrounds
                    val searchImage = if (screenType == "3") 2131231871 else 2131232149
                    ImageBackground(searchImage, LevelTheme.colors(c1).howItWorksItems, size, null, "", null, null, c1, 24576, 104)
                    val query = state.tempSearchQuery
                    // The hint is built from the placeholder state, so it follows the screen type
                    // chosen above.
                    val placeholderText = ComposeHelpers.concatBuilderTwo("Search for ", placeholderState2.value)
                    val contentAlignment = Alignment.Companion.h
                    val value4 = clearFocusOnKeyboardDismiss(BoxScopeInstance.a.e(modifierCompanion, contentAlignment))
                    val heightDp = 20f
                    // The value 20f is reused for three of the four padding arguments and 40f is
                    // the fourth. The padded modifier then gets 50f through SizeKt.i and an offset
                    // of 0f and 30f through OffsetKt.c.
                    val sizedModifier = SizeKt.i(PaddingKt.i(value4, heightDp, 40f, heightDp, heightDp), 50f)
                    val value2 = OffsetKt.c(sizedModifier, 0f, 30f, 1)
                    // eventHelper reaches the search field only through this icon lambda, which is
                    // built with eventHelper, 2, screenType and actions.
                    val searchIcon = ComposableLambdaKt.c(1022043566, c1, PlaylistSectionLambda(eventHelper, 2, screenType, actions))
                    var state2 = c1.y()
                    // Unlike the other stored lambdas, this one has no M check, so it is rebuilt
                    // only when y returns the sentinel.
                    if (state2 == emptyValue) {
                        state2 = BodyNavLambda(15)
                        c1.r(state2)
                    }
                    val closeScreen = state2 as Function1<Any?, Unit>
                    // The text-change callback wraps actions and is rebuilt when the M check on
                    // actions is true.
                    val actionsInvalidated = c1.M(actions)
                    var lambdaState = c1.y()
                    if (actionsInvalidated || lambdaState == emptyValue) {
                        lambdaState = EventForwardingCallback(12, actions)
                        c1.r(lambdaState)
                    }
                    val updateSearchText = lambdaState as Function1<Any?, Unit>
                    // The infix or does not short-circuit, so both M checks run on every pass,
                    // even when the first is true.
                    val combinedInvalidated = c1.M(actions) or c1.M(screenType)
                    var lambdaState2 = c1.y()
                    if (combinedInvalidated || lambdaState2 == emptyValue) {
                        lambdaState2 = CreatePlaylistActions(2, actions, screenType)
                        c1.r(lambdaState2)
                    }
                    val value5 = lambdaState2 as Function0<Unit>
                    LevelTextField(value2, null, searchIcon, null, closeScreen, typography, query, updateSearchText, value5, placeholderText, c1, 28032, 2)
                    c1.s()
                } else {
                    c1.F()
                }
            }

            1 -> {
                val hallOfFameState = secondary as HallOfFameState
                val pair = quaternary as Pair<*, *>
                val onUserClick = tertiary as Function1<Any?, Unit>
                val sourceKey = primary as String
                val c1 = c as Composer
                val flags = i as Int
                if (c1.q(flags and 1, (flags and 17) != 16)) {
                    // The pair is the map key. A missing key gives null and an empty list loops
                    // zero times, so in both cases nothing is rendered between N and H.
                    val users = hallOfFameState.usersByKey[pair] as List<HallOfFameUserDetails>?
                    if (users == null) {
                        c1.N(-972524866)
                        c1.H()
                    } else {
                        c1.N(-972524865)
                        for (item in users) {
                            // A user without an image URL gets an empty string as the avatar
                            // source.
                            val itemIcon = item.imageUrl ?: ""
                            val itemName = item.name
                            // The streak is passed as text, so a streak of 7 becomes "7".
                            val streakText = item.userStreak.toString()
                            val itemToken = item.uuid
                            UserAvatar(itemIcon, size, itemName, streakText, null, false, itemToken, onUserClick, sourceKey, typography, c1, 196608)
                        }
                        c1.H()
                    }
                } else {
                    c1.F()
                }
            }

            2 -> {
                val lazyListState = primary as LazyListState
                val loadingMap = secondary as Map<*, *>
                val states = tertiary as MeditationMainScreenStates
                val actions = quaternary as Function3<*, *, *, Unit>
                val c1 = c as Composer
                val inputText = i as Int
                if (c1.q(inputText and 1, (inputText and 17) != 16)) {
                    val fillMaxSize = SizeKt.g(modifierCompanion, 1f)
                    // The fade lambda is rebuilt when the M check on lazyListState is true, and it
                    // is applied through GraphicsLayerModifierKt.a on top of the modifier from
                    // SizeKt.g.
                    val lifecycleActivity = c1.M(lazyListState)
                    var listCard = c1.y()
                    if (lifecycleActivity || listCard == emptyValue) {
                        listCard = ListFadeLayer(lazyListState, 0)
                        c1.r(listCard)
                    }
                    val value1 = GraphicsLayerModifierKt.a(fillMaxSize, listCard as Function1<GraphicsLayerScope, Unit>)
                    val infiniteTransition2 = BoxKt.d(alignment, false)
                    val value3 = c1.m()
                    val value4 = value3.hashCode()
                    val value5 = c1.o()
                    val playerActionsCard2 = ComposedModifierKt.c(c1, value1)
                    val ctor2 = ComposeUiNode.Companion.b
                    if (c1.j() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    c1.D()
                    if (c1.f()) {
                        c1.E(ctor2)
                    } else {
                        c1.p()
                    }
                    Updater.c(c1, infiniteTransition2, ComposeUiNode.Companion.f)
                    Updater.c(c1, value5, ComposeUiNode.Companion.e)
                    Updater.a(c1, value4, ComposeUiNode.Companion.g)
                    Updater.b(c1, ComposeUiNode.Companion.h)
                    Updater.c(c1, playerActionsCard2, ComposeUiNode.Companion.d)
                    // Only an entry equal to true counts as loading; a missing key or false falls
                    // through to the content branch.
                    if (loadingMap[PageSections.FeaturedSection] == true) {
                        c1.N(900729605)
                        ShimmerHeader(c1, 0)
                        c1.H()
                    } else {
                        val highlight = states.featuredHighlightData
                        val sizeValue = size
                        val featuredData = highlight?.data
                        // The header needs a non-null highlight whose data is non-null and
                        // non-empty. Otherwise a spacer of a quarter of size is emitted, so a size
                        // of 800f gives 200f.
                        if (highlight != null && featuredData != null && featuredData.isNotEmpty()) {
                            c1.N(900890154)
                            val tempPath2 = highlight.title
                            val moodCustomOffset = LevelTheme.colors(c1).howItWorksItems
                            val value7 = 30f
                            val value8 = c1.M(actions)
                            var deviceInfo2 = c1.y()
                            if (value8 || deviceInfo2 == emptyValue) {
                                // Category taps go through a TodaySectionHandler built with
                                // actions and 4, which is rebuilt when the M check on actions is
                                // true.
                                deviceInfo2 = TodaySectionHandler(actions, 4)
                                c1.r(deviceInfo2)
                            }
                            val value9 = deviceInfo2 as Function1<Any?, Unit>
                            FeaturedHeaderWithCategories(featuredData, 2131231770, sizeValue, tempPath2, moodCustomOffset, typography, null, null, emptyList<Any>(), "", value9, false, null, null, true, value7, c1, 817889280, 14159238, 49472)
                            c1.H()
                        } else {
                            c1.N(901786426)
                            SpacerKt.a(c1, SizeKt.i(modifierCompanion, sizeValue * 0.25f))
                            c1.H()
                        }
                    }
                    c1.s()
                } else {
                    c1.F()
                }
            }

            else -> {
                val pageState = primary as PaymentPageState
                val details = secondary as ProductCardDetails
                val onSelect = tertiary as Function1<Any?, Unit>
                val expandedState = quaternary as MutableState<Boolean>
                val composer2 = c as Composer
                val flags2 = i as Int
                val curatedList2 = premiumBenefits
                if (composer2.q(flags2 and 1, (flags2 and 17) != 16)) {
                    // Reading expandedState.value inside this content ties the card's
                    // recomposition to the expanded flag.
                    val value1 = expandedState.value
                    // The card is marked selected only when its productId equals the page's
                    // selectedProductId.
                    val value2 = pageState.selectedProductId == details.productId
                    val neo2 = pageState.productCardDetails
                    // True when any plan carries a discount between 1 and 99 percent
                    val freeCardActionsCard2 = neo2.any { opt -> opt.offerDiscount in 1 until 100 }
                    val liveSections2 = pageState.dynamicUiList
                    // The title is looked up by planDescription. A null dynamicUiList, a null
                    // titles map or a missing key all yield null.
                    val eventHelper4 = liveSections2?.productCardTitles?.get(details.planDescription)
                    var playlistViewModel2 = composer2.y()
                    // The toggle action has no M check, so it is rebuilt only when y returns the
                    // sentinel and not when expandedState changes.
                    if (playlistViewModel2 == emptyValue) {
                        playlistViewModel2 = PaymentToggleAction(expandedState, 0)
                        composer2.r(playlistViewModel2)
                    }
                    val value6 = playlistViewModel2 as Function0<Unit>
                    val stability = ProductCard.`$stable`
                    renderProductCard(typography, size, details, value2, onSelect, 0f, false, 0, freeCardActionsCard2, value6, eventHelper4, value1, composer2, 818085888, stability, 64)
                } else {
                    composer2.F()
                }
            }
        }
    }
}
