package app.dialogs;

/**
 * The host of the account dialogs (UserUpdateDialog, SignOutDialog): the main screen, which holds
 * the sign-in launcher and the settings tab they update.
 */
public interface UserUpdateCallback {
}
