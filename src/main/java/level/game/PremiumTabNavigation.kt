package level.game

import androidx.navigation.NavDestination
import androidx.navigation.NavOptionsBuilder
import kotlin.text.StringsKt
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper

class PremiumTabNavigation(private val activity: MainActivity, private val source: String, private val destination: NavDestination?) : Function1<NavOptionsBuilder, Unit> {

    override fun invoke(builder: NavOptionsBuilder) {
        val helper: EventHelper = activity.eventHelper
        // Both events fire on every invocation, before any option is set, even when destination is
        // null.
        helper.buttonClickedEvent("Premium Tab", source)
        activity.eventHelper.pageVisitEvent("Payment", source)
        if (destination?.b_2?.e != null && destination != null) {
            val b_2 = destination.b_2
            val e = b_2.e
            if (e != null) {
                val simpleName = Screens.HomeScreen::class.java.simpleName
                // Matches the HomeScreen check in SafeNavigateConfig but uses callback code 7.
                // builder.b is set to true regardless.
                if (!StringsKt.m(e, simpleName, false)) {
                    builder.c(e, AstroNavCallback(7))
                }
            }
        }
        builder.b = true
    }
}
