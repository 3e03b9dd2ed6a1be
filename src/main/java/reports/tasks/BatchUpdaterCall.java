/*
 * Defers one of three static BatchUpdater accessors behind a Kotlin no-argument function, with the
 * choice fixed by the variant at construction.
 */
package reports.tasks;

import com.moengage.core.internal.data.reports.BatchUpdater;

import kotlin.jvm.functions.Function0;

public final class BatchUpdaterCall implements Function0 {
  public final int variant;
  public final BatchUpdater updater;

  public BatchUpdaterCall(BatchUpdater updater, int variant) {
    this.variant = variant;
    this.updater = updater;
  }

  // The variant picks which accessor of the updater is invoked.
  @Override
  public final Object invoke() {
    // Variant 0 maps to a and 1 to c; any other value, such as 2, maps to b.
    switch (this.variant) {
      case 0:
        return BatchUpdater.a(this.updater);
      case 1:
        return BatchUpdater.c(this.updater);
      default:
        return BatchUpdater.b(this.updater);
    }
  }
}
