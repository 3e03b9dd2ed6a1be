/*
 * Holds an image banner builder, an expanded template and a selector, and on invoke passes both
 * objects to one of two static ImageBannerBuilder methods.
 */
package app.ui.actions;

import com.moengage.richnotification.internal.builder.ImageBannerBuilder;
import com.moengage.richnotification.internal.models.ExpandedTemplate;

import kotlin.jvm.functions.Function0;

public final class ImageBannerTemplateInvoker implements Function0 {
    public final int kind;
    public final ImageBannerBuilder builder;
    public final ExpandedTemplate template;

    public ImageBannerTemplateInvoker(ImageBannerBuilder imageBannerBuilder, ExpandedTemplate expandedTemplate, int i) {
        this.kind = i;
        this.builder = imageBannerBuilder;
        this.template = expandedTemplate;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kind 0 selects h and all other values select e, so the template given to the constructor
        // reaches whichever method runs.
        switch (this.kind) {
            case 0:
                return ImageBannerBuilder.h(this.builder, this.template);
            default:
                return ImageBannerBuilder.e(this.builder, this.template);
        }
    }
}
