/*
 * Gathers many unrelated, stateless lambda bodies behind one Function1, chosen by an integer kind
 * that is fixed at construction. Each branch casts its single argument to the type it needs, or
 * ignores it. It then returns a value built from the argument, changes the argument and returns
 * Unit, or returns a constant. The branches cover clipped drawing, calling snapshot observers,
 * restoring a text field value from saved state, navigation builders and factories, reading SQLite
 * rows and building serializers. Branches share no state, and kinds above 28 return Unit.
 */
package androidx.compose.material3.pulltorefresh

import android.content.Context
import android.content.ContextWrapper

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.core.AnimationSpecKt
import androidx.compose.runtime.snapshots.SnapshotKt
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.NonNullValueClassSaver
import androidx.compose.ui.text.SaversKt
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.glance.action.ActionParameters
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.SavedStateHandleSupport
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.AnimBuilder
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavControllerViewModel
import androidx.navigation.NavControllerViewModelKt
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder
import androidx.navigation.compose.BackStackEntryIdViewModel
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.internal.NavGraphImpl
import androidx.savedstate.serialization.serializers.SparseArraySerializer
import androidx.sqlite.SQLiteStatement
import androidx.window.layout.WindowMetricsCalculator

import coil.compose.AsyncImagePainter

import com.moengage.core.internal.analytics.AnalyticsParserKt

import helpers.DrawHelpers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.InstantComponentSerializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.LongSerializer
import kotlinx.serialization.internal.PrimitiveSerialDescriptor
import kotlinx.serialization.json.JsonBuilder

import kotlin.collections.CollectionsKt

