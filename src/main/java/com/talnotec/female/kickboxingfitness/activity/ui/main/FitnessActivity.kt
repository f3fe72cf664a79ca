/*
 * Hosts the main tabs, ties the bottom bar to the navigation controller, and carries the sign-in
 * launcher and Health Connect sync flow that the settings tab drives. onCreate sets up the
 * toolbar, registers the sign-in result contract and links the bar and the nav graph both ways.
 * Sync runs from onSyncChanged to requestSync, which starts load on a coroutine. loadData stores
 * whether the sync may stay on.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.preference.SwitchPreference
import app.dialogs.UserUpdateCallback
import app.dispatch.TaskDispatcher
import app.fitness.FitnessCallback
import app.fitness.HealthPermissions
import app.fitness.SettingsListener
import app.fitness.load
import com.firebase.ui.auth.FirebaseAuthUIActivityResultContract
import com.firebase.ui.auth.data.model.FirebaseAuthUIAuthenticationResult
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.database.FirebaseDatabase
import com.talnotec.female.kickboxingfitness.R
import com.talnotec.female.kickboxingfitness.activity.ui.settings.SettingFragment
import com.talnotec.female.kickboxingfitness.utils.AppSettings
import com.talnotec.female.kickboxingfitness.utils.LocaleHelper
import androidx.health.connect.client.HealthConnectClient
import kotlinx.coroutines.launch

/**
 * The main screen: a nav host (R.id.main_nav_host_fragment) with the home, week goal, history and
 * settings tabs. It also holds the account and Health Connect hooks the settings tab uses; with
 * the stand-ins nobody is signed in and Health Connect is unavailable.
 */
class FitnessActivity : AppCompatActivity(), UserUpdateCallback, SettingsListener {
    lateinit var appSettings: AppSettings
    lateinit var signInLauncher: ActivityResultLauncher<Intent>
    lateinit var navController: NavController

    // The Health Connect permissions a sync needs.
    val requiredPermissions: Lazy<Set<String>> = lazy { HealthPermissions().invoke() }

    /**
     * Accessor for the settings created in onCreate; calling it earlier throws, because the
     * lateinit field is still unset.
     */
    fun getSettings(): AppSettings = appSettings

    override fun attachBaseContext(newBase: Context) {
        val language = AppSettings.getPreferences(newBase).getString("ST_LANGUAGE", "")
        // A stored code longer than two characters is cut to its language ("es_ES" gives "es"); a
        // shorter or missing one uses the device language.
        super.attachBaseContext(
            LocaleHelper.setLocale(
                newBase, if (language.isNullOrEmpty() || language.length <= 2) java.util.Locale.getDefault()
                    .language else language.substring(0, 2)
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fitness)
        appSettings = AppSettings(this)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar_main))

        // Registered in onCreate because an activity result launcher has to be registered before
        // the activity reaches started.
        @Suppress("UNCHECKED_CAST")
        signInLauncher = registerForActivityResult(
            FirebaseAuthUIActivityResultContract(),
            FitnessCallback(this, 0) as ActivityResultCallback<FirebaseAuthUIAuthenticationResult>
        )

        val host = supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment
        navController = host.navController
        val bottomNavigation = findViewById<BottomNavigationView>(R.id.bottom_navigation)
        // Each tab replaces the current one above the home tab, so Back from any tab goes home.
        bottomNavigation.setOnItemSelectedListener { item ->
            if (item.itemId != navController.currentDestination?.id) {
                // Reselecting the current tab does nothing. Otherwise the stack is popped back to
                // the start destination, which is kept, and single top stops a second copy of the
                // same tab.
                val options = NavOptions.Builder()
                    .setLaunchSingleTop(true)
                    .setPopUpTo(navController.graph.startDestination, false)
                    .build()
                navController.navigate(item.itemId, null, options)
            }
            // Returning true lets the bar show the item as selected.
            true
        }
        // Keeps the title and the checked tab in step when the destination changes by means other
        // than the bar, such as Back.
        navController.addOnDestinationChangedListener { _, destination, _ ->
            title = destination.label
            bottomNavigation.menu.findItem(destination.id)?.isChecked = true
        }
    }

    /**
     * Turns the Health Connect sync on: with no provider on the device the switch goes back off.
     */
    fun requestSync() {
        val providerPackageName = "com.google.android.apps.healthdata"
        // Only an unavailable provider stops here. The switch is then turned off in the stored
        // settings and, if the settings tab is on screen, in its preference too.
        if (HealthConnectClient.getSdkStatus(this, providerPackageName) == HealthConnectClient.SDK_UNAVAILABLE) {
            Toast.makeText(this, "sdk UNAVAILABLE", Toast.LENGTH_SHORT).show()
            appSettings.setSyncGoogleFit(false)
            val fragment = (supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment)
                .childFragmentManager.primaryNavigationFragment
            if (fragment is SettingFragment) {
                fragment.findPreference<SwitchPreference>("SYNC_FIT")?.isChecked = false
            }
            return
        }
        val client = HealthConnectClient.getOrCreate(this)
        // Runs on lifecycleScope, so the load is cancelled if the activity is destroyed first.
        lifecycleScope.launch { load(this@FitnessActivity, client) }
    }

    /**
     * The sync sheet's switch: on asks for the sync, off stops it; the settings tab shows the outcome.
     */
    override fun onSyncChanged(enabled: Boolean) {
        if (enabled) requestSync() else appSettings.setSyncGoogleFit(false)
        val fragment = (supportFragmentManager.findFragmentById(R.id.main_nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment
        if (fragment is SettingFragment) {
            // Reads the stored flag at this moment; when sync was asked for, work started by
            // requestSync may change it afterwards.
            fragment.findPreference<SwitchPreference>("SYNC_FIT")?.isChecked = appSettings.isSyncGoogleFit()
        }
    }

    /**
     * The sync stays on only while every required permission is granted.
     */
    suspend fun loadData(client: HealthConnectClient) {
        val granted = client.f().m()
        // requiredPermissions is computed on first use here. The sync stays on only if the
        // returned set holds all of them, so one missing permission turns it off.
        appSettings.setSyncGoogleFit(granted.containsAll(requiredPermissions.value))
    }

    /**
     * Reads the signed-in user's plan flags ("programs") back into the settings.
     */
    fun syncUser(uid: String) {
        // The listener stays registered and fires again on every later change under uid/programs,
        // not just once.
        FirebaseDatabase.getInstance().reference.child(uid).child("programs").addValueEventListener(TaskDispatcher(this, 1))
    }
}
