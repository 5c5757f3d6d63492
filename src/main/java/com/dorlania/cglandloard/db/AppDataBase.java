package com.dorlania.cglandloard.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.database.user.UserDao;
import com.dorlania.cglandloard.bean.UserInfo;

/**
 * The app's local database: the `user` table with the signed-in account. UserSession reads it
 * synchronously, so main-thread queries are allowed.
 */
@Database(entities = {UserInfo.class}, version = 1, exportSchema = false)
public abstract class AppDataBase extends RoomDatabase {
    private static volatile AppDataBase INSTANCE;

    public abstract UserDao userDao();

    public static AppDataBase getDatabase(Context context) {
        if (INSTANCE == null) {
            synchronized (AppDataBase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(), AppDataBase.class, "landlord.db")
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
