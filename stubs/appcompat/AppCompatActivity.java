// Stands in for androidx.appcompat.app.AppCompatActivity under the name appcompat.AppCompatActivity; it extends the real class, so screens built on it pass where the main version's helpers take one.
package appcompat;


public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
