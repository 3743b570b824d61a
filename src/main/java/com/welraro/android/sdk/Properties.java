/*
 * Gathers device, app and SIM properties into static fields and lazily cached getters used across
 * the SDK. init fills most fields once from an application context by calling getters that compute
 * a value only while its cached field is empty, zero or a sentinel, so later calls return the
 * stored result. Channel, key and parser flag come from the ParserCreateor singleton after
 * loadData. Telephony values are read only when the RP dispatcher reports offline and
 * READ_PHONE_STATE is granted. CPU and memory figures come from sysfs and procfs files, and
 * getChannel needs init to have stored appContext while no channel is cached.
 */
package com.welraro.android.sdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.blankj.utilcode.util.EncryptUtils;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.arouter.RP;
import com.welraro.android.sdk.flavors.FlavorsDispatcher;
import com.welraro.android.sdk.paser.ParserCreateor;
import com.welraro.android.sdk.util.AppFlavor;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.SharePreUtils;
import com.welraro.android.sdk.util.XiuLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileFilter;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.UUID;
import java.util.regex.Pattern;

public class Properties {
    /**
     * Index 0 holds the CPU model text and index 1 the maximum frequency text; both stay empty
     * until init replaces the array with getCpuInfo's result.
     */
    public static String[] cpuInfo = {"", ""};
    private static String channelName;
    private static String phoneModel = "";

    /**
     * Final, so it is assigned exactly once, in the static block below.
     */
    public static final String appFlavor;

    public static int countLimit;
    public static long timeoutMillis;
    public static int timeout;
    public static int minSize;
    public static int maxSize;
    public static String deviceId;
    public static String phoneNumber;
    public static String imsi;
    public static String oaid;
    public static String simSerial;

    private static String versionCode;
    private static int totalMemory;
    private static int cpuCores;
    private static float density;
    private static int sdkVersion;
    private static int targetSdkVersion;
    private static String appKey;
    private static Context appContext;

    /**
     * -1 means not read yet; isParserEnabled stores the configured int here on its first call and
     * treats only 1 as enabled.
     */
    private static int parserFlag = -1;

    private static boolean enabled;

    static {
        countLimit = 10;
        // Both hold two minutes, 2 * 60 * 1000 = 120000 ms, once as long and once as int.
        timeoutMillis = 2 * 60 * 1000L;
        timeout = 2 * 60 * 1000;
        imsi = phoneNumber = "0";
        simSerial = "0";
        // Depends on AppEnviron.gdtChannel: an empty string when it is set, "0" otherwise.
        oaid = (AppEnviron.gdtChannel ? "" : "0") ;
        minSize = 20;
        maxSize = 40;
        deviceId = "";
        appFlavor = AppFlavor.getInstance().getTalkingDataKey();
    }

    static class CpuFilter implements FileFilter {
        @Override
        public boolean accept(File pathname) {
            // Pattern.matches needs the whole name to match, so only cpu0 to cpu9 pass while
            // cpu10, cpufreq or cpuidle do not; the counted cores are therefore at most ten.
            if (Pattern.matches("cpu[0-9]", pathname.getName())) {
                return true;
            }
            return false;
        }
    }

    /**
     * Most getters called here cache into their own field, so a second init reuses those values
     * rather than reading them again. Order matters where one step reads another's field:
     * getCpuInfo calls getCpuMaxFrequency, which loops over the cpuCores counted earlier.
     */
    public static void init(Context context) {
        appContext = context.getApplicationContext();
        // Loads parser data before the channel and key lookups; loadChannel and getAppKey call
        // loadData again themselves, so either also works on its own.
        ParserCreateor.getInstance().loadData(context);
        // 获取CN
        channelName = loadChannel(context);
        // 获取CPUCOUNT
        cpuCores = getCpuCores();
        // 获取DENSITY
        density = getDensity(context);
        // 获取SDK_VERSION
        sdkVersion = getSdkVersion();

        deviceId = getDispatcherValue(context);
        // 获取PHONE_MODE
        phoneModel = getPhoneModel();
        // 获取KEY
        appKey = getAppKey(context);
        phoneNumber = getOaid(context);
        imsi = getPhoneNumber(context);
        try {
            // On failure the sentinel 0000 is stored, which getVersionCode treats as unset and
            // retries on its next call.
            versionCode = getVersionCode(context);
        } catch (Exception e) {
            versionCode = "0000";
            e.printStackTrace();
        }
        // TOTAL MEMORY
        totalMemory = getTotalMemory();
        // CPU INFO
        cpuInfo = getCpuInfo();
        // Builds one debug line from every gathered value; getImei is called here only to include
        // it in the log.
        String cpuInfoLog = "Properties.CN:" + channelName + "--Properties.IMEI:"+ getImei() +  "--Properties.IMSI:"+ imsi + "--Properties.OAID:"+ oaid + "--Properties.PHONE_NUM:"+ phoneNumber + "--Properties.DEVICE_ID:"+ deviceId +
                "--Properties.CPU_CORES:" + cpuCores + "--Properties.CPU_MODEL:" + cpuInfo[0] + "--Properties.CPU_MAX_FREQUENCY:" + cpuInfo[1] +
                "--Properties.density:" + density + "--Properties.SDK_VERSION:" + sdkVersion + "--Properties.phoneModel:" + phoneModel + "--Properties.KEY:" + appKey +
                "--Properties.VERSION_CODE:" + versionCode + "--Properties.TOTAL_MEMORY:" + totalMemory;
        XiuLog.debug("Properties:", cpuInfoLog);
    }