/** Runs one of several stateless lambda bodies, picked by [kind]. */
class b(@JvmField val kind: Int) : Function1<Any?, Any?> {
  override fun invoke(p: Any?): Any? =
      when (kind) {
        // Records the context size and calls g().p() before drawing. The finally block restores
        // the context with that size, so the context is reset even when drawing the content
        // throws.
        0 -> {
          val scope = p as ContentDrawScope
          val drawContext: DrawContext = scope.drawContext
          val previousSize = drawContext.getSize_NH_jbRc()
          drawContext.g().p()
          try {
            // Clips the content at its top edge.
            drawContext.e().b(-3.4028235E38f, 0.0f, Float.MAX_VALUE, Float.MAX_VALUE, 1)
            scope.r1()
          } finally {
            DrawHelpers.restoreDrawContext(drawContext, previousSize)
          }
          Unit
        }

        // Reads the observer list and calls each observer, by index, with the argument while
        // holding the SnapshotKt.c lock.
        1 -> {
          synchronized(SnapshotKt.c) {
            val observers: List<Any?> = SnapshotKt.i
            val size = observers.size
            for (index in 0 until size) {
              (observers[index] as Function1<Any?, Any?>).invoke(p)
            }
          }
          Unit
        }

        2 -> {
          SnapshotKt.a
          Unit
        }

        // Rebuilds a TextFieldValue from a two-element saved list. Element 0 goes through
        // SaversKt.a to give the AnnotatedString, and element 1 goes through SaversKt.p to give
        // the TextRange.
        3 -> {
          val rawTextValue = p as List<Any?>
          val anno = rawTextValue[0]
          val saver = SaversKt.a
          // A null element yields null. So does false when the saver is not a
          // NonNullValueClassSaver. In either case the !! throws NullPointerException, so both
          // saved elements must be present.
          val annoDeserialized: AnnotatedString =
              (if (
                      anno == false && !NonNullValueClassSaver::class.java.isInstance(saver) ||
                          anno == null
                  )
                  null
              else saver.b.invoke(anno) as AnnotatedString)!!
          val rawTextRange = rawTextValue[1]
          TextRange.c
          val textRangeSaver = SaversKt.p
          val textRangeDeserialized: TextRange =
              (if (
                      rawTextRange == false &&
                          !NonNullValueClassSaver::class.java.isInstance(textRangeSaver) ||
                          rawTextRange == null
                  )
                  null
              else textRangeSaver.b.invoke(rawTextRange) as TextRange)!!
          TextFieldValue(annoDeserialized, textRangeDeserialized.a, null)
        }

        // Kinds 4, 24 and 28 only cast the argument and return it, and they throw
        // ClassCastException for any other type.
        4 -> p as ActionParameters

        // Unwraps one level of ContextWrapper and returns its base context. Any context that is
        // not a wrapper gives null. Kind 8 does the same.
        5 -> {
          val context = p as Context
          if (context is ContextWrapper) context.baseContext else null
        }

        // Sets both fields of the animation builder to 0.
        6 -> {
          val builder = p as AnimBuilder
          builder.a = 0
          builder.b = 0
          Unit
        }

        7 -> {
          (p as PopUpToBuilder).b = true
          Unit
        }

        8 -> {
          val context = p as Context
          if (context is ContextWrapper) context.baseContext else null
        }

        9 -> {
          NavControllerViewModelKt.a
          NavControllerViewModel()
        }

        10 -> (p as NavDestination).c

        // Only a NavGraph yields a value, taken from its graph implementation. Every other
        // destination gives null.
        11 -> {
          val destination = p as NavDestination
          if (destination is NavGraph) {
            val graphImpl: NavGraphImpl = destination.f
            graphImpl.a(graphImpl.c)
          } else {
            null
          }
        }

        // The !! throws NullPointerException when e is null.
        12 -> (p as NavDestination).b_2.e!!

        13 -> Unit

        14 -> {
          (p as NavOptionsBuilder).b = true
          Unit
        }

        // Builds the SavedStateHandle from the creation extras and wraps it in a new
        // BackStackEntryIdViewModel.
        15 -> {
          val handle: SavedStateHandle = SavedStateHandleSupport.a(p as CreationExtras)
          BackStackEntryIdViewModel(handle)
        }

        // Kinds 16 and 18 build the same spec from AnimationSpecKt.d with first argument 700. Kind
        // 16 passes it to EnterExitTransitionKt.e, and kind 18 passes it to f.
        16 -> EnterExitTransitionKt.e(AnimationSpecKt.d(700, 0, null, 6), 2)

        // The casts throw ClassCastException unless the transition value is a NavBackStackEntry
        // whose destination is a ComposeNavigator.Destination. Otherwise the branch returns null.
        17 -> {
          val entry = (p as AnimatedContentTransitionScope<*>).a() as NavBackStackEntry
          val destination = entry.b as ComposeNavigator.Destination
          NavDestination.e
          // Walks the destination's hierarchy; no entry changes the result.
          for (parent in NavDestination.Companion.b(destination)) {
          }
          null
        }

        18 -> EnterExitTransitionKt.f(AnimationSpecKt.d(700, 0, null, 6), 2)

        19 -> (p as NavBackStackEntry).f

        20 -> (p as SQLiteStatement).H1()

        // Calls H1 until it returns false and adds column 0 of each row as an Int. The set drops
        // repeated values. toInt keeps only the low 32 bits, so 4294967297 becomes 1.
        21 -> {
          val statement = p as SQLiteStatement
          buildSet {
            while (statement.H1()) {
              add(statement.getLong(0).toInt())
            }
          }
        }

        22 -> {
          // Uses CollectionsKt.F to take one serializer from the argument list, then wraps it in a
          // SparseArraySerializer.
          val serializer = CollectionsKt.F(p as List<Any?>) as KSerializer<Any?>
          SparseArraySerializer(serializer)
        }

        23 -> {
          val fraction = 0.5f.toDouble()
          // Traced: 0.5 lies in [0, 1] and 0.5f is not in {0, 1}, so every clause is false and the
          // branch returns true.
          if (
              !(0.0 <= fraction) ||
                  !(fraction <= 1.0) ||
                  arrayOf(0.0f, 1.0f).contains(0.5f)
          )
              false
          else true
        }

        24 -> p as WindowMetricsCalculator

        25 -> AnalyticsParserKt.c(p as JsonBuilder)

        26 -> {
          // Adds two elements that share the long descriptor. The last argument is false for
          // epochSeconds and true for nanosecondsOfSecond.
          val builder = p as ClassSerialDescriptorBuilder
          InstantComponentSerializer.a
          val longDescriptor: PrimitiveSerialDescriptor = LongSerializer.b
          builder.a("epochSeconds", longDescriptor, emptyList(), false)
          builder.a("nanosecondsOfSecond", longDescriptor, emptyList(), true)
          Unit
        }

        27 -> Unit

        28 -> p as AsyncImagePainter.State

        else -> Unit
      }
}
