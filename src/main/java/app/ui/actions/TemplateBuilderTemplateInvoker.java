/*
 * Captures a template builder and a template so that invoke can later pass both to one of two
 * static TemplateBuilder methods, picked by kind.
 */
package app.ui.actions;

import com.moengage.richnotification.internal.builder.TemplateBuilder;
import com.moengage.richnotification.internal.models.Template;

import kotlin.jvm.functions.Function0;

public final class TemplateBuilderTemplateInvoker implements Function0 {
    public final int kind;
    public final TemplateBuilder builder;
    public final Template template;

    public TemplateBuilderTemplateInvoker(TemplateBuilder templateBuilder, Template template, int i) {
        this.kind = i;
        this.builder = templateBuilder;
        this.template = template;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 runs a; any other kind, such as 1, runs b with the same two arguments.
        switch (this.kind) {
            case 0:
                return TemplateBuilder.a(this.builder, this.template);
            default:
                return TemplateBuilder.b(this.builder, this.template);
        }
    }
}
