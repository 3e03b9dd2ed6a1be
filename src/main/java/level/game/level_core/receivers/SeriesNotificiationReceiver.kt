/*
 * Turns scheduled series-reminder broadcasts into system notifications that open MainActivity.
 * onReceive checks that the user is logged in, that notification permission need not be requested,
 * and that fewer than three notifications have been counted. It then reads the reminder's string
 * extras and, on an IO coroutine, asks the scheduler whether this is the second reminder and
 * toggles its scheduling. It reads the user's name, gets the heading, body and copy number, logs a
 * viewed event, and builds either an image notification or a plain one.
 */
package level.game.level_core.receivers

import android.app.PendingIntent
import android.content.Context
import android.content.Intent

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import level.game.MainActivity
import level.game.R
import level.game.level_core.data.DataPreferencesManager
import level.game.level_core.data.EventHelper
import level.game.level_core.data.InAppNotificationBuilder
import level.game.level_core.data.SeriesNotificaitonScheduler
import level.game.level_core.data.UserDataRepository
import level.game.level_core.extensions.shouldAskForNotificationPermissions

/**
 * A Hilt-injected receiver. Its fields become usable only after the generated base class injects
 * them, and it keeps no per-broadcast state beyond the shared preference counter.
 */
@AndroidEntryPoint
class SeriesNotificiationReceiver : Hilt_SeriesNotificiationReceiver() {
    @Inject
    lateinit var userDataRepository: UserDataRepository

    @Inject
    lateinit var eventHelper: EventHelper

    @Inject
    lateinit var dataPreferencesManager: DataPreferencesManager

    @Inject
    lateinit var seriesNotificaitonScheduler: SeriesNotificaitonScheduler

    @Inject
    lateinit var inAppNotificationBuilder: InAppNotificationBuilder

    /**
     * The scope is never cancelled, so onReceive returns while the launched notification work is
     * still running on the IO dispatcher.
     */
    private val scope = CoroutineScope(Dispatchers.IO)


