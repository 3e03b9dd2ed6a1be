/*
 * Binds a carousel builder and a string to one of two static CarouselBuilder calls, chosen by kind
 * and run only when invoke is called.
 */
package app.ui.actions;

import com.moengage.richnotification.internal.builder.CarouselBuilder;

import kotlin.jvm.functions.Function0;

public final class CarouselStringInvoker implements Function0 {
    public final int kind;
    public final CarouselBuilder builder;
    public final String text;

    public CarouselStringInvoker(CarouselBuilder carouselBuilder, String str, int i) {
        this.kind = i;
        this.builder = carouselBuilder;
        this.text = str;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only kind 0 calls e; every other value, including 1 or -1, calls d with the same builder
        // and text.
        switch (this.kind) {
            case 0:
                return CarouselBuilder.e(this.builder, this.text);
            default:
                return CarouselBuilder.d(this.builder, this.text);
        }
    }
}
