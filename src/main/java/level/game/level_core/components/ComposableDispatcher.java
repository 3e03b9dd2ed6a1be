/*
 * Replays one of two referral-screen composables when Compose calls back with a composer and a
 * flags value. The constructor keeps the original call's arguments, and invoke forwards them with
 * the stored flags, bit 0 set, through updateChangedFlags.
 */
package level.game.level_core.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.screens.referral.ReferralScreenKt;

/**
 * A single class for two composables: kind 0 replays ReferralTabs and kind 1 replays
 * TotalReferralsCard. The constructor chosen fixes kind and what payload holds.
 */
public final class ComposableDispatcher implements Function2 {
    /**
     * Set only by the constructors, to 0 or 1; invoke sends any value other than 0 to the
     * TotalReferralsCard branch.
     */
    public final int kind;
    /**
     * Holds selectedIndex for kind 0 and totalReferrals for kind 1. In both cases it is the first
     * argument of the replayed call.
     */
    public final int selectedIndex;
    public final Object payload;
    public final int changedFlags;

    public ComposableDispatcher(int selectedIndex, Function1 onRatingChanged, int changedFlags) {
        this.kind = 0;
        this.selectedIndex = selectedIndex;
        this.payload = onRatingChanged;
        this.changedFlags = changedFlags;
    }

    public ComposableDispatcher(Modifier modifier, int totalReferrals, int index) {
        this.kind = 1;
        this.payload = modifier;
        this.selectedIndex = totalReferrals;
        // The third argument, named index, becomes the flags word for the replay.
        this.changedFlags = index;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Function1 onRatingChanged = (Function1) this.payload;
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                ReferralScreenKt.ReferralTabs(this.selectedIndex, onRatingChanged, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
            default: {
                Modifier modifier = (Modifier) this.payload;
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                ReferralScreenKt.TotalReferralsCard(this.selectedIndex, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
