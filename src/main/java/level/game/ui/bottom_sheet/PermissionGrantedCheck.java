/*
 * Checks each permission in a list against the app context and sets a shared boolean state to true
 * for every one that is granted. Both variant branches run the same loop, so the variant does not
 * change the outcome. The state is only written, never read, so callers see the result through the
 * MutableState they passed in.
 */
package level.game.ui.bottom_sheet;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.compose.runtime.MutableState;
import androidx.core.content.ContextCompat;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PermissionGrantedCheck implements Function0 {
    public final int variant;
    public final Context appContext;
    /**
     * Must hold String entries; the loop casts each element, so any other type throws
     * ClassCastException while iterating.
     */
    public final List permissions;
    public final MutableState grantedState;

    public PermissionGrantedCheck(List permissions, Context appContext, MutableState grantedState, int variant) {
        this.variant = variant;
        this.permissions = permissions;
        this.appContext = appContext;
        this.grantedState = grantedState;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                for (String permission : (List<String>) this.permissions) {
                    // grantedState is never set to false
                    // here, so an earlier true stays, and an empty list leaves the state
                    // unchanged.
                    if (ContextCompat.checkSelfPermission(this.appContext, permission) == PackageManager.PERMISSION_GRANTED) {
                        // Runs once per granted permission; with two granted entries the state is
                        // written twice with the same value.
                        this.grantedState.setValue(Boolean.TRUE);
                    }
                }
                return Unit.INSTANCE;
            default:
                for (String permission : (List<String>) this.permissions) {
                    if (ContextCompat.checkSelfPermission(this.appContext, permission) == PackageManager.PERMISSION_GRANTED) {
                        this.grantedState.setValue(Boolean.TRUE);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
