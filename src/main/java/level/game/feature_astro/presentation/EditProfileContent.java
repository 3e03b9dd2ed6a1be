/*
 * Replays one of two birth pickers from the edit-profile form with the same value and change
 * callback. Kind 0 shows the time picker, and any other kind shows the date picker.
 */
package level.game.feature_astro.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class EditProfileContent implements Function2 {
    public final int kind;
    public final String value;
    public final Function1 onValueChange;
    public final int changedFlags;

    /**
     * The same value string and callback serve whichever picker kind selects, so their format must
     * match that picker.
     */
    public EditProfileContent(String value, Function1 onValueChange, int changedFlags, int kind) {
        this.kind = kind;
        this.value = value;
        this.onValueChange = onValueChange;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // The Composer cast and the Int unboxing happen once before the switch, because both
        // branches need them.
        int kind = this.kind;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0:
                // Setting the lowest bit and passing through updateChangedFlags produces the flags
                // for re-running the picker.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AstroEditProfileKt.BirthTimePicker(this.value, this.onValueChange, composer, changed);
                return Unit.INSTANCE;
            default:
                // Any kind other than 0 falls here, so an unexpected kind silently shows the date
                // picker.
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AstroEditProfileKt.BirthDatePicker(this.value, this.onValueChange, composer, changed2);
                return Unit.INSTANCE;
        }
    }
}
