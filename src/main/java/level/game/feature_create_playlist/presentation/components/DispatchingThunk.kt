/*
 * Wraps a captured value and an integer kind into a no-argument function, and invoking it runs the
 * one branch chosen by kind. Each branch casts value to the type it expects, so the caller must
 * pair every kind with a matching value or the cast throws ClassCastException. Branches that only
 * trigger an effect return Unit, while others return a label, flag, count, shader or the delegated
 * call's result. Any kind other than 0 to 28 falls through to the final RttHandleImpl branch.
 */
package level.game.feature_create_playlist.presentation.components

import app.ui.actions.UiActionRouter
import androidx.compose.animation.core.a_2
import androidx.compose.foundation.ScrollState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import com.moengage.core.internal.rest.RestClient
import com.moengage.inapp.internal.observers.InAppAppStateObserver
import com.moengage.inapp.internal.repository.InAppCache
import com.moengage.inapp.internal.repository.InAppGlobalCache
import com.moengage.rtt.internal.Evaluator
import com.moengage.rtt.internal.RttHandleImpl
import com.moengage.rtt.internal.model.TriggerCampaign
import java.text.SimpleDateFormat
import java.util.Date
import java.util.LinkedHashMap
import java.util.Locale
import kotlinx.coroutines.CompletableDeferred
import level.game.feature_create_playlist.dto.SetPlaylistData
import level.game.feature_journey.presentation.StateResetAction
import level.game.feature_media_player.audio.presentation.AudioPlayerStates
import level.game.feature_media_player.audio.presentation.ScreenEventEmitter
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationSeeAllViewModel
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.feature_payments.presentation.PaymentsViewModel
import level.game.feature_performance.presentation.PerformanceViewModel
import level.game.feature_sleep.presentation.SleepEventCallback
import level.game.feature_sleep.presentation.SleepEvents
import level.game.feature_sleep.presentation.SleepSeeAllViewModel
import level.game.feature_sleep.presentation.SleepViewModel
import level.game.level_core.data.HistoryResponseItem
import level.game.level_core.data.YearEndPages
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.getDayOfMonthSuffix
import level.game.level_core.payments.RazorpayPaymentGateway
import level.game.level_core.screens.referral.InviteFriendAction
import level.game.level_core.yearly_wrap.dto.ActivityInfo
import level.game.level_core.yearly_wrap.dto.YearlyInfo
import level.game.utils.MantraCompletionLauncher

/**
 * value stays untyped until invoke, so a wrong pairing only fails when the function is called, not
 * when it is built.
 */
class DispatchingThunk(val value: Any?, val kind: Int) : Function0<Any?> {
    override operator fun invoke(): Any? = when (kind) {
        // Yields a bullet-prefixed label only for positive xp: xp 25 gives "• 25 XP", while null,
        // zero or negative xp gives an empty string.
        0 -> (value as ActivityResponse).let { if (it.xp != null && (it.xp as Int) > 0) "\u2022 ${it.xp} XP" else "" }
        // True when every category group has an empty inner list, and also true when there are no
        // groups at all.
        1 -> (value as SetPlaylistData).category.all { it.category.isEmpty() }
        2 -> (value as HistoryResponseItem).let {
            val parsedDate: Date?
            val formattedDayOfMonth: String
            // completedAt must follow year/month/day order, e.g. "2023/03/21", in the default
            // locale.
            parsedDate = SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                    .parse(it.completedAt)
            formattedDayOfMonth = SimpleDateFormat("d", Locale.getDefault()).format(parsedDate)
            // The day is formatted with pattern d and then parsed back to an int so the suffix
            // helper gets a number. For the 21st this gives 21, then whatever getDayOfMonthSuffix
            // returns, then the full month name.
            val dayOfMonth = formattedDayOfMonth.toInt()
            val suffix = dayOfMonth.getDayOfMonthSuffix()
            val monthName =
                    SimpleDateFormat("MMMM", Locale.getDefault()).format(parsedDate)
            "$dayOfMonth$suffix $monthName"
        }
        // True only when playbackState equals 1.
        3 -> (value as AudioPlayerStates).playbackState == 1
        4 -> {
            (value as ScreenEventEmitter)()
            Unit
        }
        5 -> {
            (value as StateResetAction)()
            Unit
        }
        6 -> {
            (value as UiActionRouter)()
            Unit
        }
        7 -> (value as PaymentsViewModel).stripePaymentProcessor.handlePaymentCancelled()
        // Returns the current scroll offset in pixels.
        8 -> (value as ScrollState).value
        9 -> {
            (value as a_2).invoke("Delete Account")
            Unit
        }
        10 -> {
            (value as SleepEventCallback)(true)
            Unit
        }
        11 -> {
            (value as RazorpayPaymentGateway).resultCallback = null
            Unit
        }
        12 -> {
            (value as InviteFriendAction)()
            Unit
        }
        // Drawable resource for each activity type
        13 -> (value as ActivityInfo).let {
            // Types 1, 3 and 5 each map to their own resource id, and every other type shares the
            // fallback id.
            when (it.activityType) {
                1 -> 2131230889
                3 -> 2131231190
                5 -> 2131230892
                else -> 2131231756
            }
        }
        // Returns the entry with the highest count, keeping the first one on ties, and null when
        // data is empty.
        14 -> (value as YearlyInfo).data.maxByOrNull { it.count }
        15 -> (value as YearEndPages).imgData.size
        16 -> (value as SleepSeeAllViewModel).loadMoreRecentlyPlayed()
        17 -> (value as MeditationSeeAllViewModel).loadMorePreviousSessions()
        18 -> (value as PerformanceViewModel).toggleFlag()
        19 -> (value as SleepViewModel).onEvent(SleepEvents.LoadRecentlyPlayedSleep)
        20 -> {
            (value as CompletableDeferred<Unit>).complete(Unit)
            Unit
        }
        21 -> (value as MeditationViewModel).onEvent(MeditationScreenEvents.IntroClicked)
        22 -> {
            (value as MantraCompletionLauncher)()
            Unit
        }
        23 -> (value as ShaderBrushSpan).let { span ->
            if (span.size != Size.Unspecified && !span.size.isEmpty()) {
                val brush = span.shaderBrush.createShader(span.size)
                brush
            } else {
                null
            }
        }
        // Kinds 24 to 28 and the else branch each pass the cast value to a static helper on the
        // named class and return its result.
        24 -> RestClient.a(value as RestClient)
        25 -> InAppAppStateObserver.b(value as InAppAppStateObserver)
        26 -> InAppCache.a(value as InAppCache)
        27 -> InAppGlobalCache.f(value as LinkedHashMap<*, *>)
        28 -> Evaluator.d(value as TriggerCampaign)
        else -> RttHandleImpl.a(value as RttHandleImpl)
    }
}
