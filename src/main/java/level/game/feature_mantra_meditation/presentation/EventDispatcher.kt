/*
 * Routes one untyped value to a callback, and the integer variant fixed at construction decides
 * how that value is cast or wrapped first. Some variants pass the value on after a cast. Others
 * wrap it in a screen event, such as MantraEvents.ToggleExampleAudio, UIEvents.SeekTo, or an
 * onboarding, reminder or server-failure event. One variant turns layout coordinates into a window
 * rectangle. A value of the wrong type for its variant throws ClassCastException before the
 * callback runs, and whatever the callback returns is discarded.
 */
package level.game.feature_mantra_meditation.presentation

import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import level.game.feature_media_player.audio.presentation.UIEvents
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_music.presentation.MusicScreenEvents
import level.game.feature_onboarding.events.OnboardingEvents
import level.game.feature_reminder.presentation.SetReminderEvents
import level.game.feature_server_failure.events.ServerFailureEvents
import level.game.level_core.constants.Screens
import level.game.level_core.data.responses.PlaylistObject
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.screens.StripePaymentResult
import level.game.level_core.use_cases.SortingOption

/**
 * Because variant never changes, each instance handles exactly one kind of incoming value for its
 * whole life.
 */
class EventDispatcher(
    val variant: Int,
    val callback: (Any?) -> Any?
) : (Any?) -> Unit {

    /**
     * Every branch calls callback at most once, and only variant 8 can return without calling it.
     */
    override fun invoke(it: Any?) {
        when (variant) {
            0 -> {
                callback(it as String)
            }

            1 -> {
                callback(it as String)
            }

            2 -> {
                callback(
                    MantraEvents.ToggleExampleAudio(
                        it as Boolean
                    )
                )
            }

            3 -> {
                callback(it as ActivityResponse)
            }

            4 -> {
                callback(it as ActivityResponse)
            }

            5 -> {
                callback(it as ActivityResponse)
            }

            6 -> {
                callback(it as Int)
            }

            7 -> {
                callback(it as Int)
            }

            8 -> {
                // Only true triggers the callback, and it then passes the constant 500f instead of
                // the incoming value. A false value produces no call.
                val booleanValue = it as Boolean
                if (booleanValue) {
                    callback(500f)
                }
            }

            9 -> {
                callback(it as ActivityResponse)
            }

            10 -> {
                callback(it as ActivityResponse)
            }

            11 -> {
                callback(it as ActivityResponse)
            }

            12 -> {
                callback(
                    UIEvents.SeekTo(
                        it as Float
                    )
                )
            }

            13 -> {
                val coordinates = it as LayoutCoordinates
                // The element's local origin is mapped to window coordinates and truncated toward
                // zero. For example, position (12.7, 40.2) with size 100x50 gives IntOffset(12,
                // 40) and a rectangle from (12, 40) to (112, 90).
                val position = coordinates.localToWindow(Offset.Zero)
                val x = position.x.toInt()
                val y = position.y.toInt()
                callback(
                    IntRect(
                        IntOffset(x, y),
                        coordinates.size
                    )
                )
            }

            14 -> {
                callback(
                    it as PlaylistObject
                )
            }

            15 -> {
                callback(
                    MeditationScreenEvents.SelectTag(
                        it as String
                    )
                )
            }

            16 -> {
                callback(
                    MeditationScreenEvents.SortTechnique(
                        it as SortingOption
                    )
                )
            }

            17 -> {
                callback(it as String)
            }

            // The incoming value is not read here; the event always carries the category "Music".
            18 -> {
                callback(
                    MusicScreenEvents.OnMusicCategoryChanged(
                        "Music"
                    )
                )
            }

            19 -> {
                callback(
                    OnboardingEvents.OnEmailIdChange(
                        it as String
                    )
                )
            }

            20 -> {
                callback(
                    OnboardingEvents.OnNameChange(
                        it as String
                    )
                )
            }

            21 -> {
                callback(
                    OnboardingEvents.OnReferralCodeChange(
                        it as String
                    )
                )
            }

            // Builds the same event type as variant 19, so both variants reach the callback
            // identically.
            22 -> {
                callback(
                    OnboardingEvents.OnEmailIdChange(
                        it as String
                    )
                )
            }

            23 -> {
                callback(
                    OnboardingEvents.OnOTPChange(
                        it as String
                    )
                )
            }

            24 -> {
                callback(it as StripePaymentResult)
            }

            25 -> {
                callback(it as Screens)
            }

            26 -> {
                callback(
                    SetReminderEvents.OnReminderTimeSelected(
                        it as String
                    )
                )
            }

            27 -> {
                callback(
                    SetReminderEvents.OnAlarmRepeatDaySelected(
                        it as String
                    )
                )
            }

            28 -> {
                callback(
                    ServerFailureEvents.OnEmailChange(
                        it as String
                    )
                )
            }

            else -> {
                // Any variant outside 0 to 28 lands here and passes the value on as a String.
                callback(it as String)
            }
        }
    }
}
