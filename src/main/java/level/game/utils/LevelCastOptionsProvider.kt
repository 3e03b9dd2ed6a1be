package level.game.utils

import android.content.Context
import com.google.android.gms.cast.framework.CastOptions
import com.google.android.gms.cast.framework.OptionsProvider
import com.google.android.gms.cast.framework.SessionProvider

/**
 * To support Google Cast, this app needs to have a [OptionsProvider]. This
 * mostly holds a [CastOptions], which encapsulates the various parameters to be used for the
 * Cast signaling.
 */
class LevelCastOptionsProvider : OptionsProvider {
    /**
     * Every Cast session targets this one fixed receiver ID.
     */
    override fun getCastOptions(context: Context): CastOptions {
        return CastOptions.Builder()
            .setReceiverApplicationId("CC1AD845") // default receiver app
            .build()
    }

    /**
     * Null adds no session providers beyond the one built from these options.
     */
    override fun getAdditionalSessionProviders(context: Context): List<SessionProvider>? {
        return null
    }
}
