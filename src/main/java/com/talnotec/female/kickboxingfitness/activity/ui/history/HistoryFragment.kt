/*
 * Fragment form of the history screen, with the same calendar, list and month loading, hosted
 * inside another activity. The setup is spread over the lifecycle: onCreate sets the host's title
 * and keeps the context, onCreateView builds the binding, and onViewCreated sets up the list, view
 * model and calendar listeners and then loads the current month. HistoryFragmentDateListener holds
 * this fragment and can trigger loadMonthHistory again. Item taps open WeekActivity for the chosen
 * program day; unlike HistoryActivity, there is no options menu or banner handling here.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.history

import com.talnotec.female.kickboxingfitness.databinding.HistoryBinding
import observer.DataObserver
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.DayViewDecorator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.adapter.OnItemSelectedListener
import decorator.DayDecorator
import history.HistoryFragmentDateListener
import history.HistoryViewModel
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter
import com.google.android.gms.ads.AdView
import com.google.firebase.analytics.FirebaseAnalytics
import com.talnotec.female.kickboxingfitness.FitnessApplication
import com.talnotec.female.kickboxingfitness.R
import com.talnotec.female.kickboxingfitness.activity.ui.workout.WeekActivity
import com.talnotec.female.kickboxingfitness.model.CategoryObject
import com.talnotec.female.kickboxingfitness.model.HistoryItem
import com.talnotec.female.kickboxingfitness.utils.HistoryDao
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class HistoryFragment : Fragment(), OnItemSelectedListener {
    lateinit var binding: HistoryBinding
    lateinit var adapter: SectionedRecyclerViewAdapter
    lateinit var viewModel: HistoryViewModel
    /**
     * Assigned in onCreate, so it is null until then.
     */
    @JvmField var context: Context? = null
    @JvmField val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
    /**
     * Uses the same month-to-day-range steps as HistoryActivity: from is the first of the month
     * and to is its last day, both counted as whole days since the epoch.
     */
    fun loadMonthHistory(date: CalendarDay) {
        val calendar: Calendar = Calendar.getInstance()
        calendar.set(Calendar.YEAR, date.getYear())
        calendar.set(Calendar.MONTH, date.getMonth())
        calendar.set(Calendar.DATE, 1)
        val from: Long = TimeUnit.MILLISECONDS.toDays(calendar.getTimeInMillis())
        calendar.add(Calendar.MONTH, 1)
        calendar.add(Calendar.DAY_OF_MONTH, -1)
        val to: Long = TimeUnit.MILLISECONDS.toDays(calendar.getTimeInMillis())
        binding.progressBar.setVisibility(View.VISIBLE)
        (viewModel.settings.dao as HistoryDao).findHistoryFromTo(from, to).observe(requireActivity(), DataObserver(this, 9))
    }
    @Override
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity().setTitle(R.string.txt_history)
        context = requireContext()
    }
    @Override
    public override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // With a null parent, layout attributes on the root are not turned into layout params; the
        // container goes unused, and the fragment manager attaches the returned view itself.
        val view: View = layoutInflater.inflate(2131558535, null, false)
        // Each required child view must exist, otherwise the missing id is reported
        var missingId = R.id.adView
        if ((ViewBindings.findChildViewById(view, R.id.adView) as AdView?) != null) {
            missingId = 2131361986
            val calendarView = ViewBindings.findChildViewById(view, 2131361986) as MaterialCalendarView?
            if (calendarView != null) {
                missingId = 2131362536
                val progressBar = ViewBindings.findChildViewById(view, 2131362536) as ProgressBar?
                if (progressBar != null) {
                    missingId = 2131362563
                    val recyclerView = ViewBindings.findChildViewById(view, 2131362563) as RecyclerView?
                    if (recyclerView != null) {
                        missingId = 2131362884
                        val textView = ViewBindings.findChildViewById(view, 2131362884) as TextView?
                        if (textView != null) {
                            val layout = view as RelativeLayout
                            // onViewCreated reads binding but never assigns it, so it relies on this view
                            // having been built here first.
                            binding = HistoryBinding(layout, calendarView, progressBar, recyclerView, textView)
                            return layout
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(missingId))
    }
    @Override
    public override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        adapter = SectionedRecyclerViewAdapter()
        binding.recyclerView.setNestedScrollingEnabled(false)
        FirebaseAnalytics.getInstance(requireContext()).a(Bundle(), "scr_history_fr")
        binding.recyclerView.setLayoutManager(GridLayoutManager(requireContext(), 1))
        binding.recyclerView.setAdapter(adapter)
        val store = viewModelStore
        val factory = defaultViewModelProviderFactory
        val provider = ViewModelProvider(store, factory)
        val modelClass = HistoryViewModel::class
        val className = modelClass.qualifiedName
        if (className == null) {
            throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        }
        // Uses the fragment's own viewModelStore, so this HistoryViewModel is separate from the
        // one HistoryActivity gets and is scoped to this fragment.
        viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, modelClass.java)
        binding.textView.setVisibility(View.GONE)
        binding.progressBar.setVisibility(View.VISIBLE)
        // Starts with today's month; each time the view is created, a new pair of listeners
        // holding this fragment replaces the calendar's previous ones.
        loadMonthHistory(CalendarDay.today())
        binding.calendarView.setOnDateChangedListener(HistoryFragmentDateListener(this))
        binding.calendarView.setOnMonthChangedListener(HistoryFragmentDateListener(this))
        val calendar = binding.calendarView
        val decorators = Arrays.asList<DayViewDecorator>(DayDecorator())
        if (decorators != null) {
            calendar.addDecorators(decorators)
        }
    }
    /**
     * Same lookup as in HistoryActivity, reaching the application through the host activity; a
     * program id with no plan in the map leaves the tap without effect.
     */
    override fun onItemSelected(item: HistoryItem) {
        val hostContext: Context = requireActivity()
        val programInfo = (hostContext.getApplicationContext() as FitnessApplication).repository.getPlanMap().get(item.getProgramId()) as CategoryObject?
        if (programInfo != null) {
            // WeekActivity receives PLAN and DAY in the same way as from the activity version of
            // this screen.
            val starter = Intent(requireActivity(), WeekActivity::class.java)
            val bundle = Bundle()
            bundle.putParcelable("PLAN", programInfo)
            bundle.putInt("DAY", item.getDayIndex())
            starter.putExtras(bundle)
            startActivity(starter)
        }
    }
}
