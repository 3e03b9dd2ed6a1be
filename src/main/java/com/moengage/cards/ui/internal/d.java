/*
 * Holds no object state other than an id, and turns one of thirty static no-argument calls into a
 * Kotlin Function0. Id 0 calls UtilsKt.a in this package, ids 1 through 28 each call a fixed
 * ViewEngineUtilsKt method, and every other id reaches ViewEngineUtilsKt.f. Because nothing else
 * is captured, two instances built with the same id behave identically.
 */
package com.moengage.cards.ui.internal;

import com.moengage.inapp.internal.engine.ViewEngineUtilsKt;

import kotlin.jvm.functions.Function0;

public final class d implements Function0 {
   public final int a;

   public d(int classId) {
      this.a = classId;
   }

   @Override
   public final Object invoke() {
      // The mapping is positional: renumbering or reordering the cases changes which function a
      // given id triggers for every caller that builds this class with that id.
      switch(this.a) {
      case 0:
         return UtilsKt.a();
      case 1:
         return ViewEngineUtilsKt.p();
      case 2:
         return ViewEngineUtilsKt.w();
      case 3:
         return ViewEngineUtilsKt.j();
      case 4:
         return ViewEngineUtilsKt.P();
      case 5:
         return ViewEngineUtilsKt.t();
      case 6:
         return ViewEngineUtilsKt.O();
      case 7:
         return ViewEngineUtilsKt.G();
      case 8:
         return ViewEngineUtilsKt.i();
      case 9:
         return ViewEngineUtilsKt.B();
      case 10:
         return ViewEngineUtilsKt.H();
      case 11:
         return ViewEngineUtilsKt.L();
      case 12:
         return ViewEngineUtilsKt.d();
      case 13:
         return ViewEngineUtilsKt.X();
      case 14:
         return ViewEngineUtilsKt.e();
      case 15:
         return ViewEngineUtilsKt.a();
      case 16:
         return ViewEngineUtilsKt.l();
      case 17:
         return ViewEngineUtilsKt.U();
      case 18:
         return ViewEngineUtilsKt.z();
      case 19:
         return ViewEngineUtilsKt.r();
      case 20:
         return ViewEngineUtilsKt.W();
      case 21:
         return ViewEngineUtilsKt.c();
      case 22:
         return ViewEngineUtilsKt.R();
      case 23:
         return ViewEngineUtilsKt.m();
      case 24:
         return ViewEngineUtilsKt.s();
      case 25:
         return ViewEngineUtilsKt.T();
      case 26:
         return ViewEngineUtilsKt.Q();
      case 27:
         return ViewEngineUtilsKt.q();
      case 28:
         return ViewEngineUtilsKt.Y();
      // Reached by id 29 and also by any negative or larger id, so an out-of-range id runs
      // ViewEngineUtilsKt.f instead of failing.
      default:
         return ViewEngineUtilsKt.f();
      }
   }
}
