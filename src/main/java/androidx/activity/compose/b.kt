/*
 * Packs ten unrelated one-argument callbacks into one Function1 class. The kind a picks the branch
 * in invoke, and the five fields b to f carry that branch's captured values, which are cast back
 * to their types on each call. The general constructor stores first to fifth in b, c, d, e and f
 * in that order. The two specialised constructors fix the kind (5 and 1) and place their arguments
 * differently, so which field holds a value depends on the constructor used.
 */
package androidx.activity.compose

import android.content.Context
import android.os.Bundle
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridMeasureResult
import androidx.compose.foundation.lazy.grid.LazyGridPrefetchResultScopeImpl
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.text.LegacyTextFieldState
import androidx.compose.foundation.text.TextFieldCursor_androidKt
import androidx.compose.foundation.text.input.internal.AndroidLegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.CursorAnimationState
import androidx.compose.foundation.text.input.internal.LegacyPlatformTextInputServiceAdapter
import androidx.compose.foundation.text.input.internal.LegacyTextInputMethodRequest
import androidx.compose.foundation.text.n0
import androidx.compose.material3.Typography
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableFloatStateImpl
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.input.ImeOptions
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.internal.NavControllerImpl
import com.google.android.libraries.places.api.net.FetchPlaceResponse
import kotlin.jvm.internal.Ref
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.round
import level.game.feature_astro.events.AstroState
import level.game.feature_astro.presentation.AstroLazyItemContent
import level.game.feature_astro.presentation.AstroScreenItems
import level.game.feature_astro.presentation.`ComposableSingletons$AstroUserProfileScreenKt`
import level.game.feature_create_playlist.presentation.PlaylistNameScreenState
import level.game.feature_diary.presentation.CategoryRowRecompose
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.data.onPermissionsResult
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack

class b : Function1<Any?, Any?> {
  @JvmField
  val a: Int

  @JvmField
  val b: Any?

  @JvmField
  val f: Any?

  @JvmField
  val c: Any?

  @JvmField
  val d: Any?

  @JvmField
  val e: Any?

  constructor(
      focusManager: FocusManager,
      addressText: MutableState<*>,
      latitude: MutableFloatState,
      longitude: MutableFloatState,
      predictions: MutableState<*>,
  ) {
    // For kind 5, addressText goes into f, not c, so branch 5 reads it from f while latitude and
    // longitude sit in c and d.
    a = 5
    b = focusManager
    f = addressText
    c = latitude
    d = longitude
    e = predictions
  }

  constructor(
      first: Any?,
      second: Any?,
      third: Any?,
      fourth: Any?,
      fifth: Any?,
      kind: Int,
  ) {
    // The kind is not checked, so any value outside 0 to 8 reaches the permission-result branch of
    // invoke.
    a = kind
    b = first
    c = second
    d = third
    e = fourth
    f = fifth
  }

  constructor(
      offsets: ArrayList<Int>?,
      processedCount: Ref.IntRef,
      indices: List<*>,
      onPrefetched: Function1<*, *>?,
      unusedFlag: Int,
      measureResult: LazyGridMeasureResult,
  ) {
    // For kind 1, offsets may be null; branch 1 then records no sums and never calls onPrefetched.
    a = 1
    b = offsets
    c = processedCount
    d = indices
    e = onPrefetched
    f = measureResult
  }

