// Stands in for AppCompat's AlertController.AlertParams under the name appcompat.DialogParams (view = mView), held by dialog.DialogBuilder.
package appcompat;

import android.view.View;

public class DialogParams {
    public View view;
}
