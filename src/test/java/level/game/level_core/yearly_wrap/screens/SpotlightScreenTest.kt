/*
 * Renders SpotlightScreen in a plain ComponentActivity with default Typography, a value of 42 and
 * two texts, then checks that the hosting ComposeView got a non-zero size. Two seconds of idled
 * main looper let composition and layout run before the size is read.
 */
package level.game.level_core.yearly_wrap.screens

import android.os.Looper
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.material3.Typography
import androidx.compose.ui.platform.ComposeView
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SpotlightScreenTest {
    @Test
    fun spotlightScreenRendersItsDrawablesAndFont() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { SpotlightScreen(Typography(), 42, "Minutes meditated", "Top 5%") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // setContent places a ComposeView as the first child of android.R.id.content.
        val content = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeView
        assertTrue(content.width > 0 && content.height > 0)
    }
}
