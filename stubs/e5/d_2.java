// Stands in for an obfuscated Glide model loader factory (e5.d_2), the default target TaskDispatcher is built with.
package e5;

public class d_2 {
}
