/*
 * Bundles many small two-argument callbacks into one Function2 whose caseIndex picks the behavior
 * each time invoke runs. The object keeps two captured values, firstArg and secondArg, and each
 * case casts them and the two call arguments to the types it expects, so a mismatch surfaces as a
 * ClassCastException only when invoke runs. Composable cases receive a Composer and an Int of
 * flags, gate their work on composer.shouldExecute, and pair every composer.startReusableNode()
 * with a composer.endNode(). Other cases handle clicks, toggles, pointer drags, slot cleanup and
 * collecting coroutine context elements. Callbacks that composable cases hand to children are
 * cached in the composer's remembered slots, whose read order must stay fixed between
 * recompositions.
 */
package unnamed

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.background
import androidx.compose.foundation.BorderStroke
import androidx.compose.ui.draw.clip
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.height
import androidx.compose.ui.zIndex
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.updateChangedFlags
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderKt
import androidx.compose.foundation.BorderStrokeKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.contextmenu.ContextMenuColors
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.foundation.text.Handle
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.material.FloatingActionButtonKt
import androidx.compose.material.icons.filled.ClearKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialThemeKt
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextKt
import androidx.compose.material3.Typography
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.ComposeNodeLifecycleCallback
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImplKt
import androidx.compose.runtime.MovableContent
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImpl
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.RememberObserverHolder
import androidx.compose.runtime.ReusableRememberObserverHolder
import androidx.compose.runtime.SlotWriter
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.draw.ScaleKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.compose.DialogHostKt
import androidx.navigation.compose.NavBackStackEntryProviderKt

import com.airbnb.lottie.compose.LottieAnimationKt
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResultImpl

import kotlin.Unit
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Ref

import app.ui.actions.UiActionRouter
import level.game.feature_payments.presentation.PaymentScreenKt
import level.game.feature_payments.presentation.PaymentSucessfulScreenKt
import level.game.feature_personal_coach.ui.components.ChatMessageListKt
import level.game.feature_settings.EmailNotificationToggleAction
import level.game.level_core.components.IndexedActionRunner
import level.game.level_core.components.LevelComposablesKt
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LottieProgressGetter
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.ColorsKt
import level.game.level_core.ui.LevelColors
import level.game.level_core.ui.LevelTheme
import level.game.level_core.yearly_wrap.dto.CoachMessage
import level.game.level_core.yearly_wrap.screens.ActivityStatsScreenKt
import level.game.level_core.yearly_wrap.screens.CoachMessageScreenKt
import level.game.level_core.yearly_wrap.screens.CoachesListScreenKt
import level.game.level_resources.theme.TypeKt
import level.game.utils.ComposableRouteContent

/**
 * The caseIndex given at construction fixes which branch of invoke runs for the life of the
 * object; 0 to 24 have their own branches and every other value, negative ones included, falls
 * through to the Material theme wrapper. firstArg and secondArg hold whatever that branch needs,
 * for example a navigation callback and an EventHelper for case 0, or a ColorScheme and content
 * for the fallback. The four-argument constructor takes caseIndex last and reorders it to the
 * front, and the drag-handler constructor stores initialRawDragX as firstArg and state as
 * secondArg under case 4, which reads only firstArg.
 */
