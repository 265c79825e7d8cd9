// Stands in for the old support library's AppCompatActivity, which no registry serves: the served
// ucrop 2.2.0's UCropActivity extends it, so UCrop.start can't build its intent without it.
package android.support.v7.app;

public class AppCompatActivity extends androidx.appcompat.app.AppCompatActivity {
}
