// Stands in for androidx.room.util.CursorUtil under the name dbcursor.CursorColumns (columnIndexOrThrow = getColumnIndexOrThrow; getColumnIndex as is).
package dbcursor;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public class CursorColumns {

    public static int columnIndexOrThrow(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }

    public static int getColumnIndex(Cursor cursor, String name) {
        return CursorUtil.getColumnIndex(cursor, name);
    }
}
