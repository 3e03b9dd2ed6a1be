/*
 * This callback sends the astro view model the event that clears its stored payment link, then
 * pops the navigation back stack. Both switch branches are identical, so the variant does not
 * change what happens.
 */
package level.game.utils;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.feature_astro.events.AstroEvents;
import level.game.feature_astro.presentation.AstroViewModel;
import level.game.level_core.extensions.ActivityNavigationKt;

public final class ClearAstroPaymentAction implements Function0 {
    public final int variant;
    public final AstroViewModel astroViewModel;
    public final NavHostController navController;

    public ClearAstroPaymentAction(AstroViewModel astroViewModel, NavHostController navHostController, int variant) {
        this.variant = variant;
        this.astroViewModel = astroViewModel;
        this.navController = navHostController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // The clear event is sent before navigation, so the view model has already been
                // told to drop the link when the pop is requested.
                this.astroViewModel.onEvent(AstroEvents.ClearRazorpayPaymentLink.INSTANCE);
                ActivityNavigationKt.safePopBackStack(this.navController);
                return Unit.INSTANCE;
            default:
                this.astroViewModel.onEvent(AstroEvents.ClearRazorpayPaymentLink.INSTANCE);
                ActivityNavigationKt.safePopBackStack(this.navController);
                return Unit.INSTANCE;
        }
    }
}
