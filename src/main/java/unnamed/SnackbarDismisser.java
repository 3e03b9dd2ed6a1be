/*
 * Dismisses the snackbar the host state is currently showing, and does nothing when none is shown.
 * Every selector runs the same dismissal, and only selector 0 reads the Today screen sentinel
 * first.
 */
package unnamed;

import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarHostState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SnackbarDismisser implements Function0 {
    /**
     * Only the value 0 changes behaviour, through the sentinel read; 1 to 3, the default case and
     * negative values all do exactly the same work.
     */
    public final int selector;
    public final SnackbarHostState hostState;

    public SnackbarDismisser(SnackbarHostState snackbarHostState, int i) {
        this.selector = i;
        this.hostState = snackbarHostState;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        SnackbarHostState snackbarHostState = this.hostState;
        switch (i) {
            case 0: {
                // Static read kept so the screen's file class is initialized first.
                Object sentinel = TodayScreenKt.sentinel;
                // getCurrentSnackbarData() returns null when no snackbar is displayed, so the null
                // check turns a call made with nothing on screen into a no-op.
                SnackbarData data = snackbarHostState.getCurrentSnackbarData();
                if (data != null) {
                    // Acts only on the snackbar that is current at call time, so one invoke
                    // dismisses at most one snackbar.
                    data.dismiss();
                    break;
                }
                break;
            }
            case 1: {
                SnackbarData data = snackbarHostState.getCurrentSnackbarData();
                if (data != null) {
                    data.dismiss();
                    break;
                }
                break;
            }
            case 2: {
                SnackbarData data = snackbarHostState.getCurrentSnackbarData();
                if (data != null) {
                    data.dismiss();
                    break;
                }
                break;
            }
            case 3: {
                SnackbarData data = snackbarHostState.getCurrentSnackbarData();
                if (data != null) {
                    data.dismiss();
                    break;
                }
                break;
            }
            default: {
                SnackbarData data = snackbarHostState.getCurrentSnackbarData();
                if (data != null) {
                    data.dismiss();
                    break;
                }
                break;
            }
        }
        // Returns Unit whether or not anything was dismissed, so callers cannot tell the two
        // outcomes apart.
        return Unit.INSTANCE;
    }
}
