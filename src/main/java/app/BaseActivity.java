package app;

import androidx.appcompat.app.AppCompatActivity;

/** Base of every activity of the app. */
public class BaseActivity extends AppCompatActivity {
    /* static value a click handler reads (and drops) after acting */
    public static int mode;
}
