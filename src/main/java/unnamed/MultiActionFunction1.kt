/*
 * Packs twenty-nine numbered callbacks plus a fallback into one Function1, choosing the branch by
 * selector and reading its two captured values from firstArg and secondArg. On each call, p1 is
 * cast to the type the chosen branch expects, and that branch's last expression becomes the
 * result: Unit, a Boolean, a String, a TextView or an effect result. The branches drive Compose UI
 * state, DisposableEffect setup and teardown, text-field edits, Compose runtime bookkeeping,
 * navigation options and media listeners. Nothing is stored beyond the three constructor values,
 * so all shared state lives in the captured MutableState, Ref and controller objects. A selector
 * paired with the wrong argument types fails with ClassCastException only when invoke runs.
 */
package unnamed

import android.content.Context
import android.text.Spanned
import android.widget.TextView
import android.widget.Toast
import androidx.collection.MutableScatterSet
import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.layer.GraphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.BackspaceCommand
import androidx.compose.ui.text.input.CommitTextCommand
import androidx.compose.ui.text.input.DeleteAllCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand
import androidx.compose.ui.text.input.DeleteSurroundingTextInCodePointsCommand
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.FinishComposingTextCommand
import androidx.compose.ui.text.input.MoveCursorCommand
import androidx.compose.ui.text.input.SetComposingRegionCommand
import androidx.compose.ui.text.input.SetComposingTextCommand
import androidx.compose.ui.text.input.SetSelectionCommand
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.lifecycle.LifecycleOwner
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.navigation.AnimBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.compose.ComposeNavigator
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.libraries.places.api.net.SearchByTextRequest
import com.google.android.libraries.places.ktx.api.net.PlacesClientKt
import com.moengage.core.internal.collection.Data
import com.moengage.core.internal.notifier.state.UserStateNotifier
import java.util.concurrent.CancellationException
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Ref
import kotlin.text.MatchResult
import kotlin.time.Instant
import kotlinx.coroutines.android.HandlerContext
import kotlinx.datetime.UtcOffset
import kotlinx.datetime.format.DateTimeComponents
import level.game.feature_journey.presentation.AudioLifecycleObserver
import level.game.feature_journey.presentation.JourneyPathScreenDisposable
import level.game.feature_payments.presentation.PaymentPageHeaderDisposable
import level.game.level_core.components.ActivitySheetController
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.data.TodaySpecialsResponse
import level.game.level_core.data.YearEndBottomSheet
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.BackgroundAudioPlayer

/**
 * Casts to generic types such as Function3<Boolean, ActivityResponse, String, Unit> are not
 * checked at runtime, so a mismatched type argument shows up only when the value is used.
 */
