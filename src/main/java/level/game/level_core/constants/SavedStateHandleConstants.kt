/*
 * Holds SavedStateHandle key strings; IS_RESUMED equals SavedStateHandleKeys.IS_RESUMED, so both
 * address one entry.
 */
package level.game.level_core.constants

object SavedStateHandleConstants {
    const val IS_RESUMED = "isResumed"
    const val SELECTED_ACTIVITY_POSITION = "selectedActivityPosition"
    const val SELECTED_TAB_POSITION = "selectedTabPosition"
}
