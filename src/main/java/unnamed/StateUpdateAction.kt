/*
 * Acts on one MutableState chosen at construction, with the action picked by mode. Most modes
 * write a fixed false or true, 16 clears only a true value, and 17 to 19 toggle. Mode 5 returns
 * the stored LayoutCoordinates or fails if it is null. Modes 9 to 11 parse the stored time text
 * into a new MutableIntState that they return. Writing modes return Unit.
 */
package unnamed

import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import java.util.Locale

/**
 * The stored value must have the type its mode casts to, such as a Boolean for the toggles or a
 * String for 9 to 11, or invoke throws ClassCastException.
 */
class StateUpdateAction(val state: MutableState<Any?>, val mode: Int) : () -> Any {
  @Suppress("UNCHECKED_CAST")
  override operator fun invoke(): Any {
    return when (mode) {
      0 -> run {
        state.value = false
        Unit
      }
      1 -> run {
        state.value = false
        Unit
      }
      2 -> run {
        state.value = false
        Unit
      }
      3 -> run {
        state.value = false
        Unit
      }
      4 -> run {
        state.value = false
        Unit
      }
      5 -> run {
        // Mode 5 only reads the state. A null value makes checkNotNull throw
        // IllegalStateException.
        val value = state.value as LayoutCoordinates?
        checkNotNull(value)
      }
      6 -> run {
        state.value = true
        Unit
      }
      7 -> run {
        state.value = true
        Unit
      }
      8 -> run {
        state.value = false
        Unit
      }
      9 -> run {
        // Number before the first ":" of the stored text, 0 if missing
        var hour = 0
        if ((state.value as String).length > 0) {
          // Splitting a non-empty string always yields a first part. For "07:30 PM" that part is
          // "07", giving 7, while for "ab:30" it is "ab", so hour stays 0.
          val part = (state.value as String).split(":").firstOrNull()
          if (part != null) {
            val parsed = part.toIntOrNull()
            if (parsed != null) {
              hour = parsed
            }
          }
        }
        // Each call builds a new MutableIntState, and the caller must keep it for it to persist.
        mutableIntStateOf(hour)
      }
      10 -> run {
        // Digits after the first ":" of the stored text, 0 if missing
        var minute = 0
        if ((state.value as String).length > 0) {
          // For "07:30 PM" the second part is "30 PM", and keeping only its digits gives 30. With
          // no ":", getOrNull returns null and minute stays 0.
          val part = (state.value as String).split(":").getOrNull(1)
          if (part != null) {
            val builder = StringBuilder()
            for (ch in part) {
              if (Character.isDigit(ch)) {
                builder.append(ch)
              }
            }
            val parsed = builder.toString().toIntOrNull()
            if (parsed != null) {
              minute = parsed
            }
          }
        }
        mutableIntStateOf(minute)
      }
      11 -> run {
        // 2 when the second space-separated word is "pm", else 1
        var period = 1
        if ((state.value as String).length > 0) {
          // For "07:30 PM" the second word is "PM", which lowercases to "pm" and gives 2. Text
          // with no space falls back to "am" and gives 1.
          val part = (state.value as String).split(" ").getOrNull(1)
          val lower = part?.lowercase(Locale.ROOT) ?: "am"
          if (lower == "pm") {
            period = 2
          }
        }
        mutableIntStateOf(period)
      }
      12 -> run {
        state.value = false
        Unit
      }
      13 -> run {
        // Modes 13 and 14 write the astro report's info and details flags (delegated Boolean
        // states); the state must hold a Boolean.
        (state as MutableState<Boolean>).value = false
        Unit
      }
      14 -> run {
        (state as MutableState<Boolean>).value = false
        Unit
      }
      15 -> run {
        state.value = false
        Unit
      }
      16 -> run {
        // A state that is already false is not written again.
        if (state.value as Boolean) {
          state.value = false
        }
        Unit
      }
      17 -> run {
        // Modes 17 to 19 flip the Boolean, so two calls restore the first value.
        state.value = !(state.value as Boolean)
        Unit
      }
      18 -> run {
        state.value = !(state.value as Boolean)
        Unit
      }
      19 -> run {
        state.value = !(state.value as Boolean)
        Unit
      }
      20 -> run {
        state.value = false
        Unit
      }
      21 -> run {
        state.value = true
        Unit
      }
      22 -> run {
        state.value = false
        Unit
      }
      23 -> run {
        state.value = true
        Unit
      }
      24 -> run {
        state.value = false
        Unit
      }
      25 -> run {
        state.value = false
        Unit
      }
      26 -> run {
        state.value = false
        Unit
      }
      27 -> run {
        state.value = true
        Unit
      }
      28 -> run {
        state.value = false
        Unit
      }
      else -> run {
        // Any mode above 28 or below 0 sets false.
        state.value = false
        Unit
      }
    }
  }
}
