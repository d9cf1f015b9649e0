/*
 * Gathers static helpers that the app's screens call directly, with no instance state. They cover
 * typed read/write wrappers around one private SharedPreferences file named after the package, and
 * device and app queries such as connectivity, IDs, versions, screen size and storage space. They
 * also cover date and size formatting, and the creation of files and bitmaps for images. The
 * preference wrappers are the only shared state: the common and notification counters and the
 * button colour in CreateDir all go through them. Storage helpers build on isSDcardMounted and
 * hasExternalStoragePermission, and most methods catch their own exceptions, print them and return
 * a fallback such as null, "" or a default number.
 */
package com.hd.video.hdvideoplayer.cp.UiActivity.Ideas;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.Settings.Secure;
import android.support.v7.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.webkit.MimeTypeMap;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.hd.video.hdvideoplayer.cp.R;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Common utility class used across application.
 * */
public class Utils {

    /**
     * Holds the class's simple name, "Utils", for use as a log tag.
     */
    public static String TAG = Utils.class.getSimpleName();

    /**
     * Reads the stored counter, writes it back one higher, then broadcasts the new value. Because
     * apply() updates the in-memory preferences at once, the second read already sees the
     * incremented value: a stored 4 becomes 5 and the broadcast carries 5. A missing key starts
     * from the default 0, so the first call stores and sends 1.
     */
    public static void incrementCommonCounter(Activity act) {
        setPref(act, COMMON_COUNTER,
                getPref(act, COMMON_COUNTER, 0) + 1);
        // A failure to send the broadcast is printed and ignored, and the incremented counter
        // stays saved either way.
        try {
            Intent commonPreference = new Intent(
                    COMMON_PREFERENCES_ACTION).putExtra("some_msg",
                    getPref(act, COMMON_COUNTER, 0));
            act.sendBroadcast(commonPreference);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Action string used by incrementCommonCounter's broadcast, so receivers must register for
     * exactly this value.
     */
    public static final String COMMON_PREFERENCES_ACTION = "android.intent.action.SETCOMMONPREF";
    /**
     * Preference key of the int counter that incrementCommonCounter reads and writes.
     */
    public static final String COMMON_COUNTER = "Common_Counter";

    /**
     * Stores a String under key in the package-named private preference file. apply() writes to
     * disk asynchronously, and any exception is printed instead of thrown.
     */
    public static void setPref(Context ctx, String key, String value) {
        try {
            SharedPreferences pref = ctx.getSharedPreferences(
                    ctx.getPackageName(), Context.MODE_PRIVATE);
            Editor edit = pref.edit();
            edit.putString(key, value);
            edit.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the stored String, or value when the key is absent. There is no try block, so a key
     * stored with another type throws ClassCastException to the caller.
     */
    public static String getPref(Context ctx, String key, String value) {
        SharedPreferences pref = ctx.getSharedPreferences(ctx.getPackageName(),
                ctx.MODE_PRIVATE);
        return pref.getString(key, value);
    }

    /**
     * Overload chosen for int arguments, such as the literal 0 used by the counters. It writes
     * with putInt, so the key must later be read with the int getPref.
     */
    public static void setPref(Context ctx, String key, int value) {
        try {
            SharedPreferences pref = ctx.getSharedPreferences(
                    ctx.getPackageName(), Context.MODE_PRIVATE);
            Editor edit = pref.edit();
            edit.putInt(key, value);
            edit.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Int counterpart of the String getter. It returns value when the key is missing and throws if
     * the key holds a non-int.
     */
    public static int getPref(Context ctx, String key, int value) {
        SharedPreferences pref = ctx.getSharedPreferences(ctx.getPackageName(),
                ctx.MODE_PRIVATE);
        return pref.getInt(key, value);
    }

    /**
     * Long variant; callers need a long argument such as 0L to reach this overload instead of the
     * int one.
     */
    public static void setPref(Context ctx, String key, long l) {
        try {
            SharedPreferences pref = ctx.getSharedPreferences(
                    ctx.getPackageName(), Context.MODE_PRIVATE);
            Editor edit = pref.edit();
            edit.putLong(key, l);
            edit.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads a long stored by the long setPref, defaulting to l when the key is absent.
     */
    public static long getPref(Context ctx, String key, long l) {
        SharedPreferences pref = ctx.getSharedPreferences(ctx.getPackageName(),
                ctx.MODE_PRIVATE);
        return pref.getLong(key, l);
    }

    /**
     * Takes a boxed Boolean, which is unboxed into putBoolean.
     */
    public static void setPref(Context ctx, String key, Boolean value) {
        try {
            SharedPreferences pref = ctx.getSharedPreferences(
                    ctx.getPackageName(), Context.MODE_PRIVATE);
            Editor edit = pref.edit();
            edit.putBoolean(key, value);
            edit.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the stored boolean, or the unboxed default when the key is absent.
     */
    public static boolean getPref(Context ctx, String key, Boolean value) {
        SharedPreferences pref = ctx.getSharedPreferences(ctx.getPackageName(),
                ctx.MODE_PRIVATE);
        return pref.getBoolean(key, value);
    }

    /**
     * Removes one key from the shared preference file. Removing a key that is not there changes
     * nothing.
     */
    public static void delPref(Context ctx, String key) {
        try {
            SharedPreferences pref = ctx.getSharedPreferences(
                    ctx.getPackageName(), Context.MODE_PRIVATE);
            Editor edit = pref.edit();
            edit.remove(key);
            edit.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Wipes every key in the package preference file. This resets the counters and any stored
     * theme colour together.
     */
    public static void ClearAllPreference(Context ctx) {
        try {
            SharedPreferences pref = ctx.getSharedPreferences(
                    ctx.getPackageName(), Context.MODE_PRIVATE);
            Editor edit = pref.edit();
            edit.clear();
            edit.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * True when the package manager reports the camera system feature for this device.
     */
    public static boolean isDeviceSupportCamera(Context ctx) {
        // this device has a camera

        if (ctx.getPackageManager().hasSystemFeature(
                PackageManager.FEATURE_CAMERA)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Loads a display typeface from the app's assets. It returns null when the asset cannot be
     * loaded, so callers must handle a null Typeface.
     */
    public static Typeface getSplashFont(Context ctx) {
        try {
            return Typeface.createFromAsset(ctx.getAssets(),
                    "fonts/Effortless Tattoo.otf");
        } catch (Exception e) {
            System.out.println("" + e.toString());
        }
        return null;
    }

    /**
     * Same pattern as getSplashFont with a medium-weight asset font, and null on failure.
     */
    public static Typeface getBold(Context ctx) {
        try {
            return Typeface.createFromAsset(ctx.getAssets(),
                    "fonts/Roboto-Medium.ttf");
        } catch (Exception e) {
            System.out.println("" + e.toString());
        }
        return null;
    }

    /**
     * Regular-weight asset font; null if the asset is missing or unreadable.
     */
    public static Typeface getNormal(Context ctx) {
        try {
            return Typeface.createFromAsset(ctx.getAssets(),
                    "fonts/Roboto-Regular.ttf");
        } catch (Exception e) {
            System.out.println("" + e.toString());
        }
        return null;
    }

    /**
     * To check if Internet Connection is available
     * */
    public static boolean isInternetConnected(Context _ctx) {
        // Only the mobile and Wi-Fi network types are checked, in that order, and a network that
        // is still connecting already counts as connected. Any other network type, a missing
        // ConnectivityManager, or an exception gives false.
        try {
            ConnectivityManager conMgr = (ConnectivityManager) _ctx
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (conMgr != null) {
                // Check if there is any connectivity
                NetworkInfo netMob = conMgr
                        .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
                NetworkInfo netWifi = conMgr
                        .getNetworkInfo(ConnectivityManager.TYPE_WIFI);

                if (netMob != null && netMob.isConnectedOrConnecting()) {
                    return true;
                } else if (netWifi != null && netWifi.isConnectedOrConnecting()) {
                    return true;
                }
            }
        } catch (Exception ex) {
            System.out.println("" + ex.toString());
        }
        return false;
    }

    /**
     * Get device Unique Id
     */
    public static String getUserId(Context _ctx) {

        // The fallback "No DeviceId" is returned when the secure setting is null, empty, or the
        // lookup throws.
        String _identy = "No DeviceId";
        try {

            _identy = Secure.getString(_ctx.getContentResolver(),
                    Secure.ANDROID_ID);

            if (_identy == null) {
                _identy = "No DeviceId";

            } else if (_identy.length() <= 0) {
                _identy = "No DeviceId";
            }
        } catch (Exception e) {
            System.out.println("" + e.toString());
        }
        return _identy;
    }

    public static String getAppVersion(Context _ctx) {
        // Keeps "Undefined" when the package info lookup fails.
        String strVersionName = "Undefined";
        try {
            strVersionName = _ctx.getPackageManager().getPackageInfo(
                    _ctx.getPackageName(), 0).versionName;
        } catch (Exception e) {
            System.out.println("" + e.toString());
        }
        return strVersionName;
    }

    public static int getAppVersionCode(Context _ctx) {
        // Returns 0 when the version code cannot be read, which callers can tell apart from a real
        // version.
        int versionCode = 0;
        try {
            versionCode = _ctx.getPackageManager().getPackageInfo(
                    _ctx.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            System.out.println("" + e.toString());
        }
        return versionCode;
    }

    public static int getDeviceWidth(Context context) {
        // 480 is the width returned if the display metrics cannot be read.
        int width = 480;
        try {
            width = context.getResources().getDisplayMetrics().widthPixels;
        } catch (Exception _ex) {
            System.out.println("" + _ex.toString());
        }
        return width;
    }

    public static int getDeviceWidth(Context context, int percentageValue) {

        // Multiplies before dividing so integer division keeps precision: a width of 1080 at 33
        // gives 1080*33/100 = 356, whereas 33/100 alone would be 0.
        return getDeviceWidth(context) * percentageValue / 100;
    }

    public static int getDeviceHeight(Context context) {

        // 480 is used as the fallback height when the metrics lookup throws.
        int height = 480;
        try {
            height = context.getResources().getDisplayMetrics().heightPixels;

        } catch (Exception _ex) {
            System.out.println("" + _ex.toString());
        }
        return height;
    }

    public static int getDeviceHeight(Context context, int percentageValue) {

        // Same percentage rule as the width version: a height of 1920 at 25 gives 480.
        return getDeviceHeight(context) * percentageValue / 100;
    }

    /**
     * It is used to create unique ids for notification.
     */
    public static void incrementNotificationCounter(final Context ctx) {
        // Each call raises the stored notification count by one, starting from 0 when the key is
        // absent, so successive calls give 1, 2, 3 and so on.
        setPref(ctx, Constant.NOTIFICATION_GENERATE_COUNT,
                getPref(ctx, Constant.NOTIFICATION_GENERATE_COUNT, 0) + 1);
    }

    public static String getMimeType(String url) {
        String type = null;
        // Derives the extension from the URL text, then maps it through the platform MIME table.
        // The result is null when no type is known for that extension.
        String extension = MimeTypeMap.getFileExtensionFromUrl(url);
        if (extension != null) {
            type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(
                    extension);

        }
        return type;
    }

    public static ContextThemeWrapper GetDialogContext(Activity act) {
        ContextThemeWrapper ctx;
        // API 11 and later get the Holo light dialog theme without an action bar, and older
        // devices get the plain light theme without a title bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

            ctx = new ContextThemeWrapper(act,
                    android.R.style.Theme_Holo_Light_Dialog_NoActionBar);
        } else {
            ctx = new ContextThemeWrapper(act,
                    android.R.style.Theme_Light_NoTitleBar);
        }
        return ctx;
    }

    /** Check if SD card inserted and mounted */
    public static boolean isSDcardMounted() {
        boolean mStorageAvailable = false;
        String state = Environment.getExternalStorageState();

        // Only MEDIA_MOUNTED counts; a read-only mount or a removed card gives false.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            // We can read and write the media
            mStorageAvailable = true;
        }
        return mStorageAvailable;

    }

    /**
     * Looks in a fixed folder under external storage. A match is any entry whose absolute path
     * contains filename as a substring, so a short name can match a longer file, and it returns
     * false when the folder does not exist.
     */
    public static boolean isPhotoExistInSDCard(final Context ctx, String filename) {
        boolean isExist = false;
        File myDir = new File(Environment.getExternalStorageDirectory(),
                "fashionhub");
        if (myDir.isDirectory()) {
            File[] allFiles = myDir.listFiles();
            for (int i = 0; i < allFiles.length; i++) {
                String filePath = allFiles[i].getAbsolutePath();

                if (filePath.contains(filename)) {
                    isExist = true;
                    break;
                }
            }
        }
        return isExist;


    }

    /**
     * Uses the same substring search as isPhotoExistInSDCard but returns the first matching
     * absolute path in listing order, or null if nothing matches or the folder is absent.
     */
    public static String getSDCardPath(final Context ctx, String filename) {
        String path = null;
        File myDir = new File(Environment.getExternalStorageDirectory(),
                "fashionhub");
        if (myDir.isDirectory()) {
            File[] allFiles = myDir.listFiles();
            for (int i = 0; i < allFiles.length; i++) {
                String filePath = allFiles[i].getAbsolutePath();

                if (filePath.contains(filename)) {
                    path = filePath;
                    break;
                }
            }
        }
        return path;


    }

    /**
     * Counts underscore characters, so "a_b_c.jpg" gives 2 and a name without underscores gives 0.
     */
    public static int Count_under_Score(String filename) {
        int count = 0;
        for (int i = 0; i < filename.length(); i++) {
            if (filename.charAt(i) == '_') {
                count++;
            }

        }
        return count;
    }

    /**
     * It is used to convert a time string from one format to another
     */

    @SuppressLint("SimpleDateFormat")
    public static String format(String time, String fromFormat, String toFormat) {
        // An empty string is returned when the input does not parse with fromFormat; the exception
        // is printed, not thrown.
        String formatted = "";
        SimpleDateFormat fromSdfDateFormat = new SimpleDateFormat(fromFormat,
                Locale.getDefault());
        Date tempDate = null;
        try {
            // Parsing and formatting both use the device's default locale, so month and day names
            // follow that locale on both sides.
            tempDate = fromSdfDateFormat.parse(time);
            SimpleDateFormat toSdfDateFormat = new SimpleDateFormat(toFormat,
                    Locale.getDefault());
            formatted = toSdfDateFormat.format(tempDate);
        } catch (Exception e) {
            System.out.println("" + e.toString());
        }
        return formatted;
    }

    /**
     * It is used to format a time in milliseconds with the given pattern
     */

    public static String format(long time, String toFormat) {
        // time is milliseconds since the epoch, formatted in the default time zone and locale; for
        // example 0 with "yyyy" gives the epoch year as seen in that zone.
        String formatted = "";
        SimpleDateFormat fromSdfDateFormat = new SimpleDateFormat(toFormat,
                Locale.getDefault());
        Date tempDate = null;
        try {
            tempDate = new Date(time);
            formatted = fromSdfDateFormat.format(tempDate);
        } catch (Exception e) {
            System.out.println("" + e.toString());
        }
        return formatted;
    }

    /**
     * It is used to check whether application is installed or not based on
     * package name
     */
    public static boolean isAppInstalled(Context context, String packagename) {
        PackageManager pm = context.getPackageManager();
        boolean installed = false;
        try {
            // Only whether the lookup throws matters: NameNotFoundException means not installed,
            // and the returned info is discarded.
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        return installed;
    }

    /**
     * It is used to open application class based on package name
     */
    public static void openApp(Activity act, String pkgName) {
        try {
            // Asks the package manager for the package's launcher intent and starts it. Any
            // failure, such as an uninstalled package, is printed and the call returns quietly.
            Intent i = act.getPackageManager().getLaunchIntentForPackage(
                    pkgName);
            act.startActivity(i);
        } catch (Exception e) {
            System.out.println("" + e.toString());
        }
    }

    public static void filterByPackageName(Context ctx, Intent intent,
                                           String prefix) {
        PackageManager pm = ctx.getPackageManager();
        // Lists activities that can handle the intent and pins the intent to the first one whose
        // lowercased package name starts with prefix. The prefix is compared as given, so it must
        // be lowercase to match, and when nothing matches the intent is left unchanged.
        List<ResolveInfo> matches = pm.queryIntentActivities(intent, 0);
        for (ResolveInfo resInfo : matches) {
            if (resInfo.activityInfo.packageName.toLowerCase(Locale.getDefault())
                    .startsWith(prefix)) {
                intent.setPackage(resInfo.activityInfo.packageName);
                return;
            }
        }
    }

    public static boolean checkPlayServices(Context a) {
        // Only ConnectionResult.SUCCESS counts as available; every other status, such as missing
        // or out of date, gives false.
        int googlePlayServicesCheck = GooglePlayServicesUtil
                .isGooglePlayServicesAvailable(a);
        return googlePlayServicesCheck == ConnectionResult.SUCCESS;
    }

    public static String getFailAddDetails(Context a) {
        String strDetail = "";
        // Builds one of two fixed status messages from checkPlayServices.
        if (checkPlayServices(a)) {
            strDetail += "Google Play Services Util Available";
        } else {
            strDetail += "Google Play Services Util Not Available";
        }
        return strDetail;
    }

    public static int getInstalledAppCount(Context mContext) {
        int installedAppCount = 0;
        try {
            final PackageManager pm = mContext.getPackageManager();
            // Counts installed apps whose flags lack FLAG_SYSTEM. Updated system apps keep that
            // flag and are excluded, and if the query throws, the count reached so far is
            // returned.
            List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
            for (ApplicationInfo packageInfo : packages) {
                if (isSystemPackage(packageInfo) == false) {
                    installedAppCount++;
                }
            }
        } catch (Exception e) {
            System.out.println("" + e.toString());
        }
        return installedAppCount;
    }

    private static boolean isSystemPackage(ApplicationInfo packageInfo) {
        // Tests the FLAG_SYSTEM bit of the application flags.
        return ((packageInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0);
    }

    public static boolean externalMemoryAvailable() {
        // Same mounted check as isSDcardMounted, returned directly.
        return android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
    }

    public static String getAvailableInternalMemorySize() {
        String strSize = "";
        try {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            // Free space on the data partition is available blocks times block size, multiplied as
            // longs so large partitions do not overflow int, then passed through formatSize.
            long blockSize = stat.getBlockSize();
            long availableBlocks = stat.getAvailableBlocks();
            strSize = formatSize(availableBlocks * blockSize);

        } catch (Exception e) {
            System.out.println("" + e.toString());
        }
        return strSize;
    }

    public static String getTotalInternalMemorySize() {
        String strSize = "";
        try {
            File path = Environment.getDataDirectory();
            StatFs stat = new StatFs(path.getPath());
            long blockSize = stat.getBlockSize();
            // Uses the total block count instead of the available blocks, so this is the
            // partition's full size.
            long availableBlocks = stat.getBlockCount();
            strSize = formatSize(availableBlocks * blockSize);
        } catch (Exception e) {
            System.out.println("" + e.toString());
        }
        return strSize;
    }

    public static String getAvailableExternalMemorySize() {
        String strSize = "";
        try {
            // An empty string is returned when external storage is not mounted or StatFs fails.
            if (externalMemoryAvailable()) {
                File path = Environment.getExternalStorageDirectory();
                StatFs stat = new StatFs(path.getPath());
                long blockSize = stat.getBlockSize();
                long availableBlocks = stat.getAvailableBlocks();
                strSize = formatSize(availableBlocks * blockSize);
            }
        } catch (Exception e) {
            System.out.println("" + e.toString());
        }
        return strSize;
    }

    public static String getTotalExternalMemorySize() {
        String strSize = "";
        try {
            if (externalMemoryAvailable()) {
                File path = Environment.getExternalStorageDirectory();
                StatFs stat = new StatFs(path.getPath());
                long blockSize = stat.getBlockSize();
                // Total external size: block count times block size, and an empty string when
                // unmounted.
                long availableBlocks = stat.getBlockCount();
                strSize = formatSize(availableBlocks * blockSize);
            }
        } catch (Exception e) {
            System.out.println("" + e.toString());
        }
        return strSize;
    }

    public static String formatSize(long size) {

        String strSize = "";
        try {
            String suffix = null;

            // Divides by 1024 at most twice with integer division, so the largest unit is MB and
            // remainders are dropped: 1536000 bytes becomes 1500 KB and then 1 MB.
            if (size >= 1024) {
                suffix = "KB";
                size /= 1024;
                if (size >= 1024) {
                    suffix = "MB";
                    size /= 1024;
                }
            }

            StringBuilder resultBuffer = new StringBuilder(Long.toString(size));

            // Inserts a comma every three digits from the right: 1572864000 bytes gives 1500 MB,
            // so "1500" becomes "1,500MB". Below 1024 there is no suffix, so 1000 becomes "1,000".
            int commaOffset = resultBuffer.length() - 3;
            while (commaOffset > 0) {
                resultBuffer.insert(commaOffset, ',');
                commaOffset -= 3;
            }

            if (suffix != null) {
                resultBuffer.append(suffix);
            }

            strSize = resultBuffer.toString();
        } catch (Exception e) {
            System.out.println("" + e.toString());
        }
        return strSize;
    }

    public static boolean hasExternalStoragePermission(Context context) {
        // Checks WRITE_EXTERNAL_STORAGE for the calling process or this app itself.
        int perm = context
                .checkCallingOrSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return perm == PackageManager.PERMISSION_GRANTED;
    }

    public static String CreateDir(final Activity activity, boolean isShowScanner) {
        String myDirPath = "";
        // Returns "" unless storage is mounted and write permission is held. Otherwise it tries to
        // create the folder under Constant.storagePath up to twice and returns its absolute path
        // only if it then exists.
        if (isSDcardMounted() && hasExternalStoragePermission(activity)) {
            File myDir = new File(Constant.storagePath,
                    "fashionhub");
            if (!myDir.exists()) {
                myDir.mkdirs();
            }
            myDir = new File(Constant.storagePath,
                    "fashionhub");
            if (!myDir.exists()) {
                myDir.mkdirs();
            }


            myDir = new File(Constant.storagePath,
                    "fashionhub");

            if (myDir.exists()) {
                myDirPath = myDir.getAbsolutePath();
            }

            File sdCardDir = new File(Constant.storagePath);
            // The scan prompt appears only when the storage root exists, the folder still could
            // not be made, and isShowScanner is true.
            if (sdCardDir.exists()) {
                if (myDir.exists()) {
                } else {
                    if (isShowScanner) {

                        try {


                            AlertDialog.Builder builder = new AlertDialog.Builder(
                                    GetDialogContext(activity));

                            builder.setMessage(R.string.sdcard_scan_message);
                            builder.setCancelable(true);
                            builder.setPositiveButton(
                                    R.string.btn_sdcard_scan,
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int id) {
                                            try {
                                                if (dialog != null) {
                                                    dialog.dismiss();
                                                }
                                                // The positive button asks the media scanner to scan
                                                // the storage root directory, after dismissing the
                                                // dialog.
                                                Intent intent = new Intent(
                                                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                                                        Uri.fromFile(sdCardDir));
                                                activity.sendBroadcast(intent);

                                            } catch (Exception e) {
                                                System.out.println("" + e.toString());
                                            }

                                        }
                                    });
                            builder.setNegativeButton("Cancel",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(
                                                DialogInterface dialog, int id) {
                                            try {
                                                if (dialog != null) {
                                                    dialog.dismiss();
                                                }
                                            } catch (Exception e) {
                                                System.out.println("" + e.toString());
                                            }
                                        }
                                    });

                            final AlertDialog alert = builder.create();
                            // The dialog must be shown before getButton returns its buttons, which
                            // is why the colouring follows show().
                            alert.show();
                            // The button colour comes from the stored theme preference, defaulting
                            // to white. A string that Color.parseColor rejects throws and is
                            // caught by the outer handler, leaving the buttons uncoloured.
                            final int themeColor = Color.parseColor(Utils
                                    .getPref(activity,
                                            Constant.APP_COLOR_THEME,
                                            "#FFFFFF"));
                            alert.getButton(DialogInterface.BUTTON_NEGATIVE)
                                    .setTextColor(themeColor);

                            alert.getButton(DialogInterface.BUTTON_POSITIVE)
                                    .setTextColor(themeColor);
                        } catch (Exception e) {
                            System.out.println("" + e.toString());
                        }
                    }
                }
            }
        }
        return myDirPath;
    }

    public static File getOutputMediaFile() {
        try {
            File mediaStorageDir = null;
            // Uses external storage when mounted and otherwise the system root directory, then
            // names the file after the current time in milliseconds, such as 1700000000000.jpg.
            // The file itself is not created, and null is returned if the folder cannot be made.
            if (isSDcardMounted()) {
                mediaStorageDir = new File(
                        Environment.getExternalStorageDirectory(),
                        "fashionhub");
            } else {
                mediaStorageDir = new File(Environment.getRootDirectory(),
                        "fashionhub");
            }

            if (!mediaStorageDir.exists()) {
                if (!mediaStorageDir.mkdirs()) {
                    return null;
                }
            }

            return new File(mediaStorageDir.getPath()
                    + File.separator + new Date().getTime() + ".jpg");
        } catch (Exception e) {
        }

        return null;
    }

    public static File getOutputCameraFile() {


        try {
            // Locale.US keeps the timestamp digits ASCII whatever the device language, giving a
            // prefix like JPEG_20240101_120000_.
            String mImageName = "JPEG_"
                    + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US)
                    .format(new Date()) + "_";

            File storageDir = new File(Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES) + "/"
                    + "fashionhub");

            if (!storageDir.exists()) {
                if (!storageDir.mkdirs()) {
                    return null;
                }
            }
            // createTempFile really creates an empty file, adding random digits between the prefix
            // and .jpg so names from the same second do not collide.
            return File.createTempFile(mImageName, ".jpg", storageDir);
        } catch (Exception e) {
        }


        return null;


    }

    public static Bitmap getCacheBitMap(RelativeLayout rl) {
        try {
            rl.setDrawingCacheEnabled(true);
            rl.buildDrawingCache();
            // Bitmap.createBitmap copies the cache so the result survives destroyDrawingCache. The
            // cache is then disabled again, and any exception, such as no cache being built,
            // returns null.
            Bitmap bitmap = Bitmap.createBitmap(rl.getDrawingCache());
            rl.destroyDrawingCache();
            rl.setDrawingCacheEnabled(false);
            return bitmap;
        } catch (Exception e) {
            System.out.println("" + e.toString());
        }
        return null;
    }

    public static Bitmap getCacheBitMap(FrameLayout rl) {
        try {
            rl.setDrawingCacheEnabled(true);
            rl.buildDrawingCache();
            // Same capture sequence as the RelativeLayout overload, for a FrameLayout.
            Bitmap bitmap = Bitmap.createBitmap(rl.getDrawingCache());
            rl.destroyDrawingCache();
            rl.setDrawingCacheEnabled(false);
            return bitmap;
        } catch (Exception e) {
            System.out.println("" + e.toString());
        }
        return null;
    }

    public static Bitmap getCacheBitMap(ImageView iv) {
        try {
            iv.setDrawingCacheEnabled(true);
            iv.buildDrawingCache();
            // Same capture for an ImageView, returning a standalone copy of its drawn content.
            Bitmap bitmap = Bitmap.createBitmap(iv.getDrawingCache());
            iv.destroyDrawingCache();
            iv.setDrawingCacheEnabled(false);
            return bitmap;
        } catch (Exception e) {
            System.out.println("" + e.toString());
        }
        return null;
    }

    public static int roundToNearestMultiple(double p, int mult) {
        // Divides, rounds half up, and scales back: p=17.6 and mult=5 gives 3.52, which rounds to
        // 4, so the result is 20. A mult of 0 gives 0.
        return (int) (Math.round(p / mult) * mult);
    }

    // ****************TO CREATE A SOLID COLOR IMAGE****************//

    public static Bitmap createImage(int color) {
        // Creates a fixed 320 by 320 ARGB_8888 bitmap and fills it completely with the given
        // colour, alpha included.
        Bitmap bitmap = Bitmap.createBitmap(320, 320, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        paint.setColor(color);
        canvas.drawRect(0F, 0F, 320F, 320F, paint);

        return bitmap;
    }

}
