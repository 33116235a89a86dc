package ca.dalnevan.mybenefits;

import android.app.Activity;

/**
 * The screen that WelcomeActivity.launch replays the introduction from.
 */
public class AboutActivity extends Activity {
}
