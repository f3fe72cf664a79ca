// Stand-in for Firebase's CustomClassMapper: a value of another type reads as null.
package com.google.firebase.database.core.utilities.encoding;

public final class CustomClassMapper {
    @SuppressWarnings("unchecked")
    public static <T> T convertToCustomClass(Object value, Class<T> type) {
        Class<?> boxed = type == boolean.class ? Boolean.class : type;
        // Only boolean is boxed: int.class always gives null, unlike Firebase.
        return boxed.isInstance(value) ? (T) value : null;
    }
}
