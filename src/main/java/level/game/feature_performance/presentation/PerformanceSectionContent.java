/*
 * Replays one of two composables with the same four stored values, chosen by kind. Kind 0 calls
 * PerformanceScreenKt.ProfileAnalyticsSection, and any other kind calls
 * ProfileEditScreenKt.GenderSelector. Both receive the same arguments: the changed mask with bit 0
 * set and run through updateChangedFlags, then the typography, the composer, the callback and the
 * analytics response.
 */
package level.game.feature_performance.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_profile.presentation.ProfileEditScreenKt;
import level.game.level_core.domain.ProfileAnalyticsResponse;

public final class PerformanceSectionContent implements Function2 {
    public final int kind;
    public final Function1 onSelect;
    public final Typography typography;
    public final ProfileAnalyticsResponse analytics;
    public final int changed;

    /**
     * Argument order picks the kind: putting the callback first gives kind 0, which leads to the
     * analytics section.
     */
    public PerformanceSectionContent(Function1 onSelect, Typography typography, ProfileAnalyticsResponse analytics, int changed) {
        this.kind = 0;
        this.onSelect = onSelect;
        this.typography = typography;
        this.analytics = analytics;
        this.changed = changed;
    }

    /**
     * Putting the analytics first gives kind 1, so invoke routes to GenderSelector; the fields
     * play the same roles either way.
     */
    public PerformanceSectionContent(ProfileAnalyticsResponse analytics, Typography typography, Function1 onSelect, int changed) {
        this.kind = 1;
        this.analytics = analytics;
        this.typography = typography;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Example: changed = 4 becomes 4 | 1 = 5 before updateChangedFlags in either branch; only
        // the target function differs.
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                PerformanceScreenKt.ProfileAnalyticsSection(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.typography, (Composer) obj, this.onSelect, this.analytics);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                ProfileEditScreenKt.GenderSelector(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.typography, (Composer) obj, this.onSelect, this.analytics);
                return Unit.INSTANCE;
        }
    }
}
