/*
 * Keeps every argument of ProfileDetailsContent so the same call can be made again later: invoke
 * takes the Composer handed to a (Composer, Integer) function and forwards the stored profile,
 * typography, both callbacks and the three flags to ProfileEditScreenKt.ProfileDetailsContent,
 * returning Unit.
 */
package level.game.feature_profile.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.domain.ProfileAnalyticsResponse;

public final class ProfileEditContent implements Function2 {
    public final ProfileAnalyticsResponse profile;
    public final Typography typography;
    public final Function1 onEvent;
    public final Function1 onNavigate;
    public final boolean isEnabled;
    public final boolean isVisible;
    public final boolean isSaving;
    public final int changed;

    public ProfileEditContent(ProfileAnalyticsResponse profile, Typography typography, Function1 onEvent,
            Function1 onNavigate, boolean isEnabled, boolean isVisible, boolean isSaving, int changed) {
        this.profile = profile;
        this.typography = typography;
        this.onEvent = onEvent;
        this.onNavigate = onNavigate;
        this.isEnabled = isEnabled;
        this.isVisible = isVisible;
        this.isSaving = isSaving;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        ((Integer) o1).intValue();
        // The saved changed mask gets its low bit set before updateChangedFlags, and the result,
        // not the incoming Integer, is the mask passed on; for example a stored 0 goes in as 1.
        int flags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        ProfileEditScreenKt.ProfileDetailsContent(this.profile, typography, onEvent, onNavigate, isEnabled, isVisible,
                isSaving, composer, flags);
        return Unit.INSTANCE;
    }
}
