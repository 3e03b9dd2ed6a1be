/*
 * Re-invokes the NavDrawer composable with the eight values captured at construction. It takes the
 * (Composer, Integer) shape of the lambda Compose uses to restart a composable, so the drawer can
 * be recomposed on its own with the same inputs as the original call.
 */
package level.game.utils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.domain.User;

public final class NavigationDrawerContent implements Function2 {
    public final InAppUpdateHelper inAppUpdateHelper;
    public final boolean isDrawerOpen;
    public final int selectedItem;
    public final boolean isSubscribed;
    public final List menuItems;
    public final Function0 onClose;
    public final Function1 onItemClick;
    public final User user;
    /**
     * Change flags from the original call; before reuse they are ORed with 1 and passed through
     * updateChangedFlags.
     */
    public final int changedFlags;

    public NavigationDrawerContent(InAppUpdateHelper inAppUpdateHelper, boolean isDrawerOpen, int selectedItem, boolean isSubscribed, List menuItems, Function0 onClose, Function1 onItemClick, User user, int changedFlags) {
        this.inAppUpdateHelper = inAppUpdateHelper;
        this.isDrawerOpen = isDrawerOpen;
        this.selectedItem = selectedItem;
        this.isSubscribed = isSubscribed;
        this.menuItems = menuItems;
        this.onClose = onClose;
        this.onItemClick = onItemClick;
        this.user = user;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting the lowest bit is the value Compose reads as a forced recomposition, so
        // NavDrawer runs its body instead of skipping on unchanged arguments.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        NavigationDrawerPageKt.NavDrawer(this.inAppUpdateHelper, this.isDrawerOpen, this.selectedItem, this.isSubscribed, this.menuItems, this.onClose, this.onItemClick, this.user, composer, flags);
        return Unit.INSTANCE;
    }
}
