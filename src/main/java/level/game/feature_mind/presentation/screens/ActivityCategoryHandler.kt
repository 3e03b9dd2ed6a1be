package level.game.feature_mind.presentation.screens

import level.game.level_core.domain.ActivityResponse

/**
 * Tags the selected activity with a sub-section label chosen by s: 0 gives "Series", 1 gives
 * "Single", and any other value gives "Popular By Coach".
 */
class ActivityCategoryHandler(
    private val onActivitySelected: ActivitySelectHandler,
    private val s: Int
) : (ActivityResponse) -> Unit{
    override fun invoke(it: ActivityResponse) {
        when(s){
            0 -> {
                onActivitySelected(
                    it,
                    "Series",
                )
            }

            1 -> {
                onActivitySelected(
                    it,
                    "Single",
                )
            }

            else -> {
                onActivitySelected(
                    it,
                    "Popular By Coach",
                )
            }
        }
    }
}