    /**
     * Fills the channel on first use. In a test environment with in-app support, a non-empty
     * channel from the flavor dispatcher wins; otherwise the parser's channel is stored.
     * Exceptions are swallowed, so the result can stay null or empty, and an empty value is looked
     * up again on every call.
     */
    public static String loadChannel(Context context) {
        XiuLog.debug("properties:", "CN:" + channelName);
        if (TextUtils.isEmpty(channelName)) {
            try {
                if (AppEnviron.isTestEnvironment() && AppFlavor.getInstance().isInappSupport()) {
                    String uu = FlavorsDispatcher.getInstance().getChannelName(context);
                    if (!TextUtils.isEmpty(uu)) {
                        channelName = uu;
                        return channelName;
                    }
                }
                ParserCreateor.getInstance().loadData(context);
                channelName = ParserCreateor.getInstance().getChannel(context);
                XiuLog.debug("properties:", "init-CN:" + channelName);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return channelName;
    }

    public static String getChannel()
    {
        XiuLog.debug("properties:", "getChannel()");
        return loadChannel(appContext);
    }

    /**
     * The config int is read once; later calls reuse parserFlag even if the parser's data changes.
     */
    public static boolean isParserEnabled() {
        if (parserFlag == -1) {
            parserFlag = ParserCreateor.getInstance().getConfigInt();
        }
        return parserFlag == 1;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean enabled) {
        Properties.enabled = enabled;
    }

    /**
     * The context is not used; the value comes from ImeiCreator.
     */
    public static String createImei(Context context) {
        return ImeiCreator.getImei();
    }

    public static String getImei() {
        XiuLog.debug("properties:", "getIMEI()");
        return createImei(appContext);
    }

    public static String getFlavorProperty(Context context) throws NullPointerException
    {
        return FlavorsDispatcher.getInstance().getAppVersion(context);
    }

    public static String getUuid(Context context) {
        // Reads from the preferences file named after the package plus _uu, so each app package
        // keeps its own id.
        String uuid = SharePreUtils.getString5(context.getPackageName() + "_uu", "uuid", "");
        if (TextUtils.isEmpty(uuid)) {
            // generateUuid is called twice, once for the check and once for the value, so the
            // stored id comes from a second random UUID. Its 32 hex characters are cut to the
            // first 15 and saved, and later calls return that saved value.
            if (!TextUtils.isEmpty(generateUuid())) {
                uuid = generateUuid().substring(0, 15);
                SharePreUtils.putString(context.getPackageName() + "_uu", "uuid", uuid);
            }
        }
        return uuid;
    }

    private static String generateUuid() {
        // Removes the four hyphens of a random UUID by joining the groups at 0-8, 9-13, 14-18,
        // 19-23 and 24-36. Example: the 36-character form becomes 8 + 4 + 4 + 4 + 12 = 32 hex
        // characters.
        String uuidStr = UUID.randomUUID().toString();
        XiuLog.debug("uuid:", "uuidStr.substring(0, 8):"+uuidStr.substring(0, 8));
        XiuLog.debug("uuid:", "uuidStr.substring(9, 13):"+uuidStr.substring(9, 13));
        XiuLog.debug("uuid:", "uuidStr.substring(14, 18):"+uuidStr.substring(14, 18));
        XiuLog.debug("uuid:", "uuidStr.substring(19, 23):"+uuidStr.substring(19, 23));
        XiuLog.debug("uuid:", "uuidStr.substring(24):"+uuidStr.substring(24));
        String uuid = uuidStr.substring(0, 8) + uuidStr.substring(9, 13) + uuidStr.substring(14, 18) + uuidStr.substring(19, 23) + uuidStr.substring(24);
        return uuid;
    }

    private static String getDispatcherValue(Context context) {
        // The context is not used; the token comes from the current RP dispatcher.
        return RP.Dispatchers.getDispatcher().getToken();
    }

    public static float getDensity(Context context) {
        XiuLog.debug("properties:", "density:" + density);
        // Zero or less means not read yet; if reading the display metrics throws, the old value is
        // kept and returned.
        if (density <= 0) {
            try {
                density = context.getResources().getDisplayMetrics().density;
                XiuLog.debug("properties:", "init-density:" + density);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return density;
    }

    public static int getSdkVersion() {
        XiuLog.debug("properties:", "SDK_VERSION:" + sdkVersion);
        if (sdkVersion <= 0) {
            sdkVersion = android.os.Build.VERSION.SDK_INT;
            XiuLog.debug("properties:", "init-SDK_VERSION:" + sdkVersion);
        }
        return sdkVersion;
    }

    /**
     * 获得应用的targetSdkversion
     */
    public static int getTargetSdkVersion() {
        XiuLog.debug("properties:", "TARGET_SDK_VERSION:" + targetSdkVersion);
        try {
            if (targetSdkVersion <= 0) {
                // Reads from the DobyApp application rather than a passed context; any exception
                // leaves the field at 0, so the next call tries again.
                targetSdkVersion = DobyApp.app().getApplicationInfo().targetSdkVersion;
                XiuLog.debug("properties:", "init-TARGET_SDK_VERSION:" + targetSdkVersion);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return targetSdkVersion;
    }

    public static String getPhoneModel() {
        XiuLog.debug("properties:", "phoneModel:" + phoneModel);
        if(TextUtils.isEmpty(phoneModel)) {
            phoneModel = android.os.Build.MODEL;
            XiuLog.debug("properties:", "init-phoneModel:" + phoneModel);
        }
        return phoneModel;
    }

    public static String getAppKey(Context context) {
        XiuLog.debug("properties:", "KEY:" + appKey);
        if(TextUtils.isEmpty(appKey)){
            try{
                ParserCreateor.getInstance().loadData(context);
                appKey = ParserCreateor.getInstance().getExtraValue(context);
                XiuLog.debug("properties:", "init-KEY:" + appKey);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return appKey;
    }

    public static String getVersionCode(Context context) {
        XiuLog.debug("properties:", "VERSION_CODE:" + versionCode);
        // Empty, 0000 and 0 all count as unset, so the failure sentinel from init and a zero
        // result are both retried on the next call.
        if (TextUtils.isEmpty(versionCode) || "0000".equals(versionCode) || "0".equals(versionCode)){
            try{
                versionCode = Integer.toString(ApplicationUtil.getVersionCode(context));
                XiuLog.debug("properties:", "init-VERSION_CODE:" + versionCode);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return versionCode;
    }

    public static int getCpuCores() {
        if (cpuCores == 0) {
            try {
                // Count the cpuN entries of the sysfs cpu directory
                cpuCores = new File("/sys/devices/system/cpu/").listFiles(new CpuFilter()).length;
            } catch (Exception e) {
                e.printStackTrace();
                // If the directory cannot be listed, listFiles yields null and the resulting
                // exception falls back to one core, so callers never loop over zero cores because
                // of a failed read.
                cpuCores = 1;
            }
        }
        return cpuCores;
    }

    /**
     * Runs cat on cpuinfo_max_freq of each core from 0 to getCpuCores() - 1 and keeps the largest
     * reading as text, starting from "0". Example: readings 1800000 and 2400000 leave max at
     * 2400000, which is returned as 2400000.0. Cores whose file is missing or unreadable are
     * skipped.
     */
    public static double getCpuMaxFrequency() {
        BufferedReader br = null;
        String max = "0";

        for (int index = 0; index < getCpuCores(); index++) {
            final File cpuInfoMaxFreqFile = new File("/sys/devices/system/cpu/cpu" + index + "/cpufreq", "cpuinfo_max_freq");
            if (cpuInfoMaxFreqFile.exists()) {
                Process p = null;
                try {
                    ProcessBuilder cmd = new ProcessBuilder("/system/bin/cat",
                            cpuInfoMaxFreqFile.getPath());
                    p = cmd.start();
                    // br is shared across iterations; the finally block below closes it and
                    // destroys the process for each core before the next one starts.
                    br = new BufferedReader(new InputStreamReader(p.getInputStream()));
                    String strs = br.readLine();
                    if (!TextUtils.isEmpty(strs)) {
                        if (Double.parseDouble(strs.trim()) > Double.parseDouble(max)) {
                            max = strs;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    if (p != null) {
                        p.destroy();
                    }
                    try {
                        if (br != null) {
                            br.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // The kept text is converted with Integer.parseInt and widened to double on return.
        return Integer.parseInt(max);
    }

    /**
     * Reads only the first line of /proc/cpuinfo, splits it on runs of whitespace and joins the
     * tokens from index 2 on, each followed by a space, as the model. Example: "Processor : X Y"
     * gives "X Y ". Any exception, including one from getCpuMaxFrequency, is ignored and returns
     * whatever was filled so far, so both entries may be empty.
     */
    public static String[] getCpuInfo() {
        String[] cpuInfo = {"", ""};
        String[] parts;
        BufferedReader reader = null;
        try {
            FileReader fr = new FileReader("/proc/cpuinfo");
            reader = new BufferedReader(fr, 8192);
            parts = reader.readLine().split("\\s+");
            for (int i = 2; i < parts.length; i++) {
                cpuInfo[0] = cpuInfo[0] + parts[i] + " ";
            }
            cpuInfo[1] = String.valueOf(getCpuMaxFrequency());
        } catch (Exception e) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }
        }
        return cpuInfo;
    }

    /**
     * 获取手机总内存
     */
    public static int getTotalMemory() {
        // Keeps every digit of the first /proc/meminfo line and divides the number by 1024,
        // turning kilobytes into megabytes. Example: a first line of "MemTotal: 3915492 kB" gives
        // 3915492 / 1024 = 3823. Any failure stores 0, which the check below treats as unset, so
        // the file is read again on the next call.
        XiuLog.debug("properties:", "TOTAL_MEMORY:" + totalMemory);
        if (totalMemory <= 0) {
            BufferedReader reader = null;
            FileInputStream fis = null;
            String memInfoPath = "/proc/meminfo";

            try {
                File file = new File(memInfoPath);
                fis = new FileInputStream(file);
                reader = new BufferedReader(new InputStreamReader(fis));
                String firstLine = reader.readLine();

                StringBuilder sb = new StringBuilder();
                char[] chars = firstLine.toCharArray();
                for (char ch : chars) {
                    if ((ch >= '0') && (ch <= '9')) {
                        sb.append(ch);
                    }
                }

                try {
                    totalMemory = Integer.parseInt(sb.toString()) / 1024;
                    XiuLog.debug("properties:", "init-TOTAL_MEMORY:" + totalMemory);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    totalMemory = 0;
                    XiuLog.debug("properties:", "init-TOTAL_MEMORY:" + totalMemory);
                }
            } catch (Exception e) {
                e.printStackTrace();
                totalMemory = 0;
                XiuLog.debug("properties:", "init-TOTAL_MEMORY:" + totalMemory);
            } finally {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        if (fis != null) {
                            try {
                                fis.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            }
        }

        return totalMemory;
    }

    public static boolean isLowEndDevice() {
        boolean result = false;
        // Two cores or fewer, or at most 512 MB of memory, counts as low-end; a failed memory read
        // returns 0 and therefore also counts.
        if (getCpuCores() <= 2 || getTotalMemory() <= 512) {
            result = true;
        }
        return result;
    }

    public static int getCarrierType(Context context) {

        // Reads the SIM only when the dispatcher reports offline; otherwise 0 is returned.
        if (RP.Dispatchers.getDispatcher().isOffline()) {

            int result = context.checkPermission(
                    "android.permission.READ_PHONE_STATE",
                    android.os.Process.myPid(), android.os.Process.myUid());

            // -1 is the value checkPermission gives for a denied permission, so any other result
            // goes on to read the SIM operator.
            if (result != -1) {
                TelephonyManager telManager = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                String opera = telManager.getSimOperator();

                // Map the SIM operator code (MCC+MNC) to a carrier type
                if (opera != null && opera.length() > 0) {
                    // Three groups of operator codes map to 1, 3 and 2; an empty or unlisted code
                    // falls through to 0.
                    if (opera.equals("46000") || opera.equals("46002")
                            || opera.equals("46007"))
                        return 1;
                    if (opera.equals("46001") || opera.equals("46006")
                            || opera.equals("46009"))
                        return 3;
                    if (opera.equals("46003") || opera.equals("46005"))
                        return 2;
                }
            }
        }

        return 0;
    }

    public static boolean isInvalidImei(String lmei) {
        // Treats as invalid a null value, anything shorter than 15 characters, a value starting
        // with fifteen zeros, and one fixed value.
        if (lmei == null || lmei.length() < 15 || lmei.startsWith("000000000000000") || lmei.equals("9774d56d682e549c"))
        {
            return true;
        }
        return false;
    }

    public static String getImsi(Context context) {

        String imsi = null;
        // Asks the telephony service only when offline and the permission check returns 0, the
        // granted value.
        if (RP.Dispatchers.getDispatcher().isOffline()) {

            int result = context.checkPermission(
                    "android.permission.READ_PHONE_STATE",
                    android.os.Process.myPid(), android.os.Process.myUid());
            if (result == 0) {
                TelephonyManager telephonyManager = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                imsi = telephonyManager.getSimOperator();
            }
        }
        // Anything null or shorter than five characters is replaced by the fixed "12345", so
        // callers never get null.
        if (imsi == null || imsi.length() < 5) {
            imsi = "12345";
        }
        return imsi;
    }

    public static String getOaid(Context context) {
        // Returns the flavor dispatcher's registration source only when offline with
        // READ_PHONE_STATE granted, and "0" in every other case.
        if (RP.Dispatchers.getDispatcher().isOffline()) {
            int result = context.checkPermission(Manifest.permission.READ_PHONE_STATE,
                    android.os.Process.myPid(), android.os.Process.myUid());
            if (result == PackageManager.PERMISSION_GRANTED) {
                return FlavorsDispatcher.getInstance().getRegistSource(context);
            }
        }
        return "0";
    }

    public static String getIccid(Context context) {
        // Returns an empty string whenever the dispatcher is not offline.
        if (!RP.Dispatchers.getDispatcher().isOffline()) {
            return "";
        }
        // The JVM system property iccid caches the result for the rest of the process, so only the
        // first call computes it.
        String iccid = System.getProperty("iccid", "");
        try {
            // From API 23 (M) on, the SIM serial is not read and an empty value is replaced by the
            // SHA-1 derived id; below that, getSimSerialNumber is tried first.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
                if (TextUtils.isEmpty(iccid)) {
                    iccid = generateSha1Id(context);
                }
            } else {
                TelephonyManager telephonyManager = (TelephonyManager) context
                        .getSystemService(Context.TELEPHONY_SERVICE);
                iccid = telephonyManager.getSimSerialNumber();
                if (TextUtils.isEmpty(iccid)) {
                    iccid = generateSha1Id(context);
                }
            }
            // If anything above throws, the property is not set and the value computed so far is
            // returned.
            System.setProperty("iccid", iccid);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return iccid;
    }

    public static String getPhoneNumber(Context context) {
        return FlavorsDispatcher.getInstance().getPackageTag(context);
    }

    public static String getStandbyImsi(Context context) {
        String standbyImsi = "";
        try {
            // Reads from the same per-package _uu preferences as getUuid, under its own
            // standby_imsi key.
            standbyImsi = SharePreUtils.getString5(context.getPackageName() + "_uu", "standby_imsi", "");
            if (TextUtils.isEmpty(standbyImsi)) {
                String uuid = generateUuid();
                // The 32-character id passes the length check and characters 9 to 23 are kept,
                // giving 15 characters; this is stored even when empty.
                if (!TextUtils.isEmpty(uuid) && uuid.length() > 24) {
                    standbyImsi = uuid.substring(9, 24);
                }
                SharePreUtils.putString(context.getPackageName() + "_uu", "standby_imsi", standbyImsi);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (TextUtils.isEmpty(standbyImsi)) {
            // Falls back to a fresh 32-character id, which is not stored, so each such call
            // returns a different value.
            return generateUuid();
        }
        return standbyImsi;
    }

    private static String generateSha1Id(Context context) {
        // Hashes the IMEI joined with the getImsi result; the SHA-1 hex text has 40 characters, of
        // which the first 20 are kept.
        String raw = getImei() + getImsi(context);
        String sha1 = EncryptUtils.digestToHex("SHA-1", raw);
        String replace = sha1.substring(0, 20);
        return replace;
    }
}
