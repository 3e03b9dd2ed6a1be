/*
 * Calls LevelComposablesKt.LevelSection again as a Compose Function2 over a Composer and a changed
 * mask. It passes the three lists, two long values, flag, title, subtitle and click callback
 * captured at construction.
 */
package level.game.level_core.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-invokes the section composable with its captured parameters.
public final class LevelSectionLambda implements Function2 {
    public final List primaryItems;
    public final List secondaryItems;
    public final List tertiaryItems;
    public final long firstValue;
    public final long secondValue;
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final Function0 onClick;

    /**
     * The trailing int is accepted but not kept in any field.
     */
    public LevelSectionLambda(List primaryItems, List secondaryItems, List tertiaryItems, long firstValue, long secondValue, boolean enabled, String title, String subtitle, Function0 onClick, int flags) {
        this.primaryItems = primaryItems;
        this.secondaryItems = secondaryItems;
        this.tertiaryItems = tertiaryItems;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        p1.getClass();
        // The mask is a fixed literal run through updateChangedFlags, so it is the same on every
        // call and does not depend on any stored value. The mask argument is only null-checked.
        LevelComposablesKt.LevelSection(this.primaryItems, this.secondaryItems, this.tertiaryItems, this.firstValue, this.secondValue, this.enabled, this.title, this.subtitle, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(100663297));
        return Unit.INSTANCE;
    }
}
