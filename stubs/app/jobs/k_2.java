// Stand-in for an obfuscated Analytics internal: where a consent setting came from; a is its code character.
package app.jobs;

public enum k_2 {
    UNSET('0'), MANIFEST('3'), INITIALIZATION('4'), API('5'), TCF('7');

    public final char a;

    k_2(char a) {
        this.a = a;
    }
}
