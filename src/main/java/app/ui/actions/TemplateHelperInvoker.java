/*
 * Delays a call on a template helper: invoke runs the static TemplateHelper method g when kind is
 * 0 and e for every other kind, returning its result.
 */
package app.ui.actions;

import com.moengage.richnotification.internal.builder.TemplateHelper;

import kotlin.jvm.functions.Function0;

public final class TemplateHelperInvoker implements Function0 {
    public final int kind;
    public final TemplateHelper helper;

    public TemplateHelperInvoker(TemplateHelper templateHelper, int i) {
        this.kind = i;
        this.helper = templateHelper;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return TemplateHelper.g(this.helper);
            default:
                return TemplateHelper.e(this.helper);
        }
    }
}
