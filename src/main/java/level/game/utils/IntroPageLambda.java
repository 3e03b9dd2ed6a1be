/*
 * Renders one intro page on demand. The constructor stores the page index, title, subtitle and
 * typography. Each time Compose calls this two-argument function with a Composer, it passes those
 * stored values to IntroPageKt.navigationItem.
 */
package level.game.utils;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntroPageLambda implements Function2 {
    public final int pageIndex;
    public final Typography typography;
    public final String subtitle;
    public final String title;

    public IntroPageLambda(int pageIndex, Typography typography, String title, String subtitle, int i) {
        this.pageIndex = pageIndex;
        this.title = title;
        this.typography = typography;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is unboxed and then dropped. The flags sent on come from the fixed
        // constant below, not from the caller.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        IntroPageKt.navigationItem(this.pageIndex, this.title, this.typography, this.subtitle, composer, RecomposeScopeImplKt.updateChangedFlags(3073), 0);
        return Unit.INSTANCE;
    }
}
