/*
 * Casts the stored target and the argument according to the action code. Action 0 passes an edit
 * command to the connection's b and returns Unit. Action 1 takes a node and layout coordinates.
 * The last action answers whether a drag event matches any of the media types returned by target.
 * The result of that check is a Boolean.
 */
package androidx.compose.foundation.text.input.internal

import android.content.ClipDescription
import androidx.compose.foundation.content.MediaType
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.input.EditCommand

/** Text input callbacks, selected by [action]. */
class m_2(
    @JvmField val target: Any?,
    @JvmField val action: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (action) {
            0 -> {
                val recordingInputConnection = target as RecordingInputConnection
                val editCommand = p1 as EditCommand
                recordingInputConnection.b(editCommand)
                Unit
            }
            1 -> {
                val node = target as TextFieldCoreModifierNode
                val coordinates = p1 as LayoutCoordinates
                // This path always fails.
                throw NullPointerException()
            }
            else -> {
                // Whether the dragged content has one of the accepted media types.
                val mediaTypes = target as p
                val drag = p1 as DragAndDropEvent
                val clipDescription: ClipDescription = drag.a.clipDescription
                (mediaTypes.invoke() as Iterable<MediaType>).any {
                    // An entry equal to MediaType.c matches without looking at the clip. Any other
                    // entry needs the clip description to declare its MIME representation. An
                    // empty list gives false.
                    it == MediaType.c || clipDescription.hasMimeType(it.representation)
                }
            }
        }
    }
}
