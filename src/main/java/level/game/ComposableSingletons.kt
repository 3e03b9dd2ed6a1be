/*
 * Keeps three composable lambdas, each built once and identified by its numeric key. Each lambda
 * has the same shape: while the composer reports skipping it jumps to the end of its group, and
 * otherwise it composes one screen.
 */
package level.game

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

/**
 * INTERNAL compiler class used as output of Compose Compiler.
 */
@Suppress("ClassName")
object `ComposableSingletons$MainActivityKt` {
  @JvmField
  val lambda_1205528378: ComposableLambda = composableLambdaInstance(
    1205528378, false, { c: Composer, _: Int ->
      if (c.skipping) {
        // Skipping keeps the content already composed and runs no body.
        c.skipToGroupEnd()
      } else {
        LevelScreen(savedInstanceState = null)
      }
    }
  )
  
  @JvmField
  val lambda_74295695: ComposableLambda = composableLambdaInstance(
    74295695, false, { c: Composer, _: Int ->
      if (c.skipping) {
        c.skipToGroupEnd()
      } else {
        MainActivityContent(c, 8)
      }
    }
  )
  
  /**
   * This key is negative, while the field name shows it without the sign.
   */
  @JvmField
  val lambda_50439496: ComposableLambda = composableLambdaInstance(
    -50439496, false, { c: Composer, _: Int ->
      if (c.skipping) {
        c.skipToGroupEnd()
      } else {
        RemoverPreference(c, 8)
      }
    }
  )
}
