package level.game.feature_today.presentation.viewmodels

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import kotlinx.coroutines.flow.update
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import level.game.level_core.extensions.shouldAskForNotificationPermissions
import level.game.level_core.networking.Status

/**
 * Loads the "what's new"
 * banners and prunes the stored list of banner screens the user has already seen.
 */
class WhatsNewBannerLoader(
    private val viewModel: TodayViewModel,
    private val context: Context,
    private val userType: String,
) {
    /**
     * Stored entries are matched to banners by substring, and the digits at their ends must agree.
     * An entry whose number differs from the banner's is removed from the preferences.
     */
    suspend operator fun invoke() {
        val _screenState = viewModel.mutableScreenState
        val preferencesManager = viewModel.preferencesManager

        //Screens / Banners we provide
        val defaultBannerScreens = listOf(
            "Meet_Brainy_1", "Gifting_1", "Hall_Of_Fame_1", "Community_1",
            "App_Tour_1", "Honest_Ad_1"
        )

        //Set the banner screens list for user to prefs if not set already
        if (preferencesManager.visitedTodayBannerScreens.isEmpty()) {
            val value = Json.encodeToString(ListSerializer(String.serializer()), defaultBannerScreens)
            preferencesManager.visitedTodayBannerScreens = value
        }

        //Load the banner screens the user has seen
        val visitedBannerScreens = if (preferencesManager.visitedTodayBannerScreens.isEmpty()){
            emptyList()
        } else {
            // A stored value that is not a JSON array of strings gives an empty list rather than
            // throwing.
            runCatching {
                Json.decodeFromString(
                    ListSerializer(String.serializer()),
                    preferencesManager.visitedTodayBannerScreens
                ).toList()
            }.getOrDefault(emptyList())
        }

        val notificationPermissionGiven = shouldAskForNotificationPermissions(context).not()
        //The version code stays 0 if the package can't be found or the SDK is older than P
        var appVersionCode = 0L
        try {
            val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                appVersionCode = packageInfo.longVersionCode
            }
        } catch (e: PackageManager.NameNotFoundException) {
        }
        // An empty or unreadable seen list is sent as the default list, so the server always gets
        // a non-empty "user_seen".
        val claims = mutableMapOf(
            "version_code" to appVersionCode,
            "user_seen" to visitedBannerScreens.ifEmpty { defaultBannerScreens },
            "is_notif_permission_given" to notificationPermissionGiven,
            "user_type" to userType,
        )
        val jwt = viewModel.jwtBuilder.createJwt(claims)
        val whatsNewResponse = viewModel.todayRepository.getWhatsNew(jwt)
        // Any status other than SUCCESS, or null data, keeps the todayItems already in state, and
        // the pruning below uses those.
        when(whatsNewResponse.status) {
            Status.SUCCESS -> {
                whatsNewResponse.data?.let { whatsNew ->
                    _screenState.update {
                        it.copy(todayItems = whatsNew)
                    }
                }
            }

            else -> { }
        }

        //Drop seen screens from the prefs whose number no longer matches the current banner
        val loadedWhatsNew = _screenState.value.todayItems?.data?.sortedWith(
            WhatsNewBannerComparator()
        ) ?: listOf()
        // Example: an entry "Gifting_1" contains the seenParam "Gifting", whose number becomes 0
        // because it has no trailing digits. Since 1 differs from 0, "Gifting_1" is removed.
        if (visitedBannerScreens.isNotEmpty()) {
            val remainingScreens = visitedBannerScreens.toMutableList()
            loadedWhatsNew.forEach { banner ->
                visitedBannerScreens.firstOrNull{ visitedItem ->
                    visitedItem.contains(banner.seenParam)
                }?.let { match ->
                    val visitedItemId = match.takeLastWhile { char ->  char.isDigit() }
                        .toIntOrNull() ?: 0
                    // No trailing digits, or too many digits to fit an Int, gives 0.
                    val nativeItemId = banner.seenParam.takeLastWhile { char ->  char.isDigit() }
                        .toIntOrNull() ?: 0
                    //The seen screen has another number than the banner, so it is removed
                    if (visitedItemId != nativeItemId) {
                        val newSet = remainingScreens.apply {
                            remove(match)
                        }
                        val value = Json.encodeToString(ListSerializer(String.serializer()), newSet)
                        preferencesManager.visitedTodayBannerScreens = value
                    }
                }
            }
        }
    }
}
