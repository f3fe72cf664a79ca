// Stands in for androidx.appcompat.app.AppCompatActivity under the name appcompat.AppCompatActivity; it is i.j, so screens built on it pass where the main version's helpers take an i.j.
package appcompat;

import i.j;

public class AppCompatActivity extends j {
}
