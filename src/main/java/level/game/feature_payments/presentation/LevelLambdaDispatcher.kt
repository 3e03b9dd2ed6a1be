/*
 * Dispatches a one-argument callback by kind, so one class can stand in for many small lambdas.
 * Each instance holds two captured values, firstArg and secondArg, and invoke casts them and its
 * own argument to whatever the chosen branch expects. The branch then performs its action and
 * returns its result, which is Unit for most branches. A kind paired with arguments of the wrong
 * types fails with ClassCastException at the first cast that does not match.
 */
package level.game.feature_payments.presentation

import androidx.compose.runtime.SnapshotMutableIntStateImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import kotlin.math.roundToInt

import level.game.event.HomeScreenState
import level.game.level_core.room.entities.ActivityResumeEntity
import level.game.level_core.room.entities.DiaryEntity
import level.game.level_core.room.entities.OfflineCompletedActivity
import level.game.level_core.room.entities.PersonalCoachMessages
import level.game.level_core.room.entities.ReminderAlarmRepeatEntity
import level.game.ui.WhatsNewItemsIndexedDefault2
import level.game.ui.WhatsNewItemsIndexedDefault3

/**
 * kind picks the branch and never changes. Any value other than 0 to 19, negatives included, falls
 * through to the final else branch.
 */
