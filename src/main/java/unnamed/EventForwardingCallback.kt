/*
 * Routes values from many call sites to one downstream callback. The caseIndex fixed at
 * construction picks a branch that casts the incoming value and then either forwards it, wraps it
 * in a feature screen event, or extracts one field before passing it to function. No state is kept
 * between calls, and function runs at most once per invoke. Most branches return Unit; case 2
 * returns whatever function returns, and case 4 returns a Throwable or null.
 */
package unnamed

import android.net.Uri

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.InspectorInfo

import kotlin.Unit

import level.game.feature_breathwork.presentation.BreathworkEvents
import level.game.feature_create_playlist.presentation.CreatePlaylistEvents
import level.game.feature_create_playlist.presentation.PlaylistNameEvent
import level.game.feature_create_playlist.presentation.UserPlaylistScreenEvent
import level.game.feature_downloads.presentation.DownloadScreenEvents
import level.game.feature_festival.data.FestivalData
import level.game.feature_gift_a_subscription.data.Template
import level.game.feature_festival.events.FestivalEvents
import level.game.feature_gift_subscription.presentation.states.GiftSubscriptionEvents
import level.game.feature_journey.events.JourneyEvent
import level.game.feature_mantra_meditation.presentation.MantraEvents
import level.game.level_core.domain.ActivityResponse
import level.game.feature_payments.data.StripePaymentResult

/**
 * function receives every forwarded value; its parameter is untyped, so each branch decides what
 * is sent.
 */
public class EventForwardingCallback(
    public val caseIndex: Int,
    public val function: Function1<Any?, Any?>,
) : Function1<Any?, Any?> {
    public override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                function(value as ActivityResponse)
                return Unit
            }

            1 -> {
                function(value as String)
                return Unit
            }

            2 -> {
                // Returns function's result instead of Unit, unlike the other forwarding branches.
                return function(value as Long)
            }

            3 -> {
                value as InspectorInfo
                throw NullPointerException()
            }

            4 -> {
                // Keeps the recreated exception only if it carries the original message
                val throwable = value as Throwable?
                return runCatching {
                    // For an input IllegalStateException("boom"), a created throwable with message
                    // "boom", or with message "java.lang.IllegalStateException: boom", is kept;
                    // anything else becomes null. Any exception inside the block also yields null
                    // through getOrNull. That includes a failed cast of the result and the !! on a
                    // null input.
                    val created = function(throwable) as Throwable
                    if (throwable!!.message != created.message && created.message != throwable.toString()) {
                        null
                    } else {
                        created
                    }
                }.getOrNull()
            }

            5 -> {
                function(value as ActivityResponse?)
                return Unit
            }

            6 -> {
                // The Offset is only type-checked. The callback always receives true, here and in
                // the next three cases.
                value as Offset?
                function(true)
                return Unit
            }

            7 -> {
                value as Offset?
                function(true)
                return Unit
            }

            8 -> {
                value as Offset?
                function(true)
                return Unit
            }

            9 -> {
                value as Offset?
                function(true)
                return Unit
            }

            10 -> {
                function(value as ActivityResponse)
                return Unit
            }

            11 -> {
                value as ActivityResponse
                // The whole response is wrapped in OnParticularFavouriteToggled.
                function(
                    BreathworkEvents.OnParticularFavouriteToggled(value),
                )
                return Unit
            }

            12 -> {
                value as String
                function(
                    CreatePlaylistEvents.OnSearchQueryChanged(value),
                )
                return Unit
            }

            13 -> {
                val data = value as String
                // Only leading whitespace is removed, so "  Road trip " becomes "Road trip " with
                // its trailing space kept. The toString call returns the same text.
                val name = data.trimStart().toString()
                // The limit applies to the result of trimStart, and that result, not the raw input, is
                // forwarded. Names of 30 or more characters are dropped without notice.
                if (name.length < 30) {
                    function(
                        UserPlaylistScreenEvent.OnPlaylistNameChanged(name),
                    )
                }
                return Unit
            }

            14 -> {
                function(value as Int)
                return Unit
            }

            15 -> {
                val data = value as String
                val name = data.trimStart().toString()
                // Same rule as case 13, but it emits PlaylistNameChanged. For example, 31 leading
                // spaces followed by 29 letters trim to 29 characters and are forwarded.
                if (name.length < 30) {
                    function(
                        PlaylistNameEvent.PlaylistNameChanged(name),
                    )
                }
                return Unit
            }

            16 -> {
                function(value as String)
                return Unit
            }

            17 -> {
                function(value as String)
                return Unit
            }

            18 -> {
                value as ActivityResponse
                function(
                    DownloadScreenEvents.AddItemToDeleteList(value),
                )
                return Unit
            }

            19 -> {
                function(value as ActivityResponse)
                return Unit
            }

            20 -> {
                value as FestivalData
                // Only the festival's id is forwarded, not the whole FestivalData.
                function(
                    FestivalEvents.UpdateSelectedFestival(value.id),
                )
                return Unit
            }

            21 -> {
                value as StripePaymentResult
                // Only sessionId reaches the callback; the rest of the payment result is dropped.
                function(value.sessionId)
                return Unit
            }

            22 -> {
                value as String
                function(
                    GiftSubscriptionEvents.OnCustomizedMessageChanged(value),
                )
                return Unit
            }

            23 -> {
                value as Template
                // The selected template object is passed through unchanged inside the event.
                function(
                    GiftSubscriptionEvents.OnTemplateSelected(value),
                )
                return Unit
            }

            24 -> {
                function(value as String)
                return Unit
            }

            25 -> {
                // The Int is wrapped as is, with no range check.
                function(
                    JourneyEvent.Rating(value as Int),
                )
                return Unit
            }

            26 -> {
                value as String
                function(
                    JourneyEvent.RatingText(value),
                )
                return Unit
            }

            27 -> {
                function(MantraEvents.NameChange(value as String))
                return Unit
            }

            28 -> {
                function(MantraEvents.ScriptChange(value as String))
                return Unit
            }

            else -> {
                // Reached for index 29 and for any unlisted index. A null Uri is dropped without
                // calling function, while a non-null one is passed as is.
                val uri = value as Uri?
                if (uri != null) {
                    function(uri)
                }
                return Unit
            }
        }
    }
}
