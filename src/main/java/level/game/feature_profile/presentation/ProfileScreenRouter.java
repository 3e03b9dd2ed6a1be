/*
 * Picks one of three profile screens and composes it with the same four captured values: kind 0
 * gives DeleteAccountScreen, kind 1 ProfileEditScreen and any other value
 * ProfileVerifyContactScreen. Each branch casts the first argument to Composer, passes
 * updateChangedFlags(1) as the changed mask and returns Unit, so one class can serve as the
 * content of any of these screens.
 */
package level.game.feature_profile.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_profile.events.ProfileState;

public final class ProfileScreenRouter implements Function2 {
    // Selects which profile screen is composed.
    public final int kind;
    public final Function0 onSelect;
    public final Function1 onAction;
    public final Function1 onNavigate;
    public final ProfileState state;

    /**
     * This constructor sets kind to 2, so instances built through it always compose
     * ProfileVerifyContactScreen.
     */
    public ProfileScreenRouter(Function0 onSelect, Function1 onAction, Function1 onNavigate, ProfileState state,
            int i) {
        kind = 2;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.onNavigate = onNavigate;
        this.state = state;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (kind) {
            case 0:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    // The screen functions take the mask first and the composer second, ahead of
                    // the callbacks and the state.
                    DeleteAccountScreenKt.DeleteAccountScreen(RecomposeScopeImplKt.updateChangedFlags(1), composer,
                            onSelect, this.onAction, onNavigate, state);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    ProfileEditScreenKt.ProfileEditScreen(RecomposeScopeImplKt.updateChangedFlags(1), composer,
                            onSelect, this.onAction, onNavigate, state);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) o;
                    ((Integer) o1).getClass();
                    ProfileVerifyContactScreenKt.ProfileVerifyContactScreen(RecomposeScopeImplKt.updateChangedFlags(1),
                            composer, onSelect, this.onAction, onNavigate, state);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Unlike the first constructor, state comes third and onNavigate fourth here, and kind is
     * taken from i1, so this is the constructor that can select any of the three screens.
     */
    public ProfileScreenRouter(Function0 function, Function1 function1, ProfileState state, Function1 function2,
            int i, int i1) {
        kind = i1;
        onSelect = function;
        onAction = function1;
        this.state = state;
        onNavigate = function2;
    }
}
