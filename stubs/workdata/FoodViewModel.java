// Stands in for androidx.work.OneTimeWorkRequest under the name workdata.FoodViewModel (that class is final, so this is a WorkRequest with the same id, spec and tags).
package workdata;

import java.util.Set;
import java.util.UUID;

import androidx.work.WorkRequest;
import androidx.work.impl.model.WorkSpec;

public class FoodViewModel extends WorkRequest {

    public FoodViewModel(UUID id, WorkSpec workSpec, Set<String> tags) {
        super(id, workSpec, tags);
    }
}
