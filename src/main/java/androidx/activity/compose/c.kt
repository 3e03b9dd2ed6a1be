package androidx.activity.compose

import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.MutableState
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.tasks.OnFailureListener

/**
 * One callback object over a single MutableState. What a.value holds depends on which interface
 * the instance is used as.
 */
class c(
    state: MutableState<Any?>) : ActivityResultCallback<Any?>,
    OnFailureListener,
    OnApplyWindowInsetsListener {
  @JvmField
  val a: MutableState<Any?> = state

  /**
   * a.value must hold a Function1 here. It is read on each result, so the latest callback gets it.
   */
  @Suppress("UNCHECKED_CAST")
  override final fun onActivityResult(result: Any?) {
    (a.value as Function1<Any?, Any?>).invoke(result)
  }

  override final fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
    // Stores whether the IME is visible and returns the insets unchanged.
    a.value = windowInsets.isVisible(WindowInsetsCompat.Type.ime())
    return windowInsets
  }

  override final fun onFailure(exception: Exception) {
    // A failure writes false into the same state.
    a.value = false
  }
}
