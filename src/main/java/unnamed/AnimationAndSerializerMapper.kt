/*
 * Acts as a single-argument callback whose behaviour is chosen by the caseIndex fixed at
 * construction: each call casts the untyped argument to the type its case expects and returns that
 * case's result. The cases fall into groups: animated content transition builders,
 * kotlinx.serialization descriptor builders that register named elements for date, time and period
 * shapes, Android helpers for the night-mode flag and for finding the hosting Activity, a seekable
 * transition update, and converters between Compose units and animation vectors. A wrong argument
 * type fails with ClassCastException at the first cast. Any index above 28 or below 0 falls into
 * the Offset converter.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Resources

import androidx.compose.animation.AnimatedContentKt
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterExitTransitionKt
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpecKt
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.TransitionKt
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset

import kotlin.Lazy
import kotlin.Unit
import kotlin.math.MathKt

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder

import level.game.level_core.domain.ActivityResponse

/**
 * caseIndex is a read-only property checked on every invoke, so one instance runs the same branch
 * on every call.
 */
class AnimationAndSerializerMapper(
    val caseIndex: Int,
) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (caseIndex) {
            0 -> {
                // The scope is only cast, which throws for any other type; the result is built
                // without using it.
                value as AnimatedContentTransitionScope<*>
                return AnimatedContentKt.e(
                    EnterExitTransitionKt.e(null, 3),
                    EnterExitTransitionKt.f(null, 3),
                )
            }

            1 -> {
                val scope = value as AnimatedContentTransitionScope<*>
                // Unlike case 0, this branch calls into the scope itself, passing the value from
                // AnimatedContentKt.e and the one from AnimatedContentKt.c.
                return scope.b(
                    AnimatedContentKt.e(
                        EnterExitTransitionKt.e(
                            AnimationSpecKt.d(1000, 800, null, 4),
                            2,
                        ),
                        EnterExitTransitionKt.f(
                            AnimationSpecKt.d(1000, 0, null, 6),
                            2,
                        ),
                    ),
                    AnimatedContentKt.c(LambdaSwitch2(0, 7)),
                )
            }

            2 -> {
                // Nullable cast: null passes, any other non-ActivityResponse throws
                // ClassCastException; the value is otherwise unused and Unit is returned.
                value as ActivityResponse?
                return Unit
            }

            // Integer division truncates toward zero, so 7 gives 3 and -7 gives -3.
            3 -> return (value as Int) / 2
            // Identity after the cast; anything other than an Int throws.
            4 -> return value as Int
            5 -> {
                val builder = value as ClassSerialDescriptorBuilder
                val annotations = emptyList<Annotation>()
                val intDescriptor = Int.serializer().descriptor
                // The last argument is isOptional, so all seven elements here may be absent.
                // Element order sets each element's index, so reordering these calls changes the
                // descriptor. The builder rejects a repeated element name.
                builder.element("years", intDescriptor, annotations, true)
                builder.element("months", intDescriptor, annotations, true)
                builder.element("days", intDescriptor, annotations, true)
                builder.element("hours", intDescriptor, annotations, true)
                builder.element("minutes", intDescriptor, annotations, true)
                builder.element("seconds", intDescriptor, annotations, true)
                builder.element("nanoseconds", Long.serializer().descriptor, annotations, true)
                return Unit
            }

            6 -> {
                // Registers the same seven optional elements, in the same order, as case 5.
                val builder = value as ClassSerialDescriptorBuilder
                val annotations = emptyList<Annotation>()
                val intDescriptor = Int.serializer().descriptor
                builder.element("years", intDescriptor, annotations, true)
                builder.element("months", intDescriptor, annotations, true)
                builder.element("days", intDescriptor, annotations, true)
                builder.element("hours", intDescriptor, annotations, true)
                builder.element("minutes", intDescriptor, annotations, true)
                builder.element("seconds", intDescriptor, annotations, true)
                builder.element("nanoseconds", Long.serializer().descriptor, annotations, true)
                return Unit
            }

            7 -> {
                val builder = value as ClassSerialDescriptorBuilder
                val annotations = emptyList<Annotation>()
                // A single element, registered with isOptional false, so it is marked as required.
                builder.element("days", Int.serializer().descriptor, annotations, false)
                return Unit
            }

            8 -> {
                val builder = value as ClassSerialDescriptorBuilder
                val annotations = emptyList<Annotation>()
                // year is an Int while month and day use the Short descriptor; all three are
                // required.
                builder.element("year", Int.serializer().descriptor, annotations, false)
                val shortDescriptor = Short.serializer().descriptor
                builder.element("month", shortDescriptor, annotations, false)
                builder.element("day", shortDescriptor, annotations, false)
                return Unit
            }

            9 -> {
                val builder = value as ClassSerialDescriptorBuilder
                val annotations = emptyList<Annotation>()
                val intDescriptor = Int.serializer().descriptor
                // year, month, day, hour and minute are required, while second and nanosecond are
                // optional. Note that nanosecond is an Int here, whereas cases 5 and 6 use a Long
                // nanoseconds.
                builder.element("year", intDescriptor, annotations, false)
                val shortDescriptor = Short.serializer().descriptor
                builder.element("month", shortDescriptor, annotations, false)
                builder.element("day", shortDescriptor, annotations, false)
                builder.element("hour", shortDescriptor, annotations, false)
                builder.element("minute", shortDescriptor, annotations, false)
                builder.element("second", shortDescriptor, annotations, true)
                builder.element("nanosecond", intDescriptor, annotations, true)
                return Unit
            }

            10 -> {
                val builder = value as ClassSerialDescriptorBuilder
                val annotations = emptyList<Annotation>()
                val shortDescriptor = Short.serializer().descriptor
                // Same time-of-day fields as the tail of case 9, without the date part: hour and
                // minute are required, second and nanosecond are optional.
                builder.element("hour", shortDescriptor, annotations, false)
                builder.element("minute", shortDescriptor, annotations, false)
                builder.element("second", shortDescriptor, annotations, true)
                builder.element("nanosecond", Int.serializer().descriptor, annotations, true)
                return Unit
            }

            11 -> {
                val builder = value as ClassSerialDescriptorBuilder
                val annotations = emptyList<Annotation>()
                // One required Int element, months.
                builder.element("months", Int.serializer().descriptor, annotations, false)
                return Unit
            }

            12 -> {
                val builder = value as ClassSerialDescriptorBuilder
                val annotations = emptyList<Annotation>()
                // One required Long element, nanoseconds.
                builder.element("nanoseconds", Long.serializer().descriptor, annotations, false)
                return Unit
            }

            13 -> {
                val builder = value as ClassSerialDescriptorBuilder
                val annotations = emptyList<Annotation>()
                // year as Int and month as Short, both required, with no day element.
                builder.element("year", Int.serializer().descriptor, annotations, false)
                builder.element("month", Short.serializer().descriptor, annotations, false)
                return Unit
            }

            14 -> {
                // Night mode check on the configuration's uiMode
                val resources = value as Resources
                // Masks uiMode with 0x30 and returns true only when the masked value is exactly
                // 32; any other masked value, including 0, gives false.
                return (resources.configuration.uiMode and 0x30) == 32
            }

            15 -> {
                // Unwraps the current context until an Activity is found
                val scope = value as CompositionLocalAccessorScope
                // currentValue is read inside the accessor scope, so the lookup uses the
                // composition's current LocalContext.
                var context = with(scope) { LocalContext.currentValue } as Context?
                while (true) {
                    // Each ContextWrapper that is not an Activity is replaced by its base context,
                    // so an Activity wrapped in a ContextThemeWrapper is reached after one step. A
                    // null context, or one that is not a wrapper, ends the search with null.
                    if (context is ContextWrapper) {
                        if (context is Activity) break
                        context = (context as ContextWrapper).baseContext
                    } else {
                        context = null
                        break
                    }
                }
                return context as Activity?
            }

            16 -> {
                value as AnimationScope<*, *>?
                return Unit
            }

            17 -> {
                // Observes the state's reads and updates its seeking animation when the observed value changed
                val state = value as SeekableTransitionState<*>
                // f is read before and after observeReads, so the branch below runs only when the
                // observed call changed it.
                val previous = state.f
                ((TransitionKt.b as Lazy<*>).value as SnapshotStateObserver).observeReads(
                    state,
                    TransitionKt.a as (SeekableTransitionState<*>) -> Unit,
                    state.g,
                )
                val current = state.f
                if (previous != current) {
                    val animation = state.n
                    if (animation != null) {
                        // If n.a is greater than the new f, l() is called. Otherwise the new f is
                        // copied into n.g, and n.h is recomputed only while n.b is null.
                        if (animation.a > current) {
                            state.l()
                        } else {
                            animation.g = current
                            if (animation.b == null) {
                                animation.h = MathKt.c((1.0 - animation.e.a(0)) * state.f)
                            }
                        }
                    } else if (current != 0L) {
                        // With no n, o() is called only when the new f is non-zero; a change to
                        // zero does nothing further.
                        state.o()
                    }
                }
                return Unit
            }

            18 -> {
                // The function runs only for its side effects; its return value is discarded and
                // Unit is returned.
                val function = value as () -> Any?
                function.invoke()
                return Unit
            }

            19 -> return AnimationVector1D(value as Float)
            20 -> return AnimationVector1D((value as Int).toFloat())
            // toInt truncates toward zero, so 2.9f gives 2, -2.9f gives -2, and NaN gives 0.
            21 -> return (value as AnimationVector1D).value.toInt()
            // Only the dp number is stored in the vector; case 23 wraps it back into a Dp.
            22 -> return AnimationVector1D((value as Dp).value)
            23 -> return Dp((value as AnimationVector1D).value)
            24 -> {
                // The high 32 bits of packedValue become v1 and the low 32 bits become v2. Both
                // are read back as raw float bits, so no value changes.
                val offset = value as DpOffset
                return AnimationVector2D(
                    Float.fromBits((offset.packedValue shr 32).toInt()),
                    Float.fromBits((offset.packedValue and 0xffffffffL).toInt()),
                )
            }

            25 -> {
                val vector = value as AnimationVector2D
                // The mask on the low half is required because toLong sign-extends. For v2 = -1f,
                // whose raw bits are a negative Int, the unmasked value would set every high bit
                // and overwrite v1 in the OR.
                val packed = (vector.v1.toRawBits().toLong() shl 32) or
                    (vector.v2.toRawBits().toLong() and 0xffffffffL)
                return DpOffset(packed)
            }

            26 -> {
                // Same unpacking as case 24 applied to a Size; case 27 reverses it.
                val size = value as Size
                return AnimationVector2D(
                    Float.fromBits((size.packedValue shr 32).toInt()),
                    Float.fromBits((size.packedValue and 0xffffffffL).toInt()),
                )
            }

            27 -> {
                val vector = value as AnimationVector2D
                val packed = (vector.v1.toRawBits().toLong() shl 32) or
                    (vector.v2.toRawBits().toLong() and 0xffffffffL)
                // Raw bits are copied both ways, so Size to vector and back is exact, NaN payloads
                // included.
                return Size(packed)
            }

            28 -> {
                // Same unpacking as case 24, for an Offset.
                val offset = value as Offset
                return AnimationVector2D(
                    Float.fromBits((offset.packedValue shr 32).toInt()),
                    Float.fromBits((offset.packedValue and 0xffffffffL).toInt()),
                )
            }

            else -> {
                // Reached for index 29 and for any other index not listed above, including
                // negative ones.
                val vector = value as AnimationVector2D
                val packed = (vector.v1.toRawBits().toLong() shl 32) or
                    (vector.v2.toRawBits().toLong() and 0xffffffffL)
                return Offset(packed)
            }
        }
    }
}
