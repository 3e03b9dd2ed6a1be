/*
 * Wraps a permission helper as a no-argument callback: invoke calls requestPermissions() on it and
 * returns Unit. Every switch branch makes that same call, so the kind value never changes the
 * result.
 */
package unnamed;

import kotlin.Unit;

import level.game.level_core.data.RuntimePermissionHelper;

public final class PermissionRequestAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final RuntimePermissionHelper permissionHelper;

    public PermissionRequestAction(RuntimePermissionHelper helper, int kind) {
        this.kind = kind;
        this.permissionHelper = helper;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                permissionHelper.requestPermissions();
                return Unit.INSTANCE;
            case 1:
                permissionHelper.requestPermissions();
                return Unit.INSTANCE;
            default:
                permissionHelper.requestPermissions();
                return Unit.INSTANCE;
        }
    }
}
