// Stands in for androidx.appcompat.app.AppCompatActivity under the name compat.BaseActivity (the main version's i.j).
package compat;

import i.j;

public class BaseActivity extends j {
}
