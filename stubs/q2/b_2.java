// Stands in for ButterKnife's butterknife.internal.DebouncingOnClickListener (obfuscated q2.b_2, as s2.b_2).
package q2;

public abstract class b_2 extends s2.b_2 {
}