class ComposeLambdaDispatcher(
    val caseIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?,
) : Function2<Any?, Any?, Any?> {

    // The third argument is not used.
    constructor(
        firstArg: Any?,
        secondArg: Any?,
        flags: Int,
        caseIndex: Int,
    ) : this(caseIndex, firstArg, secondArg)

    // Creates the drag handler (case 4)
    constructor(
        initialRawDragX: Ref.LongRef,
        state: TextFieldSelectionState,
        handle: Handle,
        localInitialRawDragX: Ref.LongRef,
        multiLine: Boolean,
    ) : this(4, initialRawDragX, state)

    /**
     * Every branch returns Unit, so the result only satisfies Function2. param1 and param2 change
     * meaning by case: a Composer and flags for composable branches, a pointer change and a drag
     * amount for cases 4 and 11, a slot index and slot element for case 6, and string or boolean
     * event data for cases 0 and 15 to 17. State carries from one call to the next only through
     * the composer's remembered values and captured mutable objects such as the Ref, array and
     * MutableState values.
     */
    override fun invoke(param1: Any?, param2: Any?): Any? {
        val arrangement = Arrangement
        val alignment = Alignment
        val composerCompanion = Composer.Companion
        val modifierCompanion = Modifier.Companion
        // shouldCaptureElement is always false, so in cases 5, 7 and the fallback the expression
        // if ((flags and 3) != 2) true else shouldCaptureElement reduces to (flags and 3) != 2.
        // That is the same first argument the other composable cases pass to
        // composer.shouldExecute.
        val shouldCaptureElement = false

        // The when has branches for indices 0 to 24 plus a fallback. Every branch ends in return
        // Unit, and the branches that build layout nodes can instead end in the
        // NullPointerException thrown when composer.applier is null.
        when (caseIndex) {
            // 0: search text chosen on the Today screen
            0 -> {
                // onNavigate receives the chosen text twice, as its first and third arguments,
                // with the Int between them. Navigation runs before either analytics event, so an
                // exception from onNavigate also skips both events.
                val onNavigate = firstArg as Function3<String, Int, String, Unit>
                val eventHelper = secondArg as EventHelper
                val query = param1 as String
                val event = param2 as Int

                onNavigate(query, event, query)
                // The button-click event is sent before the page-visit event, and both carry the
                // chosen text as their last argument.
                eventHelper.buttonClickedEvent("Struggling with Something", "Today", query)
                eventHelper.pageVisitEvent("Search", "Struggling with Something", query)
                return Unit
            }

            // 1: row of two clickable icons
            1 -> {
                // onStoreClick takes one argument while onLibraryClick takes none; neither is
                // called directly here, and both reach the clickables only through the cached
                // wrappers built below.
                val onStoreClick = firstArg as Function1<Any?, Unit>
                val onLibraryClick = secondArg as Function0<Unit>
                // param1 is the Composer running this body and param2 its Int flags; the same pair
                // appears in cases 2, 5, 7, 18, 20, 24 and the fallback.
                val composer = param1 as Composer
                val flags = param2 as Int

                // The check gets bit 0 of flags and whether the low two bits differ from 2. For
                // flags 2 that gives (0, false); for flags 3 it gives (1, true). When it returns
                // false, this case emits nothing and returns right after composer.skipToGroupEnd().
                if (!composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    composer.skipToGroupEnd()
                    return Unit
                }

                // Row content
                val rowPolicy = RowKt.a(
                    arrangement.i(5f),
                    alignment.k,
                    composer,
                    54
                )
                // These three values are read before composer.startReusableNode(), in the same
                // order every node-building case uses. They are handed to the Updater calls once
                // the node exists.
                val compositionHash = composer.compositeKeyHashCode.hashCode()
                val compositionLocals = composer.currentCompositionLocalMap
                val modifier = ComposedModifierKt.c(composer, modifierCompanion.a)

                val factory2 = ComposeUiNode.Companion.b
                // If composer.applier is null, the case ends with a NullPointerException from here.
                // composer.startReusableNode() is then never called and nothing below runs.
                if (composer.applier == null) {
                    invalidApplier()
                    throw NullPointerException()
                }
                // On first composition composer.inserting is true and a new node is built from
                // factory2. On recomposition the existing node is reused through
                // composer.useNode(), so the Updater calls below run against whichever node is
                // current in both paths.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory2)
                } else {
                    composer.useNode()
                }
                // The five Updater calls hand the row policy, composition locals, key hash and
                // modifier read above to the Updater, each with its own ComposeUiNode.Companion
                // member. Everything emitted between here and the matching composer.endNode()
                // becomes a child of this node, so that end call must stay after the last icon.
                Updater.c(composer, rowPolicy, ComposeUiNode.Companion.f)
                Updater.c(composer, compositionLocals, ComposeUiNode.Companion.e)
                Updater.a(composer, compositionHash, ComposeUiNode.Companion.g)
                Updater.b(composer, ComposeUiNode.Companion.h)
                Updater.c(composer, modifier, ComposeUiNode.Companion.d)

                // XP icon
                val iconPainter = painterResource(R.drawable.xp_icon)
                // size(25.dp) followed by padding(3.dp) keeps the outer box at 25dp while leaving
                // 25 - 2 × 3 = 19dp for what comes after. Because clickable is chained after the
                // padding, the touch area is that inner 19dp square, not the full 25dp.
                val iconModifier = modifierCompanion.a.size(25.0f.dp)
                val pointsRowModifier = iconModifier.padding(3.0f.dp)

                // The click callback is rebuilt only when composer.M reports onStoreClick as
                // changed or composer.rememberedValue() equals composerCompanion.a. Otherwise the earlier
                // AstroNavCallback is reused, so it must capture nothing but onStoreClick.
                val onStoreClickCache = composer.changed(onStoreClick)
                // composer.rememberedValue() reads the next remembered slot in order. This case
                // reads two such slots, first for the store callback and then for the library
                // callback, so adding or moving a remembered value between them would shift which
                // cached object each check reads on the next recomposition.
                var pendingState = composer.rememberedValue()
                if (onStoreClickCache || pendingState == composerCompanion.a) {
                    pendingState = AstroNavCallback(9, onStoreClick)
                    composer.updateRememberedValue(pendingState)
                }

                // The clickable receives the cached AstroNavCallback cast to Function0<Unit>, not
                // onStoreClick itself.
                val clickableModifier = pointsRowModifier.clickable(onClick = pendingState as Function0<Unit>)
                // Both icons take their tint from LevelTheme.colors(composer).contentColor, which
                // is read again on each recomposition, so they follow the current theme.
                IconKt.a(
                    iconPainter,
                    "xp_icon",
                    clickableModifier,
                    LevelTheme.colors(composer).contentColor,
                    composer,
                    56,
                    0
                )

                // Divider
                SpacerKt.a(
                    composer,
                    modifierCompanion.a.height(25.0f.dp).width(1.5f.dp).background(LevelTheme.colors(composer).contentColor.copy(alpha = 0.4f), RectangleShape)
                )

                // Second icon
                val libraryPainter = painterResource(R.drawable.simple_library_logo)
                // Same 25dp box and 3dp padding as the first icon, which gives the same 19dp
                // clickable area.
                val libraryRowModifier = modifierCompanion.a.size(25.0f.dp).padding(3.0f.dp)

                val onLibraryClickCache = composer.changed(onLibraryClick)
                pendingState = composer.rememberedValue()
                if (onLibraryClickCache || pendingState == composerCompanion.a) {
                    // Mirrors the store callback. The wrapper is rebuilt when composer.changed
                    // reports onLibraryClick as changed or when the slot holds
                    // composerCompanion.a; otherwise the earlier one is reused.
                    pendingState = NoArgCallbackRunner(16, onLibraryClick)
                    composer.updateRememberedValue(pendingState)
                }

                val libraryClickableModifier = libraryRowModifier.clickable(onClick = pendingState as Function0<Unit>)
                IconKt.a(
                    libraryPainter,
                    "xp_icon",
                    libraryClickableModifier,
                    LevelTheme.colors(composer).contentColor,
                    composer,
                    56,
                    0
                )

                // This is the only composer.endNode() in this case and matches the single composer.startReusableNode()
                // above. Case 2 calls D twice and so ends with two s calls.
                composer.endNode()
                return Unit
            }

            // 2: snackbar with tick, message and close icon
            2 -> {
                // firstArg holds the SnackbarData whose message is shown, and secondArg holds the
                // SnackbarHostState given to the close button's dismisser.
                val snackbarData = firstArg as SnackbarData
                val snackbarHostState = secondArg as SnackbarHostState
                val composer = param1 as Composer
                val flags = param2 as Int

                if (!composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    composer.skipToGroupEnd()
                    return Unit
                }

                // The outer Box spans the full width and stays clear of the navigation bar inset,
                // then adds 10dp on each side and 30dp at the bottom. The padding adds to the
                // inset, so with a 48dp inset, for example, the snackbar's bottom edge sits 78dp
                // above the screen bottom.
                val snackbarModifier = modifierCompanion.a.fillMaxWidth(1.0f).navigationBarsPadding()
                val paddedModifier = snackbarModifier.padding(start = 10f.dp, end = 10f.dp, bottom = 30f.dp)

                val boxPolicy = BoxKt.d(alignment.e, false)
                val compositionHash = composer.compositeKeyHashCode.hashCode()
                val compositionLocals = composer.currentCompositionLocalMap
                val resolvedModifier = ComposedModifierKt.c(composer, paddedModifier)

                // Two nodes are built from this one factory2: an outer Box and an inner Row. The
                // Box is started first and ended last, so the Row and all its children become the
                // Box's content.
                val factory2 = ComposeUiNode.Companion.b
                if (composer.applier == null) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory2)
                } else {
                    composer.useNode()
                }
                Updater.c(composer, boxPolicy, ComposeUiNode.Companion.f)
                Updater.c(composer, compositionLocals, ComposeUiNode.Companion.e)
                Updater.a(composer, compositionHash, ComposeUiNode.Companion.g)
                Updater.b(composer, ComposeUiNode.Companion.h)
                Updater.c(composer, resolvedModifier, ComposeUiNode.Companion.d)

                // Snackbar content
                val bgModifier = modifierCompanion.a.background(ColorsKt.SnackbarBackground, RoundedCornerShape(15.0f.dp))
                // Background, border and clip all use the same 15dp corner radius, so the fill,
                // the 1.5dp outline in the theme border color and the clipped content share one
                // outline.
                val borderStroke = BorderStroke(1.5f.dp, LevelTheme.colors(composer).borderColor)
                val borderShape = RoundedCornerShape(15.0f.dp)
                val borderModifier = BorderKt.c(
                    bgModifier,
                    borderStroke.a,
                    borderStroke.b,
                    borderShape
                )
                // The clip is chained after the border, so it does not cut the border. The 10dp
                // horizontal and 15dp vertical padding then apply inside the clipped area, between
                // the outline and the row's items.
                val clipModifier = borderModifier.clip(RoundedCornerShape(15.0f.dp))
                val innerModifier = clipModifier.padding(horizontal = 10f.dp, vertical = 15f.dp)

                val rowPolicy = RowKt.a(
                    arrangement.a,
                    alignment.k,
                    composer,
                    48
                )
                // The Row reads its key hash and composition locals after the Box node has
                // started, so these values are taken inside the Box, unlike the Box's own values
                // read earlier.
                val rowHash = composer.compositeKeyHashCode.hashCode()
                val rowCompositionLocals = composer.currentCompositionLocalMap
                val rowModifier = ComposedModifierKt.c(composer, innerModifier)

                if (composer.applier == null) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory2)
                } else {
                    composer.useNode()
                }
                Updater.c(composer, rowPolicy, ComposeUiNode.Companion.f)
                Updater.c(composer, rowCompositionLocals, ComposeUiNode.Companion.e)
                // The Row passes its key hash through ComposeHelpers.updateCompositeKeyHash with
                // ComposeUiNode.Companion.g and .h. The Box used separate Updater.a and Updater.b
                // calls with those same two members.
                ComposeHelpers.updateCompositeKeyHash(
                    rowHash,
                    composer,
                    ComposeUiNode.Companion.g,
                    composer,
                    ComposeUiNode.Companion.h
                )
                Updater.c(composer, rowModifier, ComposeUiNode.Companion.d)

                // Tick icon
                val tickPainter = painterResource(R.drawable.fluent_color_checkmark_28)
                val tickModifier = modifierCompanion.a.size(20.0f.dp)
                // The tick image is 20dp square and carries a content description, so
                // accessibility services have text to announce for it.
                ImageKt.a(
                    tickPainter,
                    "tick for snackbar",
                    tickModifier,
                    null,
                    null,
                    0.0f,
                    null,
                    composer,
                    440,
                    120
                )

                // The same RowSpacer call sits between tick and text and again between text and
                // close icon, so both gaps are the same width.
                LevelComposablesKt.RowSpacer(composer, 0)

                // Message text
                val visuals = snackbarData.a()
                // The message text comes from snackbarData through two accessor calls and is drawn
                // in bodySmall with the theme content color.
                val messageText = visuals.a()
                val messageStyle = TypeKt.bodySmall
                TextKt.c(
                    messageText, null, LevelTheme.colors(composer).contentColor, 0L, null, null, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, messageStyle, composer, 0, 0, 131066
                )

                LevelComposablesKt.RowSpacer(composer, 0)

                // Dismiss button
                var pendingState = composer.rememberedValue()
                // This cache has no change check. The dismisser is built only when composer.rememberedValue()
                // equals composerCompanion.a, so a different snackbarHostState passed later keeps
                // the dismisser made with the first one.
                if (pendingState == composerCompanion.a) {
                    // This is the only remembered slot in this case, so unlike case 1 there is no
                    // order between slots to preserve.
                    pendingState = SnackbarDismisser(snackbarHostState, 0)
                    composer.updateRememberedValue(pendingState)
                }

                // bounceClick comes before size, so the click handler wraps the 20dp icon box. The
                // close icon has a fixed white tint and does not change with the theme.
                val closeIconModifier = modifierCompanion.a.bounceClick(
                        onClick = pendingState as Function0<Unit>
                    ).size(20.0f.dp)

                val closeIconPainter = ClearKt.a()
                val closeIconColor = Color.White
                IconKt.b(
                    closeIconPainter,
                    "close",
                    closeIconModifier,
                    closeIconColor,
                    composer,
                    3120,
                    0
                )

                composer.endNode() // end Row
                composer.endNode() // end Box
                return Unit
            }

            // 3: context menu content
            3 -> {
                // Cases 3, 8, 9, 12, 13, 19, 21, 22 and 23 ignore param2 and call their target
                // with updateChangedFlags(1); case 14 passes updateChangedFlags(49) instead. In
                // all of these the flags the caller passed are never consulted.
                val contextMenuScope = firstArg as ContextMenuScope
                val contextMenuColors = secondArg as ContextMenuColors
                val composer = param1 as Composer
                contextMenuScope.a(contextMenuColors, composer, updateChangedFlags(1))
                return Unit
            }

            // 4: drag handler
            4 -> {
                val initialRawDragX = firstArg as Ref.LongRef
                val change = param1 as PointerInputChange
                val dragAmount = param2 as Offset
                // The Ref is updated in place from its own current value and dragAmount.a, so each
                // event starts from whatever the previous event stored.
                initialRawDragX.element = Offset.g(initialRawDragX.element, dragAmount.a)
                return Unit
            }

            // 5: movable content
            5 -> {
                val pendingTabs = firstArg as MovableContent<*>
                val composer = param1 as Composer
                val flags = param2 as Int

                // When the check passes, the movable content is inserted with a null parameter.
                // Otherwise the group is skipped and the content already there stays as it was.
                if (composer.shouldExecute(if ((flags and 3) != 2) true else shouldCaptureElement, flags and 1)) {
                    composer.insertMovableContent(pendingTabs, null)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // 6: releases remembered values of a removed slot
            6 -> {
                val manager = firstArg as RememberManager
                val slots = secondArg as SlotWriter
                val index = param1 as Int
                val element = param2

                // The checks run in order. A ComposeNodeLifecycleCallback goes to manager.c. A
                // ReusableRememberObserverHolder is left alone even if it also matches a later
                // type. Only after that are RememberObserverHolder and RecomposeScopeImpl handled,
                // and any other element, null included, is ignored.
                if (element is ComposeNodeLifecycleCallback) {
                    manager.c(element)
                } else if (element !is ReusableRememberObserverHolder) {
                    if (element is RememberObserverHolder) {
                        // In both branches ComposerImplKt.d receives slots and index before the
                        // element is passed to manager.g or has its own d() called; keep that
                        // order when changing either branch.
                        ComposerImplKt.d(slots, index, element)
                        manager.g(element)
                    } else if (element is RecomposeScopeImpl) {
                        ComposerImplKt.d(slots, index, element)
                        element.d()
                    }
                }
                return Unit
            }

            // 7: floating action button
            7 -> {
                // The array is compared with composer.changedInstance, which checks identity, so a
                // new array with the same contents still counts as changed and rebuilds the
                // runnable.
                val effectiveImageSet = firstArg as Array<Any?>
                val currentPage = secondArg as MutableIntState
                val composer = param1 as Composer
                val flags = param2 as Int

                if (composer.shouldExecute(if ((flags and 3) != 2) true else shouldCaptureElement, flags and 1)) {
                    // The runnable is rebuilt only when composer.A reports effectiveImageSet as
                    // changed, or composer.rememberedValue() equals composerCompanion.a. currentPage is not part
                    // of the check, so a different MutableIntState passed later does not reach the
                    // runnable already built.
                    val onSliderCache = composer.changedInstance(effectiveImageSet)
                    var pendingState = composer.rememberedValue()
                    if (onSliderCache || pendingState == composerCompanion.a) {
                        // DispatchRunnable receives currentPage first and the image set second,
                        // which is the reverse of their order in firstArg and secondArg.
                        pendingState = DispatchRunnable(24, currentPage, effectiveImageSet)
                        composer.updateRememberedValue(pendingState)
                    }

                    FloatingActionButtonKt.a(
                        pendingState as Function0<Unit>,
                        null, null, 0L, 0L, null,
                        composer,
                        (6)
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }

            // 8: dialog host
            8 -> {
                val navFlow = firstArg as List<*>
                val onSplash = secondArg as Collection<*>
                val composer = param1 as Composer
                DialogHostKt.b(navFlow, onSplash, composer, updateChangedFlags(1))
                return Unit
            }

            // 9: back stack entry content
            9 -> {
                val stateHolder = firstArg as SaveableStateHolder
                val entry = secondArg as ComposableLambdaImpl
                val composer = param1 as Composer
                NavBackStackEntryProviderKt.b(stateHolder, entry, composer, updateChangedFlags(1))
                return Unit
            }

            // 10: collects coroutine context elements into an array
            10 -> {
                // Each call stores element at index.element and then advances the index, so the
                // first call fills slot 0 and after n calls the index equals n. If more elements
                // arrive than the array holds, the write throws ArrayIndexOutOfBoundsException.
                val elements = firstArg as Array<CoroutineContext?>
                val index = secondArg as Ref.IntRef
                val ignored = param1 as Unit
                val element = param2 as CoroutineContext.Element

                elements[index.element++] = element
                return Unit
            }

            // 11: sets progress from the pointer's horizontal position
            11 -> {
                val inputScope = firstArg as PointerInputScope
                val progress = secondArg as MutableState<Float>
                val change = param1 as PointerInputChange
                val dragAmount = param2 as Float

                // change.a() runs on every event, before progress is set.
                change.a()
                // The upper 32 bits of change.c are read as float bits and divided by the upper 32
                // bits of inputScope.a() taken as an Int, then clamped to 0..1. For example, 150.0
                // over 300 gives 0.5, -20.0 over 300 clamps to 0.0, and 450.0 over 300 clamps to
                // 1.0. dragAmount plays no part, so the result depends only on change.c and
                // inputScope.a().
                progress.value = (
                    Float.fromBits((change.c shr 32).toInt())
                        / (inputScope.a() shr 32).toInt()
                    ).coerceIn(0.0f, 1.0f)
                return Unit
            }

            // 12: payment screen header
            12 -> {
                val title = firstArg as AnnotatedString
                val paywall = secondArg as Typography
                val composer = param1 as Composer
                PaymentScreenKt.MeditatingHeader(title, paywall, composer, updateChangedFlags(1))
                return Unit
            }

            // 13: payment successful screen list
            13 -> {
                val coachNames = firstArg as List<*>
                val coachKeys = secondArg as List<*>
                val composer = param1 as Composer
                PaymentSucessfulScreenKt.BenefitsList(coachNames, coachKeys, composer, updateChangedFlags(1))
                return Unit
            }

            // 14: chat message list indicator
            14 -> {
                val textColor = firstArg as LevelColors
                val modifier = secondArg as Modifier
                val composer = param1 as Composer
                ChatMessageListKt.ThinkingIndicator(textColor, modifier, composer, updateChangedFlags(49))
                return Unit
            }

            // 15: email notification toggle
            15 -> {
                val context = firstArg as Context
                val onTimeSelected = secondArg as EmailNotificationToggleAction
                val alarmTime = param1 as String
                val isEmailOn = param2 as Boolean

                if (isEmailOn) {
                    // Toast duration 0 is the short duration. The text reflects the new switch
                    // value, and onTimeSelected runs afterwards in both branches.
                    Toast.makeText(context, "Email notifications on", 0).show()
                } else {
                    Toast.makeText(context, "Email notifications off", 0).show()
                }
                onTimeSelected.invoke()
                return Unit
            }

            // 16: notification toggle; opens the app's settings when switched off
            16 -> {
                val context = firstArg as Context
                val onTimeSelected = secondArg as UiActionRouter
                val alarmTime = param1 as String
                val isOn = param2 as Boolean

                // Switching off does not call onTimeSelected. Instead it opens the system
                // app-details screen for this package, found through a package URI built from
                // context.getPackageName(). Switching on only invokes onTimeSelected.
                if (!isOn) {
                    val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                    intent.setData(
                        Uri.fromParts("package",
                            context.getPackageName(),
                            null
                        )
                    )
                    context.startActivity(intent)
                } else {
                    onTimeSelected.invoke()
                }
                return Unit
            }

            // 17: forwards a key and its values for "Sleep"
            17 -> {
                val pageKey = firstArg as ComposableRouteContent
                val deepLinkPrefill = secondArg as LevelContext
                val homeRoute = param1 as String
                val setSharedData = param2 as List<*>
                // The literal "Sleep" is always the first argument. It is followed by the route
                // string, the list and the LevelContext from secondArg, in that order.
                pageKey.invoke("Sleep", homeRoute, setSharedData, deepLinkPrefill)
                return Unit
            }

            // 18: clickable full-width box
            18 -> {
                val sliderState = firstArg as MutableInteractionSource
                val editSharedData = secondArg as Function0<Unit>
                val composer = param1 as Composer
                val flags = param2 as Int

                if (!composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    composer.skipToGroupEnd()
                    return Unit
                }

                // The callback is rebuilt only when editSharedData changes or composer.rememberedValue() equals
                // composerCompanion.a. sliderState goes to the clickable directly, so a new
                // interaction source takes effect without rebuilding the callback.
                val clickableCache = composer.changed(editSharedData)
                var pendingState = composer.rememberedValue()
                if (clickableCache || pendingState == composerCompanion.a) {
                    pendingState = IndexedActionRunner(17, editSharedData)
                    composer.updateRememberedValue(pendingState)
                }

                // The clickable fills all available space and uses sliderState as its interaction
                // source, with the cached IndexedActionRunner as the click action.
                val actionModifier = ClickableKt.b(
                    modifierCompanion.a.fillMaxSize(1.0f),
                    sliderState, null, false, null,
                    pendingState as Function0<Unit>, 28
                )

                val boxPolicy = BoxKt.d(alignment.a, false)
                val compositionHash = composer.compositeKeyHashCode.hashCode()
                val compositionLocals = composer.currentCompositionLocalMap
                val modifier = ComposedModifierKt.c(composer, actionModifier)

                val factory2 = ComposeUiNode.Companion.b
                if (composer.applier == null) {
                    invalidApplier()
                    throw NullPointerException()
                }
                // Nothing is emitted between this start and the composer.endNode() below, so the
                // Box node has no children and only carries the clickable modifier.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory2)
                } else {
                    composer.useNode()
                }
                Updater.c(composer, boxPolicy, ComposeUiNode.Companion.f)
                Updater.c(composer, compositionLocals, ComposeUiNode.Companion.e)
                Updater.a(composer, compositionHash, ComposeUiNode.Companion.g)
                Updater.b(composer, ComposeUiNode.Companion.h)
                Updater.c(composer, modifier, ComposeUiNode.Companion.d)

                composer.endNode()
                return Unit
            }

            // 19: chip
            19 -> {
                val chipText = firstArg as String
                val chipIcon = secondArg as Function1<Any?, Unit>
                val composer = param1 as Composer
                LevelComposablesKt.ClickableChip(chipText, chipIcon, composer, updateChangedFlags(1))
                return Unit
            }

            // 20: placeholder inside a full-size box
            20 -> {
                val placeholders = firstArg as List<*>
                val initialPlaceholderIndex = secondArg as String
                val composer = param1 as Composer
                val flags = param2 as Int

                if (!composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    composer.skipToGroupEnd()
                    return Unit
                }

                // The box takes the full available height, and its width comes from its content.
                // It holds a single AnimatedPlaceHolder in bodySmall, which receives placeholders
                // and initialPlaceholderIndex as they arrived.
                val maxSizeModifier = modifierCompanion.a.fillMaxHeight(1.0f)
                val boxPolicy = BoxKt.d(alignment.d, false)
                val compositionHash = composer.compositeKeyHashCode.hashCode()
                val compositionLocals = composer.currentCompositionLocalMap
                val modifier = ComposedModifierKt.c(composer, maxSizeModifier)

                val factory2 = ComposeUiNode.Companion.b
                if (composer.applier == null) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory2)
                } else {
                    composer.useNode()
                }
                Updater.c(composer, boxPolicy, ComposeUiNode.Companion.f)
                Updater.c(composer, compositionLocals, ComposeUiNode.Companion.e)
                Updater.a(composer, compositionHash, ComposeUiNode.Companion.g)
                Updater.b(composer, ComposeUiNode.Companion.h)
                Updater.c(composer, modifier, ComposeUiNode.Companion.d)

                LevelComposablesKt.AnimatedPlaceHolder(
                    placeholders, TypeKt.bodySmall, initialPlaceholderIndex, composer, 0
                )
                composer.endNode()
                return Unit
            }

            // 21: activity stats box
            21 -> {
                val modifier = firstArg as Modifier
                val shape = secondArg as Shape
                val composer = param1 as Composer
                ActivityStatsScreenKt.ShapedBox(modifier, shape, composer, updateChangedFlags(1))
                return Unit
            }

            // 22: coach message screen
            22 -> {
                val paywall = firstArg as Typography
                val message = secondArg as CoachMessage
                val composer = param1 as Composer
                CoachMessageScreenKt.CoachMessageScreen(paywall, message, composer, updateChangedFlags(1))
                return Unit
            }

            // 23: coaches list screen
            23 -> {
                val coaches = firstArg as List<*>
                val paywall = secondArg as Typography
                val composer = param1 as Composer
                CoachesListScreenKt.TopCoachesScreen(coaches, paywall, composer, updateChangedFlags(1))
                return Unit
            }

            // 24: Lottie animation
            24 -> {
                val progressState = firstArg as LottieAnimationState
                val compositionState = secondArg as LottieCompositionResultImpl
                val composer = param1 as Composer
                val flags = param2 as Int

                if (!composer.shouldExecute((flags and 3) != 2, flags and 1)) {
                    composer.skipToGroupEnd()
                    return Unit
                }

                val scaledModifier = ScaleKt.a(
                    modifierCompanion.a.height(100.0f.dp),
                    2.5f, 2.5f
                )
                // zIndex 20 draws the animation above siblings in the same parent that have a
                // lower zIndex. The 100dp height is set before ScaleKt.a, which receives 2.5f for
                // both of its last two arguments.
                val zIndexModifier = scaledModifier.zIndex(20.0f)

                // compositionState.value is read on every run of this body rather than cached, so
                // a new value is picked up on the next recomposition.
                val animationComposition = compositionState.value

                // The progress getter is rebuilt only when composer.M reports progressState as
                // changed or composer.rememberedValue() equals composerCompanion.a. compositionState is not part
                // of the check because it is read directly on every call.
                val onCompositionCache = composer.changed(progressState)
                var pendingState = composer.rememberedValue()
                if (onCompositionCache || pendingState == composerCompanion.a) {
                    pendingState = LottieProgressGetter(progressState, 10)
                    composer.updateRememberedValue(pendingState)
                }

                // Progress is handed to the animation as a function rather than as a Float read
                // here, so the value is read through LottieProgressGetter each time it is called.
                val lottieProgress = pendingState as Function0<Float>

                LottieAnimationKt.b(
                    animationComposition, lottieProgress, zIndexModifier, false, false, false, false, null, false,
                    null, null, null, false, false, null, null, false, composer, 384, 0, 131064
                )
                // TrailingContent is emitted after the animation at the same level. This case
                // starts no node of its own, so there is no composer.endNode() to match.
                LevelComposablesKt.TrailingContent(composer, 0)

                return Unit
            }

            // Material theme wrapper
            else -> {
                // Any caseIndex without its own branch ends up here, so a wrong index shows up as
                // a ClassCastException on these casts rather than as a missing case.
                val colorScheme = firstArg as ColorScheme
                val content = secondArg as ComposableLambdaImpl
                val composer = param1 as Composer
                val flags = param2 as Int

                if (composer.shouldExecute(if ((flags and 3) != 2) true else shouldCaptureElement, flags and 1)) {
                    // The color scheme and content come from the captured values, while the
                    // typography is always TypeKt.typography. The null second argument and the
                    // trailing 0 and 2 never change.
                    MaterialThemeKt.b(
                        colorScheme,
                        null,
                        TypeKt.typography,
                        content,
                        composer, 0, 2
                    )
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
        }
    }
}
