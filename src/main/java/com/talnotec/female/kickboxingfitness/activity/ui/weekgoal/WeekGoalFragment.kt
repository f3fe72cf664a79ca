/*
 * Shows the current week as a horizontal strip of seven days with today selected, above a list of
 * workouts, and rebuilds that week whenever the fragment becomes visible or request 999 returns
 * RESULT_OK. onCreateView inflates the layout and fills a LogMealBinding by hand, and
 * onViewCreated and loadWeek then use that binding. onViewCreated must run before loadWeek,
 * because loadWeek reads prefs and viewModel, which are assigned there; onResume and
 * onActivityResult call loadWeek again later. loadWeek finds the week's start from the saved
 * first-day preference, fills the day adapter, and observes history rows for that seven-day range
 * through HistoryObserver.
 */
package com.talnotec.female.kickboxingfitness.activity.ui.weekgoal

import app.adapter.CategoryAdapter
import app.adapter.WeekGoalAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.talnotec.female.kickboxingfitness.customui.SpanningLinearLayoutManager
import com.talnotec.female.kickboxingfitness.utils.AppSettings
import com.talnotec.female.kickboxingfitness.databinding.LogMealBinding
import com.talnotec.female.kickboxingfitness.customui.SpacingItemDecoration
import androidx.fragment.app.Fragment
import app.workout.support.HistoryObserver
import com.talnotec.female.kickboxingfitness.utils.ClickRouter
import viewmodel.WeekGoalViewModel
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.TimeUnit

class WeekGoalFragment : Fragment() {
    lateinit var viewModel: WeekGoalViewModel
    lateinit var workoutItems: ArrayList<Any>
    lateinit var dayAdapter: WeekGoalAdapter
    lateinit var workoutAdapter: CategoryAdapter
    lateinit var prefs: AppSettings

