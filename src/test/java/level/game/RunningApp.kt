package level.game

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.provider.Settings
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.ui.platform.AndroidUiDispatcher
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.core.content.ContextCompat
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import java.io.File
import java.nio.file.Path
import kotlin.coroutines.ContinuationInterceptor
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import level.game.level_core.constants.Screens
import level.game.level_core.data.DataPreferencesManager
import level.game.level_core.data.UserDataRepository
import level.game.level_local_preferences.di.DataStoreModule
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.util.ReflectionHelpers.setField

/**
 * The app as a user runs it, for tests: the backend stand-in on its seed, LevelApplication and MainActivity under
 * Robolectric (signed in as the seed's user, or not), and the screen read and tapped through Compose's semantics
 * (../shared/RUNNING.md). A test class that uses it carries @GraphicsMode(NATIVE) and closes it in @After.
 */
class RunningApp(signedIn: Boolean = true, intent: Intent? = null, seed: Path = Path.of("stubs/backend/seed.json"), store: Path? = null, pushToken: Boolean = false) : AutoCloseable {
    val backend: BackendStandIn = BackendStandIn.start(8585, seed, store)
    val app: LevelApplication = ApplicationProvider.getApplicationContext()
    /** Uncaught throws and those from the main looper's tasks (a throw in composition lands here). */
    val errors = mutableListOf<Throwable>()
    val activity: MainActivity
    val nav: NavHostController get() = activity.navController

