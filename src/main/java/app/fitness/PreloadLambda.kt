/*
 * Suspends while calling m on the result of the client's f.
 */
package app.fitness

suspend fun preload(repo: androidx.health.connect.client.HealthConnectClient) {
    repo.f().m()
}
