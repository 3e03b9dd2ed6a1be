/*
 * Passes each user data emission, together with the reminder time, to the astro reminder
 * collector.
 */
package level.game.feature_astro.presentation

class AstroReminderScheduler(private val viewModel: AstroViewModel, private val reminderTime: String?) {
    suspend operator fun invoke() {
        viewModel.userRepo.data.collect(AstroReminderCollector(reminderTime, viewModel))
    }
}
