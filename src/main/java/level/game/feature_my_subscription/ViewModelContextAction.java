/*
 * Zero-argument callback that forwards a cancellation-offer purchase click, with the held Context,
 * to MySubscriptionViewModel. Variants 0 and 1 call onBuyCancellationOfferClicked directly. Any
 * other variant first requires findActivity to find an activity behind the context, and does
 * nothing when it finds none.
 */
package level.game.feature_my_subscription;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.feature_my_subscription.viewmodels.MySubscriptionViewModel;
import level.game.level_core.extensions.HelperFunctionsKt;

public final class ViewModelContextAction implements Function0 {
    public final int variant;
    public final Context context;
    public final MySubscriptionViewModel viewModel;

    /**
     * This two-argument form always sets variant 2, so its invoke takes the guarded default
     * branch.
     */
    public ViewModelContextAction(Context context, MySubscriptionViewModel mySubscriptionViewModel) {
        this.variant = 2;
        this.context = context;
        this.viewModel = mySubscriptionViewModel;
    }

    /**
     * Explicit-variant form. Passing 0 or 1 skips the activity check, and any other value keeps
     * it.
     */
    public ViewModelContextAction(MySubscriptionViewModel mySubscriptionViewModel, Context context, int variant) {
        this.variant = variant;
        this.viewModel = mySubscriptionViewModel;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                MySubscriptionViewModel mySubscriptionViewModel = this.viewModel;
                Context context = this.context;
                mySubscriptionViewModel.onBuyCancellationOfferClicked(context);
                return Unit.INSTANCE;
            }
            case 1: {
                MySubscriptionViewModel mySubscriptionViewModel = this.viewModel;
                Context context = this.context;
                mySubscriptionViewModel.onBuyCancellationOfferClicked(context);
                return Unit.INSTANCE;
            }
            default: {
                Context context = this.context;
                // Only proceed when the context is backed by an activity
                if (HelperFunctionsKt.findActivity(context) != null) {
                    // The view model receives the original context, not the activity that
                    // findActivity found.
                    this.viewModel.onBuyCancellationOfferClicked(context);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
