/*
 * Shows a short toast saying the profile was updated on the stored context when run;
 * MainThreadToastPoster posts it on the main looper.
 */
package level.game.feature_profile.presentation;

import android.content.Context;
import android.widget.Toast;

public final class ProfileUpdatedToast implements Runnable {
    public final Context context;

    public ProfileUpdatedToast(Context context) {
        this.context = context;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Toast.makeText(this.context, "Profile updated successfully", 0).show();
    }
}