    init {
        // Compose's AndroidUiDispatcher.Main outlives a test: give it this test's Choreographer and drop the dispatch the
        // last test left pending, or a second RunningApp in a JVM never draws (robolectric#9043).
        AndroidUiDispatcher.Main.let { main ->
            listOf(main[ContinuationInterceptor]!!, main[MonotonicFrameClock]!!).forEach { setField(it, "choreographer", Choreographer.getInstance()) }
            listOf("scheduledTrampolineDispatch", "scheduledFrameDispatch").forEach { setField(main[ContinuationInterceptor], it, false) }
        }
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(errors) { errors += e } }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        if (signedIn) {
            val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
            runBlocking {
                users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1", created_at = "2026-01-05T08:00:00.000Z"))
            }
            DataPreferencesManager(app).loggedInPref = true
            // The start reads the app's own instance, whose cache follows the store in the background.
            waitUntil { app.levelContext.preferences().loggedInPref }
        }
        if (pushToken) {
            // The device's push token as Firebase keeps it once fetched (Robolectric can't fetch one): the start then sends the app activity.
            File(ContextCompat.getNoBackupFilesDir(app), "com.google.android.gms.appid-no-backup").createNewFile()
            app.getSharedPreferences("com.google.android.gms.appid", 0).edit()
                .putString("|T|000000000000|*", """{"token":"device-push-token","appVersion":"1","timestamp":${System.currentTimeMillis()}}""").commit()
        }
        activity = start(intent ?: Intent(Intent.ACTION_MAIN))
        if (signedIn && intent == null) waitUntil { isAt(Screens.HomeScreen::class) }
    }

    override fun close() = backend.stop()

    /**
     * Starts MainActivity with [intent] as the system does. Robolectric's start runs the main looper until it idles, and an
     * endless animation (a playing player's) never lets it: frames wait while it starts, then go on from the next clock step.
     */
    fun start(intent: Intent): MainActivity {
        ShadowChoreographer.setPaused(true)
        try {
            return Robolectric.buildActivity(MainActivity::class.java, intent.setClass(app, MainActivity::class.java)).setup().get()
        } finally {
            ShadowChoreographer.setPaused(false)
            ShadowSystemClock.advanceBy(ShadowChoreographer.getFrameDelay())
        }
    }

    /** Runs the main looper's due work a bounded number of tasks (an endless animation never lets it idle), then lets other threads go on. */
    fun step(tasks: Int = 300) {
        val looper = shadowOf(Looper.getMainLooper())
        var n = 0
        while (!looper.isIdle && n++ < tasks) {
            try {
                looper.runOneTask()
            } catch (e: Throwable) {
                synchronized(errors) { errors += e }
            }
        }
        Thread.sleep(20)
    }

    fun settle(millis: Long = 1_500) {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) step()
    }

    fun waitUntil(millis: Long = 20_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            if (runCatching(condition).getOrDefault(false)) return true
            step()
        }
        return runCatching(condition).getOrDefault(false)
    }

    fun isAt(route: KClass<*>) = nav.currentDestination?.hierarchy.orEmpty().any { it.hasRoute(route) }

    fun navigate(route: Any) {
        activity.runOnUiThread { nav.navigate(route) }
        settle()
    }

    /** The semantics nodes of every window (sheets and dialogs are windows of their own), after each is drawn. */
    fun nodes(): List<SemanticsNode> {
        val global = WindowManagerGlobal.getInstance()
        val roots = global.viewRootNames.mapNotNull { global.getRootView(it) }.filter { it.isShown }
        val out = mutableListOf<SemanticsNode>()
        for (root in roots) {
            if (root.width > 0 && root.height > 0) {
                runCatching { root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888))) }
                    .onFailure { synchronized(errors) { errors += it } }
            }
            composeRoots(root).forEach { owner -> collect(owner.semanticsOwner.unmergedRootSemanticsNode, out) }
        }
        return out
    }

    private fun composeRoots(view: View): List<ViewRootForTest> = when {
        view is ViewRootForTest -> listOf(view)
        view is ViewGroup -> (0 until view.childCount).flatMap { composeRoots(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun collect(node: SemanticsNode, out: MutableList<SemanticsNode>) {
        out += node
        node.children.forEach { collect(it, out) }
    }

    fun labelOf(node: SemanticsNode): String = listOfNotNull(
        node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") { it.text },
        node.config.getOrNull(SemanticsProperties.EditableText)?.text,
        node.config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "),
    ).joinToString(" ")

    /** What the screen shows: every text, field and content description, in tree order. */
    fun texts(): List<String> = nodes().map(::labelOf).filter { it.isNotBlank() }

    fun shows(text: String) = texts().any { it.contains(text, ignoreCase = true) }

    fun waitFor(text: String, millis: Long = 20_000) = waitUntil(millis) { shows(text) }

    /** Taps the node showing [text] (an exact label first), through it or its nearest clickable parent; false when none can be tapped. */
    fun tap(text: String, index: Int = 0): Boolean {
        val all = nodes()
        val matches = all.filter { labelOf(it).equals(text, ignoreCase = true) }
            .ifEmpty { all.filter { labelOf(it).contains(text, ignoreCase = true) } }
        val target = matches.mapNotNull(::clickable).distinctBy { it.id }.getOrNull(index) ?: return false
        activity.runOnUiThread { target.config[SemanticsActions.OnClick].action?.invoke() }
        settle()
        return true
    }

    private fun clickable(node: SemanticsNode): SemanticsNode? {
        var at: SemanticsNode? = node
        while (at != null) {
            if (SemanticsActions.OnClick in at.config) {
                return at.takeIf { SemanticsProperties.Disabled !in it.config }
            }
            at = at.parent
        }
        return null
    }

    /** Opens the drawer from Today's menu and taps its item [title]. */
    fun fromTheDrawer(title: String) = waitFor("Menu") && tap("Menu") && waitFor(title) && tap(title)

    /** Types [text] into the [index]th text field on the screen. */
    fun type(text: String, index: Int = 0): Boolean {
        val field = nodes().filter { SemanticsActions.SetText in it.config }.getOrNull(index) ?: return false
        activity.runOnUiThread { field.config[SemanticsActions.SetText].action?.invoke(AnnotatedString(text)) }
        settle()
        return true
    }

    /** The throws so far with a frame of the app's own code (a library's own faults, such as Firebase's, are left out). */
    fun appErrors(): List<Throwable> = synchronized(errors) {
        errors.filter { e -> generateSequence(e) { it.cause }.any { c -> c.stackTrace.any { it.className.startsWith("level.game") } } }
    }

    fun assertNothingOfTheAppThrew() = assertEquals(emptyList<String>(), appErrors().map { it.stackTraceToString().take(1_500) })
}

/** Stores [frames] silent MPEG audio frames (144 bytes, 36 ms each) as the downloaded file [path] in the app's LevelApp folder. */
fun writeDownload(app: Context, path: String, frames: Int) {
    val bytes = ByteArray(frames * 144)
    for (f in 0 until frames) { bytes[f * 144] = 0xFF.toByte(); bytes[f * 144 + 1] = 0xFB.toByte(); bytes[f * 144 + 2] = 0x18; bytes[f * 144 + 3] = 0xC0.toByte() }
    File(app.getExternalFilesDir("LevelApp"), path).apply { parentFile!!.mkdirs() }.writeBytes(bytes)
}
