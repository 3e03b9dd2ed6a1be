/*
 * Holds a first-open event name, its parameter key, its true and false values as strings, and a
 * music-play event name.
 */
package level.game.level_core.constants

class FirebaseEventsConstants {
    companion object {
        const val APP_FIRST_OPEN = "first_open"
        const val APP_FIRST_OPEN_PARAM_ID = "showAppFirstTime"
        const val APP_FIRST_OPEN_PARAM_TRUE = "true"
        const val APP_FIRST_OPEN_PARAM_FALSE = "false"
        const val PLAY_MUSIC = "Play_music"

    }
}
