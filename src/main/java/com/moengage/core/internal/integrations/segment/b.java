/*
 * Wraps a SegmentTrackingHandler as a no-argument Kotlin function. On invoke it forwards the
 * handler to static method a for id 0, b for id 1, or f for any other id.
 */
package com.moengage.core.internal.integrations.segment;

import kotlin.jvm.functions.Function0;

public final class b implements Function0 {
   public final int a;
   public final SegmentTrackingHandler b;

   public b(SegmentTrackingHandler handler, int classId) {
      this.a = classId;
      this.b = handler;
   }

   @Override
   public final Object invoke() {
      switch(this.a) {
      case 0:
         return SegmentTrackingHandler.a(this.b);
      case 1:
         return SegmentTrackingHandler.b(this.b);
      default:
         return SegmentTrackingHandler.f(this.b);
      }
   }
}
