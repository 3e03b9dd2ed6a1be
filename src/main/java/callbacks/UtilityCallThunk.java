/*
 * Wraps a selector as a no-argument Kotlin function that runs one parameterless static call and
 * returns its result. Only the kind is stored, so every call goes to a static method on a helper
 * or manager class. These cover permission, card UI, data, screen tracking, push, delivery
 * logging, in-app and playlist serializer code. The switch spans thirty calls: kinds 0 to 28 each
 * have their own case, and the default takes everything else.
 */
package callbacks;

import com.moengage.core.internal.cards.ui.CardUIManager;
import com.moengage.core.internal.data.DataUtilsKt;
import com.moengage.core.internal.data.ScreenNameTrackingHelper;
import com.moengage.core.internal.push.PushManager;
import com.moengage.inapp.internal.DeliveryLoggerKt;
import com.moengage.inapp.internal.InAppController;
import com.moengage.inapp.internal.InAppModuleManager;
import com.moengage.pushbase.internal.permission.PermissionHandlerKt;

import kotlin.jvm.functions.Function0;

import level.game.feature_create_playlist.dto.UserPlaylistData;

public final class UtilityCallThunk implements Function0 {
   /**
    * Fixed at construction; values from 0 to 28 each choose a specific call.
    */
   public final int kind;

   public UtilityCallThunk(int kind) {
      this.kind = kind;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return PermissionHandlerKt.a();
         case 1:
            return PermissionHandlerKt.d();
         case 2:
            return PermissionHandlerKt.m();
         case 3:
            return PermissionHandlerKt.l();
         case 4:
            return PermissionHandlerKt.f();
         case 5:
            return PermissionHandlerKt.c();
         case 6:
            // Unlike the other cases, this one calls into the app's own playlist data type rather
            // than an SDK class.
            return UserPlaylistData.createChildSerializer();
         case 7:
            return CardUIManager.a();
         case 8:
            return CardUIManager.b();
         case 9:
            return DataUtilsKt.d();
         case 10:
            return DataUtilsKt.b();
         case 11:
            return DataUtilsKt.h();
         case 12:
            return DataUtilsKt.e();
         case 13:
            return DataUtilsKt.c();
         case 14:
            return DataUtilsKt.j();
         case 15:
            return DataUtilsKt.f();
         case 16:
            return ScreenNameTrackingHelper.c();
         case 17:
            return PushManager.a();
         case 18:
            return PushManager.c();
         case 19:
            return PushManager.b();
         case 20:
            return PushManager.d();
         case 21:
            return DeliveryLoggerKt.b();
         case 22:
            return DeliveryLoggerKt.a();
         case 23:
            return InAppController.O();
         case 24:
            return InAppModuleManager.v();
         case 25:
            return InAppModuleManager.h();
         case 26:
            return InAppModuleManager.m();
         case 27:
            return InAppModuleManager.d();
         case 28:
            return InAppModuleManager.e();
         // Any kind of 29 or more, or below 0, reaches this last in-app manager call.
         default:
            return InAppModuleManager.s();
      }
   }
}
