// Stands in for ButterKnife's butterknife.internal.Utils (obfuscated q2.c_2, same members as s2.c_2).
package q2;

public class c_2 extends s2.c_2 {
}
