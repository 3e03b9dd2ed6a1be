/*
 * Holds composable lambdas for the alternate billing info bottom sheet as single shared instances.
 * They are created once, when the object is first initialized, so every use reuses the same lambda
 * object. Each is built with composableLambdaInstance from a fixed key, with tracking turned off.
 */
package level.game.level_core.payments

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import level.game.feature_settings.ui.SettingsContentRenderer
import level.game.level_core.components.ComposableSwitch

// Shared composable lambda instances used by the alternate billing info bottom sheet.
object `ComposableSingletons$AlternateBillingInfoBottomSheetKt` {

  @JvmField
  val badgeLambda: ComposableLambda = composableLambdaInstance(1676871201, false, SettingsContentRenderer(23))

  @JvmField
  val campaignContentLambda: ComposableLambda = composableLambdaInstance(958212579, false, SettingsContentRenderer(24))

  @JvmField
  val buttonLambda: ComposableLambda = composableLambdaInstance(2122358426, false, ComposableSwitch(22))

  @JvmField
  val noCampaignContentLambda: ComposableLambda = composableLambdaInstance(1982291745, false, SettingsContentRenderer(25))

  init {
    composableLambdaInstance(-1067324023, false, ComposableSwitch(23))
  }
}
