/*
 * Binds an in-app helper instance to a selector and exposes it as a no-argument Kotlin function.
 * invoke maps the kind to one of twelve static methods on the helper class, passing the stored
 * instance and returning the result unchanged.
 */
package inapp.calls;

import com.moengage.inapp.MoEInAppHelper;

import kotlin.jvm.functions.Function0;

public final class MoEInAppHelperThunk implements Function0 {
   public final MoEInAppHelper helper;
   public final int kind;

   public MoEInAppHelperThunk(MoEInAppHelper helper, int kind) {
      this.kind = kind;
      this.helper = helper;
   }

   @Override
   public final Object invoke() {
      switch (this.kind) {
         case 0:
            return MoEInAppHelper.l(this.helper);
         case 1:
            return MoEInAppHelper.a(this.helper);
         case 2:
            return MoEInAppHelper.n(this.helper);
         case 3:
            return MoEInAppHelper.i(this.helper);
         case 4:
            return MoEInAppHelper.p(this.helper);
         case 5:
            return MoEInAppHelper.c(this.helper);
         case 6:
            return MoEInAppHelper.e(this.helper);
         case 7:
            return MoEInAppHelper.b(this.helper);
         case 8:
            return MoEInAppHelper.h(this.helper);
         case 9:
            return MoEInAppHelper.f(this.helper);
         case 10:
            return MoEInAppHelper.j(this.helper);
         // Kind 11 and every value outside 0 to 10 fall through to this call.
         default:
            return MoEInAppHelper.q(this.helper);
      }
   }
}
