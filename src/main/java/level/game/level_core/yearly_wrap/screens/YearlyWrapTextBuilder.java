/*
 * Builds text for a label and value pair on demand, with the variant number fixed at construction
 * choosing how. Variant 0 assembles an AnnotatedString of two styled spans: the label plus a
 * space, then the value, both with the same size and font resource. Variants 1 to 3 and every
 * other number pass the same two strings to a different library helper and return its result
 * unchanged.
 */
package level.game.level_core.yearly_wrap.screens;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontKt;
import androidx.compose.ui.text.font.FontListFontFamily;
import androidx.compose.ui.unit.TextUnitKt;

import com.moengage.core.internal.CoreInternalHelper;
import com.moengage.core.internal.storage.database.DatabaseUtilsKt;
import com.moengage.inapp.internal.testinapp.TestInAppEventHelper;
import com.moengage.pushbase.internal.UtilsKt;

import kotlin.jvm.functions.Function0;

public final class YearlyWrapTextBuilder implements Function0 {
    /**
     * Values outside 0 to 3, negatives included, all take the default branch.
     */
    public final int variant;
    public final  String label;
    public final  String value;

    public YearlyWrapTextBuilder(String label, String value, int variant) {
        this.variant = variant;
        this.label = label;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                // A fresh Builder is made on each call, so repeated invokes never share text.
                AnnotatedString.Builder builder = new AnnotatedString.Builder();
                long textColor = Color.f;
                long fontSize = TextUnitKt.c(40);
                FontListFontFamily fontFamily = FontFamilyKt.a(FontKt.a(2131296257, null, 14));
                SpanStyle spanStyle = new SpanStyle(textColor, fontSize, null, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, 65500);
                // The index returned by j is handed to g in the finally block, so g runs even when
                // appending the label throws.
                int styleIndex = builder.j(spanStyle);
                try {
                    // The trailing space keeps the two spans apart: label "Minutes" and value
                    // "120" give "Minutes 120", with the space inside the label's span.
                    builder.e(this.label.concat(" "));
                } finally {
                    builder.g(styleIndex);
                }
                // The value span keeps the label's size and font. Only its colour differs, derived
                // from textColor with 0.5f.
                long valueColor = Color.c(0.5f, textColor);
                long valueFontSize = TextUnitKt.c(40);
                FontListFontFamily valueFontFamily = FontFamilyKt.a(FontKt.a(2131296257, null, 14));
                styleIndex = builder.j(new SpanStyle(valueColor, valueFontSize, null, null, null, valueFontFamily, null, 0L, null, null, null, 0L, null, null, 65500));
                try {
                    builder.e(this.value);
                } finally {
                    builder.g(styleIndex);
                }
                return builder.k();
            case 1:
                return DatabaseUtilsKt.c(this.label, this.value);
            case 2:
                return TestInAppEventHelper.i(this.label, this.value);
            case 3:
                return CoreInternalHelper.d(this.label, this.value);
            default:
                return UtilsKt.y(this.label, this.value);
        }
    }
}
