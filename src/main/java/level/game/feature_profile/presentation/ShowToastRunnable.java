/*
 * Shows the stored message as a short toast on the stored context when run.
 */
package level.game.feature_profile.presentation;

import android.content.Context;
import android.widget.Toast;

public final class ShowToastRunnable implements Runnable {
    // Selects which of the merged runnables runs
    public final int kind;
    public final Context context;
    public final String message;

    public ShowToastRunnable(int kind, String message, Context context) {
        this.kind = kind;
        this.context = context;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Kind 0 and every other value show the same toast, so the kind does not change what is
        // displayed; duration 0 is Toast.LENGTH_SHORT.
        switch (this.kind) {
            case 0:
                Toast.makeText(this.context, this.message, 0).show();
                return;
            default:
                Toast.makeText(this.context, this.message, 0).show();
                return;
        }
    }
}
