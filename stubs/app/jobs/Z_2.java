// Stand-in for an obfuscated Analytics internal: the measurement config component.
package app.jobs;

public final class Z_2 {
}
