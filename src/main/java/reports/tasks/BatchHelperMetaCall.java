/*
 * Binds a BatchHelper to a BatchCreationMeta so that one of three static accessors can later run
 * with both, through the Kotlin no-argument function interface.
 */
package reports.tasks;

import com.moengage.core.internal.data.reports.BatchHelper;
import com.moengage.core.internal.model.reports.BatchCreationMeta;

import kotlin.jvm.functions.Function0;

public final class BatchHelperMetaCall implements Function0 {
  public final int variant;
  public final BatchHelper helper;
  /**
   * Handed unchanged as the second argument in every branch.
   */
  public final BatchCreationMeta meta;

  public BatchHelperMetaCall(BatchHelper helper, BatchCreationMeta meta, int variant) {
    this.variant = variant;
    this.helper = helper;
    this.meta = meta;
  }

  // The variant picks which accessor of the helper is invoked.
  @Override
  public final Object invoke() {
    // Variant 0 picks s and 1 picks q; any other value picks t.
    switch (this.variant) {
      case 0:
        return BatchHelper.s(this.helper, this.meta);
      case 1:
        return BatchHelper.q(this.helper, this.meta);
      default:
        return BatchHelper.t(this.helper, this.meta);
    }
  }
}
