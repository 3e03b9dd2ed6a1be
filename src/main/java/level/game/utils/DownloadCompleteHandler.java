/*
 * Turns a download count into the download-exhausted prompt on LevelContext. The message comes
 * from TextBuilder.formatMessage with the count, the prefix "You have downloaded all ", a space
 * and a string resource. It is shown together with a PaymentPageAction, built from context, audio
 * view model, nav controller and event helper, and a LevelContextAction2 on the same LevelContext.
 * The kind field only chooses the integer codes handed to those two actions.
 */
package level.game.utils;

import android.content.Context;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import level.game.feature_media_player.audio.presentation.AudioViewModel;
import level.game.level_core.components.LevelContext;
import level.game.level_core.data.EventHelper;
import level.game.ui.LevelContextAction2;

import strings.TextBuilder;

public final class DownloadCompleteHandler implements Function1 {
    public final int kind;
    public final Context context;
    public final LevelContext levelContext;
    public final AudioViewModel viewModel;
    public final NavHostController navController;
    public final EventHelper eventHelper;

    public DownloadCompleteHandler(int kind, Context context, NavHostController navController, AudioViewModel viewModel, LevelContext levelContext, EventHelper eventHelper) {
        this.kind = kind;
        this.context = context;
        this.levelContext = levelContext;
        this.viewModel = viewModel;
        this.navController = navController;
        this.eventHelper = eventHelper;
    }

    @Override
    public final Object invoke(Object p1) {
        // The kind maps to a PaymentPageAction code and a LevelContextAction2 code: 0 gives 1 and
        // 8, 1 gives 5 and 14, 2 gives 10 and 21, and any other value gives 12 and 23.
        switch (kind) {
            case 0:
                // Each branch unboxes the argument as an Integer, so a null or non-Integer input
                // throws before showDownloadExhausted is reached.
                int p1Int1 = (Integer) p1;
                String cancelMessageClickText2 = TextBuilder.formatMessage(p1Int1, "You have downloaded all ", " ", context.getString(2132017533));
                // The first argument is true and the formatted message goes last; only the two
                // action objects differ between branches.
                levelContext.showDownloadExhausted(true,
                        new PaymentPageAction(context, viewModel, navController, eventHelper, 1), new LevelContextAction2(levelContext, 8), cancelMessageClickText2);

                break;
            case 1:
                int p1Int2 = (Integer) p1;
                String cancelMessageClickText3 = TextBuilder.formatMessage(p1Int2, "You have downloaded all ", " ", context.getString(2132017533));
                levelContext.showDownloadExhausted(true,
                        new PaymentPageAction(context, viewModel, navController, eventHelper, 5), new LevelContextAction2(levelContext, 14), cancelMessageClickText3);
                break;
            case 2:
                int p1Int3 = (Integer) p1;
                String cancelMessageClickText4 = TextBuilder.formatMessage(p1Int3, "You have downloaded all ", " ", context.getString(2132017533));
                levelContext.showDownloadExhausted(true,
                        new PaymentPageAction(context, viewModel, navController, eventHelper, 10), new LevelContextAction2(levelContext, 21), cancelMessageClickText4);
                break;
            // Kinds below 0 or above 2 all fall through here and use codes 12 and 23.
            default:
                int p1Int4 = (Integer) p1;
                String cancelMessageClickText5 = TextBuilder.formatMessage(p1Int4, "You have downloaded all ", " ", context.getString(2132017533));
                levelContext.showDownloadExhausted(true,
                        new PaymentPageAction(context, viewModel, navController, eventHelper, 12), new LevelContextAction2(levelContext, 23), cancelMessageClickText5);
                break;
        }
        return Unit.INSTANCE;
    }
}
