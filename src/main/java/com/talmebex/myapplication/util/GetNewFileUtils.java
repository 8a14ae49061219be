/*
 * Downloads a URL to a local file path on a worker thread and stores the outcome in the public
 * ignoreClose field. run calls getNewFile, which checks that external storage is mounted and
 * creates the parent directory. It keeps an existing file of at least 1000 bytes; otherwise it
 * streams the HTTP body into a sibling ".tmp" file and renames that file onto the target. The HTTP
 * client comes from DownloadHelper.getHttpClient. Once the try block is entered, the finally block
 * closes the streams, aborts the request and shuts down the client's connection manager.
 */
package com.talmebex.myapplication.util;

import android.content.Context;
import android.os.Environment;

import com.talmebex.myapplication.download.DownloadHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;

/**
 * 存放资源文件的工具类
 */
public class GetNewFileUtils implements Runnable {
    private String url;
    private String path;
    private Context context;

    public GetNewFileUtils(String url,String path,Context context) {
        this.url = url;
        this.path = path;
        this.context = context;
    }

    public boolean ignoreClose = false;

    public void run() {
        // The result is true when the file was already present or the download completed, and
        // false on any failure, so callers should read ignoreClose only after run has returned.
        ignoreClose = getNewFile(url, path,context);
        Logger.d(ignoreClose + ">>>>>>>>>>>>>>>>>>>");
    }

    private boolean getNewFile(String url, String path,Context context) {
        File downloadFile = new File(path);
        // The path must have a parent directory, because getParentFile returns null for a bare
        // file name.
        File dir = new File(downloadFile.getParentFile().getAbsoluteFile().getAbsolutePath());
        if (!"mounted".equals(Environment.getExternalStorageState())) {
            Logger.d("读取内存卡失败");
            return false;
        }
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return false;
            }
        }
        if (downloadFile.exists() || downloadFile.isDirectory()) {
            Logger.d("文件已经存在");
            // A file of at least 1000 bytes counts as a finished download. A smaller leftover, for
            // example 500 bytes, is deleted and fetched again.
            if (downloadFile.length() >= 1000) {
                return true;
            } else {
                downloadFile.delete();
                Logger.d("file is too small");
            }
        }

        InputStream in = null;
        FileOutputStream out = null;
        HttpGet httpGet = null;
        HttpClient httpClient = null;
        try {
            httpGet = new HttpGet(url);
            httpClient = DownloadHelper.getHttpClient(context);
            if (httpClient == null) {
                return false;
            }
            // Writing to a temporary sibling keeps partial data away from the final path until the
            // whole body has arrived. An existing .tmp file is reused, and opening the output
            // stream truncates it.
            File tmpFile = new File(downloadFile.getPath() + ".tmp");
            if (!(tmpFile.exists() || tmpFile.createNewFile())) {
                Logger.d("创建文件失败");
                return false;
            }
            out = new FileOutputStream(tmpFile);
            HttpResponse response = httpClient.execute(httpGet);

            String statusCode = response.getStatusLine().getStatusCode()
                    + "";
            // The status code is compared as text, so any code from 200 to 299 passes (for example
            // 206), while 304 or 404 returns false.
            if (!statusCode.startsWith("2")) { // 非2开头的返回码
                httpGet.abort();
                return false;
            }
            Header[] headers = response.getAllHeaders();
            Map<String, String> map = new HashMap<String, String>();
            for (Header header : headers) {
                map.put(header.getName(), header.getValue());
            }
            // 开始下载
            in = response.getEntity().getContent();
            byte[] buffer = new byte[1024];
            int length = 0;
            // Copies the body in 1 KB chunks until read returns -1 at the end of the stream.
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
            tmpFile.renameTo(downloadFile);
            out.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (!ignoreClose && in != null) {
                try {
                    in.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
            }
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            if (httpGet != null) {
                httpGet.abort();
            }
            if (httpClient != null) {
                // Shutting down the connection manager means the client from DownloadHelper is not
                // reused after this download.
                httpClient.getConnectionManager().shutdown();
            }
        }
    }

}
