/*
 * Lists the workout plans given to newInstance and forwards taps to the host activity. The plans
 * travel as a parcelable list in the arguments and are read back in onCreateView, where the
 * adapter is also built. Each row reads its days done from AppSettings when it is bound, so
 * refresh only needs to rebind the rows. The host activity must implement PlanListener.
 */
package com.talnotec.female.kickboxingfitness.screen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talnotec.female.kickboxingfitness.R;
import com.talnotec.female.kickboxingfitness.model.CategoryObject;
import com.talnotec.female.kickboxingfitness.utils.AppSettings;

import java.util.ArrayList;

/**
 * The plan list of the drawer main screen: each plan with its level and the days done. A tap
 * hands the plan to the host's onPlanChosen.
 */
public class MainFragment extends Fragment {
    public ArrayList<CategoryObject> plans;
    public RecyclerView mPlanRc;
    public PlanAdapter adapter;
    public AppSettings prefs;

    public interface PlanListener {
        void onPlanChosen(CategoryObject plan);
    }

    /**
     * Keeping the plans in the arguments rather than a field lets them come back when the system
     * recreates the fragment.
     */
    public static MainFragment newInstance(ArrayList<CategoryObject> plans) {
        MainFragment fragment = new MainFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("PLANS", plans);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main, container, false);
        requireActivity().setTitle(R.string.mn_workout);
        prefs = new AppSettings(requireContext());
        // Read again on every view creation, so the list always matches the arguments the fragment
        // was created with.
        plans = requireArguments().getParcelableArrayList("PLANS");
        adapter = new PlanAdapter();
        mPlanRc = view.findViewById(R.id.rc_plan);
        mPlanRc.setLayoutManager(new LinearLayoutManager(requireContext()));
        mPlanRc.setAdapter(adapter);
        return view;
    }

    /**
     * Shows the days done again, after a plan screen has changed them.
     */
    public void refresh() {
        // adapter is set only in onCreateView, so refresh must not be called before the view
        // exists.
        adapter.notifyDataSetChanged();
    }

    public class PlanAdapter extends RecyclerView.Adapter<PlanAdapter.PlanViewHolder> {

        public class PlanViewHolder extends RecyclerView.ViewHolder {
            public final TextView nameText;
            public final TextView levelText;
            public final TextView progressText;

            public PlanViewHolder(View itemView) {
                super(itemView);
                nameText = itemView.findViewById(R.id.txt_plan_name);
                levelText = itemView.findViewById(R.id.txt_plan_level);
                progressText = itemView.findViewById(R.id.txt_plan_progress);
            }
        }

        @Override
        public int getItemCount() {
            return plans.size();
        }

        @Override
        public PlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new PlanViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan_old, parent, false));
        }

        @Override
        public void onBindViewHolder(PlanViewHolder holder, int position) {
            CategoryObject plan = plans.get(position);
            holder.nameText.setText(plan.name);
            holder.levelText.setText(getString(R.string.txt_plan_level, plan.level, plan.focus));
            // Days done come from the PROGRESS_<id> preference, which reads 0 for a plan never
            // started, and are shown against the plan's total.
            holder.progressText.setText(getString(R.string.txt_plan_progress, prefs.getProgress(plan.id), plan.total));
            // The cast throws ClassCastException when the host activity does not implement
            // PlanListener.
            holder.itemView.setOnClickListener(v -> ((PlanListener) requireActivity()).onPlanChosen(plan));
        }
    }
}
