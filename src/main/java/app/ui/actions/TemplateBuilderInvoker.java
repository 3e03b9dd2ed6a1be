/*
 * Turns a template builder plus a selector into a no-argument Kotlin function whose invoke calls
 * one of six static TemplateBuilder methods with that builder and returns the result.
 */
package app.ui.actions;

import com.moengage.richnotification.internal.builder.TemplateBuilder;

import kotlin.jvm.functions.Function0;

public final class TemplateBuilderInvoker implements Function0 {
    public final int kind;
    public final TemplateBuilder builder;

    public TemplateBuilderInvoker(TemplateBuilder templateBuilder, int i) {
        this.kind = i;
        this.builder = templateBuilder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only kinds 0 to 4 are matched explicitly; the default sends every other value, for
        // instance 5 or 99, to e.
        switch (this.kind) {
            case 0:
                return TemplateBuilder.f(this.builder);
            case 1:
                return TemplateBuilder.h(this.builder);
            case 2:
                return TemplateBuilder.g(this.builder);
            case 3:
                return TemplateBuilder.i(this.builder);
            case 4:
                return TemplateBuilder.c(this.builder);
            default:
                return TemplateBuilder.e(this.builder);
        }
    }
}
