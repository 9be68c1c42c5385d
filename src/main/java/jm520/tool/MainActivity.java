/*
 * Root-only CPU tuning screen that shows the preference list from R.xml.main. On creation it first
 * proves it can write to the system partition. It remounts / and /system read-write and checks
 * whether a probe file written by a shell command appears. If the probe is missing, it shows a
 * dialog that can only end the process; otherwise it removes the probe and may unpack the bundled
 * asset trees into the app's files directory. Each tap on a profile preference sends one fixed
 * batch of shell commands that puts two CPU clusters on the interactive governor, writes its
 * tuning values and then locks the files read-only. copyAssetsDir2Phone walks an asset path
 * recursively and mirrors it under getFilesDir().
 */
package jm520.tool;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Relies on Tools for the preference-activity base that supplies addPreferencesFromResource and
 * the onPreferenceTreeClick hook overridden here.
 */
public class MainActivity extends Tools {

    /**
     * Runs the root check before anything else the app does, so a device without working root
     * never reaches the copy step or a usable screen.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The preference keys matched in onPreferenceTreeClick come from this resource, so a key
        // renamed there must be renamed in the matching branch too.
        addPreferencesFromResource(R.xml.main);
        //挂载/为读写模式
        ShellUtils.execCommand("mount -o rw,remount /", true);
        //挂载/system为读写模式
        ShellUtils.execCommand("mount -o rw,remount /system", true);
        //写入测试文件以检查ROOT权限
        ShellUtils.execCommand("echo Hello World >/system/suyuan", true);
        // The probe file only exists if the echo was able to write into /system, which needs both
        // the remount above and a working privileged shell; a missing file is read as missing or
        // partial root.
        if (!new File("/system/suyuan").exists()) {
            // The dialog is not cancelable and has a single button, so back or an outside tap
            // cannot dismiss it and leave the app running without root.
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            dialog.setTitle("提示");
            dialog.setMessage("\n 无法获取ROOT权限，或不完整！\n\n");
            dialog.setCancelable(false);
            dialog.setPositiveButton("退出", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // finish() alone would leave the process alive with this activity's static
                    // helpers loaded; the following System.exit(0) ends the whole process.
                    MainActivity.this.finish();
                    System.exit(0);   //常规退出
                }
            });
            dialog.show();
        } else {
            // The probe is removed at once so it is not left in /system, and so the next launch's
            // existence check tests a fresh write rather than an old file.
            ShellUtils.execCommand("rm -rf /system/suyuan", true);
            // The existence test uses a directory path that differs from getFilesDir() used by the
            // copy, so whether the copy runs depends on that path alone and not on whether the
            // files were already copied.
            if (!new File("/data/data/tool.tiaodu/files/script").exists()) {
                // onCreate already runs on the UI thread, and runOnUiThread runs the Runnable at
                // once when called from that thread, so the asset copy finishes before onCreate
                // returns.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Copies the script asset tree first and then the base tree, each into a
                        // same-named folder under getFilesDir(); files that already exist with
                        // content are kept as they are.
                        copyAssetsDir2Phone(MainActivity.this, "script");
                        copyAssetsDir2Phone(MainActivity.this, "base");
                        // The recursive chmod 0755 makes every copied file and folder under that
                        // path executable, which plain Java file copying does not do.
                        ShellUtils.execCommand("chmod -R 0755 /data/data/jm520.tool/files", true);
                    }
                });
            }
        }
    }

    /**
     * Each branch builds a fixed command array for one profile key and passes it to
     * ShellUtils.execCommand in one call. It then shows a toast that says the profile ran,
     * whatever the shell reported. Every path returns true, including keys that match no branch,
     * so the click is always reported as handled. The key is compared with equals, so every
     * preference that reaches here needs a non-null key.
     */
    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        // Profile for the cpu0 and cpu4 clusters that turns boost off on cpu4 and writes no
        // timer_rate. In its target_loads strings the leading number applies below the first
        // listed frequency, and each freq:load pair applies from that frequency (kHz) upward. For
        // example, cpu4 at 1000000 kHz falls under 806000:57, so the governor aims for 57% load;
        // below 806000 it aims for 65%.
        if (preference.getKey().equals("835sd")) {
            // Like the other profiles, this one first sets the interactive governor and reopens the
            // permissions that an earlier profile locked to 0444, so that its writes take hold.
            String[] command = {"chmod -R 0644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor",
                    "echo 'interactive' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor",
                    "chmod -R 0644 /sys/devices/system/cpu/cpu4/cpufreq/scaling_governor",
                    "echo 'interactive' > /sys/devices/system/cpu/cpu4/cpufreq/scaling_governor",
                    "chmod -R 0644 /sys/devices/system/cpu/cpu0/cpufreq/interactive/*",
                    "chmod -R 0644 /sys/devices/system/cpu/cpu4/cpufreq/interactive/*",
                    "echo 120000 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/timer_slack",
                    "echo 0 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/boost",
                    "echo 0 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/boostpulse_duration",
                    "echo \"60 518000:59 825000:68 1171000:76 1478000:88 1900000:97\" > /sys/devices/system/cpu/cpu0/cpufreq/interactive/target_loads",
                    "echo 825000 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/hispeed_freq",
                    "echo \"59\" > /sys/devices/system/cpu/cpu0/cpufreq/interactive/go_hispeed_load",
                    "echo 40000 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/min_sample_time",
                    "echo \"40000 518000:57000 825000:66000 1171000:79000 1478000:88000 1900000:95000\" > /sys/devices/system/cpu/cpu0/cpufreq/interactive/above_hispeed_delay",
                    "echo '65 806000:57 1190000:68 1651000:76 2112000:89 2457000:97' > /sys/devices/system/cpu/cpu4/cpufreq/interactive/target_loads",
                    "echo 1190000 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/hispeed_freq",
                    "echo \"68\" > /sys/devices/system/cpu/cpu4/cpufreq/interactive/go_hispeed_load",
                    "echo 40000 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/min_sample_time",
                    "echo \"40000 806000:59000 1190000:68000 1651000:77000 2112000:84000 2457000:96000\" > /sys/devices/system/cpu/cpu4/cpufreq/interactive/above_hispeed_delay",
                    "echo 520 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/max_freq_hysteresis",
                    "echo 0 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/enable_prediction",
                    "echo 0 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/io_is_busy",
                    "echo 0 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/ignore_hispeed_on_notif",
                    "echo 1 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/use_sched_load",
                    "echo 1 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/use_migration_notif",
                    "echo 520 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/max_freq_hysteresis",
                    "echo 0 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/enable_prediction",
                    "echo 0 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/io_is_busy",
                    "echo 0 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/ignore_hispeed_on_notif",
                    "echo 1 > /sys/module/msm_thermal/core_control/enabled",
                    "echo 0 > /sys/module/msm_thermal/vdd_restriction/enabled",
                    "echo Y > /sys/module/msm_thermal/parameters/enabled",

                    "chmod 0444 /sys/devices/system/cpu/cpu0/cpufreq/interactive/*",
                    "chmod 0444 /sys/devices/system/cpu/cpu4/cpufreq/interactive/*",
                    "chmod 0444 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor",
                    "chmod 0444 /sys/devices/system/cpu/cpu4/cpufreq/scaling_governor"};
            // The commands are given as one array so they run in the listed order. The ordering
            // matters because each write needs the chmod 0644 before it, and the chmod 0444
            // entries must come last or they would block the writes that follow them.
            ShellUtils.execCommand(command, true);
            // The toast is shown without checking the result of execCommand, so it appears even
            // when some writes were refused; the message sends the user to an outside kernel tool
            // to confirm the values.
            Toast.makeText(this, "835省电调度执行成功,具体是否生效下载ex内核管理器或者内核调校查看参数", Toast.LENGTH_SHORT).show();
            // This branch and the next one return here; the later branches fall through to the
            // single return at the end, and the result is the same.
            return true;
        } else if (preference.getKey().equals("835jh")) {
            // Balanced profile for cpu0 and cpu4 that turns boost on with a 42000 µs boost pulse
            // on cpu4 and sets cpu4 timer_rate to 20000 µs, while cpu0 keeps its existing
            // timer_rate. In above_hispeed_delay, a cpu0 speed of 1200000 kHz falls under
            // 1171000:62000, so the governor waits 62000 µs at that speed before raising it
            // further.
            String[] command = {"chmod -R 0644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor",
                    "echo 'interactive' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor",
                    "chmod -R 0644 /sys/devices/system/cpu/cpu4/cpufreq/scaling_governor",
                    "echo 'interactive' > /sys/devices/system/cpu/cpu4/cpufreq/scaling_governor",
                    "chmod -R 0644 /sys/devices/system/cpu/cpu0/cpufreq/interactive/*",
                    "chmod -R 0644 /sys/devices/system/cpu/cpu4/cpufreq/interactive/*",
                    "echo 20000 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/timer_rate",
                    "echo 140000 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/timer_slack",
                    "echo 1 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/boost",
                    "echo 42000 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/boostpulse_duration",
                    "echo \"80 364000:19 748000:31 1036000:39 1324000:49 1670000:57 1900000:68\" > /sys/devices/system/cpu/cpu0/cpufreq/interactive/target_loads",
                    "echo 748000 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/hispeed_freq",
                    "echo \"39\" > /sys/devices/system/cpu/cpu0/cpufreq/interactive/go_hispeed_load",
                    "echo 30000 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/min_sample_time",
                    "echo \"42000 518000:33000 825000:42000 1171000:62000 1478000:71000 1900000:78000\" > /sys/devices/system/cpu/cpu0/cpufreq/interactive/above_hispeed_delay",
                    "echo \"75 652000:27 979000:39 1267000:48 1651000:53 2035000:67 2323000:75 2457000:81\" > /sys/devices/system/cpu/cpu4/cpufreq/interactive/target_loads",
                    "echo 1190000 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/hispeed_freq",
                    "echo \"53\" > /sys/devices/system/cpu/cpu4/cpufreq/interactive/go_hispeed_load",
                    "echo 30000 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/min_sample_time",
                    "echo \"42000 806000:31000 1190000:44000 1651000:59000 2112000:81000 2457000:94000\" > /sys/devices/system/cpu/cpu4/cpufreq/interactive/above_hispeed_delay",
                    "echo 1000 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/max_freq_hysteresis",
                    "echo 0 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/enable_prediction",
                    "echo 0 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/io_is_busy",
                    "echo 0 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/ignore_hispeed_on_notif",
                    "echo 1 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/use_sched_load",
                    "echo 1 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/use_migration_notif",
                    "echo 1000 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/max_freq_hysteresis",
                    "echo 0 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/enable_prediction",
                    "echo 0 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/io_is_busy",
                    "echo 0 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/ignore_hispeed_on_notif",
                    "echo 1 > /sys/module/msm_thermal/core_control/enabled",
                    "echo 0 > /sys/module/msm_thermal/vdd_restriction/enabled",
                    "echo Y > /sys/module/msm_thermal/parameters/enabled",

                    "chmod 0444 /sys/devices/system/cpu/cpu0/cpufreq/interactive/*",
                    "chmod 0444 /sys/devices/system/cpu/cpu4/cpufreq/interactive/*",
                    "chmod 0444 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor",
                    "chmod 0444 /sys/devices/system/cpu/cpu4/cpufreq/scaling_governor"};
            // The final four chmod 0444 entries leave the governor and tuning files read-only
            // after this run, so any later profile depends on its own leading chmod 0644 entries
            // to write again.
            ShellUtils.execCommand(command, true);
            Toast.makeText(this, "835均衡调度执行成功,具体是否生效下载ex内核管理器或者内核调校查看参数", Toast.LENGTH_SHORT).show();
            // Returns directly like the 835sd branch; both leave the same true result as the
            // shared return below.
            return true;
        } else if (preference.getKey().equals("660jh")) {
            // Balanced profile that writes timer_rate 28000, timer_slack 10000, boost 1 and
            // boostpulse_duration 9000 to both the cpu0 and cpu4 clusters, unlike the 835 profiles
            // which tune timers on cpu4 only. Its cpu4 target_loads ends at 2208000:100, so at the
            // highest listed speed the governor aims for full load before it changes frequency.
            String[] command = {"chmod -R 0644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor",
                    "echo 'interactive' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor",
                    "chmod -R 0644 /sys/devices/system/cpu/cpu4/cpufreq/scaling_governor",
                    "echo 'interactive' > /sys/devices/system/cpu/cpu4/cpufreq/scaling_governor",
                    "chmod -R 0644 /sys/devices/system/cpu/cpu0/cpufreq/interactive/*",
                    "chmod -R 0644 /sys/devices/system/cpu/cpu4/cpufreq/interactive/*",
                    "echo 28000 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/timer_rate",
                    "echo 10000 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/timer_slack",
                    "echo 1 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/boost",
                    "echo 9000 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/boostpulse_duration",
                    "echo 28000 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/timer_rate",
                    "echo 10000 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/timer_slack",
                    "echo 1 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/boost",
                    "echo 9000 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/boostpulse_duration",
                    "echo \"9000 633000:37000 902000:46000 1113000:59000 1401000:68000 1536000:75000 1747000:84000 1843000:92000\" > /sys/devices/system/cpu/cpu0/cpufreq/interactive/above_hispeed_delay",
                    "echo 17000 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/min_sample_time",
                    "echo \"59\" > /sys/devices/system/cpu/cpu0/cpufreq/interactive/go_hispeed_load",
                    "echo 633000 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/hispeed_freq",
                    "echo \"60 633000:59 1113000:68 1536000:76 1747000:88 1843000:93\" > /sys/devices/system/cpu/cpu0/cpufreq/interactive/target_loads",
                    "echo \"9000 1113000:39000 1401000:48000 1747000:57000 1958000:64000 2150000:76000 2208000:80000\" > /sys/devices/system/cpu/cpu4/cpufreq/interactive/above_hispeed_delay",
                    "echo 17000 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/min_sample_time",
                    "echo \"76\" > /sys/devices/system/cpu/cpu4/cpufreq/interactive/go_hispeed_load",
                    "echo 1113000 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/hispeed_freq",
                    "echo \"65 1113000:57 1401000:68 1958000:76 2150000:89 2208000:100\" > /sys/devices/system/cpu/cpu4/cpufreq/interactive/target_loads",
                    "echo 450 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/max_freq_hysteresis",
                    "echo 0 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/enable_prediction",
                    "echo 0 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/io_is_busy",
                    "echo 0 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/ignore_hispeed_on_notif",
                    "echo 1 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/use_sched_load",
                    "echo 1 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/use_migration_notif",
                    "echo 450 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/max_freq_hysteresis",
                    "echo 0 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/enable_prediction",
                    "echo 0 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/io_is_busy",
                    "echo 0 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/ignore_hispeed_on_notif",
                    "echo 1 > /sys/module/msm_thermal/core_control/enabled",
                    "echo 0 > /sys/module/msm_thermal/vdd_restriction/enabled",
                    "echo Y > /sys/module/msm_thermal/parameters/enabled",

                    "chmod 0444 /sys/devices/system/cpu/cpu0/cpufreq/interactive/*",
                    "chmod 0444 /sys/devices/system/cpu/cpu4/cpufreq/interactive/*",
                    "chmod 0444 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor",
                    "chmod 0444 /sys/devices/system/cpu/cpu4/cpufreq/scaling_governor"};
            // Same single ordered batch as the other profiles, with no return value checked.
            ShellUtils.execCommand(command, true);
            // No return here; control falls through to the shared return true after the if-else
            // chain.
            Toast.makeText(this, "660均衡调度执行成功,具体是否生效下载ex内核管理器或者内核调校查看参数", Toast.LENGTH_SHORT).show();
        }else if (preference.getKey().equals("636jh")) {
            // Mirrors the 660jh profile except for the boost pulse, which is 8000 µs, and for
            // shorter frequency tables. The cpu0 tables end at 1612000 and the cpu4 tables at
            // 1804000, so speeds above those use the last entry's values.
            String[] command = {"chmod -R 0644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor",
                    "echo 'interactive' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor",
                    "chmod -R 0644 /sys/devices/system/cpu/cpu4/cpufreq/scaling_governor",
                    "echo 'interactive' > /sys/devices/system/cpu/cpu4/cpufreq/scaling_governor",
                    "chmod -R 0644 /sys/devices/system/cpu/cpu0/cpufreq/interactive/*",
                    "chmod -R 0644 /sys/devices/system/cpu/cpu4/cpufreq/interactive/*",
                    "echo 28000 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/timer_rate",
                    "echo 10000 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/timer_slack",
                    "echo 1 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/boost",
                    "echo 8000 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/boostpulse_duration",
                    "echo 28000 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/timer_rate",
                    "echo 10000 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/timer_slack",
                    "echo 1 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/boost",
                    "echo 8000 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/boostpulse_duration",
                    "echo \"8000 633000:37000 902000:46000 1113000:59000 1401000:68000 1536000:75000 1612000:86000\" > /sys/devices/system/cpu/cpu0/cpufreq/interactive/above_hispeed_delay",
                    "echo 17000 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/min_sample_time",
                    "echo \"59\" > /sys/devices/system/cpu/cpu0/cpufreq/interactive/go_hispeed_load",
                    "echo 633000 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/hispeed_freq",
                    "echo \"60 633000:59 1113000:68 1536000:76 1612000:88\" > /sys/devices/system/cpu/cpu0/cpufreq/interactive/target_loads",
                    "echo \"8000 1113000:45000 1401000:57000 1747000:69000 1804000:80000\" > /sys/devices/system/cpu/cpu4/cpufreq/interactive/above_hispeed_delay",
                    "echo 17000 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/min_sample_time",
                    "echo \"76\" > /sys/devices/system/cpu/cpu4/cpufreq/interactive/go_hispeed_load",
                    "echo 1113000 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/hispeed_freq",
                    "echo \"65 1113000:57 1401000:68 1747000:76 1804000:89\" > /sys/devices/system/cpu/cpu4/cpufreq/interactive/target_loads",
                    "echo 450 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/max_freq_hysteresis",
                    "echo 0 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/enable_prediction",
                    "echo 0 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/io_is_busy",
                    "echo 0 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/ignore_hispeed_on_notif",
                    "echo 1 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/use_sched_load",
                    "echo 1 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/use_migration_notif",
                    "echo 450 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/max_freq_hysteresis",
                    "echo 0 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/enable_prediction",
                    "echo 0 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/io_is_busy",
                    "echo 0 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/ignore_hispeed_on_notif",
                    "echo 1 > /sys/module/msm_thermal/core_control/enabled",
                    "echo 0 > /sys/module/msm_thermal/vdd_restriction/enabled",
                    "echo Y > /sys/module/msm_thermal/parameters/enabled",

                    "chmod 0444 /sys/devices/system/cpu/cpu0/cpufreq/interactive/*",
                    "chmod 0444 /sys/devices/system/cpu/cpu4/cpufreq/interactive/*",
                    "chmod 0444 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor",
                    "chmod 0444 /sys/devices/system/cpu/cpu4/cpufreq/scaling_governor"};
            // Runs the batch in array order, so the leading chmod 0644 entries reopen the files
            // this branch's own trailing chmod 0444 entries lock again.
            ShellUtils.execCommand(command, true);
            // Falls through to the shared return true like the other branches after the first two.
            Toast.makeText(this, "636均衡调度执行成功,具体是否生效下载ex内核管理器或者内核调校查看参数", Toast.LENGTH_SHORT).show();
        } else if (preference.getKey().equals("821jh")) {
            // Targets cpu0 and cpu2 as the two clusters instead of cpu0 and cpu4, so every path in
            // this array uses cpu2. It also writes the cpu_boost module parameters: input_boost_ms
            // 60, and an input_boost_freq list that gives each of cpu0 to cpu7 a frequency of 0.
            String[] command = {"chmod -R 0644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor",
                    "echo 'interactive' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor",
                    "chmod -R 0644 /sys/devices/system/cpu/cpu2/cpufreq/scaling_governor",
                    "echo 'interactive' > /sys/devices/system/cpu/cpu2/cpufreq/scaling_governor",
                    "chmod -R 0644 /sys/devices/system/cpu/cpu0/cpufreq/interactive/*",
                    "chmod -R 0644 /sys/devices/system/cpu/cpu2/cpufreq/interactive/*",
                    "echo 28000 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/timer_rate",
                    "echo 10000 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/timer_slack",
                    "echo 1 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/boost",
                    "echo 7000 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/boostpulse_duration",
                    "echo 28000 > /sys/devices/system/cpu/cpu2/cpufreq/interactive/timer_rate",
                    "echo 10000 > /sys/devices/system/cpu/cpu2/cpufreq/interactive/timer_slack",
                    "echo 1 > /sys/devices/system/cpu/cpu2/cpufreq/interactive/boost",
                    "echo 7000 > /sys/devices/system/cpu/cpu2/cpufreq/interactive/boostpulse_duration",
                    "echo \"7000 844000:37000 1209000:51000 1440000:62000 1516000:79000 2100000:89000\" > /sys/devices/system/cpu/cpu0/cpufreq/interactive/above_hispeed_delay",
                    "echo 12000 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/min_sample_time",
                    "echo \"60\" > /sys/devices/system/cpu/cpu0/cpufreq/interactive/go_hispeed_load",
                    "echo 691200 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/hispeed_freq",
                    "echo \"40 307000:45 691200:60 979000:75 1209000:85 1440000:90 2188000:97\" > /sys/devices/system/cpu/cpu0/cpufreq/interactive/target_loads",
                    "echo \"7000 844000:39000 1209000:51000 1670000:64000 1900000:76000 2150000:88000 2342000:95000\" > /sys/devices/system/cpu/cpu2/cpufreq/interactive/above_hispeed_delay",
                    "echo 12000 > /sys/devices/system/cpu/cpu2/cpufreq/interactive/min_sample_time",
                    "echo \"75\" > /sys/devices/system/cpu/cpu2/cpufreq/interactive/go_hispeed_load",
                    "echo 902000 > /sys/devices/system/cpu/cpu2/cpufreq/interactive/hispeed_freq",
                    "echo \"55 307000:45 691200:60 979000:75 1209000:80 1440000:82 1670000:89 1900000:91 2150000:95 2342000:97\" > /sys/devices/system/cpu/cpu2/cpufreq/interactive/target_loads",
                    "echo 450 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/max_freq_hysteresis",
                    "echo 0 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/enable_prediction",
                    "echo 0 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/io_is_busy",
                    "echo 0 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/ignore_hispeed_on_notif",
                    "echo 1 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/use_sched_load",
                    "echo 1 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/use_migration_notif",
                    "echo 450 > /sys/devices/system/cpu/cpu2/cpufreq/interactive/max_freq_hysteresis",
                    "echo 0 > /sys/devices/system/cpu/cpu2/cpufreq/interactive/enable_prediction",
                    "echo 0 > /sys/devices/system/cpu/cpu2/cpufreq/interactive/io_is_busy",
                    "echo 0 > /sys/devices/system/cpu/cpu2/cpufreq/interactive/ignore_hispeed_on_notif",
                    "echo '60' > /sys/module/cpu_boost/parameters/input_boost_ms",
                    "echo '0:0 1:0 2:0 3:0 4:0 5:0 6:0 7:0' > /sys/module/cpu_boost/parameters/input_boost_freq",
                    "echo 1 > /sys/module/msm_thermal/core_control/enabled",
                    "echo 0 > /sys/module/msm_thermal/vdd_restriction/enabled",
                    "echo Y > /sys/module/msm_thermal/parameters/enabled",

                    "chmod 0444 /sys/devices/system/cpu/cpu0/cpufreq/interactive/*",
                    "chmod 0444 /sys/devices/system/cpu/cpu2/cpufreq/interactive/*",
                    "chmod 0444 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor",
                    "chmod 0444 /sys/devices/system/cpu/cpu2/cpufreq/scaling_governor"};
            // The cpu_boost writes have no chmod around them, so they depend only on the existing
            // permissions of those module parameter files.
            ShellUtils.execCommand(command, true);
            // The toast text is fixed and shows whatever happened in the shell.
            Toast.makeText(this, "821均衡调度执行成功,具体是否生效下载ex内核管理器或者内核调校查看参数", Toast.LENGTH_SHORT).show();
        } else if (preference.getKey().equals("820jh")) {
            // Same layout as the 821jh profile, using cpu0 and cpu2 and the same cpu_boost writes.
            // Both clusters get hispeed_freq 307000 and max_freq_hysteresis 300. With
            // go_hispeed_load 75 on cpu2, a load of 75% or more moves cpu2 straight to 307000 kHz
            // before target_loads takes over.
            String[] command = {"chmod -R 0644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor",
                    "echo 'interactive' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor",
                    "chmod -R 0644 /sys/devices/system/cpu/cpu2/cpufreq/scaling_governor",
                    "echo 'interactive' > /sys/devices/system/cpu/cpu2/cpufreq/scaling_governor",
                    "chmod -R 0644 /sys/devices/system/cpu/cpu0/cpufreq/interactive/*",
                    "chmod -R 0644 /sys/devices/system/cpu/cpu2/cpufreq/interactive/*",
                    "echo 28000 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/timer_rate",
                    "echo 10000 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/timer_slack",
                    "echo 1 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/boost",
                    "echo 7000 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/boostpulse_duration",
                    "echo 28000 > /sys/devices/system/cpu/cpu2/cpufreq/interactive/timer_rate",
                    "echo 10000 > /sys/devices/system/cpu/cpu2/cpufreq/interactive/timer_slack",
                    "echo 1 > /sys/devices/system/cpu/cpu2/cpufreq/interactive/boost",
                    "echo 7000 > /sys/devices/system/cpu/cpu2/cpufreq/interactive/boostpulse_duration",
                    "echo \"7000 844000:59000 1190000:71000 1401000:82000 1593000:99000\" > /sys/devices/system/cpu/cpu0/cpufreq/interactive/above_hispeed_delay",
                    "echo 12000 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/min_sample_time",
                    "echo \"60\" > /sys/devices/system/cpu/cpu0/cpufreq/interactive/go_hispeed_load",
                    "echo 307000 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/hispeed_freq",
                    "echo \"40 307000:45 652000:60 960000:75 1190000:85 1593000:90\" > /sys/devices/system/cpu/cpu0/cpufreq/interactive/target_loads",
                    "echo \"7000 844000:59000 1190000:71000 1632000:82000 1824000:99000 2150000:108000\" > /sys/devices/system/cpu/cpu2/cpufreq/interactive/above_hispeed_delay",
                    "echo 12000 > /sys/devices/system/cpu/cpu2/cpufreq/interactive/min_sample_time",
                    "echo \"75\" > /sys/devices/system/cpu/cpu2/cpufreq/interactive/go_hispeed_load",
                    "echo 307000 > /sys/devices/system/cpu/cpu2/cpufreq/interactive/hispeed_freq",
                    "echo \"55 307000:45 652000:60 960000:75 1190000:80 1401000:82 1632000:89 1824000:91 2150000:97\" > /sys/devices/system/cpu/cpu2/cpufreq/interactive/target_loads",
                    "echo 300 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/max_freq_hysteresis",
                    "echo 0 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/enable_prediction",
                    "echo 0 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/io_is_busy",
                    "echo 0 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/ignore_hispeed_on_notif",
                    "echo 1 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/use_sched_load",
                    "echo 1 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/use_migration_notif",
                    "echo 300 > /sys/devices/system/cpu/cpu2/cpufreq/interactive/max_freq_hysteresis",
                    "echo 0 > /sys/devices/system/cpu/cpu2/cpufreq/interactive/enable_prediction",
                    "echo 0 > /sys/devices/system/cpu/cpu2/cpufreq/interactive/io_is_busy",
                    "echo 0 > /sys/devices/system/cpu/cpu2/cpufreq/interactive/ignore_hispeed_on_notif",
                    "echo '60' > /sys/module/cpu_boost/parameters/input_boost_ms",
                    "echo '0:0 1:0 2:0 3:0 4:0 5:0 6:0 7:0' > /sys/module/cpu_boost/parameters/input_boost_freq",
                    "echo 1 > /sys/module/msm_thermal/core_control/enabled",
                    "echo 0 > /sys/module/msm_thermal/vdd_restriction/enabled",
                    "echo Y > /sys/module/msm_thermal/parameters/enabled",

                    "chmod 0444 /sys/devices/system/cpu/cpu0/cpufreq/interactive/*",
                    "chmod 0444 /sys/devices/system/cpu/cpu2/cpufreq/interactive/*",
                    "chmod 0444 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor",
                    "chmod 0444 /sys/devices/system/cpu/cpu2/cpufreq/scaling_governor"};
            // Executes the array as one ordered batch, like the other branches.
            ShellUtils.execCommand(command, true);
            // Falls through to the shared return true.
            Toast.makeText(this, "820均衡执行成功,具体是否生效下载ex内核管理器或者内核调校查看参数", Toast.LENGTH_SHORT).show();
        } else if (preference.getKey().equals("9810jh")) {
            // Profile for cpu0 and cpu4 that writes timer settings to both clusters. It omits the
            // max_freq_hysteresis, enable_prediction, use_sched_load, use_migration_notif and
            // msm_thermal writes the other profiles make, so those files keep whatever values they
            // had. Its cpu4 tables have eleven frequency steps; for example, at 2400000 kHz the
            // 2314000:89 entry sets an 89% target load.
            String[] command = {"chmod -R 0644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor",
                    "echo 'interactive' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor",
                    "chmod -R 0644 /sys/devices/system/cpu/cpu4/cpufreq/scaling_governor",
                    "echo 'interactive' > /sys/devices/system/cpu/cpu4/cpufreq/scaling_governor",
                    "chmod -R 0644 /sys/devices/system/cpu/cpu0/cpufreq/interactive/*",
                    "chmod -R 0644 /sys/devices/system/cpu/cpu4/cpufreq/interactive/*",
                    "echo 20000 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/timer_rate",
                    "echo 10000 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/timer_slack",
                    "echo 1 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/boost",
                    "echo 4000 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/boostpulse_duration",
                    "echo 20000 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/timer_rate",
                    "echo 10000 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/timer_slack",
                    "echo 1 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/boost",
                    "echo 4000 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/boostpulse_duration",
                    "echo \"4000 455000:77000 715000:95000 1053000:110000 1456000:130000 1690000:150000 1794000:163000\" > /sys/devices/system/cpu/cpu0/cpufreq/interactive/above_hispeed_delay",
                    "echo 12000 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/min_sample_time",
                    "echo \"65\" > /sys/devices/system/cpu/cpu0/cpufreq/interactive/go_hispeed_load",
                    "echo 715000 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/hispeed_freq",
                    "echo \"45 455000:48 715000:68 949000:71 1248000:86 1690000:91 1794000:100\" > /sys/devices/system/cpu/cpu0/cpufreq/interactive/target_loads",
                    "echo \"4000 741000:77000 962000:99000 1170000:110000 1469000:130000 1807000:140000 2002000:150000 2314000:160000 2496000:171000 2652000:184000 2704000:195000\" > /sys/devices/system/cpu/cpu4/cpufreq/interactive/above_hispeed_delay",
                    "echo 12000 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/min_sample_time",
                    "echo \"73\" > /sys/devices/system/cpu/cpu4/cpufreq/interactive/go_hispeed_load",
                    "echo 1066000 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/hispeed_freq",
                    "echo \"55 741000:44 962000:51 1170000:58 1469000:66 1807000:73 2002000:82 2314000:89 2496000:93 2652000:97 2704000:100\" > /sys/devices/system/cpu/cpu4/cpufreq/interactive/target_loads",
                    "echo 0 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/io_is_busy",
                    "echo 0 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/ignore_hispeed_on_notif",
                    "echo 0 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/io_is_busy",
                    "echo 0 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/ignore_hispeed_on_notif",

                    "chmod 0444 /sys/devices/system/cpu/cpu0/cpufreq/interactive/*",
                    "chmod 0444 /sys/devices/system/cpu/cpu4/cpufreq/interactive/*",
                    "chmod 0444 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor",
                    "chmod 0444 /sys/devices/system/cpu/cpu4/cpufreq/scaling_governor"};
            // Only the files this branch reopened with chmod 0644 are locked again by its trailing
            // chmod 0444 entries.
            ShellUtils.execCommand(command, true);
            // Falls through to the shared return true.
            Toast.makeText(this, "9810均衡调度执行成功,具体是否生效下载ex内核管理器或者内核调校查看参数", Toast.LENGTH_SHORT).show();
        }  else if (preference.getKey().equals("8895jh")) {
            // Same structure and omissions as the 9810jh profile, with cpu0 hispeed_freq 455000
            // and cpu4 hispeed_freq 715000. The cpu4 target_loads table starts at 858000 while its
            // above_hispeed_delay table starts at 741000, so the two tables switch values at
            // different speeds.
            String[] command = {"chmod -R 0644 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor",
                    "echo 'interactive' > /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor",
                    "chmod -R 0644 /sys/devices/system/cpu/cpu4/cpufreq/scaling_governor",
                    "echo 'interactive' > /sys/devices/system/cpu/cpu4/cpufreq/scaling_governor",
                    "chmod -R 0644 /sys/devices/system/cpu/cpu0/cpufreq/interactive/*",
                    "chmod -R 0644 /sys/devices/system/cpu/cpu4/cpufreq/interactive/*",
                    "echo 20000 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/timer_rate",
                    "echo 10000 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/timer_slack",
                    "echo 1 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/boost",
                    "echo 4000 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/boostpulse_duration",
                    "echo 20000 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/timer_rate",
                    "echo 10000 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/timer_slack",
                    "echo 1 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/boost",
                    "echo 4000 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/boostpulse_duration",
                    "echo \"4000 455000:70000 715000:90000 1053000:110000 1456000:130000 1690000:150000\" > /sys/devices/system/cpu/cpu0/cpufreq/interactive/above_hispeed_delay",
                    "echo 12000 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/min_sample_time",
                    "echo \"65\" > /sys/devices/system/cpu/cpu0/cpufreq/interactive/go_hispeed_load",
                    "echo 455000 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/hispeed_freq",
                    "echo \"58 598000:48 832000:68 949000:81 1248000:92 1690000:100\" > /sys/devices/system/cpu/cpu0/cpufreq/interactive/target_loads",
                    "echo \"4000 741000:100000 962000:110000 1170000:120000 1469000:130000 1807000:140000 2002000:150000 2314000:160000\" > /sys/devices/system/cpu/cpu4/cpufreq/interactive/above_hispeed_delay",
                    "echo 12000 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/min_sample_time",
                    "echo \"73\" > /sys/devices/system/cpu/cpu4/cpufreq/interactive/go_hispeed_load",
                    "echo 715000 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/hispeed_freq",
                    "echo \"72 858000:54 962000:61 1170000:68 1261000:75 1469000:82 1807000:89 2158000:96 2314000:100\" > /sys/devices/system/cpu/cpu4/cpufreq/interactive/target_loads",
                    "echo 0 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/io_is_busy",
                    "echo 0 > /sys/devices/system/cpu/cpu0/cpufreq/interactive/ignore_hispeed_on_notif",
                    "echo 0 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/io_is_busy",
                    "echo 0 > /sys/devices/system/cpu/cpu4/cpufreq/interactive/ignore_hispeed_on_notif",

                    "chmod 0444 /sys/devices/system/cpu/cpu0/cpufreq/interactive/*",
                    "chmod 0444 /sys/devices/system/cpu/cpu4/cpufreq/interactive/*",
                    "chmod 0444 /sys/devices/system/cpu/cpu0/cpufreq/scaling_governor",
                    "chmod 0444 /sys/devices/system/cpu/cpu4/cpufreq/scaling_governor"};
            // Last profile in the chain; any other key skips every branch and runs no commands at
            // all.
            ShellUtils.execCommand(command, true);
            // Falls through to the shared return true.
            Toast.makeText(this, "8895均衡调度执行成功,具体是否生效下载ex内核管理器或者内核调校查看参数", Toast.LENGTH_SHORT).show();
        }