    override fun onReceive(context: Context?, intent: Intent?) {
        // The Hilt base class injects the lateinit fields in its onReceive, so this call must come
        // before any field is read.
        super.onReceive(context, intent)
        if (intent != null) {
            if (dataPreferencesManager.loggedInPref
                && context != null &&
                !shouldAskForNotificationPermissions(context)
            ) {
                // This is a cap of three. For example, with the count at 2 the broadcast passes
                // and the count becomes 3, and the next broadcast is dropped. The count is raised
                // before the extras are read, so it rises even when activityId is later rejected.
                if(dataPreferencesManager.todaysNotificationCount<3){
                    dataPreferencesManager.todaysNotificationCount = dataPreferencesManager.todaysNotificationCount+1
                    // Every extra is read as a String, including numbers and flags; the flags
                    // count as set only when they equal "1".
                    val currentDay = intent.getStringExtra("currentStreakDay")
                    val totalActivities = intent.getStringExtra("totalActivities")
                    val coachImageUrl = intent.getStringExtra("coachImageUrl")
                    val activityId = intent.getStringExtra("activityId")
                    val seriesId = intent.getStringExtra("seriesId")
                    val activityType = intent.getStringExtra("activityType")
                    val coachName = intent.getStringExtra("coachName")
                    val isBrainyNotification = intent.getStringExtra("isBrainyNotification")
                    val isCoachDropOff = intent.getStringExtra("isCoachDropOff")

                    // Only a numeric activityId above zero goes on. The same id is reused as the
                    // scheduler key and as the PendingIntent request code.
                    if (activityId != null && activityId.toInt() > 0) {
                        scope.launch {
                            // This is read before toggleNotificationScheduling runs, so it
                            // reflects the scheduler's state as it was before this delivery.
                            val isSecondNotification =
                                seriesNotificaitonScheduler.isSecondNotification(activityId.toInt())

                            seriesNotificaitonScheduler.toggleNotificationScheduling(activityId.toInt())
                            // first() suspends until the repository emits once, then uses that
                            // snapshot for the greeting name.
                            val user = userDataRepository.data.first()

                            var text: String? = null
                            var heading: String? = null

                            // "Swa:aha Voices" only keeps its name for Brainy notifications
                            val copyCoachName =
                                if (coachName != null && !(coachName == "Swa:aha Voices" && isBrainyNotification != "1")) coachName else "Brainy"


                            // The Triple supplies the heading as first, the body as second and the
                            // copy number as third. A null or empty currentStreakDay is passed as
                            // day 0.
                            val notificationText = seriesNotificaitonScheduler.getNotificationCopy(
                                isSecondNotification,
                                copyCoachName,
                                isBrainyNotification == "1",
                                context,
                                user.name ?: "",
                                if (!currentDay.isNullOrEmpty()) currentDay.toInt() else 0
                            )

                            text = notificationText.second
                            heading = notificationText.first
                            val messageNumber = notificationText.third

                            // The extras let MainActivity route a tap to the reminded activity.
                            // isSecondNotification is stored as a Boolean, and the copy number is
                            // stored as a String.
                            val notificationIntent =
                                Intent(context, MainActivity::class.java).apply {
                                    this.putExtra("is_series_reminder", "true")
                                    this.putExtra("series_reminder_activityId", activityId)
                                    this.putExtra("series_reminder_seriesId", seriesId)
                                    this.putExtra("series_reminder_activityType", activityType)
                                    this.putExtra("series_reminder_coachName", coachName)
                                    this.putExtra("isSecondNotification", isSecondNotification)
                                    this.putExtra("notificationCopyId", messageNumber.toString())
                                }
                            // The activityId is the request code, so reminders for different
                            // activities keep separate PendingIntents and their own extras.
                            // FLAG_IMMUTABLE is required when targeting Android 12 and later.
                            val intent = PendingIntent.getActivity(
                                context,
                                activityId.toInt(),
                                notificationIntent,
                                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                            )

                            // Drop-off takes precedence over Brainy. Only "Coach Reminder" sets
                            // observeDismiss below.
                            val notificationName = if (isCoachDropOff == "1") "Coach Drop Off Notification" else if (isBrainyNotification=="1") "Brainy Recommendation Notification" else "Coach Reminder"

                            // The view event is logged before any notification is built. It is
                            // also logged when nothing is shown, for example when the image URL is
                            // empty and the reminder is not Brainy. reminderCount is "2" for a
                            // second reminder and "1" otherwise.
                            eventHelper.notificationViewed(
                                notificationName,
                                mutableMapOf(
                                    "notificationName" to notificationName,
                                    "notificationId" to messageNumber.toString(),
                                    "activityId" to activityId,
                                    "coachName" to if (coachName != null) coachName else "",
                                    "reminderCount" to if (isSecondNotification) "2" else "1"
                                )
                            )

                            // The channel is created before either builder call, so the
                            // notification has a high-priority channel to post to.
                            inAppNotificationBuilder.createHighPriorityNotificationChannel()

                            if (!coachImageUrl.isNullOrEmpty()) {

                                // Only image reminders whose coach is not "Swa:aha Voices" get the
                                // image layout, and only they carry notificationId in their
                                // extras.
                                if (coachName != "Swa:aha Voices") {
                                    val data = mapOf(
                                        "activityId" to activityId,
                                        "isCoachNotification" to "true",
                                        "notificationId" to messageNumber.toString()
                                    )
                                    inAppNotificationBuilder.buildNotificationUsingImageUrl(
                                        image = coachImageUrl,
                                        title = heading,
                                        desc = text,
                                        notificationExtras = data,
                                        pendingIntent = intent,
                                        observeDismiss = notificationName == "Coach Reminder"
                                    )
                                } else {
                                    // This branch still has a coach image URL but ignores it. It
                                    // posts a plain notification, and its extras carry no
                                    // notificationId.
                                    val data = mapOf(
                                        "activityId" to activityId,
                                        "isCoachNotification" to "true"
                                    )
                                    inAppNotificationBuilder.buildNormalNotification(
                                        title = heading ,
                                        desc = text,
                                        notificationExtras = data,
                                        intent = intent,
                                        observeDismiss = notificationName == "Coach Reminder",
                                        iconId = R.drawable.ic_level_notification
                                    )
                                }


                            } else {
                                // Without an image URL, only Brainy reminders are shown; any other
                                // reminder ends here with no notification.
                                if (isBrainyNotification == "1") {
                                    // This Intent differs from the earlier one: activityType is
                                    // forced to "2", isBrainyNotification is added, and
                                    // isSecondNotification is left out.
                                    val notificationIntent =
                                        Intent(context, MainActivity::class.java).apply {
                                            this.putExtra("is_series_reminder", "true")
                                            this.putExtra("series_reminder_activityId", activityId)
                                            this.putExtra("series_reminder_seriesId", seriesId)
                                            this.putExtra("series_reminder_activityType", "2")
                                            this.putExtra("series_reminder_coachName", coachName)
                                            this.putExtra("isBrainyNotification", "1")
                                            this.putExtra("notificationCopyId", messageNumber.toString())

                                        }
                                    // The target and request code match the earlier PendingIntent,
                                    // so FLAG_UPDATE_CURRENT replaces that one's extras with the
                                    // Brainy extras set here.
                                    val intent = PendingIntent.getActivity(
                                        context,
                                        activityId.toInt(),
                                        notificationIntent,
                                        PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                                    )
                                    // The activityId in these extras is fixed at "0", while the
                                    // tap intent still carries the real id.
                                    val data = mapOf(
                                        "activityId" to "0",
                                        "isCoachNotification" to "true",
                                        "notificationId" to messageNumber.toString()
                                    )
                                    // isBrainyNotification is "1" on this path, so
                                    // notificationName is never "Coach Reminder", and
                                    // observeDismiss is always false here.
                                    inAppNotificationBuilder.buildNormalNotification(
                                        title = heading,
                                        desc = text,
                                        notificationExtras = data,
                                        intent = intent,
                                        observeDismiss = notificationName == "Coach Reminder",
                                        iconId = R.drawable.ic_level_notification
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

}
