/*
 * Handles a paste of a ClipEntry with its metadata. After two calls on the node, it joins the text
 * of the clip's items, one per line. It then checks for a receive-content configuration and for
 * joined text. true is returned only when neither is present.
 */
package androidx.compose.foundation.text.input.internal

import android.content.ClipData
import androidx.compose.foundation.content.internal.a
import androidx.compose.ui.platform.ClipEntry
import androidx.compose.ui.platform.ClipMetadata

/** Paste handler of a [TextFieldDecoratorModifierNode]. */
class q(@JvmField val node: TextFieldDecoratorModifierNode) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val entry = p1 as ClipEntry
        val metadata = p2 as ClipMetadata
        node.O1()
        node.C.c()

        val clipData: ClipData = entry.a
        val fromClipEntry: String? = run {
            var hasText: Boolean = false
            for (i in 0 until clipData.itemCount) {
                // OR-ing over every item means one text item is enough. An empty clip, or one
                // without text, leaves fromClipEntry null.
                hasText = hasText || (clipData.getItemAt(i).text != null)
            }
            if (hasText) {
                buildString {
                    // The flag puts the newline only between entries, never before the first.
                    // Items without text are skipped, so text, image, text gives "first\nsecond".
                    var firstStringAppended = false
                    for (i in 0 until clipData.itemCount) {
                        val item = clipData.getItemAt(i)
                        item.text?.let { text ->
                            if (firstStringAppended) append("\n") // add a new line between entries
                            append(text)
                            firstStringAppended = true
                        }
                    }
                }
            } else {
                null
            }
        }

        val receiveContentConfiguration = a(node)
        if (receiveContentConfiguration != null) {
            receiveContentConfiguration.a()
            // This path always fails.
            throw NullPointerException()
        }
        if (fromClipEntry != null) {
            // This path always fails.
            throw NullPointerException()
        }

        // Reached only when no configuration was found and no item had text.
        return true
    }
}
