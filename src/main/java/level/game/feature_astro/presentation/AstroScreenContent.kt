/*
 * Serves two astro screen callbacks, chosen by the constructor that built the object. Kind 0 takes
 * a Boolean, logs a profile click carrying the moon sign and a page visit, then navigates to the
 * user profile. Kind 1 takes a LazyListScope and adds the report detail sections to it in a fixed
 * order. Both kinds share the same three captured values.
 */
package level.game.feature_astro.presentation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambdaImpl

import kotlin.jvm.functions.Function1

import level.game.feature_astro.domain.AstrologicalData
import level.game.feature_astro.domain.UserData
import level.game.feature_astro.events.AstroState
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper

// Kind 0 opens the astro profile; kind 1 fills the report detail LazyColumn.
class AstroScreenContent : Function1<Any?, Any> {
  val kind: Int
  val astroState: AstroState
  val onNavigate: Function1<Any?, Any?>
  val eventHelper: EventHelper

  /**
   * Report detail builder, kind 1.
   */
  constructor(astroState: AstroState, onNavigate: Function1<Any?, Any?>, eventHelper: EventHelper) {
    kind = 1
    this.astroState = astroState
    this.onNavigate = onNavigate
    this.eventHelper = eventHelper
  }

  override fun invoke(p1: Any?): Any {
    return when (kind) {
      0 -> {
        // Says whether the profile is opened from daily insight, and is passed on to the profile
        // screen.
        val isFromDailyInsight = p1 as Boolean
        val astrologicalData: AstrologicalData? = this.astroState.astroReportData
        val userData: UserData? = astrologicalData?.userData
        // An empty string is logged when the report data, user data or moon sign is missing.
        val moonSign = userData?.moonSign ?: ""
        val eventHelper = this.eventHelper
        eventHelper.buttonClickedEvent("Astro Profile", "Astro Homepage", moonSign)
        eventHelper.pageVisitEvent("Astro Profile", "Astro Homepage", "")
        val profile = Screens.AstroUserProfile(isFromDailyInsight, 0)
        onNavigate.invoke(profile)
        Unit
      }
      else -> {
        // Items show in the order added: report section 0, the navigation section, report section
        // 1, the event section, then one more item.
        val scope = p1 as LazyListScope
        val astroState = this.astroState
        val firstSection = ReportDetailSection(astroState, 0)
        LazyListScope.d(scope, null, ComposableLambdaImpl(firstSection, 664659125, true), 3)
        val eventHelper = this.eventHelper
        val navigationSection = ReportDetailNavigationSection(astroState, onNavigate, eventHelper, 2)
        LazyListScope.d(scope, null, ComposableLambdaImpl(navigationSection, 614824862, true), 3)
        val secondSection = ReportDetailSection(astroState, 1)
        LazyListScope.d(scope, null, ComposableLambdaImpl(secondSection, 1485646461, true), 3)
        val eventSection = ReportDetailEventSection(1, astroState, eventHelper)
        LazyListScope.d(scope, null, ComposableLambdaImpl(eventSection, -1938499236, true), 3)
        LazyListScope.d(scope, null, `ComposableSingletons$AstroReportDetailKt`.b, 3)
        Unit
      }
    }
  }

  /**
   * Profile click handler, kind 0. Its parameter order differs from the kind 1 constructor.
   */
  constructor(eventHelper: EventHelper, astroState: AstroState, onNavigate: Function1<Any?, Any?>) {
    kind = 0
    this.eventHelper = eventHelper
    this.astroState = astroState
    this.onNavigate = onNavigate
  }
}
