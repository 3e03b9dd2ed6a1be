/*
 * Wraps a SettingsViewModel as a no-argument Kotlin function so it can be held as a callback. Each
 * invoke passes the stored view model to toggleEmailNotification and returns Unit.
 */
package level.game.feature_settings;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Launches the e-mail notification toggle in the view model's scope.
public final class EmailNotificationToggleAction implements Function0 {
    public final SettingsViewModel viewModel;

    public EmailNotificationToggleAction(SettingsViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke() {
        final SettingsViewModel settingsViewModel = this.viewModel;
        ToggleEmailNotificationKt.toggleEmailNotification(settingsViewModel);
        return Unit.INSTANCE;
    }
}
