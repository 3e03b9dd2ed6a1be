/*
 * Invoking this step always throws a NullPointerException and does nothing else.
 */
package level.game.feature_today.presentation.viewmodels

class DfadReminderSet() {
    suspend operator fun invoke() {
        throw NullPointerException()
    }
}
