/*
 * Renders one of three sections, chosen by the screenId given at construction: 0 gives
 * SyncDataSection, 1 gives AutoSyncSection, and any other value gives ContactOptions. Each call
 * receives the typography, the navigation callback and the stored change flags with bit 0 set and
 * passed through updateChangedFlags.
 */
package level.game.feature_diary.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_profile.presentation.ProfileVerifyContactScreenKt;

public final class DiarySyncScreenContent implements Function2 {
    public final int $screenId;
    public final Typography $typography;
    public final Function1 $$onNavigate;
    public final int $$changed;

    /**
     * The parameter order differs from the field order; screenId comes last.
     */
    public DiarySyncScreenContent(Typography typography, Function1 onNavigate, int changed, int screenId) {
        this.$screenId = screenId;
        this.$typography = typography;
        this.$$onNavigate = onNavigate;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        int screenId = this.$screenId;
        Composer composer = (Composer) object;
        switch (screenId) {
            case 0: {
                // Example: a stored value of 4 becomes 4 | 1 = 5 before updateChangedFlags; every
                // branch computes it the same way.
                int changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                DiarySyncScreenKt.SyncDataSection($typography, $$onNavigate, composer, changed);
                break;
            }
            case 1: {
                int changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                DiarySyncScreenKt.AutoSyncSection($typography, $$onNavigate, composer, changed);
                break;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
                ProfileVerifyContactScreenKt.ContactOptions($typography, $$onNavigate, composer, changed);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
