/*
 * Handles a failed in-app update task by clearing the helper's updateChecked flag and reporting
 * false through onResult.
 */
package level.game.utils

import com.google.android.gms.tasks.OnFailureListener

class InAppUpdateFailureListener(
    private val appUpdateHelper: InAppUpdateHelper,
    private val onResult: (Boolean) -> Unit
) : OnFailureListener {

    override fun onFailure(exception: Exception) {
        exception.toString()
        // Cleared before onResult, so the callback already sees the check as not done.
        appUpdateHelper.updateChecked = false
        onResult(false)
    }
}
