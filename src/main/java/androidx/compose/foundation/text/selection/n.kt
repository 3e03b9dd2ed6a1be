/*
 * Supplies a Function0 whose body is chosen by a, each using the captured object c and the Int b.
 * Most branches forward c and b to a static method of the class that c is cast to. Variant 0 reads
 * from a SelectableInfo, 8 checks a LazyListState's last visible item, 9 builds a mutable text
 * state, and 10 steps through an indexed preview data source with a shared counter.
 */
package androidx.compose.foundation.text.selection

import android.view.KeyEvent

import androidx.compose.foundation.lazy.LazyListItemInfo
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.mutableStateOf

import com.moengage.core.internal.data.reports.BatchHelper
import com.moengage.core.internal.repository.local.DataLocalRepositoryImpl
import com.moengage.inapp.internal.ActionHandler
import com.moengage.inapp.internal.engine.A
import com.moengage.inapp.internal.engine.builder.widgets.ButtonWidget
import com.moengage.inapp.internal.repository.local.LocalRepositoryImpl
import com.moengage.inapp.internal.tasks.UpdateCampaignState
import com.moengage.pushbase.internal.PushHelper
import com.moengage.richnotification.internal.builder.CarouselBuilder
import com.moengage.richnotification.internal.builder.TemplateHelper

import kotlin.jvm.internal.Ref

/**
 * Several lambda bodies merged into one class; [a] picks the body that runs.
 */
class n(
    @JvmField val c: Any?,
    @JvmField val b: Int,
    @JvmField val a: Int,
) : Function0<Any?> {
    /**
     * c must match the type the chosen branch casts to, and any a above 12 runs the PushHelper
     * call.
     */
    override fun invoke(): Any? {
        when (a) {
            0 -> return (c as SelectableInfo).f.b_2.d(b)
            1 -> return A(b, c as KeyEvent)
            2 -> return ActionHandler.k(c as ActionHandler, b)
            3 -> return ButtonWidget.b(c as ButtonWidget, b)
            4 -> return BatchHelper.d(c as BatchHelper, b)
            5 -> return DataLocalRepositoryImpl.l(c as DataLocalRepositoryImpl, b)
            6 -> return CarouselBuilder.c(c as CarouselBuilder, b)
            7 -> return TemplateHelper.b(c as TemplateHelper, b)
            8 -> {
                // True while the last visible item is not yet the last of the b items
                val state = c as LazyListState
                // With b = 20 and a last visible index of 18, this returns true; at index 19 it
                // returns false. An empty visible list, or a b of zero or less, also yields false.
                val lastVisible = state.j().j().lastOrNull() as LazyListItemInfo?
                return if (lastVisible != null && b > 0) lastVisible.index < b - 1 else false
            }
            9 -> {
                val list = c as List<*>
                // The state holds b's decimal text only when b is absent from the list; for
                // example, 5 gives "5".
                return mutableStateOf(if (list.contains(b)) "" else b.toString())
            }
            10 -> {
                val ref = c as Ref.IntRef
                // The counter is read and then incremented, and the remainder keeps the index
                // between 0 and b minus 1; with b = 3, successive calls read indices 0, 1, 2, 0. A
                // b of zero throws ArithmeticException.
                return androidx.compose.ui.tooling.preview.datasource.a[ref.element++ % b] as String
            }
            11 -> return LocalRepositoryImpl.n(c as LocalRepositoryImpl, b)
            12 -> return UpdateCampaignState.d(c as UpdateCampaignState, b)
            else -> return PushHelper.i(c as PushHelper, b)
        }
    }
}
