// Stands in for androidx.appcompat.app.AppCompatActivity under the name b.a.k.AppCompatActivity (same build as b.a.k.n).
package b.a.k;

public class AppCompatActivity extends n {
}
