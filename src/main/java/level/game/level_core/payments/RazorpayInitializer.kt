package level.game.level_core.payments

import android.content.Context
import android.os.Looper
import android.os.MessageQueue
import com.razorpay.Checkout
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Preloads Razorpay when the main thread is idle
 */
object RazorpayInitializer {
    // Set a flag to check if initialization is complete
    @JvmField internal val initialized = AtomicBoolean(false)
    @JvmField internal val initializing = AtomicBoolean(false)

    // Context handed to the Razorpay preload; never assigned
    private val context: Context? = null

    suspend fun initializeWhenIdle() {
        if (initialized.get()) return

        // Check if already initializing
        if (!initializing.compareAndSet(false, true)) return

        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                val queue = Looper.getMainLooper().queue

                // Schedule initialization for when main thread is idle
                val idleHandler = object : MessageQueue.IdleHandler {
                    override fun queueIdle(): Boolean {
                        try {
                            // Initialize Razorpay SDK
                            Checkout.preload(context!!.applicationContext)

                            // Mark as initialized
                            initialized.set(true)
                            initializing.set(false)

                            // Complete coroutine
                            if (continuation.isActive) {
                                continuation.resume(Unit)
                            }
                        } catch (e: Exception) {
                            // Handle initialization errors
                            initializing.set(false)
                            if (continuation.isActive) {
                                continuation.resume(Unit)
                            }
                        }

                        return false // Remove this idle handler after execution
                    }
                }
                queue.addIdleHandler(idleHandler)

                // Clean up if coroutine is cancelled
                continuation.invokeOnCancellation {
                    queue.removeIdleHandler(idleHandler)
                    initializing.set(false)
                }
            }
        } catch (e: Exception) {
            // Handle any errors during suspension
            initializing.set(false)
        }
    }
}
