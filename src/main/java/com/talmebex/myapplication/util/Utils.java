package com.talmebex.myapplication.util;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.net.Uri;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.Pair;
import android.widget.Toast;

import com.talmebex.myapplication.entity.ChannelMessage;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.codec.binary.Base64;

/**
 * sdk 一些公共应用
 */
public class Utils {

    /**
     * 渠道的数据存放处
     */
    private static final String DATA_DIR = "/Android/data/dw/cache";
    /**
     * Fully qualified class looked up by reflection in reflectDouId; the lookup fails with an
     * exception when the class is not on the classpath.
     */
    private static final String CLASS_NAME = "cn.douwan.sdk.CmgeConfig";
    /**
     * Preference key under which getDouId stores the encoded game ID.
     */
    private static final String KEY_DOU_ID = "di";
    private static final String XML_IMSI = "dq";
    /**
     * Same file name as XML_IMSI, so IMSI ("i"), game ID (KEY_DOU_ID) and customers marker share
     * one preferences file.
     */
    private static final String XML_DOUWAN_DQ = "dq";
    /**
     * Path resolved against the external storage root, not a file name; getIMSI reads and rewrites
     * it.
     */
    private static final String IMSI_FILE = "/Android/data/code/DQ.DAT";
    /**
     * Byte key for encode and decode; changing it makes every value already written to files or
     * preferences decode to different bytes.
     */
    private static final String KEY = "www.sdkvendor.example";


