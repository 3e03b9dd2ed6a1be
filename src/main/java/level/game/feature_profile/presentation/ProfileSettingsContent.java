/*
 * Replays one of two composable calls with a new Composer: the delete-account stat card when built
 * by the first constructor, or a settings row when built by the second. Each constructor fixes
 * kind and stores its arguments into shared fields, with primary and secondary typed Object so
 * they can hold Strings for one call and a NavigationItem and a Function0 for the other.
 */
package level.game.feature_profile.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.feature_settings.ui.SettingsScreenKt;
import level.game.level_core.domain.NavigationItem;

public final class ProfileSettingsContent implements Function2 {
    // 0 recomposes the delete-account content, 1 the settings item
    public final int kind;
    public final float dimension;
    public final int value;
    public final Object primary;
    public final Object secondary;
    public final Typography typography;
    public final int changed;

    public ProfileSettingsContent(float dimension, int value, String primary, String secondary, Typography typography, int changed) {
        this.kind = 0;
        this.dimension = dimension;
        this.value = value;
        this.primary = primary;
        this.secondary = secondary;
        this.typography = typography;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Both branches set the lowest bit of changed before updateChangedFlags, which makes
        // Compose treat the replayed call as forced; the changed value passed to invoke is
        // ignored.
        switch (this.kind) {
            case 0:
                int deleteFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DeleteAccountScreenKtKt.StatCard(this.dimension, this.value, (String) this.primary, (String) this.secondary, this.typography, composer, deleteFlags);
                break;
            default:
                int settingsFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // SettingsItem takes its arguments in a different order than StatCard, with
                // dimension after the item and value near the end.
                SettingsScreenKt.SettingsItem((NavigationItem) this.primary, this.dimension, this.typography, (Function0) this.secondary, this.value, composer, settingsFlags);
                break;
        }
        return Unit.INSTANCE;
    }

    public ProfileSettingsContent(NavigationItem primary, float dimension, Typography typography, Function0 secondary, int value, int changed) {
        this.kind = 1;
        this.primary = primary;
        this.dimension = dimension;
        this.typography = typography;
        this.secondary = secondary;
        this.value = value;
        this.changed = changed;
    }
}
