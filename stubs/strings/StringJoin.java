// Stands in for an R8 outline under the name strings.StringJoin (concat = a + b).
package strings;

public class StringJoin {

    public static String concat(String a, String b) {
        return a + b;
    }
}
