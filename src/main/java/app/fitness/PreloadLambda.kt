package app.fitness

/**
 * Suspending wrapper so the repository call can run from a coroutine.
 */
suspend fun preload(repo: A0.c_2) {
    repo.f().m()
}
