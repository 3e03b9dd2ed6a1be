/*
 * Packs two no-argument dismiss actions into one Function0, and the constructor used decides which
 * one runs: the four-argument callback form stores kind 0 and the view-model form stores kind 1.
 * Both forms put their objects into the same two Object slots, which hold either two callbacks or
 * a view model and a navigation controller, and invoke casts them back according to kind. The two
 * booleans choose which callback or filter event runs, and every path returns Unit.
 */
package level.game.feature_media_player.audio.presentation;

import androidx.navigation.NavHostController;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.feature_mind.presentation.states.MeditationScreenEvents;
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel;
import level.game.level_core.extensions.ActivityNavigationKt;

public final class FilterDismissAction implements Function0 {
    // 0: picks one of two callbacks, 1: updates the meditation filters and navigates back
    public final int kind;
    /**
     * Holds the first callback in kind 0 and the MeditationViewModel in kind 1, so the cast in
     * invoke must match the kind the constructor set.
     */
    public final Object $this_apply;
    public final Object $navController;
    public final boolean $next;
    public final boolean $previous;

    /**
     * The argument order differs from the field layout: the view model goes into $this_apply and
     * the controller into $navController.
     */
    public FilterDismissAction(boolean previous, MeditationViewModel viewModel, boolean next, NavHostController navController) {
        this.kind = 1;
        this.$previous = previous;
        this.$this_apply = viewModel;
        this.$next = next;
        this.$navController = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function0 onNext = (Function0) this.$this_apply;
                Function0 onOther = (Function0) this.$navController;
                // In kind 0 a true $previous suppresses both callbacks; otherwise $next picks
                // onNext over onOther, so exactly one of them runs.
                if (!this.$previous) {
                    if (this.$next) {
                        onNext.invoke();
                    } else {
                        onOther.invoke();
                    }
                }
                return Unit.INSTANCE;
            default:
                MeditationViewModel viewModel = (MeditationViewModel) this.$this_apply;
                NavHostController navController = (NavHostController) this.$navController;
                // $previous wins: true sends ResetFilter even when $next is also true, false with
                // $next true removes only the "coach" filter, and both false sends no event.
                if (this.$previous) {
                    viewModel.onEvent(MeditationScreenEvents.ResetFilter.INSTANCE);
                } else if (this.$next) {
                    viewModel.onEvent(new MeditationScreenEvents.RemoveFilter("coach"));
                }
                // Navigation back runs after any filter event on every kind 1 call, whichever
                // branch was taken.
                ActivityNavigationKt.safePopBackStack(navController);
                return Unit.INSTANCE;
        }
    }

    public FilterDismissAction(boolean previous, boolean next, Function0 onNext, Function0 onOther) {
        this.kind = 0;
        this.$previous = previous;
        this.$next = next;
        this.$this_apply = onNext;
        this.$navController = onOther;
    }
}
