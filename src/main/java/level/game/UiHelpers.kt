/*
 * Gathers small top-level helpers for argument null checks, navigation to the home and payment
 * screens, resource cleanup, string assembly, resource lookups, view-model creation, and Compose
 * node and group bookkeeping. JvmName exposes them to Java as static methods of UiHelpers. Several
 * helpers that take a Composer end replace groups without starting them, so they only work after a
 * matching startReplaceGroup by the caller. The String parameters next to checked values are only
 * the names put into the NullPointerException message.
 */
@file:JvmName("UiHelpers")
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package level.game

import android.content.res.Resources
import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawContext
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.glance.unit.ResourceColorProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import com.airbnb.lottie.compose.LottieCompositionSpec
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Intrinsics
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.Screens
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.safeNavigate
import okio.Path
import org.json.JSONException
import org.json.JSONObject
import kotlin.reflect.KClass

// Fails with a NullPointerException when any of the arguments is null.
fun checkTransitionArgs(
    kind: Int?,
    scope: AnimatedContentScope?,
    str1: String,
    entry: NavBackStackEntry?,
    str2: String,
) {
    // kind is checked first, so a null kind throws before scope and entry are looked at.
    kind!!
    Intrinsics.checkNotNullParameter(scope, str1)
    Intrinsics.checkNotNullParameter(entry, str2)
}

fun navigateToHome(builder: NavOptionsBuilder?, paramName: String, tab: Int, target: NavOptionsBuilder) {
    Intrinsics.checkNotNullParameter(builder, paramName)
    // Pops target's back stack up to a fresh HomeScreen instance after builder passes its null
    // check.
    target.popUpTo(Screens.HomeScreen())
}

fun navigateToPayment(calledScreen: String?, targetId: String?, replicationMode: Int, controller: NavHostController) {
    // A null calledScreen becomes an empty imFrom, while targetId passes through as eventOfferId,
    // null included.
    controller.safeNavigate(Screens.PaymentParent(imFrom = calledScreen ?: "", eventOfferId = targetId))
    return Unit
}

@Throws(Exception::class)
fun closeResource(r: AutoCloseable?) {
    // Branches are tested in order, so a value matching more than one type is handled by the first
    // branch it matches.
    if (r is AutoCloseable) {
        return r.close()
    }
    if (r is ExecutorService) {
        // The shared common pool is left running and returns at once.
        if (r === ForkJoinPool.commonPool()) {
            return
        }
        if (r.isTerminated()) {
            return
        } else {
            r.shutdown()
            var interrupted = false
            var terminated = false
            // Waits in one-day slices until the executor ends. The first interrupt escalates to
            // shutdownNow, and later ones are swallowed while waiting continues.
            while (!terminated) {
                try {
                    terminated = r.awaitTermination(1L, TimeUnit.DAYS)
                } catch (er: InterruptedException) {
                    if (!interrupted) {
                        r.shutdownNow()
                        interrupted = true
                    }
                }
            }
            if (!interrupted) {
                return
            } else {
                // Re-asserts the interrupt status that catching InterruptedException cleared, so
                // callers can still see it.
                Thread.currentThread().interrupt()
                return
            }
        }
    }
    if (r is TypedArray) {
        return r.recycle()
    }
    if (r is MediaMetadataRetriever) {
        return r.release()
    }
    if (r is MediaDrm) {
        return r.release()
    }
    // A null argument, or any type not matched above, ends here.
    throw IllegalArgumentException()
}

fun singletonMap(key: String, value: Boolean?): Map<String, Boolean?> {
    // Builds a one-entry read-only map, and a null value is stored as is.
    return mapOf(Pair(key, value))
}

@Composable
fun addSpacerThenSize(companion: Modifier.Companion, value: Float, companion2: Modifier.Companion, value2: Float): Modifier {
    // Emits a Spacer value dp tall as a side effect, then returns a separate modifier filling
    // value2 of the width, so it must run during composition.
    Spacer(companion.height(value.dp))
    return companion2.fillMaxWidth(value2)
}

