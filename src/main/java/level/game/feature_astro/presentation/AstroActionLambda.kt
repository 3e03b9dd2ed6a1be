/*
 * Bundles the click and navigation callbacks of the astro screens into one Function0, with the
 * kind field picking the branch that invoke runs. Each constructor stores up to three captured
 * values in first, second and third. The kind 8, 11 and 12 constructors fix kind themselves, while
 * the two general constructors take it as an argument and differ only in parameter order. invoke
 * casts the slots to the types its branch expects, so the caller must pass matching objects for
 * the chosen kind or a ClassCastException follows. Every branch returns Unit except kind 11, which
 * returns the story index read before advancing.
 */
package level.game.feature_astro.presentation

import android.content.Context

import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavController
import androidx.navigation.NavHostController

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope

import level.game.level_core.data.DownloadAvailabilityOptions
import level.game.feature_astro.domain.BirthChart
import level.game.feature_astro.domain.Bubble
import level.game.feature_astro.domain.HoroscopeCategory
import level.game.feature_astro.domain.Report
import level.game.feature_astro.domain.SignStory
import level.game.feature_astro.events.AstroEvents
import level.game.feature_astro.events.AstroState
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.safeNavigate

// Click and navigation callbacks of the astro screens; kind selects which one runs.
class AstroActionLambda : Function0<Any> {
  /**
   * Picks the branch in invoke: 0 to 13 each have their own, and any other value runs the last
   * branch.
   */
  val kind: Int
  /**
   * Which slot carries what depends on kind, as the casts in each branch of invoke show.
   */
  val second: Any?
  val first: Any?
  val third: Any?

  constructor(storyState: MutableState<*>, currentIndex: MutableIntState, storyCount: MutableIntState) {
    // Story-advance callback: storyState goes to second, currentIndex to first and storyCount to
    // third, matching the casts in branch 11.
    kind = 11
    this.second = storyState
    this.first = currentIndex
    this.third = storyCount
  }