  @Suppress("UNCHECKED_CAST")
  override fun invoke(argument: Any?): Any? =
      when (a) {
        // Registers the contract under key and stores the registry's returned value in holder.a.
        // The result state is wrapped in MutableStateCallback, and the returned onDispose object
        // is built over the holder.
        0 -> {
          val holder = b as ActivityResultLauncherHolder
          val registry = c as ActivityResultRegistry
          val key = d as String
          val contract = e as ActivityResultContract<Any?, Any?>
          val currentOnResult = f as MutableState<Any?>
          holder.a = registry.e(key, contract, androidx.activity.compose.MutableStateCallback(currentOnResult))
          `ActivityResultRegistryKt$rememberLauncherForActivityResult$lambda$8$lambda$7$$inlined$onDispose$1`(holder)
        }
        1 -> {
          val currentPrefetchedOffsetToFirstVisible = b as MutableList<Int>?
          val processedItemsCount = c as Ref.IntRef
          val currentIndices = d as List<*>
          val prefetchMetrics = e as Function1<Any?, Any?>?
          val measureResult = f as LazyGridMeasureResult
          // Adds up one packed half of each prefetched item's value. The low 32 bits are used for
          // a vertical grid and the high 32 bits otherwise, so for 0x0000006400000032 a vertical
          // grid adds 50 and a horizontal grid adds 100.
          val prefetchScope = argument as LazyLayoutPrefetchState.PrefetchResultScope
          val count = prefetchScope.b()
          var i = 0
          for (index in 0 until count) {
            i +=
                if (measureResult.q == Orientation.Vertical) {
                  prefetchScope.a(index) and 0xFFFFFFFFL
                } else {
                  prefetchScope.a(index) shr 32
                }
                    .toInt()
          }
          currentPrefetchedOffsetToFirstVisible?.add(i)
          // The shared counter is bumped on each call until it equals currentIndices.size; only
          // then is the collected list reported, and it is reported on every call after that. With
          // a counter starting at 0 and 3 indices, the first three calls raise it to 3 and the
          // fourth call reports.
          if (processedItemsCount.element == currentIndices.size) {
            if (prefetchMetrics != null && currentPrefetchedOffsetToFirstVisible != null) {
              prefetchMetrics.invoke(LazyGridPrefetchResultScopeImpl(currentPrefetchedOffsetToFirstVisible))
            }
          } else {
            processedItemsCount.element++
          }
          Unit
        }
        2 -> {
          val cursorAnimationState = b as CursorAnimationState
          val offsetMap = c as OffsetMapping
          val value = d as TextFieldValue
          val state = e as LegacyTextFieldState
          val brush = f as Brush
          val drawScope = argument as ContentDrawScope
          // After drawScope.r1(), the cursor is drawn only while the float read from
          // cursorAnimationState.c is non-zero, and that same float is passed as the line's alpha.
          drawScope.r1()
          val floatValue = (cursorAnimationState.c as SnapshotMutableFloatStateImpl).a()
          if (floatValue != 0.0F) {
            // The high 32 bits of value.b_2 are mapped through offsetMap into a layout offset.
            // With no layout result yet, the rect is all zeros, which puts the cursor at the left
            // edge.
            val originalCursorOffset = offsetMap.b((value.b_2 shr 32).toInt())
            val textLayoutResultProxy = state.d()
            val textLayoutResult = textLayoutResultProxy?.a
            val cursorRect =
                textLayoutResult?.c(originalCursorOffset) ?: Rect(0.0F, 0.0F, 0.0F, 0.0F)
            // TextFieldCursor_androidKt.a is converted to px and floored, with a minimum of 1; for
            // example, 2.75 px gives 2 and 0.4 px gives 1.
            val cursorWidth = max(floor(drawScope.toPx_0680j_4(TextFieldCursor_androidKt.a).toDouble()).toFloat(), 1.0F)
            // For example, with width 2 in a 100 px wide area, left plus 1 is clamped into the
            // range 1 to 99.
            val cursorWidthOffset = cursorWidth / 2
            // keep the cursor inside the drawing area horizontally
            val cursorRectLeft =
                (cursorRect.a_3 + cursorWidthOffset)
                    .coerceAtMost(
                        Float.fromBits((drawScope.getSize_NH_jbRc() shr 32).toInt()) -
                            cursorWidthOffset,
                    )
                    .coerceAtLeast(cursorWidthOffset)
            // Odd widths sit on a half pixel and even widths on a rounded pixel edge. At a clamped
            // left of 10.7, width 1 gives x 10.5 and width 2 gives 11.
            val xPos =
                if (cursorWidth.toInt() % 2 == 1) floor(cursorRectLeft.toDouble()).toFloat() +
                    0.5F else round(cursorRectLeft.toDouble()).toFloat()
            // Start and end are packed offsets, with the x bits in the high 32 and the y bits in
            // the low 32. The line runs vertically at xPos from rect field b_2 to rect field d.
            DrawScope.`drawLine_1RTmtNc$default`(
                drawScope,
                brush,
                java.lang.Float.floatToRawIntBits(xPos).toLong() shl
                    32 or (java.lang.Float.floatToRawIntBits(cursorRect.b_2).toLong() and
                    0xFFFFFFFFL),
                java.lang.Float.floatToRawIntBits(xPos).toLong() shl
                    32 or (java.lang.Float.floatToRawIntBits(cursorRect.d).toLong() and
                    0xFFFFFFFFL),
                cursorWidth,
                0,
                null,
                floatValue,
                null,
                0,
                432,
                null,
            )
          }
          Unit
        }
        // Fills the IME request with the value, options and both callbacks. The last three fields
        // come from serviceAdapter.a and are set to null when it is null.
        3 -> {
          val value = b as TextFieldValue
          val serviceAdapter: LegacyPlatformTextInputServiceAdapter =
              c as AndroidLegacyPlatformTextInputServiceAdapter
          val imeOptions = d as ImeOptions
          val onEditCommand = e as n0
          val onImeActionPerformed = f as Function1<Any?, Unit>
          val request = argument as LegacyTextInputMethodRequest
          val textInputNode = serviceAdapter.a
          request.h = value
          request.i = imeOptions
          request.c = onEditCommand
          request.d = onImeActionPerformed
          request.e = textInputNode?.o1()
          request.f = textInputNode?.T0()
          request.g = textInputNode?.viewConfiguration
          Unit
        }
        // Sets the flag, then passes the entry's b, args, the entry and a slice of backStack to
        // navControllerImpl.a. The slice runs from index up to and including the entry, and index
        // then moves past it, so consecutive calls get consecutive slices. For example, index 0
        // with the entry at position 2 gives positions 0 to 2 and sets index to 3. An entry not
        // found in backStack gets an empty list and leaves index unchanged.
        4 -> {
          val container = b as Ref.BooleanRef
          val backStack = c as ArrayList<Any?>
          val index = d as Ref.IntRef
          val navControllerImpl = e as NavControllerImpl
          val args = f as Bundle?
          val backStackEntry = argument as NavBackStackEntry
          container.element = true
          val backStackIndex = backStack.indexOf(backStackEntry)
          val entries: List<Any?>
          if (backStackIndex != -1) {
            val entryIndex = backStackIndex + 1
            entries = backStack.subList(index.element, entryIndex)
            index.element = entryIndex
          } else {
            entries = emptyList<Any?>()
          }
          navControllerImpl.a(backStackEntry.b, args, backStackEntry, entries)
          Unit
        }
        // Copies the fetched place into the form state. The address falls back to the name and
        // then to an empty string, and missing coordinates become 0.0. Predictions are then
        // cleared and focusManager.y(false) is called.
        5 -> {
          val focusManager = b as FocusManager
          val myAddressText = f as MutableState<String>
          val myLatitude = c as MutableFloatState
          val myLongitude = d as MutableFloatState
          val predictionList = e as MutableState<List<*>>
          val place = (argument as FetchPlaceResponse).place
          myAddressText.value = place.address ?: place.name ?: ""
          myLatitude.t(place.latLng?.latitude?.toFloat() ?: 0.0f)
          myLongitude.t(place.latLng?.longitude?.toFloat() ?: 0.0f)
          predictionList.value = emptyList<Any>()
          focusManager.y(false)
          Unit
        }
        6 -> {
          val state = b as AstroState
          val eventHelper = c as EventHelper
          val onValueChange = d as Function1<Any?, Any?>
          val onSettingsClick = e as Function1<Any?, Any?>
          val currentOrbProgress = f as MutableIntState
          // Emits five lazy-list items in a fixed order with the keys detail, birth_chart,
          // reports, signs and footer. The two AstroScreenItems differ only in kind (4 and 5) and
          // argument order, and the footer reuses a shared singleton lambda.
          val lazyColumnScope = argument as LazyListScope
          val detailContent = AstroScreenItems(state, eventHelper, onValueChange, 4)
          LazyListScope.d(lazyColumnScope, "detail", ComposableLambdaImpl(detailContent, 1023138487, true), 2)
          val birthChartContent = AstroScreenItems(state, onValueChange, eventHelper, 5)
          LazyListScope.d(lazyColumnScope, "birth_chart", ComposableLambdaImpl(birthChartContent, 332664096, true), 2)
          val reportsContent = AstroLazyItemContent(state, eventHelper, onValueChange, onSettingsClick)
          LazyListScope.d(lazyColumnScope, "reports", ComposableLambdaImpl(reportsContent, -372196225, true), 2)
          val signsContent = AstroLazyItemContent(state, onValueChange, eventHelper, currentOrbProgress)
          LazyListScope.d(lazyColumnScope, "signs", ComposableLambdaImpl(signsContent, -1077056546, true), 2)
          LazyListScope.d(
              lazyColumnScope,
              "footer",
              `ComposableSingletons$AstroUserProfileScreenKt`.b,
              2,
          )
          Unit
        }
        7 -> {
          val navController = b as NavHostController
          val eventHelper = c as EventHelper
          val playlistType = d as String
          val fromWhere = e as String
          val uiState: State<PlaylistNameScreenState> = f as MutableState<PlaylistNameScreenState>
          val it = argument as String
          // The current screen is popped before the page visit is logged and the next screen is
          // opened. The event is labelled Music only when playlistType is "3", and Sleep for any
          // other value.
          navController.safePopBackStack()
          eventHelper.pageVisitEvent(
              "Create Playlist Screen",
              "Playlist Name Screen",
              if (playlistType == "3") "Music" else "Sleep",
          )
          // The playlist name is read from uiState at the moment of the call, so the latest state
          // is passed.
          navController.safeNavigate(
              Screens.AddPlaylistScreen(
                  playlistType,
                  it,
                  uiState.value.playlistName,
                  fromWhere,
                  false,
              ),
          )
          Unit
        }
        8 -> {
          val items = b as List<*>
          val itemSpans = c as Function2<Any?, Any?, Any?>
          val itemContentType = d as Function1<Any?, Any?>
          val typography = e as Typography
          val getView = f as Function0<Any?>
          val lazyColumnScope = argument as LazyListScope
          // Adds all rows in one call, with items.size as the count; each row is rendered by a
          // CategoryRowRecompose built over the whole list and the captured lambdas.
          val size = items.size
          val rowContent = CategoryRowRecompose(itemSpans, items, itemContentType, typography, getView)
          LazyListScope.e(lazyColumnScope, size, ComposableLambdaImpl(rowContent, -264406968, true))
          Unit
        }
        else -> onPermissionsResult(
            b as Function0<Unit>,
            c as Context,
            d as List<String>,
            e as Function0<Unit>,
            f as Function0<Unit>,
            argument as Map<String, Boolean>,
        )
      }
}
