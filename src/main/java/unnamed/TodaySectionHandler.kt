package unnamed

import level.game.level_core.domain.ActivityResponse

// Forwards a selected activity to the callback together with the name of the section it came from.
class TodaySectionHandler(
    private val callback: Function3<Any?, Any?, Any?, Any?>,
    private val sectionIndex: Int
) : (ActivityResponse) -> Unit {

    override fun invoke(response: ActivityResponse) {
        // Indices 0 to 3 pass false, the response, then the section name; any other index passes
        // the response first, then fixed strings.
        when (sectionIndex) {
            0 -> callback(false, response, "Recent")
            1 -> callback(false, response, "Welcome Banner")
            2 -> callback(false, response, "Recommended For You")
            3 -> callback(false, response, "Featured")
            else -> callback(response, "Mind", "Meditation Top Banner")
        }
    }
}
