/*
 * Holds the preference key strings. CID_CONFIG names the file used by rSOFT_Config and
 * wSOFT_Config, and the other keys are stored in that file, except SERVER_URL, which lives in the
 * "iwater" file.
 */
package com.example.system;

public class SystemConfigkey {

    public static final String  CID_CONFIG="cidconfig";
    public static final String  SYS_USER_CID="pushcid";
    public static final String  CID_PUSH_CONTENT="cidpushdate";
    public static final String  CID_PUSH_TITLE="cidpushtitle";
    public static final String  SERVER_URL="serverurl";
}
