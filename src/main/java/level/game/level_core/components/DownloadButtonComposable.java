/*
 * Records the full argument list of one LevelComposablesKt.DownloadOptionsSheet call, plus three
 * int masks, so invoke can rebuild the sheet with a new Composer. The arguments are five boolean
 * flags, a DownloadProgress, a text, five callbacks and an enabled flag. All fields are final and
 * set once in the constructor.
 */
package level.game.level_core.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.level_core.constants.DownloadProgress;

public final class DownloadButtonComposable implements Function2 {
    public final boolean isPlaying;
    public final boolean showBack;
    public final boolean showClose;
    /**
     * progress is held by reference, so a replay passes the same DownloadProgress object that was
     * given to the constructor.
     */
    public final DownloadProgress progress;
    public final boolean isLoading;
    public final String text;
    public final Function0 onDownload;
    public final Function0 onRetry;
    public final Function0 onCancel;
    public final Function0 onOpen;
    public final Function0 onDelete;
    public final boolean enabled;
    public final int changed;
    public final int changedDefault;
    public final int flags;


    public DownloadButtonComposable(boolean isPlaying, boolean showBack, boolean showClose, DownloadProgress progress, boolean isLoading, String text, Function0 onDownload, Function0 onRetry, Function0 onCancel, Function0 onOpen, Function0 onDelete, boolean enabled, int changed, int changedDefault, int flags) {
        this.isPlaying = isPlaying;
        this.showBack = showBack;
        this.showClose = showClose;
        this.progress = progress;
        this.isLoading = isLoading;
        this.text = text;
        this.onDownload = onDownload;
        this.onRetry = onRetry;
        this.onCancel = onCancel;
        this.onOpen = onOpen;
        this.onDelete = onDelete;
        this.enabled = enabled;
        this.changed = changed;
        this.changedDefault = changedDefault;
        this.flags = flags;
    }

    /**
     * The Integer argument is unboxed and discarded; a null or non-Integer value throws before the
     * sheet is called.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // changed is ORed with 1 before updateChangedFlags, so 4 becomes 5. changedDefault is run
        // through updateChangedFlags as is, and flags is forwarded untouched.
        LevelComposablesKt.DownloadOptionsSheet(this.isPlaying, this.showBack, this.showClose, this.progress, this.isLoading, this.text, this.onDownload, this.onRetry, this.onCancel, this.onOpen, this.onDelete, this.enabled, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedDefault), this.flags);
        return Unit.INSTANCE;
    }
}
