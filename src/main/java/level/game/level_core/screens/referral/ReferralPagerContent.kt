/*
 * Renders one entry of a lazy list or a pager from the shared items list, choosing the body by id.
 * Both bodies read the item at the index given in the second argument and take the Composer and
 * change flags from the third and fourth; the first argument is never read. Id 0 casts the item to
 * ReferralUser and draws a row with a remembered click action. Every other id opens a full-size
 * rounded box node and loads the item's text as an image inside it.
 */
package level.game.level_core.screens.referral

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.invalidApplier
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import level.game.level_core.data.ReferralUser
import level.game.level_core.extensions.ComposeExtensionsKt
import level.game.level_core.extensions.DefaultValueSupplier

/**
 * Id 0: referral user row of a lazy list.
 * Other ids: image page of a horizontal pager.
 */
class ReferralPagerContent(val items: List<Any>, val id: Int) : Function4<Any?, Any?, Any?, Any?, Any> {

    override fun invoke(first: Any?, second: Any?, third: Any?, fourth: Any?): Any {
        when (id) {
            0 -> {
                val index = second as Int
                val composer = third as Composer
                var changed = fourth as Int
                // Add the change flag for the item index if the caller did not supply it.
                if ((changed and 0x30) == 0) {
                    // The index flags live in bits 0x30, where 32 marks the index as changed and
                    // 16 as unchanged. For example, fourth = 0 with an unchanged index makes
                    // changed 16.
                    changed = changed or (if (composer.changed(index)) 32 else 16)
                }
                // Skipping is possible only when changed masked with 0x91 equals 144, meaning bits
                // 0x80 and 0x10 are set and bit 1 is clear. For example, 0x80 with an unchanged
                // index gives 0x90 and may skip. A changed index gives 0xA0, which masks to 0x80
                // and draws.
                if (composer.shouldExecute((changed and 0x91) != 144, changed and 1)) {
                    // An index outside items throws, and an item that is not a ReferralUser fails
                    // the cast.
                    val user = items[index] as ReferralUser
                    var onClick = composer.rememberedValue()
                    if (onClick == Composer.Empty) {
                        // The action is made only when y returns Composer.Empty. No per-user
                        // check comes first, so a new user at this index does not rebuild it.
                        onClick = DefaultValueSupplier(14)
                        composer.updateRememberedValue(onClick)
                    }
                    ReferralScreenKt.ReferralUserRow(user, true, 0, onClick as Function0<*>, composer, 3504)
                } else {
                    composer.skipToGroupEnd()
                }
                return Unit
            }
            else -> {
                // This branch has no skip check and never reads the change flags, so the box and
                // the image are emitted on every call.
                val index = second as Int
                val composer = third as Composer
                // The item is only ever turned into text with toString, so it need not be a
                // String.
                val url = items[index]
                val companion = Modifier
                // The background is Color.DarkGray at alpha 0.3 with corners rounded by 8.
                val modifier = companion.fillMaxSize(1.0f).background(Color.DarkGray.copy(alpha = 0.3f), RoundedCornerShapeKt.RoundedCornerShape(8))
                val policy = BoxKt.d(Alignment.Center, false)
                val keyHash = composer.compositeKeyHashCode.hashCode()
                val localMap = composer.currentCompositionLocalMap
                val materialized = ComposedModifierKt.c(composer, modifier)
                val factory = ComposeUiNode.Companion.b
                if (composer.applier == null) {
                    invalidApplier()
                }
                // The node is opened here, created on first insertion or reused afterwards, and
                // closed by endNode after the image, which makes the image the box's child.
                // Dropping either end leaves the node calls unbalanced.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                Updater.c(composer, policy, ComposeUiNode.Companion.f)
                Updater.c(composer, localMap, ComposeUiNode.Companion.e)
                Updater.a(composer, keyHash, ComposeUiNode.Companion.g)
                Updater.b(composer, ComposeUiNode.Companion.h)
                Updater.c(composer, materialized, ComposeUiNode.Companion.d)
                // The image fills the box and is scaled with ContentScale.Fit, so it keeps its
                // aspect ratio inside the rounded background.
                ComposeExtensionsKt.loadImageForThisUrl(url.toString(), companion.fillMaxSize(1.0f), 300, 200, null,
                    0.0f, ContentScale.Fit, null, composer, 1576368, 88)
                composer.endNode()
                return Unit
            }
        }
    }
}
