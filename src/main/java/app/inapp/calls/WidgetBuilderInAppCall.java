/*
 * Captures a WidgetBuilder, an InAppWidget and a selector as a Kotlin Function0, so a call to one
 * of two static WidgetBuilder methods is put off until invoke runs.
 */
package app.inapp.calls;

import com.moengage.inapp.internal.engine.builder.WidgetBuilder;
import com.moengage.inapp.internal.model.InAppWidget;

import kotlin.jvm.functions.Function0;

public final class WidgetBuilderInAppCall implements Function0<Object> {

    public final int selector;

    public final WidgetBuilder builder;

    public final InAppWidget widget;

    public WidgetBuilderInAppCall(WidgetBuilder builder, InAppWidget widget, int selector) {
        this.selector = selector;
        this.builder = builder;
        this.widget = widget;
    }

    @Override
    public final Object invoke() {
        // Selector 0 picks e; every other value, negative ones included, falls to d with the same
        // two arguments.
        switch (selector) {
            case 0: {
                return WidgetBuilder.e(this.builder, this.widget);
            }
            default: {
                return WidgetBuilder.d(this.builder, this.widget);
            }
        }
    }
}
