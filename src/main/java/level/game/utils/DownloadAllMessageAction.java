/*
 * This one-argument callback takes a download count and shows the download-exhausted dialog. The
 * dialog's message is built from that count and the hypnotherapy string resource. The variant
 * picks which numbered NavigationEventAction and LevelContextAction2 are attached: 19 and 7 for
 * variant 0, 18 and 6 for any other value. The message text is the same in both cases.
 */
package level.game.utils;

import android.content.Context;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import level.game.R;
import level.game.level_core.components.LevelContext;
import level.game.level_core.data.EventHelper;
import level.game.ui.LevelContextAction2;

public final class DownloadAllMessageAction implements Function1 {
    public final int variant;
    public final Context context;
    public final LevelContext levelContext;
    public final EventHelper eventHelper;
    public final NavHostController navController;

    public DownloadAllMessageAction(Context context, LevelContext levelContext, EventHelper eventHelper, NavHostController navHostController, int variant) {
        this.variant = variant;
        this.context = context;
        this.levelContext = levelContext;
        this.eventHelper = eventHelper;
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        // The argument must be a non-null Integer. Any other type throws ClassCastException, and
        // null throws NullPointerException when unboxed.
        int intValue = ((Integer) obj).intValue();
        switch (i) {
            case 0:
                // A count of 5 gives "You have downloaded all 5 " followed by the localized
                // resource text.
                String formatMessage = "You have downloaded all " + intValue + " " + this.context.getString(R.string.hypnotherapy);
                LevelContext levelContext = this.levelContext;
                // The same eventHelper and navController go into the navigation action, and this
                // levelContext goes into the second action, so both dialog actions work against
                // the objects captured here.
                levelContext.showDownloadExhaustedDialog(true, new NavigationEventAction(this.eventHelper, this.navController, 19), new LevelContextAction2(levelContext, 7), formatMessage);
                return Unit.INSTANCE;
            default:
                String formatMessage2 = "You have downloaded all " + intValue + " " + this.context.getString(R.string.hypnotherapy);
                LevelContext levelContext2 = this.levelContext;
                levelContext2.showDownloadExhaustedDialog(true, new NavigationEventAction(this.eventHelper, this.navController, 18), new LevelContextAction2(levelContext2, 6), formatMessage2);
                return Unit.INSTANCE;
        }
    }
}
