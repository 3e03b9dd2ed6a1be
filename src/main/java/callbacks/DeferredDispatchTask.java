/*
 * Packs a context, a boolean and a target so that one of three static calls runs when this
 * Runnable is executed. The kind, fixed at construction, decides both which call is made and what
 * type the target must have.
 */
package callbacks;

import android.content.Context;
import android.os.Bundle;

import com.moengage.core.internal.CoreController;
import com.moengage.pushamp.internal.CampaignHandler;
import com.moengage.pushbase.internal.permission.PermissionHandlerKt;

public final class DeferredDispatchTask implements Runnable {
   public final int kind;
   // A Bundle, CampaignHandler or CoreController depending on kind.
   public final Object target;
   public final Context context;
   public final boolean flag;

   /**
    * Shortcut for kind 0, where the target is the extras Bundle.
    */
   public DeferredDispatchTask(Context context, boolean flag, Bundle extras) {
      this.kind = 0;
      this.context = context;
      this.flag = flag;
      this.target = extras;
   }

   /**
    * The caller must pair kind with a matching target type. run casts without checking, so a
    * mismatch throws ClassCastException.
    */
   public DeferredDispatchTask(Object target, Context context, boolean flag, int kind) {
      this.kind = kind;
      this.target = target;
      this.context = context;
      this.flag = flag;
   }

   @Override
   public final void run() {
      switch (this.kind) {
         case 0:
            PermissionHandlerKt.i(this.context, this.flag, (Bundle)this.target);
            break;
         case 1:
            CampaignHandler.c((CampaignHandler)this.target, this.context, this.flag);
            break;
         // Any kind other than 0 or 1 treats the target as the core controller.
         default:
            CoreController.E((CoreController)this.target, this.context, this.flag);
      }

   }
}
