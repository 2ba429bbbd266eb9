/*
 * Stores favorite videos in a local SQLite table keyed by video ID. Each VideoModel field goes to
 * a TEXT column, and rows are read back into new VideoModel objects in the same column order.
 */
package com.elritor.EtqanChannel.Controllers;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.elritor.EtqanChannel.EtqanApplication;
import com.elritor.EtqanChannel.DataModel.VideoModel;

import java.util.ArrayList;

/**
 * The favorite videos, kept in a SQLite table in the order they were saved. Each call opens the
 * database and closes it again.
 */
public class DBAProcressor extends SQLiteOpenHelper {

	public DBAProcressor() {
		// Works only after EtqanApplication.onCreate has stored the context passed here.
		super(EtqanApplication.getContext(), "favorites.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE favorites (ID TEXT PRIMARY KEY, title TEXT, description TEXT, published TEXT, "
				+ "viewCount TEXT, rating TEXT, duration TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	// A new list on each call, so callers may clear the one they hold and copy this one in
	public ArrayList<VideoModel> getFavos() {
		ArrayList<VideoModel> favos = new ArrayList<VideoModel>();
		// rowid grows with each insert, so this is save order. INSERT OR REPLACE deletes the old
		// row first, so saving a video again moves it to the end.
		Cursor c = getReadableDatabase().rawQuery("SELECT * FROM favorites ORDER BY rowid", null);
		while (c.moveToNext()) {
			// Column indexes follow the CREATE TABLE order, which is also the constructor's
			// parameter order.
			favos.add(new VideoModel(c.getString(0), c.getString(1), c.getString(2), c.getString(3), c.getString(4),
					c.getString(5), c.getString(6)));
		}
		c.close();
		close();
		return favos;
	}

	public boolean checkFavoStatus(VideoModel video) {
		Cursor c = getReadableDatabase().rawQuery("SELECT 1 FROM favorites WHERE ID = ?", new String[] { video.getID() });
		// True when the ID has a row; the query fetches only a constant, not the data.
		boolean found = c.moveToFirst();
		c.close();
		close();
		return found;
	}

	public void insertIntoFavorites(VideoModel video) {
		getWritableDatabase().execSQL("INSERT OR REPLACE INTO favorites VALUES (?, ?, ?, ?, ?, ?, ?)",
				new Object[] { video.getID(), video.getTitle(), video.getDescription(), video.getPublished(),
						video.getViewCount(), video.getRating(), video.getDuration() });
		close();
	}

	public void removeFavorites(VideoModel video) {
		getWritableDatabase().execSQL("DELETE FROM favorites WHERE ID = ?", new Object[] { video.getID() });
		close();
	}
}
