/*
 * Defers work on a ProgressProperties object behind the Kotlin no-argument function interface. The
 * variant set at construction picks one of four RichPushTimerUtilsKt helpers or a TemplateBuilder
 * helper, and each is given the same properties. Nothing is cached, so every invoke repeats the
 * call.
 */
package app.events;

import com.moengage.richnotification.internal.RichPushTimerUtilsKt;
import com.moengage.richnotification.internal.builder.TemplateBuilder;
import com.moengage.richnotification.internal.models.ProgressProperties;

import kotlin.jvm.functions.Function0;

public final class ProgressPropertiesCall implements Function0 {
  public final int variant;
  public final ProgressProperties properties;

  public ProgressPropertiesCall(ProgressProperties properties, int variant) {
    this.variant = variant;
    this.properties = properties;
  }

  // The variant picks which helper is invoked with the properties.
  @Override
  public final Object invoke() {
    // Variants 0 to 3 map to g, j, k and i; any other value, such as 4, uses TemplateBuilder.j.
    switch (this.variant) {
      case 0:
        return RichPushTimerUtilsKt.g(this.properties);
      case 1:
        return RichPushTimerUtilsKt.j(this.properties);
      case 2:
        return RichPushTimerUtilsKt.k(this.properties);
      case 3:
        return RichPushTimerUtilsKt.i(this.properties);
      default:
        return TemplateBuilder.j(this.properties);
    }
  }
}
