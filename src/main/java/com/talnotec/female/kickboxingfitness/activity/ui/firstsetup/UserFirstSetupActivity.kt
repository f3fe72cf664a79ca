/*
 * Runs a first-setup flow. It inflates the layout and binds its views by hand, attaches a paged
 * adapter to a tab strip, and labels the step as a count out of 5. Depending on connectivity, the
 * stored ad settings and two remote config flags, it shows a banner, a native ad container driven
 * by an observed ad state, or neither. Back steps currentPage down until it reaches zero. A
 * permission result for request code 1111 always leads to openNextScreen, which either hands
 * control to AdManager with a callback or starts FitnessActivity and finishes this screen.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.firstsetup

import androidx.appcompat.app.AppCompatActivity
import com.talnotec.female.kickboxingfitness.ads.AdManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBindings
import app.dispatch.TaskDispatcher
import com.talnotec.female.kickboxingfitness.utils.ClickRouter
import com.talnotec.female.kickboxingfitness.databinding.WeekActivityBinding
import com.google.android.gms.ads.AdView
import com.google.android.material.tabs.TabLayout
import com.talnotec.female.kickboxingfitness.FitnessApplication
import com.talnotec.female.kickboxingfitness.R
import com.talnotec.female.kickboxingfitness.activity.ui.food.BannerAdListener
import com.talnotec.female.kickboxingfitness.activity.ui.main.FitnessActivity
import com.talnotec.female.kickboxingfitness.customui.CustomViewPager
import com.talnotec.female.kickboxingfitness.utils.AppSettings
import com.talnotec.female.kickboxingfitness.config.RemoteConfig
import com.talnotec.female.kickboxingfitness.utils.LocaleHelper
import observer.DataObserver
import com.talnotec.female.kickboxingfitness.ads.AdCallback
import onboarding.OnboardingPagerAdapter
import viewmodel.UserMetrics
class UserFirstSetupActivity : AppCompatActivity() {
    lateinit var binding: WeekActivityBinding
    lateinit var settings: AppSettings
    lateinit var pagerAdapter: OnboardingPagerAdapter
    lateinit var viewModel: UserMetrics
    /**
     * Zero-based index of the visible page; onBackPressed decrements it and moves the pager to
     * match.
     */
    var currentPage = DEFAULT_VALUE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bind the layout's views; a missing view is reported with its resource name
        val view = layoutInflater.inflate(2131558464, null, false)
        val adView = ViewBindings.findChildViewById(view, 2131361882) as AdView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361882))
        val btnNext = ViewBindings.findChildViewById(view, 2131361952) as Button?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131361952))
        val adContainer = ViewBindings.findChildViewById(view, 2131362288) as FrameLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362288))
        // Looked up only so that a layout without this LinearLayout fails here; the result is
        // neither kept nor passed to the binding.
        ViewBindings.findChildViewById(view, 2131362317) as LinearLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362317))
        val tabLayout = ViewBindings.findChildViewById(view, 2131362509) as TabLayout?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362509))
        val txtStep = ViewBindings.findChildViewById(view, 2131362791) as TextView?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362791))
        val viewPager = ViewBindings.findChildViewById(view, 2131362976) as CustomViewPager?
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362976))
        // The cast requires the inflated root to be a RelativeLayout; any other root type throws
        // ClassCastException before setContentView.
        val root = view as RelativeLayout
        binding = WeekActivityBinding(root, adView, btnNext, adContainer, tabLayout, txtStep, viewPager)
        setContentView(root)

        settings = AppSettings(this)
        viewModel = ViewModelProvider(this)[UserMetrics::class.java]

        pagerAdapter = OnboardingPagerAdapter(this@UserFirstSetupActivity.supportFragmentManager)
        // With currentPage at 0 the label reads the page string followed by 1/5; onBackPressed
        // changes currentPage without rewriting this label.
        binding.txtStep.text =
            getString(R.string.page) + " " + (currentPage + 1) + "/5"

        binding.viewPager.adapter = pagerAdapter
        // setupWithViewPager builds the tabs from the adapter's pages and keeps the selected tab
        // and the pager's page in step.
        binding.tabLayout.setupWithViewPager(binding.viewPager)

        // Initialize and load ad
        val connectivityManager =
            FitnessApplication.appContext.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        // A null activeNetworkInfo makes the safe call yield null, which is not equal to true, so
        // having no network counts as disconnected.
        val isConnected = activeNetwork?.isConnected == true

        // The banner flag is checked first, so when both banner_step and native_step are true only
        // the banner path runs. The outer else hides only adContainer and leaves adView at its
        // layout visibility.
        if (isConnected && settings.canShowAds() && settings.isAdEnabled()) {
            if (RemoteConfig.getInstance().getBoolean("banner_step")) {
                binding.adView.visibility = View.VISIBLE
                binding.adContainer.visibility = View.GONE
                loadBannerAd()
            } else if (RemoteConfig.getInstance().getBoolean("native_step")) {
                binding.adView.visibility = View.GONE
                binding.adContainer.visibility = View.VISIBLE
                val dataStore = (applicationContext as FitnessApplication).dataStore
                // The ad state is observed with this activity as lifecycle owner, so the observer
                // is tied to this screen's lifecycle.
                dataStore.adState.observe(this@UserFirstSetupActivity, DataObserver(this, 7))
            } else {
                binding.adView.visibility = View.GONE
                binding.adContainer.visibility = View.GONE
            }
        } else {
            binding.adContainer.visibility = View.GONE
        }

        binding.btnNext.setOnClickListener(ClickRouter(this, 15))
    }


    override fun attachBaseContext(newBase: Context) {
        val sharedPreferences = AppSettings.getPreferences(newBase)
        // An empty value, or one of at most two characters, falls back to the device language.
        // Longer values keep their first two characters, so a stored "fr_FR" gives "fr" while a
        // stored "fr" gives the device default.
        val language = sharedPreferences.getString("ST_LANGUAGE", "")
        super.attachBaseContext(
            LocaleHelper.setLocale(
                newBase, if (language.isNullOrEmpty() || language.length <= 2) java.util.Locale.getDefault()
                    .language else language.substring(0, 2)
            )
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Both branches call openNextScreen, so setup continues whether or not the permission was
        // granted; only the log message differs. Other request codes are ignored here.
        if (requestCode == 1111) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d("UserFirstSetupActivity", "onRequestPermissionsResult PERMISSION_GRANTED")
                openNextScreen()
            } else {
                openNextScreen()
                Log.d("UserFirstSetupActivity", "onRequestPermissionsResult PERMISSION_DENIED")
            }
        }
    }

    fun openNextScreen() {
        // When an ad is ready, moving on is left to the AdCallback. Otherwise FitnessActivity
        // starts directly, and finish removes this screen so back does not return to it.
        if (AdManager.getInstance().isAdAvailable()) {
            AdManager.getInstance().showAd(this@UserFirstSetupActivity, AdCallback(this, 1))
        } else {
            val intent = Intent(this@UserFirstSetupActivity, FitnessActivity::class.java)
            startActivity(intent)
            finish()
        }
    }

    override fun onBackPressed() {
        // At page 0, back falls through to the default behaviour, which closes the activity.
        if (currentPage > DEFAULT_VALUE) {
            currentPage--
            binding.viewPager.currentItem = currentPage
        } else {
            super.onBackPressed()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // The flags are reapplied on every focus gain, so the navigation bar hides again after
            // a dialog or the user has brought it back.
            window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY)
        }
    }
    fun loadBannerAd() {
        val connectivityManager =
            FitnessApplication.appContext.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
        // The method repeats the connectivity, settings and banner_step checks itself, so a call
        // made when any of them fails only hides adView.
        if (activeNetwork != null && activeNetwork.isConnected && settings.canShowAds() && settings.isAdEnabled()
            && RemoteConfig.getInstance().getBoolean("banner_step")
        ) {
            binding.adView.a(com.google.android.gms.ads.AdRequest(TaskDispatcher(8)))
            binding.adView.setAdListener(BannerAdListener(this, 6))
        } else {
            binding.adView.visibility = View.GONE
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
