/*
 * Lists, adds and edits workout reminders. onViewCreated loads every stored reminder into a
 * DietAdapter. Adding or editing runs two dialogs in order, a time picker and then a day picker,
 * on a copy of the reminder. The day choice lives in the shared selectedDays mask until OK hands
 * the reminder to ReminderDialogListener. Only one days dialog should be open at a time, since
 * both would share that field.
 */
package com.talnotec.female.kickboxingfitness.fragment;

import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.click.DietAdapter;
import app.ui.click.ReminderDialogListener;

import butterknife.ButterKnife;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.model.ProgressStats;
import com.talnotec.female.kickboxingfitness.utils.DatabaseHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * The reminder list (the reminder table of DatabaseHelper, through DietAdapter type 0): each row
 * its time and days, a switch, edit and delete. Add and edit ask the time, then the days; OK saves
 * the row and arms its alarm (ReminderDialogListener kind 0). dayNames[n] names day bit n, Sunday
 * first.
 */
public class ReminderFragment extends Fragment {
    public RecyclerView mReminderRc;
    public String[] weekSimple;
    public String[] dayNames;
    public Context context;
    public DatabaseHelper database;
    public DietAdapter adapter;
    // The day mask the open days dialog holds.
    public int selectedDays;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_reminder, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // mReminderRc and weekSimple must be set by now; nothing else here assigns them, and
        // dayNames is the same array as weekSimple.
        context = requireContext();
        dayNames = weekSimple;
        database = DatabaseHelper.getInstance(context);
        adapter = new DietAdapter(this);
        ((ArrayList<ProgressStats>) adapter.items).addAll(database.getAllReminders());
        mReminderRc.setLayoutManager(new LinearLayoutManager(context));
        mReminderRc.setAdapter(adapter);
    }

    /**
     * A new reminder (no row yet: value -1) at the current time, every day.
     */
    public void addReminder() {
        ProgressStats reminder = new ProgressStats();
        reminder.value = -1;
        Calendar now = Calendar.getInstance();
        reminder.name = String.format(Locale.US, "%02d:%02d", now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE));
        // 127 has bits 0 to 6 set, one per day, so every day starts checked.
        reminder.total = 127;
        // count 1 marks the reminder as on.
        reminder.count = 1;
        editReminder(reminder);
    }

    /**
     * Edits a copy, so a cancelled edit leaves the row as it was; the saved reminder is on, since
     * saving arms it.
     */
    public void editReminder(ProgressStats reminder) {
        ProgressStats edited = new ProgressStats();
        edited.value = reminder.value;
        edited.name = reminder.name;
        edited.total = reminder.total;
        edited.count = 1;
        // name must be HH:mm. A name without a colon throws ArrayIndexOutOfBoundsException, and a
        // non-digit part throws NumberFormatException, both before any dialog opens.
        String[] time = edited.name.split(":");
        // The picker calls back only on a confirmed time, so cancelling it ends the edit with
        // nothing saved.
        new TimePickerDialog(context, (picker, hour, minute) -> {
            edited.name = String.format(Locale.US, "%02d:%02d", hour, minute);
            showDays(edited);
        }, Integer.parseInt(time[0]), Integer.parseInt(time[1]), true).show();
    }

    void showDays(ProgressStats reminder) {
        // The mask is copied into the field so the checkbox listener can change it; reminder.total
        // itself stays untouched until saved.
        selectedDays = reminder.total;
        boolean[] checked = new boolean[7];
        for (int day = 0; day < 7; day++) {
            // Bit n set means day n is checked: a mask of 65 (bits 0 and 6) checks days 0 and 6.
            checked[day] = (selectedDays >> day & 1) == 1;
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.reminder_repeat)
                .setMultiChoiceItems(weekSimple, checked, (dialog, day, isChecked) -> {
                    if (isChecked) {
                        // Sets or clears only this day's bit; unchecking day 2 from 127 gives 123.
                        selectedDays |= 1 << day;
                    } else {
                        selectedDays &= ~(1 << day);
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, new ReminderDialogListener(this, reminder, 0))
                .show();
    }

    public void onReminderSaved(ProgressStats reminder) {
        // reminder.name, the HH:mm time, fills the saved message.
        Toast.makeText(context, getString(R.string.reminder_saved, reminder.name), Toast.LENGTH_SHORT).show();
    }
}
