package app.prompt;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.ui.dialogs.DialogEmoji;
import level.game.ui.dialogs.LevelCustomDialogKt;

/**
 * Restartable wrapper that calls ExitConfirmDialog again with the eighteen values captured at
 * construction, in the order that call expects.
 */
public final class LevelCustomDialogWrapperLambda implements Function2 {
    public final Function0 onDismiss;
    public final boolean showCloseButton;
    public final int defaultFlags;
    public final String title;
    public final Modifier modifier;
    public final String buttonText;
    public final boolean visible;
    public final String message;
    public final long contentColor;
    public final int changedFlags;
    public final Function0 onConfirm;
    public final Typography typography;
    public final String subtitle;
    public final Function0 onExtra;
    public final Function2 content;
    public final int changedFlags2;
    public final DialogEmoji emoji;
    public final long containerColor;

    /**
     * The constructor order differs from the field order. The last three ints are the changed
     * flags, the second changed flags and the default flags, in that order.
     */
    public LevelCustomDialogWrapperLambda(Modifier modifier, boolean z, DialogEmoji dialogEmoji, Function0 function0, Function0 function02, Function0 function03, String str, String str2, String str3, boolean z2, String str4, Typography typography, Function2 function2, long j, long j2, int i, int i2, int i3) {
        this.modifier = modifier;
        this.visible = z;
        this.emoji = dialogEmoji;
        this.onConfirm = function0;
        this.onDismiss = function02;
        this.onExtra = function03;
        this.title = str;
        this.message = str2;
        this.buttonText = str3;
        this.showCloseButton = z2;
        this.subtitle = str4;
        this.typography = typography;
        this.content = function2;
        this.containerColor = j;
        this.contentColor = j2;
        this.changedFlags = i;
        this.changedFlags2 = i2;
        this.defaultFlags = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is forced on in the first flags before the call, so 6 becomes 7. The second flags
        // and the default flags go through unchanged.
        LevelCustomDialogKt.ExitConfirmDialog(this.modifier, visible, emoji, onConfirm, onDismiss, onExtra, title, message, buttonText, this.showCloseButton, subtitle, typography, content, containerColor, contentColor, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedFlags2), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
