/*
 * Composable content for an activity's button label. It shows the response's button text, or
 * "Start Now" when that text is null or empty. The label is passed to TextKt.c with fixed padding,
 * color, alignment and a style copied from TypeKt.bodyLarge. Both branches of the switch run the
 * same code, and each of them skips drawing when the composer allows it.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.level_core.domain.ActivityResponse;
import level.game.level_resources.theme.TypeKt;

public final class StartButtonContent implements Function2 {
    public final int selector;
    public final ActivityResponse response;

    public StartButtonContent(int i, ActivityResponse activityResponse) {
        this.selector = i;
        this.response = activityResponse;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int i = this.selector;
        Modifier.Companion companion = Modifier.Companion;
        // Starts false and becomes true only for non-empty text; only one branch runs per invoke,
        // so it is set at most once per call.
        boolean z = false;
        String defaultText = "Start Now";
        ActivityResponse activityResponse = this.response;
        switch (i) {
            case 0: {
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                // Static read kept so the screen's file class is initialized first.
                Object sentinel = TodayScreenKt.sentinel;
                // Example: changed 2 gives (2 & 3) != 2 as false, so the composer may skip; 3
                // gives true.
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    String buttonText = activityResponse.getButtonText();
                    // Example: null or "" leaves z false, so the label becomes "Start Now"; a
                    // single space has length 1 and is kept as the label.
                    if (buttonText != null && buttonText.length() != 0) {
                        z = true;
                    }
                    if (!z) {
                        buttonText = defaultText;
                    }
                    // The whole argument list, including the style copy and the padding modifier,
                    // is built again each time this runs; nothing here is remembered.
                    TextKt.c(buttonText, PaddingKt.h(companion, 0.0f, 4.0f, 1), Color.f, 0L, null, null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, TextStyle.b(TypeKt.bodyLarge, 0L, TextUnitKt.c(14), FontWeight.i, null, TextUnitKt.b(0.2d), null, null, 0, 0L, null, null, 16777081), composer, 432, 0, 130040);
                } else {
                    // Reached when shouldExecute returns false, leaving the previously drawn label
                    // in place.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Repeats case 0 exactly, sentinel read included, so every selector value produces
                // the same label.
                Composer composer = (Composer) composerArg;
                int intValue = ((Integer) changedArg).intValue();
                Object sentinel = TodayScreenKt.sentinel;
                if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                    String buttonText = activityResponse.getButtonText();
                    if (buttonText != null && buttonText.length() != 0) {
                        z = true;
                    }
                    if (!z) {
                        buttonText = defaultText;
                    }
                    TextKt.c(buttonText, PaddingKt.h(companion, 0.0f, 4.0f, 1), Color.f, 0L, null, null, null, 0L, null, new TextAlign(3), 0L, 0, false, 0, 0, null, TextStyle.b(TypeKt.bodyLarge, 0L, TextUnitKt.c(14), FontWeight.i, null, TextUnitKt.b(0.2d), null, null, 0, 0L, null, null, 16777081), composer, 432, 0, 130040);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
