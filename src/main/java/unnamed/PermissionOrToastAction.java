/*
 * Wraps a callback in one of two guards, chosen by which constructor built the object. Mode 0 runs
 * the action while the permission named by the list's first element is denied. Mode 1 shows a
 * short "No Images Attached" toast for an empty list and otherwise runs the action.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class PermissionOrToastAction implements Function0 {
    public final int classId;
    public final Function0 action;
    public final List items;
    public final Context context;

    public PermissionOrToastAction(Context context, List items, Function0 action) {
        this.classId = 0;
        this.action = action;
        this.items = items;
        this.context = context;
    }

    /**
     * Passing the list before the context is what selects mode 1; in that mode the list is only
     * tested for emptiness.
     */
    public PermissionOrToastAction(List items, Context context, Function0 action) {
        this.classId = 1;
        this.items = items;
        this.context = context;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // In mode 0 an empty list makes CollectionsKt.first throw NoSuchElementException, so that
        // mode needs at least one permission name.
        switch (this.classId) {
            case 0:
                Object placeholder = TodayScreenKt.placeholder;
                // Runs the action only while the first permission is denied.
                if (ContextCompat.checkSelfPermission(this.context, (String) CollectionsKt.first(this.items)) == -1) {
                    this.action.invoke();
                    break;
                }
                break;
            default:
                if (this.items.isEmpty()) {
                    Toast.makeText(this.context, "No Images Attached", 0).show();
                    break;
                } else {
                    this.action.invoke();
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
