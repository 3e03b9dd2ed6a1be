/*
 * Serves six unrelated two-int deferred calls from one Function0. The target is stored as Object,
 * cast according to the id, and then given firstValue and secondValue in that order. Ids 0, 1, 3
 * and 4 and all other values call static methods on VideoNudgeBuilder, TemplateHelper,
 * Http2Connection.ReaderRunnable, DatabaseHelper and PushClickDialogTracker respectively, and
 * return their results.
 */
package com.moengage.inapp.internal.engine.builder.nudges;

import com.moengage.core.internal.storage.database.DatabaseHelper;
import com.moengage.pushbase.activities.PushClickDialogTracker;
import com.moengage.richnotification.internal.builder.TemplateHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import okhttp3.internal.http2.Http2Connection;

public final class u implements Function0 {
   public final int a;
   /**
    * Must hold the type that the chosen id expects. A mismatch throws ClassCastException only when
    * invoke runs.
    */
   public final Object d;
   public final int b;
   public final int c;

   public u(Object target, int firstValue, int secondValue, int classId) {
      this.a = classId;
      this.d = target;
      this.b = firstValue;
      this.c = secondValue;
   }

   @Override
   public final Object invoke() {
      switch(this.a) {
      case 0:
         return VideoNudgeBuilder.f0((VideoNudgeBuilder)this.d, this.b, this.c);
      case 1:
         return TemplateHelper.f((TemplateHelper)this.d, this.b, this.c);
      case 2:
         ((Function2)this.d).invoke(this.b, this.c);
         return Unit.INSTANCE;
      case 3:
         return Http2Connection.ReaderRunnable.d((Http2Connection)this.d, this.b, this.c);
      case 4:
         return DatabaseHelper.p2((DatabaseHelper)this.d, this.b, this.c);
      default:
         return PushClickDialogTracker.w((PushClickDialogTracker)this.d, this.b, this.c);
      }
   }
}
