// Stands in for ButterKnife's butterknife.internal.DebouncingOnClickListener (obfuscated c.b.b_2, as s2.b_2).
package c.b;

public abstract class b_2 extends s2.b_2 {
}
