/*
 * Starts one of two activity-result launches through a no-argument callback. Type 0 opens the
 * visual media picker with a default PickVisualMediaRequest; any other type requests the
 * android.permission.POST_NOTIFICATIONS permission.
 */
package level.game.feature_support.presentation;

import androidx.activity.compose.ManagedActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionLauncherAction implements Function0 {
  public final int type;
  public final ManagedActivityResultLauncher launcher;

  /**
   * The launcher must match type: for type 0 its contract has to accept a PickVisualMediaRequest,
   * and for any other type it must accept a permission name String.
   */
  public PermissionLauncherAction(ManagedActivityResultLauncher managedActivityResultLauncher, int type) {
    this.type = type;
    this.launcher = managedActivityResultLauncher;
  }

  @Override // kotlin.jvm.functions.Function0
  public final Object invoke() {
    switch (this.type) {
      case 0:
        ManagedActivityResultLauncher pickMedia = this.launcher;
        pickMedia.launch(new PickVisualMediaRequest.Builder().build());
        return Unit.INSTANCE;
      default:
        ManagedActivityResultLauncher launcher = this.launcher;
        launcher.launch("android.permission.POST_NOTIFICATIONS");
        return Unit.INSTANCE;
    }
  }
}
