// Stands in for Glide's com.bumptech.glide.request.RequestOptions (renamed d.b.a.s.RequestOptions, obfuscated members b/a).
package d.b.a.s;

public class RequestOptions extends a_2<RequestOptions> {
}
