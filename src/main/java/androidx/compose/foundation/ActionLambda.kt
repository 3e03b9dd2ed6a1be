/*
 * Turns one invoke(p1) call into one of seven unrelated actions, picked by kind and fed by the two
 * stored objects and intArg. The branches share no state; each casts first, second and p1 to the
 * types its case needs and returns Unit. Kind 0 places a Placeable during layout, and kind 1 edits
 * a TextFieldBuffer and then moves its cursor. Kind 2 walks a MutableObjectIntMap to drop
 * observations from a composition, and kinds 3 and 4 fill protobuf builders for a widget request.
 * Kind 5 forwards to a three-argument callback, and the default case emits lazy-list items.
 */
package androidx.compose.foundation

import kotlin.collections.CollectionsKt
import level.game.feature_sleep.presentation.SleepTabContent

/**
 * Callback whose behavior is selected by [kind]:
 * - kind=0: places a child offset by the scroll position, at most [intArg]
 * - kind=1: commits text to a text field buffer and moves the cursor by [intArg]
 * - kind=2: drops observations whose token differs from [intArg] for a recompose scope
 * - kind=3: sets a lambda request on a Glance async request
 * - kind=4: sets an options-changed request on a Glance async request
 * - kind=5: forwards the value, a playlist's name and [intArg]
 * - other: adds one lazy row item per string
 */
