/*
 * Supplies the snackbar host for several screens as a Compose content lambda taking the Composer
 * and the packed change flags. The mode picks one of five modifier chains and snackbar contents,
 * and every branch shares the same skip logic, so recomposition can skip the host when nothing
 * changed. All branches raise the host to zIndex 200 so it draws above siblings with a lower
 * zIndex, and each returns Unit.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ZIndexModifierKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.feature_create_playlist.presentation.ComposableSingletons$EditPlaylistScreenKt;

public final class SnackbarHostContent implements Function2 {
    /**
     * Chosen at construction. Values 0 to 3 pick a layout, and any other value uses the default
     * one.
     */
    public final int mode;
    /**
     * Shared with each SnackbarHost call and with the nested content lambdas, so messages shown
     * through this state appear in whichever host is composed.
     */
    public final SnackbarHostState snackbarState;

    public SnackbarHostContent(SnackbarHostState snackbarHostState, int mode) {
        this.mode = mode;
        this.snackbarState = snackbarHostState;
    }

    @Override
    public final Object invoke(Object composer, Object composer2) {
        Modifier baseModifier;
        Modifier bottomModifier;
        Modifier playlistModifier;
        Modifier hostModifier;
        final Composer $composer_ = (Composer)composer;
        // The second argument must be a boxed Integer; a null or another type fails here, before
        // any layout work.
        final int i = (Integer)composer2;
        switch (this.mode) {
            case 0: {
                Object screenMarker = TodayScreenKt.initMarker;
                baseModifier = Modifier.Companion;
                // The first flag is false only when the low two bits of i equal 2. For example, i
                // = 2 gives false, while i = 0 or 3 gives true. With this flag and bit 0,
                // shouldExecute decides whether to compose the host or skip it.
                if (($composer_.shouldExecute(((i & 0x3) == 0x2) ^ true, i & 0x1))) {
                    // Each remembered content lambda gets its own key and a
                    // SnackbarHostContentLambda with a distinct mode, so cases 0, 1, 3 and default
                    // keep separate remembered instances.
                    SnackbarHostKt.SnackbarHost(this.snackbarState, WindowInsetsPadding_androidKt.navigationBarsPadding(PaddingKt.f(ZIndexModifierKt.zIndex(baseModifier, 200.0f), 20)), ComposableLambdaKt.rememberComposableLambda(955173791, true, new SnackbarHostContentLambda(this.snackbarState, 0), $composer_, 0), $composer_, 390, 0);
                }
                else {
                    // Skipping must still close the group, so that the composer's slot table stays
                    // in step with the previous composition.
                    $composer_.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                bottomModifier = Modifier.Companion;
                if (($composer_.shouldExecute(((i & 0x3) == 0x2) ^ true, i & 0x1))) {
                    // Unlike the other branches, this one fills the full width and adds no
                    // navigation bar inset.
                    bottomModifier = PaddingKt.j(ZIndexModifierKt.zIndex(SizeKt.fillMaxWidth(bottomModifier, 1.0f), 200.0f), 20, 0.0f, 20, 120, 2);
                    SnackbarHostKt.SnackbarHost(this.snackbarState, bottomModifier, ComposableLambdaKt.rememberComposableLambda(143315311, true, new SnackbarHostContentLambda(this.snackbarState, 1), $composer_, 0), $composer_, 438, 0);
                }
                else {
                    $composer_.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                playlistModifier = Modifier.Companion;
                if (($composer_.shouldExecute(((i & 0x3) == 0x2) ^ true, i & 0x1))) {
                    // This branch reuses a shared singleton content lambda from the playlist
                    // editor instead of remembering a new one, and applies the navigation bar
                    // inset after full width.
                    SnackbarHostKt.SnackbarHost(this.snackbarState, PaddingKt.j(WindowInsetsPadding_androidKt.navigationBarsPadding(SizeKt.fillMaxWidth(PaddingKt.f(ZIndexModifierKt.zIndex(playlistModifier, 200.0f), 20), 1.0f)), 10, 0.0f, 10, 70, 2), ComposableSingletons$EditPlaylistScreenKt.editPlaylistLambda1, $composer_, 390, 0);
                }
                else {
                    $composer_.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                hostModifier = Modifier.Companion;
                if (($composer_.shouldExecute(((i & 0x3) == 0x2) ^ true, i & 0x1))) {
                    // Same layers as the default case, but fillMaxWidth is applied first, so the
                    // host spans the width before zIndex and the inset are added.
                    SnackbarHostKt.SnackbarHost(this.snackbarState, WindowInsetsPadding_androidKt.navigationBarsPadding(PaddingKt.f(ZIndexModifierKt.zIndex(SizeKt.fillMaxWidth(hostModifier, 1.0f), 200.0f), 20)), ComposableLambdaKt.rememberComposableLambda(-1147997039, true, new SnackbarHostContentLambda(this.snackbarState, 2), $composer_, 0), $composer_, 384, 0);
                }
                else {
                    $composer_.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                hostModifier = Modifier.Companion;
                if (($composer_.shouldExecute(((i & 0x3) == 0x2) ^ true, i & 0x1))) {
                    // Any mode other than 0 to 3 uses this chain, which is identical to case 0
                    // except that the content lambda gets mode 3.
                    SnackbarHostKt.SnackbarHost(this.snackbarState, WindowInsetsPadding_androidKt.navigationBarsPadding(PaddingKt.f(ZIndexModifierKt.zIndex(hostModifier, 200.0f), 20)), ComposableLambdaKt.rememberComposableLambda(-1942237467, true, new SnackbarHostContentLambda(this.snackbarState, 3), $composer_, 0), $composer_, 390, 0);
                }
                else {
                    $composer_.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
