/*
 * Recompose lambda for the level player content. It stores the typography, four playback flags,
 * progress, title, favourite flag and six callbacks given at construction. Each invocation calls
 * LevelPlayerScreenKt.LevelPlayerContent again with exactly those values and the Composer it
 * receives. The mask passed on comes from updateChangedFlags(1), not from the incoming argument.
 */
package level.game.feature_media_player.audio.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LevelPlayerComposable implements Function2 {
    public final boolean $isBuffering;
    public final boolean $isFavourite;
    public final boolean $isLooping;
    public final boolean $isPlaying;
    public final boolean $isShuffling;
    public final float $progress;
    public final Function0 $onNext;
    public final Function0 $onPause;
    public final Function0 $onPlay;
    public final Function1 $onSeek;
    public final Function1 $onSpeed;
    public final Function1 $onVolume;
    public final String $title;
    public final Typography $typography;

    /**
     * Parameter order matches the callee's parameter order.
     */
    public LevelPlayerComposable(Typography typography, boolean isPlaying, boolean isBuffering, boolean isLooping, boolean isShuffling, float progress, String title, boolean isFavourite, Function0 onPlay, Function0 onPause, Function0 onNext, Function1 onSeek, Function1 onVolume, Function1 onSpeed, int changed) {
        this.$typography = typography;
        this.$isPlaying = isPlaying;
        this.$isBuffering = isBuffering;
        this.$isLooping = isLooping;
        this.$isShuffling = isShuffling;
        this.$progress = progress;
        this.$title = title;
        this.$isFavourite = isFavourite;
        this.$onPlay = onPlay;
        this.$onPause = onPause;
        this.$onNext = onNext;
        this.$onSeek = onSeek;
        this.$onVolume = onVolume;
        this.$onSpeed = onSpeed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // Arguments follow constructor order. onPlay, onPause and onNext are all Function0, and
        // onSeek, onVolume and onSpeed are all Function1. Swapping any pair would still compile
        // but would wire the wrong control.
        LevelPlayerScreenKt.LevelPlayerContent(this.$typography, this.$isPlaying, this.$isBuffering, this.$isLooping, this.$isShuffling, this.$progress, this.$title, this.$isFavourite, this.$onPlay, this.$onPause, this.$onNext, this.$onSeek, this.$onVolume, this.$onSpeed, composer, changed);
        return Unit.INSTANCE;
    }
}
