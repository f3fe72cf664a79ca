// Stands in for kotlin.jvm.internal.Reflection (obfuscated kotlin.jvm.internal.s_2; a = getOrCreateKotlinClass).
package kotlin.jvm.internal;

import kotlin.reflect.KClass;

public class s_2 {

    public static <T> KClass<T> a(Class<T> jClass) {
        return Reflection.getOrCreateKotlinClass(jClass);
    }
}
