/*
 * Provides a process-wide bitmap cache keyed by URL, built on LruCache with a byte budget that
 * scales with screen density. The first getInstance call fixes the context used for sizing. Reads,
 * writes and removals all lock on the LruCache object, and recycled bitmaps are reported as
 * misses. Listeners are held in a copy-on-write list, which tolerates concurrent add and remove.
 */
package com.talmebex.myapplication.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 内存缓存的类
 */
public class MemoryCache
{    
	//图片缓存定义
	private LruCache<String, Bitmap> mCache;
	private CopyOnWriteArrayList<RecyclerListener> mListener = new CopyOnWriteArrayList<MemoryCache.RecyclerListener>();
	private static MemoryCache instance;
	/**
	 * 缓存的大小
	 */
	private int mMaxSize = 8 * 1024 * 1024;

	private MemoryCache(Context c)
	{
		Logger.d("max memory -> " + Runtime.getRuntime().maxMemory());
		// The budget is 8 MB times max(densityDpi / 160, 1). At 480 dpi this gives 3 × 8 MB = 24
		// MB, while 120 dpi stays at 8 MB.
		mMaxSize = (int) (mMaxSize * Math.max(c.getResources().getDisplayMetrics().densityDpi / 160.0f, 1));
		Logger.d("缓存大小---" + mMaxSize);
		mCache = new LruCache<String, Bitmap>(mMaxSize)
		{

			@Override
			protected int sizeOf(String key, Bitmap value)
			{
				// Entries are weighed in bytes, so 100 rows of 400 bytes count as 40000 against
				// the budget.
				return value.getRowBytes() * value.getHeight();
			}
		};

	}

	/**
	 * 获取单例, 首次调用时用上下文初始化
	 */
	public static synchronized MemoryCache getInstance(Context c)
	{
		if (instance == null)
		{
			instance = new MemoryCache(c);
		}
		return instance;
	}

	public Bitmap getBitmapFromCache(String url)
	{
		if (url == null)
			return null;
		synchronized (mCache)
		{
			Bitmap ret = mCache.get(url);
			return ret != null && !ret.isRecycled() ? ret : null;
		}

	}

	public void addBitmaoToCache(String url, Bitmap bitmap)
	{
		if (bitmap == null)
		{
			return;
		}
		// A live entry for the same URL is kept, and the new bitmap is ignored.
		if (getBitmapFromCache(url) == null)
		{
			synchronized (mCache)
			{
				mCache.put(url, bitmap);
			}
			Logger.d("bitmap cache size -> " + mCache.size());
		}
	}

	/**
	 * 注册监听
	 */
	public void registerListener(RecyclerListener listener)
	{
		mListener.add(listener);
	}

	/**
	 * 解除监听
	 */
	public void deregisterListener(RecyclerListener listener)
	{
		mListener.remove(listener);
	}

	public void removeBitmapFromCache(String url)
	{
		if (url == null)
		{
			return;
		}
		Bitmap b = getBitmapFromCache(url);
		if (b == null)
		{
			return;
		}
		synchronized (mCache)
		{
			mCache.remove(url);
			// Recycling frees the pixel memory, so anyone still holding this bitmap can no longer
			// draw it.
			b.recycle();
		}
	}

	/**
	 * 内存不足进行资源释放时的回调
	 */
	public interface RecyclerListener
	{
		/**
		 * 当前手机的剩余内存不够所以启动回收的通知
		 */
		void notifyStartRecycler();
	}
}
