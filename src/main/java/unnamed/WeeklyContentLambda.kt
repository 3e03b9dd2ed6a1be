/*
 * Renders one of four Compose layouts from a shared items list, chosen by kind, and emits the
 * layout nodes directly through Composer calls. Each branch casts items to the element type it
 * needs: weekday entries in a row, a generic list section in a column, referral steps under a
 * heading in a box and column, or activity statistics in a centered row. Every node follows the
 * same steps: compute its measure policy, key hash, composition locals and materialized modifier,
 * check the applier, open a reusable node, create or reuse it, run the five Updater calls, emit
 * children and call endNode. The activity branch also remembers a filtered copy of items, so
 * filtering reruns only when the list changes.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.layout.offset
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.runtime.invalidApplier
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnitKt
import java.util.ArrayList
import level.game.level_core.components.LevelComposablesKt
import level.game.level_core.components.WeekDayInfo
import level.game.level_core.screens.referral.ReferralScreenKt
import level.game.level_core.yearly_wrap.dto.ActivityInfo
import level.game.level_core.yearly_wrap.screens.ActivityStatsScreenKt
import level.game.level_resources.theme.TypeKt
import level.game.level_core.ui.LevelTheme

/** Composable content lambdas over a list sharing one class; [kind] selects the body. */
class WeeklyContentLambda(
    @JvmField val items: List<Any?>,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Only kind 2 asks shouldExecute whether it may skip; the other branches always emit their
     * full body when invoked.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // The bare Modifier companion starts every modifier chain built below, and it is passed
        // unchanged wherever a node needs no decoration.
        val yearlyStatisticsResponse = Modifier
        when (kind) {
            0 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                p3 as Int
                // Full width, 16dp on each side and 12dp below; for example, a 360dp-wide parent
                // leaves 328dp for the row.
                val modifier = yearlyStatisticsResponse.fillMaxWidth(1.0f).padding(horizontal = 16.0f.dp).padding(bottom = 12.0f.dp)
                // SpaceBetween puts the first and last weekday at the edges and spreads the rest
                // evenly between them.
                val policy = RowKt.a(Arrangement.SpaceBetween, Alignment.Top, composer, 6)
                val hashCode = composer.compositeKeyHashCode.hashCode()
                val map = composer.currentCompositionLocalMap
                val materialized = ComposedModifierKt.c(composer, modifier)
                val factory = ComposeUiNode.Companion.b
                // Every node created here needs j() to be non-null. Otherwise invalidApplier()
                // runs and a NullPointerException ends the call before any node is opened.
                if (composer.applier == null) {
                    invalidApplier()
                    throw NullPointerException()
                }
                // On first composition inserting is true and a new node is created; on later
                // passes the node already at this slot is reused and only updated.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // These calls must come after createNode or useNode and before any child, because
                // they target the node just opened; the same order repeats in every branch.
                Updater.c(composer, policy, ComposeUiNode.Companion.f)
                Updater.c(composer, map, ComposeUiNode.Companion.e)
                Updater.a(composer, hashCode, ComposeUiNode.Companion.g)
                Updater.b(composer, ComposeUiNode.Companion.h)
                Updater.c(composer, materialized, ComposeUiNode.Companion.d)
                // The replace group wraps the loop, so a change in the number of weekdays replaces
                // the group's contents instead of shifting later slots.
                composer.startReplaceGroup(1374069317)
                // The cast is unchecked, so an element that is not a WeekDayInfo fails when
                // dayInfo is used inside the loop, not at this line.
                val sortedCosmicStories = items as List<WeekDayInfo>
                val iterator = sortedCosmicStories.iterator()
                while (iterator.hasNext()) {
                    val dayInfo = iterator.next()
                    // The theme colors are read for each weekday, and every item gets the same
                    // background color from LevelTheme.
                    LevelComposablesKt.WeekDayItem(
                        dayInfo.dayName,
                        dayInfo.state,
                        30,
                        14.0f,
                        14,
                        5,
                        LevelTheme.colors(composer).background,
                        false,
                        composer,
                        224640,
                        128
                    )
                }
                // The replace group is closed before endNode so that groups and nodes nest
                // correctly.
                composer.endReplaceGroup()
                composer.endNode()
            }

            1 -> {
                val scope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                p3 as Int
                // The column stacks the spacer and the list section from the top-start corner and
                // uses the plain Modifier, with no size or padding of its own.
                val policy = ColumnKt.a(Arrangement.Top, Alignment.Start, composer, 0)
                val hashCode = composer.compositeKeyHashCode.hashCode()
                val map = composer.currentCompositionLocalMap
                val materialized = ComposedModifierKt.c(composer, yearlyStatisticsResponse)
                val factory = ComposeUiNode.Companion.b
                if (composer.applier == null) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater.c(composer, policy, ComposeUiNode.Companion.f)
                Updater.c(composer, map, ComposeUiNode.Companion.e)
                Updater.a(composer, hashCode, ComposeUiNode.Companion.g)
                Updater.b(composer, ComposeUiNode.Companion.h)
                Updater.c(composer, materialized, ComposeUiNode.Companion.d)
                LevelComposablesKt.ItemSpacer(composer, 0)
                // The whole items list goes to ListSection without filtering or casting.
                LevelComposablesKt.ListSection(items, true, null, composer, 48, 4)
                composer.endNode()
            }

            2 -> {
                val scope = p1 as LazyItemScope
                val composer = p2 as Composer
                val changedValue = p3 as Int
                // On a skip nothing is emitted, and skipToGroupEnd keeps the previous box, heading
                // and steps in place.
                if (composer.shouldExecute((changedValue and 17) != 16, changedValue and 1)) {
                    val configColors = LevelTheme.colors(composer)
                    // The background is applied before the padding, so the 20dp side insets are
                    // filled with the theme background too.
                    val backgroundModifier = yearlyStatisticsResponse.fillMaxWidth(1.0f).background(configColors.background, RectangleShape)
                    // One value serves both the horizontal box padding and the bottom spacer
                    // height, so changing it moves both.
                    val spacing = 20.0f
                    val boxModifier = backgroundModifier.padding(horizontal = spacing.dp)
                    val boxPolicy = BoxKt.d(Alignment.TopStart, false)
                    val boxHash = composer.compositeKeyHashCode.hashCode()
                    val boxLocals = composer.currentCompositionLocalMap
                    val materializedBox = ComposedModifierKt.c(composer, boxModifier)
                    // The same factory is reused when the nested column node is created.
                    val factory = ComposeUiNode.Companion.b
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    val measurePolicyUpdate = ComposeUiNode.Companion.f
                    Updater.c(composer, boxPolicy, measurePolicyUpdate)
                    val localMapUpdate = ComposeUiNode.Companion.e
                    Updater.c(composer, boxLocals, localMapUpdate)
                    val keyHashUpdate = ComposeUiNode.Companion.g
                    Updater.a(composer, boxHash, keyHashUpdate)
                    val nodeUpdate = ComposeUiNode.Companion.h
                    Updater.b(composer, nodeUpdate)
                    val modifierUpdate = ComposeUiNode.Companion.d
                    Updater.c(composer, materializedBox, modifierUpdate)

                    // This second node opens inside the box, and the first of the two endNode
                    // calls at the end of this branch closes it.
                    val columnPolicy = ColumnKt.a(Arrangement.Top, Alignment.Start, composer, 0)
                    val columnHash = composer.compositeKeyHashCode.hashCode()
                    val columnLocals = composer.currentCompositionLocalMap
                    val materializedColumn = ComposedModifierKt.c(composer, yearlyStatisticsResponse)
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.c(composer, columnPolicy, measurePolicyUpdate)
                    Updater.c(composer, columnLocals, localMapUpdate)
                    // This stands where other branches call Updater.a and then Updater.b, and it
                    // receives the same key hash and the same two update values.
                    NodeUpdaters.applyKeyHash(columnHash, composer, keyHashUpdate, composer, nodeUpdate)
                    Updater.c(composer, materializedColumn, modifierUpdate)
                    LevelComposablesKt.SectionSpacer(composer, 0)
                    // The heading is drawn in the theme text color, with a style built from
                    // TypeKt.bodyStyle at 18.sp.
                    TextKt.c(
                        "How it works", null, configColors.text, 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null,
                        TextStyle.b(
                            TypeKt.bodyStyle, 0L, 18.sp, null, null, 0L, null, null, 0, 0L, null,
                            null, 16777213
                        ),
                        composer, 6, 0, 131066
                    )
                    LevelComposablesKt.ItemSpacer(composer, 0)
                    // In this branch items is passed whole as the referral steps.
                    ReferralScreenKt.ReferralSteps(items, composer, 0)
                    LevelComposablesKt.SectionSpacer(composer, 0)
                    // The bottom spacer first pads for the navigation bar inset and then adds 20dp
                    // of height, which keeps the last step clear of the system bar.
                    SpacerKt.a(composer, yearlyStatisticsResponse.navigationBarsPadding().height(spacing.dp))
                    // The two endNode calls close the column and then the box, matching the two
                    // startReusableNode calls above.
                    composer.endNode()
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                val context = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                p3 as Int
                // The filter runs when the stored value equals Composer.Empty or when items
                // changed, so a new list is filtered again.
                val itemsChanged = composer.changed(items)
                var nextValue = composer.rememberedValue()
                if (itemsChanged || nextValue == Composer.Empty) {
                    // Only activities with a positive count are kept. For example, counts 3, 0 and
                    // 5 leave two items, and an empty or all-zero list gives an empty row.
                    val chatterClass = items as List<ActivityInfo>
                    val filtered = ArrayList<ActivityInfo>()
                    val itemIterator = chatterClass.iterator()
                    while (itemIterator.hasNext()) {
                        val element = itemIterator.next()
                        if (element.getCount() > 0) {
                            filtered.add(element)
                        }
                    }
                    // Wrapping the list in mutableStateOf lets the loop below read it through
                    // filteredActivities.value; nothing in this code writes to the state
                    // afterwards.
                    nextValue = mutableStateOf(filtered)
                    composer.updateRememberedValue(nextValue)
                }

                val filteredActivities = nextValue as MutableState<List<ActivityInfo>>
                // The row is inset 50dp on each side and shifted 70dp down by offset, which moves
                // where it draws without changing the space it takes in layout.
                val modifier = yearlyStatisticsResponse.fillMaxWidth(1.0f).padding(horizontal = 50.0f.dp).offset(y = 70.0f.dp)
                // Center packs the stat items together in the middle of the row.
                val policy = RowKt.a(Arrangement.Center, Alignment.Top, composer, 6)
                val hashCode = composer.compositeKeyHashCode.hashCode()
                val map = composer.currentCompositionLocalMap
                val materialized = ComposedModifierKt.c(composer, modifier)
                val factory = ComposeUiNode.Companion.b
                if (composer.applier == null) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater.c(composer, policy, ComposeUiNode.Companion.f)
                Updater.c(composer, map, ComposeUiNode.Companion.e)
                Updater.a(composer, hashCode, ComposeUiNode.Companion.g)
                Updater.b(composer, ComposeUiNode.Companion.h)
                Updater.c(composer, materialized, ComposeUiNode.Companion.d)
                composer.startReplaceGroup(751241754)
                val activitiesIterator = filteredActivities.value.iterator()
                while (activitiesIterator.hasNext()) {
                    val info = activitiesIterator.next()
                    ActivityStatsScreenKt.ActivityStatItem(info, composer, 0)
                    // A separator only appears when more than one activity is shown
                    if (activitiesIterator.hasNext()) {
                        // Only items followed by another item get a separator. Example: three
                        // activities produce two separators.
                        composer.startReplaceGroup(1890864161)
                        LevelComposablesKt.ActivitySeparator(composer, 0)
                    } else {
                        // The last item uses a different replace-group key than items followed by
                        // a separator, so the two cases never share slot state when the list
                        // length changes.
                        composer.startReplaceGroup(-1522015920)
                    }
                    composer.endReplaceGroup()
                }
                // This closes the group around the loop before the row node itself is ended.
                composer.endReplaceGroup()
                composer.endNode()
            }
        }
    }
}
