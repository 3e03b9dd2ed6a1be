package level.game.level_core.constants

object SavedStateHandleKeys {
    /**
     * Argument name; the writer and the reader of the handle must spell it identically.
     */
    const val TAB = "tab"
    const val IS_RESUMED = "isResumed"

    /** How the user arrived at ProfilePage: "nav_drawer", "manage_subscription", or "autopay" */
    const val ARG_ENTRY_POINT = "entry_point"

}
