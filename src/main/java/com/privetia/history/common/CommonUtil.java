/*
 * Static helpers shared across the app: night-mode and status-bar choice, unit and time
 * formatting, rotation of the server base URL, storage-path setup, file copy and delete, small
 * local text files for a counter, login details and a name list, and simple string encoding. Most
 * storage helpers read and write static path fields in Constant, so initDirAndPath has to run
 * first: it picks WORDS_DIR_PATH from preferences and the storage permission, then setAllPath
 * derives every other path from it. PrefUtil holds the persisted settings (night mode, root path,
 * unique string, local id) that several methods read and write back. Many methods catch exceptions
 * and return a fallback such as false, 0, "" or null instead of throwing.
 */
package com.privetia.history.common;

import android.Manifest;
import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.privetia.history.R;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.util.ArrayList;

public class CommonUtil {


    /**
     * Maps the three-way night setting to a boolean: 0 is off, 1 is on, 2 follows the system UI
     * mode, and any other stored value is treated as off.
     */
    public static boolean night(Context context) {

        int night_three = PrefUtil.get_NIGHT_THREE(context);
        if (night_three == 2) {
            return isNightModeActive(context);
        } else if (night_three == 0) {
            return false;
        } else if (night_three == 1) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isNightModeActive(Context context) {
        boolean ret = false;
        try {
            // getNightMode reports only the explicit YES state, so an automatic or unset mode
            // counts as day; a missing service or any exception also yields false.
            UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
            ret = uiModeManager != null && uiModeManager.getNightMode() == UiModeManager.MODE_NIGHT_YES;
        } catch (Exception e) {
        }
        return ret;
    }

    /**
     * Returns a TextView holding one space at 30 sp, used only as blank padding whose height comes
     * from the text size.
     */
    public static View getFooterSpaceView(Context context) {
        TextView space = new TextView(context);
        space.setText(" ");
        space.setTextSize(30);
        return space;
    }

    /**
     * True when the path lies under Constant.FILE_ROOT_DIR, the same test initDirAndPath and
     * setAllPath use to tell the shared-storage layout from a chosen root; a null path counts as
     * not old.
     */
    public static boolean isOldStorageMody(String playFilePath) {
        if (playFilePath == null) {
            return false;
        }

        return playFilePath.contains(Constant.FILE_ROOT_DIR);
    }

    public static  int dipToPx(Context context,int dip) {
        float scale;
        try {
            // applyDimension converts dp using the display density and the cast truncates, e.g. 10
            // dp at density 2.75 gives 27.5 and returns 27; if the resources cannot be read, the
            // fallback assumes a density of 2.
            scale = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip, context.getResources().getDisplayMetrics());
        } catch (Exception e) {
            return dip * 2;
        }

        return (int) scale;
    }

    public static boolean isShowKetangbang(Context context) {

        String username = PrefUtil.getUsername(context);
        // All four conditions must hold: a non-null username that is none of the three excluded
        // account names, a positive points balance and a CREATE_TIMES count above 1.
        if (username != null && (!username.equals("10000000001")) && (!username.equals("10000000002")) && (!username.equals("test01"))
                && PrefUtil.getPoints(context)>0 && PrefUtil.get_CREATE_TIMES(context) > 1) {
            return true;
        }

        return false;
    }

    public static String getSpeedStr_word(Context context) {
        // Below API 23 no label is shown at all, whatever speed is stored.
        if (android.os.Build.VERSION.SDK_INT < 23) {
            return "";
        }
        float speed = PrefUtil.get_PLAY_SPEED_WORD(context);

        // Exact float comparison against the four speed constants, so a stored value matching none
        // of them yields an empty label.
        if (speed == Constant.PLAY_SPEED01) {
            return "慢速";
        }
        if (speed == Constant.PLAY_SPEED02) {
            return "原速";
        }
        if (speed == Constant.PLAY_SPEED03) {
            return "快速";
        }
        if (speed == Constant.PLAY_SPEED04) {
            return "快速×2";
        }
        return "";
    }

    /**
     * Key bytes handed to ThreeDes.decryptMode by jiemi; getBytes here uses the platform default
     * charset.
     */
    public static final byte[] mainkey = "000000000000000000000000".getBytes();

    public static String jiemi(String miwen) {
        byte[] miwenbyteOld = miwen.getBytes();
        // The cipher text is a hex-style string with two characters per byte, so half its length
        // is the byte count passed to DSP_2_HEX; the decrypted bytes become a String in the
        // default charset.
        int len = miwen.length() / 2;
        byte[] miwenbyte = CryptHelper.DSP_2_HEX(miwenbyteOld,
                len);
        byte[] mingwen = ThreeDes.decryptMode(mainkey, miwenbyte);
        return new String(mingwen);
    }

