/*
 * Binds a ResponseParser and a case number into a no-argument Kotlin function; invoke passes the
 * parser to one of four static ResponseParser methods and returns that method's result.
 */
package dalveRio;

import com.moengage.rtt.internal.repository.remote.ResponseParser;

import kotlin.jvm.functions.Function0;

public final class ResponseParserTask implements Function0 {
    // Selects which parser call invoke() forwards to.
    public final int classId;
    public final ResponseParser parser;

    public ResponseParserTask(ResponseParser responseParser, int i) {
        this.classId = i;
        this.parser = responseParser;
    }

    @Override
    public final Object invoke() {
        // 0 calls a, 1 calls c, 2 calls b, and any other value, such as 3 or -1, calls d; the
        // letters do not follow the case order.
        switch (this.classId) {
            case 0:
                return ResponseParser.a(this.parser);
            case 1:
                return ResponseParser.c(this.parser);
            case 2:
                return ResponseParser.b(this.parser);
            default:
                return ResponseParser.d(this.parser);
        }
    }
}
