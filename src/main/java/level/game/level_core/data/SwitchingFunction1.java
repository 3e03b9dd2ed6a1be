/*
 * Binds one captured object into a Function1 whose argument arrives at call time. Kind 0 passes
 * the captured DownloadsDao_Impl and the argument, cast to SQLiteConnection, to the downloads
 * query. Any other kind passes the captured RemoteViews and the argument, cast to Bitmap, to
 * InAppNotificationBuilder.
 */
package level.game.level_core.data;

import android.graphics.Bitmap;
import android.widget.RemoteViews;

import androidx.sqlite.SQLiteConnection;

import kotlin.jvm.functions.Function1;

// Shared one-argument function; kind selects which lambda body runs.
public final class SwitchingFunction1 implements Function1 {
    public final int kind;
    public final Object target;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return DownloadsDao_Impl.queryDownloadsOrdered$lambda$71((DownloadsDao_Impl) this.target, (SQLiteConnection) obj);
            default:
                return InAppNotificationBuilder.setCustomViewImage_b5ad19c$lambda$2((RemoteViews) this.target, (Bitmap) obj);
        }
    }

    /**
     * The parameter order is target first, then kind, which is the reverse of SwitchingFunction0's
     * kind-first order.
     */
    public SwitchingFunction1(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
}
