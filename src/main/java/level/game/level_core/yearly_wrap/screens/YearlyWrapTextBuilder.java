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

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import level.game.level_core.R;

/**
 * One Function0 class stands in for several text builders. The variant chosen at construction
 * picks the branch, and label and value are passed to whichever branch runs.
 */
public final class YearlyWrapTextBuilder implements Function0 {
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
        int i = this.variant;
        String str = this.value;
        String str2 = this.label;
        switch (i) {
            case 0:
                AnnotatedString.Builder builder = new AnnotatedString.Builder();
                long j = Color.f;
                long c = TextUnitKt.c(40);
                FontListFontFamily FontFamily = FontFamilyKt.a(FontKt.a(R.font.display_font, null, 14));
                SpanStyle spanStyle = new SpanStyle(j, c, null, null, null, FontFamily, null, 0L, null, null, null, 0L, null, null, 65500);
                // j() opens the label span and g() in the finally block closes it, so the style
                // stack stays balanced even if the append throws.
                int iJ = builder.j(spanStyle);
                try {
                    // The trailing space keeps label and value apart: label "Days" with value "42"
                    // reads "Days 42".
                    builder.e(str2.concat(" "));
                    Unit unit = Unit.INSTANCE;
                } finally {
                    builder.g(iJ);
                }
                // The value span keeps the label's size and font. Only its colour differs, derived
                // from j with 0.5f.
                long jC = Color.c(0.5f, j);
                long jC2 = TextUnitKt.c(40);
                FontListFontFamily FontFamily2 = FontFamilyKt.a(FontKt.a(R.font.display_font, null, 14));
                iJ = builder.j(new SpanStyle(jC, jC2, null, null, null, FontFamily2, null, 0L, null, null, null, 0L, null, null, 65500));
                try {
                    builder.e(str);
                } finally {
                    builder.g(iJ);
                }
                return builder.k();
            case 1:
                return DatabaseUtilsKt.c(str2, str);
            case 2:
                return TestInAppEventHelper.i(str2, str);
            case 3:
                return CoreInternalHelper.d(str2, str);
            // Variant 4 and any unlisted variant fall through to this branch.
            default:
                return UtilsKt.y(str2, str);
        }
    }
}
