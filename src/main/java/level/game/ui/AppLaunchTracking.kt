/*
 * Copies a non-empty stored course ad param into the level context, records today's date and
 * publishes the number of launch days to the rating flow. It then starts an install referrer
 * connection, unless the stored flag says the referrer was already called.
 */
package level.game.ui

import android.provider.Settings
import com.android.installreferrer.api.InstallReferrerClient
import kotlinx.coroutines.flow.update
import level.game.level_core.extensions.getTodaysDate

internal suspend fun HomeViewModel.appLaunchTracking() {
    appLaunchedTracker.apply {
        // Pass a stored course ad param on to the level context
        dataPreferencesManager.courseAdParam?.let {
            if (it.isNotEmpty()) {
                levelContext.courseAdParam.value = it
            }
        }
        insertDateIfNotExists(getTodaysDate("yyyy-MM-dd"))
        val daysLaunched = numberOfDaysAppLaunched()
        // The rating flow's value is replaced with the launch-day count computed just above.
        _ratingFlow.update {
            daysLaunched
        }
    }
    val context = context
    val installReferrer = dataPreferencesManager.isInstallReferrerCalled
    // Returns early once the flag is set, so the check below always passes when reached.
    if (dataPreferencesManager.isInstallReferrerCalled) return
    if (!installReferrer) {
        val androidId = Settings.Secure.getString(
            context.contentResolver, Settings.Secure.ANDROID_ID
        )
        // The listener receives this client, the context, the ANDROID_ID and this view model;
        // connection results are handled there.
        InstallReferrerClient.newBuilder(context).build().apply {
            startConnection(
                InstallReferrerListener(
                    installReferrerClient = this,
                    context = context,
                    deviceId = androidId,
                    viewModel = this@appLaunchTracking
                )
            )
        }
    }
}
