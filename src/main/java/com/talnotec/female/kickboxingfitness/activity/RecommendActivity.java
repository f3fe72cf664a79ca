/*
 * Shows a one-column list of other apps read from a bundled JSON asset. onCreate inflates the
 * layout and checks that its list view is present. It then parses each array entry into an
 * AppInfo, drops the entry whose appId equals this app's package name, and gives the rest to a
 * FoodAdapter attached to the RecyclerView. A malformed asset or a missing field stops parsing at
 * that entry, and the entries read before it are still shown.
 */
package com.talnotec.female.kickboxingfitness.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.talnotec.female.kickboxingfitness.FitnessApplication;
import com.talnotec.female.kickboxingfitness.activity.ui.food.FoodAdapter;
import com.talnotec.female.kickboxingfitness.model.AppInfo;

import com.talnotec.female.kickboxingfitness.utils.PlanRepository;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RecommendActivity extends AppCompatActivity
{

    public FoodAdapter adapter;

    @Override
    public final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        View view = getLayoutInflater().inflate(2131558454, null, false);
        // the layout has to contain its list view
        if (ViewBindings.findChildViewById(view, 2131362570) == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(2131362570)));
        }
        setContentView(view);
        // The adapter's items list is replaced with a new one, so the clear and addAll below act
        // on a list created here.
        adapter = new FoodAdapter(1);
        adapter.items = new ArrayList<>();
        PlanRepository repository = ((FitnessApplication) getApplicationContext()).repository;
        ArrayList<AppInfo> appInfos = new ArrayList<>();
        try {
            // The whole asset is read as one string and must be a JSON array at top level. An
            // object or invalid text raises JSONException before any entry is read, which leaves
            // the list empty.
            JSONArray array = new JSONArray(repository.readAssetFile("ads/all_new_app.json"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                AppInfo appInfo = new AppInfo(0);
                // getString throws JSONException when a key is absent, so every entry needs all
                // five fields or parsing stops here.
                appInfo.setAppName(object.getString("appName"));
                appInfo.setAppId(object.getString("appId"));
                appInfo.setIcon(object.getString("icon"));
                appInfo.setDescriptions(object.getString("descriptions"));
                appInfo.setPromotion(object.getString("promotion"));
                // leave out this app itself
                if (!appInfo.getAppId().equals(repository.context.getPackageName())) {
                    appInfos.add(appInfo);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // notifyDataSetChanged is needed because the list was changed directly rather than through
        // an adapter method that notifies on its own.
        adapter.items.clear();
        adapter.items.addAll(appInfos);
        adapter.notifyDataSetChanged();
        RecyclerView recyclerView = findViewById(2131362570);
        // A span count of 1 makes the grid lay out one item per row.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(adapter);
    }
}
