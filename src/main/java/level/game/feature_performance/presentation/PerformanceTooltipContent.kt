/*
 * Draws one of three tooltip bubbles, chosen by the variant field, over the context and
 * imageLoader fields. Each branch opens an outer column and nests a row whose modifier stacks a
 * z-index, padding and a rounded background filled from ColorsKt.gradientStart and gradientEnd.
 * The row holds an image painter built from a coil ImageRequest and the imageLoader, beside a
 * fixed caption; after the row, a painter resource image follows. Variant 1 also puts an extra
 * image in a padded box before the row. The ComposeUiNode setters are read once per branch and
 * reused for every nested node, and each D() call is paired with a later s().
 */
package level.game.feature_performance.presentation

import android.content.Context
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.ZIndexModifierKt
import androidx.compose.ui.draw.ScaleKt
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnitKt
import coil.RealImageLoader
import coil.compose.AsyncImagePainterKt
import coil.request.ImageRequest
import coil.size._Sizes
import kotlin.collections.CollectionsKt
import level.game.level_core.ui.ColorsKt
import level.game.level_resources.theme.TypeKt
import unnamed.ComposeHelpers

/**
 * Body of the performance screen's tooltip; [variant] picks which of the three walkthrough bubbles is shown.
 */
class PerformanceTooltipContent(
  @JvmField
  val context: Context,
  @JvmField
  val imageLoader: RealImageLoader,
  @JvmField
  val variant: Int
) : (Any?, Any?, Any?) -> Any? {

  /**
   * composerArg must be a Composer; scopeArg and changedArg are never read, and every child
   * receives fixed integer constants as its flags. Variants other than 0 and 1 take the last
   * branch.
   */
  override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
    // rowAlignment feeds every row's measure policy and columnAlignment every outer column's;
    // variant 1's box uses Alignment.Companion.a instead.
    val rowAlignment = Alignment.Companion.k
    val columnAlignment = Alignment.Companion.n
    return when (variant) {
      0 -> {
        val composer = composerArg as Composer
        val columnModifier = SizeKt.g(Modifier, 1.0f)
        val columnPolicy = ColumnKt.a(Arrangement.c, columnAlignment, composer, 48)
        val columnKeyHash = composer.m().hashCode()
        val columnLocals = composer.o()
        val columnNodeModifier = ComposedModifierKt.c(composer, columnModifier)
        val constructor = ComposeUiNode.Companion.b
        // When j() returns null the branch calls ComposablesKt.b() and throws NullPointerException
        // before starting any node; the same guard precedes every nested node below.
        if (composer.j() == null) {
          ComposablesKt.b()
          throw NullPointerException()
        }
        // In this branch the column's D() is matched by the final s() after the trailing image and
        // the row's D() by the s() after the caption, so moving a call across an s() changes which
        // node it lands in.
        composer.D()
        if (composer.f()) {
          composer.E(constructor)
        } else {
          composer.p()
        }
        // The setters and the constructor read here are reused when the nested row is set up, so
        // adding a nested node needs the same sequence with only its own policy, locals, hash and
        // modifier.
        val setPolicy = ComposeUiNode.Companion.f
        Updater.c(composer, columnPolicy, setPolicy)
        val setLocals = ComposeUiNode.Companion.e
        Updater.c(composer, columnLocals, setLocals)
        val setKeyHash = ComposeUiNode.Companion.g
        Updater.a(composer, columnKeyHash, setKeyHash)
        val initNode = ComposeUiNode.Companion.h
        Updater.b(composer, initNode)
        val setModifier = ComposeUiNode.Companion.d
        Updater.c(composer, columnNodeModifier, setModifier)
        // The row modifier is built outward from a z-index of 4.0, then smallPadding, then the
        // gradient background with a 40 corner shape; each call wraps the previous result, so
        // reordering the calls reorders the chain.
        val raisedModifier = ZIndexModifierKt.a(Modifier, 4.0f)
        val smallPadding = 10f
        val paddedModifier = PaddingKt.h(raisedModifier, smallPadding, 0.0f, 2)
        val colors = arrayOf(ColorsKt.gradientStart, ColorsKt.gradientEnd)
        val bubbleModifier = BackgroundKt.a(
          paddedModifier,
          Brush.Companion.g(CollectionsKt.T(colors), 0.0f, 14),
          RoundedCornerShapeKt.a(40f),
          4
        )
        val rowPolicy = RowKt.a(Arrangement.a_3, rowAlignment, composer, 48)
        val rowKeyHash = composer.m().hashCode()
        val rowLocals = composer.o()
        val rowNodeModifier = ComposedModifierKt.c(composer, bubbleModifier)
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
        Updater.c(composer, rowPolicy, setPolicy)
        Updater.c(composer, rowLocals, setLocals)
        // Nested nodes use ComposeHelpers.updateCompositeKeyHash with the same key-hash setter and
        // init value in place of the Updater.a and Updater.b pair used for the outer column; the
        // composer is passed twice.
        ComposeHelpers.updateCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer, initNode)
        Updater.c(composer, rowNodeModifier, setModifier)
        // Color.f is passed as the color to IconKt.a here and to the caption, while the other
        // branches draw their icon with ImageKt.a and pass no color for it.
        val contentColor = Color.f
        val largePadding = 20f
        val iconModifier = SizeKt.q(PaddingKt.j(Modifier, largePadding, 0.0f, 0.0f, 0.0f, 14), 30f)
        // A fresh ImageRequest.Builder is made from the context field on every run. The integer
        // assigned to builder.c is the only difference between the branches' requests. builder.a()
        // then goes with the imageLoader field to AsyncImagePainterKt.a.
        val builder = ImageRequest.Builder(context)
        builder.c = 2131231589
        builder.c(_Sizes.a())
        IconKt.a(
          AsyncImagePainterKt.a(builder.a(), imageLoader, null, null, null, null, composer, 0, 124), null,
          iconModifier, contentColor, composer, 3504, 0
        )
        // Each branch derives its caption style from TypeKt.titleMedium with 12 passed through
        // TextUnitKt.c; the three copies are identical, so a style change must be made in all of
        // them.
        val style = TextStyle.b(
          TypeKt.titleMedium, 0L, TextUnitKt.c(12), null, null, 0L, null, null, 0, 0L,
          null, null, 16777213
        )
        // The caption padding uses smallPadding for the first, second and fourth values and
        // largePadding for the third.
        TextKt.c(
          "And share your progress with friends!",
          PaddingKt.i(Modifier, smallPadding, smallPadding, largePadding, smallPadding), contentColor, 0L, null,
          null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 390, 0, 131064
        )
        // Matches the row's D(); after it only the trailing image remains before the column's s().
        composer.s()
        // Every branch ends its column with this same painter resource, sized from largePadding
        // and passed through ScaleKt.a with 2.0 and 2.0, under the content description "What is
        // Performance".
        ImageKt.a(
          PainterResources_androidKt.a(2131231595, composer, 0), "What is Performance",
          ScaleKt.a(SizeKt.q(Modifier, largePadding), 2.0f, 2.0f), null, ContentScale.Companion.d, 0.0f, null,
          composer, 25016, 104
        )
        composer.s()
        Unit
      }
      // Differs from variant 0 by an extra box before the row, row padding of 30 instead of
      // smallPadding, an ImageKt.a icon with no color, and a third D()/s() pair.
      1 -> {
        val composer = composerArg as Composer
        val columnModifier = SizeKt.g(Modifier, 1.0f)
        val columnPolicy = ColumnKt.a(Arrangement.c, columnAlignment, composer, 48)
        val columnKeyHash = composer.m().hashCode()
        val columnLocals = composer.o()
        val columnNodeModifier = ComposedModifierKt.c(composer, columnModifier)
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
        val setPolicy = ComposeUiNode.Companion.f
        Updater.c(composer, columnPolicy, setPolicy)
        val setLocals = ComposeUiNode.Companion.e
        Updater.c(composer, columnLocals, setLocals)
        val setKeyHash = ComposeUiNode.Companion.g
        Updater.a(composer, columnKeyHash, setKeyHash)
        val initNode = ComposeUiNode.Companion.h
        Updater.b(composer, initNode)
        val setModifier = ComposeUiNode.Companion.d
        Updater.c(composer, columnNodeModifier, setModifier)
        // The box modifier passes 120 where the icons pass largePadding to PaddingKt.j, with the
        // same trailing 14.
        val boxModifier = PaddingKt.j(SizeKt.g(Modifier, 1.0f), 120f, 0.0f, 0.0f, 0.0f, 14)
        val boxPolicy = BoxKt.d(Alignment.Companion.a, false)
        val boxKeyHash = composer.m().hashCode()
        val boxLocals = composer.o()
        val boxNodeModifier = ComposedModifierKt.c(composer, boxModifier)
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
        Updater.c(composer, boxPolicy, setPolicy)
        Updater.c(composer, boxLocals, setLocals)
        ComposeHelpers.updateCompositeKeyHash(boxKeyHash, composer, setKeyHash, composer, initNode)
        Updater.c(composer, boxNodeModifier, setModifier)
        // The box holds a single image from a painter resource other than the trailing one, with
        // the same size, scale and content description.
        val pointerPainter = PainterResources_androidKt.a(2131231594, composer, 0)
        val largePadding = 20f
        val pointerModifier = ScaleKt.a(SizeKt.q(Modifier, largePadding), 2.0f, 2.0f)
        val contentScale = ContentScale.Companion.d
        ImageKt.a(pointerPainter, "What is Performance", pointerModifier, null, contentScale, 0.0f, null, composer, 25016, 104)
        // Matches the box's D(), so the row built next follows the box inside the column.
        composer.s()
        // Padding here is 30 rather than the smallPadding of 10 used by the other two branches'
        // rows.
        val paddedModifier = PaddingKt.h(ZIndexModifierKt.a(Modifier, 4.0f), 30f, 0.0f, 2)
        val colors = arrayOf(ColorsKt.gradientStart, ColorsKt.gradientEnd)
        val gradient = Brush.Companion.g(CollectionsKt.T(colors), 0.0f, 14)
        // cornerSize sets the bubble's corner shape and is also the size passed for the icon
        // below, so changing it resizes both.
        val cornerSize = 40f
        val bubbleModifier = BackgroundKt.a(paddedModifier, gradient, RoundedCornerShapeKt.a(cornerSize), 4)
        val rowPolicy = RowKt.a(Arrangement.a_3, rowAlignment, composer, 48)
        val rowKeyHash = composer.m().hashCode()
        val rowLocals = composer.o()
        val rowNodeModifier = ComposedModifierKt.c(composer, bubbleModifier)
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
        Updater.c(composer, rowPolicy, setPolicy)
        Updater.c(composer, rowLocals, setLocals)
        ComposeHelpers.updateCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer, initNode)
        Updater.c(composer, rowNodeModifier, setModifier)
        val iconModifier = SizeKt.q(PaddingKt.j(Modifier, largePadding, 0.0f, 0.0f, 0.0f, 14), cornerSize)
        val builder = ImageRequest.Builder(context)
        builder.c = 2131231584
        builder.c(_Sizes.a())
        ImageKt.a(
          AsyncImagePainterKt.a(builder.a(), imageLoader, null, null, null, null, composer, 0, 124),
          null, iconModifier, null, null, 0.0f, null, composer, 432, 120
        )
        val style = TextStyle.b(
          TypeKt.titleMedium, 0L, TextUnitKt.c(12), null, null, 0L, null, null, 0, 0L,
          null, null, 16777213
        )
        val contentColor = Color.f
        val smallPadding = 10f
        TextKt.c(
          "Get your weekly analysis here.",
          PaddingKt.i(Modifier, smallPadding, smallPadding, largePadding, smallPadding), contentColor, 0L, null, null,
          null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 390, 0, 131064
        )
        // Matches the row's D(); the last s() in this branch matches the column's.
        composer.s()
        // contentScale is the same ContentScale.Companion.d value used for the box image above.
        ImageKt.a(
          PainterResources_androidKt.a(2131231595, composer, 0), "What is Performance",
          ScaleKt.a(SizeKt.q(Modifier, largePadding), 2.0f, 2.0f), null, contentScale, 0.0f, null, composer, 25016, 104
        )
        composer.s()
        Unit
      }
      else -> {
        // Same layout as variant 0; only the builder integer, the caption text and the ImageKt.a
        // icon without a color differ.
        val composer = composerArg as Composer
        val columnModifier = SizeKt.g(Modifier, 1.0f)
        val columnPolicy = ColumnKt.a(Arrangement.c, columnAlignment, composer, 48)
        val columnKeyHash = composer.m().hashCode()
        val columnLocals = composer.o()
        val columnNodeModifier = ComposedModifierKt.c(composer, columnModifier)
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
        val setPolicy = ComposeUiNode.Companion.f
        Updater.c(composer, columnPolicy, setPolicy)
        val setLocals = ComposeUiNode.Companion.e
        Updater.c(composer, columnLocals, setLocals)
        val setKeyHash = ComposeUiNode.Companion.g
        Updater.a(composer, columnKeyHash, setKeyHash)
        val initNode = ComposeUiNode.Companion.h
        Updater.b(composer, initNode)
        val setModifier = ComposeUiNode.Companion.d
        Updater.c(composer, columnNodeModifier, setModifier)
        val raisedModifier = ZIndexModifierKt.a(Modifier, 4.0f)
        val smallPadding = 10f
        val paddedModifier = PaddingKt.h(raisedModifier, smallPadding, 0.0f, 2)
        val colors = arrayOf(ColorsKt.gradientStart, ColorsKt.gradientEnd)
        val bubbleModifier = BackgroundKt.a(
          paddedModifier,
          Brush.Companion.g(CollectionsKt.T(colors), 0.0f, 14),
          RoundedCornerShapeKt.a(40f),
          4
        )
        val rowPolicy = RowKt.a(Arrangement.a_3, rowAlignment, composer, 48)
        val rowKeyHash = composer.m().hashCode()
        val rowLocals = composer.o()
        val rowNodeModifier = ComposedModifierKt.c(composer, bubbleModifier)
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
        Updater.c(composer, rowPolicy, setPolicy)
        Updater.c(composer, rowLocals, setLocals)
        ComposeHelpers.updateCompositeKeyHash(rowKeyHash, composer, setKeyHash, composer, initNode)
        Updater.c(composer, rowNodeModifier, setModifier)
        val largePadding = 20f
        val iconModifier = SizeKt.q(PaddingKt.j(Modifier, largePadding, 0.0f, 0.0f, 0.0f, 14), 30f)
        val builder = ImageRequest.Builder(context)
        builder.c = 2131231593
        builder.c(_Sizes.a())
        ImageKt.a(
          AsyncImagePainterKt.a(builder.a(), imageLoader, null, null, null, null, composer, 0, 124),
          null, iconModifier, null, null, 0.0f, null, composer, 432, 120
        )
        val style = TextStyle.b(
          TypeKt.titleMedium, 0L, TextUnitKt.c(12), null, null, 0L, null, null, 0, 0L,
          null, null, 16777213
        )
        val contentColor = Color.f
        TextKt.c(
          "Finally, see where you stand in the league!",
          PaddingKt.i(Modifier, smallPadding, smallPadding, largePadding, smallPadding), contentColor, 0L,
          null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, style, composer, 390, 0, 131064
        )
        // Matches the row's D(); the final s() below matches the column's.
        composer.s()
        ImageKt.a(
          PainterResources_androidKt.a(2131231595, composer, 0), "What is Performance",
          ScaleKt.a(SizeKt.q(Modifier, largePadding), 2.0f, 2.0f), null, ContentScale.Companion.d, 0.0f, null,
          composer, 25016, 104
        )
        composer.s()
        Unit
      }
    }
  }
}
