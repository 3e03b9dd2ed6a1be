/*
 * Turns a two-argument click into analytics events and one navigation, reading the arguments
 * differently per mode. Modes 0, 4 and the else branch open a blog in a web view, tagged "Today",
 * "Body" or "Mind". Modes 1, 3 and 5 open coach details. Mode 2 opens a mantra detail and mode 6
 * opens a language filter. Every branch that navigates first logs a button click and a page visit.
 */
package level.game.utils

import androidx.navigation.NavHostController
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.safeNavigate

class MeditationNavigationHandler(
    private val eventHelper: EventHelper,
    private val navController: NavHostController,
    private val mode: Int,
) : Function2<Any?, Any?, Unit> {
    override fun invoke(
        first: Any?,
        second: Any?,
    ) {
        when (mode) {
            0 -> {
                // Both arguments are cast without checks. A null or a non-String value throws
                // before anything is logged.
                val blogUrl = first as String
                val blogTitle = second as String
                eventHelper.buttonClickedEvent("Blog", "Today")
                eventHelper.pageVisitEvent("Blog", "Today")
                // The source tag is appended directly, so a URL such as "/blog/a" becomes
                // "/blog/a?source=levelapp".
                navController.safeNavigate(Screens.WebViewScreen(blogUrl + "?source=levelapp", blogTitle))
            }
            1 -> {
                val coachId = first as String
                val coachName = second as String
                eventHelper.buttonClickedEvent("Coach", "Mantra Technique", coachName)
                eventHelper.pageVisitEvent("Coach Details", "Mantra Technique", coachName)
                // The coach branches differ only in their analytics tag and constructor values.
                // Mode 1 passes 36 with true, false. Mode 3 passes 36 with false, true. Mode 5
                // passes 44 with false, true.
                navController.safeNavigate(Screens.CoachDetailsScreen(coachId, coachName, null, 36, true, false))
            }
            2 -> {
                // A null activity is allowed, and then nothing is logged and no navigation
                // happens. second is still cast to String, so a non-String second throws even in
                // that case.
                val activity = first as ActivityResponse?
                val hindiMantra = second as String
                if (activity != null) {
                    // A missing name is logged and shown as an empty string.
                    eventHelper.buttonClickedEvent("Learn More", "Digi Mala", activity.name ?: "")
                    eventHelper.pageVisitEvent("Digi Mala Detail", "Digi Mala", activity.name ?: "")
                    // Prefer the new description's summary unless it is empty
                    val summary =
                        if (!activity.newDescription?.summary.isNullOrEmpty()) {
                            // The summary falls back to the plain description when newDescription
                            // or its summary is null or empty. For example, summary "" with
                            // description "Calm" gives "Calm", and a null description then gives
                            // "".
                            activity.newDescription?.summary ?: ""
                        } else {
                            activity.description ?: ""
                        }
                    // The how, when and benefit lists each fall back to an empty list when
                    // newDescription or that list is null, so the screen always gets three
                    // non-null lists.
                    navController.safeNavigate(
                        Screens.MantraDetail(
                            activity.name ?: "",
                            summary,
                            hindiMantra,
                            activity.newDescription?.howList ?: emptyList(),
                            activity.newDescription?.whenList ?: emptyList(),
                            activity.newDescription?.benefits ?: emptyList(),
                        ),
                    )
                }
            }
            3 -> {
                val coachId = first as String
                val coachName = second as String
                eventHelper.buttonClickedEvent("Coach", "Journey", coachName)
                eventHelper.pageVisitEvent("Coach Details", "Journey", coachName)
                navController.safeNavigate(Screens.CoachDetailsScreen(coachId, coachName, null, 36, false, true))
            }
            4 -> {
                val blogUrl = first as String
                val blogTitle = second as String
                eventHelper.buttonClickedEvent("Blog", "Body")
                eventHelper.pageVisitEvent("Blog", "Body")
                navController.safeNavigate(Screens.WebViewScreen(blogUrl + "?source=levelapp", blogTitle))
            }
            5 -> {
                val coachId = first as String
                val coachName = second as String
                eventHelper.buttonClickedEvent("Coach", "Mind", coachName)
                eventHelper.pageVisitEvent("Coach Details", "Mind", coachName)
                navController.safeNavigate(Screens.CoachDetailsScreen(coachId, coachName, null, 44, false, true))
            }
            6 -> {
                val id = first as String
                val name = second as String
                // This is the only branch that also sends a language-change event, and it sends it
                // before the click and visit events.
                eventHelper.languageChangeEvent("Mind", name)
                eventHelper.buttonClickedEvent("Language", "Mind", name)
                eventHelper.pageVisitEvent("All Meditation Screen", "Mind", name)
                // The id is parsed as a number. Text that is not a number, such as "en", becomes 0
                // instead of throwing.
                navController.safeNavigate(Screens.FilterScreen("language", id.toIntOrNull() ?: 0, null))
            }
            else -> {
                val blogUrl = first as String
                val blogTitle = second as String
                eventHelper.buttonClickedEvent("Blog", "Mind")
                eventHelper.pageVisitEvent("Blog", "Mind")
                navController.safeNavigate(Screens.WebViewScreen(blogUrl + "?source=levelapp", blogTitle))
            }
        }
    }
}
