/*
 * Binds a TemplateParser and a case number into a no-argument Kotlin function; invoke passes the
 * parser to one of two static TemplateParser methods and returns that method's result.
 */
package renriDex;

import com.moengage.cards.core.internal.repository.TemplateParser;

import kotlin.jvm.functions.Function0;

public final class TemplateParserTask implements Function0 {
    // Selects which parser call invoke() forwards to.
    public final int classId;
    public final TemplateParser parser;

    public TemplateParserTask(TemplateParser templateParser, int i) {
        this.classId = i;
        this.parser = templateParser;
    }

    @Override
    public final Object invoke() {
        // 0 calls a; any other value, including negatives, calls b.
        switch (this.classId) {
            case 0:
                return TemplateParser.a(this.parser);
            default:
                return TemplateParser.b(this.parser);
        }
    }
}
