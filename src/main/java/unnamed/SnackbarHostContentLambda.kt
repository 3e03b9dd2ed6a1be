/*
 * Composable bodies that receive SnackbarData, a Composer and a changed-bits Int, with kind
 * picking one of four nearly identical variants. Each variant runs the same check on the changed
 * bits to decide whether to run or skip its group. When it runs, it passes a
 * ComposableLambdaKt.c-built lambda carrying the data and the shared SnackbarHostState to
 * AndroidPopup_androidKt.b. Kinds 1 to 3 differ only in their key and in the SnackbarContentLambda
 * discriminator; kind 0 uses ComposeLambdaDispatcher instead.
 */
package unnamed

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.window.AndroidPopup_androidKt
import level.game.feature_create_playlist.presentation.SnackbarContentLambda

class SnackbarHostContentLambda(
    @JvmField val state: SnackbarHostState,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * p1 is the SnackbarData, p2 the Composer and p3 the caller's changed bits; wrong types throw
     * ClassCastException.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = when (kind) {
        0 -> {
            val data = p1 as SnackbarData
            val composer = p2 as Composer
            var value = p3 as Int
            val sentinel = sentinel
            // When bits 1 and 2 are both zero the caller did not report on data, so
            // composer.changed decides: 4 if changed, 2 if not. With p3 = 0 and changed data,
            // value becomes 4; with p3 = 18, 18 and 6 is 2, so value is kept.
            if (value and 0b110 == 0) {
                value = value or (if (composer.changed(data)) 4 else 2)
            }
            // The first argument is false only when the masked bits equal 0b10010, meaning data is
            // reported unchanged; for example 4 and 19 is 4, which differs, so the body runs,
            // while 18 and 19 is 18.
            if (composer.shouldExecute(value and 0b10011 != 0b10010, value and 1)) {
                AndroidPopup_androidKt.b(
                    null,
                    0L,
                    null,
                    ComposableLambdaKt.c(
                        903192860,
                        composer,
                        ComposeLambdaDispatcher(2, data, state)
                    ),
                    composer,
                    24576,
                )
            } else {
                // Skipping keeps the group's existing content without building the lambda again.
                composer.skipToGroupEnd()
            }
            kotlin.Unit
        }
        1 -> {
            val data = p1 as SnackbarData
            val composer = p2 as Composer
            var value = p3 as Int
            if (value and 0b110 == 0) {
                value = value or (if (composer.changed(data)) 4 else 2)
            }
            // Same bit check as kind 0; only the key and the discriminator 0 differ.
            if (composer.shouldExecute(value and 0b10011 != 0b10010, value and 1)) {
                AndroidPopup_androidKt.b(
                    null,
                    0L,
                    null,
                    ComposableLambdaKt.c(-2089822574, composer, SnackbarContentLambda(data, state, 0)),
                    composer,
                    24576,
                )
            } else {
                composer.skipToGroupEnd()
            }
            kotlin.Unit
        }
        2 -> {
            val data = p1 as SnackbarData
            val composer = p2 as Composer
            var value = p3 as Int
            if (value and 0b110 == 0) {
                value = value or (if (composer.changed(data)) 4 else 2)
            }
            // Same bit check as kind 0, with discriminator 1.
            if (composer.shouldExecute(value and 0b10011 != 0b10010, value and 1)) {
                AndroidPopup_androidKt.b(
                    null,
                    0L,
                    null,
                    ComposableLambdaKt.c(-328646642, composer, SnackbarContentLambda(data, state, 1)),
                    composer,
                    24576,
                )
            } else {
                composer.skipToGroupEnd()
            }
            kotlin.Unit
        }
        else -> {
            val data = p1 as SnackbarData
            val composer = p2 as Composer
            var value = p3 as Int
            if (value and 0b110 == 0) {
                value = value or (if (composer.changed(data)) 4 else 2)
            }
            // Same bit check as kind 0, with discriminator 2.
            if (composer.shouldExecute(value and 0b10011 != 0b10010, value and 1)) {
                AndroidPopup_androidKt.b(
                    null,
                    0L,
                    null,
                    ComposableLambdaKt.c(-1574029790, composer, SnackbarContentLambda(data, state, 2)),
                    composer,
                    24576,
                )
            } else {
                composer.skipToGroupEnd()
            }
            kotlin.Unit
        }
    }
}
