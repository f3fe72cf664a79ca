/*
 * Holds, for the history screen, a recipe repository and a user repository, both built from the
 * application.
 */
package history;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.talnotec.female.kickboxingfitness.utils.RecipeRepository;
import com.talnotec.female.kickboxingfitness.utils.UserDatabase;
import com.talnotec.female.kickboxingfitness.utils.UserRepository;

public class HistoryViewModel extends AndroidViewModel {

    public final RecipeRepository settings;
    public final UserRepository users;

    public HistoryViewModel(Application application) {
        super(application);
        this.settings = new RecipeRepository(application);

        UserRepository repository = new UserRepository();
        // Chained assignment: userDao is set from the shared database first, then its all-users
        // query result is stored in allUsers.
        repository.allUsers = (repository.userDao = UserDatabase.getDatabase(application).userDao()).getAllUser();
        this.users = repository;
    }
}
