/*
 * Back-gesture handlers for an OnBackPressedDispatcher: kind 0 handles a gesture start and any
 * other kind handles its progress. Both use the enabled callback nearest the end of queue b.
 */
package androidx.activity

class k_2(dispatcher: OnBackPressedDispatcher, i: Int) : Function1<BackEventCompat, Any?> {
    @JvmField
    val a: Int = i

    @JvmField
    val b: OnBackPressedDispatcher = dispatcher

    override fun invoke(backEvent: BackEventCompat): Any? =
        when (a) {
            0 -> {
                val dispatcher = b
                dispatcher.apply {
                    // last enabled callback, searched from the end of the queue
                    val iterator = b.listIterator(b.size)
                    var onBackPressedCallback1: OnBackPressedCallback? = null
                    // For a queue of A enabled, B disabled and C enabled, the search picks C; for
                    // a queue holding only a disabled A, it picks none.
                    while (iterator.hasPrevious()) {
                        val candidate = iterator.previous() as OnBackPressedCallback
                        if (candidate.isEnabled) {
                            onBackPressedCallback1 = candidate
                            break
                        }
                    }
                    // If c still holds a callback from an earlier start, c() runs before c is
                    // replaced with the new pick, which may be null. With no enabled callback, no
                    // callback receives the start event.
                    if (c != null) {
                        c()
                    }
                    c = onBackPressedCallback1
                    val callback: OnBackPressedCallback = onBackPressedCallback1 ?: return@apply
                    callback.handleOnBackStarted(backEvent)
                }
                Unit
            }
            else -> {
                val dispatcher = b
                dispatcher.apply {
                    // Progress goes to the callback stored in c at start. The queue is searched
                    // again only when c is null, and with no enabled callback the event is
                    // dropped.
                    var callback: OnBackPressedCallback? = c
                    if (callback == null) {
                        val iterator = b.listIterator(b.size)
                        while (iterator.hasPrevious()) {
                            val candidate = iterator.previous() as OnBackPressedCallback
                            if (candidate.isEnabled) {
                                callback = candidate
                                break
                            }
                        }
                    }
                    callback?.handleOnBackProgressed(backEvent)
                }
                Unit
            }
        }
}
