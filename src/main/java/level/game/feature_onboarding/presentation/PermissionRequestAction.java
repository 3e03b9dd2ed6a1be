/*
 * On each call, decides whether to continue at once or to ask for runtime permissions first, using
 * the helper's grant check against the captured Context. If permissions are granted, it runs the
 * notification-channel setup on eventHelper and then onContinue. If they are missing and
 * permissionRequested is false, it sets that flag and requests them. If they are missing and the
 * flag is already true, it continues without asking. Both variant branches run identical logic, so
 * the variant value does not change behaviour.
 */
package level.game.feature_onboarding.presentation;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.level_core.data.EventHelper;
import level.game.level_core.data.RuntimePermissionHelper;

public final class PermissionRequestAction implements Function0 {
    public final int variant;

    public final Context context;

    public final Function0 onContinue;

    public final EventHelper eventHelper;

    public final MutableState permissionRequested;

    public final RuntimePermissionHelper permissionHelper;

    public PermissionRequestAction(RuntimePermissionHelper permissionHelper, Context context, EventHelper eventHelper, Function0 onContinue, MutableState permissionRequested, int variant) {
        this.variant = variant;
        this.permissionHelper = permissionHelper;
        this.context = context;
        this.eventHelper = eventHelper;
        this.onContinue = onContinue;
        this.permissionRequested = permissionRequested;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                RuntimePermissionHelper runtimePermissionHelper = this.permissionHelper;
                boolean arePermissionsGranted = runtimePermissionHelper.arePermissionsGranted(this.context);
                Function0 function0 = this.onContinue;
                if (arePermissionsGranted) {
                    // Runs only on the granted path and always before onContinue.
                    this.eventHelper.createClevertapNotificationChannel();
                    function0.invoke();
                } else {
                    MutableState mutableState = this.permissionRequested;
                    // Example: the first call with permissions missing sets the flag to true and
                    // requests them; a second call while they are still missing sees true and
                    // calls onContinue without asking again.
                    if (!((Boolean) mutableState.getValue()).booleanValue()) {
                        mutableState.setValue(Boolean.TRUE);
                        runtimePermissionHelper.requestPermissions();
                    } else {
                        function0.invoke();
                    }
                }
                return Unit.INSTANCE;
            default:
                RuntimePermissionHelper runtimePermissionHelper2 = this.permissionHelper;
                boolean arePermissionsGranted2 = runtimePermissionHelper2.arePermissionsGranted(this.context);
                Function0 function02 = this.onContinue;
                if (arePermissionsGranted2) {
                    this.eventHelper.createClevertapNotificationChannel();
                    function02.invoke();
                } else {
                    MutableState mutableState2 = this.permissionRequested;
                    if (!((Boolean) mutableState2.getValue()).booleanValue()) {
                        mutableState2.setValue(Boolean.TRUE);
                        runtimePermissionHelper2.requestPermissions();
                    } else {
                        function02.invoke();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
