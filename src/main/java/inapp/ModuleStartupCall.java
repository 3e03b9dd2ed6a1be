/*
 * Gathers twenty-nine no-argument static calls and one constant read into a single Function0 type
 * keyed only by an int code. The targets span the in-app cache, background sync, RTT, personalize
 * utilities, crash tracking, the card helper and a UI colour table. No object is captured, so an
 * instance is just its kind, and invoke picks the target by that code and returns whatever it
 * yields.
 */
package inapp;

import com.moengage.cards.core.MoECardHelper;
import com.moengage.core.internal.debugger.crashtracker.CrashTrackerManager;
import com.moengage.core.internal.rtt.RttManager;
import com.moengage.inapp.internal.repository.InAppGlobalCache;
import com.moengage.rtt.internal.BackgroundSyncManager;
import com.moengage.rtt.internal.RttModuleManager;
import com.moengage.rtt.internal.UtilsKt;

import kotlin.jvm.functions.Function0;

import level.game.level_core.ui.LevelColorsKt;

public final class ModuleStartupCall implements Function0 {
    public final int kind;
    public ModuleStartupCall(int i) {
        this.kind = i;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return InAppGlobalCache.e();
            case 1:
                return BackgroundSyncManager.a();
            case 2:
                return BackgroundSyncManager.d();
            case 3:
                return BackgroundSyncManager.b();
            case 4:
                return BackgroundSyncManager.f();
            case 5:
                return BackgroundSyncManager.c();
            case 6:
                return BackgroundSyncManager.g();
            case 7:
                return RttModuleManager.a();
            case 8:
                return RttModuleManager.b();
            case 9:
                // This UtilsKt is the one imported from the rtt package; the personalize UtilsKt
                // below is written with its full name so the two can be told apart.
                return UtilsKt.c();
            case 10:
                return UtilsKt.b();
            case 11:
                return UtilsKt.a();
            case 12:
                return com.moengage.campaigns.personalize.internal.UtilsKt.c();
            case 13:
                return com.moengage.campaigns.personalize.internal.UtilsKt.h();
            case 14:
                return com.moengage.campaigns.personalize.internal.UtilsKt.d();
            case 15:
                return CrashTrackerManager.c();
            case 16:
                return CrashTrackerManager.b();
            case 17:
                return CrashTrackerManager.a();
            case 18:
                return RttManager.a();
            case 19:
                // This is the only case that reads a value instead of calling a method: it returns
                // the Bg800 field from LevelColorsKt as it stands when invoke runs.
                return LevelColorsKt.Bg800;
            case 20:
                return MoECardHelper.r();
            case 21:
                return MoECardHelper.t();
            case 22:
                return MoECardHelper.v();
            case 23:
                return MoECardHelper.q();
            case 24:
                return MoECardHelper.d();
            case 25:
                return MoECardHelper.i();
            case 26:
                return MoECardHelper.h();
            case 27:
                return MoECardHelper.p();
            case 28:
                return MoECardHelper.o();
            // Codes above 28 and negative codes all call k.
            default:
                return MoECardHelper.k();
        }
    }
}
