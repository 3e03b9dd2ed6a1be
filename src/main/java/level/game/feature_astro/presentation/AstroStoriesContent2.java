/*
 * Stores every argument of AstroStoriesScreenKt.StoryContent and replays that single call when
 * invoked with a Composer and an Int. No branching happens here: the stored mode goes straight
 * through, so any choice between story layouts is made inside StoryContent. The constructor only
 * copies references, and nothing is read until invoke runs.
 */
package level.game.feature_astro.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import level.game.feature_astro.events.AstroState;
import level.game.level_core.data.EventHelper;

public final class AstroStoriesContent2 implements Function2 {
    public final AstroState astroState;
    public final EventHelper eventHelper;
    public final List items;
    public final Function0 onAction;
    public final Function0 onBack;
    public final Function0 onDismiss;
    public final Function1 onItemClick;
    public final Function1 onSelect;
    public final Function0 onShare;
    public final Function0 onRetry;
    public final Function3 content;
    public final int mode;
    /**
     * Changed mask from the original call. invoke derives its flags from this value, and the Int
     * argument it receives is discarded.
     */
    public final int flags;

    /**
     * Parameter order mirrors StoryContent exactly, minus the Composer and the trailing ints. A
     * new StoryContent parameter must be added at the same position here, in the fields and in the
     * call inside invoke.
     */
    public AstroStoriesContent2(int mode, List items, EventHelper eventHelper, Function1 onSelect,
                                Function0 onBack, Function0 onRetry, Function1 onItemClick,
                                Function0 onShare, Function0 onDismiss, Function3 content,
                                AstroState astroState, Function0 onAction, int flags) {
        this.mode = mode;
        this.items = items;
        this.eventHelper = eventHelper;
        this.onSelect = onSelect;
        this.onBack = onBack;
        this.onRetry = onRetry;
        this.onItemClick = onItemClick;
        this.onShare = onShare;
        this.onDismiss = onDismiss;
        this.content = content;
        this.astroState = astroState;
        this.onAction = onAction;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Setting the lowest bit and running updateChangedFlags turns the captured mask into the
        // flags for the repeated call.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // These locals hold the same references as the fields, so copying them first does not
        // change what StoryContent receives.
        List list = this.items;
        Function1 onSelect = this.onSelect;
        Function0 onBack = this.onBack;
        Function0 onRetry = this.onRetry;
        Function1 onItemClick = this.onItemClick;
        Function0 onShare = this.onShare;
        Function0 onDismiss = this.onDismiss;
        // The arguments follow the constructor's order one for one. The final 0 declares that no
        // parameter takes its default value.
        AstroStoriesScreenKt.StoryContent(this.mode, list, this.eventHelper, onSelect, onBack, onRetry, onItemClick, onShare, onDismiss, this.content, this.astroState, this.onAction, composer, changed, 0);
        return Unit.INSTANCE;
    }
}
