package com.jalsalio.log.command.kernel;

import android.util.Log;

import com.jalsalio.log.command.AbsLogManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

/**
 * ADB命令
 *
 */
@Deprecated
public class CmdWithCommunication extends AbsLogManager {

    private static final String TAG = "CmdWithCommunication";
    private CmdWithCommunication() {
        super("cmd");
    }

    private volatile static CmdWithCommunication instance;
    public static CmdWithCommunication getInstance() {
        if (instance == null) {
            synchronized (CmdWithCommunication.class) {
                if (instance == null) {
                    instance = new CmdWithCommunication();
                }
            }
        }
        return instance;
    }

    @Override
    public String executeCmdWithCommunication(final String cmd) {
        super.executeCmdWithCommunication(cmd);
        BufferedReader in = null;
        Process process = null;
        StringBuilder sb = new StringBuilder();
        try {

            process = Runtime.getRuntime().exec(new String[]{"su", "-c", cmd});
            InputStream inputStream = process.getInputStream();
            in = new BufferedReader(new InputStreamReader(inputStream));
            String line;
            while ((line = in.readLine()) != null) {
                sb.append(line).append("\n");
            }
        } catch (IOException ex) {
            Log.e(TAG, "executeCmdWithCommunication: ",ex );
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return sb.toString();
    }
}
