/*
 * Recompose lambda for the player host area. It captures the playing and downloading flags, a
 * DownloadProgress, a completed flag and four callbacks. On each invocation it calls
 * LevelPlayerScreenKt.LevelPlayerHostContent again with those values, the Composer, and a mask
 * built from the constant 1.
 */
package level.game.feature_media_player.audio.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.level_core.constants.DownloadProgress;

public final class LevelPlayerHost implements Function2 {
    public final DownloadProgress $downloadProgress;
    public final boolean $isCompleted;
    public final boolean $isDownloading;
    public final boolean $isPlaying;
    public final Function0 $onCancel;
    public final Function0 $onDelete;
    public final Function0 $onDownload;
    public final Function0 $onRetry;

    public LevelPlayerHost(boolean isPlaying, boolean isDownloading, Function0 onDownload, DownloadProgress downloadProgress, boolean isCompleted, Function0 onCancel, Function0 onRetry, Function0 onDelete, int changed) {
        this.$isPlaying = isPlaying;
        this.$isDownloading = isDownloading;
        this.$onDownload = onDownload;
        this.$downloadProgress = downloadProgress;
        this.$isCompleted = isCompleted;
        this.$onCancel = onCancel;
        this.$onRetry = onRetry;
        this.$onDelete = onDelete;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        // onCancel, onRetry and onDelete are adjacent Function0 arguments. Reordering them would
        // compile and silently change which action each button triggers.
        LevelPlayerScreenKt.LevelPlayerHostContent(this.$isPlaying, this.$isDownloading, this.$onDownload, this.$downloadProgress, this.$isCompleted, this.$onCancel, this.$onRetry, this.$onDelete, composer, changed);
        return Unit.INSTANCE;
    }
}
