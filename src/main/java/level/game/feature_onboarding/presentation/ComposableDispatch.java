/*
 * Packages one composable call, with two strings and a click callback, as a Function2 over a
 * Composer and an int, so it can be invoked later with just those two values. invoke picks the
 * target by kind: 0 goes to PersonaliseScreen, 1 to 5 go to five card composables in
 * LevelComposablesKt, and any other value goes to ImageTitleCard. Every target receives the same
 * recomputed flags, composer, texts and callback.
 */
package level.game.feature_onboarding.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.level_core.components.LevelComposablesKt;

public final class ComposableDispatch implements Function2 {
    public final int kind;
    public final Function0 onClick;
    public final String primaryText;
    public final String secondaryText;
    public final int changedBits;

    public ComposableDispatch(String primaryText, String secondaryText, Function0 onClick, int changedBits, int kind) {
        this.kind = kind;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.onClick = onClick;
        this.changedBits = changedBits;
    }

    /**
     * Sets the same fields as the other constructor but takes onClick first. The two constructors
     * differ only in argument order.
     */
    public ComposableDispatch(Function0 onClick, String primaryText, String secondaryText, int changedBits, int kind) {
        this.kind = kind;
        this.onClick = onClick;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // obj must be a Composer and obj2 an Integer. The value of obj2 is unused, but a null obj2
        // fails at getClass with NullPointerException.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Every branch passes changedBits through updateChangedFlags with bit 0 forced on. For
        // example, changedBits 6 becomes 7 before that call, and 7 stays 7.
        switch (kind) {
            case 0:
                OnboardingUserDetailsScreenKt.PersonaliseScreen(RecomposeScopeImplKt.updateChangedFlags(changedBits | 1), composer, primaryText, secondaryText, onClick);
                break;
            case 1:
                LevelComposablesKt.TitleActionCard(RecomposeScopeImplKt.updateChangedFlags(changedBits | 1), composer, primaryText, secondaryText, onClick);
                break;
            case 2:
                LevelComposablesKt.InfoActionCard(RecomposeScopeImplKt.updateChangedFlags(changedBits | 1), composer, primaryText, secondaryText, onClick);
                break;
            case 3:
                LevelComposablesKt.LevelEntryCard(RecomposeScopeImplKt.updateChangedFlags(changedBits | 1), composer, primaryText, secondaryText, onClick);
                break;
            case 4:
                LevelComposablesKt.RenewCard(RecomposeScopeImplKt.updateChangedFlags(changedBits | 1), composer, primaryText, secondaryText, onClick);
                break;
            case 5:
                LevelComposablesKt.LevelCard(RecomposeScopeImplKt.updateChangedFlags(changedBits | 1), composer, primaryText, secondaryText, onClick);
                break;
            default:
                LevelComposablesKt.ImageTitleCard(RecomposeScopeImplKt.updateChangedFlags(changedBits | 1), composer, primaryText, secondaryText, onClick);
                break;
        }
        return Unit.INSTANCE;
    }
}
