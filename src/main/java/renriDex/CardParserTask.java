/*
 * Binds a CardParser and a case number into a no-argument Kotlin function; invoke passes the
 * parser to one of five static CardParser methods and returns that method's result.
 */
package renriDex;

import com.moengage.cards.core.internal.repository.CardParser;

import kotlin.jvm.functions.Function0;

public final class CardParserTask implements Function0 {
    // Selects which parser call invoke() forwards to.
    public final int classId;
    public final CardParser parser;

    public CardParserTask(CardParser cardParser, int i) {
        this.classId = i;
        this.parser = cardParser;
    }

    @Override
    public final Object invoke() {
        // Cases 0 to 3 call b, d, a and c; any other value, for example 4 or -1, calls e.
        switch (this.classId) {
            case 0:
                return CardParser.b(this.parser);
            case 1:
                return CardParser.d(this.parser);
            case 2:
                return CardParser.a(this.parser);
            case 3:
                return CardParser.c(this.parser);
            default:
                return CardParser.e(this.parser);
        }
    }
}
