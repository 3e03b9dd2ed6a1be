/*
 * Routes one (Any?) -> Unit callback to one of four TodayViewModel actions, chosen by kind:
 * removing an explore item from the edited preference list, adding one to it, finishing
 * onboarding, or recording that a streak motivation was shown. Each branch casts p1 to the type it
 * expects, so a kind paired with the wrong argument type throws ClassCastException. The guards
 * read screenState.value first, and the list edits then go through mutableScreenState.update.
 */
package level.game.utils

import android.widget.Toast
import kotlinx.coroutines.flow.update
import level.game.feature_today.presentation.viewmodels.TodayViewModel
import level.game.level_core.data.ExploreDynamicItemData

/**
 * kind 0 removes an item, 1 adds one, 2 finishes onboarding, and any other value records the
 * streak motivation.
 */
class TodayScreenCallback(
    val viewModel: TodayViewModel,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val item = p1 as ExploreDynamicItemData
                // apply makes the update call below act on mutableScreenState.
                viewModel.mutableScreenState.apply {
                    if (viewModel.screenState.value.todayDynamicUserPrefExploreItemsEdit.contains(
                            item
                        )
                    ) {
                        // The item leaves the edited list and goes to the front of the unselected
                        // list; only this removal path sets startedEditingUserPref.
                        update { state ->
                            val updatedUserPrefExploreItemsEdit =
                                state.todayDynamicUserPrefExploreItemsEdit.minus(item)
                            val updatedPrefExploreItemsEditUnselected =
                                listOf(item) + state.todayExploreItemsEditUnselected

                            state.copy(
                                todayDynamicUserPrefExploreItemsEdit = updatedUserPrefExploreItemsEdit,
                                todayExploreItemsEditUnselected = updatedPrefExploreItemsEditUnselected,
                                startedEditingUserPref = true
                            )
                        }
                    }
                }
            }

            1 -> {
                val item = p1 as ExploreDynamicItemData
                viewModel.mutableScreenState.apply {
                    // The add goes ahead only while the list is below minimumUserPref and the item
                    // is not already in it; with a minimum of 3 and 3 items chosen, the toast
                    // shows instead, and it also shows when the item is already selected.
                    if ((viewModel.screenState.value.todayDynamicUserPrefExploreItemsEdit.size < viewModel.screenState.value.minimumUserPref)
                        && !viewModel.screenState.value.todayDynamicUserPrefExploreItemsEdit.contains(
                            item
                        )
                    ) {
                        update { state ->
                            val updatedUserPrefExploreItemsEdit =
                                item.let {
                                    // The new item is put at the front of the edited list.
                                    listOf(it) + state.todayDynamicUserPrefExploreItemsEdit
                                }
                            val updatedPrefExploreItemsEditUnselected =
                                item.let {
                                    // The item is taken out of the unselected list so it is not in
                                    // both lists at once.
                                    state.todayExploreItemsEditUnselected.minus(it)
                                }

                            state.copy(
                                todayDynamicUserPrefExploreItemsEdit = updatedUserPrefExploreItemsEdit,
                                todayExploreItemsEditUnselected = updatedPrefExploreItemsEditUnselected
                            )
                        }
                    } else {
                        // The toast uses the application context held by the view model.
                        Toast.makeText(
                            viewModel.application,
                            "You can only select ${viewModel.screenState.value.minimumUserPref} items",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            2 -> {
                // For kind 2 the payload must be a Boolean.
                val isModuleSwapped = p1 as Boolean
                viewModel.setOnboardingDone(isModuleSwapped)
            }

            else -> {
                // Any kind other than 0, 1 or 2 comes here, so p1 must be an Int.
                val remainingStreak = p1 as Int
                viewModel.markStreakMotivationShown(remainingStreak)
            }
        }
    }
}
