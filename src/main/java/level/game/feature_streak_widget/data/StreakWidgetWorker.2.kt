/*
 * Refreshes the home-screen streak widgets from the server. fetchStreakData returns early unless a
 * widget is placed, the user has a uuid and a non-empty JWT is built; it then fetches streak stats
 * and either hands them to updateStreakWidget or writes an error state to each widget.
 * updateStreakWidget picks one StreakData variant from the streak, recent completions and the
 * current hour, stores it in every widget's Glance state and redraws. getImageUrl, used by both
 * paths, downloads the image afresh, exposes the cached file as a content URI and grants the home
 * launcher access to it.
 */
package level.game.feature_streak_widget.data

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build

import androidx.core.content.FileProvider
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import androidx.glance.appwidget.updateAll

import coil.Coil
import coil.memory.MemoryCache
import coil.request.ErrorResult
import coil.request.ImageRequest

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.StreakWidgetInfoDefinition
import level.game.level_core.data.WidgetRepository
import level.game.level_core.domain.StreakActivities
import level.game.level_core.domain.StreakData
import level.game.level_core.domain.StreakWidget
import level.game.level_core.domain.getRandomCompletedStreakData
import level.game.level_core.domain.getRedeemStreakData
import level.game.level_core.domain.streakFreezeZeroWidget
import level.game.level_core.domain.getRandomStreakZeroWidget
import level.game.level_core.domain.getStreakDataAccordingToTime
import level.game.level_core.networking.Status

suspend fun fetchStreakData(
    context: Context,
    repo: WidgetRepository,
    jwtBuilder: JwtBuilder,
) {
    val user = repo.currentUser.value

    val manager = GlanceAppWidgetManager(context)
    val appWidgetIds = manager.getGlanceIds(StreakWidget::class.java)

    // The widget check runs before any date work or token creation, so a home screen without
    // streak widgets costs no network call.
    if (appWidgetIds.isEmpty()) return

    val timeZone = Calendar.getInstance()
    val todaysDate: Date = timeZone.time
    val dayBeforeYesterdayCalendar = Calendar.getInstance()
    // Calendar.add moves back two days across month and year ends, giving the date matched against
    // completedAt in updateStreakWidget.
    dayBeforeYesterdayCalendar.add(Calendar.DATE, -2)
    // Locale.US keeps the digits and slashes fixed, so these strings compare equal to completedAt
    // values only when they use the same yyyy/MM/dd form.
    val sdf = SimpleDateFormat("yyyy/MM/dd", Locale.US)
    val formattedTodayDate = sdf.format(todaysDate)
    val formattedDayBeforeYesterday = sdf.format(dayBeforeYesterdayCalendar.time)

    if (user.uuid.isNullOrEmpty()) return

    // ifEmpty returns from the whole function when the token is empty, so no request is made.
    val jwt = jwtBuilder.createJwt(mapOf()).ifEmpty { return }

    val result = repo.getWidgetStreakStats(jwt)
    when (result.status) {
        Status.SUCCESS -> {
            withContext(Dispatchers.IO) {
                // A null data or streak becomes the text "null" through toString, not "0", so it
                // is handled by the else branch of updateStreakWidget.
                updateStreakWidget(
                    streak = result.data?.streak.toString(),
                    todaysDate = formattedTodayDate,
                    redeemCount = 2,
                    dayBeforeYesterday = formattedDayBeforeYesterday,
                    streakData = result.data?.allActivities ?: emptyList(),
                    glanceIds = appWidgetIds,
                    context = context,
                )
            }
        }
        else -> {
            withContext(Dispatchers.IO) {
                for (glanceId in appWidgetIds) {
                    // The retry image is fetched once per widget; if getImageUrl throws, await
                    // rethrows and the remaining widgets are not updated.
                    val imageUri =
                        async { getImageUrl("https://cdn.widgets.example/widget_images/widget_retry.png", context) }
                    updateAppWidgetState<StreakData>(
                        context = context,
                        definition = StreakWidgetInfoDefinition,
                        glanceId = glanceId,
                    ) {
                        StreakData(
                            streak = "0",
                            imageUrl = imageUri.await(),
                            title = "Unable to load",
                            isError = true,
                        )
                    }
                }
            }
            // States are written first, then updateAll redraws every StreakWidget so it reads the
            // new state.
            StreakWidget().updateAll(context = context)
        }
    }
}


