/*
 * Captures every argument of one AstroStoriesScreen call so the Compose runtime can run that call
 * again as a two-argument function. The constructor stores the twelve screen arguments plus the
 * caller's changed flags. On each call, invoke casts its first argument to a Composer, recomputes
 * the flags from the stored value and forwards everything to
 * AstroStoriesScreenKt.AstroStoriesScreen in the same order, then returns Unit.
 */
package level.game.feature_astro.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import level.game.feature_astro.events.AstroState;
import level.game.level_core.data.EventHelper;

// Re-invokes AstroStoriesScreen with the captured arguments on recomposition
public final class AstroStoriesScreenComposable implements Function2<Object, Object, Object> {
    public final String title;
    public final EventHelper eventHelper;
    public final Function1 onStorySelected;
    public final AstroState astroState;
    public final Function0<Unit> onClose;
    public final Function0<Unit> onRetry;
    public final Function3 topBarContent;
    public final Function3 bottomBarContent;
    public final Function1 onPageChanged;
    public final Function1 onShareClick;
    public final Function2 onPlayClick;
    public final Function2 onLikeClick;
    /**
     * Flags from the original call; invoke derives its flags from this value and never reads its
     * own second argument.
     */
    public final int changedFlags;

    public AstroStoriesScreenComposable(String title, EventHelper eventHelper, Function1 onStorySelected,
            AstroState astroState, Function0<Unit> onClose, Function0<Unit> onRetry, Function3 topBarContent,
            Function3 bottomBarContent, Function1 onPageChanged,
            Function1 onShareClick, Function2 onPlayClick,
            Function2 onLikeClick, int changedFlags) {
        this.title = title;
        this.eventHelper = eventHelper;
        this.onStorySelected = onStorySelected;
        this.astroState = astroState;
        this.onClose = onClose;
        this.onRetry = onRetry;
        this.topBarContent = topBarContent;
        this.bottomBarContent = bottomBarContent;
        this.onPageChanged = onPageChanged;
        this.onShareClick = onShareClick;
        this.onPlayClick = onPlayClick;
        this.onLikeClick = onLikeClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Sets the lowest bit of the stored flags and passes the result through
        // updateChangedFlags, so every re-invocation starts from the captured value and not from
        // whatever the runtime passes in.
        int current = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        // The argument order must match AstroStoriesScreen's parameter list exactly, because the
        // callbacks share types and a swap would still compile; the trailing 0 is passed unchanged
        // on every call.
        AstroStoriesScreenKt.AstroStoriesScreen(title, eventHelper, onStorySelected, astroState, onClose, onRetry,
                topBarContent, bottomBarContent, onPageChanged, onShareClick, onPlayClick, onLikeClick,
                (androidx.compose.runtime.Composer) composer, current, 0);
        return kotlin.Unit.INSTANCE;
    }
}
