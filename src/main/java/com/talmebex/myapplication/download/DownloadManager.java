/*
 * Stores DownloadJobs as rows of the download table through a process-wide singleton.
 * DownloadJobBuilder maps each job field to a column in both directions. addDownload and
 * updateDownload write with it, and getAllDownloads reads rows back in _id order as new
 * DownloadJob objects, without listeners, not the ones running. Every method is synchronized on
 * the manager, so writes from download threads and reads from the UI do not interleave.
 */
package com.talmebex.myapplication.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.talmebex.myapplication.database.DatabaseBuilder;
import com.talmebex.myapplication.database.DownloadDatabaseHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the download table of DownloadDatabaseHelper.
 */
public class DownloadManager {
	private static DownloadManager instance;
	private final Context context;
	private final DownloadDatabaseHelper helper;
	private final DownloadJobBuilder builder = new DownloadJobBuilder();

	private DownloadManager(Context context) {
		// The singleton keeps this context for the life of the process, so it holds the
		// application context rather than the caller's.
		this.context = context.getApplicationContext();
		helper = new DownloadDatabaseHelper(this.context);
	}

	public static synchronized DownloadManager getInstance(Context context) {
		if (instance == null) {
			instance = new DownloadManager(context);
		}
		return instance;
	}

	/** inserts the job; its id is the row's */
	synchronized void addDownload(DownloadJob job) {
		SQLiteDatabase db = helper.getWritableDatabase();
		// The insert writes the job's old id (0 for a new job); updateDownload then rewrites the
		// row so its id column matches the _id just assigned.
		job.id = (int) db.insert("download", null, builder.deconstruct(job));
		updateDownload(job);
	}

	synchronized void updateDownload(DownloadJob job) {
		helper.getWritableDatabase().update("download", builder.deconstruct(job), "_id = ?",
				new String[]{String.valueOf(job.id)});
	}

	/** a copy: deleting does not shrink it */
	public synchronized List<DownloadJob> getAllDownloads() {
		List<DownloadJob> jobs = new ArrayList<DownloadJob>();
		// No selection: every row, ordered by _id.
		Cursor c = helper.getReadableDatabase().query("download", null, null, null, null, null, "_id");
		try {
			while (c.moveToNext()) {
				jobs.add(builder.build(c));
			}
		} finally {
			c.close();
		}
		return jobs;
	}

	/** removes the row and the downloaded file */
	public synchronized void deleteDownload(DownloadJob job) {
		helper.getWritableDatabase().delete("download", "_id = ?", new String[]{String.valueOf(job.id)});
		// A job read back with a null file column has no file to remove.
		if (job.file != null) {
			job.file.delete();
		}
	}

	class DownloadJobBuilder extends DatabaseBuilder<DownloadJob> {
		@Override
		public DownloadJob build(Cursor c) {
			// A null column maps to a null File, since new File(null) would throw
			// NullPointerException.
			String file = c.getString(c.getColumnIndexOrThrow("file"));
			// Each getColumnIndexOrThrow throws IllegalArgumentException if the table lacks that
			// column.
			DownloadJob job = new DownloadJob(context, c.getString(c.getColumnIndexOrThrow("url")),
					file == null ? null : new File(file), c.getInt(c.getColumnIndexOrThrow("mode")));
			job.id = c.getInt(c.getColumnIndexOrThrow("id"));
			job.name = c.getString(c.getColumnIndexOrThrow("name"));
			job.totalSize = c.getLong(c.getColumnIndexOrThrow("totalsize"));
			job.downloadedSize = c.getLong(c.getColumnIndexOrThrow("downloadedsize"));
			job.state = c.getInt(c.getColumnIndexOrThrow("state"));
			job.type = c.getInt(c.getColumnIndexOrThrow("type"));
			job.attach2 = c.getString(c.getColumnIndexOrThrow("attach2"));
			return job;
		}

		@Override
		public ContentValues deconstruct(DownloadJob job) {
			ContentValues values = new ContentValues();
			values.put("id", job.id);
			values.put("name", job.name);
			values.put("url", job.url);
			values.put("file", job.file == null ? null : job.file.getAbsolutePath());
			values.put("totalsize", job.totalSize);
			values.put("downloadedsize", job.downloadedSize);
			values.put("state", job.state);
			values.put("mode", job.mode);
			values.put("type", job.type);
			values.put("attach2", job.attach2);
			return values;
		}
	}
}
