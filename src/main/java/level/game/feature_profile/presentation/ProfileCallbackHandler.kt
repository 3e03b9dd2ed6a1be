package level.game.feature_profile.presentation

import android.app.Activity
import android.content.Context

import androidx.activity.result.ActivityResult
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Typography
import androidx.navigation.NavHostController

import com.google.android.gms.auth.api.phone.SmsRetriever

import level.game.feature_profile.events.ProfileEvents
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.data.MySMSBroadcastReceiver
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.NavigationItem
import level.game.level_core.extensions.navigateToActivityDetails
import level.game.level_core.extensions.redirectToPlayStore
import level.game.utils.InAppUpdateHelper

// This is the class that implements the `(Any?) -> Unit` functional interface;
// the type selects which callback it stands for.
@Suppress("UNCHECKED_CAST")
class ProfileCallbackHandler(
    private val first: Any?,
    private val type: Int,
    private val second: Any?,
    private val third: Any?,
) : (Any?) -> Unit {
    /**
     * Builds the OTP variant with the receiver in first, the context in second and onEvent in
     * third, matching the casts in the else branch.
     */
    constructor(smsReceiver: MySMSBroadcastReceiver, onEvent: (Any) -> Unit, context: Context) :
        this(smsReceiver, 3, context, onEvent)

    override fun invoke(data: Any?) {
        // Each type expects fixed argument types in first, second, third and data. A mismatch
        // throws on the casts.
        when (type) {
            // Content of the delete account reason list
            0 -> {
                val reason = first as String
                val typography = second as Typography
                val onEvent = third as (Any) -> Unit
                val scope = data as LazyListScope
                // The header item is added before the options, so it shows first in the list.
                scope.item { DeleteAccountReasonHeader() }
                scope.item { DeleteAccountReasonOptions(reason, typography, onEvent) }
            }
            // Logic for the user menu item click
            1 -> {
                val updateHelper = first as InAppUpdateHelper
                val activityContext = second as Context
                val clickedItem = data as NavigationItem
                // Check the title and handle the navigation accordingly
                if (clickedItem.title == "Update the App" && !updateHelper.updateChecked) {
                    // Only the "Update the App" item acts here, and only when no update check has
                    // been done. Other items do nothing.
                    redirectToPlayStore(activityContext)
                }

            }
            // Opens the details of a favorite activity
            2 -> {
                val eventHelper = first as EventHelper
                val navController = second as NavHostController
                val context = third as LevelContext
                val lazyClickData = data as ActivityResponse
                // Fixed analytics labels for every favorite opened from this list.
                val analyticsSection = "You Section"
                val page = "My Favorite"
                navigateToActivityDetails(
                    eventHelper = eventHelper,
                    analyticsSection = analyticsSection,
                    page = page,
                    navController = navController,
                    activityData = lazyClickData,
                    context = context
                )
            }
            // Logic for the OTP listener's result callback
            else -> {
                val smsReceiver = first as MySMSBroadcastReceiver
                val onEvent = third as (Any) -> Unit
                val activityContext = second as Context
                // Any type number other than 0, 1 or 2 lands here and requires an ActivityResult.
                val taskResult = data as ActivityResult
                // It checks if the result code is RESULT_OK
                if (taskResult.resultCode == Activity.RESULT_OK) {
                    // Extract the intent data
                    val intentData = taskResult.data
                    // Get the message from the bundle using the predefined extra key
                    val messageFull =
                        intentData?.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE)

                    // Get only the OTP from the message
                    val otp = smsReceiver.getOtpFromMessage(messageFull)
                    // A cancelled result, a missing message or no OTP found sends no event.
                    if (otp != null) {
                        // It calls two specific events using the onEvent callback
                        onEvent(ProfileEvents.OnOTPChange(otp))
                        // Sent after the OTP change, with the same otp.
                        onEvent(ProfileEvents.OnVerifyOTPClicked(otp, ToastMessageHandler(activityContext, 4)))
                    }
                }
            }
        }
    }
}