class LevelLambdaDispatcher(val kind: Int, val firstArg: Any?, val secondArg: Any?) :
    Function1<Any?, Any?> {

    /**
     * p1 is the call argument, and its expected type differs per branch: an Int index, a draw
     * scope, a String, a Bitmap, a LazyListScope or an SQLite connection.
     */
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> {
                val annotatedString = firstArg as androidx.compose.ui.text.AnnotatedString
                val context = secondArg as android.content.Context
                val index = p1 as Int
                // Both tags are looked up at the same index, so a tap whose position carries both
                // a terms and a policy annotation starts two activities, terms first. firstOrNull
                // ignores any further matches for each tag.
                val termsRange = annotatedString.c(index, index, "terms").firstOrNull()
                if (termsRange != null) {
                    val intent = android.content.Intent(
                        android.content.Intent.ACTION_VIEW,
                        android.net.Uri.parse(termsRange.item as String)
                    )
                    // Starting an ACTION_VIEW intent that no app can handle would throw
                    // ActivityNotFoundException, so the resolveActivity check skips the launch
                    // without any message instead.
                    if (intent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(intent)
                    }
                }
                val policyRange = annotatedString.c(index, index, "policy").firstOrNull()
                if (policyRange != null) {
                    val intent = android.content.Intent(
                        android.content.Intent.ACTION_VIEW,
                        android.net.Uri.parse(policyRange.item as String)
                    )
                    if (intent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(intent)
                    }
                }
                kotlin.Unit
            }
            1 -> {
                val annotatedString = firstArg as androidx.compose.ui.text.AnnotatedString
                val onUrlClick = secondArg as (Any?) -> kotlin.Unit
                val index = p1 as Int
                // Only the "URL" tag is consulted, so a tap outside any such range does nothing,
                // and the item is handed to onUrlClick untyped.
                val urlRange = annotatedString.c(index, index, "URL").firstOrNull()
                if (urlRange != null) {
                    onUrlClick(urlRange.item)
                }
                kotlin.Unit
            }
            2 -> {
                val progress = firstArg as androidx.compose.animation.core.Animatable<kotlin.Float, androidx.compose.animation.core.AnimationVector1D>
                val scrollState = secondArg as androidx.compose.foundation.ScrollState
                val drawScope = p1 as androidx.compose.ui.graphics.drawscope.ContentDrawScope
                // The content is drawn first so that the thumb paints on top of it.
                drawScope.drawContent()
                val progressValue = progress.`e`() as kotlin.Float
                val maxScroll = scrollState.g()
                // Nothing is drawn over the content when there is no scroll range or progressValue
                // is zero. progressValue also feeds the colour passed to Color.DarkGray.
                if (maxScroll > 0 && progressValue > 0f) {
                    with(drawScope) {
                        val canvasHeight = size.height
                        // The thumb height is the visible share of the total scrollable height.
                        // For example, canvasHeight 1000 and maxScroll 500 give 1000 / 1500 × 1000
                        // ≈ 666.7 px, and a very large maxScroll is held at 20 px. If canvasHeight
                        // is below 20, the range 20..canvasHeight is empty and coerceIn throws.
                        val thumbHeight = (canvasHeight / (canvasHeight + maxScroll.toFloat()) * canvasHeight).coerceIn(
                            20f,
                            canvasHeight
                        )
                        val scrollOffset = scrollState.a as SnapshotMutableIntStateImpl
                        // The thumb travels over canvasHeight minus thumbHeight, scaled by
                        // scrollOffset.d() divided by maxScroll. Continuing the example, a ratio
                        // of 0.5 puts the thumb's top at (1000 − 666.7) × 0.5 ≈ 166.7 px. The
                        // maxScroll > 0 check above keeps the divisor non-zero.
                        val thumbOffset = (canvasHeight - thumbHeight) * (scrollOffset.d() / maxScroll.toFloat())
                        val color = Color.DarkGray.copy(alpha = progressValue)
                        // The thumb sits 4dp from the right edge and is 3dp wide
                        val topLeft = Offset(size.width - 4.dp.toPx(), thumbOffset)
                        val thumbSize = Size(3.dp.toPx(), thumbHeight)
                        // A 1.5dp radius is half of the 3dp width, so both ends of the thumb are
                        // fully rounded.
                        val cornerRadius = 1.5.dp.toPx()
                        drawRoundRect(
                            color = color,
                            topLeft = topLeft,
                            size = thumbSize,
                            cornerRadius = CornerRadius(cornerRadius, cornerRadius)
                        )
                    }
                }
                kotlin.Unit
            }
            3 -> {
                val focusManager = firstArg as androidx.compose.ui.focus.FocusManager
                val onEvent = secondArg as (String) -> kotlin.Unit
                val text = p1 as String
                // Focus is cleared before onEvent runs, so the field loses focus before its text
                // is handled. Passing force = false leaves focus in place if a component has
                // captured it.
                focusManager.clearFocus(force = false)
                onEvent(text)
                kotlin.Unit
            }
            4 -> {
                val view = firstArg as android.view.View
                val bottomPadding = secondArg as androidx.compose.runtime.MutableState<androidx.compose.ui.unit.Dp>
                // A callback wrapping bottomPadding is registered for view. The
                // KeyboardVisibilityDisposable built for the same view is this branch's return
                // value, which the caller keeps.
                androidx.core.view.ViewCompat.I(
                    view,
                    androidx.activity.compose.MutableStateCallback(bottomPadding)
                )
                level.game.level_core.components.KeyboardVisibilityDisposable(view)
            }
            5 -> {
                val animX = firstArg as androidx.compose.animation.core.Animatable<kotlin.Float, androidx.compose.animation.core.AnimationVector1D>
                val animY = secondArg as androidx.compose.animation.core.Animatable<kotlin.Float, androidx.compose.animation.core.AnimationVector1D>
                // roundToInt rounds ties toward positive infinity, so 12.5 becomes 13 and −12.5
                // becomes −12. A NaN value throws.
                val offsetX = (animX.`e`() as kotlin.Float).roundToInt()
                val offsetY = (animY.`e`() as kotlin.Float).roundToInt()
                androidx.compose.ui.unit.IntOffset(offsetX, offsetY)
            }
            6 -> {
                val content = firstArg as (androidx.compose.foundation.lazy.LazyListScope, androidx.compose.foundation.layout.PaddingValues) -> kotlin.Unit
                val insets = secondArg as androidx.compose.foundation.layout.PaddingValues
                val lazyListScope = p1 as androidx.compose.foundation.lazy.LazyListScope
                // Passes the scope on together with the captured insets, so a two-argument content
                // block can run where a one-argument LazyListScope callback is expected.
                content(lazyListScope, insets)
                kotlin.Unit
            }
            7 -> {
                val bitmap = firstArg as kotlin.jvm.internal.Ref.ObjectRef<androidx.compose.ui.graphics.Color?>
                val onColorExtracted = secondArg as (androidx.compose.ui.graphics.Color) -> kotlin.Unit
                val image = p1 as android.graphics.Bitmap
                val contrastColor = level.game.level_core.domain.PalleteHelper.getTextColorFromBackground(image)
                // The ref is written before onColorExtracted is called, so anything sharing the
                // same ObjectRef already sees the new colour when the callback runs.
                bitmap.element = contrastColor
                onColorExtracted(contrastColor)
                kotlin.Unit
            }
            8 -> {
                val viewModel = firstArg as level.game.ui.HomeViewModel
                val updateQueryState = secondArg as (String) -> kotlin.Unit
                val atValue = p1 as String
                val currentState = viewModel.screenStateFlow
                // baseText is read once, outside the retry loop, so a retry keeps the first
                // snapshot's text. For example, a base of "play" and an atValue of "jazz" give
                // "play jazz". An empty base gives " jazz", which is stored trimmed as "jazz".
                val baseText = (currentState.value as HomeScreenState).voiceSearchText
                val fullText = baseText + " " + atValue
                // This is a compare-and-set retry loop. If another update lands between the read
                // and the set, compareAndSet fails and the copy is rebuilt from the fresh state,
                // so fields written in the meantime are kept. Each successful write also clears
                // promoCode.
                while (true) {
                    val current = currentState.value as HomeScreenState
                    if (currentState.compareAndSet(
                            current,
                            current.copy(
                                voiceSearchText = fullText.trim(),
                                promoCode = ""
                            )
                        )
                    ) {
                        break
                    }
                }
                // updateQueryState receives the untrimmed fullText, not the trimmed value stored
                // in the state.
                updateQueryState(fullText)
                kotlin.Unit
            }
            9 -> {
                val items = firstArg as kotlin.collections.List<*>
                val eventHelper = secondArg as level.game.level_core.data.EventHelper
                val scope = p1 as androidx.compose.foundation.lazy.LazyListScope
                val itemCount = items.size
                val contentType = WhatsNewItemsIndexedDefault2(items)
                val itemContent = WhatsNewItemsIndexedDefault3(items, items, eventHelper)
                // No key is passed (null), so the position in the list serves as each item's key.
                scope.items(
                    itemCount,
                    null,
                    contentType,
                    ComposableLambdaImpl(itemContent, 2039820996, true)
                )
                kotlin.Unit
            }
            10 -> {
                val dao = firstArg as level.game.level_core.room.dao.ActivityResumeDao_Impl
                val entities = secondArg as List<ActivityResumeEntity>
                val db = p1 as androidx.sqlite.SQLiteConnection
                // The insert runs on the connection p1 supplied by the caller. Branches 10 to 17
                // differ only in the DAO, the adapter, and whether they insert one entity or a
                // list.
                dao.insertAdapter.insert(db, entities)
                kotlin.Unit
            }
            11 -> {
                val dao = firstArg as level.game.level_core.room.dao.ActivityResumeDao_Impl
                val entity = secondArg as ActivityResumeEntity
                val db = p1 as androidx.sqlite.SQLiteConnection
                dao.insertAdapter.insert(db, entity)
                kotlin.Unit
            }
            12 -> {
                val dao = firstArg as level.game.level_core.room.dao.AppLaunchedDao_Impl
                val entity = secondArg as level.game.level_core.room.entities.AppLaunchedDate
                val db = p1 as androidx.sqlite.SQLiteConnection
                dao.insertAdapter.insert(db, entity)
                kotlin.Unit
            }
            13 -> {
                val dao = firstArg as level.game.level_core.room.dao.DiaryRoomDao_Impl
                val entity = secondArg as level.game.level_core.room.entities.DiaryEntity
                val db = p1 as androidx.sqlite.SQLiteConnection
                // Unlike the other insert branches, 13 and 14 return generated ids instead of
                // Unit. Branch 13 returns one id through the replace adapter, and branch 14
                // returns a list of ids through the abort adapter.
                dao.replaceInsertAdapter.insertAndReturnId(db, entity)
            }
            14 -> {
                val dao = firstArg as level.game.level_core.room.dao.DiaryRoomDao_Impl
                val entities = secondArg as List<DiaryEntity>
                val db = p1 as androidx.sqlite.SQLiteConnection
                dao.abortInsertAdapter.insertAndReturnIdsList(db, entities)
            }
            15 -> {
                val dao = firstArg as level.game.level_core.room.dao.OfflineActivitiesDao_Impl
                val activity = secondArg as OfflineCompletedActivity
                val db = p1 as androidx.sqlite.SQLiteConnection
                dao.insertAdapter.insert(db, activity)
                kotlin.Unit
            }
            16 -> {
                val dao = firstArg as level.game.level_core.room.dao.PersonalCoachDao_Impl
                val entity = secondArg as PersonalCoachMessages
                val db = p1 as androidx.sqlite.SQLiteConnection
                dao.insertAdapter.insert(db, entity)
                kotlin.Unit
            }
            17 -> {
                val dao = firstArg as level.game.level_core.room.dao.ReminderAlarmDao_Impl
                val repeatEntity = secondArg as ReminderAlarmRepeatEntity
                val db = p1 as androidx.sqlite.SQLiteConnection
                dao.insertRepeatDayAdapter.insert(db, repeatEntity)
                kotlin.Unit
            }
            18 -> {
                val dao = firstArg as level.game.level_core.room.dao.ReminderAlarmDao_Impl
                val alarmEntity = secondArg as List<*>?
                val db = p1 as androidx.sqlite.SQLiteConnection
                val deleteAdapter = dao.deleteAlarmAdapter
                // A null list deletes nothing and no statement is prepared.
                val actualEntity = alarmEntity as Iterable<*>?

                if (actualEntity != null) {
                    // One prepared statement serves every element and is reset after each one. use
                    // closes it when the loop ends or throws, and null elements are skipped.
                    db.prepare("DELETE FROM `reminders` WHERE `alarmId` = ?").use { statement ->
                        for (entity in actualEntity) {
                            if (entity != null) {
                                deleteAdapter.a(statement, entity)
                                statement.H1()
                                statement.reset()
                                androidx.room.util.SQLiteConnectionUtil.b(db)
                            }
                        }
                    }
                }

                kotlin.Unit
            }
            19 -> {
                val cache = firstArg as okhttp3.internal.cache.DiskLruCache
                val editor = secondArg as okhttp3.internal.cache.DiskLruCache.Editor
                val exception = p1 as java.io.IOException
                // Delegates to the static helper on Editor and returns whatever that helper
                // returns.
                okhttp3.internal.cache.DiskLruCache.Editor.a(cache, editor, exception)
            }
            else -> {
                // This is the catch-all branch. Any kind not matched above lands here, so it must
                // carry a PayloadBuilder, a SyncRequest and a JsonArrayBuilder, and the helper's
                // result is returned.
                val payloadBuilder = firstArg as com.moengage.cards.core.internal.repository.remote.PayloadBuilder
                val syncRequest = secondArg as com.moengage.cards.core.internal.model.network.SyncRequest
                val jsonArrayBuilder = p1 as kotlinx.serialization.json.JsonArrayBuilder
                com.moengage.cards.core.internal.repository.remote.PayloadBuilder.c(
                    payloadBuilder,
                    syncRequest,
                    jsonArrayBuilder
                )
            }
        }
    }
}
