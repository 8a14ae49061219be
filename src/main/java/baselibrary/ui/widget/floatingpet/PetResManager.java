/*
 * Manages a floating pet's SVGA animations: it builds skin file paths from the pet id, the pet
 * level and a status index, checks that those files exist on disk, and plays them in an
 * SVGAImageView, falling back to bundled assets when a file is missing. A missing skin can trigger
 * a download of a zip archive through xUtils; the archive is unpacked on a worker thread, and the
 * result is reported through IPetSkinDownloadManager on the main handler. The check methods store
 * petId, path_key, path_prefix and the lazily loaded fixs array in fields, and the load methods
 * then reuse or recompute them. isDownloading makes every existence check report true, and
 * isLoading stays set while a skin decode is pending. A single shared instance is obtained through
 * getInstance.
 */
package baselibrary.ui.widget.floatingpet;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import baselibrary.utils.MainHandler;

import com.baselibrary.R;
import com.blankj.utilcode.util.PathUtils;
import com.hjq.toast.ToastUtils;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.utils.SVGARange;
import com.socks.library.KLog;
import com.fennonia.sugarlibrary.base.config.AppConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class PetResManager {
    /**
     * Non-negative statuses are indexes into the pet_status string array (fixs[status]), which
     * gives the file suffix for each state; the negative values RANDOM and STOP are resolved to a
     * real index by loadPetRes and getPetRes.
     */
    public static final int     PET_STATUS_RANDOM     = -1;
    public static final int     PET_STATUS_YAWN       = 0;
    public static final int     PET_STATUS_JUMP       = 1;
    public static final int     PET_STATUS_COQUETRY   = 2;
    public static final int     PET_STATUS_SMILE      = 3;
    public static final int     PET_STATUS_BIXIN      = 4;
    public static final int     PET_STATUS_HELLO      = 5;
    public static final int     PET_STATUS_EAT        = 6;
    public static final int     PET_STATUS_DOWN       = 7;
    public static final int     PET_STATUS_STRUGGLE   = 8;
    public static final int     PET_STATUS_RUN        = 9;
    public static final int     PET_STATUS_CLIMB      = 10;
    public static final int     PET_STATUS_STATIC     = 11;
    public static final int     PET_STATUS_DIRTY      = 12;
    public static final int     PET_STATUS_SILK       = 13;
    public static final int     PET_STATUS_TOUCH      = 14;
    public static final int     PET_STATUS_TU_MASSAGE = 15;
    public static final int     PET_STATUS_BEAR_MASSAGE = 16;

    /**
     * loadPetRes and getPetRes play the HELLO file for STOP.
     */
    public static final int     PET_STATUS_STOP         = -2;
    public static final int     CHANGE_PET_STATUS       = 201;
    public static final String  KEY_PET_ID              = "petId";
    public static final String  KEY_PET_LEVEL           = "petLevel";

    /**
     * Asset-relative paths, decoded from the APK assets by loadAni or loadAniCheckDuplciated
     * rather than from downloaded skins.
     */
    public static final String  PET_ANI_BASE            = "pet_status/";
    public static final String  PET_ANI_BATH            = PET_ANI_BASE + "pet_bath.svga";
    public static final String  PET_ANI_GIFT_DOWN       = PET_ANI_BASE + "pet_gift_down.svga";
    public static final String  PET_ANI_GIFT_DROP       = PET_ANI_BASE + "pet_gift_drop.svga";
    public static final String  PET_ANI_GIFT_OPEN_DOWN  = PET_ANI_BASE + "pet_gift_open_down.svga";

    public static final String  PET_ANI_GIFT_OPEN       = PET_ANI_BASE + "pet_gift_open.svga";
    public static final String  PET_ANI_CURE            = PET_ANI_BASE + "pet_cure.svga";
    public static final String  PET_ANI_HOLE_HOLD       = PET_ANI_BASE + "pet_hole_hold.svga";
    public static final String  PET_ANI_HOLE_OPEN       = PET_ANI_BASE + "pet_hole_open.svga";
    public static final String  PET_ANI_SWEEP           = PET_ANI_BASE + "pet_sweep.svga";
    public static final String  PET_ANI_WEED            = PET_ANI_BASE + "pet_weed.svga";

    /**
     * Skin files live at <internal files>/pet_skin_<id>/pet_state_<id>_<level><suffix>; for pet 3
     * at level 2 the prefix is ".../pet_skin_3/pet_state_3_2", and fixs[status] is appended with
     * no separator.
     */
    public static final String PET_SKIN_PRE             = "pet_skin_";
    public static final String PET_SKIN_LEVEL_PRE       = "pet_state_";

    private static boolean LOG              = false;
    public static final String TAG          = "PetManager";

    private SVGAParser svgaParser;
    /**
     * Recomputed by each check and load method, so these hold whichever pet and level were
     * resolved last.
     */
    private String path_key;              //状态key
    String path_prefix;                   //皮膚路径
    String animation;
    /**
     * Loaded from resources on first use by whichever method runs first, then shared by all
     * methods.
     */
    String [] fixs;
    private IPetSkinDownloadManager downloadListener;
    private IPetManager listener;
    private int petId;
    private int petLevel;
    /**
     * Part of the archive name, so pet 5 downloads "pet_5_1.zip".
     */
    private int version = 1;
    private boolean isDownloading = false;
    private boolean isLoading = false;
    /**
     * Last asset requested through loadAniCheckDuplciated or setPetAni; loadAni compares against
     * it to skip repeated requests.
     */
    private String petAni = "";

    PetResManager() {
        // The parser is bound to the Application context, so it does not hold any Activity.
        this.svgaParser = new SVGAParser(AppConfig.INSTANCE.getApplication());
    }

    public static PetResManager getInstance(){
        return PetManagerHold.INSTANCE;
    }

    /**
     * Pool that RANDOM picks from when petId is 6 or lower.
     */
    int[] petrandomStatus = {PET_STATUS_YAWN, PET_STATUS_COQUETRY, PET_STATUS_SMILE,
                                PET_STATUS_BIXIN};

    public void setPetSkinStatus(Context context,final SVGAImageView pet_svga,
                                 int petId,int petLevel,int type,boolean isReverse) {

        if (LOG) {
            KLog.v("setPetSkinStatus --petLevel=" + petId + "petLevel=" + petLevel + "petStatus=" + type);
        }
        // Non-positive ids or levels are ignored, and the stored petId and petLevel keep their
        // earlier values.
        if(petId <=0 || petLevel <= 0) {
            return;
        }
        this.petId      = petId;
        this.petLevel   = petLevel;
        // Probes the level-1 JUMP file first; with isReverse this is the only call that can start
        // a download.
        boolean isExist = checkExist(context,petId,isReverse);
        if(type >=0) {
            //ID小于4的寵物沒有11以上的狀態
            if(petId<4&&type>11){
                return;
            }
            // For a concrete status, the level-specific file decides instead, and this check never
            // downloads; for RANDOM or STOP, only the level-1 probe above counts.
            isExist = checkSkinStatusExist(context,type,false);
        }
        if(LOG) KLog.v("setPetSkinStatus"+isExist);
        if(isExist){
            // loadPetRes resolves the path again from petId and petLevel, so the level-1 path left
            // by checkExist is not used here.
            loadPetRes(context,type, pet_svga);
        }else{
            loadPetDefault(pet_svga,petId);
        }
    }

    public boolean isStatus(SVGAImageView pet_svga,int status){
        // Returns false when loadPetRes has not yet tagged this view, because the tag is then not
        // an Integer.
        return (pet_svga.getTag(R.id.petIDX) instanceof Integer) && (int)pet_svga.getTag(R.id.petIDX) == status;
    }
    /**
     * 是否存在這個狀態的資源文件
     * @param status ：類型
     * @return 是否存在這個資源
     */
    public boolean checkSkinStatusExist(Context context,int status,boolean isReverse){
        // Reads the petId and petLevel fields rather than parameters, so setPetSkinStatus or
        // checkExist must have set them; status must also be a valid index into the pet_status
        // array.
        if(status < 0) return false;
        path_key    = PET_SKIN_LEVEL_PRE +petId + "_" + petLevel; //狀態key
        path_prefix = PathUtils.getInternalAppFilesPath() + File.separator + PET_SKIN_PRE
                + petId + File.separator + path_key; //皮膚路径
        if (fixs == null) {
            fixs = context.getResources().getStringArray(R.array.pet_status);
        }
        String fileDir      = fixs[status];
        String petSkinPath  = path_prefix  + fileDir;
        return checkFileExist(petSkinPath,isReverse);
    }

    /**
     * 是否存在默认资源文件
     * @param petId 寵物ID
     * @return 是否存在這个默认資源文件
     */
    public boolean checkExist(Context context,int petId,boolean isReverse){
        // Also overwrites this.petId, which affects later download URLs and loads.
        if(petId<1) return false;
        this.petId = petId;
        path_key = PET_SKIN_LEVEL_PRE + petId + "_1";                                            //状态key
        path_prefix = PathUtils.getInternalAppFilesPath() + File.separator              //皮膚路径前缀
                + PET_SKIN_PRE + petId + File.separator + path_key;
        if (fixs == null) {
            fixs = context.getResources().getStringArray(R.array.pet_status);
        }
        // Level 1's JUMP file is treated as the sign that the skin archive is present.
        String petSkinPath = path_prefix + fixs[PET_STATUS_JUMP];
        if(LOG) KLog.v("checkExist--"+petSkinPath);
        return checkFileExist(petSkinPath,isReverse);
    }

    private boolean checkFileExist(String url,boolean isReverse){
        // While a download is running, missing files are reported as present, so callers neither
        // start a second download nor fall back to the default asset.
        if(isDownloading){
            return true;
        }
        File file = new File(url);
        if(LOG) KLog.v("loadPetPath--"+url+"--"+file.exists());
        if(!file.exists()){
            // With isReverse, a missing file starts a download of the archive for the current
            // petId.
            if(isReverse)startDownload();
            return false;
        }
        return true;
    }

    private void startDownload() {

        String id       = String.valueOf(petId);
        String url      = "http://cdn.pet-assets.example/desktopPet/pet_"+id + "_" + version + ".zip";
        KLog.v("startDownload"+id+"-version-"+version);
        if (TextUtils.isEmpty(url)) {
            ToastUtils.show("宠物不存在");
        }

        // Unzips into <internal files>/pet_skin_<id>, the same directory that path_prefix points
        // into.
        String zipDirPath       = PathUtils.getInternalAppFilesPath();
        String skinDirName      = PET_SKIN_PRE + id;
        String dstPath          = zipDirPath + File.separator + skinDirName;
        download(url, dstPath);
    }


    private void download(final String url, final String dstPath) {
        KLog.v("download="+petId+"--"+petLevel + "--"+isDownloading);
        if(LOG) {
            KLog.v("url=" + url);
            KLog.v("dstPath=" + dstPath);
        }
        // Returns before isDownloading is set, so the flag stays unchanged.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(dstPath)) {
            KLog.e("url or path is empty");
            return;
        }
        // Set before the request is sent; it is cleared on error, on cancel, on a failed unzip or
        // after a completed unzip.
        isDownloading   = true;
        RequestParams params  =   new RequestParams(url);

        // The archive goes to a per-pet file under petskins, so the next download for the same pet
        // reuses that path.
        File saveFile = new File(PathUtils.getInternalAppFilesPath() + "/petskins/pet_" + petId + ".anims");
        saveFile.deleteOnExit();
        params.setSaveFilePath(saveFile.getAbsolutePath());
        x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {
            }

            @Override
            public void onStarted() {
                if(LOG) KLog.v("download start");
                if (downloadListener != null) {
                    downloadListener.onStarted();
                }
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // For example, current 512 of total 2048 gives 0.25 × 100 = 25 percent.
                final int percent = (int) ((current / (double) total) * 100);
                if (downloadListener != null) {
                    downloadListener.onProgress(percent);
                }
                if(LOG) KLog.e("download onLoading" + percent);
            }

            @Override
            public void onSuccess(final File retFile) {
                // A one-off single-thread executor keeps the unzip off the callback thread;
                // shutdown right after execute lets the queued task finish and then ends the
                // thread.
                ExecutorService executor = Executors.newSingleThreadExecutor();
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            if(LOG) KLog.v("start unzip=" + retFile.getAbsolutePath());
                            unzip(retFile, dstPath);
                        } catch (Exception e) {
                            e.printStackTrace();
                            // If the unzip fails, the flag is cleared and the failure is reported
                            // on the main thread as not cancelled and not successful.
                            isDownloading = false;
                            MainHandler.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    if (downloadListener != null) {
                                        downloadListener.onFinished(false, false);
                                    }
                                }
                            });
                        }
                    }
                });
                executor.shutdown();
            }

            @Override
            public void onError(Throwable throwable, boolean b) {
                // Reports not cancelled and not successful, the same result as a failed unzip.
                isDownloading   = false;
                if(LOG) {
                    KLog.e("download error");
                    throwable.printStackTrace();
                }
                ToastUtils.show("宠物资源下载失败!");
                if (downloadListener != null) {
                    downloadListener.onFinished(false, false);
                }
            }

            @Override
            public void onCancelled(Callback.CancelledException e) {
                // The only path that reports isCancelled as true.
                isDownloading   = false;
                if(LOG) KLog.e("download cancel");
                if (downloadListener != null) {
                    downloadListener.onFinished(true, false);
                }
            }

            @Override
            public void onFinished() {
            }
        });
    }

    /**
     * Writes each entry relative to dstPath and skips any entry whose canonical path falls outside
     * it; existing files are overwritten. Exceptions propagate to the onSuccess task, which
     * reports the failure. Success is reported only after every entry has been written.
     */
    private void unzip(File srcFile, String dstPath) throws Exception {
        try (ZipInputStream zipIn = new ZipInputStream(new FileInputStream(srcFile.getAbsoluteFile()))) {
            ZipEntry entry;
            while((entry = zipIn.getNextEntry())!=null){
                String entryName = entry.getName();
                if(entry.isDirectory()){
                    // Directory entry names end with "/", which is dropped before the folder is
                    // created.
                    entryName = entryName.substring(0, entryName.length() -1);
                    File folder = new File(dstPath + File.separator + entryName);
                    if(!isInsideDir(folder, dstPath)){
                        continue;
                    }
                    folder.mkdirs();
                }else{
                    if(LOG) KLog.v(TAG,dstPath + File.separator + entryName);
                    File file = new File(dstPath + File.separator + entryName);
                    if(!isInsideDir(file, dstPath)){
                        continue;
                    }
                    if(!file.exists()){
                        if(LOG)  KLog.e(TAG,"Create the file:" + dstPath + File.separator + entryName);
                        // The parent is created here because a file entry may come before its
                        // directory entry, or the archive may have no directory entry at all.
                        file.getParentFile().mkdirs();
                        file.createNewFile();
                    }
                    // Each entry is copied in 1 KB chunks until read returns -1 at the end of that
                    // entry, not at the end of the archive.
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        byte [] by = new byte[1024];
                        int c;
                        while((c = zipIn.read(by))!= -1){
                            out.write(by,0,c);
                            out.flush();
                        }
                    }
                }
            }
        }
        // Cleared before the main-thread post, so a listener that checks isDownloading sees false.
        isDownloading = false;
        MainHandler.getHandler().post(new Runnable() {
            @Override
            public void run() {
                if(LOG) KLog.v("unzip finished");
                if (downloadListener != null) {
                    downloadListener.onFinished(false, true);
                }
            }
        });

    }
    private static boolean isInsideDir(File file, String dirPath) throws IOException {
        // Canonical paths resolve ".." segments, so "../x" inside an entry name is compared after
        // it has been resolved.
        String base = new File(dirPath).getCanonicalPath();
        String target = file.getCanonicalPath();
        // Adding the separator stops a sibling such as ".../pet_skin_10" from matching the base
        // ".../pet_skin_1".
        return target.equals(base) || target.startsWith(base + File.separator);
    }

    /**
     * 设置饲喂动画
     */
    public void setFeedAni(final SVGAImageView peFeedSiv){
        // Plays with the view's own loop setting; a decode error is only logged.
        svgaParser.decodeFromAssets("feed_animation.svga",new SVGAParser.ParseCompletion(){
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                if(LOG) KLog.v("load"+String.valueOf(peFeedSiv));
                SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                peFeedSiv.setImageDrawable(drawable);
                peFeedSiv.startAnimation();
            }

            @Override
            public void onError() {
                KLog.e("load--error");
            }
        });
    }


    /**
     * 加载动画，已加载相同资源时不重复加载
     */
    public void loadAniCheckDuplciated(final SVGAImageView sivView, final String petAni, final boolean autoPlay, final boolean reverse){
        // Compares with the asset this view last finished decoding, so each view skips reloading
        // its current animation.
        if(sivView.getTag(R.id.pet_svga) instanceof String){
            if(sivView.getTag(R.id.pet_svga).equals(petAni)){
                return;
            }
        }
        // Recorded before decoding, so loadAni blocks the same asset even while this decode is
        // still pending or if it fails.
        this.petAni = petAni;
        svgaParser.decodeFromAssets(petAni, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                if(LOG) KLog.v("load"+String.valueOf(sivView));
                SVGADrawable drawable   = new SVGADrawable(svgaVideoEntity);
                int allFrame            = drawable.getVideoItem().getFrames();
                // Length in milliseconds; for example, 48 frames at 24 fps gives 48 × 1000 / 24 =
                // 2000, which getDuration later reads back.
                int duration            = allFrame*1000/drawable.getVideoItem().getFPS();
                sivView.setTag(R.id.petDuration,duration);
                sivView.setTag(R.id.pet_svga,petAni);
                sivView.setImageDrawable(drawable);
                if(autoPlay){
                    // Plays the whole frame range, backwards when reverse is true; without
                    // autoPlay the view is stopped at frame 0.
                    SVGARange range = new SVGARange(0,allFrame);
                    sivView.startAnimation(range,reverse);
                }else{
                    sivView.stepToFrame(0,false);
                }
            }

            @Override
            public void onError() {
                KLog.e("load--error");
            }
        });
    }

    public void loadAni(final SVGAImageView sivView, final String petAni, final boolean autoPlay, final boolean reverse){
        KLog.v("showSceneStatus--loadAni" + this.petAni.equals(petAni)+"--"+sivView.getTag(R.id.pet_svga));
        // petAni is shared across all views, so a second view asking for the same asset is skipped
        // too; setPetAni can change petAni so that the asset loads again.
        if(this.petAni.equals(petAni)){
            return;
        }
        loadAniCheckDuplciated(sivView,petAni,autoPlay,reverse);
    }

    public void setPetAni(String petAni) {
        this.petAni = petAni;
    }

    /**
     * 加载默认资源文件
     */
    public void loadPetDefault(final SVGAImageView svgaImageView,final int petId){
        // Bundled default assets exist only for ids 1 to 6; any other id just clears isLoading,
        // and no listener is notified.
        if(petId>=1&&petId<=6) {
            final String animDefault = "pet_default/pet_state_" + petId + "_1_anim_hello.svga";
            svgaParser.decodeFromAssets(animDefault, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    if(LOG) KLog.v("loadPetDefault"+String.valueOf(svgaImageView));
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    int duration = drawable.getVideoItem().getFrames()*1000/drawable.getVideoItem().getFPS();
                    svgaImageView.setImageDrawable(drawable);
                    svgaImageView.setTag(R.id.petDuration,duration);
                    // Always reports HELLO as the status, because the default asset is the level-1
                    // hello animation, whatever status was asked for.
                    if(listener!=null) listener.onComplete(svgaImageView,PET_STATUS_HELLO,drawable);
                    // Plays once, unlike skin animations, which keep the view's loop setting.
                    svgaImageView.setLoops(1);
                    svgaImageView.startAnimation();
                    isLoading = false;
                }

                @Override
                public void onError() {
                    KLog.e("loadPetDefault--error");
                    isLoading = false;
                    if(listener!=null) listener.onError(svgaImageView);
                }
            });
        } else {
            isLoading = false;
        }
    }

    /**
     * 加载皮膚动画
     */
    private void loadPetRes(final Context context, final int idx, final SVGAImageView pet_svga) {
        // Cleared in every callback and catch below, and also inside loadPetDefault when the file
        // is missing.
        isLoading = true;
        if (fixs == null) {
            fixs = context.getResources().getStringArray(R.array.pet_status);
        }
        path_key = PET_SKIN_LEVEL_PRE + petId + "_" + petLevel; //狀態key
        path_prefix = PathUtils.getInternalAppFilesPath() + File.separator + PET_SKIN_PRE
                        + petId + File.separator + path_key; //皮膚路径
        if(idx >= 0){
            animation = path_prefix + fixs[idx];
        }else if(idx == PET_STATUS_RANDOM){
            // Pets above id 6 always get COQUETRY; lower ids pick a state uniformly from
            // petrandomStatus.
            if (petId > 6) {
                animation = path_prefix + fixs[PET_STATUS_COQUETRY];
            } else {
                Random random = new Random();
                int randomIdx = random.nextInt(petrandomStatus.length);
                int type = petrandomStatus[randomIdx];
                animation = path_prefix + fixs[type];
            }
        }else if(idx == PET_STATUS_STOP){
            animation = path_prefix + fixs[PET_STATUS_HELLO];
        }

        if(LOG) KLog.v("loadPetRes--pet_svga="+idx+"--"+animation);
        // The view is tagged before the existence check, so isStatus reports the requested status
        // even when the default asset is played instead.
        pet_svga.setTag(R.id.petIDX,idx);
        File file = new File(animation);
        if (!file.exists()) {
            loadPetDefault(pet_svga,petId);
            return;
        }
        try {
            FileInputStream inputStream = new FileInputStream(file);
            svgaParser.decodeFromInputStream(inputStream, file.getName(), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    int duration = drawable.getVideoItem().getFrames()*1000/drawable.getVideoItem().getFPS();
                    pet_svga.setImageDrawable(drawable);
                    pet_svga.setTag(R.id.petDuration,duration);
                    // The listener gets the original idx, so RANDOM or STOP is passed through as
                    // is rather than the state that was picked.
                    if(listener!=null) listener.onComplete(pet_svga,idx,drawable);
                    pet_svga.startAnimation();
                    isLoading = false;
                }

                @Override
                public void onError() {
                    KLog.e("decodeFromAssets-onError");
                    // Unlike loadPetDefault, a decode error here only clears isLoading and does
                    // not notify the listener.
                    isLoading = false;
                }
            }, true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            isLoading = false;
        }
    }

    /**
     * Uses the same path selection as loadPetRes but returns a bitmap without touching any view or
     * isLoading. BitmapFactory yields null when the content cannot be decoded as an image, and
     * opening the fallback asset throws IOException if that asset does not exist.
     */
    public Bitmap getPetRes(Context context,int idx) throws IOException {
        if (fixs == null) {
            fixs = context.getResources().getStringArray(R.array.pet_status);
        }
        path_key = PET_SKIN_LEVEL_PRE + petId + "_" + petLevel; //狀態key
        path_prefix = PathUtils.getInternalAppFilesPath() + File.separator + PET_SKIN_PRE
                + petId + File.separator + path_key; //皮膚路径
        if(idx >= 0){
            animation = path_prefix + fixs[idx];
        }else if(idx == PET_STATUS_RANDOM){
            if (petId > 6) {
                animation = path_prefix + fixs[PET_STATUS_COQUETRY];
            } else {
                Random random = new Random();
                int randomIdx = random.nextInt(petrandomStatus.length);
                int type = petrandomStatus[randomIdx];
                animation = path_prefix + fixs[type];
            }
        }else if(idx == PET_STATUS_STOP){
            animation = path_prefix + fixs[PET_STATUS_HELLO];
        }

        if(LOG) KLog.v("loadPetRes--pet_svga="+idx+"--"+animation);
        File file = new File(animation);
        if (!file.exists()) {
            // The fallback uses the bundled level-1 hello asset for the current petId, even for
            // ids with no bundled default.
            try (InputStream in = context.getAssets().open("pet_default/pet_state_" + petId + "_1_anim_hello.svga")) {
                return BitmapFactory.decodeStream(in);
            }
        }
        return BitmapFactory.decodeFile(animation);
    }

    public boolean isLoading() {
        return isLoading;
    }

    public boolean isDownloading() {
        return isDownloading;
    }

    public void setDownloadListener(IPetSkinDownloadManager downloadListener) {
        this.downloadListener = downloadListener;
    }

    public void setListener(IPetManager listener) {
        this.listener = listener;
    }

    public int getDuration(SVGAImageView pet_svga){
        if(LOG) KLog.v("getDuration--"+pet_svga.getTag(R.id.petDuration));
        // Returns the milliseconds stored by the last successful decode into this view, or 0 if
        // nothing has been stored.
        if(pet_svga!=null && (pet_svga.getTag(R.id.petDuration) instanceof Integer)){
            return (int)pet_svga.getTag(R.id.petDuration);
        }
        return 0;
    }

    /**
     * 是否在随机播放数组内
     */

    private boolean isRandomShow(int position) {
        // Linear scan of the four-entry random pool.
        boolean flag = false;
        for (int i : petrandomStatus) {
            if (i == position) {
                flag = true;
                break;
            }
        }
        return flag;
    }

    public interface IPetSkinDownloadManager {
        void onProgress(int progress);

        void onStarted();

        /**
         * (false, true) follows a completed unzip, (false, false) a download or unzip failure, and
         * (true, false) a cancellation.
         */
        void onFinished(boolean isCancelled, boolean isSuccess);
    }

    public interface IPetManager {
        /**
         * type is the requested status index, or HELLO when the default asset was played.
         */
        void onComplete(SVGAImageView pet_svga, int type, SVGADrawable svgaDrawable);
        /**
         * Called only when a bundled default asset fails to decode.
         */
        void onError(SVGAImageView pet_svga);
    }

    /**
     * 手動修改log
     */
    public static void toggleLog(boolean log) {
        // A static flag, so it changes logging for the shared instance and for any other instance.
        LOG = log;
    }

    private static class PetManagerHold {
        /**
         * Created on the first getInstance call, when the holder class is loaded; the JVM's class
         * initialisation makes creation happen once even when threads race.
         */
        private static PetResManager INSTANCE = new PetResManager();
    }

}
