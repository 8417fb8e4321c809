/*
 * Activity base that only forwards onCreate to its superclass.
 */
package app.ui.callback;

import android.os.Bundle;

public class BaseActivity extends m.c.a.b_2 {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
