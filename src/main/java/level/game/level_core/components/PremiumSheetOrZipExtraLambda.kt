/*
 * Holds two unrelated functions that share one name. One is a composable that forwards its
 * arguments to PremiumFeatureBottomSheet. The other is a factory for a callback that parses ZIP
 * extra fields. That callback keeps no state of its own: everything it learns goes into the Ref
 * holders passed to the factory, which the caller reads after walking the fields.
 */
package level.game.level_core.components

import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import java.io.IOException
import kotlin.jvm.internal.Ref
import okio.RealBufferedSource
import okio.internal.ZipFilesKt

/**
 * onConfirm is forwarded as the sheet's onUpgrade action; every other argument passes under its
 * own name.
 */
@Composable
internal fun PremiumSheetOrZipExtraLambda(
    title: String,
    content: @Composable () -> Unit,
    modifier: Modifier,
    typography: Typography,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    primaryButtonText: String,
    secondaryButtonText: String,
    primaryColor: Color
) {
    PremiumFeatureBottomSheet(
        title = title,
        content = content,
        modifier = modifier,
        typography = typography,
        onDismiss = onDismiss,
        onUpgrade = onConfirm,
        primaryButtonText = primaryButtonText,
        secondaryButtonText = secondaryButtonText,
        primaryColor = primaryColor
    )
}

// Extra-field handler for ZIP64 extended information (tag 0x0001) and NTFS (tag 0x000a).
fun PremiumSheetOrZipExtraLambda(
    sawZip64: Ref.BooleanRef,
    headerSize: Long,
    buffer: Ref.LongRef,
    firstPartFile: RealBufferedSource,
    bufferSize: Ref.LongRef,
    bufferSize1: Ref.LongRef,
    bufferSize2: Ref.ObjectRef<Any?>,
    bufferSize3: Ref.ObjectRef<Any?>,
    bufferSize4: Ref.ObjectRef<Any?>
): (Int, Long) -> Unit {
    val ntfsTag = 10
    val zip64Tag = 1
    // Called once per extra field with its tag and data size. Because sawZip64 lives outside the
    // lambda, a second ZIP64 field for the same holders throws.
    return { tag: Int, dataSize: Long ->
        // Each field whose 32-bit value is 0xffffffff is read as a 64-bit value.
        if (tag == zip64Tag) {
            if (sawZip64.element) {
                throw IOException("bad zip: zip64 extra repeated")
            }
            sawZip64.element = true
            // This check runs after sawZip64 is set, so a field that is too short still counts as
            // seen.
            if (dataSize < headerSize) {
                throw IOException("bad zip: zip64 extra too short")
            }
            // Reads happen in a fixed order, buffer then bufferSize then bufferSize1, and only for
            // holders that contain 0xffffffff, so how many values are consumed depends on which
            // holders contain it.
            buffer.element =
                if (buffer.element == 0xffffffffL) firstPartFile.g() else buffer.element
            // Unlike buffer, a bufferSize or bufferSize1 without the sentinel is reset to 0, e.g.
            // 1234 becomes 0.
            bufferSize.element =
                if (bufferSize.element == 0xffffffffL) firstPartFile.g() else 0L
            bufferSize1.element =
                if (bufferSize1.element == 0xffffffffL) firstPartFile.g() else 0L
        } else if (tag != ntfsTag) {
            // Skip extra fields we don't understand.
        } else if (dataSize < 4L) {
            // At least four bytes are needed for the reserved prefix skipped below.
            throw IOException("bad zip: NTFS extra too short")
        } else {
            // After the four reserved bytes, dataSize − 4 is left for the attribute scan, so a
            // 32-byte field leaves 28.
            firstPartFile.skip(4L) // Skip reserved.
            // Scan the NTFS attribute tag/size pairs.
            ZipFilesKt.d(firstPartFile, (dataSize - 4L).toInt()) { attributeTag, _ ->
                if (attributeTag == 1) {
                    // Only attribute tag 1 fills the three ObjectRefs; other attributes leave them
                    // as they were.
                    bufferSize2.element = firstPartFile.g()
                    bufferSize3.element = firstPartFile.g()
                    bufferSize4.element = firstPartFile.g()
                }
            }
        }
    }
}
