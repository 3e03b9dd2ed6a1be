/*
 * Defers a SegmentIntegrationHelper call that takes two strings. The helper and both strings are
 * captured at construction, and invoke passes them in that order to static method i, h or g, for
 * id 0, id 1 or any other value respectively.
 */
package com.moengage.core.internal.integrations.segment;

import kotlin.jvm.functions.Function0;

public final class a_2 implements Function0 {
   public final int a;
   public final SegmentIntegrationHelper b;
   public final String c;
   public final String d;

   public a_2(SegmentIntegrationHelper helper, String first, String second, int classId) {
      this.a = classId;
      this.b = helper;
      this.c = first;
      this.d = second;
   }

   @Override
   public final Object invoke() {
      switch(this.a) {
      case 0:
         return SegmentIntegrationHelper.i(this.b, this.c, this.d);
      case 1:
         return SegmentIntegrationHelper.h(this.b, this.c, this.d);
      default:
         return SegmentIntegrationHelper.g(this.b, this.c, this.d);
      }
   }
}
