/*
 * Launches a media picker through the stored activity-result launcher when invoked, sending a
 * PickVisualMediaRequest built with the builder's defaults.
 */
package level.game.feature_profile.presentation;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PickMediaLauncherAction implements Function0 {
    // Selects which of the merged click actions runs
    public final int kind;
    public final ManagedActivityResultLauncher launcher;

    public PickMediaLauncherAction(ManagedActivityResultLauncher launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0, kind 1 and every other value run the same launch, each building a fresh request,
        // so the kind does not change the outcome.
        switch (this.kind) {
            case 0:
                this.launcher.launch(new PickVisualMediaRequest.Builder().build());
                // Unit is returned right after launch; any picked result arrives through the
                // launcher's own result callback, not through this return value.
                return Unit.INSTANCE;
            case 1:
                this.launcher.launch(new PickVisualMediaRequest.Builder().build());
                return Unit.INSTANCE;
            default:
                this.launcher.launch(new PickVisualMediaRequest.Builder().build());
                return Unit.INSTANCE;
        }
    }
}
