// Stand-in for AdMob's OnUserEarnedRewardListener under its obfuscated form (b() without the reward item).
package n5;

public interface l_2 {
    void b();
}
