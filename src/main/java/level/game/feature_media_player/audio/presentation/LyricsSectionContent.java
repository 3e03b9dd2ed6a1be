package level.game.feature_media_player.audio.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for LyricsSection. invoke always passes 1, the force bit alone, so LyricsSection
 * gets no per-argument change info from here.
 */
public final class LyricsSectionContent implements Function2 {
    public final String $source;
    public final boolean $canShare;
    public final boolean $isOwned;

    /**
     * After changed come source, canShare and isOwned. The two booleans share a type, so swapping
     * them still compiles.
     */
    public LyricsSectionContent(int changed, String source, boolean flag, boolean flag2) {
        this.$source = source;
        this.$canShare = flag;
        this.$isOwned = flag2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer $composer = (Composer) p1;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(1);
        LyricsSectionKt.LyricsSection(this.$source, this.$canShare, this.$isOwned, $composer, changedFlags);
        return Unit.INSTANCE;
    }
}
