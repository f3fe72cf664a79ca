// Stands in for AppCompat's AlertController.AlertParams under the name alert.DialogParams (message = mMessage), held by dialog.AlertDialogBuilder.
package alert;

public class DialogParams {
    public CharSequence message;
}
