package level.game.level_core.use_cases

/**
 * The sort and filter choices of the see-all lists. Filters (isFilter) drop entries: FREE keeps
 * the free ones, LANG the chosen language, RUNNING_N the unplayed, RUNNING_S those in progress.
 * The others reorder: LATEST newest first, SHORT shortest first.
 */
enum class SortingOption(val label: String, val isFilter: Boolean, val isAscending: Boolean) {
    FREE("Free", true, true),
    LANG("Language", true, true),
    LATEST("Latest", false, false),
    RUNNING_N("Unplayed", true, true),
    SHORT("Short", false, true),
    RUNNING_S("In Progress", true, false);

    companion object {
        @JvmField val NEWEST: SortingOption = LATEST
        @JvmField val LANGUAGE: SortingOption = LANG
        @JvmField val UNPLAYED: SortingOption = RUNNING_N
    }
}
