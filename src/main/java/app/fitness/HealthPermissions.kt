/*
 * Builds the Health Connect permissions to request. On API 26 and later this is one write
 * permission for exercise sessions, its suffix taken from a lookup table keyed by record class; on
 * older versions it is an empty set.
 */
package app.fitness

import android.os.Build

class HealthPermissions : kotlin.jvm.functions.Function0<kotlin.collections.Set<String>> {
    override operator fun invoke(): Set<String> {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Write permission for the record type, looked up in the library's permission table
            val recordType = androidx.health.connect.client.records.ExerciseSessionRecord::class
            val permissionNames = H0.a.a as Map<Any?, Any?>
            if (permissionNames[recordType] == null) {
                throw IllegalArgumentException("Given recordType is not valid : $recordType.simpleName")
            }
            setOf("android.permission.health.WRITE_" + (permissionNames.getValue(recordType) as String))
        } else
            emptySet()
    }
}
