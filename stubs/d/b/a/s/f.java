// Stands in for Glide's com.bumptech.glide.request.RequestOptions (obfuscated d.b.a.s.f).
package d.b.a.s;

public class f extends a_2<f> {
}
