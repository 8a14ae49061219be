/*
 * Shared static helpers that check mainland mobile numbers, format dates, durations and relative
 * times, build JSON request bodies and token/uid header maps, and load images with Glide. They
 * also capture, save and decode bitmaps, read assets and the status bar height, and limit EditText
 * input by GBK byte count. Most methods stand alone. setAvatar and setSvga share one view tag
 * holding the last requested URL, and setAvatar uses crossFade. saveBitmap writes into the
 * directory chosen by createFolders, and getTimeStampStr chains the private unit converters. The
 * application context comes from AppConfig.INSTANCE.
 */
package baselibrary.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.jayfeng.lesscode.core.DisplayLess;
import com.jayfeng.lesscode.core.SharedPreferenceLess;
import com.leon.channel.helper.ChannelReaderUtil;
import com.opensource.svgaplayer.SVGAImageView;
import com.fennonia.sugarlibrary.base.config.AppConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ToolsUtil {

    /**
     * Accepts one number or a comma-separated list, and every item must match. For example,
     * "13812345678,123" fails on the second item, and a null or empty string is false.
     */
    public static boolean isMobile(String mobiles){
        if(mobiles==null||mobiles.length()==0){
            return false;
        }
        String[] items = mobiles.split(",");
        if(items.length==1) {
            // Allows an optional +86 or 86 prefix, then a 1, an allowed carrier block of varying
            // length, and six final digits.
            String telRegex = "^(?:\\+?86)?1(?:3\\d{3}|5[^4\\D]\\d{2}|8\\d{3}|7(?:[01356789]\\d{2}|4(?:0\\d|1[0-2]|9\\d))|9[189]\\d{2}|6[567]\\d{2}|4(?:[14]0\\d{3}|[68]\\d{4}|[579]\\d{2}))\\d{6}$";

            return Pattern.matches(telRegex, mobiles);
        }else{
            boolean result=false;
            for(String item:items){
                result = isMobile(item);
                // Stops at the first failing item so that result stays false.
                if(!result) break;
            }
            return result;
        }
    }



    /**
     * 获取渠道信息
     *
     * @return
     */
    public static String getChannelInfo() {
      // Reads the channel stamped into the installed package and falls back to "default" when none
      // is found.
      String channel=  ChannelReaderUtil.getChannel(AppConfig.INSTANCE.getApplication());
      if(TextUtils.isEmpty(channel)){
          channel="default";
      }
        return channel;
    }

    /**
     * 保存bitmap到本地文件
     *
     * @param bitmap
     * @return
     */
    public static String saveBitmap(String fileName, Bitmap bitmap) {
        // Returns the absolute path, or "" if the file cannot be created or opened. The image is
        // always written as JPEG at quality 100, whatever extension fileName has.
        String fileString = "";
        File folder = createFolders();
        File file = new File(folder.getAbsolutePath(), fileName);
        FileOutputStream out = null;
        try {
            // Opening the stream afterwards truncates any file already at this path, so a repeated
            // name overwrites it.
            file.createNewFile();
            out = new FileOutputStream(file);
        } catch (IOException e) {
            e.printStackTrace();
            return fileString;
        }
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        try {
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        fileString = file.getAbsolutePath();
        return fileString;
    }

    /**
     * Below KITKAT, uses the external storage root. From KITKAT on, uses
     * <cache>/<package>/preview/. If the directory cannot be made, falls back to the external
     * storage root.
     */
    public static File createFolders() {
        File baseDir;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            baseDir = Environment.getExternalStorageDirectory();
        else
            baseDir = new File(AppConfig.INSTANCE.getApplication().getCacheDir(), AppConfig.INSTANCE.getApplication().getPackageName() + "/preview/");
        if (baseDir == null)
            return Environment.getExternalStorageDirectory();

        File videoFile = new File(baseDir.getPath());

        if (videoFile.exists())
            return videoFile;

        if (videoFile.isFile())
            videoFile.delete();
        if (videoFile.mkdirs())
            return videoFile;

        return Environment.getExternalStorageDirectory();
    }

    public static String getCurrentYear(){
        // Uses a new formatter on each call, in the device's default locale and time zone, so no
        // formatter state is shared between threads.
        SimpleDateFormat format = new SimpleDateFormat("yyyy");
        String currentTime = format.format(new Date());
        return currentTime;
    }
    public static String getCurrentMonth(){
        SimpleDateFormat format = new SimpleDateFormat("MM");
        String currentTime = format.format(new Date());
        return currentTime;
    }
    public static String getCurrentDay(){
        SimpleDateFormat format = new SimpleDateFormat("dd");
        String currentTime = format.format(new Date());
        return currentTime;
    }

    public static String getCurrentMonthDay(){
        SimpleDateFormat format = new SimpleDateFormat("MM月dd日");
        String currentTime = format.format(new Date());
        return currentTime;
    }

    /**
     * Serialises the map with fastjson and sends it as a UTF-8 JSON body.
     */
    public static RequestBody getRequestBody(HashMap<String, Object> map) {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        String jsonString = JSON.toJSONString(map);
        RequestBody requestBody = RequestBody.create(mediaType, jsonString);
        return requestBody;
    }

    /**
     * Attaches a TextWatch that keeps the counter label and confirm button in step with the edit
     * text.
     */
    public static void setEditTextRestrict(Context mContext, EditText editText, int maxLength, TextView textView, TextView hello_add_confirm_tv) {
        editText.addTextChangedListener(new TextWatch(mContext, editText, maxLength, textView, hello_add_confirm_tv));
    }


    /**
     * 把毫秒替换为分秒
     * @param time
     * @return
     */
    public static String getTimeStr(long time){
        // Drops whole hours and shows only minutes and seconds, zero-padded. For example,
        // 3,725,000 ms gives minute 125000 / 60000 = 2 and second 5000 / 1000 = 5, so "02:05".
        long minute = time % (60 * 60 * 1000) / (60 * 1000);
        long second = time % (60 * 1000) / 1000;
        String str = (minute < 10 ? "0" : "")+minute + ":" + (second < 10 ? "0" : "") + second;
        return str;
    }

    /**
     * 时间差转化为相对时间描述
     */
    public static String getTimeStampStr(long timestampLong){
        // Takes an elapsed duration in milliseconds, not an absolute time. For example, 90 minutes
        // (5,400,000) passes the 45-minute limit and falls below 24 hours, so toHours gives
        // "1小时前". Thirty days and more need long literals because 30 days in ms overflows int.
        String timePrefix = "";
        if (timestampLong < 60 * 1000) {
            long second = toSeconds(timestampLong);
            timePrefix = "刚刚";
        } else if (timestampLong < 45 * 60 * 1000) {
            long minute = toMinutes(timestampLong);
            timePrefix = (minute > 0 ? minute : 1) + "分钟前";
        } else if (timestampLong < 24 * 60 * 60 * 1000) {
            long minute = toHours(timestampLong);
            timePrefix = (minute > 0 ? minute : 1) + "小时前";
        } else if (timestampLong < 2 * 24 * 60 * 60 * 1000) {
            timePrefix = "昨天";
        } else if (timestampLong < 30L * 24 * 60 * 60 * 1000) {
            long minute = toDays(timestampLong);
            // From 2 up to 29 days this shows the day count, because the yesterday branch catches
            // anything under 2 days.
            timePrefix = (minute > 0 ? minute : 1) + "天前";
        } else if (timestampLong < 336L * 24 * 60 * 60 * 1000) {
            // Up to 335 days counts 30-day months, so 40 days gives 40 / 30 = 1 "个月前".
            long minute = toMonths(timestampLong);
            timePrefix = (minute > 0 ? minute : 1) + "个月前";
        } else {
            long minute = toYears(timestampLong);
            // At 336 days, toYears gives 336 / 30 = 11 months, then 11 / 12 = 0, so the clamp to 1
            // shows "1年前".
            timePrefix = (minute > 0 ? minute : 1) + "年前";
        }
        return timePrefix;

    }

    /**
     * Each converter truncates and builds on the previous one, so a month is 30 days and a year is
     * 360 days.
     */
    private static long toSeconds(long date) {
        return date/1000L;
    }

    private static long toMinutes(long date) {
        return toSeconds(date)/60L;
    }

    private static long toHours(long date) {
        return toMinutes(date)/60L;
    }

    private static long toDays(long date) {
        return toHours(date)/24L;
    }

    private static long toMonths(long date) {
        return toDays(date)/30L;
    }

    private static long toYears(long date) {
        return toMonths(date)/12L;
    }

    /**
     * Skips the request when the view's tag already holds the same non-null URL. The tag is set
     * before loading finishes, so a repeat call for the same URL, even after a failed load, does
     * nothing.
     */
    public static void setAvatar(Context context,final ImageView default_riv,String url,int defaultResId) {
        Object avaobj = default_riv.getTag(com.baselibrary.R.id.avatarUrl);
        if(url!=null && avaobj instanceof String && url.equals(avaobj)){
            return;
        }
        default_riv.setTag(com.baselibrary.R.id.avatarUrl, url);
        RequestOptions options = new RequestOptions();
        // A zero resource id means "use the library's default background" for both the placeholder
        // and the error image.
        if(defaultResId == 0) defaultResId = com.baselibrary.R.drawable.defalt_img_background;
        options.placeholder(defaultResId)
                .error(defaultResId);
        Glide.with(context)
                .load(url)
                .apply(options)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Returning false lets Glide show the error drawable itself.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // Returning false after the fade lets Glide still put the drawable into
                        // the view.
                        crossFade(default_riv);
                        return false;
                    }
                })
                .into(default_riv);
    }

    /**
     * Uses the same URL-tag guard and default resource as setAvatar, but with no fade listener.
     */
    public static void setSvga(Context context, final SVGAImageView default_riv, String url, int defaultResId) {
        Object avaobj = default_riv.getTag(com.baselibrary.R.id.avatarUrl);
        if (url != null && avaobj instanceof String && url.equals(avaobj)) {
            return;
        }
        default_riv.setTag(com.baselibrary.R.id.avatarUrl, url);
        RequestOptions options = new RequestOptions();
        if (defaultResId == 0) defaultResId = com.baselibrary.R.drawable.defalt_img_background;
        options.placeholder(defaultResId)
                .error(defaultResId);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(default_riv);
    }
    public static String getIMSI(Context context) {

        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // A null or empty subscriber id becomes "", so callers never get null.
        String IMSI = telephonyManager.getSubscriberId();
        if (TextUtils.isEmpty(IMSI))
            IMSI = "";
        return IMSI;

    }
      public static void crossFade(ImageView iv) {
        // Cancels any running fade so that each load restarts from fully transparent.
        iv.clearAnimation();
        AlphaAnimation anim = new AlphaAnimation(0, 1);
        anim.setDuration(300);
        iv.startAnimation(anim);
    }

    /**
     * Missing values come back as an empty token and uid 0.
     */
    public static Map<String,Object> getHeader(){
        //获取存入本地的token
        String token = SharedPreferenceLess.$get("token_string", "");
        //获取存入本地的用户uid
        int uid = SharedPreferenceLess.$get("uId_int", 0);
        Map<String,Object> params=new HashMap<>();
        params.put("token",token);
        params.put("uid",uid);
        return params;
    }

    /**
     * The view must already be measured and laid out. The width comes from getWidth and the height
     * from getMeasuredHeight, so the bitmap covers the view's own bounds.
     */
    public static Bitmap capture(ViewGroup chatBottomLy){
        int h = 0;
        // 获取实际高度
        for (int i = 0; i < chatBottomLy.getChildCount(); i++) {
        }
        h= chatBottomLy.getMeasuredHeight();
        // 创建对应大小的bitmap
        Bitmap bitmap = Bitmap.createBitmap(chatBottomLy.getWidth(), h,
                Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        chatBottomLy.draw(canvas);
        // Returns a mutable copy of the drawn bitmap.
        Bitmap bitmapNew = bitmap.copy(bitmap.getConfig(),true);
        return bitmapNew;
    }
    static SparseArray<Bitmap> bitmapHome = new SparseArray<>();
    public static SparseArray<Bitmap> bitmapLover = new SparseArray<>();

    //获取默认世界背景
    public static Bitmap getWorldDefaultBg(int position) {
        // Looks up the drawable by name, so position 3 loads "home_bg3".
        Resources resources = AppConfig.INSTANCE.getApplication().getResources();
        int resourceId = resources.getIdentifier("home_bg"+position, "drawable", AppConfig.INSTANCE.getApplication().getPackageName());
        BitmapFactory.Options options = new BitmapFactory.Options();
        // RGB_565 uses 2 bytes per pixel instead of the 4 of ARGB_8888, and drops alpha.
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inJustDecodeBounds = false;
        Bitmap image = BitmapFactory.decodeResource(resources, resourceId,options);
        return image;
    }

    /**
     * Converts an amount in fen to yuan, so 1999 becomes about 19.99. The result is a binary
     * double, so format it before showing it.
     */
    public static Double getYuan(long priceConent){
        return priceConent*0.01;
    }

    /**
     * Counts input in GBK bytes, where a Chinese character takes 2 bytes and ASCII takes 1. With
     * maxLength 20, that allows 10 Chinese characters or 20 Latin letters. The counter label shows
     * "bytes/max".
     */
    static class TextWatch implements TextWatcher{
        Context mContext;
        EditText edit_string_et;
        int maxLength;
        TextView edit_string_available_tv;
        TextView hello_add_confirm_tv;
        public TextWatch(Context mContext, EditText editText, int maxLength, TextView textView, TextView hello_add_confirm_tv) {
            this.mContext = mContext;
            this.edit_string_et = editText;
            this.maxLength =maxLength;
            this.edit_string_available_tv =textView;
            this.hello_add_confirm_tv =hello_add_confirm_tv;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text resets the counter and disables the confirm button, and returns before
            // the enabling code below.
            if(s.length()==0) {
                edit_string_available_tv.setText("0/" + maxLength);
                edit_string_available_tv.setTextColor(Color.parseColor("#828F99"));
                hello_add_confirm_tv.setEnabled(false);
                hello_add_confirm_tv .setTextColor(Color.parseColor("#ADBFCC"));
                edit_string_available_tv.setTextColor(Color.parseColor("#ADBFCC"));
                return;
            }
            try {
                // The counter is set before trimming. The setText below calls this watcher again
                // with the shorter text, and that nested call refreshes the counter.
                edit_string_available_tv.setText(edit_string_et.getText().toString().getBytes("GBK").length+"/"+maxLength);
                if(edit_string_et.getText().toString().getBytes("GBK").length >maxLength){
                    // Removes the last character of the whole text, wherever it was typed, and
                    // moves the cursor to the end. For example, with max 20, 19 ASCII bytes plus a
                    // Chinese character makes 21, and dropping the last character gives 19.
                    edit_string_et.setText(s.toString().substring(0,edit_string_et.getText().toString().length()-1));
                    edit_string_et.setSelection(edit_string_et.getText().toString().length());
                }
                // The counter turns red once the byte count reaches the limit, and grey below it.
                if(edit_string_et.getText().toString().getBytes("GBK").length >=maxLength){
                    edit_string_available_tv.setTextColor(Color.parseColor("#FF5E5E"));
                }else {
                    edit_string_available_tv.setTextColor(Color.parseColor("#828F99"));
                }

            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Any non-empty text enables the confirm button, even if encoding failed.
            hello_add_confirm_tv.setEnabled(true);
            hello_add_confirm_tv .setTextColor(Color.parseColor("#ffffff"));
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }
    /**
     * kind is passed to ThumbnailUtils as the thumbnail kind. The frame is centre-cropped to width
     * by height, and OPTIONS_RECYCLE_INPUT recycles the full-size frame. The result is null if no
     * frame could be read.
     */
    public static Bitmap getVideoThumbnail(String filePath, int width, int height,
                                           int kind) {
        Bitmap bitmap = null;
        // 获取视频的缩略图
        bitmap = ThumbnailUtils.createVideoThumbnail(filePath, kind);
        if (bitmap != null) {
            bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }

    //获取StatusBar高度
    public static int getStatusbarHeight(Context mContext){
        //1. 通过Resources获取 status_bar_height
        int height = 0;
        // Tries three sources in order: the public system dimen, the internal R$dimen field
        // through reflection, then a 20 dp fallback.
        int resourceId = mContext.getResources().getIdentifier("status_bar_height","dimen","android");
        if(resourceId > 0 ){
            height = mContext.getResources().getDimensionPixelSize(resourceId);
        }
        //2. 上一个办法没成功的换一个方法
        if(height == 0){
            try{
                Class<?> clazz = Class.forName("com.android.internal.R$dimen");
                Object object = clazz.newInstance();
                int height2 = Integer.parseInt(clazz.getField("status_bar_height").get(object).toString());
                height = mContext.getResources().getDimensionPixelSize(height2);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        if(height == 0){
            height = DisplayLess.$dp2px(20);
        }
        return height;
    }


    /**
     * Returns the asset's text, or null if it cannot be opened or is empty.
     */
    public static String getJsonData(Context context, String fileName){
        String jsonString = null;
        try {
            InputStream jsonStream = context.getAssets().open(fileName);
            jsonString = convertStreamToString(jsonStream);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonString;
    }

    private static String convertStreamToString(InputStream is) {
        String s = null;
        try {
            // The "\\A" delimiter matches only at the start of input, so the whole stream comes
            // back as one token.
            Scanner scanner = new Scanner(is, "UTF-8").useDelimiter("\\A");
            s = scanner.hasNext() ? scanner.next() : null;
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return s;
    }

    /**
     * Ids below 4 pass through unchanged. Ids 4 and above collapse to 4 for a pet, to 5 when
     * gender is 1, and to 6 otherwise. For example, pet 7 with isPet false and gender 2 gives 6.
     */
    public static int getPetId(int pet, int gender, boolean isPet) {
        int dbId = pet;
        if(dbId >= 4){
            if(isPet){
                dbId = 4;
            }else if(gender == 1){
                dbId = 5;
            }else{
                dbId = 6;
            }
        }
        return dbId;
    }
}
