package android.support.v7.app;

import android.app.Activity;

/**
 * The base class of every screen. The screens call only what Activity has, so it adds nothing.
 */
public class c extends Activity {
}
