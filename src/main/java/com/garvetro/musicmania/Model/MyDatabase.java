/*
 * Keeps played videos in one SQLite table. addVideo inserts a row only for a vid that is not yet
 * stored, and updateLike rewrites the vlike of that row. Both readers go through readVideos, which
 * returns rows ordered by id, so a video that was played first comes first. Likes are stored as
 * the 1 or 0 the caller passes.
 */
package com.garvetro.musicmania.Model;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * The played videos, one row each in the order they were first played, with their like.
 */
public class MyDatabase extends SQLiteOpenHelper {
    static final String DATABASE_NAME = "musicmania.db";
    static final String TABLE_VIDEOS = "videos";

    public MyDatabase(Context context) {
        // The schema version is 1. Raising it runs onUpgrade, which drops the table and with it
        // every stored play and like.
        super(context, DATABASE_NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Because vid is UNIQUE, addVideo's CONFLICT_IGNORE can skip a repeated play.
        // AUTOINCREMENT ids only rise, so ordering by id gives first-play order.
        db.execSQL("CREATE TABLE " + TABLE_VIDEOS + " (id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " vid TEXT UNIQUE NOT NULL, image TEXT, title TEXT, vlike INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_VIDEOS);
        onCreate(db);
    }

    /**
     * Stores a played video. A video played again keeps its row, and so its place and its like.
     */
    public void addVideo(String vid, String image, String title) {
        ContentValues values = new ContentValues();
        values.put("vid", vid);
        values.put("image", image);
        values.put("title", title);
        // On a repeated vid the existing row stays as it is, including its old image and title.
        getWritableDatabase().insertWithOnConflict(TABLE_VIDEOS, null, values, SQLiteDatabase.CONFLICT_IGNORE);
    }

    /**
     * The like of one video: 1 when liked, 0 when not liked or never played.
     */
    public int getLike(String vid) {
        Cursor cursor = getReadableDatabase().rawQuery(
                "SELECT vlike FROM " + TABLE_VIDEOS + " WHERE vid = ?", new String[]{vid});
        try {
            return cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
        }
    }

    public void updateLike(String vid, int like) {
        ContentValues values = new ContentValues();
        values.put("vlike", like);
        // This touches only an existing row: for a vid that was never added, nothing changes and
        // getLike still reports 0.
        getWritableDatabase().update(TABLE_VIDEOS, values, "vid = ?", new String[]{vid});
    }

    public List<VideoClass> getAllVideos() {
        return readVideos(null, null);
    }

    public List<VideoClass> getLikedVideos() {
        // This selects only the rows whose vlike equals 1, so a stored 0 or any other value is
        // left out.
        return readVideos("vlike = ?", new String[]{"1"});
    }

    private List<VideoClass> readVideos(String selection, String[] selectionArgs) {
        List<VideoClass> videos = new ArrayList<>();
        Cursor cursor = getReadableDatabase().query(TABLE_VIDEOS,
                new String[]{"vid", "image", "title", "vlike"}, selection, selectionArgs, null, null, "id");
        try {
            while (cursor.moveToNext()) {
                videos.add(new VideoClass(cursor.getString(0), cursor.getString(1), cursor.getString(2), cursor.getInt(3)));
            }
        } finally {
            cursor.close();
        }
        return videos;
    }
}
