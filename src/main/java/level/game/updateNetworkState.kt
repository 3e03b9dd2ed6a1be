/*
 * Shows an offline overlay with settings shortcuts once the same non-Available status is read on
 * two consecutive calls, unless the route is excluded; otherwise clears any shown offline state.
 */
package level.game

import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.delay
import level.game.level_core.domain.NetworkConnectionManager

suspend fun MainActivity.updateNetworkState(

    status: MutableState<NetworkConnectionManager.Status>,

    previousStatus: MutableState<NetworkConnectionManager.Status>,

    failureCount: MutableIntState,

    backStackEntry: MutableState<NavBackStackEntry?>

) {

    delay(500L)



    // Example: previous Available, now status S gives a count of 1; S again on the next call makes
    // it 2.
    if (status.value == previousStatus.value) {

        if (status.value != NetworkConnectionManager.Status.Available) {

            failureCount.intValue += 1

        } else {

            failureCount.intValue = 0

        }

    } else {

        failureCount.intValue =

            if (status.value != NetworkConnectionManager.Status.Available) 1 else 0

    }

    previousStatus.value = status.value



    // Unspecified never shows the overlay, though it still adds to the count.
    if (status.value != NetworkConnectionManager.Status.Available &&

        status.value != NetworkConnectionManager.Status.Unspecified &&

        failureCount.intValue >= 2

    ) {

        // A null entry or route matches no excluded route, so the overlay can still show.
        val route = backStackEntry.value?.destination?.route

        // Routes on which the offline state is not shown
        val isExcludedRoute = offlineExcludedRoutes.any { route?.contains(it) == true }



        if (!isExcludedRoute) {

            levelContext.updateOfflineState(

                show = true,

                onLaunchMobileData = { startActivity(Intent(Settings.ACTION_DATA_ROAMING_SETTINGS)) },

                onLaunchWifi = { startActivity(Intent(Settings.ACTION_WIFI_SETTINGS)) },

                canShowOfflineBanner = homeViewModel.canShowOfflineBanner()

            )

            // Returning skips the clearing below, so the overlay stays shown.
            return

        }

    }



    // Reached when Available, below the threshold, or on an excluded route; clears only if already
    // offline.
    if (levelContext.isOffline.value) {

        levelContext.updateOfflineState(

            show = false,

            onLaunchMobileData = null,

            onLaunchWifi = null,

            canShowOfflineBanner = false

        )

    }

}
