/*
 * Holds the downloads screen's state. It keeps a StateFlow of DownloadsScreenState, the last
 * played activity, and a Compose snapshot list of activities selected for deletion. Downloads
 * reach the state only after getDownloadedItems starts collecting from the offline repository;
 * each emission regroups the whole list by activity name. onEvent turns screen events into state
 * copies, selection toggles and repository deletions, and the deletions run in viewModelScope.
 */
package level.game.feature_downloads.presentation

import androidx.compose.runtime.mutableStateListOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.getActivityNameFromType
import level.game.level_core.room.domain.CommonOfflineRepo

class DownloadsViewModel(private val offlineRepo: CommonOfflineRepo) : ViewModel() {

    /**
     * The initial category "All" is the same value that DeselectCategory restores.
     */
    private val _stateFlow =
        MutableStateFlow(DownloadsScreenState(selectedCategory = "All"))
    val stateFlow: StateFlow<DownloadsScreenState> = _stateFlow.asStateFlow()

    val playedActivity = MutableStateFlow<ActivityResponse?>(null)
    private val _deleteList = mutableStateListOf<ActivityResponse?>()
    /**
     * The getter returns _deleteList itself, so callers read and change the same snapshot list
     * that onEvent edits.
     */
    val deleteList get() = _deleteList

    init {
        viewModelScope.launch {
        }
    }

    /**
     * Each call launches another collector that keeps rewriting downloadedItemCategorised until
     * the flow ends or viewModelScope is cancelled.
     */
    fun getDownloadedItems() {
        viewModelScope.launch {
            offlineRepo.getAllDownloads().collect { downloadedList ->
                _stateFlow.update { current ->
                    // Activities without a type are grouped under type 2
                    val categorized = downloadedList
                        .groupBy {
                            // groupBy keeps keys in first-seen order and items in their original
                            // order. For example, types [1, null, 1] give two groups: type 1's
                            // name holding two items, then type 2's name holding one.
                            getActivityNameFromType(
                                it.downloadedActivity.activityType ?: 2
                            )
                        }

                    current.copy(
                        downloadedItemCategorised = categorized
                    )
                }
            }
        }
    }

    fun onEvent(event: DownloadScreenEvents) {
        when (event) {
            DownloadScreenEvents.DeselectCategory -> {
                _stateFlow.update {
                    it.copy(selectedCategory = "All")
                }
            }
            is DownloadScreenEvents.SelectCategory -> {
                _stateFlow.update {
                    it.copy(selectedCategory = event.category)
                }
            }
            DownloadScreenEvents.DeleteStateOn -> {
                _stateFlow.update {
                    it.copy(isInDeleteState = true)
                }
            }
            DownloadScreenEvents.DeleteStateOff -> {
                _stateFlow.update {
                    it.copy(isInDeleteState = false)
                }
                // Leaving delete mode empties the selection as well as clearing the flag.
                _deleteList.removeAll(_deleteList)
            }
            is DownloadScreenEvents.DeleteItem -> {
                viewModelScope.launch {
                    // The activity leaves the selection only after the repository delete returns.
                    // If that delete throws, the activity stays selected.
                    offlineRepo.deleteDownloadedActivity(event.activity.id)
                    deleteList.removeAll(listOf(event.activity))
                }
            }
            is DownloadScreenEvents.AddItemToDeleteList -> {
                val activity = event.activity
                // The selection toggles by equality: selecting the same activity twice first adds
                // it and then removes it.
                if (activity !in deleteList) {
                    _deleteList.add(activity)
                } else {
                    _deleteList.remove(activity)
                }
            }
            is DownloadScreenEvents.RemoveItemFromDeleteList -> {
                // Drops the given activity from the selection.
                _deleteList.remove(event.activity)
            }
            DownloadScreenEvents.DeleteTheItems -> {
                viewModelScope.launch {
                    // The copy fixes which activities are deleted. Anything selected while the
                    // deletes run stays in the list afterward.
                    val toDelete = _deleteList.toList()
                    toDelete.forEach { activity ->
                        offlineRepo.deleteDownloadedActivity(activity!!.id)
                    }
                    // The deleted activities leave the selection only after every delete has completed.
                    deleteList.removeAll(toDelete)
                }
            }
            is DownloadScreenEvents.OnActivityPlayed -> {
                // Each played activity replaces the previous one, so only the latest is kept.
                playedActivity.update { event.activity }
            }
        }
    }
}
