/*
 * Renders one page of a stats pager, with the variant field choosing the branch. Variants 0 and 2
 * open a box node and pass the page number to AnimatedContentKt.b. Along with it they pass a
 * nested PerformanceStatsContent of variant 1 or 3 that shares the same stats list and selected
 * flag. The nested instance takes the animated index and passes that Stats entry's imageUrl,
 * completed and current values, plus the selected flag, to LevelComposablesKt.StatBadge.
 */
package level.game.feature_performance.presentation

import androidx.compose.animation.AnimatedContentKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import kotlin.collections.CollectionsKt
import level.game.level_core.components.LevelComposablesKt
import level.game.level_core.domain.Stats

/**
 * Pager page content for the stats carousel: variants 0 and 2 host an animated box per page,
 * variants 1 and 3 draw the stat badge for the animated target index.
 */
class PerformanceStatsContent(

  @JvmField
  val variant: Int,

  @JvmField
  val `$stats`: List<Stats>,

  @JvmField
  val `$selected`: Boolean
) : (Any?, Any?, Any?, Any?) -> Any? {

  /**
   * pageArg must be an Int and composerArg a Composer. changedArg is read only by branches 0 and
   * 2, and scopeArg is never read. Any variant other than 0, 1 or 2, including 3, takes the last
   * branch.
   */
  override fun invoke(scopeArg: Any?, pageArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
    // One alignment value feeds both the box's measure policy and the align modifier on the
    // animated content, so changing it moves both.
    val center = Alignment.Companion.e
    return when (variant) {
      0 -> {
        val page = pageArg as Int
        val composer = composerArg as Composer
        val changed = changedArg as Int
        val boxModifier = SizeKt.i(SizeKt.v(Modifier, 200f), 130f)
        val policy = BoxKt.d(center, false)
        val keyHash = composer.m().hashCode()
        val locals = composer.o()
        val nodeModifier = ComposedModifierKt.c(composer, boxModifier)
        val constructor = ComposeUiNode.Companion.b
        if (composer.j() == null) {
          ComposablesKt.b()
          throw NullPointerException()
        }
        // This D() is matched by the single s() after AnimatedContentKt.b; keep the two balanced
        // if more content is added inside the box.
        composer.D()
        if (composer.f()) {
          composer.E(constructor)
        } else {
          composer.p()
        }
        Updater.c(composer, policy, ComposeUiNode.Companion.f)
        Updater.c(composer, locals, ComposeUiNode.Companion.e)
        Updater.a(composer, keyHash, ComposeUiNode.Companion.g)
        Updater.b(composer, ComposeUiNode.Companion.h)
        Updater.c(composer, nodeModifier, ComposeUiNode.Companion.d)
        // Flags are ((changed shr 3) and 0xe) or 0x186000; for changed = 0x30 that is 6 and 0xe =
        // 6, giving 0x186006. The nested variant 1 instance reuses this instance's stats list and
        // selected flag.
        AnimatedContentKt.b(
          page, with(BoxScopeInstance) { Modifier.align(center) }, null, null, "", null,
          ComposableLambdaKt.c(587501175, composer, PerformanceStatsContent(1, `$stats`, `$selected`)), composer,
          changed shr 3 and 0xe or 0x186000, 44
        )
        composer.s()
        Unit
      }
      1 -> {
        val index = pageArg as Int
        val composer = composerArg as Composer
        // index goes straight to List.get, so it must lie in 0 until the list's size or
        // IndexOutOfBoundsException is thrown; the entry is looked up once per badge argument.
        LevelComposablesKt.StatBadge(
          `$stats`[index].imageUrl,
          `$stats`[index].completed, `$stats`[index].current, `$selected`,
          composer, 0
        )
        Unit
      }
      2 -> {
        val page = pageArg as Int
        val composer = composerArg as Composer
        val changed = changedArg as Int
        val boxModifier = SizeKt.i(SizeKt.v(Modifier, 200f), 130f)
        val policy = BoxKt.d(center, false)
        val keyHash = composer.m().hashCode()
        val locals = composer.o()
        val nodeModifier = ComposedModifierKt.c(composer, boxModifier)
        val constructor = ComposeUiNode.Companion.b
        if (composer.j() == null) {
          ComposablesKt.b()
          throw NullPointerException()
        }
        composer.D()
        if (composer.f()) {
          composer.E(constructor)
        } else {
          composer.p()
        }
        Updater.c(composer, policy, ComposeUiNode.Companion.f)
        Updater.c(composer, locals, ComposeUiNode.Companion.e)
        Updater.a(composer, keyHash, ComposeUiNode.Companion.g)
        Updater.b(composer, ComposeUiNode.Companion.h)
        Updater.c(composer, nodeModifier, ComposeUiNode.Companion.d)
        // Same as variant 0 except the nested instance is variant 3 under a different key
        // constant, so its badges go through the null-tolerant lookup in the last branch.
        AnimatedContentKt.b(
          page, with(BoxScopeInstance) { Modifier.align(center) }, null, null, "", null,
          ComposableLambdaKt.c(-1246911677, composer, PerformanceStatsContent(3, `$stats`, `$selected`)), composer,
          changed shr 3 and 0xe or 0x186000, 44
        )
        composer.s()
        Unit
      }
      else -> {
        val index = pageArg as Int
        val composer = composerArg as Composer
        // CollectionsKt.L is called once per field and its result cast to Stats?. A null result
        // gives the badge a null imageUrl and false for both completed and current rather than
        // failing.
        val imageStats = CollectionsKt.L(index, `$stats`) as Stats?
        val imageUrl = if (imageStats != null) imageStats.imageUrl else null
        val completedStats = CollectionsKt.L(index, `$stats`) as Stats?
        val completed = if (completedStats != null) completedStats.completed else false
        val currentStats = CollectionsKt.L(index, `$stats`) as Stats?
        LevelComposablesKt.StatBadge(
          imageUrl, completed, if (currentStats != null) currentStats.current else false, `$selected`,
          composer, 0
        )
        Unit
      }
    }
  }
}
