/*
 * Drives MainActivity under Robolectric and checks what it shows, the shell commands it sends and
 * the files it copies from its assets. The commands are read back from the file named by the
 * SU_LOG environment variable, one per line, and each test clears that file first so it sees only
 * its own commands. Whether /system/suyuan exists at start-up decides the path taken: without it a
 * non-cancelable exit dialog must appear, and with it the probe is removed and assets land under
 * the files directory.
 */
package jm520.tool;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Keys in the order the screen must list them; the first test compares the whole array, so
     * adding, removing or reordering a profile means changing this list too.
     */
    private static final String[] KEYS = {"835sd", "835jh", "660jh", "636jh", "821jh", "820jh", "9810jh", "8895jh"};
    /**
     * Read once when the class loads; Paths.get throws on a null string, so every test here needs
     * SU_LOG set.
     */
    private static final Path SU_LOG = Paths.get(System.getenv("SU_LOG"));

    /**
     * Runs before each test so that shellLog returns only that test's commands.
     */
    @Before
    public void clearShellLog() throws IOException {
        Files.deleteIfExists(SU_LOG);
    }

    /**
     * An absent log means no command was written, and it is read as an empty list rather than as
     * an error.
     */
    private static List<String> shellLog() throws IOException {
        return Files.exists(SU_LOG) ? Files.readAllLines(SU_LOG) : List.of();
    }

    /**
     * Reads a whole asset as UTF-8 text so a copied file can be compared with its source.
     */
    private static String asset(MainActivity activity, String name) throws IOException {
        try (InputStream in = activity.getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /**
     * Checks the no-root path: the screen, a dialog that only its button can close, and the
     * commands that try to write the probe.
     */
    @Test
    public void startWithoutRootShowsTheScreenAndTheExitDialog() throws IOException {
        // The activity looks at the real path, so this test depends on the host machine lacking
        // that file.
        assertFalse("/system/suyuan must not exist on this machine", new File("/system/suyuan").exists());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        PreferenceScreen screen = activity.getPreferenceScreen();
        String[] keys = new String[screen.getPreferenceCount()];
        for (int i = 0; i < keys.length; i++) {
            keys[i] = screen.getPreference(i).getKey();
        }
        assertArrayEquals(KEYS, keys);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AlertDialog && dialog.isShowing());
        assertEquals("提示", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("ROOT"));
        assertEquals("退出", ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        assertFalse(shadowOf(dialog).isCancelable());

        // The exact list, in order, means nothing else may go through the shell on this path.
        assertEquals(List.of("mount -o rw,remount /", "mount -o rw,remount /system",
                "echo Hello World >/system/suyuan"), shellLog());
    }

    /**
     * Creates the probe on the real file system to take the root path, and removes it, and any
     * /system made here, even if setup throws.
     */
    @Test
    public void startWithRootRemovesTheProbeAndCopiesTheAssets() throws IOException {
        File system = new File("/system");
        File probe = new File(system, "suyuan");
        // madeSystem is true only when this test created /system, so an existing directory is
        // never deleted.
        boolean madeSystem = !system.exists() && system.mkdir();
        assertTrue("could not make the probe", probe.createNewFile());
        MainActivity activity;
        try {
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        } finally {
            probe.delete();
            if (madeSystem) {
                system.delete();
            }
        }

        assertNull(ShadowDialog.getLatestDialog());
        List<String> log = shellLog();
        int rm = log.indexOf("rm -rf /system/suyuan");
        // Only order is checked: the probe is removed before the files directory is made
        // executable; the log is the failure message.
        assertTrue(log.toString(), rm >= 0 && log.indexOf("chmod -R 0755 /data/data/jm520.tool/files") > rm);
        for (String name : new String[]{"script/run.sh", "base/base.conf"}) {
            assertEquals(asset(activity, name),
                    new String(Files.readAllBytes(new File(activity.getFilesDir(), name).toPath()), StandardCharsets.UTF_8));
        }
    }

    /**
     * Clicks each profile and checks its toast and that its commands end with chmod 0444; an
     * unknown key must still be consumed, with no toast and no command.
     */
    @Test
    public void eachProfileSendsItsCommandsAndShowsItsToast() throws IOException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PreferenceScreen screen = activity.getPreferenceScreen();
        // Drops the start-up commands so that the log holds only those of the clicks.
        Files.deleteIfExists(SU_LOG);

        Preference unknown = new Preference(activity);
        unknown.setKey("unknown");
        assertTrue(activity.onPreferenceTreeClick(screen, unknown));
        assertNull(ShadowToast.getLatestToast());
        assertEquals(List.of(), shellLog());

        for (int i = 0; i < screen.getPreferenceCount(); i++) {
            Preference preference = screen.getPreference(i);
            assertTrue(activity.onPreferenceTreeClick(screen, preference));
            String toast = ShadowToast.getTextOfLatestToast();
            assertTrue(preference.getKey() + ": " + toast, toast != null && toast.startsWith(preference.getTitle() + "执行成功"));
            List<String> log = shellLog();
            assertTrue(preference.getKey() + ": " + log, !log.isEmpty() && log.get(log.size() - 1).startsWith("chmod 0444 "));
            if (preference.getKey().equals("835sd")) {
                // Only 835sd is checked in detail: 36 commands, the first making CPU0's governor
                // file writable by its owner.
                assertEquals(36, log.size());
                assertEquals("chmod -R 0644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor", log.get(0));
            }
            // Clears the log so the next profile starts empty; Files.delete throws on a missing
            // file, but the assertion above already requires a line.
            Files.delete(SU_LOG);
        }
    }

    /**
     * Calls the static copy directly: a file with content is left alone, an empty one is
     * overwritten with its asset, and a folder with no assets creates nothing.
     */
    @Test
    public void copyKeepsFilledFilesRewritesEmptyOnesAndSkipsMissingAssets() throws IOException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        File script = new File(activity.getFilesDir(), "script/run.sh");
        File base = new File(activity.getFilesDir(), "base/base.conf");
        script.getParentFile().mkdirs();
        base.getParentFile().mkdirs();
        Files.write(script.toPath(), "kept".getBytes(StandardCharsets.UTF_8));
        // createNewFile gives an empty file, the case that must be rewritten.
        assertTrue(base.createNewFile());

        MainActivity.copyAssetsDir2Phone(activity, "script");
        MainActivity.copyAssetsDir2Phone(activity, "base");
        MainActivity.copyAssetsDir2Phone(activity, "missing");

        assertEquals("kept", new String(Files.readAllBytes(script.toPath()), StandardCharsets.UTF_8));
        assertEquals(asset(activity, "base/base.conf"), new String(Files.readAllBytes(base.toPath()), StandardCharsets.UTF_8));
        assertFalse(new File(activity.getFilesDir(), "missing").exists());
    }
}
