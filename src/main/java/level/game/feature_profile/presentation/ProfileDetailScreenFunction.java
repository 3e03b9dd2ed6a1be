package level.game.feature_profile.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_profile.events.ProfileState;
import level.game.level_core.data.EventHelper;

/**
 * Holds every argument of ProfileDetailScreen so the screen can be drawn again when Compose
 * recomposes it. invoke passes them back unchanged, in constructor order, with the Composer it
 * receives. The int that Compose passes is unboxed and then discarded. The screen instead gets the
 * stored $$changed, with its low bit set and passed through updateChangedFlags, followed by a
 * fixed trailing 0.
 */
public final class ProfileDetailScreenFunction implements Function2 {
    public final EventHelper $eventHelper;
    public final Function0 $onClick;
    public final ProfileState $profileState;
    public final Function1 $onNavigate;
    public final Function1 $onEvent;
    public final float $resizeFactor;
    public final Function1 $setRefreshContent;
    public final boolean $showDeleteDialog;
    public final int $selectedIndex;
    public final Function1 $onSelect;
    public final Function0 $onDismiss;
    public final boolean $isDrawerOpen;
    /**
     * Changed flags from the original call, used again on every invoke.
     */
    public final int $$changed;

    public ProfileDetailScreenFunction(EventHelper eventHelper,
                                       Function0 onClick,
                                       ProfileState profileState,
                                       Function1 onNavigate,
                                       Function1 onEvent,
                                       float resizeFactor,
                                       Function1 setRefreshContent,
                                       boolean showDeleteDialog,
                                       int selectedIndex,
                                       Function1 onSelect,
                                       Function0 onDismiss,
                                       boolean isDrawerOpen,
                                       int changed) {
        this.$eventHelper = eventHelper;
        this.$onClick = onClick;
        this.$profileState = profileState;
        this.$onNavigate = onNavigate;
        this.$onEvent = onEvent;
        this.$resizeFactor = resizeFactor;
        this.$setRefreshContent = setRefreshContent;
        this.$showDeleteDialog = showDeleteDialog;
        this.$selectedIndex = selectedIndex;
        this.$onSelect = onSelect;
        this.$onDismiss = onDismiss;
        this.$isDrawerOpen = isDrawerOpen;
        this.$$changed = changed;
    }

    @Override
    public Object invoke(Object o, Object o2) {
        Composer composer=(Composer)o;
        ((Integer)o2).intValue();
        // OR-ing in 1 sets the low bit first, so a stored 0 becomes 1 and a stored 4 becomes 5.
        int i= RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        ProfileDetailScreenKt_3Kt.ProfileDetailScreen($eventHelper, $onClick, $profileState, $onNavigate, $onEvent,
                $resizeFactor, $setRefreshContent, $showDeleteDialog, $selectedIndex, $onSelect, $onDismiss,
                $isDrawerOpen, composer, i, 0);
        return Unit.INSTANCE;
    }
}
