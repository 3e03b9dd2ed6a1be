/*
 * Holds four composable bodies behind one Function4, and kind picks which one runs, each reading
 * one captured value. Kind 0 draws an image from a list of resource ids, kind 1 draws a string
 * with a captured TextStyle, kind 2 hosts lazy-list item content inside a Box layout node, and
 * every other kind shows one page of year-end images in a pager. Arguments arrive untyped as
 * scope, index or text, composer and change flags, and each branch casts them first, so a wrong
 * type throws ClassCastException.
 */
package level.game.feature_payments.presentation

import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.invalidApplier
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.text.TextStyle
import kotlin.jvm.functions.Function4
import kotlin.jvm.internal.Ref
import level.game.level_core.data.YearEndImageData
import level.game.level_core.data.YearEndPages
import level.game.ui.YearEndReflectionScreenKt

/**
 * Merged four-argument composable lambdas; [kind] selects which body runs.
 */
class PaymentContentLambda(
    @JvmField val captured: Any?,
    @JvmField val kind: Int,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val it = captured as Ref.ObjectRef<*>
                val receiver = p1 as androidx.compose.animation.AnimatedContentScope
                val index = p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int

                // The list is read from the ref on every call, so a new list stored in element is
                // used at the next composition; index must lie inside it or the lookup throws
                // IndexOutOfBoundsException.
                val resId = it.element as List<*>
                // The painter is loaded in a composable body run with the given composer.
                val body: @Composable (Any?, Any?) -> Unit = { _, _ ->
                    val painter = painterResource((resId[index] as Number).toInt())
                    Image(
                        painter, "", BoxScopeInstance.e(Modifier, Alignment.Center),
                        contentScale = ContentScale.FillWidth,
                    )
                }
                (body as ComposableLambda).invoke(receiver, index, composer, changed)
            }
            1 -> {
                val it = captured as TextStyle
                @Suppress("UNUSED_VARIABLE") val receiver = p1 as AnimatedContentScope
                val text = p2 as String
                val composer = p3 as Composer
                val changed = p4 as Int

                // The flags passed on are the bits of changed under 0x70 moved down three places,
                // e.g. changed = 48 gives (48 shr 3) and 14 = 6.
                TextKt.c(
                    text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, it,
                    composer, (changed shr 3) and 0xe, 3072, 122878,
                )
            }
            2 -> {
                val it = captured as ComposableLambdaImpl
                val receiver = p1 as androidx.compose.foundation.lazy.LazyItemScope
                val index = p2 as Int
                val composer = p3 as Composer
                val changed = p4 as Int

                // dirty starts from changed; when the bits under 6 are clear, 4 is added if
                // composer.changed(receiver) reports a change and 2 otherwise, so changed = 0 with
                // an unchanged receiver gives 2.
                var dirty = if ((changed and 6) == 0) {
                    (if (composer.changed(receiver)) 4 else 2) or changed
                } else {
                    changed
                }
                // The index is handled the same way with 32 or 16, so changed = 0 with both values
                // unchanged yields dirty = 18.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // Execution is declined only when dirty masked with 0x93 equals exactly 146; dirty
                // = 18 masks to 18 and still runs, and because only bits 2, 4, 16 and 32 are added
                // above, bit 128 has to come in through changed for a skip.
                if (composer.shouldExecute((dirty and 0x93) != 146, dirty and 1)) {
                    // Box layout node hosting the item content
                    val modifier = receiver.a()
                    val measurePolicy = BoxKt.d(Alignment.TopStart, false)
                    val compositeKeyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    val materializedModifier = ComposedModifierKt.c(composer, modifier)
                    val factory = ComposeUiNode.Companion.b
                    // This check comes before the node is created and throws NullPointerException
                    // when composer.applier is null.
                    if (composer.applier == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    // startReusableNode pairs with endNode below; between them the node is created
                    // from factory while inserting, or the existing node is reused otherwise.
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    Updater.c(composer, measurePolicy, ComposeUiNode.Companion.f)
                    Updater.c(composer, localMap, ComposeUiNode.Companion.e)
                    Updater.a(composer, compositeKeyHash, ComposeUiNode.Companion.g)
                    Updater.b(composer, ComposeUiNode.Companion.h)
                    Updater.c(composer, materializedModifier, ComposeUiNode.Companion.d)
                    // The content gets index and the index bits of dirty shifted down, e.g. dirty
                    // = 36 gives (36 shr 3) and 14 = 4, and it runs before endNode so it composes
                    // inside this Box node.
                    it.invoke(index, composer, (dirty shr 3) and 0xe)
                    composer.endNode()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Every kind other than 0, 1 and 2 takes this branch, so captured must be
                // YearEndPages here.
                val receiver = captured as YearEndPages
                val pager = p1 as androidx.compose.foundation.pager.PagerScope
                val index = p2 as Int
                val composer = p3 as Composer
                @Suppress("UNUSED_VARIABLE") val changed = p4 as Int

                val cachedReceiver = receiver
                val cachedIndex = index
                // imgData must hold an entry for every page index the pager passes in, and each
                // entry must be a YearEndImageData or the cast throws.
                YearEndReflectionScreenKt.ImageSlide(
                    cachedReceiver.imgData[cachedIndex] as YearEndImageData,
                    Modifier.fillMaxWidth(1f),
                    composer,
                    YearEndImageData.`$stable` or 0x30,
                )
            }
        }
        return Unit
    }
}
