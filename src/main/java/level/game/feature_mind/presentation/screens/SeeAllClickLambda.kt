package level.game.feature_mind.presentation.screens

import level.game.feature_mind.presentation.states.FilterState

/**
 * "See All" of a filter section (FilterSectionItem): hands the section's title and its whole list
 * to onSeeAllClick. Kinds 1 and 5 are the Series sections (all meditations / technique filter),
 * the others the Singles sections.
 */
class SeeAllClickLambda(
    val onSeeAllClick: (Any?, Any?) -> Unit,
    val filterState: FilterState,
    val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1, 5 -> onSeeAllClick("Series", filterState.seriesData)
            else -> onSeeAllClick("Singles", filterState.individualData)
        }
    }
}
