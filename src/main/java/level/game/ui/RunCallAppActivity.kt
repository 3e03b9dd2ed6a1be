/*
 * Fetches the Firebase push token, hands it to the MoEngage and FenbeLor SDKs, then sends it with
 * the stored user data, signed as a JWT, to the app-activity endpoint. The response updates
 * preferences, analytics attributes, the user repository and the home screen state. The
 * HomeViewModel supplies the repository, preferences, JWT builder, home repo and screen state
 * flow. onSuccess runs only for a successful response that carries a user. onLogout runs when the
 * server asks for it or when a successful response has no user.
 */
package level.game.ui

import android.content.Context
import android.provider.Settings
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import com.zalvivio.sdk.ZalviVioSDK
import com.google.firebase.messaging.FirebaseMessaging
import com.moengage.firebase.MoEFireBaseHelper
import io.fenbelor.sdk.FenbeLor
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.tasks.await
import level.game.level_core.networking.Status

internal suspend fun runCallAppActivity(
    model: HomeViewModel,
    context: Context,
    onSuccess: () -> Unit,
    onLogout: () -> Unit
) {
    val userDataRepository = model.userDataRepository
    val dataPreferencesManager = model.dataPreferencesManager
    try {
        val firebaseMessaging = FirebaseMessaging.getInstance()
        // await suspends until the token task finishes; if it fails, the throw jumps to the catch
        // below and every later step is skipped.
        val token = firebaseMessaging.token.await()
        MoEFireBaseHelper.getInstance().passPushToken(context, token)
        // A FenbeLor failure is logged here so the token registration and app-activity
        // request still proceed.
        runCatching {
            FenbeLor.getInstance().setPushToken(token)
        }.onFailure {
            Log.e("HomeViewModel", "Setting push token failed", it)
        }
        val userData = userDataRepository.data.first()
        // A missing uuid or JWT becomes an empty string, so the request is still sent rather than
        // aborted.
        val uuid = userData.uuid?.toString() ?: ""
        val tokenJWT = userData.jwt_token ?: ""
        val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        val lastUpdateTime = model.getLastUpdateTime(context) ?: ""
        val payloadMap = mapOf(
            "notification_id" to token,
            "device_id" to deviceId,
            "device_type" to "1",
            "version" to "3.0.339",
            "last_location" to "",
            "user_id" to uuid,
            "auth_token" to tokenJWT,
            "last_update_time" to lastUpdateTime
        )
        val jwt = model.jwtBuilder.createJwt(payloadMap, false, false)
        val response = model.homeRepo.getAppActivity(jwt)
        val data = response.data
        val userDataResponse = data?.user
        when (response.status) {
            Status.SUCCESS -> {
                // This is stored before the attribute map is built, so the analytics attribute
                // reads the value the server just returned.
                dataPreferencesManager.astroOnboardingDone = data?.astroOnboarding ?: false
                val notificationManager = NotificationManagerCompat.from(context)
                val areNotificationsEnabled = notificationManager.areNotificationsEnabled()
                val attributeMap = mapOf(
                    "AstroOnbCompleted" to dataPreferencesManager.astroOnboardingDone,
                    "NotificationPermissionGiven" to areNotificationsEnabled
                )
                val eventHelper = model.eventHelper
                eventHelper.updateUserDetails(attributeMap)
                // The let on uuid runs even when the uuid is null: the SDK then gets an empty id
                // and onSuccess still fires, but the repository is only overwritten for a
                // non-empty id.
                userDataResponse?.let { data ->
                    data.uuid.let { id ->
                        ZalviVioSDK.setUserId(id ?: "")
                        dataPreferencesManager.userWeight = data.weight?.toIntOrNull() ?: 0
                        if (!id.isNullOrEmpty()) {
                            userDataRepository.updateData(data)
                        }
                        onSuccess()
                    }
                }


            }
            else -> {
                // On any non-success status, only the onboarding flag is recomputed from locally
                // stored goals, and the return skips the goal and logout handling below.
                model.screenStateFlow.update {
                    it.copy(
                        areOnboardingTagsSaved = dataPreferencesManager.userGoals.isNotEmpty()
                    )
                }
                return
            }
        }
        if (userDataResponse != null) {
            // A null goal clears the stored goals, and a non-numeric subGoal such as "abc" is
            // stored as 0.
            dataPreferencesManager.userGoals = userDataResponse.goal ?: ""
            dataPreferencesManager.userSubGoal = userDataResponse.subGoal?.toIntOrNull() ?: 0
            // The server may request a forced logout
            if (userDataResponse.need_to_logout == "1") {
                onLogout()
            }
        } else {
            // A successful response without a user is treated like a forced logout.
            onLogout()
        }
        model.screenStateFlow.update {
            it.copy(
                isUserPremium = userDataResponse?.subscription_type?.id == 1,
                areOnboardingTagsSaved = !userDataResponse?.goal.isNullOrEmpty() || dataPreferencesManager.userGoals.isNotEmpty(),
                completedActivities = data?.completedActivities ?: 0
            )
        }
    } catch (e: Exception) {
        Log.e("HomeViewModel", "Push token hand-off or app activity call failed", e)
    }
}
