/*
 * Performs MainActivity's field injection when the activity dispatches context availability, which
 * happens inside its super.onCreate. It shares the activity's injected flag, so a second dispatch
 * does not inject again.
 */
package level.game;

import android.content.Context;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;

class Hilt_MainActivity$1 implements OnContextAvailableListener {
    public final MainActivity activity;

    public Hilt_MainActivity$1(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        MainActivity activity = this.activity;
        if (!activity.injected) {
            activity.injected = true;
            MainActivity_GeneratedInjector mainActivityGeneratedInjector = (MainActivity_GeneratedInjector)activity.generatedComponent();
            mainActivityGeneratedInjector.injectMainActivity((MainActivity)activity);
        }
    }
}
