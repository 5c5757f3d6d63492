/*
 * Routes reads, inserts, updates and deletes of the stored UserInfo through one shared
 * UserRepository that wraps a UserDao.
 */
package unnamed

import app.database.user.UserDao
import com.dorlania.cglandloard.bean.UserInfo

/**
 * 数据仓库，用户账号信息的本地获取和存储，主要涉及数据缓存
 * */
class UserRepository(private val userDao: UserDao) {

    companion object {

        private var instance: UserRepository? = null

        /**
         * Synchronized stops two threads from both creating an instance; once one exists, the
         * userDao passed to later calls is ignored.
         */
        @Synchronized
        fun getInstance(userDao: UserDao): UserRepository {
            if (instance == null) {
                instance = UserRepository(userDao)
            }
            return instance as UserRepository
        }
    }

    fun getUserInfo(): UserInfo? {
        return userDao.getUser()
    }

    fun clearUserInfo() {
        userDao.deleteAll()
    }

    fun saveUserInfo(user: UserInfo) {
        userDao.updateUser(user)
    }

    fun insertUserInfo(user: UserInfo) {
        userDao.insertUser(user)
    }
}
