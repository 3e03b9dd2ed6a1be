/*
 * Sends every dialog click, with its dialog and which-index unchanged, to ShowTestInApp.e; the
 * listener holds no state.
 */
package app.inapp.lambdas;

import android.content.DialogInterface;

import com.moengage.inapp.internal.tasks.ShowTestInApp;

public final class NortaVanDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ShowTestInApp.e(dialogInterface, i);
    }
}
