/*
 * Returns either an account-age figure or the user's name, chosen by kind. Kind 0 converts
 * created_at to yyyy/MM/dd and measures from that date to today, while any other kind returns
 * user.name.
 */
package level.game.feature_payments.presentation

import level.game.level_core.domain.User
import level.game.level_core.extensions.getDateAsYouWant
import level.game.level_core.extensions.getDifferenceBetweenDates
import level.game.level_core.extensions.getTodaysDate

class UserAgeOrNameSupplier(val user: User, val kind: Int) : () -> Any? {

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val birthDate = user.created_at?.let { dateString ->
                    getDateAsYouWant(
                        inputDate = dateString,
                        inputFormat = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        outputFormat = "yyyy/MM/dd"
                    )
                }
                // -1 means there is no result. It is returned when created_at is null or when
                // either date helper yields null.
                return birthDate?.let { birth ->
                    val today = getTodaysDate("yyyy/MM/dd")
                    getDifferenceBetweenDates(
                        startDate = birth,
                        endDate = today
                    )
                } ?: -1
            }
            else -> {
                return user.name
            }
        }
    }
}