@Suppress("UNCHECKED_CAST")
class MultiActionFunction1(val selector: Int, val firstArg: Any?, val secondArg: Any?) : Function1<Any?, Any?> {
    /**
     * Any selector outside 0 to 28 falls through to the else branch rather than failing.
     */
    override fun invoke(p1: Any?): Any? = when (selector) {
        0 -> {
            // The callback always gets false as its first argument and a label built from the
            // campaign name; for example, a campaignName of "Weekend" gives "Campaign - Weekend".
            val callback = firstArg as Function3<Boolean, ActivityResponse, String, Unit>
            val special = secondArg as TodaySpecialsResponse
            (p1 as ActivityResponse).let { activity -> callback(false, activity, "Campaign - ${special.campaignName}") }
            Unit
        }
        1 -> {
            // The sheet content is stored first and the visibility flag is set second, so the
            // sheet is made visible only once its data is in place.
            val sheetData = firstArg as MutableState<YearEndBottomSheet?>
            val isVisible = secondArg as MutableState<Boolean>
            (p1 as YearEndBottomSheet).let { sheet ->
                sheetData.value = sheet
                isVisible.value = true
            }
            Unit
        }
        2 -> {
            val fullText = firstArg as String
            // Acts only while displayText.value is null, so the first layout result fixes the
            // shown text and later layouts are ignored.
            val displayText = secondArg as MutableState<String?>
            (p1 as TextLayoutResult).let { layout ->
                if (displayText.value == null) {
                    // When layout.e() is false, the full text is shown unchanged.
                    if (!layout.e()) {
                        displayText.value = fullText
                    } else {
                        // Line index 1 is the second line, and visibleEnd = true gives the offset
                        // where its visible part ends.
                        val availableCharacters = layout.getLineEnd(1, visibleEnd = true)
                        // Cut the text a little before the end of the second line
                        val end = maxOf(availableCharacters - 18, 10)
                        // take clamps to the string length, and trimEnd drops whitespace left at
                        // the cut.
                        val cutText = fullText.take(end).trimEnd()
                        displayText.value = cutText
                    }
                }
            }
            Unit
        }
        3 -> {
            val exoPlayer = firstArg as ExoPlayer
            // The listener copies the player's playing state into isPlaying, and the result is the
            // DisposableEffectResult returned by onDispose.
            val isPlaying = secondArg as MutableState<Boolean>
            (p1 as DisposableEffectScope).let { scope ->
                val listener = object : Player.Listener {
                    override fun onIsPlayingChanged(playing: Boolean) {
                        isPlaying.value = playing
                    }
                }
                exoPlayer.addListener(listener)
                // Removal needs the same listener instance, so the object is kept in a local val
                // and captured by the dispose block.
                scope.onDispose { exoPlayer.removeListener(listener) }
            }
        }
        4 -> {
            // Returns false without editing when tfs.D is false, and true after inserting the
            // text.
            val tfs = firstArg as CoreTextFieldSemanticsModifierNode
            (p1 as AnnotatedString).let { text ->
                if (!tfs.D) {
                    false
                } else {
                    val session = tfs.state.inputSession
                    // With an active input session, the edit goes through the edit processor so
                    // the session and the field stay in sync.
                    if (session != null) {
                        // Composition is finished before the commit, and newCursorPosition 1
                        // places the cursor right after the inserted text.
                        val newValue = tfs.state.processor.apply(
                            listOf(
                                FinishComposingTextCommand(),
                                CommitTextCommand(text, 1)
                            )
                        )
                        // The session is given the new value so its view of the text matches the
                        // field.
                        session.updateState(null, newValue)
                        tfs.state.onValueChange(newValue)
                    } else {
                        // Without a session, the inserted text replaces the current selection
                        // directly.
                        val oldValue = tfs.value
                        val newText = oldValue.text.replaceRange(
                            oldValue.selection.start,
                            oldValue.selection.end,
                            text
                        ).toString()
                        // For example, with "hello", selection 1 to 3 and inserted "XY", the new
                        // text is "hXYlo" and the cursor is collapsed at 1 + 2 = 3.
                        val cursor = tfs.value.selection.start + text.text.length
                        tfs.state.onValueChange(
                            TextFieldValue(
                                text = newText,
                                selection = TextRange(cursor, cursor)
                            )
                        )
                    }
                    true
                }
            }
        }
        5 -> {
            // Used as a regex replacement callback: start keeps the first match's start, with -1
            // meaning none seen yet, and end follows the latest match.
            val start = firstArg as Ref.IntRef
            val end = secondArg as Ref.IntRef
            (p1 as MatchResult).let { match ->
                if (start.element == -1) start.element = match.range.first
                // range.last is inclusive, so adding 1 gives an exclusive end; matches at 2..4 and
                // then 7..8 leave start 2 and end 9, and returning "" deletes every match.
                end.element = match.range.last + 1
                ""
            }
        }
        6 -> {
            p1 as DrawScope
            throw NullPointerException()
        }
        7 -> {
            val composition = firstArg as ControlledComposition
            // The modified set is optional; each written object is recorded with the composition
            // and also added to the set when the set is present.
            val allModified = secondArg as MutableScatterSet<Any>?
            composition.recordWriteOf(p1 as Any)
            allModified?.add(p1)
            Unit
        }
        8 -> {
            val recomposer = firstArg as Recomposer
            val workerReason = secondArg as Throwable?
            val exception = p1 as Throwable?
            synchronized(recomposer.stateLock) {
                // If workerReason is null, closeCause becomes null and the exception is dropped;
                // otherwise the exception is attached as suppressed unless it is a cancellation.
                recomposer.closeCause = workerReason?.apply {
                    exception?.takeIf { it !is CancellationException }?.let { addSuppressed(it) }
                }
                recomposer._state.value = Recomposer.State.ShutDown
            }
            Unit
        }
        9 -> {
            // Each call formats one command; reference identity with prevState picks the " > "
            // marker, and other lines get three spaces so the columns line up.
            val prevState = firstArg as EditCommand
            (p1 as EditCommand).let {
                // Describes one command of an edit batch, marking the one that failed
                val description = when (it) {
                    is CommitTextCommand ->
                        "CommitTextCommand(text.length=${it.text.length}, newCursorPosition=${it.newCursorPosition})"
                    is SetComposingTextCommand ->
                        "SetComposingTextCommand(text.length=${it.text.length}, newCursorPosition=${it.newCursorPosition})"
                    is SetComposingRegionCommand -> it.toString()
                    is DeleteSurroundingTextCommand -> it.toString()
                    is DeleteSurroundingTextInCodePointsCommand -> it.toString()
                    is SetSelectionCommand -> it.toString()
                    is FinishComposingTextCommand -> "FinishComposingTextCommand()"
                    is BackspaceCommand -> "BackspaceCommand()"
                    is MoveCursorCommand -> "MoveCursorCommand(amount=${it.amount})"
                    is DeleteAllCommand -> "DeleteAllCommand()"
                    else -> "Unknown EditCommand: " + (it::class.simpleName ?: "{anonymous EditCommand}")
                }
                (if (prevState === it) " > " else "   ") + description
            }
        }
        10 -> {
            val currentDestination = firstArg as NavDestination
            val navController = secondArg as NavController
            (p1 as NavOptionsBuilder).let { navOptions ->
                navOptions.anim(
                    androidx.compose.material3.pulltorefresh.b(6) as AnimBuilder.() -> Unit
                )
                // Pops to the graph's start destination only when the controller's current parent
                // is outside this graph's hierarchy; a null current destination also counts as
                // outside, since the hierarchy holds no null.
                if (currentDestination is NavGraph &&
                    currentDestination.hierarchy.none { it == navController.currentDestination?.parent }
                ) {
                    val destinationId = navController.graph.findStartDestination().id
                    navOptions.popUpTo(
                        destinationId,
                        androidx.compose.material3.pulltorefresh.b(7) as PopUpToBuilder.() -> Unit
                    )
                }
            }
            Unit
        }
        11 -> {
            val state = firstArg as State<List<NavBackStackEntry>>
            val navigator = secondArg as ComposeNavigator
            (p1 as DisposableEffectScope).onDispose {
                // state.value is read when the effect is disposed, so entries added after setup
                // are also marked complete.
                state.value.forEach { entry -> navigator.onTransitionComplete(entry) }
            }
        }
        12 -> {
            val navController = firstArg as NavHostController
            val lifecycleOwner = secondArg as LifecycleOwner
            (p1 as DisposableEffectScope).let { scope ->
                navController.setLifecycleOwner(lifecycleOwner)
                scope.onDispose { }
            }
        }
        13 -> {
            PlacesClientKt.a(
                firstArg as Function1<Any?, Any?>,
                secondArg as CancellationTokenSource,
                p1 as SearchByTextRequest.Builder
            )
        }
        14 -> {
            val onDraw = firstArg as dev.chrisbanes.haze.g
            val invalidationLayer = secondArg as GraphicsLayer
            (p1 as DrawScope).let {
                onDraw.invoke(it, invalidationLayer)
            }
            Unit
        }
        15 -> {
            UserStateNotifier.k(
                firstArg as Map<Any?, Any?>,
                secondArg as Map<Any?, Any?>,
                p1 as Data
            )
        }
        16 -> {
            val mainThread = firstArg as HandlerContext
            val completionCallback = secondArg as com.facebook.login.h_2
            // Drops any pending posts of completionCallback from the handler of mainThread.
            mainThread.handler.removeCallbacks(
                completionCallback
            )
            Unit
        }
        17 -> {
            val instant = firstArg as Instant
            val offset = secondArg as UtcOffset
            (p1 as DateTimeComponents).let {
                it.setDateTimeOffset(instant, offset)
            }
            Unit
        }
        18 -> {
            val activityId = firstArg as LevelContext
            // The click is not called directly; it is passed to activityId.runWithCheck with true.
            val onActivityClick = secondArg as Function1<ActivityResponse, Unit>
            (p1 as ActivityResponse).let { activity ->
                activityId.runWithCheck(
                    true,
                    { onActivityClick(activity) }
                )
            }
            Unit
        }
        19 -> {
            val screenHeightPx = firstArg as Density
            val maxHeight = secondArg as MutableState<Dp>
            (p1 as LayoutCoordinates).let {
                // Converts the measured pixel height to Dp with the given density; for example,
                // 900 px at density 3 gives 300 dp.
                maxHeight.value = with(screenHeightPx) { it.size.height.toDp() }
            }
            Unit
        }
        20 -> {
            val player = firstArg as LifecycleOwner
            val audioPlayerManager = secondArg as BackgroundAudioPlayer
            p1 as DisposableEffectScope
            // The observer is added to the owner's lifecycle before the disposable is built, and
            // the returned JourneyPathScreenDisposable holds the same owner, observer and audio
            // player.
            val observer = AudioLifecycleObserver(audioPlayerManager, 0)
            player.lifecycle.addObserver(observer)
            JourneyPathScreenDisposable(player, observer, audioPlayerManager)
        }
        21 -> {
            val lineCount = firstArg as MutableIntState
            val maxLines = secondArg as MutableIntState
            (p1 as Context).let {
                // Returns the new TextView; the posted runnable runs on the UI thread after this
                // call returns.
                val view = TextView(it)
                view.post(com.facebook.login.h_2(13, view, lineCount))
                view.setOnClickListener(androidx.mediarouter.app.a_2(maxLines, 2))
                view
            }
        }
        22 -> {
            val htmlText = firstArg as Spanned
            val maxLines = secondArg as MutableIntState
            (p1 as TextView).let {
                // maxLines is read on every update, so changes to the state are applied to the
                // view again; the float textSize setter uses sp units.
                it.maxLines = maxLines.intValue
                it.text = htmlText
                it.setTextColor(Color.White.toArgb())
                it.textSize = 15f
            }
            Unit
        }
        23 -> {
            val handleLogin = firstArg as Function0<Unit>
            val sheetController = secondArg as ActivitySheetController
            (p1 as Boolean).let {
                // handleLogin runs only for true, but the selected activity is cleared in both
                // cases.
                if (it) handleLogin()
                sheetController.selectedActivity.value = null
            }
            Unit
        }
        24 -> {
            val eventHelper = firstArg as EventHelper
            val showBottomSheet = secondArg as MutableState<Boolean>
            (p1 as Boolean).let {
                // The sheet is always hidden, and the close click is logged only when the flag is
                // true.
                showBottomSheet.value = false

                if (it) {
                    eventHelper.buttonClickedEvent(
                        "Close",
                        "Activity Options Bottom Sheet"
                    )
                }
            }
            Unit
        }
        25 -> {
            val context = firstArg as Context
            val creatorName = secondArg as String
            (p1 as Boolean).let {
                Toast.makeText(
                    context,
                    if (it) "You're now following $creatorName"
                    else "You unfollowed $creatorName",
                    Toast.LENGTH_SHORT
                ).show()
            }
            Unit
        }
        26 -> {
            val onOpenActivity = firstArg as Function1<ActivityResponse, Unit>
            val sheetController = secondArg as ActivitySheetController
            (p1 as ActivityResponse).let {
                // The activity is opened before the selection is cleared.
                onOpenActivity(it)
                sheetController.selectedActivity.value = null
            }
            Unit
        }
        27 -> {
            val pointerScope = firstArg as PointerInputScope
            val progress = secondArg as MutableState<Float>
            (p1 as Offset).let {
                // The horizontal position becomes a fraction of the width, clamped to 0..1; for
                // example, x = 150 on a 600 px width gives 0.25, and dragging past either edge
                // stays at 0 or 1.
                progress.value =
                    (it.x / pointerScope.size.width.toFloat()).coerceIn(0f, 1f)
            }
            Unit
        }
        28 -> {
            val eventHelper = firstArg as EventHelper
            val language = secondArg as MutableIntState
            (p1 as Int).let {
                // Picking the already selected index does nothing; index 0 is logged as "Hindi",
                // any other index as "English", and the event is sent before the state changes.
                if (language.intValue != it) {
                    eventHelper.buttonClickedEvent(
                        if (it == 0) "Hindi"
                        else "English",
                        "Digi Mala Player"
                    )
                    language.intValue = it
                }
            }
            Unit
        }
        else -> {
            // Reached for every selector not matched above; an observer is added to the owner's
            // lifecycle, and a PaymentPageHeaderDisposable holding the owner and that observer is
            // returned.
            val lifecycleOwner = firstArg as LifecycleOwner
            val context = secondArg as LevelContext
            p1 as DisposableEffectScope
            val observer = androidx.compose.ui.platform.g(context, 6)
            lifecycleOwner.lifecycle.addObserver(observer)
            PaymentPageHeaderDisposable(lifecycleOwner, observer)
        }
    }
}
