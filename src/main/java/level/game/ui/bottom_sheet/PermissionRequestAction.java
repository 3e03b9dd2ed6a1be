/*
 * Walks a list of permissions, querying each one against the app context and calling the view
 * model's toggleFlag() once per entry. Both branches of checkedActionType do identical work.
 */
package level.game.ui.bottom_sheet;

import android.content.Context;

import androidx.core.content.ContextCompat;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.ui.HomeViewModel;

public final class PermissionRequestAction implements Function0 {
    public final int checkedActionType;
    public final Context appContext;
    public final HomeViewModel viewModel;
    /**
     * Iterated as List<String>; a non-String element throws ClassCastException.
     */
    public final List permissions;

    public PermissionRequestAction(List permissions, Context appContext, HomeViewModel viewModel, int actionType) {
        this.checkedActionType = actionType;
        this.permissions = permissions;
        this.appContext = appContext;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.checkedActionType) {
            case 0:
                for (String permission : (List<String>) this.permissions) {
                    ContextCompat.checkSelfPermission(this.appContext, permission);
                    // Runs once per list entry, so the number of calls equals the list size; an
                    // empty list makes no call and three entries make three.
                    this.viewModel.toggleFlag();
                }
                return Unit.INSTANCE;
            default:
                for (String permission : (List<String>) this.permissions) {
                    ContextCompat.checkSelfPermission(this.appContext, permission);
                    this.viewModel.toggleFlag();
                }
                return Unit.INSTANCE;
        }
    }
}
