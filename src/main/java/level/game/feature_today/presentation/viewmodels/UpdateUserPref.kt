/*
 * Sends the user's chosen explore items to the server as a signed preference token. On success it
 * reloads explore data and shows a confirmation toast. A null list does nothing, and a non-success
 * status is ignored.
 */
package level.game.feature_today.presentation.viewmodels

import android.widget.Toast
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import level.game.level_core.data.ExploreDynamicItemData
import level.game.level_core.networking.Status

internal fun TodayViewModel.updateUserPrefWork(items:List<ExploreDynamicItemData>?) {
    items?.let {
        viewModelScope.launch {
            // Item ids are joined with ", ", so ids 3 and 7 become "3, 7".
            val itemIds = it.map { item -> (item.id) }.joinToString(", ")
            val jwt = jwtBuilder.createJwt(mapOf("preference" to itemIds))
            val response = todayRepository.changeExploreUserPref(jwtToken = jwt)
            when (response.status) {
                Status.SUCCESS -> {
                    // The reload runs as a child coroutine, so the toast shows without waiting for
                    // it.
                    launch { loadExploreData() }
                    Toast.makeText(
                        application,
                        "Preferences saved successfully",
                        Toast.LENGTH_SHORT
                    )
                        .show()
                }

                else -> {}
            }
        }
    }

}
