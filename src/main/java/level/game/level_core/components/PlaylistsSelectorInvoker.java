/*
 * Wraps AddToPlaylistContent so Compose can call it as a function of a composer and flags. Both
 * kinds forward the same five captured values plus changedFlags. They differ in how they handle
 * the incoming flags.
 */
package level.game.level_core.components;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Covers two uses of AddToPlaylistContent: kind 0 is a content lambda that may skip drawing, and kind
 * 1 replays the call unconditionally.
 */
public final class PlaylistsSelectorInvoker implements Function2 {
    /**
     * 0 from the six-argument constructor and 1 from the seven-argument one. invoke sends any
     * value other than 0 to the replay branch.
     */
    public final int kind;
    public final List options;
    public final Typography typography;
    public final Function1 onSelect;
    public final List selected;
    public final Function0 onDismiss;
    public final int changedFlags;

    public PlaylistsSelectorInvoker(List options, Typography typography, Function1 onSelect, List selected, Function0 onDismiss, int changedFlags) {
        this.kind = 0;
        this.options = options;
        this.typography = typography;
        this.onSelect = onSelect;
        this.selected = selected;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    /**
     * The extra trailing int tells this overload apart from the six-argument one, and this
     * overload sets kind 1.
     */
    public PlaylistsSelectorInvoker(List options, Typography typography, Function1 onSelect, List selected, Function0 onDismiss, int changedFlags, int state) {
        this.kind = 1;
        this.options = options;
        this.typography = typography;
        this.onSelect = onSelect;
        this.selected = selected;
        this.onDismiss = onDismiss;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)composerArg;
                // Cast to Integer, not Number, so this branch needs the flags boxed as an Integer.
                int changed = (Integer)changedArg;
                // Worked case: changed = 2 gives (2 & 3) != 2 as false with force bit 0, so the
                // composer may skip. changed = 3 gives true with force bit 1, so the body runs.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // changedFlags goes in as AddToPlaylistContent's sixth parameter, not as the
                    // flags argument, which is 0 here.
                    PlaylistsSelectorKt.AddToPlaylistContent(this.options, this.typography, this.onSelect, this.selected, this.onDismiss, this.changedFlags, composer, 0);
                } else {
                    // Skips the rest of the current group, so earlier output is kept when nothing
                    // changed.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                // Kind 1 calls AddToPlaylistContent without consulting the composer first and
                // passes updateChangedFlags(1) as its flags.
                PlaylistsSelectorKt.AddToPlaylistContent(this.options, this.typography, this.onSelect, this.selected, this.onDismiss, this.changedFlags, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }
}
