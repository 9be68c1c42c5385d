package jm520.tool;

import android.preference.PreferenceActivity;

// The activity base of the app's screens.
public class Tools extends PreferenceActivity {
}
