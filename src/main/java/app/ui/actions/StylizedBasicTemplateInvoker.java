/*
 * Defers one of seven static StylizedBasicTemplateBuilder calls on a stored builder. The
 * constructor fixes both the builder and the selector, and each invoke reruns the chosen call
 * rather than reusing an earlier result.
 */
package app.ui.actions;

import com.moengage.richnotification.internal.builder.StylizedBasicTemplateBuilder;

import kotlin.jvm.functions.Function0;

public final class StylizedBasicTemplateInvoker implements Function0 {
    public final int kind;
    public final StylizedBasicTemplateBuilder builder;

    public StylizedBasicTemplateInvoker(StylizedBasicTemplateBuilder stylizedBasicTemplateBuilder, int i) {
        this.kind = i;
        this.builder = stylizedBasicTemplateBuilder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 to 5 reach e, b, d, c, g and f in turn; kind 6 and any value outside 0 to 5 fall
        // through to a.
        switch (this.kind) {
            case 0:
                return StylizedBasicTemplateBuilder.e(this.builder);
            case 1:
                return StylizedBasicTemplateBuilder.b(this.builder);
            case 2:
                return StylizedBasicTemplateBuilder.d(this.builder);
            case 3:
                return StylizedBasicTemplateBuilder.c(this.builder);
            case 4:
                return StylizedBasicTemplateBuilder.g(this.builder);
            case 5:
                return StylizedBasicTemplateBuilder.f(this.builder);
            default:
                return StylizedBasicTemplateBuilder.a(this.builder);
        }
    }
}
