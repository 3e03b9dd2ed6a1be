/*
 * Renders one of six Compose content blocks from a single Function3 object, with kind picking the
 * branch: a saved-item corner badge, a row of option chips, a tab row with a divider, a membership
 * summary, a scroll-to-bottom button and a referral-code section. Each branch casts the generic
 * fields state, item, onClick and isSelected to its own types, so the constructor and kind must
 * match or the casts throw ClassCastException. Every layout node is opened with startReusableNode,
 * created when the composer is inserting or reused otherwise, and closed with endNode in reverse
 * order of opening. Click actions are cached with rememberedValue and rebuilt only when their
 * inputs change. Every branch except kind 4 lets the composer skip its work when the change bits
 * show no new input.
 */
package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.size
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.runtime.invalidApplier
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TabRowKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamilyKt
import androidx.compose.ui.text.font.FontKt
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnitKt
import com.moengage.inapp.internal.engine.builder.nudges.u
import kotlinx.coroutines.CoroutineScope
import level.game.feature_astro.presentation.TabIndicatorLambda
import level.game.feature_body.presentation.screens.WorkoutPlannerFeedbackBottomSheetKt
import level.game.feature_downloads.presentation.`ComposableSingletons$DownloadsScreenKt`
import level.game.feature_downloads.presentation.DownloadTabsLambda
import level.game.feature_payments.presentation.PaymentSucessfulScreenKt
import level.game.feature_personal_coach.ui.components.ScrollToBottomAction
import level.game.feature_reminder.presentation.ReminderScreenLambda
import level.game.feature_today.presentation.states.TodayScreenState
import level.game.level_core.components.LevelComposablesKt
import level.game.level_core.data.EventHelper
import level.game.level_core.data.ExploreDynamicItemData
import level.game.level_core.extensions.bounceClick
import level.game.level_core.screens.referral.ReferralCodeHandler
import level.game.level_core.screens.referral.ReferralScreenKt
import level.game.level_core.ui.ColorsKt
import level.game.level_core.ui.LevelColors
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.TypeKt

