/*
 * Adapts an inapp Parser to Kotlin's Function0, with invoke handing the stored parser to one of
 * four static Parser members by operation code.
 */
package delegates.inapp;

import com.moengage.inapp.internal.repository.remote.Parser;

import kotlin.jvm.functions.Function0;

public final class ParserFunction implements Function0 {

    public ParserFunction(Parser parser, int operation) {
        this.operation = operation;
        this.parser = parser;
    }

    public final int operation;
    public final Parser parser;

    @Override
    public final Object invoke() {
        // 0, 1 and 2 call c, d and b; 3 and any other value call a.
        switch (operation) {
            case 0:
                return Parser.c(parser);
            case 1:
                return Parser.d(parser);
            case 2:
                return Parser.b(parser);
            default:
                return Parser.a(parser);
        }
    }
}
