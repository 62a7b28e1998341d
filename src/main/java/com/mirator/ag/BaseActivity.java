package com.mirator.ag;

import android.app.Activity;

/**
 * Base of every screen of the app. The application keeps these on its stack so that it can
 * close them all at once.
 */
public class BaseActivity extends Activity {
}
