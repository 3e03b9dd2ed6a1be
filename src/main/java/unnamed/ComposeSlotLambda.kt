/*
 * Emits one of five composable slots, chosen by caseIndex, which each public constructor fixes
 * alongside the values it stores in first, second and third. invoke casts those fields back, takes
 * the Composer and change mask from its last two arguments, and either composes the content or
 * skips the group. Click handlers built here are kept with rememberedValue and rebuilt only when a
 * captured input reports a change. enabled is forwarded in cases 0, 2, 3 and 4, and in case 1 it
 * decides whether the icon is drawn.
 */
package unnamed

import androidx.compose.ui.draw.clip
import androidx.compose.foundation.background
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.invalidApplier
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.Typography
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import level.game.feature_body.presentation.screens.WorkoutIconClickLambda
import level.game.feature_body.presentation.states.SingleWorkoutScreenState
import level.game.feature_media_player.audio.presentation.LevelPlayerScreenKt
import level.game.feature_payments.presentation.MySubscriptionScreenKt
import level.game.level_core.components.LevelUserType
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.User
import level.game.level_core.extensions.bounceClick
import level.game.level_core.payments.CheckoutOptionsBottomSheetKt
import level.game.level_core.ui.ColorsKt

// Composable slot content; caseIndex selects which screen part is emitted.
class ComposeSlotLambda private constructor(
    val caseIndex: Int,
    val enabled: Boolean,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : Function3<Any?, Any?, Any?, Any> {
    /**
     * Case 0: helper and the second function are wrapped into one click handler, while the third
     * function reaches TodayActionItem unwrapped.
     */
    constructor(helper: EventHelper, onClick: () -> Unit, enabled: Boolean, onLongClick: () -> Unit) : this(
        0,
        enabled,
        helper,
        onClick,
        onLongClick,
    )

    /**
     * Case 1: enabled comes first here, and the selection callback is used only inside the icon's
     * click handler.
     */
    constructor(
        enabled: Boolean,
        helper: EventHelper,
        state: SingleWorkoutScreenState,
        onSelect: Function1<*, *>,
    ) : this(1, enabled, helper, state, onSelect)

    /**
     * Case 2: the modifier is not stored; it arrives through invoke's first argument.
     */
    constructor(
        progress: DownloadProgress,
        enabled: Boolean,
        onClick: () -> Unit,
        onRetry: () -> Unit,
    ) : this(2, enabled, progress, onClick, onRetry)

    /**
     * Case 3: only premium_till is read from user when composing.
     */
    constructor(typography: Typography, type: LevelUserType, user: User, enabled: Boolean) : this(
        3,
        enabled,
        typography,
        type,
        user,
    )

    /**
     * Case 4, handled by invoke's else branch: the three functions reach CheckoutOptionsContent in
     * stored order.
     */
    constructor(onClick: () -> Unit, onDismiss: () -> Unit, onConfirm: () -> Unit, enabled: Boolean) : this(
        4,
        enabled,
        onClick,
        onDismiss,
        onConfirm,
    )

    /**
     * scope is read only in case 2; p1 must be the Composer and p2 the Int mask, or the casts
     * fail.
     */
    override fun invoke(
        scope: Any?,
        p1: Any?,
        p2: Any?,
    ): Any {
        when (caseIndex) {
            0 -> {
                val helper = first as EventHelper
                val function = second as () -> Unit
                val function1 = third as () -> Unit
                val composer = p1 as Composer
                val intValue = p2 as Int
                // The body runs unless bits 0x11 of the mask equal exactly 16. A mask of 16 lets a
                // skipping composer jump to the group end, while 0 or 17 forces execution.
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    // or, unlike ||, evaluates both checks on every pass, so the composer's
                    // comparisons run in a fixed order.
                    val changed = composer.changedInstance(helper) or composer.changed(function)
                    var onItemClick = composer.rememberedValue()
                    // The handler is rebuilt only on a change or while the slot is still empty;
                    // otherwise the same instance is reused across recompositions.
                    if (changed || onItemClick === Composer.Empty) {
                        onItemClick = EventClickLambda(helper, function, 0)
                        composer.updateRememberedValue(onItemClick)
                    }
                    TodayScreenKt.TodayActionItem(0, composer, onItemClick as () -> Unit, function1, enabled)
                } else {
                    composer.skipToGroupEnd()
                }
            }

            1 -> {
                val helper = first as EventHelper
                val state = second as SingleWorkoutScreenState
                val function = third as Function1<*, *>
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    // The expand icon is only shown while not enabled
                    if (!enabled) {
                        // Both branches open a replace group with their own key and share the
                        // endReplaceGroup below, so toggling enabled swaps the icon group out
                        // rather than mixing slot contents.
                        composer.startReplaceGroup(1570878662)
                        val companion = Modifier
                        val modifier = companion.padding(end = 15f.dp)
                        val color = ColorsKt.IconBackground
                        val shape = RoundedCornerShapeKt.a
                        val modifier1 = modifier.background(color, shape).clip(shape)
                        // Box layout node holding the icon
                        val policy = BoxKt.d(Alignment.TopStart, false)
                        // The key hash, local map and composed modifier are computed before the
                        // node opens, since the calls after it take them as arguments.
                        val hashCode = composer.compositeKeyHashCode.hashCode()
                        val map = composer.currentCompositionLocalMap
                        val modifier2 = ComposedModifierKt.c(composer, modifier1)
                        val factory = ComposeUiNode.Companion.b
                        // When j() returns null, invalidApplier() runs and a NullPointerException
                        // is thrown, so nothing below is emitted.
                        if (composer.applier == null) {
                            invalidApplier()
                            throw NullPointerException()
                        }
                        // A Box node is created when the composer is inserting and reused
                        // otherwise. It stays open until endNode, so the Icon composed in between
                        // becomes its child.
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
                        Updater.c(composer, modifier2, ComposeUiNode.Companion.d)
                        val painter = painterResource(2131232099)
                        val modifier3 = companion.padding(7f.dp)
                        // The icon handler captures helper, state and the selection callback, so a
                        // change in any of the three rebuilds it.
                        val changed = composer.changedInstance(helper) or composer.changedInstance(state) or composer.changed(function)
                        var onIconClick = composer.rememberedValue()
                        if (changed || onIconClick === Composer.Empty) {
                            onIconClick = WorkoutIconClickLambda(helper, 1, state, function)
                            composer.updateRememberedValue(onIconClick)
                        }
                        // Padding of 7 dp comes before the 20 dp size, so the icon takes 34 dp in
                        // the Box, with Alignment.BottomEnd passed beside it.
                        val modifier4 = modifier3.bounceClick(onClick = onIconClick as () -> Unit).size(20f.dp)
                        val alignment = Alignment.BottomEnd
                        IconKt.a(
                            painter,
                            "expand_icon",
                            BoxScopeInstance.a.e(modifier4, alignment),
                            Color.White,
                            composer,
                            3128,
                            0,
                        )
                        // endNode must pair with startReusableNode above, or the composer's open
                        // nodes are left unbalanced.
                        composer.endNode()
                    } else {
                        composer.startReplaceGroup(1441204373)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }

            2 -> {
                val progress = first as DownloadProgress
                val function = second as () -> Unit
                val function1 = third as () -> Unit
                val modifier = scope as Modifier
                val composer = p1 as Composer
                var intValue = p2 as Int
                // When bits 1 and 2 are both clear, the caller gave no state for the modifier, so
                // it is compared here: 4 marks it changed and 2 marks it unchanged.
                if ((intValue and 6) == 0) {
                    intValue = intValue or if (composer.changed(modifier)) 4 else 2
                }
                // Here 18 means skippable. A caller mask of 16 with an unchanged modifier becomes
                // 18 and may skip, while a changed modifier gives 20, which masks to 16 and runs.
                if (composer.shouldExecute((intValue and 0x13) != 18, intValue and 1)) {
                    // Only bits 1 to 3 of the mask, which hold the modifier's change state set
                    // above, are forwarded.
                    LevelPlayerScreenKt.DownloadControls(
                        modifier,
                        progress,
                        enabled,
                        function,
                        function1,
                        composer,
                        intValue and 0xe,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            3 -> {
                val typography = first as Typography
                val type = second as LevelUserType
                val user = third as User
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    // A null premium_till is passed as an empty string.
                    MySubscriptionScreenKt.SubscriptionDetails(
                        typography,
                        type,
                        user.premium_till.orEmpty(),
                        enabled,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Case 4: the fields are cast to functions only here, so a wrong type fails when
                // this branch composes.
                val composer = p1 as Composer
                val intValue = p2 as Int
                if (composer.shouldExecute((intValue and 0x11) != 16, intValue and 1)) {
                    CheckoutOptionsBottomSheetKt.CheckoutOptionsContent(
                        first as () -> Unit,
                        second as () -> Unit,
                        third as () -> Unit,
                        enabled,
                        composer,
                        0,
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
        }
        return Unit
    }
}
