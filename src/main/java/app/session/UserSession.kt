/*
 * Keeps the logged-in user in a memory cache backed by a single database record, reached through
 * UserRepository on each write or cache miss. Writers update both the record and the cache under
 * the object's lock. getUser loads lazily, and isLoggedIn judges login by a non-empty tokenID.
 */
package app.session

import android.content.Context
import android.text.TextUtils
import com.dorlania.cglandloard.App
import com.dorlania.cglandloard.bean.UserInfo
import com.dorlania.cglandloard.db.AppDataBase
import unnamed.UserRepository

/**
 * 统一管理用户登录信息的单例类
 * 提供线程安全的用户数据访问接口
 */
object UserSession {
    // 获取应用上下文
    private val appContext: Context
    
    // 内存缓存的当前用户信息
    private var currentUser: UserInfo? = null
    
    /**
     * 保存用户信息
     * @param user 需要保存的用户对象
     */
    @Synchronized
    fun saveUser(user: UserInfo) {
        // 1. 初始化数据库
        val db = AppDataBase.getDatabase(appContext)
        
        // 2. 获取UserDao并创建Repository
        val repository = UserRepository.getInstance(db.userDao())

        // 3. 更新数据库中的用户记录
        repository.clearUserInfo()
        repository.insertUserInfo( user )
        
        // 4. 更新内存缓存
        currentUser = user
    }

    /**
     * 获取当前用户信息
     * @return 当前用户对象，如果不存在则返回空的用户对象
     */
    @Synchronized
    fun getUser(): UserInfo {
        if (currentUser == null) {
            // 从数据库加载用户信息
            val db = AppDataBase.getDatabase(appContext)
            val repository = UserRepository.getInstance(db.userDao())

            // When no record exists, currentUser stays null and a fresh UserInfo is returned, so
            // every later call queries the database again until a user is saved.
            currentUser = repository.getUserInfo()

            // 数据库中没有记录时返回空的用户对象，不写入缓存
            return if (currentUser != null) currentUser as UserInfo else UserInfo()
        }

        return currentUser!!
    }
    
    /**
     * 检查用户是否已登录
     * @return 如果用户已登录返回true，否则返回false
     */
    fun isLoggedIn(): Boolean {
        return !TextUtils.isEmpty(getUser().tokenID)
    }
    
    /**
     * 清除用户数据（退出登录）
     */
    @Synchronized
    fun clearUser() {
        // 只有在用户是登录状态下，才进行退场操作
        if (isLoggedIn()) {
            // This runs only when isLoggedIn holds, which re-enters this lock through getUser.
            // With an empty token the record and the cache are left as they are.
            val db = AppDataBase.getDatabase(appContext)
            val repository = UserRepository.getInstance( db.userDao() )
            // 从数据库删除
            repository.clearUserInfo()
            // 清除内存缓存

            currentUser = null
        }
    }
    
    /**
     * 更新用户信息
     * @param user 要更新的用户对象
     */
    @Synchronized
    fun updateUser(user: UserInfo) {
        val db = AppDataBase.getDatabase(appContext)
        val repository = UserRepository.getInstance( db.userDao() )
        // The user is written through saveUserInfo instead of the clear-then-insert that saveUser
        // uses.
        repository.saveUserInfo( user )
        currentUser = user
    }

    init {
        // This runs on first access to UserSession, so the App instance must already exist or the
        // !! throws.
        appContext = App.getInstance()!!.applicationContext
    }
}