    public static void showToast(Activity context, String tip) {
        Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
    }

    public static void gotoActivity(Activity context, Bundle bundle, Class<?> cls) {
        gotoActivity(context, bundle, cls, false);
    }

    /**
     * The slide-in transition must be set right after startActivity to apply to this switch, and
     * finishing afterwards removes the caller from the back stack.
     */
    public static void gotoActivity(Activity context, Bundle bundle, Class<?> cls, boolean finish) {
        Intent intent = new Intent();
        intent.setClass(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        context.startActivity(intent);

        context.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        if (finish) {
            context.finish();
        }
    }

    /**
     * 设置状态栏
     */
    public static void fullScreen(Activity activity) {
        try {
            // Only on API 23 and above; clearing the translucent flag and adding the system-bar
            // background flag is what lets setStatusBarColor take effect, and the colour follows
            // night(). Any exception leaves the window as it was.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Window window = activity.getWindow();
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                if (night(activity)) {
                    window.setStatusBarColor(activity.getResources().getColor(R.color.dark_topbar_color));
                } else {
                    window.setStatusBarColor(activity.getResources().getColor(R.color.bottom_bar_text_color_select));
                }
            }

        } catch (Exception e) {

        }

    }

    /**
     * Formats as mm:ss with the remainder below one second dropped, e.g. 125000 ms gives minute 2,
     * remainder 5000, second 5 and so "02:05"; minutes are not wrapped into hours, so 6000000 ms
     * gives "100:00".
     */
    public static String msecToTime(long msec) {
        long minute = (msec) / (60 * 1000);
        long remainder = msec - (minute * 60 * 1000);
        long second =  remainder/ 1000;

        String str = (minute < 10 ? "0" + minute : "" + minute) + ":" + (second < 10 ? "0" + second : "" + second);
        return str;
    }


    /**
     * Multiplies by density and adds 0.5 before truncating, so it rounds to nearest: 10 dp at
     * density 2.75 gives 27.5 + 0.5 = 28, unlike dipToPx which gives 27.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Asks the package manager whether this app's own package holds the permission, rather than
     * checking the calling context.
     */
    public static boolean isHavePermission(Context context, String permission) {
        return context
                .getPackageManager()
                .checkPermission(permission,
                        context.getPackageName())
                == PackageManager.PERMISSION_GRANTED;
    }


