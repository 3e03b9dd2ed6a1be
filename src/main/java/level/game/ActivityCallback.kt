package level.game

/**
 * The home callbacks taking a String (an id or a value) that MainScaffoldContent hands to
 * LevelNavGraph; kind picks the callback, named after the LevelNavGraph parameter it fills.
 */
class ActivityCallback(private val activity: MainActivity, private val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        val homeViewModel = activity.homeViewModel
        when (kind) {
            // appreciationViewed: the appreciation with this id was seen.
            3 -> value.toIntOrNull()?.let { homeViewModel.appreciationViewed(it, true) }
            // createAppreciation: create the appreciation for this input id.
            5 -> value.toIntOrNull()?.let { homeViewModel.createAppreciationData(it) }
            // 4 (onCourseAdSkipped): LevelNavGraph passes it on to no destination.
            else -> Unit
        }
    }
}
