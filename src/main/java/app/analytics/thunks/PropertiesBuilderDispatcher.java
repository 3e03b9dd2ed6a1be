/*
 * Defers a one-argument static PropertiesBuilder call behind a Function0 and chooses the method by
 * opcode.
 */
package app.analytics.thunks;

import com.moengage.core.internal.data.PropertiesBuilder;

import kotlin.jvm.functions.Function0;

public final class PropertiesBuilderDispatcher implements Function0 {
    public final int opcode;
    public final PropertiesBuilder builder;

    public PropertiesBuilderDispatcher(PropertiesBuilder builder, int opcode) {
        this.opcode = opcode;
        this.builder = builder;
    }

    @Override
    public final Object invoke() {
        // Opcode 0 calls c, 1 calls d and 2 calls b. Opcode 3 and every other value call a.
        switch (opcode) {
            case 0:
                return PropertiesBuilder.c(this.builder);
            case 1:
                return PropertiesBuilder.d(this.builder);
            case 2:
                return PropertiesBuilder.b(this.builder);
            default:
                return PropertiesBuilder.a(this.builder);
        }
    }
}