    static {

        // 如果sd卡存在，先创建渠道数据存放处的目录
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // Runs once when the class is first loaded, and only if external storage is mounted at
            // that moment.
            File file = new File(Environment.getExternalStorageDirectory(), DATA_DIR);
            if (!file.exists()) file.mkdirs();
        }
    }

    /**
     * 利用MD5进行加密
     */
    public static String md5Encode(String psw) {
        if (psw == null) {
            return "";
        }
        // 确定计算方法
        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");

            // The 16-byte MD5 digest is Base64-encoded, not hex-encoded, so the result is 24
            // characters ending in "==".
            byte[] bytes = Base64.encodeBase64(md5.digest(psw.getBytes("utf-8")));
            return new String(bytes, "utf-8");

        } catch (Exception e) {
            Logger.d("md5 encode exception");
        }
        // On any failure the input comes back unchanged, so callers cannot tell a hash from the
        // original text.
        return psw;
    }



    /**
     * Preference key in the shared "dq" file used by writeCustomers and getCustomers.
     */
    private static final String LEYGAME_CUSTOMESR = "leygamecustomes";
    /**
     * 获取IMSI,优先读取SD卡中保存的值
     */

    public static String getIMSI(Context context) {

        BufferedReader br = null;
        InputStreamReader isr = null;
        FileInputStream fis = null;

        TelephonyManager tm = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);
        // Live subscriber ID; it is only the fallback, because a stored copy overrides it below,
        // and when it is null the writers skip storing it.
        String imsi = tm.getSubscriberId();

        // 判断sd卡是否存在
        boolean sdCardExist = Environment.MEDIA_MOUNTED
                .equals(Environment.getExternalStorageState());

        // 读SD卡
        File file = null;
        if (sdCardExist) {
            // The file exists only if getIMSI stored it earlier; when storage is not mounted, file
            // stays null and writeIMSI2File skips writing.
            file = new File(Environment.getExternalStorageDirectory(), IMSI_FILE);

            // 文件是否存在
            if (file.exists()) {
                try {
                    fis = new FileInputStream(file);
                    isr = new InputStreamReader(fis);
                    br = new BufferedReader(isr);
                    String tmpImsi;
                    if ((tmpImsi = br.readLine()) != null) {

                        // Only the first line is read, and it must hold the encode output; the
                        // decoded value is also copied into preferences so the two stores agree.
                        imsi = decode(tmpImsi);

                        writeIMSI2XML(context, imsi);
                        return imsi;
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (br != null) {
                            br.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    try {
                        if (isr != null) {
                            isr.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    try {
                        if (fis != null) {
                            fis.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        // Reached when there is no card, no file, an empty file or a read error; the preferences
        // copy then wins over the telephony value.
        SharedPreferences prefs = context.getSharedPreferences(XML_IMSI, Context.MODE_PRIVATE);

        String readImsi = prefs.getString("i", null);
        if (readImsi == null || "".equals(readImsi)) {

            // First run with no stored copy: the telephony value is stored and returned as-is.
            writeIMSI2XML(context, imsi);
        } else {

            imsi = decode(readImsi);
        }

        // The chosen value is written back to the card file so a later call, even one in another
        // app on the same card, reads the same IMSI.
        writeIMSI2File(context, file, imsi);

        return imsi;
    }

    /**
     * Overwrites file with encode(imsi) as a single line, creating missing parent directories
     * first; IO errors are only printed.
     */
    private static void writeIMSI2File(Context context, File file, String imsi) {
        if (file == null || imsi == null) {
            return;
        }

        FileOutputStream fos = null;
        OutputStreamWriter osw = null;
        BufferedWriter bw = null;
        try {
            File parent = file.getParentFile();
            if (parent.exists() == false) {
                parent.mkdirs();
            }
            // FileOutputStream truncates an existing file, so the old content is replaced rather
            // than appended to.
            file.createNewFile();
            fos = new FileOutputStream(file);
            osw = new OutputStreamWriter(fos);
            bw = new BufferedWriter(osw);

            String tmp = encode(imsi);
            bw.write(tmp);
            bw.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {

            try {
                if (bw != null) {
                    bw.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                if (osw != null) {
                    osw.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores encode(imsi) under key "i"; commit writes synchronously.
     */
    private static void writeIMSI2XML(Context context, String imsi) {
        if (imsi == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(XML_IMSI,
                Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        String str = encode(imsi);
        editor.putString("i", str).commit();
    }


    /**
     * 对IMSI进行编码
     *
     * @param str
     */
    public static String encode(String str) {
        // Each UTF-8 byte of str, read unsigned, is added to the key byte at the same index (key
        // repeated cyclically) and written as "%" plus the decimal sum. A null str throws, because
        // only the encoding exception is caught.
        byte[] data = null;

        try {
            data = str.getBytes("utf-8");

            byte[] key = KEY.getBytes();
            StringBuilder sb = new StringBuilder();
            for (int index = 0; index < data.length; index++) {
                // Example with assumed key bytes 100 and 101: "ab" is bytes 97 and 98, giving
                // "%197%199". Each sum lies between 0 and 510, so it never has a minus sign.
                sb.append("%" + ((data[index] & 0xff) + (key[index % key.length] & 0xff)));
            }
            return sb.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return str;

    }

    /**
     * Matches each run of decimal digits; the "%" separators themselves are ignored by decode.
     */
    private static final Pattern PATTERN = Pattern.compile("\\d+");

    public static String decode(String str) {
        if (str == null || str.length() == 0) {
            return str;
        }

        Matcher matcher = PATTERN.matcher(str);
        List<Integer> list = new ArrayList<Integer>();
        // Every digit run is taken in order, so a string that was never encoded but holds digits
        // is still transformed; a run too large for an int throws and the input is returned
        // unchanged.
        while (matcher.find()) {
            try {
                list.add(Integer.valueOf(matcher.group()));
            } catch (Exception e) {
                e.printStackTrace();
                return str;
            }
        }
        if (list.size() > 0) {
            byte[] data;
            try {
                data = new byte[list.size()];
                byte[] key = KEY.getBytes();
                for (int index = 0; index < data.length; index++) {
                    // Reverses encode: 197 minus key byte 100 is 97, so "%197%199" with key bytes
                    // 100 and 101 becomes "ab". The byte cast keeps the low 8 bits.
                    data[index] = (byte) (list.get(index) - (key[index % key.length] & 0xff));
                }
                return new String(data, "utf-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                return str;
            }
        }
        return str;
    }

    /**
     * 验证sdk账号及账号密码信息存到sdcard保存,加密
     *
     * @param accountName
     * @param accountPw
     */
    public static void writeAccount2SDcard(String accountName, String accountPw) {
        Logger.d("writeAccount2SDcard");
        if (accountName == null || accountPw == null)
            return;
        // The name and password are joined with "||"; getAccountFromSDcard splits on it, so a name
        // or password containing "||" is not read back.
        String accountInfo = accountName + "||" + accountPw;
        /** 调用本地加密方法名称 */
        accountInfo = encode(accountInfo);
        File fMain = new File(Environment.getExternalStorageDirectory(), "/Android/data/code/leygame");
        // Gives up when the directory is missing or is a plain file and mkdirs cannot create it.
        if ((!fMain.exists() || fMain.isFile()) && !fMain.mkdirs())
            return;

        final String GAME_DAT = "/Android/data/code/leygame/GAME.DAT";
        // "/Android/data/code/leygame/GAME.DAT" from index 27 to 35 is "GAME.DAT", length 8, so
        // the file created below is GAME.DAT inside fMain.
        int index = "/Android/data/code/leygame/GAME.DAT".substring(27, 35).length();
        File gameDat = new File(fMain, GAME_DAT.substring(27, 27 + index));

        /** 之前渠道的gamecard */
        if (gameDat.exists() && gameDat.isFile()) {
            // The old file is deleted first, so a failed write leaves no file behind rather than
            // stale content.
            gameDat.delete();
        }

        try (OutputStream outStream = new FileOutputStream(gameDat)) {
            // The encoded text is ASCII ("%" and digits), so the platform charset does not change
            // it.
            outStream.write(accountInfo.getBytes());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 从sdcard读取保存的sdk账号及账号密码信息,解密
     *
     * @return 账号和密码, 读取失败时为null
     */
    public static Pair<String, String> getAccountFromSDcard() {
        Logger.d("getAccountFromSDcard");
        File fMain = new File(Environment.getExternalStorageDirectory(), "/Android/data/code/leygame");

        final String GAME_DAT = "/Android/data/code/leygame/GAME.DAT";
        int index = "/Android/data/code/leygame/GAME.DAT".substring(27, 35).length();
        File gameDat = new File(fMain, GAME_DAT.substring(27, 27 + index));

        InputStream in = null;
        try {
            in = new FileInputStream(gameDat);
            // File.length is 0 for a missing file, but the FileInputStream constructor has already
            // thrown by then, and that path returns null through the catch.
            int length = (int) (gameDat.length());
            if (length == 0)
                return null;
            byte[] buffer = new byte[length];
            // One read call fills the buffer sized to the file length; the decoded text is then
            // split back into name and password.
            in.read(buffer); // 读取内容
            String accountInfo = decode(new String(buffer));
            String[] strs = accountInfo.split("\\|\\|");
            // Only exactly two parts count as a result; any other count falls through to null.
            if (strs != null && strs.length == 2) {
                Pair<String, String> pare = new Pair<String, String>(strs[0], strs[1]);
                return pare;
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return null;
    }



    /**
     * 获取douId
     *
     * @param context
     * @return
     */

    public static String reflectDouId(Context context) {
        try {
            Class<?> cls = Class.forName(CLASS_NAME);
            // The target must declare getDouGameID(Context), and newInstance needs an accessible
            // no-argument constructor; any failure is logged by exception class and yields null.
            Method method = cls.getDeclaredMethod("getDouGameID", Context.class);
            method.setAccessible(true);

            Object object = method.invoke(cls.newInstance(), context);
            Logger.d("reflectDouId douID: " + object);
            // Any non-String result, including null, becomes null, so callers only need an
            // emptiness check.
            return object != null && object instanceof String ? (String) object : null;

        } catch (Exception e) {
            Log.d("douwan_sdk", e.getClass().getName());
        }
        return null;
    }

    public static String getDouId(Context context) {
        PackageManager pm = context.getPackageManager();

        File file = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // Per-package file on external storage; when storage is not mounted, file stays null
            // and the writers below skip it.
            file = new File(Environment.getExternalStorageDirectory(), "/Android/data/code/" + context.getPackageName() + "/DID.DAT");

            if (file.exists()) {
                FileInputStream fis = null;
                InputStreamReader isr = null;
                BufferedReader br = null;
                try {
                    fis = new FileInputStream(file);
                    isr = new InputStreamReader(fis);
                    br = new BufferedReader(isr);

                    String tmp;
                    if ((tmp = br.readLine()) != null) {
                        String douId = decode(tmp);
                        // The decoded card value also refreshes the preferences copy, mirroring
                        // getIMSI.
                        writeDouId2xml(context, douId);
                        return douId;
                    }

                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {

                    try {
                        if (br != null) {
                            br.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    try {
                        if (isr != null) {
                            isr.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    try {
                        if (fis != null) {
                            fis.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                }


            }
        }

        SharedPreferences prefs = context.getSharedPreferences(XML_DOUWAN_DQ, Context.MODE_PRIVATE);
        String tmp = prefs.getString(KEY_DOU_ID, null);
        String douId;
        // With no stored copy the ID is looked up live: first by reflection, then from the
        // application's integer meta-data.
        if (tmp == null || "".equals(tmp)) {
            try {
                douId = reflectDouId(context);

                Logger.d("douId: " + douId);


                if (StrUtil.isEmpty(douId)) {
                    ApplicationInfo applicationInfo = pm.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);

                    // Bundle.getInt returns 0 for a missing key, so the ID becomes "0"; an app
                    // with no meta-data at all has a null bundle, and the resulting exception is
                    // caught.
                    int douID = applicationInfo.metaData.getInt("175MG_GAME_ID");
                    douId = "" + douID;
                    Logger.d("douId isEmpty, douId: " + douId);
                }


                if (!StrUtil.isEmpty(douId)) {
                    // A found ID is written to both stores so the next call takes the fast path at
                    // the top.
                    writeDouId2File(context, file, douId);
                    writeDouId2xml(context, douId);
                    Logger.d("douId !isEmpty, douId: " + douId);
                    return douId;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            douId = decode(tmp);
            // Only the card file is refreshed here, since the preferences copy is where the value
            // came from.
            writeDouId2File(context, file, douId);
            Logger.d("tmp: " + tmp + ", douId: " + douId);
            return douId;
        }

        // Returned when nothing is stored and both live lookups give nothing or fail.
        return "-1";
    }

    /**
     * Same write routine as writeIMSI2File: create parents, truncate, write encode(douId) as one
     * line.
     */
    private static void writeDouId2File(Context context, File file, String douId) {
        if (file == null || douId == null) {
            return;
        }

        FileOutputStream fos = null;
        OutputStreamWriter osw = null;
        BufferedWriter bw = null;
        try {
            File parent = file.getParentFile();
            if (parent.exists() == false) {
                parent.mkdirs();
            }
            file.createNewFile();
            fos = new FileOutputStream(file);
            osw = new OutputStreamWriter(fos);
            bw = new BufferedWriter(osw);

            String tmp = encode(douId);
            bw.write(tmp);
            bw.flush();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {

            try {
                if (bw != null) {
                    bw.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                if (osw != null) {
                    osw.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }

            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Stores encode(douId) under KEY_DOU_ID in the shared "dq" file.
     */
    private static void writeDouId2xml(Context context, String douId) {
        if (douId == null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(XML_DOUWAN_DQ, Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        String tmp = encode(douId);
        editor.putString(KEY_DOU_ID, tmp).commit();
    }


    /**
     * Stores message as plain text, not encoded, at <external storage>/<package>/channel/dw.txt;
     * an empty string writes nothing.
     */
    public static void writeChannelMessage2SDCard(Context context, String message) {

        // 如果渠道的消息没有，不走SD卡
        if ("".equals(message)) return;

        // This path must match isChannelMessageExist, which checks for the same file.
        File fMain = new File(Environment.getExternalStorageDirectory(), context.getPackageName() + "/channel");
        // 创建文件夹
        if ((!fMain.exists() || fMain.isFile()) && !fMain.mkdirs())
            return;
        File gameDat = new File(fMain, "dw.txt");

        // Any previous file is deleted before writing, so the file holds only the latest message.
        if (gameDat.exists() && gameDat.isFile()) gameDat.delete();
        Logger.d("channelMSM--" + ">" + message);
        // 将渠道信息写到sdcard
        try (OutputStream outStream = new FileOutputStream(gameDat)) {
            OutputStreamWriter osw = new OutputStreamWriter(outStream);
            BufferedWriter bw = new BufferedWriter(osw);
            bw.write(message);
            bw.flush();
            bw.close();
            osw.close();
            outStream.close();

        } catch (Exception e) {
            Logger.d(e.getClass().getName());
            if (Logger.DEBUG) e.printStackTrace();
        }
    }

    /**
     * 渠道消息是否存在
     *
     * @param context
     * @return
     */
    public static boolean isChannelMessageExist(Context context) {

        // Only checks that the file exists and is non-empty; its content is not read.
        File fMain = new File(Environment.getExternalStorageDirectory(), context.getPackageName() + "/channel");

        File gameDat = new File(fMain, "dw.txt");
        // 文件存在且长度>0
        return gameDat.exists() && gameDat.isFile() && gameDat.length() > 0;
    }

    /**
     * 验证manifest配置
     *
     * @param cxt
     * @param type
     * @param springBootStarter
     */
    public static void checkManifest(Context cxt, int type, String springBootStarter) {
        // Type 0 checks an activity, 1 a service, 2 a receiver, looked up by the class name
        // springBootStarter in this app's package; any other type checks nothing.
        PackageManager pm = cxt.getPackageManager();
        ComponentName componentName = new ComponentName(cxt, springBootStarter);
        try {
            switch (type) {
                case 0:
                    pm.getActivityInfo(componentName, 0);
                    break;
                case 1:
                    pm.getServiceInfo(componentName, 0);
                    break;

                case 2:
                    pm.getReceiverInfo(componentName, 0);
                    break;

            }
        } catch (Exception e) {
            // A component missing from the manifest becomes an unchecked exception, so the caller
            // fails at once instead of later at launch.
            throw new RuntimeException(e);
        }
    }

    /**
     * 金额拆分
     *
     * @param
     * @return
     */
    public static List<String> payMoneyList(ChannelMessage message) {
        List<String> moneyList = new ArrayList<String>();
        // attach1 is a comma-separated list; a null attach1 gives an empty list, while a null
        // message throws.
        String attach1 = message.attach1;
        if (attach1 != null) {
            String[] split = attach1.split(",");
            if (split != null) {
                for (String str : split) {
                    // Each trimmed entry loses its last two characters, so " 1000xy,2000xy" gives
                    // "1000" and "2000"; an entry shorter than two characters after trimming
                    // throws StringIndexOutOfBoundsException.
                    String substring = str.trim().substring(0, str.trim().length() - 2);
                    moneyList.add(substring);
                }
            }
        }
        return moneyList;
    }

    /**
     * 校验金额格式,最多两位小数
     *
     * @param str
     * @return
     */
    public static boolean formatMoney(String str) {
        boolean flag = false;
        if (str != null && !"".equals(str)) {
            // Accepts positive amounts with up to two decimals and no leading zero: "12", "0.5"
            // and "0.05" pass, while "0", "0.00", "01", "1." and "1.234" fail.
            flag = str.matches("^(?!0(\\d|\\.0+$|$))\\d+(\\.\\d{1,2})?$");
        }
        return flag;
    }

    public static void toastInfo(Context context, String info) {
        // Must run on a thread with a Looper, normally the main thread.
        Toast.makeText(context, info, Toast.LENGTH_SHORT).show();
    }



    /**
     * Entries are matched in order and the first match wins: pressed, then selected, then enabled
     * as the default. A view that is not enabled matches none of them. Image names are resolved
     * under "175mg_res/".
     */
    public static StateListDrawable getStateListDrawable(Context context, String pressed, String normal) {
        StateListDrawable sld = new StateListDrawable();
        sld.addState(new int[]{android.R.attr.state_pressed}, BitmapCache.getDrawable(context, "175mg_res/" + pressed));
        sld.addState(new int[]{android.R.attr.state_selected}, BitmapCache.getDrawable(context, "175mg_res/" + pressed));
        sld.addState(new int[]{android.R.attr.state_enabled}, BitmapCache.getDrawable(context, "175mg_res/" + normal));
        return sld;
    }

    /**
     * Same state order as the image variant, using plain colour fills.
     */
    public static StateListDrawable getStateListDrawable(Context context, int pressed, int normal) {
        StateListDrawable sld = new StateListDrawable();
        sld.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressed));
        sld.addState(new int[]{android.R.attr.state_selected}, new ColorDrawable(pressed));
        sld.addState(new int[]{android.R.attr.state_enabled}, new ColorDrawable(normal));
        return sld;
    }

    /**
     * Same state order; pressed and normal colours go to the corner helper with ok and 0.
     */
    public static StateListDrawable getStateCornerListDrawable(Context context, int pressed, int normal, int ok) {
        StateListDrawable sld = new StateListDrawable();
        sld.addState(new int[]{android.R.attr.state_pressed}, BitmapCache.SampleViewUtil.getCorner(pressed, ok, 0));
        sld.addState(new int[]{android.R.attr.state_selected}, BitmapCache.SampleViewUtil.getCorner(pressed, ok, 0));
        sld.addState(new int[]{android.R.attr.state_enabled}, BitmapCache.SampleViewUtil.getCorner(normal, ok, 0));
        return sld;
    }


    /**
     * 渐变圆角背景
     *
     * @param context
     * @param pressed
     * @param normal
     * @param ok
     * @return
     */
    public static StateListDrawable getGradientCornerListDrawable(Context context, int pressed, int normal, int ok) {
        // Same state order; each colour is passed twice to the gradient corner helper.
        StateListDrawable sld = new StateListDrawable();
        sld.addState(new int[]{android.R.attr.state_pressed}, BitmapCache.SampleViewUtil.getGradientCorner(pressed, pressed, ok, 0));
        sld.addState(new int[]{android.R.attr.state_selected}, BitmapCache.SampleViewUtil.getGradientCorner(pressed, pressed, ok, 0));
        sld.addState(new int[]{android.R.attr.state_enabled}, BitmapCache.SampleViewUtil.getGradientCorner(normal, normal, ok, 0));
        return sld;
    }


    /**
     * Fixed button images; the active image covers both pressed and selected.
     */
    public static StateListDrawable getUpdateDialogClickDrawable(Context context) {
        StateListDrawable sld = new StateListDrawable();
        sld.addState(new int[]{android.R.attr.state_pressed}, BitmapCache.getDrawable(context, "175mg_res/genxin_btn_active.png"));
        sld.addState(new int[]{android.R.attr.state_selected}, BitmapCache.getDrawable(context, "175mg_res/genxin_btn_active.png"));
        sld.addState(new int[]{android.R.attr.state_enabled}, BitmapCache.getDrawable(context, "175mg_res/genxin_btn.png"));
        return sld;
    }

    /*
     * 涉及9patch 背景图的时候用该方法
     * */
    public static StateListDrawable getStateListtNinePatchDrawable(Context context, String pressed, String normal) {
        StateListDrawable sld = new StateListDrawable();
        sld.addState(new int[]{android.R.attr.state_pressed}, BitmapCache.getNinePatchDrawable(context, pressed));
        sld.addState(new int[]{android.R.attr.state_selected}, BitmapCache.getNinePatchDrawable(context, pressed));
        sld.addState(new int[]{android.R.attr.state_enabled}, BitmapCache.getNinePatchDrawable(context, normal));
        return sld;
    }


    /**
     * Pressed and selected share one ColorDrawable instance; the enabled state uses a nine-patch
     * image.
     */
    public static StateListDrawable getColorListNinePatchDrawable(Context context, int pressed, String normal) {
        StateListDrawable sld = new StateListDrawable();
        ColorDrawable color = new ColorDrawable(pressed);
        sld.addState(new int[]{android.R.attr.state_pressed}, color);
        sld.addState(new int[]{android.R.attr.state_selected}, color);
        sld.addState(new int[]{android.R.attr.state_enabled}, BitmapCache.getNinePatchDrawable(context, normal));
        return sld;
    }


    public static StateListDrawable getStateCheckBoxDrawable(Context context, String pressed, String normal) {
        StateListDrawable sld = new StateListDrawable();
        sld.addState(new int[]{android.R.attr.state_pressed}, BitmapCache.getDrawable(context, "175mg_res/" + pressed));
        sld.addState(new int[]{android.R.attr.state_checked}, BitmapCache.getDrawable(context, "175mg_res/" + pressed));
        sld.addState(new int[]{android.R.attr.state_enabled}, BitmapCache.getDrawable(context, "175mg_res/" + normal));
        // Listed after state_enabled, so for an enabled view it is never reached; it only applies
        // when the view is disabled but its window has focus.
        sld.addState(new int[]{android.R.attr.state_window_focused}, BitmapCache.getDrawable(context, "175mg_res/" + pressed));
        return sld;
    }

    /**
     * 颜色列表
     *
     * @param context
     * @param pressed
     * @param normal
     * @return
     */
    public static StateListDrawable getColorList(Context context, int pressed, int normal) {
        StateListDrawable drawable = new StateListDrawable();
        // Corner drawables are built once and shared between the pressed and selected entries.
        GradientDrawable press = BitmapCache.SampleViewUtil.getCorner(pressed, 7, 0);
        GradientDrawable unPress = BitmapCache.SampleViewUtil.getCorner(normal, 7, 0);
        drawable.addState(new int[]{android.R.attr.state_pressed}, press);
        drawable.addState(new int[]{android.R.attr.state_selected}, press);
        drawable.addState(new int[]{android.R.attr.state_enabled}, unPress);
        return drawable;
    }

    /**
     * 颜色列表(状态颜色)
     *
     * @param context
     * @param pressed
     * @param normal
     * @return
     */
    public static StateListDrawable getNormalColorList(Context context, int pressed, int normal) {
        StateListDrawable drawable = new StateListDrawable();
        // Plain colours with no corners; the ordering rule is the same as getColorList.
        ColorDrawable press = new ColorDrawable(pressed);
        ColorDrawable unPress = new ColorDrawable(normal);
        drawable.addState(new int[]{android.R.attr.state_pressed}, press);
        drawable.addState(new int[]{android.R.attr.state_selected}, press);
        drawable.addState(new int[]{android.R.attr.state_enabled}, unPress);
        return drawable;
    }

    /**
     * 字符串截取值,(用作一些状态返回码,从返回的json结构中解析)
     *
     * @param jsonString
     * @param startName
     * @param endName
     * @return
     */
    public static String substringStatusStr(String jsonString, String startName, String endName) {
        // Returns the text between the first startName and the next endName after it. For example,
        // "{\"code\":200,\"msg\":1}" with startName "\"code\":" and endName "," gives "200".
        String result = "";
        try {
            if (jsonString != null) {
                if ("".equals(startName)) {
                    return "";
                }
                int startIndex = jsonString.indexOf(startName);
                if (startIndex < 0) {
                    return "";
                }
                int start = startIndex + startName.length();
                String newStart = jsonString.substring(start);
                int end = newStart.indexOf(endName);
                // If endName is not found, end is -1, substring throws, and the catch keeps result
                // at "". An empty endName gives "".
                result = newStart.substring(0, end);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static long getTime(Context context,String XMLKey) {
        SharedPreferences prefs = context.getSharedPreferences("leygame_time", Context.MODE_PRIVATE);
        String tmp = prefs.getString(XMLKey, "0");
        // A missing key gives 0; a stored value that is not a number throws NumberFormatException
        // to the caller.
        return Long.parseLong(tmp.trim());
    }

    public static void writeTime2XML(Context context, String XMLKey) {
        SharedPreferences prefs = context.getSharedPreferences("leygame_time", Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        // Stores the current epoch milliseconds as a string under XMLKey; getTime reads it back
        // for interval checks.
        editor.putString(XMLKey, ""+System.currentTimeMillis()).commit();
    }


    /**
     * 当前包名所在activity处于range的层级  当前处于程序的deep位置
     *
     * @param context
     * @return 0-当前处于该程序   1-当前位于安卓系统的PackageInstaller程序 2-不处于该程序
     */
    public static int isMyAppTopActivity(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService( Context.ACTIVITY_SERVICE ) ;
        // Only the first entry, the foreground task, is inspected.
        List<ActivityManager.RunningTaskInfo> runningTaskInfos = activityManager.getRunningTasks( Integer.MAX_VALUE ) ;
        if (!runningTaskInfos.isEmpty()) {
            // Returns 0 if that top activity belongs to this package, 1 if it belongs to the
            // system package installer, and 2 otherwise or when the list is empty.
            ComponentName cn = runningTaskInfos.get(0).topActivity;
            //当前包名处于堆栈的顶部Activity
            if (context.getPackageName().equals(cn.getPackageName())) {
                return 0 ;
            }else if ("com.android.packageinstaller".equals(cn.getPackageName())) {
                return 1 ;
            }
        }
        return 2 ;
    }

    /**
     * 是否安装该包
     * @param context
     * @param packageName
     * @return
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        if (packageName == null || "".equals(packageName.trim())) {
            return false;
        }
        try {
            // Only existence matters: the lookup throws NameNotFoundException for an unknown
            // package, which maps to false.
            context.getPackageManager().getPackageInfo(packageName.trim(), PackageManager.GET_GIDS);
            return true;
        } catch (NameNotFoundException e) {
            return false;
        }
    }

    /**
     * 是否安装了root或系统应用
     *
     * @param cxt
     * @param appName
     * @return
     */
    public static boolean isRootOrSystme(Context cxt, String appName) {
        if (appName == null || "".equals(appName.trim()))
            return false;
        PackageInfo pi = null;
        try {
            PackageManager pm = cxt.getPackageManager();
            // A package that is not installed leaves pi null instead of failing.
            pi = pm.getPackageInfo(appName.trim(), PackageManager.GET_GIDS);
        } catch (NameNotFoundException e) {

        }

        if (pi == null) {
            // If the package is not installed the answer falls back to the su-binary check; if it
            // is installed, only its FLAG_SYSTEM bit decides.
            if (hasRooted())
                return true;
            else
                return false;
        }

        if ((pi.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) > 0) {
            // 表示系统应用
            Logger.d("系统软件");
            return true;
        } else {
            Logger.d("no系统软件");
        }
        return false;
    }

    /**
     * 判断手机root状态
     * hasRooted
     * @return boolean
     */
    public static boolean hasRooted()
    {
        // getRootDirectory is the system partition, so this checks for su in its bin and xbin
        // directories.
        File f = new File(Environment.getRootDirectory() + "/bin", "su");
        File f2 = new File(Environment.getRootDirectory() + "/xbin", "su");
        Logger.d("file" + f.getPath() + "  file2" + f2.getPath());
        return f.exists() || f2.exists();
    }

    /**
     * open other application with package name;
     *
     * @param context
     * @param packageName
     */
    public static boolean openApplication(Context context, String packageName) {
        // Returns false without starting anything when the package has no launcher activity.
        Intent intent = createIntentByPackageName(context, packageName);
        if (intent != null) {
            context.startActivity(intent);
            return true;
        } else {
            return false;
        }
    }

    /**
     * @param context
     * @param packageName
     * @return
     */
    public static Intent createIntentByPackageName(Context context, String packageName) {

        if (packageName == null || packageName.trim().equals("")) {
            return null;
        }

        final PackageManager packageManager = context.getPackageManager();

        final Intent intentToResolve = new Intent(Intent.ACTION_MAIN, null);

        intentToResolve.addCategory(Intent.CATEGORY_LAUNCHER);

        // 根据intentToResolve的过滤信息来获取满足过滤条件的Activity
        ResolveInfo resolveinfo = null;

        // Lists every launcher activity on the device and keeps the first one whose package equals
        // packageName exactly; the trim above only affects the emptiness check.
        List<ResolveInfo> apps = packageManager.queryIntentActivities(intentToResolve, 0);

        if (apps != null) {
            final int count = apps.size();
            for (int i = 0; i < count; i++) {
                ResolveInfo info = apps.get(i);

                if (packageName.equals(info.activityInfo.packageName)) {
                    resolveinfo = info;
                    break;
                }
            }
        }

        if (resolveinfo == null) {
            return null;
        }

        ComponentName componentName = new ComponentName(packageName,
                resolveinfo.activityInfo.name);

        Intent intent = new Intent();
        intent.setComponent(componentName);
        // Needed because context may not be an Activity, and starting an activity from a
        // non-Activity context requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return intent;
    }

    /**
     * 安装apk包
     *
     * @param context
     * @param f
     */
    public static synchronized void installPackage(Context context,
                                                   File f) {
        Logger.d("安装包 ---> " + f);
        if (context == null || f == null || !f.exists()) return;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The APK MIME type routes the intent to the system package installer; a missing file or
        // null argument returns without doing anything.
        intent.setDataAndType(Uri.fromFile(f),
                "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }


    public static Pair<Boolean, String> validUserName(String username) {
        boolean valid = false;
        String msg = null;

        // Rules are checked in order: length 6–20 first, then an ASCII first letter. "1abcdef"
        // fails the letter rule, and "abc" fails the length rule.
        if (username != null && username.length() >= 6 && username.length() <= 20) {
            if ((username.charAt(0) >= 'A' && username.charAt(0) <= 'Z') || (username.charAt(0) >= 'a' && username.charAt(0) <= 'z')) {
                valid = true;
                msg = null;
            } else {
                msg = "帐号必须以字母开头";
            }
        } else {
            msg = "有效帐号为6-20位";
        }
        // On success the message is null; on failure it holds the first rule broken.
        return new Pair<Boolean, String>(valid, msg);
    }

    public static Pair<Boolean, String> validPassWord(String password) {
        boolean valid = false;
        String msg = null;
        // Length must be 6–32, and no character may fall in the CJK range tested by getChinese.
        if (password != null && password.length() >= 6 && password.length() <= 32) {

            // 不能输入中文
            if (getChinese(password)) {
                msg = "密码不能包含中文";
            } else {
                valid = true;
                msg = null;
            }
        } else {
            msg = "密码不能少于6位且不能大于32位";
        }

        return new Pair<Boolean, String>(valid, msg);
    }


    private static boolean getChinese(String str) {
        boolean ret = false;
        if (str == null || "".equals(str.trim()))
            ret = false;
        else {
            char[] chars = str.toCharArray();
            for (char ch : chars) {
                // Tests each character against the CJK Unified Ideographs range U+4E00–U+9FA5 and
                // stops at the first hit.
                if (Pattern.matches("[\u4E00-\u9FA5]", String.valueOf(ch))) {
                    ret = true;
                    break;
                }
            }
        }
        return ret;
    }

    /**
     * 全角转半角
     *
     * @param input String.
     * @return 半角字符串
     */
    public static String ToDBC(String input) {
        char c[] = input.toCharArray();
        for (int i = 0; i < c.length; i++) {
            // The ideographic space becomes an ASCII space.
            if (c[i] == '\u3000') {
                c[i] = ' ';
            } else if (c[i] > '\uFF00' && c[i] < '\uFF5F') {
                // 65248 is 0xFEE0, the offset between full-width forms U+FF01–U+FF5E and ASCII
                // U+0021–U+007E; for example 'Ａ' (65313) becomes 'A' (65). A null input throws.
                c[i] = (char) (c[i] - 65248);
            }
        }
        String returnString = new String(c);

        return returnString;
    }

    /**
     * 渠道的客服sdcard标识，存到xml
     *
     * @param context
     * @param customers
     */
    public static boolean writeCustomers(Context context, String customers) {
        if (StrUtil.isEmpty(customers)) return false;
        SharedPreferences prefs = context.getSharedPreferences(XML_DOUWAN_DQ, Context.MODE_PRIVATE);
        Editor editor = prefs.edit();
        // Stored as plain text in the shared "dq" file, unlike the IMSI and game ID, which are
        // encoded.
        editor.putString(LEYGAME_CUSTOMESR, customers).commit();
        return true;
    }

    /**
     * 获取渠道的客服标识
     *
     * @param context
     * @return
     */
    public static String getCustomers(Context context) {
        final SharedPreferences prefs = context.getSharedPreferences(XML_DOUWAN_DQ, Context.MODE_PRIVATE);
        // Returns null when writeCustomers has never stored a value.
        return prefs.getString(LEYGAME_CUSTOMESR, null);
    }

    public static String getNumber(String str) {
        String regEx = "[^0-9]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        // Removes every character that is not an ASCII digit, so "a1b 2-3" gives "123"; a null
        // input throws.
        return m.replaceAll("").trim();
    }

    public static int compatibleToWidth(Context context, int widthPixelOnMDPI) {

        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;

        if (width > height) {
            // Scales against a 480-pixel reference on the shorter screen side, so the result is
            // the same in either orientation: with 720x1280 and 100, 720*100/480 gives 150.
            // Integer division truncates.
            return height * widthPixelOnMDPI / 480;
        } else {
            return width * widthPixelOnMDPI / 480;
        }
    }

    public static int compatibleToHeight(Context context, int heightPixelOnMDPI) {
        int width = context.getResources().getDisplayMetrics().widthPixels;
        int height = context.getResources().getDisplayMetrics().heightPixels;

        if (width > height) {
            // Scales against an 800-pixel reference on the longer side: with 720x1280 and 100,
            // 1280*100/800 gives 160.
            return width * heightPixelOnMDPI / 800;
        } else {
            return height * heightPixelOnMDPI / 800;
        }
    }


}
