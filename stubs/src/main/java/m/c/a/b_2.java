// Replacement for Colorful's ColorfulActivity (R8 name; not served): colours the status bar with the
// stored primary colour, which it keeps in primaryColor.
package m.c.a;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public abstract class b_2 extends AppCompatActivity {
    public int primaryColor;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        primaryColor = ContextCompat.getColor(this, a_2.b_4.a);
        getWindow().setStatusBarColor(primaryColor);
    }
}
