/*
 * Packages an image banner builder with a selector, so that a later call to invoke runs one of
 * seven static ImageBannerBuilder accessors on it and returns whatever that accessor returns.
 */
package app.ui.actions;

import com.moengage.richnotification.internal.builder.ImageBannerBuilder;

import kotlin.jvm.functions.Function0;

public final class ImageBannerBuilderInvoker implements Function0 {
    public final int kind;
    public final ImageBannerBuilder builder;

    public ImageBannerBuilderInvoker(ImageBannerBuilder imageBannerBuilder, int i) {
        this.kind = i;
        this.builder = imageBannerBuilder;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0 to 5 map one to one onto d, a, i, g, c and j; every other value, such as 6 or
        // -2, reaches f.
        switch (this.kind) {
            case 0:
                return ImageBannerBuilder.d(this.builder);
            case 1:
                return ImageBannerBuilder.a(this.builder);
            case 2:
                return ImageBannerBuilder.i(this.builder);
            case 3:
                return ImageBannerBuilder.g(this.builder);
            case 4:
                return ImageBannerBuilder.c(this.builder);
            case 5:
                return ImageBannerBuilder.j(this.builder);
            default:
                return ImageBannerBuilder.f(this.builder);
        }
    }
}