// Composable content lambdas of several screens; [kind] selects which one runs.
class MultiScreenComposableLambda(
    val state: Any?,
    val isSelected: Int,
    val item: Any?,
    val onClick: Any?,
    val kind: Int,
) : Function3<Any?, Composer, Int, Unit> {

    /**
     * Fixes kind to 2, the tab-row branch: state is the list of tabs, item the EventHelper,
     * onClick the tab callback and isSelected the selected tab index.
     */
    constructor(isSelected: Int, state: List<*>, onClick: Function1<*, *>, item: EventHelper) :
        this(state, isSelected, item, onClick, 2)

    /**
     * Passes kind through unchanged, so the caller must supply argument types that match the casts
     * of whichever branch that kind selects.
     */
    constructor(state: Any?, item: Any?, onClick: Function<*>, isSelected: Int, kind: Int) :
        this(state, isSelected, item, onClick, kind)

    /**
     * Fixes kind to 5, which falls to the else branch: state is the referral code, item its
     * handler and onClick the lambda handed on to ReferralCodeSection.
     */
    constructor(state: String, isSelected: Int, item: ReferralCodeHandler, onClick: ReminderScreenLambda) :
        this(state, isSelected, item, onClick, 5)

    /**
     * Runs the branch chosen by kind against the current composer. changed carries the caller's
     * change bits, which each skippable branch tests before doing any work. scope is read only by
     * kind 0, which needs a BoxScope to align its badge.
     */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        // Composer.Empty is what rememberedValue returns for a slot never written, so comparing
        // against it tells a first composition from a later one.
        val emptyValue = Composer.Empty
        // Shared shape for the plain rectangular backgrounds in kinds 2, 3 and 4 and in the else
        // branch.
        val rectangleShape = RectangleShape
        // Any kind outside 0 to 4, including 5, runs the referral branch.
        when (kind) {
            0 -> {
                // In this branch isSelected is a drawable resource id passed to painterResource,
                // not a flag. The casts throw if state, item, onClick or scope have other types.
                val today = state as TodayScreenState
                val data = item as ExploreDynamicItemData
                val onItemClick = onClick as Function1<*, *>
                val boxScope = scope as BoxScope
                var dirty = changed
                // Bits 1 and 2 of dirty record whether the scope changed. When the caller left
                // them zero, they are filled in here by asking the composer: 4 for changed, 2 for
                // unchanged.
                if ((dirty and 6) == 0) {
                    dirty = dirty or if (composer.changed(boxScope)) 4 else 2
                }
                // Work may be skipped only when dirty masked with 0x13 equals 18. Example: changed
                // = 16 with an unchanged scope gives dirty = 18, so the first argument is false
                // and the composer may skip. changed = 17 gives 19, which forces execution.
                if (composer.shouldExecute((dirty and 0x13) != 18, dirty and 1)) {
                    // Membership in the user's saved list, together with showInfoText, picks one
                    // of three badges: saved with info text, saved without it, and not saved.
                    val isSaved = data in today.userSavedData
                    val contentScale = ContentScale.FillBounds
                    // The badge is pinned to the top-end corner of the enclosing box.
                    val badgeAlignment = Alignment.TopEnd
                    if (isSaved) {
                        // Each branch opens a replace group with its own key. When the saved state
                        // flips, the composer replaces the old badge group instead of matching it
                        // against the new one.
                        composer.startReplaceGroup(110142557)
                        if (today.showInfoText) {
                            composer.startReplaceGroup(110182392)
                            val alignedModifier = boxScope.align(Modifier, badgeAlignment)
                            val size = 22f
                            // The badge is 22 dp square and moved 6 dp right and 3 dp up, so it
                            // overhangs the box corner.
                            val badgeModifier = alignedModifier.size(size.dp).offset(6f.dp, -3f.dp)
                            // The cached click action is rebuilt when the callback or the item
                            // instance changes. Otherwise the same action instance is reused,
                            // keeping the clickable modifier's input stable across recompositions.
                            val invalid = composer.changed(onItemClick) or composer.changedInstance(data)
                            var action = composer.rememberedValue()
                            if (invalid || action === emptyValue) {
                                // Each badge branch builds its action with its own third argument:
                                // 0 here, 1 and 2 in the other two branches.
                                action = ExploreItemClickLambda(onItemClick, data, 0)
                                composer.updateRememberedValue(action)
                            }
                            val clickModifier = badgeModifier.clickable(onClick = action as () -> Unit)
                            // Emits a layout node: measure policy, locals, key hash and modifier.
                            val measurePolicy = BoxKt.d(Alignment.Center, false)
                            val keyHash = composer.compositeKeyHashCode.hashCode()
                            val localMap = composer.currentCompositionLocalMap
                            val nodeModifier = ComposedModifierKt.c(composer, clickModifier)
                            val factory = ComposeUiNode.Companion.b
                            if (composer.applier == null) {
                                invalidApplier()
                            }
                            // startReusableNode must be matched by the endNode below. Between
                            // them, createNode runs on first insertion and useNode when the
                            // existing node is updated in place.
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(factory)
                            } else {
                                composer.useNode()
                            }
                            Updater.c(composer, measurePolicy, ComposeUiNode.Companion.f)
                            Updater.c(composer, localMap, ComposeUiNode.Companion.e)
                            Updater.a(composer, keyHash, ComposeUiNode.Companion.g)
                            Updater.b(composer, ComposeUiNode.Companion.h)
                            Updater.c(composer, nodeModifier, ComposeUiNode.Companion.d)
                            // The image uses the same 22 dp size with FillBounds, so the painter
                            // is stretched to the square whatever its aspect ratio.
                            ImageKt.a(
                                painterResource(isSelected), "Remove", Modifier.size(size.dp),
                                null, contentScale, 0f, null, composer, 25016, 104
                            )
                            // The box node is closed before its replace group, keeping node and
                            // group nesting in order.
                            composer.endNode()
                            composer.endReplaceGroup()
                        } else {
                            // This branch emits the same clickable 22 dp box but adds no child, so
                            // the corner still takes taps while drawing nothing.
                            composer.startReplaceGroup(110952122)
                            val badgeModifier = boxScope.align(Modifier, badgeAlignment).size(22f.dp).offset(6f.dp, -3f.dp)
                            val invalid = composer.changed(onItemClick) or composer.changedInstance(data)
                            var action = composer.rememberedValue()
                            if (invalid || action === emptyValue) {
                                action = ExploreItemClickLambda(onItemClick, data, 1)
                                composer.updateRememberedValue(action)
                            }
                            val clickModifier = badgeModifier.clickable(onClick = action as () -> Unit)
                            val measurePolicy = BoxKt.d(Alignment.Center, false)
                            val keyHash = composer.compositeKeyHashCode.hashCode()
                            val localMap = composer.currentCompositionLocalMap
                            val nodeModifier = ComposedModifierKt.c(composer, clickModifier)
                            val factory = ComposeUiNode.Companion.b
                            if (composer.applier == null) {
                                invalidApplier()
                            }
                            composer.startReusableNode()
                            if (composer.inserting) {
                                composer.createNode(factory)
                            } else {
                                composer.useNode()
                            }
                            Updater.c(composer, measurePolicy, ComposeUiNode.Companion.f)
                            Updater.c(composer, localMap, ComposeUiNode.Companion.e)
                            Updater.a(composer, keyHash, ComposeUiNode.Companion.g)
                            Updater.b(composer, ComposeUiNode.Companion.h)
                            Updater.c(composer, nodeModifier, ComposeUiNode.Companion.d)
                            composer.endNode()
                            composer.endReplaceGroup()
                        }
                        // Closes the group opened for the saved case, after whichever inner group
                        // ran.
                        composer.endReplaceGroup()
                    } else {
                        // Unsaved items get the same badge layout and image as the info-text
                        // branch. They differ only in the group key and the third argument of the
                        // action.
                        composer.startReplaceGroup(111408535)
                        val alignedModifier = boxScope.align(Modifier, badgeAlignment)
                        val size = 22f
                        val badgeModifier = alignedModifier.size(size.dp).offset(6f.dp, -3f.dp)
                        val invalid = composer.changed(onItemClick) or composer.changedInstance(data)
                        var action = composer.rememberedValue()
                        if (invalid || action === emptyValue) {
                            action = ExploreItemClickLambda(onItemClick, data, 2)
                            composer.updateRememberedValue(action)
                        }
                        val clickModifier = badgeModifier.clickable(onClick = action as () -> Unit)
                        val measurePolicy = BoxKt.d(Alignment.Center, false)
                        val keyHash = composer.compositeKeyHashCode.hashCode()
                        val localMap = composer.currentCompositionLocalMap
                        val nodeModifier = ComposedModifierKt.c(composer, clickModifier)
                        val factory = ComposeUiNode.Companion.b
                        if (composer.applier == null) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater.c(composer, measurePolicy, ComposeUiNode.Companion.f)
                        Updater.c(composer, localMap, ComposeUiNode.Companion.e)
                        Updater.a(composer, keyHash, ComposeUiNode.Companion.g)
                        Updater.b(composer, ComposeUiNode.Companion.h)
                        Updater.c(composer, nodeModifier, ComposeUiNode.Companion.d)
                        ImageKt.a(
                            painterResource(isSelected), "Remove", Modifier.size(size.dp),
                            null, contentScale, 0f, null, composer, 25016, 104
                        )
                        composer.endNode()
                        composer.endReplaceGroup()
                    }
                } else {
                    // When nothing relevant changed, the composer jumps past this lambda's stored
                    // group and keeps the earlier output.
                    composer.skipToGroupEnd()
                }
            }
            // state holds the option labels, item the index to highlight (or null for none), and
            // onClick a two-argument callback.
            1 -> {
                val options = state as List<*>
                val selectedIndex = item as Int?
                val onOptionClick = onClick as Function2<*, *, *>
                // Same skip test as kind 0, but with mask 0x11. changed = 16 gives 16 and may
                // skip, while changed = 17 or 0 runs the body.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    // Emits one chip per option, in list order, and nothing for an empty list.
                    options.forEachIndexed { index, option ->
                        val text = option as String
                        // Each element must be a String or the cast above throws. Example:
                        // selectedIndex = 2 highlights only the third chip, and null highlights
                        // none.
                        val isHighlighted = selectedIndex != null && selectedIndex == index
                        // The per-chip action is rebuilt when the callback, isSelected or the
                        // chip's index changes. Each chip reads its own remembered slot, in loop
                        // order.
                        val invalid = composer.changed(onOptionClick) or composer.changed(isSelected) or
                            composer.changed(index)
                        var action = composer.rememberedValue()
                        if (invalid || action === emptyValue) {
                            action = u(onOptionClick, isSelected, index, 2)
                            composer.updateRememberedValue(action)
                        }
                        // Each chip gets 5 dp of padding on its left and right.
                        WorkoutPlannerFeedbackBottomSheetKt.WorkoutPlannerFeedbackChipItem(
                            text, isHighlighted, action as () -> Unit, Modifier.padding(horizontal = 5f.dp),
                            composer, 3072
                        )
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // Emits a tab row and a thin divider between SectionGap and BlockGap spacers.
            // isSelected is the selected tab index.
            2 -> {
                val tabs = state as List<*>
                val eventHelper = item as EventHelper
                val onTabClick = onClick as Function1<*, *>
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    LevelComposablesKt.SectionGap(composer, 0)
                    // The container color is read from LevelTheme at composition time, so a theme
                    // change recolors the row on recomposition.
                    val containerColor = LevelTheme.colors(composer).background
                    val modifier = Modifier.fillMaxWidth(1f)
                    val selectedTab = isSelected
                    // The indicator and content lambdas both receive selectedTab, so each renders
                    // from the same selected index.
                    val indicator = ComposableLambdaKt.c(1405648552, composer, TabIndicatorLambda(selectedTab, 2))
                    val content = ComposableLambdaKt.c(
                        -1510821720, composer,
                        DownloadTabsLambda(tabs, selectedTab, eventHelper, onTabClick, 0)
                    )
                    // selectedTab is passed first. The tabs list, EventHelper and click callback
                    // reach the row only through the content lambda.
                    TabRowKt.a(
                        selectedTab, modifier, containerColor, 0L, 0, indicator,
                        `ComposableSingletons$DownloadsScreenKt`.c, content, composer, 14377008
                    )
                    // The modifier makes a 2 dp full-width strip in the divider color, drawn 1.5
                    // dp above its slot. Most of it therefore lies over the tab row's bottom edge,
                    // and 0.5 dp shows below it.
                    BoxKt.a(
                        Modifier.fillMaxWidth(1f).height(2f.dp).offset(y = -1.5f.dp).background(LevelTheme.colors(composer).divider, rectangleShape),
                        composer, 0
                    )
                    LevelComposablesKt.BlockGap(composer, 0)
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // state is the benefit list, item its details and onClick the validity date text.
            // isSelected acts as a level: above 3 selects the membership layout, 3 or less the
            // trial layout.
            3 -> {
                val benefits = state as List<*>
                val benefitDetails = item as List<*>
                val validTill = onClick as String
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val columnModifier = Modifier.fillMaxSize(1f)
                    val columnArrangement = Arrangement.Top
                    // The outer column fills the available size and centers each child
                    // horizontally. It stays open until the last endNode of this branch, so
                    // everything below is its child.
                    val columnPolicy = ColumnKt.a(columnArrangement, Alignment.CenterHorizontally, composer, 48)
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnNodeModifier = ComposedModifierKt.c(composer, columnModifier)
                    // One node factory serves every layout node in this branch.
                    val factory = ComposeUiNode.Companion.b
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.f
                    Updater.c(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.Companion.e
                    Updater.c(composer, columnLocalMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.Companion.g
                    Updater.a(composer, columnKeyHash, setKeyHash)
                    val initNode = ComposeUiNode.Companion.h
                    Updater.b(composer, initNode)
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.c(composer, columnNodeModifier, setModifier)
                    // The logo sits 65 dp below the top at a fixed 250 by 40 dp, stretched with
                    // FillBounds.
                    val logoModifier = Modifier.padding(top = 65f.dp).width(250f.dp).height(40f.dp)
                    ImageKt.a(
                        painterResource(2131232142), "logo", logoModifier, null,
                        ContentScale.FillBounds, 0f, null, composer, 25016, 104
                    )
                    LevelComposablesKt.ItemGap(composer, 0)
                    // badgeCorner serves twice: as the 8 dp corner radius and as the 8 dp vertical
                    // padding.
                    val badgeCorner = 8f
                    val badgeClip = Modifier.clip(RoundedCornerShape(badgeCorner.dp))
                    val accent = ColorsKt.accentColor
                    // Clip comes before background, so the 20% alpha accent fill follows the
                    // rounded corners. Padding comes last and insets the text 16 dp horizontally
                    // and 8 dp vertically.
                    val badgeModifier = badgeClip.background(accent.copy(alpha = 0.2f), rectangleShape).padding(horizontal = 16f.dp, vertical = badgeCorner.dp)
                    val badgePolicy = BoxKt.d(Alignment.TopStart, false)
                    val badgeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val badgeLocalMap = composer.currentCompositionLocalMap
                    val badgeNodeModifier = ComposedModifierKt.c(composer, badgeModifier)
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.c(composer, badgePolicy, setMeasurePolicy)
                    Updater.c(composer, badgeLocalMap, setLocalMap)
                    Updater.a(composer, badgeKeyHash, setKeyHash)
                    Updater.b(composer, initNode)
                    Updater.c(composer, badgeNodeModifier, setModifier)
                    // Example: isSelected = 4 shows PREMIUM, while 3, 0 or a negative value shows
                    // FREE TRIAL ACTIVE. The footer below uses the same > 3 test, so badge and
                    // footer agree.
                    val badgeText = if (isSelected > 3) "PREMIUM" else "FREE TRIAL ACTIVE"
                    val badgeStyle = TextStyle.b(
                        TypeKt.labelStyle, 0L, 12.sp, null, null, 1.sp, null,
                        null, 0, 0L, null, null, 16777085
                    )
                    TextKt.c(
                        badgeText, null, accent, 0L, null, null, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0,
                        null, badgeStyle, composer, 0, 0, 130042
                    )
                    // Closes the badge box; the outer column stays open.
                    composer.endNode()
                    LevelComposablesKt.BlockGap(composer, 0)
                    val introStyle = TextStyle.b(
                        TypeKt.bodyStyle, 0L, 0L, null, null, 1.sp, null, null, 0, 0L,
                        null, null, 16777087
                    )
                    TextKt.c(
                        "Your unlimited access includes:", Modifier.fillMaxWidth(1f), accent, 0L, null, null, null, 0L,
                        null, TextAlign(3), 0L, 0, false, 0, 0, null, introStyle, composer, 54, 0, 130040
                    )
                    LevelComposablesKt.ItemGap(composer, 0)
                    PaymentSucessfulScreenKt.BenefitsList(benefits, benefitDetails, composer, 0)
                    // Same threshold as the badge text: above 3 shows the membership footer,
                    // otherwise the trial banner.
                    if (isSelected > 3) {
                        composer.startReplaceGroup(-203680514)
                        // The footer box takes the maximum size available inside the column, so
                        // its inner column can be aligned to the bottom center.
                        val footerModifier = Modifier.fillMaxSize(1f)
                        val footerPolicy = BoxKt.d(Alignment.TopStart, false)
                        val footerKeyHash = composer.compositeKeyHashCode.hashCode()
                        val footerLocalMap = composer.currentCompositionLocalMap
                        val footerNodeModifier = ComposedModifierKt.c(composer, footerModifier)
                        if (composer.applier == null) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater.c(composer, footerPolicy, setMeasurePolicy)
                        Updater.c(composer, footerLocalMap, setLocalMap)
                        Updater.a(composer, footerKeyHash, setKeyHash)
                        Updater.b(composer, initNode)
                        Updater.c(composer, footerNodeModifier, setModifier)
                        // The navigation-bar inset is applied before the extra 20 dp of bottom
                        // padding, so both add up below the text.
                        val paddedModifier = Modifier.navigationBarsPadding().padding(bottom = 20f.dp).fillMaxWidth(1f)
                        val bottomAlignment = Alignment.BottomCenter
                        // The inner column is aligned to BottomCenter within the footer box and
                        // lays out its children from the top, aligned to the start edge.
                        val membershipModifier = BoxScopeInstance.a.align(paddedModifier, bottomAlignment)
                        val membershipPolicy = ColumnKt.a(columnArrangement, Alignment.Start, composer, 0)
                        val membershipKeyHash = composer.compositeKeyHashCode.hashCode()
                        val membershipLocalMap = composer.currentCompositionLocalMap
                        val membershipNodeModifier = ComposedModifierKt.c(composer, membershipModifier)
                        if (composer.applier == null) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater.c(composer, membershipPolicy, setMeasurePolicy)
                        Updater.c(composer, membershipLocalMap, setLocalMap)
                        Updater.a(composer, membershipKeyHash, setKeyHash)
                        Updater.b(composer, initNode)
                        Updater.c(composer, membershipNodeModifier, setModifier)
                        // An empty date string shows no membership line. Both paths open a replace
                        // group with a distinct key, so the single endReplaceGroup below always
                        // has a match.
                        if (validTill.length > 0) {
                            composer.startReplaceGroup(-292944793)
                            val textModifier = Modifier.fillMaxWidth(1f)
                            // The date text is appended exactly as given, with no formatting.
                            val membershipText = "Membership Valid till " + validTill
                            TextKt.c(
                                membershipText, textModifier, Color.White, 0L, null, null, null, 0L, null, TextAlign(3),
                                0L, 0, false, 0, 0, null, TypeKt.captionStyle, composer, 432, 0, 130040
                            )
                        } else {
                            composer.startReplaceGroup(-299092806)
                        }
                        composer.endReplaceGroup()
                        LevelComposablesKt.BlockGap(composer, 0)
                        LevelComposablesKt.SectionGap(composer, 0)
                        // The first endNode closes the inner column and the second the footer box.
                        // The outer column is closed at the end of the branch.
                        composer.endNode()
                        composer.endNode()
                        composer.endReplaceGroup()
                    } else {
                        // Trial banner: a rounded translucent box holding a row with a star icon
                        // and the days-left text.
                        composer.startReplaceGroup(-202447985)
                        val trialColor = Color.White
                        val trialBackground = trialColor.copy(alpha = 0.2f)
                        val trialCorner = 10f
                        // The fill is white at 20% alpha inside a 10 dp rounded shape. The same
                        // white at 13% alpha and the same radius go into the modifier built next.
                        val trialFill = Modifier.background(trialBackground, RoundedCornerShape(trialCorner.dp))
                        val trialModifier = BorderKt.b(
                            1f, trialColor.copy(alpha = 0.13f), trialFill, RoundedCornerShape(trialCorner.dp)
                        )
                        val trialPolicy = BoxKt.d(Alignment.TopStart, false)
                        val trialKeyHash = composer.compositeKeyHashCode.hashCode()
                        val trialLocalMap = composer.currentCompositionLocalMap
                        val trialNodeModifier = ComposedModifierKt.c(composer, trialModifier)
                        if (composer.applier == null) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater.c(composer, trialPolicy, setMeasurePolicy)
                        Updater.c(composer, trialLocalMap, setLocalMap)
                        Updater.a(composer, trialKeyHash, setKeyHash)
                        Updater.b(composer, initNode)
                        Updater.c(composer, trialNodeModifier, setModifier)
                        // The row pads its children 14 dp horizontally and 9 dp vertically and
                        // centers them vertically, which aligns the 20 dp star with the 14 sp
                        // text.
                        val rowModifier = Modifier.padding(horizontal = 14f.dp, vertical = 9f.dp)
                        val rowAlignment = Alignment.CenterVertically
                        val rowPolicy = RowKt.a(Arrangement.Start, rowAlignment, composer, 48)
                        val rowKeyHash = composer.compositeKeyHashCode.hashCode()
                        val rowLocalMap = composer.currentCompositionLocalMap
                        val rowNodeModifier = ComposedModifierKt.c(composer, rowModifier)
                        if (composer.applier == null) {
                            invalidApplier()
                        }
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(factory)
                        } else {
                            composer.useNode()
                        }
                        Updater.c(composer, rowPolicy, setMeasurePolicy)
                        Updater.c(composer, rowLocalMap, setLocalMap)
                        Updater.a(composer, rowKeyHash, setKeyHash)
                        Updater.b(composer, initNode)
                        Updater.c(composer, rowNodeModifier, setModifier)
                        IconKt.a(
                            painterResource(2131231666), "star", Modifier.size(20f.dp),
                            trialColor, composer, 3512, 0
                        )
                        LevelComposablesKt.InlineGap(composer, 0)
                        // Days left count down from 3: isSelected = 0 gives 3, 2 gives 1 and 3
                        // gives 0. This branch runs only when isSelected is at most 3, so the
                        // count is never negative.
                        val daysLeft = 3 - isSelected
                        // The singular is used only for exactly 1, so 0 reads as "0 days".
                        val trialText = "Trial ends in " +
                            (daysLeft.toString() + (if (daysLeft == 1) " day" else " days"))
                        val trialStyle = TypeKt.subtitleStyle
                        val fontFamily = FontFamilyKt.a(FontKt.a(2131296272, null, 14))
                        TextKt.c(
                            trialText, null, trialColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                            TextStyle.b(
                                trialStyle, 0L, 14.sp, null, fontFamily, 0L, null, null, 0, 0L, null,
                                null, 16777181
                            ),
                            composer, 384, 0, 131066
                        )
                        // Closes the row, then the banner box.
                        composer.endNode()
                        composer.endNode()
                        // Two section gaps follow the banner, and the next element gets
                        // navigationBarsPadding as its modifier.
                        LevelComposablesKt.SectionGap(composer, 0)
                        LevelComposablesKt.SectionGap(composer, 0)
                        SpacerKt.a(composer, Modifier.navigationBarsPadding())
                        composer.endReplaceGroup()
                    }
                    // Closes the outer column. Every node nested inside it must already be closed
                    // at this point.
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            // state is the theme colors, item the coroutine scope and onClick the list state. This
            // branch has no skip check and emits the button on every call.
            4 -> {
                val colors = state as LevelColors
                val coroutineScope = item as CoroutineScope
                val listState = onClick as LazyListState
                // A 36 dp square, clipped before the surface background, so the fill takes the
                // clip shape.
                val modifier = Modifier.size(36f.dp).clip(RoundedCornerShapeKt.a).background(colors.surface, rectangleShape)
                // The action is rebuilt when the scope instance, isSelected or the list state
                // changes. Otherwise one instance is reused.
                val invalid = composer.changedInstance(coroutineScope) or composer.changed(isSelected) or
                    composer.changed(listState)
                var action = composer.rememberedValue()
                if (invalid || action === emptyValue) {
                    action = ScrollToBottomAction(coroutineScope, isSelected, listState)
                    composer.updateRememberedValue(action)
                }
                // Tap handling takes the remembered action, so recompositions with unchanged
                // inputs keep the same handler.
                val clickModifier = modifier.bounceClick(onClick = action as () -> Unit)
                // Built with Alignment.Center for the 14 dp icon inside the 36 dp box. Centered,
                // that leaves (36 - 14) / 2 = 11 dp on each side.
                val measurePolicy = BoxKt.d(Alignment.Center, false)
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val nodeModifier = ComposedModifierKt.c(composer, clickModifier)
                val factory = ComposeUiNode.Companion.b
                if (composer.applier == null) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater.c(composer, measurePolicy, ComposeUiNode.Companion.f)
                Updater.c(composer, localMap, ComposeUiNode.Companion.e)
                Updater.a(composer, keyHash, ComposeUiNode.Companion.g)
                Updater.b(composer, ComposeUiNode.Companion.h)
                Updater.c(composer, nodeModifier, ComposeUiNode.Companion.d)
                val painter = painterResource(2131230863)
                val tint = colors.textPrimary
                // The icon is tinted with the primary text color and drawn over the surface fill.
                IconKt.a(painter, "Scroll to bottom", Modifier.size(14f.dp), tint, composer, 440, 0)
                composer.endNode()
            }
            else -> {
                // state is the referral code, item its handler and onClick the lambda passed to
                // ReferralCodeSection. isSelected is passed on unchanged.
                val referralCode = state as String
                val codeHandler = item as ReferralCodeHandler
                val reminderLambda = onClick as ReminderScreenLambda
                // Same 0x11 skip test as kinds 1 to 3.
                if (composer.shouldExecute((changed and 0x11) != 16, changed and 1)) {
                    val colors = LevelTheme.colors(composer)
                    // The background is drawn before the 20 dp horizontal padding, so the color
                    // spans the full width while the content is inset.
                    val boxModifier = Modifier.fillMaxWidth(1f).background(colors.background, rectangleShape).padding(horizontal = 20f.dp)
                    val boxPolicy = BoxKt.d(Alignment.TopStart, false)
                    val boxKeyHash = composer.compositeKeyHashCode.hashCode()
                    val boxLocalMap = composer.currentCompositionLocalMap
                    val boxNodeModifier = ComposedModifierKt.c(composer, boxModifier)
                    val factory = ComposeUiNode.Companion.b
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val setMeasurePolicy = ComposeUiNode.Companion.f
                    Updater.c(composer, boxPolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.Companion.e
                    Updater.c(composer, boxLocalMap, setLocalMap)
                    val setKeyHash = ComposeUiNode.Companion.g
                    Updater.a(composer, boxKeyHash, setKeyHash)
                    val initNode = ComposeUiNode.Companion.h
                    Updater.b(composer, initNode)
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.c(composer, boxNodeModifier, setModifier)
                    // The inner column with a bare Modifier stacks its children from the top,
                    // aligned to the start edge.
                    val columnPolicy = ColumnKt.a(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnKeyHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocalMap = composer.currentCompositionLocalMap
                    val columnNodeModifier = ComposedModifierKt.c(composer, Modifier)
                    if (composer.applier == null) {
                        invalidApplier()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.c(composer, columnPolicy, setMeasurePolicy)
                    Updater.c(composer, columnLocalMap, setLocalMap)
                    Updater.a(composer, columnKeyHash, setKeyHash)
                    Updater.b(composer, initNode)
                    Updater.c(composer, columnNodeModifier, setModifier)
                    // A block gap comes first, then the 18 sp heading, then a line gap above the
                    // code section.
                    LevelComposablesKt.BlockGap(composer, 0)
                    TextKt.c(
                        "Your Referral Code", null, colors.textPrimary, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null,
                        TextStyle.b(
                            TypeKt.headingStyle, 0L, 18.sp, null, null, 0L, null, null, 0, 0L, null,
                            null, 16777213
                        ),
                        composer, 6, 0, 131066
                    )
                    LevelComposablesKt.LineGap(composer, 0)
                    // The code, isSelected, handler and lambda are passed straight through in that
                    // order.
                    ReferralScreenKt.ReferralCodeSection(referralCode, isSelected, codeHandler, reminderLambda, composer, 0)
                    // Closes the column, then the outer box, in reverse of the order they were
                    // opened.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
