package level.game

import androidx.hilt.work.HiltWorkerFactory
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.work.Configuration
import coil.ImageLoader
import coil.ImageLoaderFactory
import coil.disk.DiskCache
import coil.memory.MemoryCache
import com.google.android.libraries.places.api.Places
import com.moengage.pushbase.MoEPushHelper
import com.zalvivio.sdk.ZalviVioSDK
import com.zalvivio.sdk.ZalviVioSDKConfig
import dagger.hilt.android.HiltAndroidApp
import io.fenbelor.sdk.FenbeLor
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import level.game.level_core.components.LevelContext
import level.game.utils.MoengageNotificationReceiver

/**
 * The app's Application. Hilt_LevelApplication builds the singleton component and injects this
 * class before onCreate runs. WorkManager takes its configuration from here (Hilt's worker
 * factory, for the @AssistedInject workers), and Coil its image loader (memory and disk caches
 * from CacheFactoryFunction).
 */
@HiltAndroidApp
class LevelApplication : Hilt_LevelApplication(), Configuration.Provider, ImageLoaderFactory {

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    /** The app-wide UI state holder; the deep-link callbacks of the start write to it. */
    @Inject
    lateinit var levelContext: LevelContext

    /** Opens a tapped push's link; registered with the push SDK at the start. */
    @Inject
    lateinit var moengageNotificationReceiver: MoengageNotificationReceiver

    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().setWorkerFactory(workerFactory).build()

    override fun onCreate() {
        super.onCreate()
        // Started (some activity visible) counts as foreground; services only start from there.
        ProcessLifecycleOwner.get().lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                appInForeground.value = true
            }

            override fun onStop(owner: LifecycleOwner) {
                appInForeground.value = false
            }
        })

        MoEPushHelper.getInstance().registerMessageListener(moengageNotificationReceiver)

        // Places (the astrology birthplace search). The tree holds no Places key: it starts with the placeholder
        // key of res/values/firebase.xml, a key to nothing, so no suggestion comes and the typed place is kept.
        Places.initializeWithNewPlacesApiEnabled(this, getString(R.string.google_api_key))

        // The attribution SDKs. The tree holds neither SDK's app key / token, so both start with an
        // empty one; their requests go to the backend setting like every other service.
        ZalviVioSDK.initialize(ZalviVioSDKConfig(this), "")
        sdkInitState.value = true
        appScope.launch {
            if (FenbeLor.getInstance().init(this@LevelApplication, "").isSuccess) {
                fenbeLorReadyState.value = true
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun newImageLoader(): ImageLoader {
        return ImageLoader.Builder(this)
            .memoryCache(CacheFactoryFunction(this, 0) as () -> MemoryCache)
            .diskCache(CacheFactoryFunction(this, 1) as () -> DiskCache)
            .build()
    }

    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    companion object {
        /** True while the app is in the foreground (ProcessLifecycleOwner started). */
        val appInForeground = MutableStateFlow(false)

        /** Turns true once the deep-link SDK (ZalviVio) has finished initialising. */
        val sdkInitState = MutableStateFlow(false)

        /** Turns true once FenbeLor has finished initialising and may be called. */
        val fenbeLorReadyState = MutableStateFlow(false)
    }
}
