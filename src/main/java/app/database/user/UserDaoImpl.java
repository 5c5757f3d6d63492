/*
 * Implements UserDao over a Room database for the user table's 19 columns, each written and read
 * as a string, with null fields stored as SQL NULL. The constructor builds three reusable helpers:
 * an insert adapter, an update adapter matched on phone, and a shared DELETE statement.
 * insertUser, updateUser and deleteAll each run one of them inside their own transaction, while
 * getUser runs a one-row query and copies the cursor into a new UserInfo. The column order in each
 * SQL string must match the bind positions and the cursor reads below.
 */
package app.database.user;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.dorlania.cglandloard.bean.UserInfo;

@SuppressWarnings("unchecked")
public final class UserDaoImpl implements UserDao {
   /**
    * The database every statement and transaction in this DAO runs on, fixed at construction.
    */
   public final RoomDatabase __db;
   /**
    * Builds and binds the INSERT statement; Room compiles it once and reuses it across calls.
    */
   public final EntityInsertionAdapter __insertionAdapterOfUserInfo;
   /**
    * Binds the UPDATE statement for a UserInfo; its handle method returns the number of rows
    * changed.
    */
   public final EntityDeletionOrUpdateAdapter __updateAdapterOfUserInfo;
   /**
    * One compiled DELETE statement lent out by acquire and taken back by release, so every use
    * must pair the two.
    */
   public final SharedSQLiteStatement __preparedStmtOfDeleteAll;

