// Stand-in for Firebase's obfuscated CustomClassMapper: a value of another type reads as null.
package c6;

public final class b_2 {
    // convertToCustomClass
    @SuppressWarnings("unchecked")
    public static <T> T b(Object value, Class<T> type) {
        Class<?> boxed = type == boolean.class ? Boolean.class : type;
        return boxed.isInstance(value) ? (T) value : null;
    }
}
