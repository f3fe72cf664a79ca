// Stand-in for Health Connect's obfuscated permission table: record type to permission name.
package H0;

import androidx.health.connect.client.records.ExerciseSessionRecord;

import java.util.Collections;
import java.util.Map;

import kotlin.jvm.JvmClassMappingKt;

public final class a {
    public static final Map<Object, String> a =
            Collections.singletonMap(JvmClassMappingKt.getKotlinClass(ExerciseSessionRecord.class), "EXERCISE");
}