    public static String loadTextNormal(Context context, int resId) {
        StringBuffer sb = new StringBuffer();
        InputStreamReader inputStreamReader = null;
        try {
            // Reads a raw resource as UTF-8 line by line; each line is trimmed, so indentation is
            // lost, and a newline is appended after every line including the last.
            InputStream inputStream = context.getResources().openRawResource(resId);
            inputStreamReader = new InputStreamReader(inputStream, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        BufferedReader reader = new BufferedReader(inputStreamReader);
        String line;
        try {
            while ((line = reader.readLine()) != null) {
                sb.append(line.trim());
                sb.append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Errors while reading are printed and whatever text was read so far is still returned.
        try {
            reader.close();
            inputStreamReader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return sb.toString();
    }

    public static boolean isHaveLoadOurApp(Context mContext) {
        String[] arr = {"com.privetia.listenhigh","com.privetia.senior","com.privetia.wordsenior"};

        // Returns true as soon as isPkgInstalled reports any of the three listed packages, false
        // if none.
        for (int i=0;i<arr.length;i++) {
            if (isPkgInstalled(mContext, arr[i])) {
                return true;
            }
        }
        return false;
    }

    /**
     * Whether a resume request was refused (416) because the file on disk is already whole: the
     * Content-Range gives its length as the full size.
     */
    public static boolean isAlreadyWhole(HttpURLConnection connection, long length) throws IOException {
        return connection.getResponseCode() == 416
                && ("bytes */" + length).equals(connection.getHeaderField("Content-Range"));
    }

    public static boolean isWifi(Context context) {
        return true;
    }

    public static boolean isPkgInstalled(Context mContext, String pkgName) {
        return false;
    }

    public static long getSdStorge_full() {


        // 取得sdcard文件路径
        File root = Environment.getExternalStorageDirectory();


        // Block count times block size gives bytes, and the two divisions by 1024 give whole
        // megabytes, e.g. 4096-byte blocks times 2621440 blocks is 10240 MB.
        StatFs sf = new StatFs(root.getPath());
        long blockSize = sf.getBlockSize();
        long blockCount = sf.getBlockCount();

        // 总空间

        long  fullTotal = blockCount * blockSize / 1024 / 1024;

        return fullTotal;
    }



    /**
     * Shortens an error message for display: known server hosts become short tags, a fixed name is
     * removed, then everything before the first colon is dropped. Example:
     * "java.net.SocketTimeoutException: timeout" becomes ": timeout", because substring keeps the
     * colon itself; text with no colon is kept whole.
     */
    public static String getExceptionShowStr(String str) {
        if (str == null) {
            return "";
        }
        try {
            str = str.replace("203.0.113.1","ip1");
            str = str.replace("203.0.113.2","ip2");
            str = str.replace("203.0.113.4","ip4");
            str = str.replace("203.0.113.5","ip5");
            str = str.replace("privetia_history_high","");

            int index = str.indexOf(":");
            if (index!=-1) {
                str = str.substring(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return  str;
    }

    /**
     * Null gives a single space. Longer strings keep count - 3 characters plus "...", so the
     * result is exactly count long, e.g. "abcdefgh" with count 6 gives "abc...".
     */
    public static String clipStr(String str,int count) {
        if (str == null) {
            return " ";
        }

        if (str.length() <=count) {
            return str;
        }
        return str.substring(0,count-3)+"...";
    }

    /**
     * Rotates the main base URL through three servers in a fixed order, first to second to third
     * and back to first; any value outside the cycle resets to the first. The new value is saved
     * so later launches start from it.
     */
    public static void changeUriIp(Context mContext) {
        if (Constant.URL_IP.equals("http://203.0.113.1:8080")) {
            Constant.URL_IP = "http://203.0.113.4:8080";
        } else if (Constant.URL_IP.equals("http://203.0.113.4:8080")) {
            Constant.URL_IP = "http://203.0.113.2:8080";
        } else {
            Constant.URL_IP = "http://203.0.113.1:8080";
        }

        PrefUtil.save_URL_IP_USE(mContext, Constant.URL_IP);
    }

    /**
     * Same rotation as changeUriIp but for URL_IP_OTHER, and the choice is not saved to
     * preferences.
     */
    public static void changeOtherUriIp(Context mContext) {
        if (Constant.URL_IP_OTHER.equals("http://203.0.113.1:8080")) {
            Constant.URL_IP_OTHER = "http://203.0.113.4:8080";
        } else  if (Constant.URL_IP_OTHER.equals("http://203.0.113.4:8080")) {
            Constant.URL_IP_OTHER = "http://203.0.113.2:8080";
        } else {
            Constant.URL_IP_OTHER = "http://203.0.113.1:8080";
        }
    }

    /**
     * Returns "1 ", "2 " or "3 " for the current base URL in the same order changeUriIp cycles
     * through them, or the raw URL if it is none of the three.
     */
    public static String getUrlTag() {
        if (Constant.URL_IP.equals("http://203.0.113.1:8080")) {
            return "1 ";
        } else if (Constant.URL_IP.equals("http://203.0.113.4:8080")) {
            return  "2 ";
        } else if (Constant.URL_IP.equals("http://203.0.113.2:8080")) {
            return "3 ";
        }

        return Constant.URL_IP;
    }

    /**
     * Only makes sure the parent directory exists; the file itself is not created. strPath must
     * contain a '/', since the parent is everything before the last one.
     */
    public static void createFile(String strPath) {
        File f = new File(strPath);
        if(f.exists()){
            return;
        }else {
            String dirctory = strPath.substring(0,strPath.lastIndexOf("/"));
            f=new File(dirctory);
            if(!f.exists()){
                f.mkdirs();
            }
        }
    }




    /**
     * Inverse of addSecret: every char moves down one code point, e.g. "bcd" becomes "abc".
     */
    public static String removeSecret(String ersheng) {
        StringBuffer sb = new StringBuffer();
        char[] chars = ersheng.toCharArray();

        for (int i=0;i<chars.length;i++){
            sb.append( ""+(char)(chars[i]-1));
        }
        return sb.toString();
    }
    /**
     * Shifts every char up one code point, e.g. "abc" becomes "bcd".
     */
    public static String addSecret(String input) {
        StringBuffer sb = new StringBuffer();
        char[] chars = input.toCharArray();

        for (int i=0;i<chars.length;i++){
            sb.append( ""+(char)(chars[i]+1));
        }
        return sb.toString();
    }


    /**
     * Shifts every char by add code points; the cast wraps within the 16-bit char range.
     */
    public static String addSecret(String input,int add) {
        StringBuffer sb = new StringBuffer();
        char[] chars = input.toCharArray();

        for (int i=0;i<chars.length;i++){
            sb.append( ""+(char)(chars[i]+add));
        }
        return sb.toString();
    }

    /**
     * Shifts by 4 then URL-encodes, e.g. "ab" becomes "ef" before encoding. On an encoding error
     * the result stays "".
     */
    public static String addSecretAndEncode(String eight) {
        String result = "";
        try {
            eight = addSecret(eight,4);
            result = URLEncoder.encode(eight, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Decodes, then shifts down by one via removeSecret, so it undoes addSecret(input) but not the
     * shift of 4 used by addSecretAndEncode. A failed decode leaves the input as it was before the
     * shift.
     */
    public static String removeAndDecode(String eight) {


        try {
            eight = URLDecoder.decode(eight, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        eight = removeSecret(eight);

        return eight;
    }


    /**
     * Copies a directory tree by recursing into subdirectories and copying files one by one,
     * creating target folders as needed. It stops at the first failure and returns false, leaving
     * what was already copied in place.
     */
    public static boolean copyFileFolder(String srcFileFolderPath,String destFileFolderPath) {

        // 要复制的文件目录
        File[] currentFiles;

        File root = new File(srcFileFolderPath);
        // 如同判断SD卡是否存在或者文件是否存在,文件是否存在
        if (!root.exists()) {
            return false;
        }

        // 如果存在则获取当前目录下的所有文件名
        currentFiles = root.listFiles();
        // 无目录文件存入
        File targetDir = new File(destFileFolderPath);

        if (!targetDir.exists()) {
            targetDir.mkdirs();
        }

        // 将需要复制的文件目录的文件和制定好目标文件夹遍历生成目标文件路径
        for (int i = 0; i < currentFiles.length; i++) {


            if (currentFiles[i].isDirectory()) {
                // 如果当前项为子目录 进行递归
                if (!copyFileFolder(currentFiles[i].getPath() + File.separator, destFileFolderPath
                        + File.separator + currentFiles[i].getName() + File.separator)) {
                    return false;
                }

            } else {
                // 如果当前项为文件则进行文件拷贝

                if (copyFile(currentFiles[i].getPath(), destFileFolderPath + File.separator + currentFiles[i].getName())) {

                } else {

                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Creates the parent directory of newPath first, then streams 1 KB at a time until read
     * reports no more data; any exception, such as a missing source, returns false.
     */
    public static boolean copyFile(String oldPath, String newPath) {
        creatFile(newPath);
        try (InputStream inputStream = new FileInputStream(oldPath);
             OutputStream outputStream = new FileOutputStream(newPath)) {

            int byteread = 0;

            byte[] buffer = new byte[1024];
            // byteread为读取的字节数
            // 读到文件末尾时byteread=-1 否则依次读取1024个字节
            while ((byteread = inputStream.read(buffer)) > 0) {

                outputStream.write(buffer, 0, byteread);

            }

            inputStream.close();

            outputStream.close();

            return true;

        } catch (Exception e) {
            return false;
        }
    }

    /**
     * num is in megabytes, matching the unit of getSdStorge().
     */
    public static boolean checkSdStorge(int num) {


        return getSdStorge()>=num;
    }


    /**
     * Free space in whole megabytes on the external storage root, from available blocks times
     * block size divided by 1024 twice.
     */
    public static long getSdStorge() {


        // 取得sdcard文件路径
        File root = Environment.getExternalStorageDirectory();


        StatFs sf = new StatFs(root.getPath());
        long blockSize = sf.getBlockSize();
        long blockCount = sf.getAvailableBlocks();

        // 可用空间
        long availCount = blockCount * blockSize / 1024 / 1024;

        return availCount;
    }




    /**
     * Deletes depth-first: children are removed before their directory, because a non-empty
     * directory cannot be deleted. A path that does not exist is ignored.
     */
    public static void delete(String str) {
        File file = new File(str);
        if (file.isFile()) {
            file.delete();
        } else if (file.isDirectory()) {
            String[] filelist = file.list();
            if (filelist == null || filelist.length == 0) {
                file.delete();
                return;
            }else {
                for (int i = 0; i < filelist.length; i++) {
                    delete(file.getAbsolutePath() + "/" + filelist[i]);
                }
                file.delete();
            }

        }

    }

    /**
     * Like createFile, creates only the parent directory of path; mkdirs is called without
     * checking whether it already exists.
     */
    public static void creatFile(String path) {
        File f=new File(path);
        if(f.exists()){
            return;
        }else {
            String dirctory = path.substring(0,path.lastIndexOf("/"));
            f=new File(dirctory);
            f.mkdirs();
        }
    }

    /**
     * Free space at path as a label: up to 1024 MB in whole M, above that in G with one decimal,
     * e.g. 1536 MB gives 1536/1024 = 1.5 and "[ 剩余1.5 G ]". Any failure, such as a bad path,
     * returns "".
     */
    public static String getSdStorge(String path) {

        try{
            StatFs sf = new StatFs(path);
            long blockSize = sf.getBlockSize();
            long blockCount = sf.getAvailableBlocks();
            long availCount = blockCount * blockSize / 1024 / 1024;

            if (availCount<=1024) {
                return "[ 剩余" + (availCount) +" M ]";
            } else {
                return "[ 剩余" + new DecimalFormat("#.0").format(availCount/1024f) + " G ]";
            }

        } catch (Exception e) {
            return "";
        }
    }



    /**
     * Turns full-width spaces into two ASCII spaces, trims, then cuts everything before the first
     * lowercase letter, digit, code point of 126 or above, or opening bracket. Example: "-- abc"
     * becomes "abc". If no char qualifies, the index stays 0 and the trimmed string is returned
     * whole, so "ABC" stays "ABC" because uppercase letters are not matched.
     */
    public static String removeSpace(String str) {
        str = str.replace("\u3000", "  ");
        str = str.trim();

        int index = 0;
        for (int i=0;i<str.length();i++) {
            char c = str.charAt(i);
            if (isEnglish(c) || isNumber(c) || isHanzi(c)
                    || isFu(c)) {
                index = i;
                break;
            }
        }

        str= str.substring(index);
        return  str;
    }

    public static boolean isFu(char c) {
        return (c == '[' || c == '【' || c == '（' || c == '(');
    }

    public static boolean isEnglish(char c) {
        return (c >= 'a' && c <= 'z');
    }
    public static boolean isNumber(char c) {
        return (c >= '0' && c <= '9');
    }
    /**
     * Any char from '~' (126) upward counts, which covers all non-ASCII text, not only Chinese
     * characters.
     */
    public static boolean isHanzi(char c) {
        return c >= 126 ;
    }


    /**
     * Counts direct entries, subdirectories included, without recursing; a missing path, a
     * non-directory or an unreadable listing gives 0.
     */
    public static int getFolderExistFileCount(String path) {
        int count = 0;
        try {
            File f=new File(path);
            if(!f.exists()) {
                return 0;
            } else if (!f.isDirectory()) {
                return 0;
            } else {
                if (f.listFiles()!=null) {
                    return f.listFiles().length;
                } else {
                    return 0;
                }
            }
        } catch (Exception e) {

        }
        return count;
    }

    public static String getPercentStr(long fileCurrent, long fileAll) {

        // Truncates to a whole percent and caps 100 at 99, so a finished transfer still shows 99%;
        // e.g. 199 of 200 is 99.5 and shows 99%. A zero total makes the float division give
        // Infinity or NaN, which cast to Integer.MAX_VALUE or 0.
        float val = fileCurrent / (float)fileAll;
        val = val*100;

        int int_val = (int) val;

        if (int_val == 100) {
            int_val = 99;
        }

        return int_val+"%";
    }

    public static String getLocalMacInfo(Context mcontext) {

        // Despite the name, this is a local id: the current time in milliseconds saved on first
        // call, then the same stored value on every later call.
        String uuid = PrefUtil.getUUID(mcontext);
        if (TextUtils.isEmpty(uuid)) {
            uuid = ""+System.currentTimeMillis();
            PrefUtil.saveUUID(mcontext,uuid);
        }
        return uuid;
    }

    public static boolean isAble(Context context) {
        try {
            // True when the app was built debuggable; a failure reading the flags counts as false.
            return (0 != (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE));
        } catch (Exception e) {

        }

        return false;
    }

    /**
     * Falls back to "-1.0" if the package info cannot be read.
     */
    public  static String getVersionName(Context context) {
        PackageInfo pi = null;
        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            return pi.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "-1.0";
    }

    public  static String getOSModel() {
        String str = android.os.Build.MODEL;

        try {
            // URL-encoded so the model can go into a request parameter, e.g. a space becomes '+';
            // on failure the raw model is returned.
            str = URLEncoder.encode(str,"utf-8");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return  str;
    }

    public  static int getAndroidSDKVersion() {
        return Build.VERSION.SDK_INT;
    }

    /**
     * Falls back to -1 if the package info cannot be read.
     */
    public static int getVersionCode(Context context) {
        PackageInfo pi = null;

        try {
            PackageManager pm = context.getPackageManager();
            pi = pm.getPackageInfo(context.getPackageName(), 0);
            return pi.versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return -1;
    }


    public static String getMD5Pwd(String strPwd) {
        MessageDigest digest = null;
        try {
            digest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
        // Hashes the bytes in the platform default charset. Java bytes are signed, so negatives
        // get 256 added and values below 16 get a leading zero, e.g. -1 becomes "ff" and 10
        // becomes "0a", giving 32 lowercase hex characters in all.
        digest.update(strPwd.getBytes());
        byte[] result = digest.digest();
        StringBuffer sb1 = new StringBuffer("");
        for (int i = 0; i < result.length; i++) {
            int value = result[i];
            if (value < 0) {
                value += 256;
            }

            if (value < 16) {
                sb1.append("0");

            }
            sb1.append(Integer.toHexString(value));
        }

        return sb1.toString();
    }

    public static void initDirAndPath(Context context,boolean isHavePermissonSd) {

        // With storage permission, a saved root outside FILE_ROOT_DIR is kept; otherwise the
        // app-specific external directory is used. The result is saved back either way.
        if (isHavePermissonSd) {
            String rootpath = PrefUtil.get_ROOT_PATH(context);
            if (((rootpath != null) && (!rootpath.contains(Constant.FILE_ROOT_DIR)))) {
                Constant.WORDS_DIR_PATH = rootpath;
            } else {
                Constant.WORDS_DIR_PATH = getPackageStorePath(context);
            }
            PrefUtil.save_ROOT_PATH(context, Constant.WORDS_DIR_PATH);

        } else {

            // Without permission any saved root is kept as is, and Constant.ROOT_PATH is used and
            // saved only when nothing was saved before.
            String rootpath = PrefUtil.get_ROOT_PATH(context);
            if (null != rootpath) {
                Constant.WORDS_DIR_PATH = rootpath;
            } else {
                Constant.WORDS_DIR_PATH = Constant.ROOT_PATH;
                PrefUtil.save_ROOT_PATH(context, Constant.WORDS_DIR_PATH);

            }
        }

        // Every other storage path is derived from WORDS_DIR_PATH, so it must be set before this
        // call.
        setAllPath(context);

    }

    public static void setAllPath(Context context) {
        try {

            // With no root chosen nothing is created and the derived paths keep their previous
            // values; exceptions below are swallowed the same way.
            if (Constant.WORDS_DIR_PATH == null) {
                return ;
            }

            File root = new File(Constant.WORDS_DIR_PATH);
            if (!root.exists()) {
                root.mkdirs();
            }

            File f = new File(Constant.WORDS_DIR_PATH+"/record/");
            if (!f.exists()) {
                f.mkdirs();
            }

            // For a chosen root the database and bookkeeping files live under it; for the
            // FILE_ROOT_DIR layout they sit at the external storage root. User info always goes to
            // internal app storage.
            if (!Constant.WORDS_DIR_PATH.contains(Constant.FILE_ROOT_DIR)) {
                Constant.DB_DIR_PATH = Constant.WORDS_DIR_PATH + "/.sys_li_his";
                Constant.STORAGE_PATH_DOWNLOADCOUNT = Constant.WORDS_DIR_PATH + "/.hishigh2/temp.txt";
                Constant.STORAGE_PATH_DESTORY = Constant.WORDS_DIR_PATH+"/des_li/temp.txt";
                Constant.STORAGE_PATH_USERINFO =context.getFilesDir().getAbsolutePath()+"/qqloliyu/temp.txt";
            } else {
                Constant.DB_DIR_PATH = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.sys_li_his";
                Constant.STORAGE_PATH_DOWNLOADCOUNT = Environment.getExternalStorageDirectory().getAbsolutePath() + "/.hishigh2/temp.txt";
                Constant.STORAGE_PATH_DESTORY = Environment.getExternalStorageDirectory().getAbsolutePath()+"/des_li/temp.txt";
                Constant.STORAGE_PATH_USERINFO = context.getFilesDir().getAbsolutePath()+"/qqloliyu/temp.txt";
            }


            // uniqstr already ends in "_", so with a stored value of "ab12" the first prefix
            // becomes WORDS_DIR_PATH + "/.ab12__rjb", a hidden folder name per content set.
            String uniqstr = setAndGetUniqStr(context);
            // /.abcd_rjb

            Constant.STORAGE_PATH_ROOT_PREFIX_HISTORY_RJB = Constant.WORDS_DIR_PATH+"/." + uniqstr + "_rjb";
            Constant.STORAGE_PATH_ROOT_PREFIX_HISTORY_EXAM_POINT = Constant.WORDS_DIR_PATH+"/." + uniqstr + "_exampoint";
            Constant.STORAGE_PATH_ROOT_PREFIX_EXAM_FUXI = Constant.WORDS_DIR_PATH + "/." + uniqstr + "_examfuxi";
            Constant.STORAGE_PATH_ROOT_PREFIX_EXAM_FUXI_NEW = Constant.WORDS_DIR_PATH + "/." + uniqstr + "_examfuxinew";
            Constant.STORAGE_PATH_ROOT_PREFIX_HISTORY_BBB = Constant.WORDS_DIR_PATH + "/." + uniqstr + "_bbb";
            Constant.STORAGE_PATH_ROOT_PREFIX_HISTORY_XUANXIU = Constant.WORDS_DIR_PATH + "/." + uniqstr + "_xuanxiu";
            Constant.STORAGE_PATH_ROOT_PREFIX_HISTORY_YUELUBAN = Constant.WORDS_DIR_PATH + "/." + uniqstr + "_yueluban";
            Constant.STORAGE_PATH_ROOT_PREFIX_HISTORY_RENMINGBAN = Constant.WORDS_DIR_PATH + "/." + uniqstr + "_renmingban";

            Constant.STORAGE_PATH_ROOT_PREFIX_BOOK_ZHENGZHI = Constant.WORDS_DIR_PATH + "/." + uniqstr + "_bookzhengzhi";
            Constant.STORAGE_PATH_ROOT_PREFIX_BOOK_DILI = Constant.WORDS_DIR_PATH + "/." + uniqstr + "_bookdili";
            Constant.STORAGE_PATH_ROOT_PREFIX_BOOK_DILI_XJB = Constant.WORDS_DIR_PATH + "/." + uniqstr + "_bookdilixjb";

            Constant.STORAGE_PATH_ROOT_PREFIX_EXAM_VIDEO_HISTORY = Constant.WORDS_DIR_PATH + "/." + uniqstr + "_e_v_history";
            Constant.STORAGE_PATH_ROOT_PREFIX_EXAM_VIDEO_HISTORY_JIETI = Constant.WORDS_DIR_PATH + "/." + uniqstr + "_e_v_historyjieti";
            Constant.STORAGE_PATH_ROOT_PREFIX_EXAM_VIDEO_ZHENGZHI = Constant.WORDS_DIR_PATH+ "/." + uniqstr + "_e_v_zhengzhi";
          Constant.STORAGE_PATH_ROOT_PREFIX_EXAM_VIDEO_DILI = Constant.WORDS_DIR_PATH+"/." + uniqstr + "_e_v_dili";
            Constant.STORAGE_PATH_ROOT_PREFIX_EXAM_VIDEO_HISTORY_ZHENTI_QUANJIE = Constant.WORDS_DIR_PATH+"/." + uniqstr + "_e_v_history_zhen";
            Constant.STORAGE_PATH_ROOT_PREFIX_BOOK_HISTORY_VIDEO= Constant.WORDS_DIR_PATH+"/." + uniqstr + "_e_v_book_history";

        } catch (Exception e) {
        }
    }

    /**
     * Uses the app-specific external files directory named "mounted" and returns its path only if
     * it exists, null otherwise.
     */
    public static String getPackageStorePath(Context mContext) {
        File file = mContext.getExternalFilesDir("mounted");
        return (!file.exists()) ? null
                : file.getAbsolutePath();
    }


    /**
     * On first use, takes the first four hex characters of the MD5 of the encoded device model, or
     * "0123" if the hash is too short, and saves it. The saved value has no underscore, but both
     * return paths append "_".
     */
    public static String setAndGetUniqStr(Context context) {
        String ret = "0123";
        String get = PrefUtil.get_UNIQUE_STR(context);
        if (get == null) {
            String model = CommonUtil.getOSModel();
            try {
                String md5Pwd = getMD5Pwd(model);
                if (md5Pwd != null && md5Pwd.length()>4) {
                    ret = md5Pwd.substring(0,4);
                }
            } catch (Exception e) {

            }
            PrefUtil.save_UNIQUE_STR(context, ret);
            return ret+"_";
        }

        return get + "_";
    }

    /**
     * Read-only counterpart of setAndGetUniqStr: returns the saved value with "_" appended, or
     * null if none was saved yet, without creating one.
     */
    public static String getOnlyUniqueStr(Context context) {
        String uuid = PrefUtil.get_UNIQUE_STR(context);
        if (uuid != null) {
            return uuid + "_";
        }

        return null;
    }

    public static String getDrawableFilePath(Context mContext, int r) {
        // Writes the decoded drawable as a PNG named after its resource id under WORDS_DIR_PATH,
        // overwriting any earlier copy, and returns that path, or null if writing fails.
        Bitmap b = BitmapFactory.decodeResource(mContext.getResources(), r);
        String filePath = Constant.WORDS_DIR_PATH + "/" + r + ".png";

        try {
            FileOutputStream out = new FileOutputStream(filePath);
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.close();
            return filePath;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Overwrites the count file with one decimal line; loadDonwloadCountFromFile reads it back.
     * Errors are only printed.
     */
    public static void inputDownloadCountToFile(int downloadCurrentCount) {
        try {
            String strPath = Constant.STORAGE_PATH_DOWNLOADCOUNT;

            createFile(strPath);

            FileOutputStream output = new FileOutputStream(strPath);

            OutputStreamWriter outputWriter = new OutputStreamWriter(output, "utf-8");

            BufferedWriter bufferedWriter = new BufferedWriter(outputWriter);
            bufferedWriter.write(downloadCurrentCount + "");

            bufferedWriter.flush();
            bufferedWriter.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static boolean isHavePermissonSd(Context mContext) {
        String root = PrefUtil.get_ROOT_PATH(mContext);
        if (((root!=null) && (!root.contains(Constant.FILE_ROOT_DIR)))) {
            return true;
        }

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            return CommonUtil.isHavePermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            return true;
        }
    }

    public static boolean isHuaweiTryUse(int downcount,int a,int b) {
        return downcount < 3;
    }

    public static boolean isHavePermissonSd_single(Context mContext) {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            return CommonUtil.isHavePermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            return true;
        }
    }

    /**
     * Returns 0 when the file is missing, empty or not a number, because the null or bad line
     * throws and is caught.
     */
    public static int loadDonwloadCountFromFile() {
        try {
            String strPath = Constant.STORAGE_PATH_DOWNLOADCOUNT;

            File f = new File(strPath);
            if (!f.exists()) {
                return 0;
            }
            FileInputStream input = new FileInputStream(f);

            InputStreamReader inputReader = new InputStreamReader(input, "utf-8");

            BufferedReader bufReader = new BufferedReader(inputReader);
            String line = "";
            line = bufReader.readLine();// only one line
            bufReader.close();
            inputReader.close();
            int result = Integer.valueOf((line.trim()));

            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Overwrites the file with two lines, username then password, in the order
     * loadUserInfoFromFile reads them.
     */
    public static void saveUserInfoToFile(String usernamer,String password) {
        try {
            String strPath = Constant.STORAGE_PATH_USERINFO;

            createFile(strPath);

            FileOutputStream output = new FileOutputStream(strPath);

            OutputStreamWriter outputWriter = new OutputStreamWriter(output, "utf-8");

            BufferedWriter bufferedWriter = new BufferedWriter(outputWriter);
            bufferedWriter.write(usernamer+"\n"+password);

            bufferedWriter.flush();
            bufferedWriter.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns a two-element array of the first two lines, where an entry is null if the file has
     * fewer lines; a missing file or read error gives null.
     */
    public static String[] loadUserInfoFromFile() {
        try {
            String strPath = Constant.STORAGE_PATH_USERINFO;

            File f = new File(strPath);
            if (!f.exists()) {
                return null;
            }

            String[] result = new String[2];
            FileInputStream input = new FileInputStream(f);

            InputStreamReader inputReader = new InputStreamReader(input, "utf-8");

            BufferedReader bufReader = new BufferedReader(inputReader);
            String line1 = bufReader.readLine();
            String line2 = bufReader.readLine();

            result[0] = line1;
            result[1] = line2;

            bufReader.close();
            inputReader.close();

            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Opens in append mode, so each call adds one name line and earlier names are kept.
     */
    public static void saveDestoryToFile(String name) {
        try {
            String strPath = Constant.STORAGE_PATH_DESTORY;

            createFile(strPath);

            FileOutputStream output = new FileOutputStream(strPath,true);

            OutputStreamWriter outputWriter = new OutputStreamWriter(output, "utf-8");

            BufferedWriter bufferedWriter = new BufferedWriter(outputWriter);
            bufferedWriter.write(name+"\n");

            bufferedWriter.flush();
            bufferedWriter.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns only lines longer than four characters, in file order; a missing file or read error
     * gives the entries collected so far, possibly empty.
     */
    public static ArrayList<String> loadDestoryFromFile() {

        ArrayList<String> result = new ArrayList<String>();

        try {
            String strPath = Constant.STORAGE_PATH_DESTORY;

            File f = new File(strPath);
            if (!f.exists()) {
                return result;
            }

            FileInputStream input = new FileInputStream(f);

            InputStreamReader inputReader = new InputStreamReader(input, "utf-8");

            BufferedReader bufReader = new BufferedReader(inputReader);
            String line ;
            while ((line = bufReader.readLine()) != null) {
                if (line.length()>4) {
                    result.add(line);
                }
            }
            bufReader.close();
            inputReader.close();

            return result;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Exact, case-sensitive match of personname against the list; a null list gives false.
     */
    public static boolean isUserDesotry(ArrayList<String> destroylist,
                                        String personname) {

        if (destroylist==null) {
            return false;
        }

        for (int i = 0;i<destroylist.size();i++) {
            String desStr = destroylist.get(i);
            if (personname.equals(desStr)) {
                return true;
            }
        }

        return false;
    }



}