  @Suppress("UNCHECKED_CAST")
  override fun invoke(): Any {
    return when (kind) {
      // The visible flag is cleared synchronously, while onFinish runs later in a coroutine
      // launched on scope.
      0 -> {
        val scope = first as CoroutineScope
        val visibleState = second as MutableState<Boolean>
        val onFinish = third as Function0<*>
        visibleState.value = false
        scope.launch { onFinish() }
        Unit
      }
      // Back press in the customise flow steps back one screen while beyond screen 1, so screen 3
      // goes to 2. Only on screen 1 or lower does it hand off to onBack, and the max keeps the
      // target at least 1.
      1 -> {
        val astroState = first as AstroState
        val onEvent = second as Function1<Any?, Any?>
        val onBack = third as Function0<*>
        val screenNum = astroState.customiseScreenNum
        if (screenNum > 1) {
          onEvent.invoke(AstroEvents.OnCustomiseScreenChange(Math.max(1, screenNum - 1)))
        } else {
          onBack.invoke()
        }
        Unit
      }
      // Forwards the activity, a fixed source label and the category title to a three-argument
      // callback.
      2 -> {
        (first as Function3<Any?, Any?, Any?, Any?>)
          .invoke(second as ActivityResponse, "Astro Homepage", (third as HoroscopeCategory).title)
        Unit
      }
      // lastClickTime.value must be a Number. With a last click at 10,000 ms, a click at 10,800 is
      // dropped and one at 11,001 runs and becomes the new reference. Exactly 1000 ms later is
      // still dropped because the test is strict.
      3 -> {
        val onBubbleClick = first as Function1<Any?, Any?>
        val bubble = third as Bubble
        val lastClickTime = second as MutableState<Any?>
        val currentTimeMillis = System.currentTimeMillis()
        // Ignores clicks within a second of the previous one
        if (currentTimeMillis - (lastClickTime.value as Number).toLong() > 1000L) {
          lastClickTime.value = currentTimeMillis
          onBubbleClick.invoke(bubble)
        }
        Unit
      }
      // Same back logic as kind 1, but the event goes straight to the view model and the fallback
      // pops the nav back stack.
      4 -> {
        val me = first as AstroViewModel
        val nav: NavController = second as NavHostController
        val state = third as State<AstroState>
        if (state.value.customiseScreenNum > 1) {
          me.onEvent(AstroEvents.OnCustomiseScreenChange(state.value.customiseScreenNum - 1))
        } else {
          nav.popBackStack()
        }
        Unit
      }
      // The Continue click is logged before navigating to the birthday screen with the given
      // route.
      5 -> {
        val eventHelper = first as EventHelper
        val navController = second as NavHostController
        val route = third as String
        eventHelper.buttonClickedEvent("Continue", "Astro Intro")
        navController.safeNavigate(Screens.AstroBirthday(route))
        Unit
      }
      // Logs the close with the birth chart title, using a fixed title when it is null, then
      // closes.
      6 -> {
        val eventHelper = first as EventHelper
        val birthChart = second as BirthChart
        val onClose = third as Function0<*>
        val title = birthChart.title
        eventHelper.buttonClickedEvent("Close", "Astro Story", title ?: "What is your Birth Chart?")
        onClose.invoke()
        Unit
      }
      // Same as kind 6 for a sign story, with the same fallback title.
      7 -> {
        val eventHelper = first as EventHelper
        val signStory = second as SignStory
        val onClose = third as Function0<*>
        val title = signStory.title
        eventHelper.buttonClickedEvent("Close", "Astro Story", title ?: "What is your Birth Chart?")
        onClose.invoke()
        Unit
      }
      // handledState must start false. The first call sets it and clears flagToClear before
      // onAction, and later calls do nothing until something resets handledState.
      8 -> {
        val onAction = third as Function0<*>
        val handledState = second as MutableState<Boolean>
        val flagToClear = first as MutableState<Boolean>
        // Runs the action only once
        if (!handledState.value) {
          handledState.value = true
          flagToClear.value = false
          onAction.invoke()
        }
        Unit
      }
      // Every call flips the expanded state and logs the click with the report title, whether it
      // opens or closes.
      9 -> {
        val eventHelper = first as EventHelper
        val reportTitle = third as String
        val expandedState = second as MutableState<Boolean>
        expandedState.value = !expandedState.value
        eventHelper.buttonClickedEvent("Astro Report Details Faqs", "Astro Report Details", reportTitle)
        Unit
      }
      // Two-second debounce against the stored time. A web-page report opens in the web view with
      // its URL and title, and any other report opens the detail screen by its id.
      10 -> {
        val report = first as Report
        val onNavigate = third as Function1<Any?, Any?>
        val lastClickTime = second as MutableState<Long>
        val currentTimeMillis = System.currentTimeMillis()
        // Ignores clicks within two seconds of the previous one
        if (currentTimeMillis - readLongState(lastClickTime) > 2000L) {
          lastClickTime.value = currentTimeMillis
          onNavigate.invoke(
            if (report.isWebPage) Screens.WebViewScreen(report.webUrl, report.title, "")
            else Screens.AstroReportDetailSection(report.reportId)
          )
        }
        Unit
      }
      // Calls setFlagState with false on storyState, then moves to the next story unless already
      // on the last. With 5 stories, index 2 becomes 3 and 2 is returned, while at index 4 nothing
      // moves and 4 is returned.
      11 -> {
        val storyState = second as MutableState<Boolean>
        val currentIndex = first as MutableIntState
        val storyCount: IntState = third as MutableIntState
        setFlagState(storyState, false)
        val index: Int
        if (currentIndex.intValue < storyCount.intValue - 1) {
          index = currentIndex.intValue
          currentIndex.intValue = index + 1
        } else {
          index = currentIndex.intValue
        }
        index
      }
      // Advances like kind 11, but on the last story it calls onFinish instead. With a count of 1
      // and index 0, every call finishes.
      12 -> {
        val onFinish = third as Function0<*>
        val currentIndex = first as MutableIntState
        val storyCount: IntState = second as MutableIntState
        if (currentIndex.intValue < storyCount.intValue - 1) {
          currentIndex.intValue = currentIndex.intValue + 1
        } else {
          onFinish.invoke()
        }
        Unit
      }
      // Passes context and activity to a two-argument callback.
      13 -> {
        (first as Function2<Any?, Any?, Any?>).invoke(second as Context, third as ActivityResponse)
        Unit
      }
      else -> {
        // Reached for every kind outside 0 to 13.
        val onOpen = first as Function3<Any?, Any?, Any?, Any?>
        val context = second as Context
        val activity = third as ActivityResponse
        // The download-availability callback ignores the answer.
        onOpen.invoke(context, { _: DownloadAvailabilityOptions -> }, activity)
        Unit
      }
    }
  }

  /**
   * Once-only action for kind 8. Note the slot order: handledState goes in second and flagToClear
   * in first.
   */
  constructor(handledState: MutableState<*>, flagToClear: MutableState<*>, onAction: Function0<*>) {
    kind = 8
    this.third = onAction
    this.second = handledState
    this.first = flagToClear
  }

  /**
   * General constructor where the caller supplies kind and the slots in the order first, second,
   * third.
   */
  constructor(first: Any?, kind: Int, second: Any?, third: Any?) {
    this.kind = kind
    this.first = first
    this.second = second
    this.third = third
  }

  /**
   * Like the general constructor, but third comes before the state and kind comes last. The state
   * always lands in second.
   */
  constructor(first: Any?, third: Any?, state: MutableState<*>, kind: Int) {
    this.kind = kind
    this.first = first
    this.third = third
    this.second = state
  }

  /**
   * Story-finish callback for kind 12. Unlike the kind 11 constructor, storyCount goes to second
   * and onFinish to third.
   */
  constructor(onFinish: Function0<*>, currentIndex: MutableIntState, storyCount: MutableIntState) {
    kind = 12
    this.third = onFinish
    this.first = currentIndex
    this.second = storyCount
  }
}
