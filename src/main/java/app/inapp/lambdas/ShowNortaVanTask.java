/*
 * Holds a ShowTestInApp instance and a selector set once at construction, and exposes them as a
 * Kotlin Function0. Each invoke() passes the instance to one of nine static ShowTestInApp methods
 * and returns that method's result as an Object, adding no logic of its own.
 */
package app.inapp.lambdas;

import com.moengage.inapp.internal.tasks.ShowTestInApp;

import kotlin.jvm.functions.Function0;

// Runs one of several ShowTestInApp callbacks, chosen by selector.
public final class ShowNortaVanTask implements Function0 {
    public final int selector;
    public final ShowTestInApp showNortaVan;

    public ShowNortaVanTask(ShowTestInApp showNortaVan, int selector) {
        this.selector = selector;
        this.showNortaVan = showNortaVan;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0:
                return ShowTestInApp.f(this.showNortaVan);
            case 1:
                return ShowTestInApp.i(this.showNortaVan);
            case 2:
                return ShowTestInApp.l(this.showNortaVan);
            case 3:
                return ShowTestInApp.h(this.showNortaVan);
            case 4:
                return ShowTestInApp.a(this.showNortaVan);
            case 5:
                return ShowTestInApp.d(this.showNortaVan);
            case 6:
                return ShowTestInApp.c(this.showNortaVan);
            case 7:
                return ShowTestInApp.b(this.showNortaVan);
            // Selectors 8 and above, and any negative value, all end here, so an out-of-range
            // selector quietly runs ShowTestInApp.k rather than failing.
            default:
                return ShowTestInApp.k(this.showNortaVan);
        }
    }
}