/**
 * Returns a content URI string for a freshly downloaded image, or throws when loading fails or no
 * disk-cache file exists.
 */
suspend fun getImageUrl(
    imageUrl: String,
    context: Context,
): String {
    val request = ImageRequest.Builder(context)
        .data(imageUrl)
        .build()

    val imageLoader = Coil.imageLoader(context)

    // Both caches are cleared first so execute fetches the image again instead of returning a
    // stored copy.
    imageLoader.diskCache?.remove(imageUrl)

    imageLoader.memoryCache?.remove(MemoryCache.Key(imageUrl))

    val result = imageLoader.execute(request)

    // Load errors surface as the original throwable to the caller, where await rethrows them.
    if (result is ErrorResult) {
        throw result.throwable
    }

    // The snapshot is opened by the same URL key that was removed above.
    val cacheKey = imageUrl
    val snapshot = Coil
        .imageLoader(context)
        .diskCache
        ?.openSnapshot(cacheKey)

    val fileUri = snapshot
        ?.use {
            // FileProvider.getUriForFile throws IllegalArgumentException when the file lies
            // outside the provider's configured paths.
            val contentUri = FileProvider.getUriForFile(
                context,
                "level.game.provider",
                snapshot.data.toFile(),
            )
            // API 33 and later take ResolveInfoFlags; older versions take the int flag.
            val defaultLauncher = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.packageManager.resolveActivity(
                    Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME),
                    PackageManager.ResolveInfoFlags.of(PackageManager.MATCH_DEFAULT_ONLY.toLong()),
                )
            } else {
                context.packageManager.resolveActivity(
                    Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME),
                    PackageManager.MATCH_DEFAULT_ONLY,
                )
            }?.activityInfo
            // Let the home launcher read the cached image through the content URI
            defaultLauncher?.packageName?.let { packageName ->
                context.grantUriPermission(
                    packageName,
                    contentUri,
                    Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                        Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION,
                )
            }
            // The URI string is taken inside use, so the snapshot is closed right after.
            contentUri.toString()
        }
        ?: throw IllegalArgumentException("Couldn't find cached file")

    return fileUri
}

/**
 * Chooses one StreakData for all widgets and writes it, with a local image URI, into each widget's
 * state.
 */
private suspend fun updateStreakWidget(
    streak: String,
    todaysDate: String,
    redeemCount: Int,
    dayBeforeYesterday: String,
    streakData: List<StreakActivities>,
    glanceIds: List<GlanceId>,
    context: Context,
) {
    withContext(Dispatchers.IO) {
        val hasRedeem = redeemCount > 0
        val currentTime = Calendar.getInstance(Locale.getDefault()).time
        // "HH" gives the hour from 0 to 23, passed as an Int to getStreakDataAccordingToTime.
        val formatter = SimpleDateFormat("HH", Locale.getDefault())
        val hasCompletedStreakToday = streakData.any { it.completedAt == todaysDate }
        val hasCompletedStreakDayBeforeYesterday = streakData.any { it.completedAt == dayBeforeYesterday }
        // Branch order sets precedence: a completion dated today wins even when streak is "0"; the
        // later "0" branches apply only without one.
        val streakDataStates: StreakData = when {
            hasCompletedStreakToday -> {
                getRandomCompletedStreakData(context, streak)
            }

            streak == "0" && hasRedeem -> {
                getRedeemStreakData(streak)
            }

            streak == "0" && hasCompletedStreakDayBeforeYesterday -> {
                streakFreezeZeroWidget(streak, context)
            }

            streak == "0" -> {
                getRandomStreakZeroWidget(streak, context)
            }

            else -> {
                getStreakDataAccordingToTime(formatter.format(currentTime).toInt(), streak, context)
            }
        }

        // The image is fetched once and shared, so every widget gets the same URI from await.
        val imageUri = async { getImageUrl(streakDataStates.imageUrl, context) }
        for (id in glanceIds) {
            updateAppWidgetState<StreakData>(
                context = context,
                definition = StreakWidgetInfoDefinition,
                glanceId = id
            ) { streakDataStates.copy(imageUrl = imageUri.await()) }
        }
        // Redraws after all states are stored, so widgets never show a partly written set.
        StreakWidget().updateAll(context = context)
    }
}
