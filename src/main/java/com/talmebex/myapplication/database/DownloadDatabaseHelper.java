/*
 * Opens the download database at version 1 and defines its single download table. When the version
 * number passed to super is raised, onUpgrade drops that table and recreates it, so every saved
 * download row is lost.
 */
package com.talmebex.myapplication.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DownloadDatabaseHelper extends SQLiteOpenHelper
{
	public static final String DATABASE_NAME = "moda_dounload_db";

	public DownloadDatabaseHelper(Context context)
	{
		super(context, DATABASE_NAME, null, 1);
	}
	@Override
	public void onCreate(SQLiteDatabase db)
	{
		// _id is the table's own key; id is a separate integer column.
		db.execSQL("create table if not exists download ( _id integer primary key autoincrement , id integer, name String, url String , file String , totalsize long , downloadedsize long , state integer , mode integer, eTag String,image blob,type int, attach1 String, attach2 String, attach3 String );");
	}
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		
		Log.d("android__log","Upgrading database from version " + oldVersion + " to "
						+ newVersion + ", which will destroy all old data");
		
		db.execSQL("DROP TABLE IF EXISTS download");
		onCreate(db);
	}
}
