/*
 * Emits the content of one lazy-list item by writing straight to the Compose composer: a community
 * stories block, a payment page body, or a row of sleep activity cards. The first constructor
 * leaves the kind to the caller. The second always sets it to 2. Both fill the same loosely typed
 * fields, and invoke casts payload, extra and action back to what its branch needs. Each branch
 * runs only when the change flags call for it, and otherwise skips to the group end. Layout nodes
 * are opened with startReusableNode, created or reused depending on whether the composer is
 * inserting, configured, and closed with endNode in reverse order of opening.
 */
package level.game.feature_my_subscription.presentation

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.height
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.runtime.invalidApplier
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.input.internal.l
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerModifierKt
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.node.ComposeUiNode
import level.game.LayoutOutlines
import level.game.feature_onboarding.presentation.OnboardingLambda
import level.game.feature_payments.presentation.PaymentPageState
import level.game.feature_payments.presentation.PaymentScreenKt
import level.game.feature_sleep.presentation.SleepUiState
import level.game.level_core.components.ActivityCardsKt
import level.game.level_core.components.LevelComposablesKt
import level.game.level_core.components.ShapesKt
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.TypeKt
import unnamed.ComposeOutlines
import unnamed.TrialBenefit
import unnamed.TrialInfoItem

/**
 * Lazy-list item content; [kind] selects which item is emitted
 * (0: user stats stories, 1: payment page details, 2: sleep activity row).
 */
