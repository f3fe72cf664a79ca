/*
 * One callback; its argument is the sync switch's new state.
 */
package app.fitness

/**
 * The host of the sync sheet (SyncSettingsFragment): turns the Health sync on or off.
 */
interface SettingsListener {
    fun onSyncChanged(enabled: Boolean)
}
