/*
 * Room database that hands out the three DAOs, reached through one process-wide instance from
 * getInstance.
 */
package com.android.cinema.dao;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.data.dao.VodCategoryDao;
import app.data.dao.VodDataDao;
import app.data.dao.VodRecordDao;

/**
 * The app's database: the catalogue (vod_data), play records and My List (vod_record) and the
 * categories (vod_category), every row scoped by the account name. Presenters and VodTools query
 * it on the main thread, so main-thread queries are allowed.
 */
public abstract class MyDB extends RoomDatabase {
    /**
     * Volatile, so a thread that sees it non-null also sees the fully built database.
     */
    private static volatile MyDB instance;

    /**
     * Double-checked locking: the lock is taken only while the instance is still null, and the
     * inner check stops two racing threads from each building a database on "cinema.db".
     */
    public static MyDB getInstance(Context context) {
        if (instance == null) {
            synchronized (MyDB.class) {
                if (instance == null) {
                    // Built from the application context, so the singleton never keeps the
                    // caller's activity alive.
                    instance = Room.databaseBuilder(context.getApplicationContext(), MyDB.class, "cinema.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract VodDataDao getVodDataDao();

    public abstract VodRecordDao getVodRecordDao();

    public abstract VodCategoryDao getVodCategoryDao();
}
