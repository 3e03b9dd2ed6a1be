package level.game.feature_mantra_meditation.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for IconTextButton. It redraws the button with the modifier, icon, text, click
 * action and three colors captured at construction.
 */
public final class AddCustomMantraSectionComposable implements Function2 {
    public final Modifier modifier;
    public final int iconRes;
    public final String text;
    public final Function0 onClick;
    public final long containerColor;
    public final long contentColor;
    public final long iconTint;
    public final int changed;

    public AddCustomMantraSectionComposable(Modifier modifier, int iconRes, String text, Function0 onClick,
            long containerColor, long contentColor, long iconTint, int changed) {
        this.modifier = modifier;
        this.iconRes = iconRes;
        this.text = text;
        this.onClick = onClick;
        this.containerColor = containerColor;
        this.contentColor = contentColor;
        this.iconTint = iconTint;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored changed value with its lowest bit set feeds updateChangedFlags. The flags
        // passed in the second argument are not used.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AddCustomMantraKt.IconTextButton(this.modifier, this.iconRes, this.text, this.onClick, this.containerColor,
                this.contentColor, this.iconTint, composer, flags);
        return Unit.INSTANCE;
    }
}
