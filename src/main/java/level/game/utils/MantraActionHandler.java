/*
 * Forwards one MantraEvents for a stored activity and context to MantraViewModel.onEvents. The
 * constructor used fixes the kind. The (viewModel, context, response) order sets 0 and sends
 * OnDeleteCLicked. The (viewModel, response, context) order sets 1 and sends
 * StartDownloadImmediately.
 */
package level.game.utils;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.feature_mantra_meditation.presentation.MantraEvents;
import level.game.feature_mantra_meditation.presentation.MantraViewModel;
import level.game.level_core.domain.ActivityResponse;

public final class MantraActionHandler implements Function0 {
    public final int kind;
    public final MantraViewModel viewModel;
    public final Context context;
    public final ActivityResponse response;

    public MantraActionHandler(MantraViewModel viewModel, Context context, ActivityResponse response) {
        this.kind = 0;
        this.viewModel = viewModel;
        this.context = context;
        this.response = response;
    }

    /**
     * The two constructors differ only in argument order, so swapping context and response at a
     * call site turns a delete into a download.
     */
    public MantraActionHandler(MantraViewModel viewModel, ActivityResponse response, Context context) {
        this.kind = 1;
        this.viewModel = viewModel;
        this.response = response;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                MantraEvents deleteEvent= new MantraEvents.OnDeleteCLicked(context,response);
                viewModel.onEvents(deleteEvent);
                return Unit.INSTANCE;
            }
            // Any kind other than 0 reaches this branch, though only the constructors shown set
            // kind, and they use only 0 and 1.
            default: {
                MantraEvents downloadEvent = new MantraEvents.StartDownloadImmediately(context, response);
                viewModel.onEvents(downloadEvent);
                return Unit.INSTANCE;
            }
        }
    }
}