fun joinWithList(prefix: String, suffix: String, list: List<*>): String {
    val sb = StringBuilder(prefix)
    // The list is appended through its toString. For example, "a=", [1, 2] and ";" give "a=[1,
    // 2];".
    sb.append(list)
    sb.append(suffix)
    return sb.toString()
}

fun appendFlags(prefix: String, infix: String, suffix: String, sb: StringBuilder, flag: Boolean): String {
    // Appends to the caller's builder, which keeps its earlier content and stays changed. For
    // example, an empty sb with "x=", "", ")" and true gives "x=true)".
    sb.append(prefix)
    sb.append(infix)
    sb.append(flag)
    sb.append(suffix)
    return sb.toString()
}

fun <VM : ViewModel> createViewModel(cls: Class<VM>, vmStoreOwner: ViewModelStoreOwner, factory: HiltViewModelFactory, creationExtras: CreationExtras, composer: Composer): ViewModel {
    val kClass = cls.kotlin
    // Returns the instance already in the owner's store for this class, or creates one through the
    // Hilt factory with the given extras.
    val viewModel = ViewModelProvider.create(vmStoreOwner.viewModelStore, factory, creationExtras)[kClass]
    // Closes a replace group opened by the caller, and without one the composer's groups are
    // unbalanced.
    composer.endReplaceGroup()
    return viewModel
}

fun getStringArrayList(res: Int, resources: Resources, expressionName: String): List<String> {
    val strings = resources.getStringArray(res)
    Intrinsics.checkNotNullExpressionValue(strings, expressionName)
    return strings.toList()
}

fun getTrimmedString(res: Int, resources: Resources, expressionName: String): String {
    val str = resources.getString(res)
    Intrinsics.checkNotNullExpressionValue(str, expressionName)
    // trim removes leading and trailing whitespace, and the result is a new string.
    return str.trim().toString()
}

fun <VM : ViewModel> createViewModelForEntry(cls: Class<VM>, entry: NavBackStackEntry, factory: HiltViewModelFactory, creationExtras: CreationExtras, composer: Composer): ViewModel {
    val kClass = cls.kotlin
    // Works like createViewModel but uses the back-stack entry's store, so the view model is kept
    // per entry.
    val viewModel = ViewModelProvider.create(entry.viewModelStore, factory, creationExtras)[kClass]
    composer.endReplaceGroup()
    return viewModel
}

fun prepareDrawContext(canvas: Canvas, scope: ContentDrawScope, density: Density, layoutDirection: LayoutDirection, composeCanvas: Canvas): DrawContext {
    // Saves the first canvas's state without restoring it, and the draw context is repointed in
    // place, so the caller must undo both.
    canvas.save()
    val dC = scope.drawContext
    dC.density = density
    dC.layoutDirection = layoutDirection
    val drawCanvas = composeCanvas
    dC.canvas = drawCanvas
    return dC
}

fun hashColor(resource: ResourceColorProvider, int1: Int, hashFactor: Int): Int {
    // resId is an Int, so hashCode returns it unchanged. For example, int1 31, resId 100 and
    // hashFactor 31 give (31 + 100) * 31 = 4061, and overflow wraps without error.
    val hash = resource.resId.hashCode()
    return (int1 + hash) * hashFactor
}

fun newLottieAsset(value: String?, paramName: String, assetName: String): LottieCompositionSpec.Asset {
    // value is only null-checked, and the asset spec is built from assetName alone.
    Intrinsics.checkNotNullParameter(value, paramName)
    return LottieCompositionSpec.Asset(assetName)
}

fun updateRowNode(composer: Composer, measurePolicy: MeasurePolicy, composer2: Composer, compositionLocalMapCompat: CompositionLocalMap, index: Int): Int? {
    // Sets the measure policy through composer and the resolved composition locals through
    // composer2, then returns index unchanged.
    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
    Updater<ComposeUiNode>(composer2).set(compositionLocalMapCompat, ComposeUiNode.SetResolvedCompositionLocals)
    return index
}

fun getResponseValue(response: ActivityResponse, map: Map<*, *>): Any? {
    // Returns null both when the id is absent and when it maps to null.
    val id = response.id
    @Suppress("UNCHECKED_CAST")
    return (map as Map<Any?, *>).get(id)
}

