/*
 * Maps remote URLs and numeric ids to local files under one folder on external storage, and keeps
 * a chat history as a JSON array in a text file. The class is loaded once, its static block builds
 * the folder tree, and each path getter retries that build if the root is still unknown. Most
 * getters then ensure their own subfolder and name the file from the last URL segment, often with
 * an id prefix. Chat storage shares the static array ja between calls, so readFromFile or
 * getJsonArray must fill ja before any writeToFile. When a history file reaches 1 MiB,
 * readFromFile swaps in a fresh file through ifCreateNewFile.
 */
package com.talmebex.myapplication.util;

import android.app.Activity;
import android.os.Environment;
import android.util.Log;

import com.talmebex.myapplication.entity.AppInfo;
import com.talmebex.myapplication.entity.ChatMessage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FileUtils {
	public static final String DOWNLOAD_DIR="leygame";
	private static final String SPLASH="splash";
	public static final String CACHE_DIR="cache";
	public static final String COLLECTION_DIR="collection";
	public static final String CAPTRUE_DIR="captures";
	private static final String USER_ICON="user/icon";
	private static final String GAME_WEB_INFO="web";
	private static final String FLOW = DOWNLOAD_DIR+"/"+"flowView";
	private static final String SHUO_SHUO="shuo";
	private static final String VIDEO="video";
	private static final String QIANGHAO="hao";
	/**
	 * Root folder on external storage, shared by every getter. It stays null while storage is
	 * unmounted, so each getter calls initDirector again before using it. It is set before the
	 * mkdir check, so a failed mkdir still leaves it non-null.
	 */
	private static File mRootDir;
	private static final String tips = "您手机没有挂载SDcard，没法保存下载内容！\n如果您手机正在连接着USB，可以试试断开USB连接，然后重新下载！";
	
	static{
		initDirector();
	}
	
	private FileUtils(){}
	
	/**
	 * Each step returns on failure, so a failed cache folder also skips the collection, user icon
	 * and web folders. mkdir creates only the last path level, so "user/icon" is made here only
	 * when "user" already exists.
	 */
	public static void initDirector(){
		Logger.d("init director");
		String sdcardState = Environment.getExternalStorageState();
		if(!sdcardState.equals(Environment.MEDIA_MOUNTED)){
			Logger.d("sdcard not mounted---------------");
			Log.d("wy","sdcard not mounted -----------");
			return;
		}
		mRootDir = new File(Environment.getExternalStorageDirectory(), DOWNLOAD_DIR);
		if(!mRootDir.exists() || mRootDir.isFile()){
			if(! mRootDir.mkdir()){
				Logger.d("创建douwan目录失败");
				return;
			}
		}
		File mDownloadDir = new File(mRootDir, CACHE_DIR);
		if(!mDownloadDir.exists() || mDownloadDir.isFile()){
			if (!mDownloadDir.mkdir()){
				Logger.d("创建cache目录失败");
				return;
			}
		}
		File collectionDir = new File(mRootDir, COLLECTION_DIR);
		if(!collectionDir.exists() || collectionDir.isFile()){
			if (!collectionDir.mkdir()){
				Logger.d("创建collection_dir目录失败");
				return;
			}
		}
		
		File userIconDir = new File(mRootDir, USER_ICON);
		if(!userIconDir.exists() || userIconDir.isFile()){
			if (!userIconDir.mkdir()){
				return;
			}
		}
		File gameWebInfo = new File(mRootDir, GAME_WEB_INFO);
		if(!gameWebInfo.exists() || gameWebInfo.isFile()){
			gameWebInfo.mkdir();
		}
		
	}
	
	/**
	 * Does not create the cache folder itself and relies on initDirector having made it. Example:
	 * id 7 and ".../img/b.png" give "_7_b.png" inside cache.
	 */
	public static File getIconSavedFile(int id, String iconUrl) {
		if(!isMounted()||iconUrl == null)
			return null;

		if(mRootDir == null){
			initDirector();
			if(mRootDir == null)
				return null;
		}
		File mIconDir = new File(mRootDir,CACHE_DIR);
		String iconFileName = "_"+id+"_"+iconUrl.substring(iconUrl.lastIndexOf("/")+1);
		return new File(mIconDir,iconFileName); 
	}
	
	/**
	 * Returns the APK path inside a folder named after the package, creating that folder. The
	 * URL's last segment loses its final extension. Example: package "com.a", versionCode 3 and
	 * ".../game.zip" give "com.a/com.a_3_game.apk". A segment with no dot is used whole.
	 */
	public static File getSavedApkFile(AppInfo appInfo,String url){
		if(!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
			return null;
		
		if(mRootDir == null){
			initDirector();
			if(mRootDir == null)
				return null;
		}
		if(appInfo==null||url==null)
			return null;
		
		File mApkDir = new File(mRootDir,appInfo.packageName);
		Logger.d("|"+appInfo.packageName+"|");
		if(!mApkDir.exists() || mApkDir.isFile()){
			if(!mApkDir.mkdir()){
				Logger.d("创建apk目录失败------------"+appInfo.packageName+"|");
				return null;
			}
		}
		
		// String.split drops trailing empty strings, so a URL of only slashes yields an empty
		// array and this returns null. A URL ending in "/" uses the segment before the slash.
		String[] temp = url.split("/");
		if(temp == null || temp.length == 0)
			return null;
		
		String fileName = temp[temp.length-1];
		String res =fileName.lastIndexOf(".") == -1 ? fileName : fileName.substring(0, fileName.lastIndexOf("."));
		
		fileName = appInfo.packageName+"_"+appInfo.versionCode+"_"+res+".apk";
		
		return new File(mApkDir, fileName);
	}
	/**
	 * Unlike the AppInfo overload, this returns null when the last URL segment has no dot.
	 * Example: fileName "x", mFilePath "2" and ".../g.apk" give "x/x_2_g.apk".
	 */
	public static File getSavedApkFile(String fileName,String mFilePath,String url){
		if(fileName==null || fileName.length()==0 || url==null) return null;
		if(!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
			return null;
		
		if(mRootDir == null){
			initDirector();
			if(mRootDir == null)
				return null;
		}
		
		File mApkDir = new File(mRootDir,fileName);
		if(!mApkDir.exists() || mApkDir.isFile()){
			if(!mApkDir.mkdir()){
				Logger.d("创建apk目录失败------------"+fileName+"|");
				return null;
			}
		}
		
		String[] temp = url.split("/");
		if(temp == null || temp.length == 0)
			return null;
		StringBuilder sb=new StringBuilder();
		String apkName = temp[temp.length-1];
		if(apkName.lastIndexOf(".") == -1) return null;
		String res =apkName.substring(0, apkName.lastIndexOf("."));
		
		apkName = sb.append(fileName).append("_").append(mFilePath).append("_").append(res).append(".apk").toString();
		
		return new File(mApkDir, apkName);
	}
	
	/**
	 * True only for an existing regular file whose name ends in ".apk"; a null file gives false.
	 */
	public static boolean isApkFileexists(File file){
		if(file==null) return false;
		if(file.exists() && file.isFile() && file.getName().endsWith(".apk"))
			return true;
		else
			return false;
	}

	//------------------------广告-----------------------------------------
	public static File getAdFile(String adImageUrl) {
		if(!isMounted()||adImageUrl == null)
			return null;

		if(mRootDir == null){
			initDirector();
			if(mRootDir == null)
				return null;
		}
		if(mRootDir==null){
			initDirector();
			if(mRootDir==null)return null;
		}
		// Ad images go into a "headlines" folder and keep the URL's last segment unchanged as
		// their name, so two URLs ending in the same segment map to the same file.
		File mCaptureDir = new File(mRootDir,"headlines");
		if(!mCaptureDir.exists() || mCaptureDir.isFile()){
			if(!mCaptureDir.mkdir()){
				return null;
			}
		}
		
		String[] temp = adImageUrl.split("/");
		if(temp == null || temp.length < 1)
			return null;
		String fileName = temp[temp.length-1];
		
		return new File(mCaptureDir, fileName);
	}
	
	public static File getCaptureFile(String imageUrl,int gid) {
		if(!isMounted()||imageUrl == null)
			return null;

		if(mRootDir == null){
			initDirector();
			if(mRootDir == null)
				return null;
		}
		File mCaptureDir = new File(mRootDir,CAPTRUE_DIR);
		if(!mCaptureDir.exists() || mCaptureDir.isFile()){
			if(!mCaptureDir.mkdir()){
				return null;
			}
		}
		
		String[] temp = imageUrl.split("/");
		if(temp == null || temp.length == 0)
			return null;
		
		// The gid prefix keeps captures with the same image name but different games apart.
		// Example: gid 12 and ".../s1.jpg" give "12_s1.jpg".
		String fileName = gid+"_"+temp[temp.length-1];
		
		return new File(mCaptureDir, fileName);
	}
	/**
	 * May still return null when storage is not mounted.
	 */
	public static File getRootDir(){
		if(mRootDir == null){
			initDirector();
		}
		return mRootDir;
	}
	public static boolean isMounted(){
		String sdcardState = Environment.getExternalStorageState();
		if(!sdcardState.equals(Environment.MEDIA_MOUNTED)){
			return false;
		}
		return true;
	}
	public  static void toastNoMounted(){
		
	}

	/**
	 * Unlike the other getters, this skips the mount check, and mkdirs creates missing parent
	 * folders. A path that already exists as a plain file is kept as is. A URL with no segments
	 * gives null through the untouched file variable.
	 */
	public static File getUserIconFile(String iconUrl) {
		if(iconUrl == null)return null;
		if(mRootDir == null){
			initDirector();
			if(mRootDir == null){
				return null;
			}
		}
		
		File iconDir = new File(mRootDir,USER_ICON);
		if (!iconDir.exists())
			if (!iconDir.mkdirs()) {
				return null;
			}
		File file = null;
		String[] temp = iconUrl.split("/");
		if (temp != null&&temp.length != 0) {
			String fileName =  temp[temp.length - 1];
			file = new File(iconDir, fileName);
		}
		
		return file;
	}
	//--------------------------收藏游戏宝典--------------------------------------
	public static File getCollectionPictureFile(int gameId,String url){
		if(!isMounted()||url == null)
			return null;
		
		if(mRootDir == null){
			initDirector();
			if(mRootDir == null)
				return null;
		}
		File iconDir = new File(mRootDir,COLLECTION_DIR);
		if(!iconDir.exists() || iconDir.isFile()){
			if(!iconDir.mkdir()){
				return null;
			}
		}
		String[] temp = url.split("/");
		if(temp == null || temp.length ==0)
			return null;
		String fileName = gameId+"_"+temp[temp.length - 1];
		
		return new File(iconDir, fileName);
	}
	
	/**
	 * The str prefix is joined as given, so a null str produces the text "null_".
	 */
	public static File getUserIconFile(String str,String url) {
		if(!isMounted()||url == null)
			return null;

		if(mRootDir == null){
			initDirector();
			if(mRootDir == null)
				return null;
		}
		File mIconDir = new File(mRootDir,USER_ICON);
		if(!mIconDir.exists() || mIconDir.isFile()){
			if(!mIconDir.mkdirs()){
				return null;
			}
		}
		
		String[] temp = url.split("/");
		if(temp == null || temp.length == 0) return null;
		String fileName = str+"_"+temp[temp.length - 1];
		
		return new File(mIconDir, fileName);
	}
	public static File getGameWebInfoFile(int gid,String url) {
		if(!isMounted()||url == null)
			return null;

		if(mRootDir == null){
			initDirector();
			if(mRootDir == null)
				return null;
		}
		File mGameWebDir = new File(mRootDir,GAME_WEB_INFO);
		if(!mGameWebDir.exists() || mGameWebDir.isFile()){
			if(!mGameWebDir.mkdir()){
				return null;
			}
		}
		String[] res = url.split("/");
		if(res == null || res.length ==0)
			return null;
		
		String iconFileName = gid+"_"+res[res.length - 1];
		
		return new File(mGameWebDir, iconFileName);
	}
	/**
	 * 得到说说图片文件
	 * @param id
	 * @param picUrl
	 */
	public static File getShuoShuoPicFile(int  id,String picUrl){
		if(!isMounted()||picUrl == null)
			return null;

		if(mRootDir == null){
			initDirector();
			if(mRootDir == null)
				return null;
		}
		File file = new File(mRootDir,SHUO_SHUO);
		if( !file.exists() || file.isFile() ){
			if( !file.mkdir() ){
				return null;
			}
		}
		
		String[] res = picUrl.split("/");
		if(res == null || res.length == 0) return null;
		String flowFileName = id+"_"+res[res.length -1];
		return new File(file, flowFileName);
	}
	/**
	 * 得到视频文件
	 * @param id
	 * @param url
	 */
	public static File getVideoFile(int id, String url){
		if(!isMounted() || url == null) 
			return null;
		if(mRootDir == null){
			initDirector();
			if(mRootDir==null)return null;
		}
		File file = new File(mRootDir, VIDEO);
		if(!file.exists() || file.isFile()){
			if( !file.mkdir() ) {
				return null;
			}
		}
		String[] res = url.split("/");
		if(res==null || res.length==0) return null;
		String videoName = id+"_"+res[res.length-1];
		return new File(file, videoName) ;
	}
	/**
	 * 得到抢号说明文件
	 * @param url
	 */
	public static File getQiangHaoShuoMingFile( String url ){
		if(!isMounted()||url == null)
			return null;

		if(mRootDir == null){
			initDirector();
			if(mRootDir == null)
				return null;
		}
		File file = new File(mRootDir,QIANGHAO);
		if(!file.exists() || file.isFile()){
			if(!file.mkdir()){
				return null;
			}
		}
		String [] res = url.split("/");
		if(res == null || res.length == 0)
			return null;
		// The prefix is empty, so the file name is "_" plus the last segment. Example:
		// ".../rule.html" gives "_rule.html".
		String fileName = ""+"_"+res[res.length-1];
		
		return new File(file, fileName);
	}
	
	public static File getSplashBackgroundFile(String iconPath){
		if(!isMounted()||iconPath == null)
			return null;

		if(mRootDir == null){
			initDirector();
			if(mRootDir == null)
				return null;
		}
		File iconDir = new File(mRootDir,SPLASH);
		if(!iconDir.exists() || iconDir.isFile()){
			if(!iconDir.mkdir()){
				return null;
			}
		}
		
		String[] res = iconPath.split("/");
		if(null==res||res.length==0)return null;
		// Splash images keep the last segment as their name, with no prefix.
		String fileName = ""+res[res.length-1];
		
		return new File(iconDir, fileName);
	}
	/**
	 * Set by createSDCardDir to the folder of the latest chat file.
	 */
	public static String pathName;
	/**
	 * Path of the current chat file. ifCreateNewFile sets it after replacing a full file, and
	 * readFromFile then writes the kept messages to it.
	 */
	public static String fileName;
	/**
	 * 根据SD卡是否可用确定文件目录，创建目录并在其中创建文本文件
	 * @param name
	 * @param activity
	 * @return 文件路径，目录不可用时为null
	 */
    public static String createSDCardDir(String name,Activity activity) { 
    	// When storage is mounted the folder is <external>/leygame/cache/<package>; otherwise it
    	// is /data/data/<package>. The return value is "<folder>/<name>.txt", or null with a toast
    	// if the folder is not a directory after mkdirs.
    	String packageName=activity.getPackageName();
        if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState()))
        {
            //外部存储器上的目录路径
            pathName = Environment.getExternalStorageDirectory().getPath()+File.separator+DOWNLOAD_DIR+File.separator+CACHE_DIR+File.separator+packageName;
        }
		else
		{
		    pathName="/data/data/"+packageName;
		}
        File path=new File(pathName);
        String filePath=null;
        if(!path.exists()){     //若不存在，创建目录
        	path.mkdirs(); 
        }
        if(path.isDirectory()){
        	filePath=createFile(pathName, name);
        }else{
        	Utils.toastInfo(activity, "创建文件失败");
        }
        
        return filePath;
    }  
    /**
     * 在目录下创建 name.txt 文件（若不存在）
     * @param pathName
     * @param name
     * @return 文件路径
     */
	public static String createFile(String pathName, String name) {
		// The path is returned even when createNewFile throws, so callers can get a path to a file
		// that does not exist.
		String fileName=pathName+File.separator+name+".txt";
		File file=new File(fileName);
		if(!file.exists()){
            try { 
                    file.createNewFile(); 
            } catch (IOException e) { 
                    e.printStackTrace(); 
            }
		}
		return fileName;
	}
	
	public static void writeToFile(ChatMessage msg, String fileName) {
		// The stream is opened without append, so the file is rewritten each time with the whole
		// of ja, not just msg.
		try (FileOutputStream outputStream = new FileOutputStream(fileName)) {
			String jsonText = getTextFromJson(msg);
			outputStream.write(jsonText.getBytes("UTF-8"));
			outputStream.close();//关闭输出流
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	public static void writeToFile(List<ChatMessage> msg, String fileName) {
		// The list is added to ja after whatever ja already holds, and that whole array replaces
		// the file's contents.
		try (FileOutputStream outputStream = new FileOutputStream(fileName)) {
			String jsonText = getTextFromJson(msg);
			outputStream.write(jsonText.getBytes("UTF-8"));
			outputStream.close();//关闭输出流
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * In-memory chat history shared by the read and write methods. It starts null, so getJsonArray
	 * must run before either getTextFromJson.
	 */
	public static JSONArray ja;
	public static String getTextFromJson(ChatMessage msg) {
		JSONObject json=new JSONObject();
		try {
			json.put("direction",msg.getDirection());			
			json.put("userName", msg.getUserName());		
			json.put("time", msg.getTime());
			json.put("content", msg.getContent());
			json.put("flag", msg.getFlag());
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// The message goes onto the shared array, and the returned text holds every message in ja,
		// not only this one.
		ja.put(json);
		return ja.toString();
	}
	public static String getTextFromJson(List<ChatMessage> msg) {
		JSONObject json;
		for(int i = 0;i<msg.size();i++) {
			ChatMessage chatMessage = msg.get(i);
			json=new JSONObject();
			try {
				json.put("direction",chatMessage.getDirection());
				json.put("userName", chatMessage.getUserName());
				json.put("time", chatMessage.getTime());
				json.put("content", chatMessage.getContent());
				json.put("flag", chatMessage.getFlag());
				// The put sits inside the try, so a message that hits a JSONException is left out
				// of ja.
				ja.put(json);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return ja.toString();
	}
	
	public static void getJsonArray(String str) {
		try {
			// null or "" starts an empty array. On a parse error ja also starts empty.
			if (str == null || str.equals("")) {
				ja = new JSONArray();
			} else {
				ja = new JSONArray(str);
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
			ja = new JSONArray();
		}
	}
	
	/**
	 * Returns an empty list for a null path, null when the file is missing or reading fails, and
	 * otherwise at most 31 messages. Parsing leaves ja holding the file's whole history, so later
	 * writeToFile calls append to it.
	 */
	public static List<ChatMessage> readFromFile(int id, String path, Activity activity) {
		if(path==null) {
			List<ChatMessage> chatList = new ArrayList<ChatMessage>();
			return chatList;
		}
		File file = new File(path);
		ByteArrayOutputStream byteArrayOutputStream = null;
		FileInputStream fileInputStream=null;
		if(file.exists()&&file.isFile()){
			try {
				byte[] buffer = new byte[1024];
				int len = 0;
				fileInputStream = new FileInputStream(path);
				fileInputStream.available();
				byteArrayOutputStream = new ByteArrayOutputStream();
				while ((len = fileInputStream.read(buffer)) != -1) {
					byteArrayOutputStream.write(buffer, 0, len);
				}
				// The bytes are decoded with the platform default charset, while writeToFile
				// encodes with UTF-8.
				String result = new String(byteArrayOutputStream.toByteArray());
				List<ChatMessage> chatList = new ArrayList<ChatMessage>();
				JSONObject json = null;
				getJsonArray(result);
				int jl = ja.length();
				if(jl>30){
					// This keeps the newest 30 messages in order. Example: jl = 45 reads indices
					// 15 through 44. The final pass with i = 0 asks for index jl, past the end,
					// and the JSONException it throws is caught and skipped. An entry missing any
					// key is skipped the same way.
					for (int i = 30; i >= 0; i--) {
						try {
							json = ja.getJSONObject(jl-i);
							
							ChatMessage chatMsg = new ChatMessage();
							chatMsg.setDirection(json.getInt("direction"));
							chatMsg.setUserName(json.getString("userName"));
							chatMsg.setTime(json.getString("time"));
							chatMsg.setContent(json.getString("content"));
							chatMsg.setFlag(json.getInt("flag"));
							chatList.add(chatMsg);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}else{
					for(int i=0;i<jl;i++){
						try {
							json = ja.getJSONObject(i);
							ChatMessage chatMsg = new ChatMessage();
							chatMsg.setDirection(json.getInt("direction"));
							chatMsg.setUserName(json.getString("userName"));
							chatMsg.setTime(json.getString("time"));
							chatMsg.setContent(json.getString("content"));
							chatMsg.setFlag(json.getInt("flag"));
							chatList.add(chatMsg);
						} catch (JSONException e) {
							e.printStackTrace();
						}
					}
				}
				// If the old file was 1 MiB or more, it was deleted and fileName now names a fresh
				// id.txt. ja is reset first so the new file holds only the messages kept here.
				boolean f = ifCreateNewFile(id,file,activity);
				if(f){//文件不小于1M，新建文件，并把读取到的数据写到新文件中	
					getJsonArray(null);
					FileUtils.writeToFile(chatList, FileUtils.fileName);
				}
				return chatList;
			} catch (FileNotFoundException e) {
				e.printStackTrace();
				return null;
			} catch (IOException e) {
				e.printStackTrace();
				return null;
			} finally {
				try {
					if (byteArrayOutputStream != null) {
						byteArrayOutputStream.close();
					}
					if (fileInputStream != null) {
						fileInputStream.close();
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return null;
	}
	
	/**
	 * 文件不小于1M时删除该文件并新建文件
	 * @param id
	 * @param file
	 * @param activity
	 * @return 是否删除了原文件
	 */
	public static boolean ifCreateNewFile(int id, File file, Activity activity) {
		// 1024*1024 is 1,048,576 bytes. The result is whether delete succeeded, but fileName is
		// reassigned whenever the size limit is reached, even if delete failed.
		boolean flag = false;
    	if(file.length() >= 1024*1024){
    		flag = file.delete();
    		fileName = createSDCardDir(String.valueOf(id), activity);
    	}
		return flag;
	}
	
}
