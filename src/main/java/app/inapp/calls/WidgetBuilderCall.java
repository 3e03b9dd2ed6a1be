/*
 * Wraps a WidgetBuilder and a fixed selector as a no-argument Kotlin function, so a call to one of
 * two static WidgetBuilder methods can be handed around now and run later through invoke.
 */
package app.inapp.calls;

import com.moengage.inapp.internal.engine.builder.WidgetBuilder;

import kotlin.jvm.functions.Function0;

public final class WidgetBuilderCall implements Function0<Object> {

    public final int selector;

    public final WidgetBuilder builder;

    public WidgetBuilderCall(WidgetBuilder builder, int selector) {
        this.selector = selector;
        this.builder = builder;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: {
                return WidgetBuilder.a(this.builder);
            }
            default: {
                return WidgetBuilder.b(this.builder);
            }
        }
    }
}
