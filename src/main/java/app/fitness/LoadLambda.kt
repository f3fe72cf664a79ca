/*
 * Suspending entry point that hands the Health Connect client to the activity's data loading.
 */
package app.fitness

import com.talnotec.female.kickboxingfitness.activity.ui.main.FitnessActivity

suspend fun load(activity:FitnessActivity, repo: androidx.health.connect.client.HealthConnectClient) {
    activity.loadData(repo)
}
