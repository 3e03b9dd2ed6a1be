/*
 * Supplies two Function1 bodies, chosen by a. One fills a text context menu for a
 * TextFieldSelectionManager, and the other passes pointer changes to a MouseSelectionObserver. In
 * the menu body, each of the cut, copy, paste, select-all and autofill entries follows the same
 * steps: compute an eligibility flag, build its callback, and append a TextContextMenuItem to the
 * scope's list only when the flag holds. In the pointer body, the Ref.BooleanRef in d is shared
 * with the caller and becomes true once the observer accepts a change.
 */
package androidx.compose.foundation.text.selection

import android.content.Context

import androidx.compose.foundation.text.TextContextMenuItems
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuItem
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuKeys
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.PasswordVisualTransformation

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope

/**
 * Several lambda bodies merged into one class; [a] picks the body that runs.
 */
class j0(
    @JvmField val b: Any?,
    @JvmField val a: Int,
    @JvmField val c: Any?,
    @JvmField val d: Any?,
) : Function1<Any?, Any?> {
    /**
     * The constructor fields b, c and d are typed Any? and cast separately in each branch, so a
     * field holding a type the chosen branch does not expect throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        when (a) {
            0 -> {
                // Builds the cut / copy / paste / select all / autofill context menu items
                val manager = b as TextFieldSelectionManager
                val coroutineScope = c as CoroutineScope
                val context = d as Context
                val builderScope = arg as TextContextMenuBuilderScope
                // builderScope.a() is called here and again after the last item, bracketing every
                // addition to the list read on the next line.
                builderScope.a()
                val menuItems = builderScope.a

                // Cut needs TextRange.d of the current range to be false, manager.m() to be true,
                // a visual transformation other than PasswordVisualTransformation and a non-null
                // h, so masked fields never offer cut.
                val canCut = !TextRange.d(manager.q().b_2) && manager.m() &&
                    manager.f !is PasswordVisualTransformation && manager.h != null
                // The launcher and its callback are built even when canCut is false; they are
                // simply never attached to the menu.
                val cutLauncher = i0(
                    coroutineScope,
                    `TextFieldSelectionManager_androidKt$addBasicTextFieldTextContextMenuComponents$1$2$1$1`(manager, null)
                )
                val cutResources = context.resources
                val cutCallback = c0_2(1, cutLauncher, null)
                if (canCut) {
                    // Labels come from Android's built-in string resources, so they follow the
                    // device locale.
                    val label = cutResources.getString(android.R.string.cut)
                    menuItems.g(
                        TextContextMenuItem(label, cutCallback, android.R.attr.actionModeCutDrawable, TextContextMenuKeys.a)
                    )
                }

                // Copy uses the same conditions as cut except manager.m(), so a field that fails
                // only that check offers copy but not cut.
                val canCopy = !TextRange.d(manager.q().b_2) &&
                    manager.f !is PasswordVisualTransformation && manager.h != null
                val copyLauncher = i0(
                    coroutineScope,
                    `TextFieldSelectionManager_androidKt$addBasicTextFieldTextContextMenuComponents$1$2$1$2`(manager, null)
                )
                val copyResources = context.resources
                val copyCallback = c0_2(1, copyLauncher, null)
                if (canCopy) {
                    val label = copyResources.getString(android.R.string.copy)
                    menuItems.g(
                        TextContextMenuItem(label, copyCallback, android.R.attr.actionModeCopyDrawable, TextContextMenuKeys.b)
                    )
                }

                // The value of y is cast to Boolean and its holder to SnapshotMutableStateImpl;
                // either cast throws if the runtime type differs.
                val canPaste = manager.m() &&
                    ((manager.y as SnapshotMutableStateImpl<*>).value as Boolean) && manager.h != null
                val pasteLauncher = i0(
                    coroutineScope,
                    `TextFieldSelectionManager_androidKt$addBasicTextFieldTextContextMenuComponents$1$2$1$3`(manager, null)
                )
                val pasteResources = context.resources
                val pasteCallback = c0_2(1, pasteLauncher, null)
                if (canPaste) {
                    val label = pasteResources.getString(android.R.string.paste)
                    menuItems.g(
                        TextContextMenuItem(label, pasteCallback, android.R.attr.actionModePasteDrawable, TextContextMenuKeys.c)
                    )
                }

                // Select all is offered when TextRange.e of the range differs from the length of
                // q().a_3.b_2; for a 10-character text, the item appears unless that value is 10.
                val canSelectAll = TextRange.e(manager.q().b_2) != manager.q().a_3.b_2.length
                // Unlike the other entries, select-all passes two k0_2 bodies (variants 1 and 0)
                // to c0_2 instead of a launcher and null.
                val selectAllSecondary = k0_2(manager, 0)
                val selectAllAction = k0_2(manager, 1)
                val selectAllResources = context.resources
                val selectAllCallback = c0_2(1, selectAllAction, selectAllSecondary)
                if (canSelectAll) {
                    val label = selectAllResources.getString(android.R.string.selectAll)
                    menuItems.g(
                        TextContextMenuItem(label, selectAllCallback, android.R.attr.actionModeSelectAllDrawable, TextContextMenuKeys.d)
                    )
                }

                val autofillItem = TextContextMenuItems.Autofill
                // Autofill requires TextRange.d to hold, while copy requires it to fail, so copy
                // and autofill never appear in the same menu.
                val canAutofill = manager.m() && TextRange.d(manager.q().b_2)
                val autofillAction = k0_2(manager, 2)
                val autofillResources = context.resources
                val autofillCallback = c0_2(1, autofillAction, null)
                if (canAutofill) {
                    // Key, label resource and icon come from the TextContextMenuItems.Autofill
                    // entry rather than from android.R constants.
                    val key = autofillItem.a
                    val label = autofillResources.getString(autofillItem.b)
                    val icon = autofillItem.c
                    menuItems.g(TextContextMenuItem(label, autofillCallback, icon, key))
                }
                builderScope.a()
                return Unit
            }
            else -> {
                // Any a other than 0 runs this branch. When observer.d accepts the change's c with
                // the given adjustment, the change gets a() and the shared flag is set; nothing
                // here resets it to false.
                val observer = b as MouseSelectionObserver
                val adjustment = c as SelectionAdjustment
                val ref = d as Ref.BooleanRef
                val change = arg as PointerInputChange
                if (observer.d(change.c, adjustment)) {
                    change.a()
                    ref.element = true
                }
                return Unit
            }
        }
    }
}
