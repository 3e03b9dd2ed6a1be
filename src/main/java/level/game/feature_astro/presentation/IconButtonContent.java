package level.game.feature_astro.presentation;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.ui.ColorsKt;

/**
 * Draws a clickable icon of size 24. Variant 0 labels it "Search" and any other value labels it
 * "Check". The variant is also forwarded to BounceClickCallback.
 */
public final class IconButtonContent implements Function2 {
    public final Function1 $onClick;
    public final MutableState $selectedState;
    // Selects which icon invoke() draws.
    public final int variant;

    public IconButtonContent(int variant, MutableState selectedState, Function1 onClick) {
        this.variant = variant;
        this.$onClick = onClick;
        this.$selectedState = selectedState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int variant = this.variant;
        Function1 onClick = this.$onClick;
        MutableState selectedState = this.$selectedState;
        switch (variant) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // Both variants load the same drawable and apply 0.6f to ColorsKt.iconColor.
                    // Only the content description and the callback variant differ.
                    Painter painter = PainterResources_androidKt.painterResource(2131231554, composer, 0);
                    long tint = Color.c(0.6f, ColorsKt.iconColor);
                    Modifier modifier = SizeKt.q(Modifier.Companion, 24);
                    // The click action is rebuilt only when onClick changes. selectedState is not
                    // checked, so a new state paired with the same onClick keeps the earlier
                    // callback and the state it captured.
                    boolean onClickChanged = composer.changed(onClick);
                    Object clickAction = composer.rememberedValue();
                    if (onClickChanged || clickAction == Composer.Companion.getEmpty()) {
                        clickAction = new BounceClickCallback(0, selectedState, onClick);
                        composer.updateRememberedValue(clickAction);
                    }
                    IconKt.a(painter, "Search", ClickableKt.d(modifier, false, null, (Function0) clickAction, 15), tint, composer, 56, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                int changed = ((Number) changedArg).intValue();
                // Same drawing as case 0, written with an early return.
                if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                Painter painter = PainterResources_androidKt.painterResource(2131231554, composer, 0);
                long tint = Color.c(0.6f, ColorsKt.iconColor);
                Modifier modifier = SizeKt.q(Modifier.Companion, 24);
                boolean onClickChanged = composer.changed(onClick);
                Object clickAction = composer.rememberedValue();
                if (onClickChanged || clickAction == Composer.Companion.getEmpty()) {
                    clickAction = new BounceClickCallback(1, selectedState, onClick);
                    composer.updateRememberedValue(clickAction);
                }
                IconKt.a(painter, "Check", ClickableKt.d(modifier, false, null, (Function0) clickAction, 15), tint, composer, 56, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
