/*
 * Holds one of three pieces of Compose UI code behind a two-argument function, chosen by mode.
 * Mode 0 is a composable body: unless skipped, it opens a transparent column node, emits an
 * optional title and then a progress box whose content is an ActivityCardContent. Mode 1 fills a
 * LazyListScope with a header item and an astro content item. Mode 2 forwards to ActivityList with
 * a fixed changed value. The generic fields hold different types in each mode, so the constructor
 * used fixes both mode and the casts that invoke applies.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnitKt
import level.game.feature_astro.presentation.AstroComposeLambda
import level.game.feature_create_playlist.presentation.PlaylistItemsLambda
import level.game.level_core.components.LevelComposablesKt
import level.game.level_core.components.LevelContext
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.ui.ColorsKt
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.TypeKt

/**
 * The primary constructor is private, so mode is only ever 0, 1 or 2, each set by one public
 * constructor whose field types match the casts in invoke.
 */
class LevelScreenLambda private constructor(val mode: Int, val width: Float, val text: Any?, val secondary: Any?, val detail: Any?, val values: Any?, val extras: Any?, val callback: Any?) : (Any?, Any?) -> Any? {

  /**
   * Mode 1 constructor, taking three strings and three lists for the lazy list items.
   */
  constructor(width: Float, text: String, secondary: String, detail: String, values: List<*>, extras: List<*>, callback: List<*>) :
    this(1, width, text, secondary, detail, values, extras, callback)

  /**
   * Mode 0 constructor. The Animatable, response, context and both functions are used when the
   * column is drawn.
   */
  constructor(text: String, secondary: Animatable<*, *>, width: Float, detail: ActivityResponse, values: LevelContext, extras: Function4<*, *, *, *, *>, callback: Function1<*, *>) :
    this(0, width, text, secondary, detail, values, extras, callback)

  /**
   * Mode 2 constructor. Its parameter order differs from the field order: the first Function1 is
   * stored in callback and the list in text.
   */
  constructor(text: List<*>, callback: Function1<*, *>, secondary: Function1<*, *>, detail: Function1<*, *>, values: Modifier, width: Float, extras: Function0<*>, changed: Int) :
    this(2, width, text, secondary, detail, values, extras, callback)

  /**
   * p1 is a Composer in modes 0 and 2 and a LazyListScope in mode 1. p2 is read only in mode 0, as
   * the changed flags.
   */
  override fun invoke(p1: Any?, p2: Any?): Any? {
    when (mode) {
      0 -> run {
        val title = text as String
        val animatable = secondary as Animatable<*, *>
        val response = detail as ActivityResponse
        val context = values as LevelContext
        val function = extras as Function4<*, *, *, *, *>
        val function1 = callback as Function1<*, *>
        val composer = p1 as Composer
        val changed = p2 as Int
        // The second argument is true unless the low two bits of `changed` equal 2. When the check
        // fails, only composer.skipToGroupEnd() runs and no column is emitted.
        if (composer.shouldExecute((changed and 3) != 2, 1 and changed)) {
          // The column's modifier is a transparent rectangular background.
          val backgroundColor = Color.Transparent
          val shape = RectangleShape
          val companion = Modifier
          val modifier = companion.background(backgroundColor, shape)
          val policy = ColumnKt.a(Arrangement.Top, Alignment.Start, composer, 48)
          val hashCode = composer.compositeKeyHashCode.hashCode()
          val map = composer.currentCompositionLocalMap
          val composedModifier = ComposedModifierKt.c(composer, modifier)
          val factory = ComposeUiNode.Companion.b
          // A null from composer.applier ends this branch with NullPointerException after
          // invalidApplier(), before any node is set up.
          if (composer.applier == null) {
            invalidApplier()
            throw NullPointerException()
          }
          // A node is created only while the composer is inserting new content; on recomposition
          // the existing node is reused. Every path that starts the node reaches endNode below.
          composer.startReusableNode()
          if (composer.inserting) {
            composer.createNode(factory)
          } else {
            composer.useNode()
          }
          // The policy, local map, key hash and composed modifier gathered above go to the node
          // through Updater before any child is emitted.
          Updater.c(composer, policy, ComposeUiNode.Companion.f)
          Updater.c(composer, map, ComposeUiNode.Companion.e)
          Updater.a(composer, hashCode, ComposeUiNode.Companion.g)
          Updater.b(composer, ComposeUiNode.Companion.h)
          Updater.c(composer, composedModifier, ComposeUiNode.Companion.d)
          // The two branches use different group keys, so switching between an empty and a
          // non-empty title replaces the group instead of reusing its slots. Both branches close
          // at the shared endReplaceGroup.
          if (title != "") {
            composer.startReplaceGroup(-1982967923)
            val textColor = LevelTheme.colors(composer).primaryText
            val style = TextStyle.b(TypeKt.titleStyle, 0L, 18.sp, null, null, 0L, null, null, 0,
              0L, null, null, 16777213)
            // The title is indented 20 dp from the start and followed by a TitleSpacer.
            TextKt.c(title, companion.padding(start = 20f.dp), textColor, 0L, null, null, null, 0L, null,
              null, 0L, 0, false, 0, 0, null, style, composer, 48, 0, 131064)
            LevelComposablesKt.TitleSpacer(composer, 0)
          } else {
            composer.startReplaceGroup(2069305240)
          }
          composer.endReplaceGroup()
          // The Number from animatable is turned into a Float and passed to ProgressBox as its
          // progress.
          val progress = (animatable.e() as Number).toFloat()
          val color = ColorsKt.progressBackground
          // width sets the box height in dp, so width 120f gives a 120 dp tall box. That box then
          // gets 20 dp horizontal padding and full width, and the same 20f goes to ProgressBox as
          // an argument.
          val sizedModifier = companion.height(width.dp)
          val padding = 20f
          LevelComposablesKt.ProgressBox(color, sizedModifier.padding(horizontal = padding.dp).fillMaxWidth(1f), 0L, padding, 16f, 0f,
            0f,
            ComposableLambdaKt.c(-211383610, composer,
              ActivityCardContent(width, 0, response, context, function, function1)), progress, composer,
            12610560, 100)
          composer.endNode()
        } else {
          // When skipped, the composer jumps past the group and no node or child is emitted.
          composer.skipToGroupEnd()
        }
      }
      1 -> run {
        val title = text as String
        val subtitle = secondary as String
        val description = detail as String
        val list = values as List<*>
        val list1 = extras as List<*>
        val list2 = callback as List<*>
        val scope = p1 as LazyListScope
        // Two items are added in a fixed order: a header built from width, then the astro content
        // built from the three strings and three lists.
        val header = PlaylistItemsLambda(width, 2)
        LazyListScope.d(scope, null, ComposableLambdaImpl(header, -721856529, true), 3)
        val content = AstroComposeLambda(title, subtitle, description, list, list1, list2, 3)
        LazyListScope.d(scope, null, ComposableLambdaImpl(content, 1914776038, true), 3)
      }
      else -> run {
        val list = text as List<*>
        // The field named callback holds the first Function1 of the mode 2 constructor, and it is
        // passed to ActivityList right after the list.
        val function = callback as Function1<*, *>
        val function1 = secondary as Function1<*, *>
        val function2 = detail as Function1<*, *>
        val modifier = values as Modifier
        val function3 = extras as Function0<*>
        val composer = p1 as Composer
        val flags = updateChangedFlags(1572865)
        LevelComposablesKt.ActivityList(list, function, function1, function2, modifier, width, function3, composer,
          flags)
      }
    }
    // Every mode returns Unit, so callers get no result value.
    return Unit
  }
}
