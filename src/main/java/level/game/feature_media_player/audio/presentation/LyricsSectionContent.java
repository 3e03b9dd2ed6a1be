/*
 * Holds the lines, playback position and modifier for LyricsSectionKt.LyricsSection so the lyrics
 * block can be redrawn later as a composable lambda that takes a Composer.
 */
package level.game.feature_media_player.audio.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.level_core.domain.LyricLine;

public final class LyricsSectionContent implements Function2 {
    public final List<LyricLine> $lines;
    public final long $positionMs;
    public final Modifier $modifier;

    /**
     * After changed come the lines, the playback position and the modifier, in LyricsSection's
     * parameter order.
     */
    public LyricsSectionContent(int changed, List<LyricLine> lines, long positionMs, Modifier modifier) {
        this.$lines = lines;
        this.$positionMs = positionMs;
        this.$modifier = modifier;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        // The flag word handed on is derived from the constant 1.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        // Lines, position and modifier go back in the order the constructor received them,
        // followed by the Composer and the flag word.
        LyricsSectionKt.LyricsSection(this.$lines, this.$positionMs, this.$modifier, $composer, changedFlags);
        return Unit.INSTANCE;
    }
}