   /**
    * Only builds the helpers; no SQL is compiled until a statement is first acquired.
    */
   public UserDaoImpl(final RoomDatabase __db){
     this.__db = __db;
     this.__insertionAdapterOfUserInfo = new EntityInsertionAdapter<UserInfo>(__db) {
       @Override
       public String createQuery() {
         // OR ABORT makes a constraint clash, such as a duplicate key, fail this statement with an
         // exception instead of replacing the existing row.
         return "INSERT OR ABORT INTO `user`(`Name`,`phone`,`push`,`tokenID`,`phoneType`,`phoneSystem`,`isFirstLogin`,`IconUrl`,`bankCardNum`,`bankCardOwner`,`bankID`,`bankType`,`provingType`,`userReal`,`type`,`userIDNumber`,`userRealName`,`userLon`,`userLat`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
       }

       @Override
       public void bind(SupportSQLiteStatement stmt, UserInfo value) {
         if (value.getName() == null) {
           stmt.bindNull(1);
         } else {
           stmt.bindString(1, value.getName());
         }
         if (value.getPhone() == null) {
           stmt.bindNull(2);
         } else {
           stmt.bindString(2, value.getPhone());
         }
         if (value.getPush() == null) {
           stmt.bindNull(3);
         } else {
           stmt.bindString(3, value.getPush());
         }
         if (value.getTokenID() == null) {
           stmt.bindNull(4);
         } else {
           stmt.bindString(4, value.getTokenID());
         }
         if (value.getPhoneType() == null) {
           stmt.bindNull(5);
         } else {
           stmt.bindString(5, value.getPhoneType());
         }
         if (value.getPhoneSystem() == null) {
           stmt.bindNull(6);
         } else {
           stmt.bindString(6, value.getPhoneSystem());
         }
         if (value.getIsFirstLogin() == null) {
           stmt.bindNull(7);
         } else {
           stmt.bindString(7, value.getIsFirstLogin());
         }
         if (value.getIconUrl() == null) {
           stmt.bindNull(8);
         } else {
           stmt.bindString(8, value.getIconUrl());
         }
         if (value.getBankCardNum() == null) {
           stmt.bindNull(9);
         } else {
           stmt.bindString(9, value.getBankCardNum());
         }
         if (value.getBankCardOwner() == null) {
           stmt.bindNull(10);
         } else {
           stmt.bindString(10, value.getBankCardOwner());
         }
         if (value.getBankID() == null) {
           stmt.bindNull(11);
         } else {
           stmt.bindString(11, value.getBankID());
         }
         if (value.getBankType() == null) {
           stmt.bindNull(12);
         } else {
           stmt.bindString(12, value.getBankType());
         }
         if (value.getProvingType() == null) {
           stmt.bindNull(13);
         } else {
           stmt.bindString(13, value.getProvingType());
         }
         if (value.getUserReal() == null) {
           stmt.bindNull(14);
         } else {
           stmt.bindString(14, value.getUserReal());
         }
         if (value.getType() == null) {
           stmt.bindNull(15);
         } else {
           stmt.bindString(15, value.getType());
         }
         if (value.getUserIDNumber() == null) {
           stmt.bindNull(16);
         } else {
           stmt.bindString(16, value.getUserIDNumber());
         }
         if (value.getUserRealName() == null) {
           stmt.bindNull(17);
         } else {
           stmt.bindString(17, value.getUserRealName());
         }
         if (value.getUserLon() == null) {
           stmt.bindNull(18);
         } else {
           stmt.bindString(18, value.getUserLon());
         }
         if (value.getUserLat() == null) {
           stmt.bindNull(19);
         } else {
           stmt.bindString(19, value.getUserLat());
         }
       }
     };
     // Writes every column of the row, not just changed ones, so fields left null on the passed
     // UserInfo overwrite the stored values with NULL.
     this.__updateAdapterOfUserInfo = new EntityDeletionOrUpdateAdapter<UserInfo>(__db) {
       @Override
       public String createQuery() {
         // Twenty placeholders: 19 for the SET list in column order and a last one for the WHERE
         // phone match.
         return "UPDATE OR ABORT `user` SET `Name` = ?,`phone` = ?,`push` = ?,`tokenID` = ?,`phoneType` = ?,`phoneSystem` = ?,`isFirstLogin` = ?,`IconUrl` = ?,`bankCardNum` = ?,`bankCardOwner` = ?,`bankID` = ?,`bankType` = ?,`provingType` = ?,`userReal` = ?,`type` = ?,`userIDNumber` = ?,`userRealName` = ?,`userLon` = ?,`userLat` = ? WHERE `phone` = ?";
       }

       @Override
       public void bind(SupportSQLiteStatement stmt, UserInfo value) {
         if (value.getName() == null) {
           stmt.bindNull(1);
         } else {
           stmt.bindString(1, value.getName());
         }
         if (value.getPhone() == null) {
           stmt.bindNull(2);
         } else {
           stmt.bindString(2, value.getPhone());
         }
         if (value.getPush() == null) {
           stmt.bindNull(3);
         } else {
           stmt.bindString(3, value.getPush());
         }
         if (value.getTokenID() == null) {
           stmt.bindNull(4);
         } else {
           stmt.bindString(4, value.getTokenID());
         }
         if (value.getPhoneType() == null) {
           stmt.bindNull(5);
         } else {
           stmt.bindString(5, value.getPhoneType());
         }
         if (value.getPhoneSystem() == null) {
           stmt.bindNull(6);
         } else {
           stmt.bindString(6, value.getPhoneSystem());
         }
         if (value.getIsFirstLogin() == null) {
           stmt.bindNull(7);
         } else {
           stmt.bindString(7, value.getIsFirstLogin());
         }
         if (value.getIconUrl() == null) {
           stmt.bindNull(8);
         } else {
           stmt.bindString(8, value.getIconUrl());
         }
         if (value.getBankCardNum() == null) {
           stmt.bindNull(9);
         } else {
           stmt.bindString(9, value.getBankCardNum());
         }
         if (value.getBankCardOwner() == null) {
           stmt.bindNull(10);
         } else {
           stmt.bindString(10, value.getBankCardOwner());
         }
         if (value.getBankID() == null) {
           stmt.bindNull(11);
         } else {
           stmt.bindString(11, value.getBankID());
         }
         if (value.getBankType() == null) {
           stmt.bindNull(12);
         } else {
           stmt.bindString(12, value.getBankType());
         }
         if (value.getProvingType() == null) {
           stmt.bindNull(13);
         } else {
           stmt.bindString(13, value.getProvingType());
         }
         if (value.getUserReal() == null) {
           stmt.bindNull(14);
         } else {
           stmt.bindString(14, value.getUserReal());
         }
         if (value.getType() == null) {
           stmt.bindNull(15);
         } else {
           stmt.bindString(15, value.getType());
         }
         if (value.getUserIDNumber() == null) {
           stmt.bindNull(16);
         } else {
           stmt.bindString(16, value.getUserIDNumber());
         }
         if (value.getUserRealName() == null) {
           stmt.bindNull(17);
         } else {
           stmt.bindString(17, value.getUserRealName());
         }
         if (value.getUserLon() == null) {
           stmt.bindNull(18);
         } else {
           stmt.bindString(18, value.getUserLon());
         }
         if (value.getUserLat() == null) {
           stmt.bindNull(19);
         } else {
           stmt.bindString(19, value.getUserLat());
         }
         // Placeholder 20 binds the same phone as placeholder 2, so the row is found by the
         // object's current phone. If the stored row has phone A and the object now carries phone
         // B, no row matches and nothing changes. A null phone binds NULL, and phone = NULL
         // matches no row in SQL.
         if (value.getPhone() == null) {
           stmt.bindNull(20);
         } else {
           stmt.bindString(20, value.getPhone());
         }
       }
     };
     // Compiled on first acquire and then reused by every deleteAll call.
     this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
       @Override
       public String createQuery() {
         final String _query = "DELETE FROM user";
         return _query;
       }
     };
   }

   @Override
   public void updateUser(UserInfo user) {
     // Room rejects a blocking DAO call made from inside a suspending transaction; this check
     // throws in that case.
     __db.assertNotSuspendingTransaction();
     // beginTransaction also throws on the main thread unless the database was built to allow
     // main-thread queries.
     __db.beginTransaction();
     try {
       // The changed-row count is dropped, so callers cannot tell an update that matched nothing
       // from one that changed a row.
       __updateAdapterOfUserInfo.handle(user);
       // Reached only if handle returned normally; if it threw, endTransaction below rolls the
       // write back.
       __db.setTransactionSuccessful();
     } finally {
       __db.endTransaction();
     }
   }

   @Override
   public void insertUser(UserInfo info) {
     __db.assertNotSuspendingTransaction();
     __db.beginTransaction();
     try {
       // With OR ABORT a constraint clash throws out of insert and skips setTransactionSuccessful,
       // so the transaction ends rolled back and the exception reaches the caller.
       __insertionAdapterOfUserInfo.insert(info);
       __db.setTransactionSuccessful();
     } finally {
       __db.endTransaction();
     }
   }

   @Override
   public UserInfo getUser() {
     final String _sql = "SELECT * FROM user LIMIT 1";
     // Zero bind arguments; the statement object comes from Room's pool and goes back to it
     // through release in the finally block.
     final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
     __db.assertNotSuspendingTransaction();
     // Like beginTransaction, this throws on the main thread unless main-thread queries are
     // allowed.
     final Cursor _cursor = DBUtil.query(__db, _statement, false);
     try {
       // Columns are located by name, so their physical order in the table does not matter; a
       // missing column throws IllegalArgumentException before any row is read.
       final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "Name");
       final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
       final int _cursorIndexOfPush = CursorUtil.getColumnIndexOrThrow(_cursor, "push");
       final int _cursorIndexOfTokenID = CursorUtil.getColumnIndexOrThrow(_cursor, "tokenID");
       final int _cursorIndexOfPhoneType = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneType");
       final int _cursorIndexOfPhoneSystem = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneSystem");
       final int _cursorIndexOfIsFirstLogin = CursorUtil.getColumnIndexOrThrow(_cursor, "isFirstLogin");
       final int _cursorIndexOfIconUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "IconUrl");
       final int _cursorIndexOfBankCardNum = CursorUtil.getColumnIndexOrThrow(_cursor, "bankCardNum");
       final int _cursorIndexOfBankCardOwner = CursorUtil.getColumnIndexOrThrow(_cursor, "bankCardOwner");
       final int _cursorIndexOfBankID = CursorUtil.getColumnIndexOrThrow(_cursor, "bankID");
       final int _cursorIndexOfBankType = CursorUtil.getColumnIndexOrThrow(_cursor, "bankType");
       final int _cursorIndexOfProvingType = CursorUtil.getColumnIndexOrThrow(_cursor, "provingType");
       final int _cursorIndexOfUserReal = CursorUtil.getColumnIndexOrThrow(_cursor, "userReal");
       final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
       final int _cursorIndexOfUserIDNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "userIDNumber");
       final int _cursorIndexOfUserRealName = CursorUtil.getColumnIndexOrThrow(_cursor, "userRealName");
       final int _cursorIndexOfUserLon = CursorUtil.getColumnIndexOrThrow(_cursor, "userLon");
       final int _cursorIndexOfUserLat = CursorUtil.getColumnIndexOrThrow(_cursor, "userLat");
       final UserInfo _result;
       // moveToFirst is false on an empty result, which produces the null return.
       if(_cursor.moveToFirst()) {
         _result = new UserInfo();
         // getString returns null for a NULL column, so nulls written by the bind methods come
         // back as null fields.
         _result.setName(_cursor.getString(_cursorIndexOfName));
         _result.setPhone(_cursor.getString(_cursorIndexOfPhone));
         _result.setPush(_cursor.getString(_cursorIndexOfPush));
         _result.setTokenID(_cursor.getString(_cursorIndexOfTokenID));
         _result.setPhoneType(_cursor.getString(_cursorIndexOfPhoneType));
         _result.setPhoneSystem(_cursor.getString(_cursorIndexOfPhoneSystem));
         _result.setIsFirstLogin(_cursor.getString(_cursorIndexOfIsFirstLogin));
         _result.setIconUrl(_cursor.getString(_cursorIndexOfIconUrl));
         _result.setBankCardNum(_cursor.getString(_cursorIndexOfBankCardNum));
         _result.setBankCardOwner(_cursor.getString(_cursorIndexOfBankCardOwner));
         _result.setBankID(_cursor.getString(_cursorIndexOfBankID));
         _result.setBankType(_cursor.getString(_cursorIndexOfBankType));
         _result.setProvingType(_cursor.getString(_cursorIndexOfProvingType));
         _result.setUserReal(_cursor.getString(_cursorIndexOfUserReal));
         _result.setType(_cursor.getString(_cursorIndexOfType));
         _result.setUserIDNumber(_cursor.getString(_cursorIndexOfUserIDNumber));
         _result.setUserRealName(_cursor.getString(_cursorIndexOfUserRealName));
         _result.setUserLon(_cursor.getString(_cursorIndexOfUserLon));
         _result.setUserLat(_cursor.getString(_cursorIndexOfUserLat));
       } else {
         _result = null;
       }
       return _result;
     } finally {
       // Runs even if mapping throws, so the cursor is closed and the pooled statement released on
       // every path.
       _cursor.close();
       _statement.release();
     }
   }

  /**
   * The shared statement is acquired before the transaction and released only after
   * endTransaction, so it is never handed to another caller mid-delete.
   */
  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The deleted-row count is not returned, and deleting from an empty table is not an error.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }
}
