/*
 * Lets a parser call be deferred as a no-argument Kotlin function. invoke picks one of four static
 * methods on the parser class by kind and passes it the held parser; 3 or any unlisted value takes
 * the last one.
 */
package parser.calls;

import com.moengage.pushbase.internal.repository.Parser;

import kotlin.jvm.functions.Function0;

public final class ParserThunk implements Function0 {
   public final Parser parser;
   public final int kind;

   public ParserThunk(Parser parser, int kind) {
      this.kind = kind;
      this.parser = parser;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return Parser.b(this.parser);
         case 1:
            return Parser.c(this.parser);
         case 2:
            return Parser.d(this.parser);
         default:
            return Parser.a(this.parser);
      }
   }
}
