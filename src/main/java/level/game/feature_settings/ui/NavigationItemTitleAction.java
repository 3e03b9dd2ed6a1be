package level.game.feature_settings.ui;

import androidx.compose.animation.core.a_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.level_core.domain.NavigationItem;

// Passes the navigation item's title to the callback.
public final class NavigationItemTitleAction implements Function0 {
    public final int mode;
    public final a_2 callback;
    public final NavigationItem item;

    public NavigationItemTitleAction(a_2 callback, NavigationItem item, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public Object invoke() {
        // All three branches do the same thing, so any mode value passes the item's title to the
        // callback.
        switch (mode) {
            case 0:
                {
                    // The title is read when invoked, not when this action is built.
                    String title = item.getTitle();
                    callback.invoke(title);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    String title = item.getTitle();
                    callback.invoke(title);
                    return Unit.INSTANCE;
                }
            default:
                {
                    String title = item.getTitle();
                    callback.invoke(title);
                    return Unit.INSTANCE;
                }
        }
    }
}