class SubscriptionItemLambda : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * Read by invoke to pick a branch. Only the first constructor can set 0 or 1, and any value
     * other than 0 or 1 lands in the sleep row branch.
     */
    val kind: Int
    /**
     * The branch's state: user stats state for 0, payment page state for 1, or an activity list
     * for 2. A mismatch with kind fails the cast in invoke with ClassCastException.
     */
    val payload: Any?
    val extra: Any?
    val sizeX: Float
    /**
     * sizeX and sizeY are passed unchanged to the testimonials carousel or to every activity card.
     */
    val sizeY: Float
    /**
     * Kept as a bare Function so both constructors can share it. Branch 0 casts it to
     * StoryClickHandler, branch 1 to a one-argument function and branch 2 to a three-argument
     * function.
     */
    val action: Function<*>
    /**
     * Passed to the carousel. In branch 2 it is also one of the two values that decide whether the
     * bound click is rebuilt.
     */
    val mode: Int

    /**
     * Used for kinds 0 and 1, which both read extra back as Typography and hand it to the
     * testimonials carousel.
     */
    constructor(
        payload: Any?,
        typography: Typography,
        sizeX: Float,
        sizeY: Float,
        action: Function1<*, *>,
        mode: Int,
        kind: Int,
    ) {
        this.kind = kind
        this.payload = payload
        this.extra = typography
        this.sizeX = sizeX
        this.sizeY = sizeY
        this.action = action
        this.mode = mode
    }

    /**
     * Sleep row constructor. Extra holds the sleep UI state instead of typography, and kind is
     * always 2.
     */
    constructor(
        activities: List<*>,
        sleepState: SleepUiState,
        action: Function3<*, *, *, *>,
        mode: Int,
        sizeX: Float,
        sizeY: Float,
    ) {
        this.kind = 2
        this.payload = activities
        this.extra = sleepState
        this.action = action
        this.mode = mode
        this.sizeX = sizeX
        this.sizeY = sizeY
    }

    /**
     * Every branch first masks changed with 0x11. For example, changed = 16 gives 16, so
     * shouldExecute gets false and the composer may skip the body. changed = 17 gives 17, so the
     * body runs.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // These casts assume the fields came from the first constructor with kind 0.
                val uiState = payload as UserStatsUiState
                val textStyle = extra as Typography
                val key = action as StoryClickHandler

                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    LevelComposablesKt.TallSpacer(composer, 0)

                    // Box node
                    val boxPolicy = BoxKt.d(Alignment.TopStart, false)
                    val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxModifier = ComposedModifierKt.c(composer, Modifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.applier == null) {
                        // Throws for an invalid applier
                        invalidApplier()
                    }
                    // On first composition a fresh node is built from the factory. On
                    // recomposition the node already in this slot is reused, so the same calls
                    // must run in the same order each time for slots to line up.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    // The setter values fetched here are kept in locals and reused for the nested
                    // column below.
                    val setMeasurePolicy = ComposeUiNode.Companion.f
                    Updater.c(composer, boxPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.Companion.e
                    Updater.c(composer, boxLocals, setLocalMap)
                    val setKeyHash = ComposeUiNode.Companion.g
                    Updater.a(composer, boxKeyHash, setKeyHash)
                    val applyNode = ComposeUiNode.Companion.h
                    Updater.b(composer, applyNode)
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.c(composer, boxModifier, setModifier)

                    // Column node inside the box
                    val columnPolicy = ColumnKt.a(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = ComposedModifierKt.c(composer, Modifier)
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.c(composer, columnPolicy, setMeasurePolicy)
                    Updater.c(composer, columnLocals, setLocalMap)
                    // The column hands its key hash and both setters to one helper, in place of
                    // the two separate Updater calls used for the box.
                    ComposeOutlines.updateCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer, applyNode)
                    Updater.c(composer, columnModifier, setModifier)

                    TextKt.c(
                        "Stories from our community",
                        Modifier.padding(start = 30f.dp),
                        Color.White,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        TypeKt.titleStyle,
                        composer,
                        432,
                        0,
                        131064,
                    )
                    LevelComposablesKt.SmallSpacer2(composer, 0)
                    // The carousel is emitted only when there are testimonials. Each path opens a
                    // replace group with its own key, so going between empty and non-empty
                    // replaces this content instead of matching it against the old content.
                    if (uiState.testimonials.isNotEmpty()) {
                        composer.startReplaceGroup(-1715722738)
                        PaymentScreenKt.TestimonialsCarousel(
                            textStyle,
                            sizeX,
                            sizeY,
                            uiState.testimonials,
                            key,
                            mode,
                            composer,
                            0,
                        )
                    } else {
                        composer.startReplaceGroup(-1726309951)
                    }
                    // This one call closes whichever replace group was opened above. The endNode
                    // calls then close the column and the box, in that order.
                    composer.endReplaceGroup()
                    composer.endNode()
                    composer.endNode()
                } else {
                    // Nothing changed and the composer is skipping, so the content emitted last
                    // time is kept.
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val paymentState = payload as PaymentPageState
                val textStyle = extra as Typography
                // Handed to the carousel in the slot where branch 0 passes its story click
                // handler.
                val onSelect = action as (Any?) -> Unit

                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    LevelComposablesKt.MediumSpacer(composer, 0)
                    PaymentScreenKt.PaymentHeader(composer, 0)
                    LevelComposablesKt.MediumSpacer(composer, 0)

                    // May be null. Every text read from it below falls back to an empty string,
                    // while the trial info list and benefits pass on as null.
                    val dynamicUi = paymentState.dynamicUiList

                    val infoBottomText = dynamicUi?.getFreeTrialData()?.getInfoBottomText()
                    val fullText = infoBottomText?.getFullText()
                    // d0 is called on the full text with the bold part and the full text. When the
                    // info object or its full text is missing, the result is an empty string
                    // instead.
                    val str = if (infoBottomText != null && fullText != null) {
                        fullText.d0(infoBottomText.getBoldText(), fullText)
                    } else {
                        ""
                    }

                    // The bold part is also passed alone, and it becomes an empty string when any
                    // link in the chain is null.
                    val infoBottomTextBold = dynamicUi?.getFreeTrialData()?.getInfoBottomText()?.getBoldText() ?: ""
                    val infoTitle = dynamicUi?.getFreeTrialData()?.getInfoTitle()?.getFullText() ?: ""
                    val infoArray: List<TrialInfoItem>? = dynamicUi?.getFreeTrialData()?.getInfoArray()

                    PaymentScreenKt.FreeTrialInfo(
                        str,
                        infoBottomTextBold,
                        infoTitle,
                        infoArray,
                        composer,
                        0,
                    )

                    LevelComposablesKt.TallSpacer(composer, 0)

                    // Benefits are read again through the same chain and passed on even when null.
                    val benefits: List<TrialBenefit>? = dynamicUi?.getFreeTrialData()?.getBenefits()
                    PaymentScreenKt.TrialBenefits(
                        benefits,
                        composer,
                        0,
                    )

                    LevelComposablesKt.TallSpacer(composer, 0)
                    LevelComposablesKt.SmallSpacer(composer, 0)

                    // Box node
                    val boxPolicy = BoxKt.d(Alignment.TopStart, false)
                    val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                    val boxLocals = composer.currentCompositionLocalMap
                    val boxModifier = ComposedModifierKt.c(composer, Modifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    // Same node sequence as in branch 0: create when inserting, reuse otherwise,
                    // then apply policy, locals, key hash and modifier.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.f
                    Updater.c(composer, boxPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.Companion.e
                    Updater.c(composer, boxLocals, setLocalMap)
                    val setKeyHash = ComposeUiNode.Companion.g
                    Updater.a(composer, boxKeyHash, setKeyHash)
                    val applyNode = ComposeUiNode.Companion.h
                    Updater.b(composer, applyNode)
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.c(composer, boxModifier, setModifier)

                    // The decorative shape sits at the box's top start and is sized 60 dp tall and
                    // 95 dp wide before the offset call with -20 and 0.
                    val spacerModifier = OffsetKt.c(
                        BoxScopeInstance.a.e(Modifier, Alignment.TopStart).height(60f.dp).width(95f.dp),
                        -20f,
                        0f,
                        2,
                    )
                    // The graphics layer block is made once and kept in the composition slot.
                    // Composer.Empty marks an unset slot, and later recompositions read back the
                    // same instance.
                    var layerBlock = composer.rememberedValue()
                    if (layerBlock === Composer.Empty) {
                        layerBlock = OnboardingLambda(29)
                        composer.updateRememberedValue(layerBlock)
                    }
                    // Emitted as the box's first child, ahead of the column, so the column's
                    // content is drawn over it.
                    ShapesKt.DecorativeShape(
                        GraphicsLayerModifierKt.a(spacerModifier, layerBlock as (GraphicsLayerScope) -> Unit),
                        composer,
                        0,
                    )

                    // Column node inside the box
                    val columnPolicy = ColumnKt.a(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val columnModifier = ComposedModifierKt.c(composer, Modifier)
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.c(composer, columnPolicy, setMeasurePolicy)
                    Updater.c(composer, columnLocals, setLocalMap)
                    ComposeOutlines.updateCompositeKeyHash(columnKeyHash, composer, setKeyHash, composer, applyNode)
                    Updater.c(composer, columnModifier, setModifier)

                    val titleModifier = Modifier.padding(start = 30f.dp)
                    // Falls back to an empty string when the dynamic UI or its testimonials title
                    // is missing.
                    val testimonialTitle = dynamicUi?.getTestimonialsTitle()?.getFullText() ?: ""
                    TextKt.c(
                        testimonialTitle,
                        titleModifier,
                        Color.White,
                        0L,
                        null,
                        null,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        TypeKt.titleStyle,
                        composer,
                        432,
                        0,
                        131064,
                    )
                    LevelComposablesKt.SmallSpacer2(composer, 0)

                    // The same keyed replace group pattern as branch 0, applied to the
                    // testimonials in the payment state.
                    if (paymentState.testimonials.isNotEmpty()) {
                        composer.startReplaceGroup(313458556)
                        PaymentScreenKt.TestimonialsCarousel(
                            textStyle,
                            sizeX,
                            sizeY,
                            paymentState.testimonials,
                            onSelect,
                            mode,
                            composer,
                            0,
                        )
                    } else {
                        composer.startReplaceGroup(235318375)
                    }
                    composer.endReplaceGroup()
                    // Closes the column and then the box. The spacers and the IAP title that
                    // follow are emitted outside the box.
                    composer.endNode()
                    composer.endNode()

                    LevelComposablesKt.TallSpacer(composer, 0)
                    LevelComposablesKt.SmallSpacer2(composer, 0)

                    val iapTitle = dynamicUi?.getIapTitle()
                    val iapTitleText = iapTitle?.getFullText()
                    // Built like the free trial bottom text: d0 is used only when both the IAP
                    // title and its full text exist, and the result is otherwise an empty string.
                    val iapFullText = if (iapTitle != null && iapTitleText != null) {
                        iapTitleText.d0(iapTitle.getBoldText(), iapTitleText)
                    } else {
                        ""
                    }
                    // The bold part reaches IapTitle separately, and it is an empty string if any
                    // step is null.
                    val iapBold = dynamicUi?.getIapTitle()?.getBoldText() ?: ""

                    PaymentScreenKt.IapTitle(
                        iapFullText,
                        iapBold,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Any kind other than 0 or 1 arrives here, so the fields must hold an activity
                // list, a SleepUiState and a three-argument function.
                val activities = payload as List<ActivityResponse>
                val sleepState = extra as SleepUiState
                val onClick = action as Function3<*, *, *, *>

                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val rowModifier = PaddingKt.g(
                        BackgroundKt.b(
                            Modifier.fillMaxWidth(1.0f),
                            LevelTheme.colors(composer).background,
                            RectangleShape,
                        ),
                        20f,
                        10f,
                    )

                    // Row node
                    val rowPolicy = RowKt.a(Arrangement.SpaceBetween, Alignment.Top, composer, 6)
                    val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowContentModifier = ComposedModifierKt.c(composer, rowModifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(nodeFactory)
                    } else {
                        composer.useNode()
                    }
                    Updater.c(composer, rowPolicy, ComposeUiNode.Companion.f)
                    Updater.c(composer, rowLocals, ComposeUiNode.Companion.e)
                    Updater.a(composer, rowKeyHash, ComposeUiNode.Companion.g)
                    Updater.b(composer, ComposeUiNode.Companion.h)
                    Updater.c(composer, rowContentModifier, ComposeUiNode.Companion.d)

                    // One replace group wraps the whole loop, so a change in the number of cards
                    // stays inside it.
                    composer.startReplaceGroup(-912723393)
                    for (activity in activities) {
                        // Read again on every pass, so each card sees the current selected tag of
                        // the sleep state.
                        val selectedTag = sleepState.selectedTag
                        val cardMode = mode
                        // The bound click is rebuilt only when onClick or mode changed, or when
                        // the slot is still empty. Otherwise the remembered instance is reused.
                        // Each pass of the loop takes its own remembered slot, in order.
                        val invalid = composer.changed(onClick) or composer.changed(cardMode)
                        var boundClick = composer.rememberedValue()
                        if (invalid || boundClick === Composer.Empty) {
                            boundClick = l(onClick, cardMode, 3)
                            composer.updateRememberedValue(boundClick)
                        }

                        // ActivityResponse's stability value shifted left by nine bits becomes the
                        // card's first flag word. For example, a value of 1 gives 512.
                        val cardBit = ActivityResponse.`$stable` shl 9
                        // Every card gets the same sizes, the fixed label "Sleep" and the current
                        // selected tag. It differs only in its activity and its remembered click.
                        ActivityCardsKt.ActivityCard(
                            boundClick as (Any?) -> Unit,
                            sizeX,
                            sizeY,
                            activity,
                            null,
                            false,
                            null,
                            false,
                            null,
                            null,
                            "Sleep",
                            selectedTag,
                            composer,
                            cardBit,
                            384,
                            4080,
                        )
                    }
                    composer.endReplaceGroup()

                    // With exactly one activity, a spacer with weight 1 and fill true follows the
                    // card. With zero or several activities, nothing is added after the cards.
                    if (activities.size == 1) {
                        composer.startReplaceGroup(1771279394)
                        LayoutOutlines.weightedRowSpacer(RowScopeInstance.a, Modifier, 1.0f, true, composer)
                    } else {
                        composer.startReplaceGroup(1741888728)
                        composer.endReplaceGroup()
                    }
                    // Closes the row node opened above.
                    composer.endNode()
                } else {
                    // Unchanged input while skipping leaves the row as it was last composed.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
