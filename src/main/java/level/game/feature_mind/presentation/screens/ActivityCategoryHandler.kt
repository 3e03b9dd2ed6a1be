package level.game.feature_mind.presentation.screens

import level.game.level_core.domain.ActivityResponse

/**
 * Tags the selected activity with a sub-section label chosen by kind: 0 gives "Series", 1 gives
 * "Single", and any other value gives "Popular By Coach".
 */
class ActivityCategoryHandler(
    private val onActivitySelected: ActivitySelectHandler,
    private val kind: Int
) : (ActivityResponse) -> Unit{
    override fun invoke(it: ActivityResponse) {
        when(kind){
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
