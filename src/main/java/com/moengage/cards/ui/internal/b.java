/*
 * Defers a call on an ImageCache behind a no-argument Kotlin function. Id 0 selects ImageCache.a
 * and any other id selects ImageCache.b, and each receives the captured cache.
 */
package com.moengage.cards.ui.internal;

import kotlin.jvm.functions.Function0;

public final class b implements Function0 {
   public final int a;
   public final ImageCache b;

   public b(ImageCache cache, int classId) {
      this.a = classId;
      this.b = cache;
   }

   @Override
   public final Object invoke() {
      switch(this.a) {
      case 0:
         return ImageCache.a(this.b);
      default:
         return ImageCache.b(this.b);
      }
   }
}
