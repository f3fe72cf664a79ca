package app.workout.support;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.talnotec.female.kickboxingfitness.model.HistoryItem;

import java.util.Iterator;
import java.util.List;

/**
 * Logs each history item's name and calories under the tag HAHA. An empty list logs nothing.
 */
public final class HistoryObserver implements Observer {
    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        Iterator it = list.iterator();
        while (it.hasNext()) {
            HistoryItem historyItem = (HistoryItem) it.next();
            StringBuilder message = new StringBuilder(" name:");
            message.append(historyItem.getName());
            message.append(" calories:");
            message.append(historyItem.getCalories());
            Log.d("HAHA", message.toString());
        }
    }
}
