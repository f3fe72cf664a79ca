/*
 * Shows a weight report screen: a line chart and a bar chart of stored history, a goal weight
 * derived from the saved height, and optional banner, native and interstitial ads. onCreate binds
 * every required view by hand and fails at once if any is absent, then configures both charts
 * before calling refreshData, which registers LiveData observers that feed the charts. Ad
 * behaviour depends on AppSettings and RemoteConfig flags, and the back button and the toolbar
 * home button share the interstitial path. attachBaseContext wraps the context in the stored
 * language before any resources are read, and applyOverrideConfiguration keeps that configuration
 * while preserving only the incoming uiMode.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.report

import com.github.mikephil.charting.components.Legend
import com.talnotec.female.kickboxingfitness.ads.AdManager
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Color
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.preference.PreferenceManager
import androidx.viewbinding.ViewBindings
import com.talnotec.female.kickboxingfitness.ads.AdCallback
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.talnotec.female.kickboxingfitness.R
import com.talnotec.female.kickboxingfitness.activity.ui.food.BannerAdListener
import com.talnotec.female.kickboxingfitness.activity.ui.food.DateAxisFormatter
import com.talnotec.female.kickboxingfitness.utils.AppSettings
import com.talnotec.female.kickboxingfitness.config.RemoteConfig
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.talnotec.female.kickboxingfitness.ads.AdLoadCallback
import helpers.BarChartMarker
import helpers.ChartListener
import com.talnotec.female.kickboxingfitness.databinding.ViewBindingHolder
import app.ui.click.BmiUpdateListener
import com.talnotec.female.kickboxingfitness.utils.LocaleHelper
import history.HistoryViewModel
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis

/**
 * The activity implements the seek bar and chart selection listeners with empty bodies; only
 * BmiUpdateListener.onDataChanged does work, by reloading the report.
 */
