package app.fitness

import com.talnotec.female.kickboxingfitness.activity.ui.main.FitnessActivity

/**
 * Suspending wrapper. The actual loading is done by FitnessActivity.loadData.
 */
suspend fun load(activity:FitnessActivity, repo: A0.c_2) {
    activity.loadData(repo)
}
