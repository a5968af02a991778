/*
 * Stores Wallpaper records in SQLite, with one same-shaped table per name in TABLES, each keyed by
 * image_id. Callers name the table to read, and read turns every cursor row into a new Wallpaper
 * and closes the cursor. The favourite methods work only on tbl_favorite: adding replaces any row
 * with the same id, and isFavorite is a lookup by id.
 */
package com.PeldaTro.AnarkaliDress.Suits.ForWomen.databases.sqlite;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.PeldaTro.AnarkaliDress.Suits.ForWomen.model.Wallpaper;

import java.util.ArrayList;
import java.util.List;

/**
 * The pictures kept on the device: one table for each list order, read when the server can't be
 * reached, and the favourites in tbl_favorite.
 */
public class DBHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "wallpaper.db";
    /**
     * Raising this makes onUpgrade drop every table, favourites included, and recreate them empty.
     */
    private static final int DATABASE_VERSION = 1;
    /**
     * Each name becomes a table with identical columns; FAVORITE has to stay in this list, or its
     * table is never created.
     */
    private static final String[] TABLES = {"tbl_recent", "tbl_gif", "tbl_popular", "tbl_random", "tbl_featured", "tbl_favorite"};
    private static final String FAVORITE = "tbl_favorite";

    public DBHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        for (String table : TABLES) {
            // image_id is the primary key, so a plain second insert of the same id fails;
            // addOneFavorite inserts with replace for that reason.
            db.execSQL("CREATE TABLE " + table + " (image_id TEXT PRIMARY KEY, image_name TEXT, image_upload TEXT, "
                    + "image_url TEXT, type TEXT, views INTEGER, category_id TEXT)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        for (String table : TABLES) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        onCreate(db);
    }

    public List<Wallpaper> getAllWallpaper(String table) {
        // table goes into the SQL unquoted, so it has to be one of TABLES. No selection or order
        // is given, so every row comes back in no set order.
        return read(getReadableDatabase().query(table, null, null, null, null, null, null));
    }

    public List<Wallpaper> getAllFavorite(String table, String type) {
        // type is matched against category_id; for example, "11" returns only that table's suit
        // rows.
        return read(getReadableDatabase().query(table, null, "category_id = ?", new String[]{type}, null, null, null));
    }

    public boolean hasFavorites() {
        // The final "1" limits the query to one row, which is enough to tell whether any favourite
        // exists.
        Cursor cursor = getReadableDatabase().query(FAVORITE, new String[]{"image_id"}, null, null, null, null, null, "1");
        boolean any = cursor.moveToFirst();
        cursor.close();
        return any;
    }

    public boolean isFavorite(String image_id) {
        Cursor cursor = getReadableDatabase().query(FAVORITE, new String[]{"image_id"}, "image_id = ?", new String[]{image_id}, null, null, null);
        boolean exists = cursor.moveToFirst();
        cursor.close();
        return exists;
    }

    public void addOneFavorite(Wallpaper wallpaper) {
        // CONFLICT_REPLACE removes a row with the same image_id before inserting, so adding twice
        // leaves one row with the newer values.
        getWritableDatabase().insertWithOnConflict(FAVORITE, null, values(wallpaper), SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void updateFavorites(Wallpaper wallpaper) {
        // Changes nothing when the id is not stored yet; only addOneFavorite creates rows.
        getWritableDatabase().update(FAVORITE, values(wallpaper), "image_id = ?", new String[]{wallpaper.image_id});
    }

    public void deleteFavorites(Wallpaper wallpaper) {
        // Deleting an id that isn't stored is a no-op.
        getWritableDatabase().delete(FAVORITE, "image_id = ?", new String[]{wallpaper.image_id});
    }

    private ContentValues values(Wallpaper wallpaper) {
        // These keys have to match the CREATE TABLE columns and the names that read looks up.
        ContentValues values = new ContentValues();
        values.put("image_id", wallpaper.image_id);
        values.put("image_name", wallpaper.image_name);
        values.put("image_upload", wallpaper.image_upload);
        values.put("image_url", wallpaper.image_url);
        values.put("type", wallpaper.type);
        values.put("views", wallpaper.views);
        values.put("category_id", wallpaper.category_id);
        return values;
    }

    private List<Wallpaper> read(Cursor cursor) {
        List<Wallpaper> list = new ArrayList<>();
        // The cursor starts before the first row, so moveToNext visits each row once; an empty
        // result gives an empty list.
        while (cursor.moveToNext()) {
            Wallpaper wallpaper = new Wallpaper();
            // getColumnIndexOrThrow throws IllegalArgumentException when a column is absent, so
            // this only works on queries that return all columns, as getAllWallpaper and
            // getAllFavorite do.
            wallpaper.image_id = cursor.getString(cursor.getColumnIndexOrThrow("image_id"));
            wallpaper.image_name = cursor.getString(cursor.getColumnIndexOrThrow("image_name"));
            wallpaper.image_upload = cursor.getString(cursor.getColumnIndexOrThrow("image_upload"));
            wallpaper.image_url = cursor.getString(cursor.getColumnIndexOrThrow("image_url"));
            wallpaper.type = cursor.getString(cursor.getColumnIndexOrThrow("type"));
            wallpaper.views = cursor.getInt(cursor.getColumnIndexOrThrow("views"));
            wallpaper.category_id = cursor.getString(cursor.getColumnIndexOrThrow("category_id"));
            list.add(wallpaper);
        }
        // Closed here, so callers get only the list and never the cursor.
        cursor.close();
        return list;
    }

}
