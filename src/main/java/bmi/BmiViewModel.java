/*
 * Wires a UserRepository to StatusDao, a UserDao that runs SQL directly on the user_status table,
 * and fills the repository's list once at construction. All reads go through one query helper that
 * maps rows to UserObject in day order. Writes take any number of entries and match rows by day.
 */
package bmi;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.talnotec.female.kickboxingfitness.model.UserObject;
import com.talnotec.female.kickboxingfitness.utils.DatabaseHelper;
import com.talnotec.female.kickboxingfitness.utils.UserDao;
import com.talnotec.female.kickboxingfitness.utils.UserRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * The weight entries of the older report screen: the user_status table of workout.db, which the
 * report's chart reads and the drawer's delete data clears.
 */
public class BmiViewModel extends AndroidViewModel {
    public final UserRepository repository;

    public BmiViewModel(Application application) {
        super(application);
        repository = new UserRepository();
        repository.userDao = new StatusDao(DatabaseHelper.getInstance(application, "workout.db"));
        // allUsers holds the rows as read here; nothing in this class posts newer rows to it after
        // the DAO writes.
        repository.allUsers = repository.userDao.getAllUser();
    }

    /**
     * One row per entry: day (days since the epoch), weight in kg, height in cm.
     */
    public static class StatusDao implements UserDao {
        public final DatabaseHelper database;

        public StatusDao(DatabaseHelper database) {
            this.database = database;
        }

        @Override
        public LiveData<List<UserObject>> getAllUser() {
            // A null selection reads every row; the LiveData is created already holding the list,
            // so observers receive it at once.
            return new MutableLiveData<>(query(null, null));
        }

        @Override
        public LiveData<UserObject> getUserByDay(int day) {
            List<UserObject> users = query("day = ?", new String[]{String.valueOf(day)});
            // When several rows share the day, only the first one returned is given; when there
            // are none, the LiveData holds null.
            return new MutableLiveData<>(users.isEmpty() ? null : users.get(0));
        }

        @Override
        public void insert(UserObject... users) {
            for (UserObject user : users) {
                // Each entry is a separate insert; nothing here checks whether a row for that day
                // already exists.
                database.database.insert("user_status", null, values(user));
            }
        }

        @Override
        public void update(UserObject... users) {
            for (UserObject user : users) {
                // Rows are matched by day alone, so every row with that day gets the new values.
                database.database.update("user_status", values(user), "day = ?", new String[]{String.valueOf(user.getDate())});
            }
        }

        @Override
        public void delete(UserObject... users) {
            for (UserObject user : users) {
                database.database.delete("user_status", "day = ?", new String[]{String.valueOf(user.getDate())});
            }
        }

        private ContentValues values(UserObject user) {
            ContentValues values = new ContentValues();
            values.put("day", user.getDate());
            values.put("weight", user.getWeight());
            values.put("height", user.getHeight());
            return values;
        }

        private List<UserObject> query(String selection, String[] args) {
            List<UserObject> users = new ArrayList<>();
            // Columns are read by position, so the projection order day, weight, height must stay
            // in step with the getters below; rows come back sorted by day, ascending.
            Cursor cursor = database.database.query("user_status", new String[]{"day", "weight", "height"}, selection, args, null, null, "day");
            try {
                while (cursor.moveToNext()) {
                    users.add(new UserObject(cursor.getLong(0), cursor.getFloat(1), cursor.getFloat(2)));
                }
            } finally {
                // The cursor is closed even when reading a row throws.
                cursor.close();
            }
            return users;
        }
    }
}
