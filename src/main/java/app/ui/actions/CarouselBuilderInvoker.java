/*
 * Wraps one CarouselBuilder and an integer selector as a no-argument Kotlin function. Calling
 * invoke passes the stored builder to one of nine static CarouselBuilder accessors, picked by
 * kind, and returns that accessor's result unchanged.
 */
package app.ui.actions;

import com.moengage.richnotification.internal.builder.CarouselBuilder;

import kotlin.jvm.functions.Function0;

public final class CarouselBuilderInvoker implements Function0 {
    public final int kind;
    public final CarouselBuilder builder;

    public CarouselBuilderInvoker(CarouselBuilder carouselBuilder, int i) {
        this.kind = i;
        this.builder = carouselBuilder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 through 7 each pick one accessor. Any other value, negative or above 7, falls to
        // m, so kind 8 and kind 42 behave alike.
        switch (this.kind) {
            case 0:
                return CarouselBuilder.p(this.builder);
            case 1:
                return CarouselBuilder.g(this.builder);
            case 2:
                return CarouselBuilder.a(this.builder);
            case 3:
                return CarouselBuilder.k(this.builder);
            case 4:
                return CarouselBuilder.h(this.builder);
            case 5:
                return CarouselBuilder.i(this.builder);
            case 6:
                return CarouselBuilder.o(this.builder);
            case 7:
                return CarouselBuilder.n(this.builder);
            default:
                return CarouselBuilder.m(this.builder);
        }
    }
}
