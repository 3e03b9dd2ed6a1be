/*
 * Draws a small status icon. While isDownloading is true it shows a DownloadingAnimation;
 * otherwise it paints a drawable as an icon, tinted with the accent color or the theme's icon
 * tint.
 */
package level.game.feature_media_player.audio.presentation;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.level_core.components.LevelComposablesKt;
import level.game.level_core.ui.ColorsKt;
import level.game.level_core.ui.LevelTheme;

public final class IconComposable implements Function2 {
    /**
     * Takes precedence: when it is true, the tint flag is ignored.
     */
    public final boolean isDownloading;
    public final boolean useAccentColor;

    public IconComposable(boolean isDownloading, boolean useAccentColor) {
        this.isDownloading = isDownloading;
        this.useAccentColor = useAccentColor;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int flags = ((Integer) flagsArg).intValue();
        Unit unit = Unit.INSTANCE;
        if (composer.q(flags & 1, (flags & 3) != 2)) {
            boolean isDownloading = this.isDownloading;
            boolean useAccentColor = this.useAccentColor;
            if (isDownloading) {
                composer.N(-1490187962);
                LevelComposablesKt.DownloadingAnimation(15, 0, 0, composer, 438);
                composer.H();
            } else {
                composer.N(-1489702192);
                Modifier modifier = SizeKt.q(Modifier.Companion.a, 18);
                // painterResource loads the drawable for this resource id within the current
                // composition.
                Painter painter = PainterResources_androidKt.painterResource(2131231078, composer, 0);
                // Starts as the accent color and is replaced only when useAccentColor is false.
                // With (isDownloading false, useAccentColor true) the icon is drawn in
                // accentColor; with (false, false) it is drawn in LevelTheme's iconTint.
                long tint = ColorsKt.accentColor;
                if (useAccentColor) {
                    composer.N(-602235253);
                    composer.H();
                } else {
                    composer.N(-602233887);
                    // Read from the theme at composition time, so the tint follows whichever
                    // LevelTheme colours are current.
                    tint = LevelTheme.getColors(composer).iconTint;
                    composer.H();
                }
                IconKt.a(painter, null, modifier, tint, composer, 440, 0);
                composer.H();
            }
        } else {
            composer.F();
        }
        return unit;
    }
}
