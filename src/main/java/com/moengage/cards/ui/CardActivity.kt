/*
 * Shows the cards screen. onCreate picks the SDK instance from the "moe_app_id" intent extra, sets
 * the toolbar as the action bar with an up arrow, and puts a CardFragment built for that
 * instance's id into the feedFragment container. The other lifecycle callbacks only log through
 * that instance's logger, so they rely on onCreate having assigned sdkInstance first. Up
 * navigation goes through the back handling.
 */
package com.moengage.cards.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.moengage.core.internal.SdkInstanceManager
import com.moengage.core.internal.model.SdkInstance

/**
 * Activity class for the card module.
 * */
internal class CardActivity : AppCompatActivity() {

    /**
     * Assigned in onCreate before any other use; if onCreate throws, it stays unset.
     */
    private lateinit var sdkInstance: SdkInstance

    private val tag = "CardsUI_3.1.3_CardActivity"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.moe_activity_card)

        // A missing extra and an empty one both give an empty id, which selects the default
        // instance.
        val appId = intent.extras?.getString("moe_app_id", "") ?: ""

        // With no matching instance, creation fails with IllegalStateException, so the screen
        // never opens unbound to an SDK instance.
        this.sdkInstance = if (appId.isEmpty()) {
            SdkInstanceManager.getDefaultInstance()
                ?: throw IllegalStateException("Either pass instance Id or initialise default Instance")
        } else {
            SdkInstanceManager.getInstanceForAppId(appId)
                ?: throw IllegalStateException("SDK not initialised with given App-id")
        }
        sdkInstance.logger.log { "$tag onCreate() : " }

        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        // Only the instance id is passed to the fragment, not the SdkInstance object.
        fragmentTransaction.replace(
            R.id.feedFragment,
            CardFragment.newInstance(sdkInstance.instanceMeta.instanceId),
            null
        )
        fragmentTransaction.commit()
    }

    override fun onDestroy() {
        super.onDestroy()
        sdkInstance.logger.log { "$tag onDestroy() : " }
    }

    override fun onPause() {
        super.onPause()
        sdkInstance.logger.log { "$tag onPause() : " }
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        sdkInstance.logger.log { "$tag onRestoreInstanceState() : " }
    }

    override fun onResume() {
        super.onResume()
        sdkInstance.logger.log { "$tag onResume() : " }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        sdkInstance.logger.log { "$tag onSaveInstanceState() : " }
    }

    override fun onStart() {
        super.onStart()
        sdkInstance.logger.log { "$tag onStart() : " }
    }

    override fun onStop() {
        super.onStop()
        sdkInstance.logger.log { "$tag onStop() : " }
    }

    /**
     * Treats the toolbar up arrow like the back button and reports the event as handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
