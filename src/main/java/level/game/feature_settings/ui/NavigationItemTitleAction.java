/*
 * No-argument Kotlin function that, when invoked, reads the title from the captured
 * NavigationItem, passes that string to the captured one-argument callback and returns Unit.
 */
package level.game.feature_settings.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.level_core.domain.NavigationItem;

// Passes the navigation item's title to the callback.
public final class NavigationItemTitleAction implements Function0<Unit> {
    public final int mode;
    public final Function1 callback;
    public final NavigationItem item;

    public NavigationItemTitleAction(Function1 callback, NavigationItem item, int mode) {
        this.mode = mode;
        this.callback = callback;
        this.item = item;
    }

    @Override
    public Unit invoke() {
        // Modes 0, 1 and any other value run the same steps, so the outcome depends only on item
        // and callback. The title is read at each invoke, not at construction, so it reflects the
        // item's state at that moment.
        switch (mode) {
            case 0:
                {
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
