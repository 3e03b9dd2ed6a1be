/*
 * Re-runs one of five composable list items with the text, selected flag, typography and event
 * callback captured at construction, and the variant field picks which one. Each instance is a
 * Function2 called with a Composer and an int, and the int is read but never used. Variant 0 calls
 * the subscription cancel-reason item, 1 and 2 the sign-in option button and item, 3 the
 * delete-account reason item, and any other value the verify-contact option. All five targets take
 * their arguments in the same order: flags, typography, composer, text, onEvent, selected.
 */
package level.game.feature_my_subscription.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_onboarding.presentation.OnboardingSignInOptionsScreenKt;
import level.game.feature_profile.presentation.DeleteAccountReasonKt;
import level.game.feature_profile.presentation.ProfileVerifyContactScreenKt;

public final class AccountScreenLambda implements Function2 {
    public final int variant;
    public final Typography typography;
    public final Function1 onEvent;
    public final String text;
    public final boolean selected;
    /**
     * Changed-flags mask captured from the first composition; every invoke passes it on with its
     * lowest bit set.
     */
    public final int changed;

    /**
     * This is the only constructor that takes the variant as an argument, so it is the only way to
     * build variants 1, 2, or 4 and above.
     */
    public AccountScreenLambda(Typography typography, Function1 onEvent, String text, boolean selected, int changed, int variant) {
        this.variant = variant;
        this.typography = typography;
        this.onEvent = onEvent;
        this.text = text;
        this.selected = selected;
        this.changed = changed;
    }

    /**
     * Always builds variant 0, the cancel-reason item, whatever order the caller's arguments come
     * in.
     */
    public AccountScreenLambda(String text, Function1 onEvent, boolean selected, Typography typography, int changed) {
        this.variant = 0;
        this.text = text;
        this.onEvent = onEvent;
        this.selected = selected;
        this.typography = typography;
        this.changed = changed;
    }

    /**
     * Always builds variant 3, the delete-account reason item.
     */
    public AccountScreenLambda(String text, boolean selected, Typography typography, Function1 onEvent, int changed) {
        this.variant = 3;
        this.text = text;
        this.selected = selected;
        this.typography = typography;
        this.onEvent = onEvent;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // obj must be a Composer and obj2 a non-null Number, or the casts throw; every
                // branch handles its arguments this way.
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Example: a captured changed of 4 becomes 4 | 1 = 5 before updateChangedFlags;
                // every branch repeats this step.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                SubscriptionCancelReasonScreenKt.cancelReasonItem(flags, this.typography, composer, this.text, this.onEvent, this.selected);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).getClass();
                int flags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean isSelected = this.selected;
                Function1 eventHandler = this.onEvent;
                OnboardingSignInOptionsScreenKt.signInOptionButton(flags1, this.typography, composer2, this.text, eventHandler, isSelected);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).getClass();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean isSelected2 = this.selected;
                Function1 eventHandler2 = this.onEvent;
                OnboardingSignInOptionsScreenKt.signInOptionItem(flags2, this.typography, composer3, this.text, eventHandler2, isSelected2);
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                DeleteAccountReasonKt.deleteReasonItem(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.typography, composer4, this.text, this.onEvent, this.selected);
                return Unit.INSTANCE;
            // Every variant outside 0 to 3, negative values included, ends up here.
            default:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).getClass();
                int flags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                boolean isSelected3 = this.selected;
                Function1 eventHandler3 = this.onEvent;
                ProfileVerifyContactScreenKt.verifyContactOption(flags3, this.typography, composer5, this.text, eventHandler3, isSelected3);
                return Unit.INSTANCE;
        }
    }
}
