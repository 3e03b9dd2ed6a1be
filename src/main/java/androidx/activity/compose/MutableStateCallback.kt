package androidx.activity.compose

import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.compose.runtime.MutableState
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.google.android.gms.tasks.OnFailureListener

/**
 * One callback object over a single MutableState. What state.value holds depends on which interface
 * the instance is used as.
 */
class MutableStateCallback(
    state: MutableState<Any?>) : ActivityResultCallback<Any?>,
    OnFailureListener,
    OnApplyWindowInsetsListener {
  @JvmField
  val state: MutableState<Any?> = state

  /**
   * state.value must hold a Function1 here. It is read on each result, so the latest callback gets it.
   */
  @Suppress("UNCHECKED_CAST")
  override final fun onActivityResult(result: Any?) {
    (state.value as Function1<Any?, Any?>).invoke(result)
  }

  override final fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
    // Stores whether the IME is visible and returns the insets unchanged.
    state.value = windowInsets.isVisible(WindowInsetsCompat.Type.ime())
    return windowInsets
  }

  override final fun onFailure(exception: Exception) {
    // A failure writes false into the same state.
    state.value = false
  }
}