fun toKClass(scope: AnimatedContentScope?, scopeParamName: String, entry: NavBackStackEntry?, entryParamName: String, cls: Class<*>): KClass<*> {
    Intrinsics.checkNotNullParameter(scope, scopeParamName)
    Intrinsics.checkNotNullParameter(entry, entryParamName)
    return cls.kotlin
}

@Composable
fun addWeightSpacer(rowScopeInstance: RowScope, companion: Modifier.Companion, weight: Float, bool: Boolean) {
    // weight is only reachable inside RowScope, hence the with block, and bool is passed as
    // weight's fill argument.
    val modifier = with(rowScopeInstance) { companion.weight(weight, bool) }
    Spacer(modifier)
    return Unit
}

fun updateColumnNode(composer: Composer, measurePolicy: MeasurePolicy, composer2: Composer, compositionLocalMapCompat: CompositionLocalMap, index: Int): Int? {
    // Does the same work as updateRowNode.
    Updater<ComposeUiNode>(composer).set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
    Updater<ComposeUiNode>(composer2).set(compositionLocalMapCompat, ComposeUiNode.SetResolvedCompositionLocals)
    return index
}

fun appendLists(sb: StringBuilder, list: List<*>, part2: String, groupIdentifier: List<*>, parent: String) {
    // Each list is appended through its toString, in the order list, part2, groupIdentifier,
    // parent.
    sb.append(list)
    sb.append(part2)
    sb.append(groupIdentifier)
    sb.append(parent)
    return Unit
}

fun changedContext(index: Int?, scope: AnimatedVisibilityScope?, paramName: String, composer: Composer, context: LevelContext): Boolean {
    index!!
    Intrinsics.checkNotNullParameter(scope, paramName)
    // changedInstance compares context by identity with the value stored at the current slot.
    return composer.changedInstance(context)
}

fun changedEntry(composer: Composer, key: Int, entry: NavBackStackEntry): Boolean {
    // Opens and at once closes an empty group keyed by key, then compares entry with equals
    // against the stored value.
    composer.startReplaceGroup(key)
    composer.endReplaceGroup()
    return composer.changed(entry)
}

fun restoreGroup(composer: Composer, key: Int, composer2: Composer, value: Int, flag: Boolean) {
    composer.startReplaceGroup(key)
    // Unsettled: the original called a no-argument composable of LevelComposablesKt here under its R8 name
    // (`LevelComposablesKt.f(composer2, value)`); no other line names it, so it is not called.
    if (flag) composer.endNode() else composer.endReplaceGroup()
    return Unit
}

fun appendPath(path: Path, prefix: String): String {
    val sb = StringBuilder(prefix)
    // The okio Path is appended as its path string. For example, "dir=" and a/b give "dir=a/b".
    sb.append(path)
    return sb.toString()
}

fun getStringArraySet(res: Int, resources: Resources, expressionName: String): Set<String> {
    val strings = resources.getStringArray(res)
    Intrinsics.checkNotNullExpressionValue(strings, expressionName)
    // Duplicates collapse to one entry and the first-seen order of the array is kept.
    return strings.toSet()
}

@Throws(JSONException::class)
fun getNestedString(json: JSONObject, parent: String, key: String, expressionName: String): String {
    // A missing or non-object parent, or a missing key, throws JSONException from these getters.
    var str = json.getJSONObject(parent).getString(key)
    Intrinsics.checkNotNullExpressionValue(str, expressionName)
    return str
}

fun <VM : ViewModel> createViewModelGroup(cls: Class<VM>, vmStoreOwner: ViewModelStoreOwner, factory: HiltViewModelFactory, creationExtras: CreationExtras, composer: Composer): ViewModel {
    val kClass = cls.kotlin
    val viewModel = ViewModelProvider.create(vmStoreOwner.viewModelStore, factory, creationExtras)[kClass]
    // Ends two replace groups, one more than createViewModel, so the caller must have opened both.
    composer.endReplaceGroup()
    composer.endReplaceGroup()
    return viewModel
}
