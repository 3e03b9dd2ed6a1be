/*
 * Composable lambda body that renders one fixed title string, coloured by the captured LevelColors
 * and styled with titleLarge. It skips its work when the composer allows it.
 */
package level.game.feature_settings;

import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.level_core.ui.LevelColors;
import level.game.level_resources.theme.TypeKt;

// Draws the "Notifications" title text in the theme's colour.
public final class NotificationTitleContent implements Function2 {
    public final LevelColors colors;

    public NotificationTitleContent(LevelColors colors) {
        this.colors = colors;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        final Composer composer = (Composer) p0;
        final int changedFlags = (Integer) p1;

        // (changedFlags & 3) != 2 is false only when those two bits are exactly 2. For example,
        // flags 2 give false with bit 0 clear, so shouldExecute may return false and the group is
        // skipped. Flags 0 give true, so the text is drawn.
        if (composer.shouldExecute((changedFlags & 3) != 2, changedFlags & 1)) {
            final TextStyle titleLarge = TypeKt.titleLarge;
            // Only the text, colour, style and composer carry values here; the other arguments are
            // zero, null or false, and the trailing 6, 0 and 131066 are passed as given.
            TextKt.c(
                    "Notifications",
                    null,
                    colors.textColor,
                    0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    titleLarge,
                    composer, 6, 0, 131066);
        } else {
            // Skipping to the group end keeps the composer's position matched when the text call
            // is not made.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
