/*
 * Packs an AppOpenHandler and a selector fixed at construction into a Kotlin Function0. Each
 * invoke() passes that handler to one of three static AppOpenHandler methods and returns that
 * method's result unchanged as an Object.
 */
package app.inapp.lambdas;

import com.moengage.inapp.internal.tasks.AppOpenHandler;

import kotlin.jvm.functions.Function0;

// Runs one of several AppOpenHandler callbacks, chosen by selector.
public final class AppOpenHandlerTask implements Function0 {
    public final int selector;
    public final AppOpenHandler handler;

    public AppOpenHandlerTask(AppOpenHandler handler, int selector) {
        this.selector = selector;
        this.handler = handler;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return AppOpenHandler.c(this.handler);
            case 1:
                return AppOpenHandler.b(this.handler);
            // Every selector other than 0 or 1, negative values included, reaches this branch, so
            // a bad selector is never rejected.
            default:
                return AppOpenHandler.a(this.handler);
        }
    }
}
