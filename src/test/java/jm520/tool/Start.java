/*
 * Starts MainActivity under Robolectric and prints, instead of asserting, what it shows: the
 * preference titles, the start-up dialog if one is showing, the toast and shell commands of each
 * key clicked, and every file left under the files directory. Keys to click come from the
 * comma-separated system property click, and shell commands are read from the file named by
 * SU_LOG, cleared before start-up and again before each click.
 */
package jm520.tool;

import android.app.Dialog;
import android.content.DialogInterface;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

// Starts the app in Robolectric, its host here, and prints what it shows. Not part of the test run:
// mvn test -Dtest=Start -Dclick=835sd,9810jh (see README.md).
@RunWith(RobolectricTestRunner.class)
public class Start {

    @Test
    public void start() throws IOException {
        Path suLog = Paths.get(System.getenv("SU_LOG"));
        // Start-up commands are never printed, since the log is cleared again before each click.
        Files.deleteIfExists(suLog);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PreferenceScreen screen = activity.getPreferenceScreen();
        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            System.out.println("preference: " + screen.getPreference(i).getTitle());
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog instanceof AlertDialog && dialog.isShowing()) {
            System.out.println("dialog: " + ((TextView) dialog.findViewById(R.id.alertTitle)).getText()
                    + " / " + ((TextView) dialog.findViewById(android.R.id.message)).getText().toString().trim()
                    + " / [" + ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).getText() + "]");
        }
        // With no click property the empty default splits to one empty key, which is skipped, as
        // are the empty pieces left by doubled commas.
        for (String key : System.getProperty("click", "").split(",")) {
            if (key.isEmpty()) {
                continue;
            }
            // A key not on the screen is reported rather than clicked.
            Preference preference = screen.findPreference(key);
            if (preference == null) {
                System.out.println("click " + key + ": no such preference on the screen");
                continue;
            }
            Files.deleteIfExists(suLog);
            activity.onPreferenceTreeClick(screen, preference);
            System.out.println("click " + key + ": toast " + ShadowToast.getTextOfLatestToast());
            if (Files.exists(suLog)) {
                for (String command : Files.readAllLines(suLog)) {
                    System.out.println("  su: " + command);
                }
            }
        }
        System.out.println("files under " + activity.getFilesDir() + ":");
        list(activity.getFilesDir(), activity.getFilesDir());
    }

    /**
     * Walks depth first; listFiles returns null for a plain file or on an I/O error, which is the
     * leaf case, printed as a path relative to root with its size. An empty directory gives an
     * empty array and prints nothing.
     */
    private static void list(File root, File file) {
        File[] children = file.listFiles();
        if (children == null) {
            System.out.println("  " + root.toPath().relativize(file.toPath()) + " (" + file.length() + " bytes)");
            return;
        }
        for (File child : children) {
            list(root, child);
        }
    }
}
