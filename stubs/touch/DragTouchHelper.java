// Stands in for androidx.recyclerview.widget.ItemTouchHelper (renamed touch.DragTouchHelper).
package touch;

import androidx.recyclerview.widget.ItemTouchHelper;

public class DragTouchHelper extends ItemTouchHelper {

    public DragTouchHelper(Callback callback) {
        super(callback);
    }
}
