/*
 * Reads the install referrer once the client is connected, stores whether the media source points
 * to Facebook or Instagram, and sends the referrer with device and version details in a JWT to
 * saveUtmData. Any exception ends the work silently, so isInstallReferrerCalled is set only after
 * the upload returns without throwing.
 */
package level.game.ui

import android.content.Context
import android.os.Build
import com.android.installreferrer.api.InstallReferrerClient
import java.util.Locale

internal suspend fun installReferrerSetupFinishedWork(
    referrerClient: InstallReferrerClient,
    viewModel: HomeViewModel,
    context: Context,
    deviceId: String
) {
    val dataPreferencesManager = viewModel.dataPreferencesManager
    try {
        // Returns without marking the referrer as handled when the client isn't ready.
        if (!referrerClient.isReady) return
        val response = referrerClient.installReferrer
        val referrerUrl = response.installReferrer
        val utmData = viewModel.parseReferrerUrl(referrerUrl)
        // Only the first component of the parsed result is used, as the media source.
        val mediaSource = utmData.first
        // Lowercasing with Locale.US keeps the match independent of the device locale; for example
        // "Facebook_Ads" becomes "facebook_ads" and matches.
        val fromFacebook =
            mediaSource.lowercase(Locale.US).contains("apps.instagram.com") ||
                mediaSource.lowercase(Locale.US).contains("facebook")

        dataPreferencesManager.isFromFacebook = fromFacebook

        val versionCode =
            try {
                val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    pInfo.longVersionCode.toInt()
                } else {
                    pInfo.versionCode
                }
            } catch (e: Exception) {
                0
            }

        val versionName =
            try {
                context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
            } catch (e: Exception) {
                ""
            }
        val isLogin = dataPreferencesManager.loggedInPref
        // The raw referrer string goes in utm_data, the fields only deep links fill are left
        // empty, and skip_onboarding is fixed to "false".
        val apiData =
            mapOf(
                "device_id" to deviceId,
                "utm_data" to referrerUrl,
                "url" to "",
                "media_source" to mediaSource,
                "destination_type" to "",
                "destination_name" to "",
                "link_name" to "",
                "referral_code" to "",
                "version" to versionName,
                "version_code" to versionCode,
                "skip_onboarding" to "false",
                "platform" to 1,
                "is_login" to isLogin
            )

        val jwtToken = viewModel.jwtBuilder.createJwt(apiData)

        viewModel.homeRepo.saveUtmData(jwtToken)

        dataPreferencesManager.isInstallReferrerCalled = true
    } catch (e: Exception) {
        e.message
    }
}
