// Stands in for androidx.appcompat.app.AppCompatActivity under the name compat.BaseActivity.
package compat;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
}
