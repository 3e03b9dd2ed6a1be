/*
 * Holds every argument of one iconBadge call so the composable can be run again with a new
 * Composer. invoke(composer, changed) replays the call with the stored modifier, colours, variant,
 * icon and corner radius. The constructor takes its parameters in a different order from
 * iconBadge, and invoke() puts them back into iconBadge order. The stored changed and defaults
 * values are the ones captured at construction.
 */
package level.game.feature_gift_a_subscription.presenation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GiftInfoBottomSheetComposable implements Function2 {
    public final float cornerRadius;
    public final long backgroundColor;
    public final long tintColor;
    public final ImageVector icon;
    public final Modifier modifier;
    public final long textColor;
    public final int variant;
    public final int changed;
    public final int defaults;

    public GiftInfoBottomSheetComposable(Modifier modifier, long tintColor, int variant, long backgroundColor, ImageVector icon, long textColor, float cornerRadius, int changed, int defaults) {
        float sheetPadding = GiftInfoBottomSheetKt.sheetPadding;
        this.tintColor = tintColor;
        this.variant = variant;
        this.backgroundColor = backgroundColor;
        this.icon = icon;
        this.textColor = textColor;
        this.cornerRadius = cornerRadius;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        float sheetPadding = GiftInfoBottomSheetKt.sheetPadding;
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The flags come from the stored changed value, not from invoke's second argument: changed
        // | 1 sets bit 0 (so 4 becomes 5) before updateChangedFlags adjusts it, while defaults
        // passes through as stored.
        GiftInfoBottomSheetKt.iconBadge(this.modifier, this.tintColor, this.variant, this.backgroundColor, this.icon, this.textColor, this.cornerRadius, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return Unit.INSTANCE;
    }
}