class ActionLambda(
    val first: Any?,
    val intArg: Int,
    val second: Any?,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Takes second before intArg, so either argument order builds the same fields.
     */
    constructor(first: Any?, second: Any?, intArg: Int, kind: Int) : this(first, intArg, second, kind)

    /**
     * Each cast is unchecked against kind, so p1 or a stored object of the wrong class for the
     * chosen branch fails at the cast with ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val node = first as androidx.compose.foundation.ScrollNode
                val measurable = second as androidx.compose.ui.layout.Placeable
                val scope = p1 as androidx.compose.ui.layout.Placeable.PlacementScope
                // A negative read is raised to 0 and then capped at intArg. Example: a read of 300
                // with intArg 200 places the child at -200; a read of -5 places it at 0.
                var scroll = (node.state.a as androidx.compose.runtime.SnapshotMutableIntStateImpl).d()
                if (scroll < 0) scroll = 0
                val horizontalScroll = scroll.coerceAtMost(intArg)

                // scope.a is true only around the one placement call and is false again before the
                // branch returns.
                scope.a = true
                // The same clamped amount moves the child along y when isVertical is set,
                // otherwise along x.
                if (node.isVertical) {
                    androidx.compose.ui.layout.Placeable.PlacementScope.q(scope, measurable, 0, -horizontalScroll, null, 12)
                } else {
                    androidx.compose.ui.layout.Placeable.PlacementScope.q(scope, measurable, -horizontalScroll, 0, null, 12)
                }
                scope.a = false
                return Unit
            }
            1 -> {
                val originalText = first as String
                val revealedIndices = second as List<*>
                val state = p1 as androidx.compose.foundation.text.input.TextFieldBuffer

                // When state.e is non-null, its packed range is the span replaced by originalText;
                // otherwise state.d is used the same way.
                val text = state.e
                if (text != null) {
                    val range = text.a
                    // The long packs two ints: the high 32 bits become the start and the low 32
                    // bits become the second bound passed to ImeEditCommand_androidKt.b.
                    val start = (range shr 32).toInt()
                    androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt.b(state, start, (range and 0xFFFFFFFFL).toInt(), originalText)
                    // With empty text no span was inserted, so state.c is skipped.
                    if (originalText.isNotEmpty()) {
                        state.c(start, start + originalText.length, revealedIndices)
                    }
                } else {
                    val selection = state.d
                    val cursorStart = (selection shr 32).toInt()
                    androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt.b(state, cursorStart, (selection and 0xFFFFFFFFL).toInt(), originalText)
                    if (originalText.isNotEmpty()) {
                        state.c(cursorStart, cursorStart + originalText.length, revealedIndices)
                    }
                }

                // The new cursor comes from the high half of state.d after the edit. Example with
                // cursor 10: intArg 1 gives 10, intArg 3 gives 12, and intArg -2 with a
                // three-character text gives 5.
                val cursor = (state.d shr 32).toInt()
                val finalCursor = if (intArg > 0) cursor + intArg - 1 else cursor + intArg - originalText.length
                // The result goes through RangesKt.e with 0 and the length of state.b_2, and that
                // index is passed as both arguments to TextRangeKt.a.
                val finalIdx = kotlin.ranges.RangesKt.e(finalCursor, 0, state.b_2.length)
                state.e(androidx.compose.ui.text.TextRangeKt.a(finalIdx, finalIdx))
                return Unit
            }
            2 -> {
                val scope = first as androidx.compose.runtime.RecomposeScopeImpl
                val map = second as androidx.collection.MutableObjectIntMap<Any?>
                val composition = p1 as androidx.compose.runtime.Composition

                // Runs only when scope.e equals intArg, the map is the same instance as scope.f
                // and the composition is a CompositionImpl; otherwise nothing changes.
                if (scope.e == intArg && map == scope.f && composition is androidx.compose.runtime.CompositionImpl) {
                    val values = map.a
                    var i = 0
                    // Each long in map.a covers eight one-byte slots; lastIndex is values.size -
                    // 2, so a one-element array skips the loop.
                    val lastIndex = values.size - 2
                    if (lastIndex >= 0) {
                        while (true) {
                            var slot = values[i]
                            // A group whose masked bits equal the constant is skipped whole,
                            // without looking at its eight slots.
                            val specialRef = slot.inv() shl 7 and slot and -9187201950435737472L
                            if (specialRef != -9187201950435737472L) {
                                val bits = 8
                                // offset is 1 only once i reaches lastIndex, so mask is 8 for
                                // earlier groups and 7 for the last. Example: with lastIndex 3, i
                                // = 1 gives 8 and i = 3 gives 7.
                                val offset = (i - lastIndex).inv() ushr 31
                                val mask = bits - offset
                                for (j in 0 until mask) {
                                    // Only a slot whose low byte is below 128 is read; the shift
                                    // at the end of each pass brings the next byte down.
                                    if (slot and 0xffL < 128L) {
                                        val index = (i shl 3) + j
                                        val element = map.b[index]
                                        // An entry is dropped when its stored int in map.c differs
                                        // from intArg; entries equal to intArg stay.
                                        val needsRemoval = map.c[index] != intArg

                                        if (needsRemoval) {
                                            // The element is first taken off composition.g through
                                            // ScopeMap.c. A DerivedState that observations.c no
                                            // longer reports is also passed to ScopeMap.d on
                                            // composition.o, and then to scope.g when that is
                                            // non-null.
                                            val observations = composition.g
                                            androidx.compose.runtime.collection.ScopeMap.c(observations, element, scope)
                                            if (element is androidx.compose.runtime.DerivedState<*>) {
                                                if (!observations.c(element)) {
                                                    androidx.compose.runtime.collection.ScopeMap.d(composition.o, element)
                                                }
                                                scope.g?.l(element)
                                            }
                                        }

                                        // The map entry is cleared with map.g only after the
                                        // composition side is updated.
                                        if (needsRemoval) {
                                            map.g(index)
                                        }
                                    }
                                    slot = slot shr 8
                                }
                                // A group with fewer than eight visited slots ends the scan, so
                                // the walk stops after the last group.
                                if (mask != bits) break
                            }
                            if (i == lastIndex) break
                            i++
                        }
                    }
                }
                return Unit
            }
            3 -> {
                val receiver = first as androidx.glance.appwidget.GlanceAppWidgetReceiver
                val action = second as String
                val builder = p1 as androidx.glance.appwidget.proto.LayoutProto.AsyncRequest.Builder

                // The Lambda message gets the receiver's canonical class name, intArg and the
                // action string, and builder.f() is called before each setter.
                val lambdaBuilder = androidx.glance.appwidget.proto.LayoutProto.AsyncRequest.Lambda.E()
                val canonicalName = receiver.javaClass.canonicalName
                lambdaBuilder.f()
                androidx.glance.appwidget.proto.LayoutProto.AsyncRequest.Lambda.x(lambdaBuilder.b as androidx.glance.appwidget.proto.LayoutProto.AsyncRequest.Lambda, canonicalName)
                lambdaBuilder.f()
                androidx.glance.appwidget.proto.LayoutProto.AsyncRequest.Lambda.y(lambdaBuilder.b as androidx.glance.appwidget.proto.LayoutProto.AsyncRequest.Lambda, intArg)
                lambdaBuilder.f()
                androidx.glance.appwidget.proto.LayoutProto.AsyncRequest.Lambda.z(lambdaBuilder.b as androidx.glance.appwidget.proto.LayoutProto.AsyncRequest.Lambda, action)
                val lambda = lambdaBuilder.d() as androidx.glance.appwidget.proto.LayoutProto.AsyncRequest.Lambda

                // The built Lambda is stored on the outer AsyncRequest builder passed in as p1.
                builder.f()
                androidx.glance.appwidget.proto.LayoutProto.AsyncRequest.A(builder.b as androidx.glance.appwidget.proto.LayoutProto.AsyncRequest, lambda)
                return Unit
            }
            4 -> {
                val receiver = first as androidx.glance.appwidget.GlanceAppWidgetReceiver
                val options = second as android.os.Bundle
                val builder = p1 as androidx.glance.appwidget.proto.LayoutProto.AsyncRequest.Builder

                // OptionsChanged gets the receiver's canonical class name, intArg and the options
                // bundle's bytes.
                val optsBuilder = androidx.glance.appwidget.proto.LayoutProto.AsyncRequest.OptionsChanged.E()
                val canonicalName = receiver.javaClass.canonicalName
                optsBuilder.f()
                androidx.glance.appwidget.proto.LayoutProto.AsyncRequest.OptionsChanged.x(optsBuilder.b as androidx.glance.appwidget.proto.LayoutProto.AsyncRequest.OptionsChanged, canonicalName)
                optsBuilder.f()
                androidx.glance.appwidget.proto.LayoutProto.AsyncRequest.OptionsChanged.y(optsBuilder.b as androidx.glance.appwidget.proto.LayoutProto.AsyncRequest.OptionsChanged, intArg)
                // The Bundle is written into a pooled Parcel and its bytes are taken with marshall
                // before recycle, so the Parcel is not touched once it is recycled.
                val parcel = android.os.Parcel.obtain()
                options.writeToParcel(parcel, 0)
                val bytes = parcel.marshall()
                parcel.recycle()
                // The byte array is wrapped from offset 0 for its full length.
                val byteString = androidx.glance.appwidget.protobuf.ByteString.e(0, bytes.size, bytes)
                optsBuilder.f()
                androidx.glance.appwidget.proto.LayoutProto.AsyncRequest.OptionsChanged.z(optsBuilder.b as androidx.glance.appwidget.proto.LayoutProto.AsyncRequest.OptionsChanged, byteString)
                val changed = optsBuilder.d() as androidx.glance.appwidget.proto.LayoutProto.AsyncRequest.OptionsChanged

                builder.f()
                androidx.glance.appwidget.proto.LayoutProto.AsyncRequest.y(builder.b as androidx.glance.appwidget.proto.LayoutProto.AsyncRequest, changed)
                return Unit
            }
            5 -> {
                val slotContent = first as kotlin.jvm.functions.Function3<String, String, Int, Unit>
                val index = second as level.game.level_core.data.responses.PlaylistObject
                val playlistName = p1 as String
                // The callback gets p1 first, then the playlist's name, then intArg.
                slotContent.invoke(playlistName, index.playlistName, intArg)
                return Unit
            }
            else -> {
                val slotContent = first as List<String>
                val colors = second as level.game.level_core.ui.LevelColors
                val lazyScope = p1 as androidx.compose.foundation.lazy.LazyListScope

                // currentIdx counts from 0 in list order; it can only turn negative if the counter
                // overflows past Int.MAX_VALUE.
                var index = 0
                for (slot in slotContent) {
                    val currentIdx = index++
                    if (currentIdx < 0) CollectionsKt.B0()

                    val libraryItem = SleepTabContent(currentIdx, intArg, slot, colors)
                    // Each string adds one item through LazyListScope.d, with null as the second
                    // argument and 3 as the last. Its content is a ComposableLambdaImpl over
                    // SleepTabContent, built with position, intArg, string and colors.
                    androidx.compose.foundation.lazy.LazyListScope.d(lazyScope, null, androidx.compose.runtime.internal.ComposableLambdaImpl(libraryItem, -1598060928, true), 3)
                }
                return Unit
            }
        }
    }
}
