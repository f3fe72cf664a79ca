// Stand-in for an obfuscated AdMob internal: the mediation adapter creator.
package d.d.b.a.h.a;

public final class qg0 {
}
