/*
 * When run, shows a short toast with the stored message on the stored context. As a Runnable, it
 * can be posted to a Handler or thread that can show toasts.
 */
package level.game.feature_mantra_meditation.presentation;

import android.content.Context;
import android.widget.Toast;

public final class ShowToastRunnable implements Runnable {
    public final Context context;
    public final String message;

    public ShowToastRunnable(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Duration 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.context, this.message, 0).show();
    }
}
