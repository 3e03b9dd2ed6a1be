/*
 * Shows one player icon as a composable lambda that takes a Composer and an integer flag word.
 * While $placeholder is true it shows a PlaceholderBox in place of the image. Otherwise it builds
 * a Painter from the resource id $icon, a Modifier from SizeKt with the value 18 and a tint chosen
 * by $enabled, and passes them with $contentDescription to IconKt.
 */
package level.game.feature_media_player.audio.presentation;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.level_core.components.LevelComposablesKt;
import level.game.level_core.ui.ColorsKt;

public final class PlayerIcon implements Function2 {
    public final boolean $placeholder;
    public final int $icon;
    public final boolean $enabled;
    public final String $contentDescription;

    public PlayerIcon(int icon, String contentDescription, boolean placeholder, boolean enabled) {
        this.$placeholder = placeholder;
        this.$icon = icon;
        this.$enabled = enabled;
        this.$contentDescription = contentDescription;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer $composer = (Composer) obj;
        int $changed = (Integer) obj2;
        // The check combines bit 0 of $changed with whether its low two bits equal 2, and its
        // result chooses between the drawing branches and the final else branch.
        if ($composer.q($changed & 1, ($changed & 3) != 2)) {
            if (this.$placeholder) {
                $composer.N(-151526014);
                // The same zero value serves as both size arguments of PlaceholderBox.
                float size = 0;
                LevelComposablesKt.PlaceholderBox(9, size, size, $composer, 438);
                $composer.H();
            } else {
                $composer.N(-151241372);
                Painter painter = PainterResources_androidKt.a(this.$icon, $composer, 0);
                // Disabled icons are drawn in half-transparent white
                long tint = this.$enabled ? ColorsKt.COLOR_ACCENT : Color.c(0.5F, Color.f);
                // Only this branch reads $icon, $enabled and $contentDescription, so their values
                // have no effect while a placeholder is shown.
                Modifier modifier = SizeKt.q(Modifier.Companion.a, 18);
                IconKt.a(painter, this.$contentDescription, modifier, tint, $composer, 392, 0);
                $composer.H();
            }
        } else {
            $composer.F();
        }
        return Unit.INSTANCE;
    }
}
