/*
 * Holds every argument of one UserProfileHeader call so Compose can run it again. Invoking it with
 * a composer calls UserProfileHeader with the stored values and never reads the incoming changed
 * argument.
 */
package level.game.feature_profile.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.domain.User;

/** Restarts UserProfileHeader on recomposition with the captured arguments. */
public final class ProfileDetailScreenContent implements Function2 {
    public final int value;
    public final Function0 onBack;
    public final Function0 onEdit;
    public final Function1 onSelect;
    public final int $$changed;
    public final User user;
    public final Typography typography;
    public final float spacing;

    /**
     * Parameter order matches the UserProfileHeader call below: value, onBack, typography,
     * spacing, user, onSelect, onEdit, then the changed mask.
     */
    public ProfileDetailScreenContent(int value, Function0 onBack, Typography typography, float spacing, User user, Function1 onSelect, Function0 onEdit, int $$changed) {
        this.value = value;
        this.onBack = onBack;
        this.typography = typography;
        this.spacing = spacing;
        this.user = user;
        this.onSelect = onSelect;
        this.onEdit = onEdit;
        this.$$changed = $$changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer) composerObject;
        // Bit 0 is ORed into the stored mask before updateChangedFlags, so 4 becomes 5 and the
        // rerun is forced instead of skipped.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ProfileDetailScreenKt_4Kt.UserProfileHeader(this.value, this.onBack, this.typography, this.spacing, this.user, this.onSelect, this.onEdit, composer, flags);
        return Unit.INSTANCE;
    }
}
