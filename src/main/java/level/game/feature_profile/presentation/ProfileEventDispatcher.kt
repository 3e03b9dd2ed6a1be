/*
 * Adapts one untyped (Any?) -> Unit callback into a typed call chosen by kind. Kinds 0 to 5 wrap
 * the argument in a ProfileEvents value for onEvent, and every other kind hands it to
 * onDatePicked. The argument is cast without a check, so a value of the wrong type throws
 * ClassCastException.
 */
package level.game.feature_profile.presentation

import level.game.feature_profile.events.ProfileEvents
import level.game.level_core.domain.ActivityResponse
import java.time.LocalDate

class ProfileEventDispatcher(
    private val kind: Int,
    private val onEvent: (ProfileEvents) -> Unit,
    private val onDatePicked: (LocalDate) -> Unit,
) : Function1<Any?, kotlin.Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> onEvent(ProfileEvents.RemoveFromFavourites(p1 as ActivityResponse))
            1 -> onEvent(ProfileEvents.SelectAppTheme(p1 as String))
            2 -> {
                val phone = p1 as String
                // Phone input longer than 15 characters is dropped silently, so the field keeps
                // the last accepted value.
                if (phone.length <= 15) onEvent(ProfileEvents.OnPhoneChanged(phone))
            }
            3 -> onEvent(ProfileEvents.OnNameChanged(p1 as String))
            4 -> onEvent(ProfileEvents.OnEmailChanged(p1 as String))
            5 -> {
                val otp = p1 as String
                // OTP input is capped at 6 characters the same way.
                if (otp.length <= 6) onEvent(ProfileEvents.OnOTPChange(otp))
            }
            // the date callback receives the picked date itself
            else -> onDatePicked(p1 as LocalDate)
        }
    }
}
