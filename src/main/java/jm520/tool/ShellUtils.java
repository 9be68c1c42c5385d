package jm520.tool;

import java.io.IOException;
import java.io.OutputStream;

// Runs commands in a shell started by name from PATH: the root shell "su", or "sh".
public class ShellUtils {

    public static int execCommand(String command, boolean isRoot) {
        return execCommand(new String[]{command}, isRoot);
    }

    // Writes each command and a newline, then "exit", and waits for the shell to end. Returns the
    // shell's exit code, or -1 when it could not be run.
    public static int execCommand(String[] commands, boolean isRoot) {
        try {
            Process process = Runtime.getRuntime().exec(isRoot ? "su" : "sh");
            OutputStream os = process.getOutputStream();
            for (String command : commands) {
                os.write((command + "\n").getBytes("UTF-8"));
            }
            os.write("exit\n".getBytes("UTF-8"));
            os.close();
            return process.waitFor();
        } catch (IOException | InterruptedException e) {
            e.printStackTrace();
            return -1;
        }
    }
}