        // Reached by every key except 835sd and 835jh, including keys with no matching branch, so
        // this handler always claims the click.
        return true;
    }

    //拷贝到目录
    public static void copyAssetsDir2Phone(Activity activity, String dirName) {
        // Treats dirName as an asset path relative to the assets root and mirrors it under
        // getFilesDir(). A non-empty listing counts as a directory and is walked recursively; a
        // zero-length listing is handled as a single file. Every IOException is caught and
        // printed, so a failure stops only the current call and never reaches the caller.
        try {
            //获得Assets一共有几多文件
            String[] fileNames = activity.getAssets().list(dirName);
            // An asset directory that lists no children also has length 0, so it goes to the file
            // branch rather than being created as an empty folder.
            if (fileNames.length > 0) {//如果是目录
                // The target path uses the same relative path as the asset, so assets/script/x
                // ends up at getFilesDir()/script/x.
                File file = new File(activity.getFilesDir().getAbsolutePath() + File.separator + dirName);
                // mkdirs creates any missing parent folders, which lets nested asset folders be
                // copied before any file inside them is written.
                file.mkdirs();//递归创建文件夹
                for (String fileName : fileNames) {
                    // The path parameter is reused as a cursor: the child name is appended here
                    // for the recursive call and removed again below. With dirName "script" and a
                    // child "run.sh", the recursive call receives "script/run.sh".
                    dirName = dirName + File.separator + fileName;
                    copyAssetsDir2Phone(activity, dirName);
                    // Cutting at the last separator restores the parent path, so "script/run.sh"
                    // becomes "script" again. Without this, each next sibling would be appended
                    // onto the previous child's path.
                    dirName = dirName.substring(0, dirName.lastIndexOf(File.separator));
                    // Logs the restored parent path after each child is done, which shows how far
                    // the walk has gone.
                    Log.e("oldPath", dirName);
                }
            } else {//如果是文件
                // Opens the asset before checking the target, so the stream is opened even when
                // the copy is later skipped; it is closed after the if block in both cases.
                InputStream is = activity.getAssets().open(dirName);
                // The destination mirrors the asset's relative path, and its parent folder was
                // created by the directory branch of the calling level.
                File file = new File(activity.getFilesDir().getAbsolutePath() + File.separator + dirName);
                Log.i("copyAssets2Phone", "file:" + file);
                // Writes only when the target is missing or empty. An existing non-empty file is
                // never overwritten, so a changed asset does not replace an older copy already on
                // disk.
                if (!file.exists() || file.length() == 0) {
                    // FileOutputStream creates the file or truncates it, which also replaces a
                    // zero-length leftover from an earlier failed copy.
                    FileOutputStream fos = new FileOutputStream(file);
                    int len = -1;
                    // Copies in 1024-byte chunks, so files of any size are streamed without being
                    // loaded into memory whole.
                    byte[] buffer = new byte[1024];
                    // read returns -1 only at end of stream; any other value is the number of
                    // bytes just filled, so only those bytes are written.
                    while ((len = is.read(buffer)) != -1) {
                        fos.write(buffer, 0, len);
                    }
                    // flush and close come after the loop; if a read or write throws first,
                    // control jumps to the catch with these streams still open.
                    fos.flush();
                    fos.close();
                }
                // Closes the asset stream on both paths, whether or not the file was copied.
                is.close();
            }
        } catch (IOException e) {
            // The exception is only printed, so the caller cannot tell a failed copy from a
            // successful one; onCreate goes on to the chmod step either way.
            e.printStackTrace();
        }
    }
}
