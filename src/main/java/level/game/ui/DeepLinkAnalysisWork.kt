/*
 * Collects deep-link attribution values together with device and app version details into one map
 * and sends it, wrapped in a JWT, through the home repository's saveUtmData. When the package info
 * can't be read, the version lookups fall back to 0 and an empty string, so the request is still
 * sent.
 */
package level.game.ui

import android.content.Context
import android.os.Build
import android.provider.Settings

internal suspend fun deepLinkAnalysisWork(
    context: Context,
    viewModel: HomeViewModel,
    utmData: String,
    referrerUrl: String,
    mediaSource: String,
    destinationType: String,
    destinationName: String,
    linkName: String,
    referralCode: String,
    isOnboardingSkipped: Boolean
) {
    val dataPreferencesManager = viewModel.dataPreferencesManager
    val deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
    val versionCode =
        try {
            val pInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            // longVersionCode exists only from API 28 (P); toInt keeps its low 32 bits, which hold
            // the plain versionCode.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                pInfo.longVersionCode.toInt()
            } else {
                @Suppress("DEPRECATION")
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
    // skip_onboarding goes out as the string "true" or "false", while version_code and platform
    // stay numbers.
    val apiData =
        mapOf(
            "device_id" to deviceId,
            "utm_data" to utmData,
            "url" to referrerUrl,
            "media_source" to mediaSource,
            "destination_type" to destinationType,
            "destination_name" to destinationName,
            "link_name" to linkName,
            "referral_code" to referralCode,
            "version" to versionName,
            "version_code" to versionCode,
            "skip_onboarding" to isOnboardingSkipped.toString(),
            "platform" to 1,
            "is_login" to isLogin
        )

    val jwtToken = viewModel.jwtBuilder.createJwt(apiData)

    val saveUtmData = viewModel.homeRepo.saveUtmData(jwtToken)
    val utmSource = dataPreferencesManager.utmSource
    val skipOnboarding = dataPreferencesManager.skipOnboarding
}
