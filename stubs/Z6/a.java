// Stand-in for an obfuscated ad helper of the ad glue; MyWorkoutActivity only constructs it.
package Z6;

public final class a {
    public a(int kind) {
    }
}
