/*
 * Compose restart lambda for a profile header. It captures typography, a padding value, the User,
 * a navigation callback and the caller's changed flags. When Compose invokes it with a composer,
 * it calls ProfileHeader in SettingsScreenKt for mode 0, or profileHeader in
 * NavigationDrawerPageKt otherwise. Constructor parameter order picks the mode: typography first
 * gives 0, and onNavigate first gives 1.
 */
package level.game.feature_settings.ui;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.domain.User;
import level.game.utils.NavigationDrawerPageKt;

// Recomposes the profile header of the settings screen (mode 0) or of the navigation drawer (mode 1).
public final class SettingsScreenContent implements Function2 {
    public final int mode;
    public final Typography typography;
    public final float paddingValue;
    public final User user;
    public final Function1 onNavigate;
    public final int changedFlags;

    public SettingsScreenContent(Typography typography, float paddingValue, User user, Function1 onNavigate, int changedFlags) {
        this.mode = 0;
        this.typography = typography;
        this.paddingValue = paddingValue;
        this.user = user;
        this.onNavigate = onNavigate;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        int mode = this.mode;
        final Typography typography = this.typography;
        final User user = this.user;
        final Function1 onNavigate = this.onNavigate;
        final float paddingValue = this.paddingValue;

        // Any mode other than 0 takes the drawer branch. Both branches pass the same arguments in
        // the same order: padding, flags, typography, composer, callback and user.
        switch (mode) {
            case 0:
                {
                    // The second argument is only cast to Integer, which throws on a non-Integer,
                    // and its value is not used; the flags come from the captured field instead.
                    final Composer composer = (Composer) p0;
                    ((Integer) p1).getClass();
                    // Setting bit 0 of the captured flags before updateChangedFlags marks the call
                    // as forced, so the header is recomposed rather than skipped.
                    final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    SettingsScreenKt.ProfileHeader(paddingValue, updateChangedFlags, typography, composer, onNavigate, user);
                    return Unit.INSTANCE;
                }
            default:
                {
                    final Composer composer = (Composer) p0;
                    ((Integer) p1).getClass();
                    final int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                    NavigationDrawerPageKt.profileHeader(paddingValue, updateChangedFlags, typography, composer, onNavigate, user);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * Same fields as the first constructor, but this parameter order selects mode 1, the drawer
     * header.
     */
    public SettingsScreenContent(Function1 onNavigate, Typography typography, float paddingValue, User user, int changedFlags) {
        this.mode = 1;
        this.onNavigate = onNavigate;
        this.typography = typography;
        this.paddingValue = paddingValue;
        this.user = user;
        this.changedFlags = changedFlags;
    }
}
