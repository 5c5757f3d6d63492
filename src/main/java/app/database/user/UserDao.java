/*
 * Room data access for the user table: read at most one row, insert, update the row matched by
 * phone, or delete all rows.
 */
package app.database.user;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.dorlania.cglandloard.bean.UserInfo;

@Dao
public interface UserDao {
    @Query("SELECT * FROM user LIMIT 1")
    UserInfo getUser();
    @Insert
    void insertUser(UserInfo info);

    @Update
    void updateUser(UserInfo user);

    @Query("DELETE FROM user")
    void deleteAll();
}
