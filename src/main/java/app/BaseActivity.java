package app;

import androidx.appcompat.app.AppCompatActivity;

/** Base of every activity of the app. */
public class BaseActivity extends AppCompatActivity {
    /* static values some click handlers read (and drop) after acting */
    public static int companion;
    public static int mode;
    public static int counter;
}
