/*
 * Wraps composable content as a Function2 of Composer and changed mask, so a stored action and an
 * int can be replayed into one of several composables. The id chooses the target: 0 re-runs the
 * exit back handler, 1 shows the referral-applied screen, 2 the wrap story close button, 3 and 4
 * the splash content, and any other id the splash loading content. Only case 0 uses the changed
 * value passed to invoke; the other cases build their own mask.
 */
package level.game.level_core.extensions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.level_core.screens.referral.ReferralScreenKt;
import level.game.level_core.yearly_wrap.screens.WrapStoryKt;
import level.game.ui.SplashScreenKt;

public final class ComposeScreenContentLambda implements Function2 {
    /**
     * In case 0 and case 1 this travels as the callee's own int argument. In case 2 and above it
     * becomes the changed mask the content receives, with bit 0 added.
     */
    public final int flags;
    public final Function0 action;
    public final int id;

    public ComposeScreenContentLambda(int flags, Function0 action, int i2) {
        // this constructor always builds the referral variant
        this.id = 1;
        this.flags = flags;
        this.action = action;
    }

    /**
     * Accepts any id. Values outside 0 to 4 all fall to the splash loading case.
     */
    public ComposeScreenContentLambda(Function0 action, int flags, int id) {
        this.id = id;
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.id) {
            case 0: {
                int intValue = ((Number) changedArg).intValue();
                // The caller's changed value is passed straight through here, with flags as a
                // separate argument.
                return ComposeExtensionsKt.recomposeOnExitBackHandler(this.action, this.flags, (Composer) composerArg, intValue);
            }
            case 1: {
                // The mask is fixed at 1 whatever flags holds, because flags is passed to the
                // screen as its argument instead.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
                ReferralScreenKt.ReferralAppliedScreen(this.action, this.flags, (Composer) composerArg, changedFlags);
                return Unit.INSTANCE;
            }
            case 2: {
                // OR-ing 1 sets the lowest bit of the mask before Compose's updateChangedFlags
                // adjusts it. For example, flags 6 gives an input of 7, and flags 7 stays 7.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                WrapStoryKt.CloseButton(this.action, (Composer) composerArg, changedFlags);
                return Unit.INSTANCE;
            }
            case 3: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SplashScreenKt.SplashContent(this.action, (Composer) composerArg, changedFlags);
                return Unit.INSTANCE;
            }
            case 4: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SplashScreenKt.SplashContent(this.action, (Composer) composerArg, changedFlags);
                return Unit.INSTANCE;
            }
            default: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                SplashScreenKt.SplashLoadingContent(this.action, (Composer) composerArg, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
