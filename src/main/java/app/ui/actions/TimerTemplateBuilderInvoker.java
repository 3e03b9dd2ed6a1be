/*
 * Pairs a timer template builder with a selector so that invoke runs one of eleven static
 * TimerTemplateBuilder methods on it. Both fields are final and set only by the constructor, so
 * each instance always makes the same call.
 */
package app.ui.actions;

import com.moengage.richnotification.internal.builder.TimerTemplateBuilder;

import kotlin.jvm.functions.Function0;

public final class TimerTemplateBuilderInvoker implements Function0 {
    public final int kind;
    public final TimerTemplateBuilder builder;

    public TimerTemplateBuilderInvoker(TimerTemplateBuilder timerTemplateBuilder, int i) {
        this.kind = i;
        this.builder = timerTemplateBuilder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 through 9 map to k, f, h, c, j, m, i, l, b and e; kind 10 and any negative or
        // larger value reach g.
        switch (this.kind) {
            case 0:
                return TimerTemplateBuilder.k(this.builder);
            case 1:
                return TimerTemplateBuilder.f(this.builder);
            case 2:
                return TimerTemplateBuilder.h(this.builder);
            case 3:
                return TimerTemplateBuilder.c(this.builder);
            case 4:
                return TimerTemplateBuilder.j(this.builder);
            case 5:
                return TimerTemplateBuilder.m(this.builder);
            case 6:
                return TimerTemplateBuilder.i(this.builder);
            case 7:
                return TimerTemplateBuilder.l(this.builder);
            case 8:
                return TimerTemplateBuilder.b(this.builder);
            case 9:
                return TimerTemplateBuilder.e(this.builder);
            default:
                return TimerTemplateBuilder.g(this.builder);
        }
    }
}