    /**
     * Maps the FIRST_DAY_OF_WEEK preference, used as an index into this array, to the Calendar
     * constant that starts the week; an index outside 0..6 throws in loadWeek.
     */
    val calendarDays = intArrayOf(
        Calendar.MONDAY,
        Calendar.SATURDAY,
        Calendar.SUNDAY,
        Calendar.THURSDAY,
        Calendar.WEDNESDAY,
        Calendar.THURSDAY,
        Calendar.FRIDAY
    )
    lateinit var binding: LogMealBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates without a parent, so the container's layout params are not applied to the root.
        val view = getLayoutInflater().inflate(2131558554, null, false)
        // Bind the layout's views, failing on the first one that is missing
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
        (ViewBindings.findChildViewById(view, 2131362305) as LinearLayout?) ?: missingView(2131362305)
        val actionLayout = (ViewBindings.findChildViewById(view, 2131362336) as LinearLayout?) ?: missingView(2131362336)
        (ViewBindings.findChildViewById(view, 2131362321) as LinearLayout?) ?: missingView(2131362321)
        val workoutList = (ViewBindings.findChildViewById(view, 2131362573) as RecyclerView?) ?: missingView(2131362573)
        val dayList = (ViewBindings.findChildViewById(view, 2131362582) as RecyclerView?) ?: missingView(2131362582)
        (ViewBindings.findChildViewById(view, 2131362745) as TextView?) ?: missingView(2131362745)
        val titleText = (ViewBindings.findChildViewById(view, 2131362814) as TextView?) ?: missingView(2131362814)
        val subtitleText = (ViewBindings.findChildViewById(view, 2131362854) as TextView?) ?: missingView(2131362854)
        val primaryActionText = (ViewBindings.findChildViewById(view, 2131362877) as TextView?) ?: missingView(2131362877)
        val secondaryActionText = (ViewBindings.findChildViewById(view, 2131362922) as TextView?) ?: missingView(2131362922)
        val summaryText = (ViewBindings.findChildViewById(view, 2131362953) as TextView?) ?: missingView(2131362953)
        (ViewBindings.findChildViewById(view, 2131362988) as CardView?) ?: missingView(2131362988)
        // The root is cast rather than looked up, so a layout whose root is not a FrameLayout
        // throws ClassCastException here.
        val rootLayout = view as FrameLayout
        // Only the views that later code touches are stored; the unassigned lookups above exist
        // only to fail early when the layout lacks those views.
        binding = LogMealBinding().apply {
            root = rootLayout
            this.actionLayout = actionLayout
            this.workoutList = workoutList
            this.dayList = dayList
            this.titleText = titleText
            this.subtitleText = subtitleText
            this.primaryActionText = primaryActionText
            this.secondaryActionText = secondaryActionText
            this.summaryText = summaryText
        }
        return rootLayout
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request 999 reloads the week only on RESULT_OK, so any other result leaves both lists as
        // they are.
        if (requestCode == 999) {
            if (resultCode == Activity.RESULT_OK) {
                loadWeek()
            } else {
                Log.d("HAHA", "NO Change WeekGOAL!!")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Rebuilds both adapters each time the fragment returns to the foreground, which picks up
        // a changed first-day setting or new history.
        loadWeek()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The view model and settings must exist before loadWeek runs below, since loadWeek reads
        // both.
        viewModel = ViewModelProvider(this)[WeekGoalViewModel::class.java]
        prefs = AppSettings(requireContext())
        binding.primaryActionText.setOnClickListener(ClickRouter(this, 1))
        binding.actionLayout.setOnClickListener(ClickRouter(this, 2))
        binding.secondaryActionText.setOnClickListener(ClickRouter(this, 3))

        loadWeek()
    }

    fun loadWeek() {

        val calNow = Calendar.getInstance() //Today
        val cal = Calendar.getInstance() // Week
        val dayTitle = SimpleDateFormat("EEE", Locale.getDefault())
        val dayNumber = SimpleDateFormat("dd", Locale.getDefault())
        // A missing preference gives 0, which selects calendarDays[0], Monday.
        val index = prefs.preferences.getInt("FIRST_DAY_OF_WEEK", 0)
        cal.firstDayOfWeek = calendarDays[index]
        // Move back to the first day of the current week
        val diff: Int = -((cal[Calendar.DAY_OF_WEEK] - cal.firstDayOfWeek) % 7)
        // Kotlin's % keeps the sign of the dividend, so diff can be positive. Example: today
        // Sunday (1) with weeks from Monday (2) gives (1 - 2) % 7 = -1, diff = 1, so the calendar
        // moves back 7 - 1 = 6 days to Monday; today Wednesday (4) gives diff = -2, two days back.
        cal.add(Calendar.DAY_OF_MONTH, if (diff > 0) -(7 - diff) else diff)
        val days: ArrayList<String> = ArrayList()
        val dayText: ArrayList<String> = ArrayList()

        val disabled = BooleanArray(7)

        var todayIndex = 0
        // Whole days since the epoch, counted in UTC from the week's first day at the current time
        // of day; this is the key the history query and HistoryObserver work from.
        val weekStartDay =
            TimeUnit.MILLISECONDS.toDays(cal.timeInMillis)
        (0..6).forEach {
            // Both labels follow the default locale: a short weekday name and a two-digit day of
            // month, e.g. "05".
            dayText.add(dayTitle.format(cal.time))
            days.add(dayNumber.format(cal.time))

            // Seven consecutive days never share a day of month, so matching on it alone finds
            // today; todayIndex stays 0 if nothing matches.
            if (cal.get(Calendar.DAY_OF_MONTH) == calNow.get(Calendar.DAY_OF_MONTH)) {
                todayIndex = it
            }
            cal.add(Calendar.DAY_OF_MONTH, 1)
            disabled[it] = false
        }


        // A new adapter is built on every call, so no earlier selection carries over; today's
        // position is selected before the adapter is attached.
        dayAdapter = WeekGoalAdapter().apply {
            this.titles = dayText
            this.subtitles = days
            this.disabled = BooleanArray(10)
            this.fragment = this@WeekGoalFragment
        }
        dayAdapter.selectedIndex = todayIndex
        dayAdapter.selectPosition(todayIndex)
        binding.dayList.adapter = dayAdapter
        binding.dayList.layoutManager = SpanningLinearLayoutManager(RecyclerView.HORIZONTAL)



        // The workout adapter starts here with an empty items list.
        workoutItems = ArrayList()
        workoutAdapter = CategoryAdapter(1).apply {
            context = requireContext()
            settings = AppSettings(context)
            extra = this@WeekGoalFragment
            items = ArrayList<Any>()
        }
        binding.workoutList.layoutManager = LinearLayoutManager(requireContext())
        binding.workoutList.adapter = workoutAdapter
        // The week is built again on each resume: the rows keep one spacing.
        if (binding.workoutList.itemDecorationCount == 0) {
            binding.workoutList.addItemDecoration(SpacingItemDecoration(requireContext()), -1)
        }
        // Queries history with day keys weekStartDay and weekStartDay + 7, e.g. 19000 and 19007;
        // the observer is tied to the view lifecycle, so it stops when the view is destroyed, and
        // it receives the week start and the disabled array built above.
        viewModel.repository.historyDao.findHistoryFromTo(
            weekStartDay,
            7+weekStartDay
        ).observe(
            getViewLifecycleOwner(),
            HistoryObserver(this, weekStartDay, disabled))

        binding.dayList.setOnClickListener(ClickRouter(this, 0))
    }

}
