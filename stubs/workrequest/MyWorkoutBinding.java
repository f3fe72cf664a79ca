// Stands in for androidx.work.OneTimeWorkRequest.Builder under the name workrequest.MyWorkoutBinding (tags = mTags, workSpec = mWorkSpec, of which the callers set the input); build() hands both to the real builder.
package workrequest;

import java.util.LinkedHashSet;
import java.util.UUID;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.impl.model.WorkSpec;

import workdata.FoodViewModel;

public class MyWorkoutBinding {
    public final Object tags = new LinkedHashSet<String>();
    public final Object workSpec;
    private final Class<? extends ListenableWorker> workerClass;

    public MyWorkoutBinding(Class<? extends ListenableWorker> workerClass) {
        this.workerClass = workerClass;
        this.workSpec = new WorkSpec(UUID.randomUUID().toString(), workerClass.getName());
    }

    @SuppressWarnings("unchecked")
    public FoodViewModel build() {
        OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(workerClass);
        for (String tag : (LinkedHashSet<String>) tags) {
            builder.addTag(tag);
        }
        builder.setInputData(((WorkSpec) workSpec).input);
        OneTimeWorkRequest request = builder.build();
        return new FoodViewModel(request.getId(), request.getWorkSpec(), request.getTags());
    }
}
