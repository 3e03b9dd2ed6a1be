/*
 * Acts as a Kotlin no-argument supplier whose result depends only on the variant passed to its
 * constructor. Variants 0 to 14 return whatever one of fifteen no-argument static ReportsManager
 * methods returns. Variants 15 and above build a kotlinx.serialization ObjectSerializer for one
 * singleton Screens object. Each ObjectSerializer is created fresh on every invoke, so repeated
 * calls yield distinct serializer instances.
 */
package reports.tasks;

import com.moengage.core.internal.data.reports.ReportsManager;

import java.lang.annotation.Annotation;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ObjectSerializer;

import level.game.level_core.constants.Screens;

public final class SerializerSupplier implements Function0 {
  /**
   * This is the only state; no object is captured, so every instance with the same variant behaves
   * identically.
   */
  public final int variant;

  public SerializerSupplier(int variant) {
    this.variant = variant;
  }

  // Low variants call into the reports manager; the rest build object serializers for screens.
  @Override
  public final Object invoke() {
    // Cases map one to one onto results, so inserting or renumbering a case changes what every
    // caller that uses a higher variant receives.
    switch (this.variant) {
      case 0:
        return ReportsManager.u();
      case 1:
        return ReportsManager.i();
      case 2:
        return ReportsManager.w();
      case 3:
        return ReportsManager.k();
      case 4:
        return ReportsManager.s();
      case 5:
        return ReportsManager.h();
      case 6:
        return ReportsManager.r();
      case 7:
        return ReportsManager.b();
      case 8:
        return ReportsManager.c();
      case 9:
        return ReportsManager.m();
      case 10:
        return ReportsManager.y();
      case 11:
        return ReportsManager.q();
      case 12:
        return ReportsManager.l();
      case 13:
        return ReportsManager.n();
      case 14:
        return ReportsManager.g();
      case 15:
        // The serial name is the fully qualified name of the object, and decoding with this
        // serializer yields the single INSTANCE. The empty annotation array attaches no class
        // annotations.
        return new ObjectSerializer<>("level.game.level_core.constants.Screens.AccountDeleteOptions",
            Screens.AccountDeleteOptions.INSTANCE, new Annotation[0]);
      case 16:
        return new ObjectSerializer<>("level.game.level_core.constants.Screens.AccountDeleteReason",
            Screens.AccountDeleteReason.INSTANCE, new Annotation[0]);
      case 17:
        return new ObjectSerializer<>("level.game.level_core.constants.Screens.AccountDetails",
            Screens.AccountDetails.INSTANCE, new Annotation[0]);
      case 18:
        return new ObjectSerializer<>("level.game.level_core.constants.Screens.AffirmationCategoryScreen",
            Screens.AffirmationCategoryScreen.INSTANCE, new Annotation[0]);
      case 19:
        return new ObjectSerializer<>("level.game.level_core.constants.Screens.AffirmationMainScreen",
            Screens.AffirmationMainScreen.INSTANCE, new Annotation[0]);
      case 20:
        return new ObjectSerializer<>("level.game.level_core.constants.Screens.AllPlaylistScreen",
            Screens.AllPlaylistScreen.INSTANCE, new Annotation[0]);
      case 21:
        return new ObjectSerializer<>("level.game.level_core.constants.Screens.AllSleepScreen",
            Screens.AllSleepScreen.INSTANCE, new Annotation[0]);
      case 22:
        return new ObjectSerializer<>("level.game.level_core.constants.Screens.AstroEditProfile",
            Screens.AstroEditProfile.INSTANCE, new Annotation[0]);
      case 23:
        return new ObjectSerializer<>("level.game.level_core.constants.Screens.AudioPlayerScreen",
            Screens.AudioPlayerScreen.INSTANCE, new Annotation[0]);
      case 24:
        return new ObjectSerializer<>("level.game.level_core.constants.Screens.BodyMainScreen",
            Screens.BodyMainScreen.INSTANCE, new Annotation[0]);
      case 25:
        return new ObjectSerializer<>("level.game.level_core.constants.Screens.BodyParent",
            Screens.BodyParent.INSTANCE, new Annotation[0]);
      case 26:
        return new ObjectSerializer<>("level.game.level_core.constants.Screens.BreathworkListScreen",
            Screens.BreathworkListScreen.INSTANCE, new Annotation[0]);
      case 27:
        return new ObjectSerializer<>("level.game.level_core.constants.Screens.BreathworkParent",
            Screens.BreathworkParent.INSTANCE, new Annotation[0]);
      case 28:
        return new ObjectSerializer<>("level.game.level_core.constants.Screens.CancelSubscriptionFinalScreen",
            Screens.CancelSubscriptionFinalScreen.INSTANCE, new Annotation[0]);
      // Any variant not matched above, meaning 29 or more or any negative value, returns the
      // serializer for CancelSubscriptionPaymentFailedScreen.
      default:
        return new ObjectSerializer<>("level.game.level_core.constants.Screens.CancelSubscriptionPaymentFailedScreen",
            Screens.CancelSubscriptionPaymentFailedScreen.INSTANCE, new Annotation[0]);
    }
  }
}