@SuppressLint("NonConstantResourceId")
class ReportActivity : AppCompatActivity(), BmiUpdateListener, SeekBar.OnSeekBarChangeListener,
    OnChartValueSelectedListener {
    /**
     * All three lateinit fields are set in onCreate, so touching them earlier throws
     * UninitializedPropertyAccessException; binding is set only after every required view has been
     * found.
     */
    lateinit var settings: AppSettings
    lateinit var reportViewModel: HistoryViewModel
    lateinit var binding: ViewBindingHolder

    /**
     * Order matters: views are bound and the content set first, then the view model and settings
     * are obtained, the charts configured, data observed, and finally ads requested, since
     * refreshData and the ad code read settings and binding.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout is inflated without a parent; its root is later cast to RelativeLayout, so a
        // different root type would throw ClassCastException.
        val view = getLayoutInflater().inflate(2131558455, null, false)
        // id of the required view that could not be found, reported below
        var missingId = 2131361882
        // Each lookup first records its id in missingId, then returns null from the block if the
        // view is absent, so the elvis below reports the exact view that failed; one lookup is
        // only checked for presence and not kept.
        run bind@{
            val adView = ViewBindings.findChildViewById(view, 2131361882) as AdView? ?: return@bind null
            missingId = 2131362013
            val barChart = ViewBindings.findChildViewById(view, 2131362013) as BarChart? ?: return@bind null
            missingId = 2131362288
            val nativeAdContainer = ViewBindings.findChildViewById(view, 2131362288) as FrameLayout? ?: return@bind null
            missingId = 2131362300
            val lineChart = ViewBindings.findChildViewById(view, 2131362300) as LineChart? ?: return@bind null
            missingId = 2131362745
            if ((ViewBindings.findChildViewById(view, 2131362745) as TextView?) == null) return@bind null
            missingId = 2131362814
            val labelText = ViewBindings.findChildViewById(view, 2131362814) as TextView? ?: return@bind null
            missingId = 2131362818
            val weightUnitText = ViewBindings.findChildViewById(view, 2131362818) as TextView? ?: return@bind null
            missingId = 2131362855
            val goalWeightText = ViewBindings.findChildViewById(view, 2131362855) as TextView? ?: return@bind null
            missingId = 2131362862
            val captionText = ViewBindings.findChildViewById(view, 2131362862) as TextView? ?: return@bind null
            missingId = 2131362875
            val detailText = ViewBindings.findChildViewById(view, 2131362875) as TextView? ?: return@bind null
            missingId = 2131362877
            val noteText = ViewBindings.findChildViewById(view, 2131362877) as TextView? ?: return@bind null
            missingId = 2131362905
            val footerText = ViewBindings.findChildViewById(view, 2131362905) as TextView? ?: return@bind null
            missingId = 2131362953
            val infoText = ViewBindings.findChildViewById(view, 2131362953) as TextView? ?: return@bind null
            val root = view as RelativeLayout
            val holder = ViewBindingHolder(0)
            holder.adView = adView
            holder.barChart = barChart
            holder.nativeAdContainer = nativeAdContainer
            holder.lineChart = lineChart
            holder.labelText = labelText
            holder.weightUnitText = weightUnitText
            holder.goalWeightText = goalWeightText
            holder.captionText = captionText
            holder.detailText = detailText
            holder.noteText = noteText
            holder.footerText = footerText
            holder.infoText = infoText
            // binding is assigned and the content view set only on the success path, so no partly
            // filled holder is ever installed.
            binding = holder
            setContentView(root)
            holder
        } ?: throw NullPointerException(
            "Missing required view with ID: " + view.getResources().getResourceName(missingId)
        )
        FirebaseAnalytics.getInstance(this).a(Bundle(), "scr_report")
        // Obtained through the activity's ViewModelStore, so the same HistoryViewModel survives
        // configuration changes such as rotation.
        reportViewModel = ViewModelProvider(
            viewModelStore, defaultViewModelProviderFactory
        ).get(
            HistoryViewModel::class.java
        )
        settings = AppSettings.getInstance(this)
        // The title string resolves through the locale-wrapped context set up in
        // attachBaseContext.
        setTitle(getString(R.string.WEIGHT_REPORT))
        (binding.lineChart as LineChart).getDescription().setEnabled(false)
        (binding.lineChart as LineChart).setTouchEnabled(true)
        (binding.lineChart as LineChart).setDragDecelerationFrictionCoef(0.9f)
        (binding.lineChart as LineChart).setDragEnabled(true)
        (binding.lineChart as LineChart).setScaleEnabled(false)
        (binding.lineChart as LineChart).setDrawGridBackground(false)
        (binding.lineChart as LineChart).setHighlightPerDragEnabled(false)
        (binding.lineChart as LineChart).setPinchZoom(false)
        (binding.lineChart as LineChart).setDrawGridBackground(false)
        (binding.lineChart as LineChart).setDragEnabled(true)
        (binding.lineChart as LineChart).setScaleEnabled(false)
        (binding.lineChart as LineChart).setDrawGridBackground(false)
        (binding.lineChart as LineChart).invalidate()
        val xAxis = (binding.lineChart as LineChart).getXAxis()
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        xAxis.setTextSize(10f)
        xAxis.setTextColor(getResources().getColor(R.color.color_white))
        xAxis.setDrawGridLines(false)
        xAxis.setDrawAxisLine(true)
        // Granularity 1 keeps x labels at whole-unit steps at least, so seven requested labels
        // never split a unit into fractions.
        xAxis.setGranularity(1f)
        xAxis.setGranularityEnabled(true)
        xAxis.setLabelCount(7)
        xAxis.setValueFormatter(DateAxisFormatter(0))
        val leftAxis = (binding.lineChart as LineChart).getAxisLeft()
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        leftAxis.setTextColor(Color.rgb(51, 181, 229))
        leftAxis.setDrawGridLines(true)
        leftAxis.setGranularityEnabled(true)
        // A negative y offset shifts the left-axis labels relative to their grid lines.
        leftAxis.setYOffset(-9f)
        leftAxis.setTextColor(getResources().getColor(R.color.greyCCC))
        (binding.lineChart as LineChart).getAxisRight().setEnabled(false)
        (binding.barChart as BarChart).setOnChartValueSelectedListener(this)
        (binding.barChart as BarChart).setDrawBarShadow(false)
        (binding.barChart as BarChart).setDrawValueAboveBar(true)
        (binding.barChart as BarChart).getDescription().setEnabled(false)

        // if more than 60 entries are displayed in the chart, no values will be
        // drawn
        (binding.barChart as BarChart).setMaxVisibleValueCount(60)

        // scaling can now only be done on x- and y-axis separately
        (binding.barChart as BarChart).setPinchZoom(false)

        (binding.barChart as BarChart).setDrawGridBackground(false)
        (binding.barChart as BarChart).setDragEnabled(true)
        (binding.barChart as BarChart).setScaleEnabled(false)
        (binding.barChart as BarChart).setDrawGridBackground(false)
        val barXAxis = (binding.barChart as BarChart).getXAxis()
        barXAxis.setPosition(XAxis.XAxisPosition.BOTTOM)
        barXAxis.setDrawGridLines(false)
        barXAxis.setGranularity(1f)
        barXAxis.setGranularityEnabled(true)
        barXAxis.setLabelCount(7)
        barXAxis.setTextColor(getResources().getColor(R.color.greyCCC))
        // The same formatter instance is passed to the bar marker below, so the marker labels x
        // values the same way as the axis.
        val formatter = DateAxisFormatter(1)
        barXAxis.setValueFormatter(formatter)
        val barLeftAxis = (binding.barChart as BarChart).getAxisLeft()
        barLeftAxis.setLabelCount(8, false)
        barLeftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART)
        barLeftAxis.setSpaceTop(15f)
        // Both bar axes start at zero so bar heights read from a common base; setSpaceTop reserves
        // 15 percent headroom above the tallest bar.
        barLeftAxis.setAxisMinimum(0f)
        barLeftAxis.setTextColor(getResources().getColor(R.color.greyCCC))
        val rightAxis = (binding.barChart as BarChart).getAxisRight()
        rightAxis.setDrawGridLines(false)
        rightAxis.setLabelCount(8, false)
        rightAxis.setTextColor(getResources().getColor(R.color.greyCCC))
        rightAxis.setAxisMinimum(0f)
        val legend = (binding.barChart as BarChart).getLegend()
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM)
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT)
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL)
        legend.setForm(Legend.LegendForm.SQUARE)
        legend.setFormSize(9f)
        legend.setTextSize(11f)
        legend.setXEntrySpace(4f)
        legend.setTextColor(getResources().getColor(R.color.greyCCC))
        // The marker is attached to the chart view before being set as the chart's marker.
        val marker = BarChartMarker(this, formatter)
        // Set the marker to the chart
        marker.setChartView(binding.barChart as BarChart)
        (binding.barChart as BarChart).setMarker(marker)
        (binding.barChart as BarChart).setVisibleXRangeMaximum(10f)
        (binding.barChart as BarChart).invalidate()
        refreshData()

        // When showAds is false both ad containers are hidden; otherwise each ad type depends on
        // its own remote flag.
        if (settings.showAds()) {
            // With banner_report on, the banner view is set to GONE and a request is made only if
            // isAdAllowed also holds; the listener is attached after loadAd.
            if (RemoteConfig.getInstance().isEnabled("banner_report")) {
                (binding.adView as AdView).setVisibility(View.GONE)
                if (settings.showAds() && settings.isAdAllowed()) {
                    val builder = com.google.android.gms.ads.AdRequest.Builder()
                    val adRequest = com.google.android.gms.ads.AdRequest(builder)
                    (binding.adView as AdView).loadAd(adRequest)
                    (binding.adView as AdView).setAdListener(BannerAdListener(this, 8))
                }
            } else {
                (binding.adView as AdView).setVisibility(View.GONE)
            }
            // The native ad is requested with three unit ids and callback AdLoadCallback(this, 0);
            // when the flag is off its container is hidden.
            if (RemoteConfig.getInstance().isEnabled("native_report")) {
                if (settings.showAds() && RemoteConfig.getInstance().isEnabled("native_report"))
                    AdManager.getInstance().loadNative(
                        this,
                        "ca-app-pub-0000000000000000/0000000001",
                        "ca-app-pub-0000000000000000/0000000002",
                        "ca-app-pub-0000000000000000/0000000003",
                        AdLoadCallback(this, 0)
                    )
            } else {
                (binding.nativeAdContainer as FrameLayout).setVisibility(View.GONE)
            }
        } else {
            (binding.nativeAdContainer as FrameLayout).setVisibility(View.GONE)
            (binding.adView as AdView).setVisibility(View.GONE)
        }

        // getIntExtra defaults to 0, so the interstitial is preloaded when the extra is absent or
        // 0 and skipped for any other value.
        if (getIntent().getIntExtra("request_ads", 0) == 0) {
            if (settings.showAds()) {
                if (RemoteConfig.getInstance().isEnabled("inter_report"))
                    AdManager.getInstance().loadInterstitial(
                        this,
                        "ca-app-pub-0000000000000000/0000000004",
                        "ca-app-pub-0000000000000000/0000000005",
                        "ca-app-pub-0000000000000000/0000000006",
                        AdCallback(25)
                    )
            }
        }

    }

    /**
     * When ads are on and inter_report is enabled, showInterstitial is called and
     * super.onBackPressed is not called on this path; otherwise back behaves normally.
     */
    override fun onBackPressed() {
        if (settings.showAds() && RemoteConfig.getInstance().isEnabled("inter_report")) {
            AdManager.getInstance().showInterstitial(this, AdLoadCallback(this, 1))
        } else super.onBackPressed()
    }

    /**
     * Copies the base context's configuration, the locale-wrapped one from attachBaseContext, over
     * the override while keeping only the override's uiMode, so night mode can change without
     * losing the chosen language.
     */
    override fun applyOverrideConfiguration(overrideConfiguration: Configuration?) {
        if (overrideConfiguration != null) {
            val uiMode = overrideConfiguration.uiMode
            overrideConfiguration.setTo(getBaseContext().getResources().getConfiguration())
            overrideConfiguration.uiMode = uiMode
        }
        super.applyOverrideConfiguration(overrideConfiguration)

    }

    public override fun attachBaseContext(newBase: Context) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(newBase)
        // With a non-null default, getString returns "" when the key is missing, which leads to
        // the device language below.
        var language = prefs.getString("ST_LANGUAGE", "")!!
        // use the first two characters of the stored value as the language code
        if (language.isEmpty() || language.length <= 2) {
            language = Locale.getDefault().getLanguage()
        } else {
            language = language.substring(0, 2)
        }

        val context = LocaleHelper.wrap(newBase, language)
        super.attachBaseContext(context)
    }

    /**
     * The toolbar home button goes through onBackPressed, so it gets the same interstitial
     * handling as the hardware back button; handled items return true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.getItemId()) {
            android.R.id.home -> onBackPressed()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }


    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

    override fun onStartTrackingTouch(seekBar: SeekBar) {/*Nothing to do*/}

    override fun onStopTrackingTouch(seekBar: SeekBar) {/*Nothing to do*/}

    override fun onValueSelected(entry: Entry?, highlight: Highlight?) {

    }

    /**
     * Reloads the report data when the BMI-related data is reported as changed.
     */
    override fun onDataChanged() {
        refreshData()
    }

    /**
     * Clears the line chart's existing data sets before new observers deliver data, then sets the
     * unit label, registers three observers and writes the goal weight text.
     */
    fun refreshData() {
        if ((binding.lineChart as LineChart).getData() != null) {
            val chart = binding.lineChart as LineChart
            val data = chart.getData()
            val dataSets = data.getDataSets()
            if (dataSets != null) {
                dataSets.clear()
            }
            data.notifyDataChanged()
            chart.invalidate()
        }
        (binding.weightUnitText as TextView).setText(settings.getWeightUnit())
        // Each ChartListener is created with a different int argument for the users list, all
        // history items and the 120-day window.
        reportViewModel.users.liveData.observe(this, ChartListener(this, 0))
        // The stored height is read as centimetres, default 175, and converted to metres: 175
        // becomes 1.75.
        val height = settings.preferences.getFloat("CURRENT_HEIGHT", 175f) / 100f
        // goal weight for a BMI of 22.9 at the stored height
        val weightMin = height * height * 22.9f
        if (settings.isMetric()) {
            (binding.goalWeightText as TextView).setText(getString(R.string.goal) + String.format(" %.1f", weightMin) + settings.getWeightUnit())
        } else { // pounds
            (binding.goalWeightText as TextView).setText(getString(R.string.goal) + String.format(" %.1f", weightMin * 2.20462f) + settings.getWeightUnit())
        }
        reportViewModel.settings.historyDao.getAllHistoryItem().observe(this, ChartListener(this, 1))
        // Whole days since the Unix epoch, truncated, so the query spans the last 120 day numbers
        // up to today inclusive.
        val daysTo = TimeUnit.MILLISECONDS.toDays(Calendar.getInstance().getTimeInMillis())
        reportViewModel.settings.historyDao.findHistoryFromTo(daysTo - 120L, daysTo)
            .observe(this, ChartListener(this, 2))

    }
}
