/*
 * Route guard for ARouter: when no user is logged in, navigation to /app/room, /app/sensor,
 * /app/setting or /app/specialPersonnel is stopped and the login screen opened instead. Every
 * other path, a null path, and any path for a logged-in user continue unchanged.
 */
package app.interceptor;

import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Interceptor;
import com.alibaba.android.arouter.facade.callback.InterceptorCallback;
import com.alibaba.android.arouter.facade.template.IInterceptor;
import com.dorlania.cglandloard.main.view.activity.LoginActivity;

import app.session.UserSession;

import org.jetbrains.annotations.NotNull;

@Interceptor(priority = 8,name = "登录检测")
public final class LoginInterceptor implements IInterceptor {


    /**
     * Each branch ends in exactly one call to onContinue or onInterrupt. ARouter waits on that
     * callback, so a branch that called neither would hold the navigation until the interceptor
     * timeout.
     */
    @Override
    public void process(@NotNull Postcard postcard, @NotNull InterceptorCallback callback) {
        if (UserSession.INSTANCE.isLoggedIn()) {
            callback.onContinue(postcard);
        } else {
            String path = postcard.getPath();
            if (path != null) {
                // These routes need a logged-in user; send guests to the login screen instead
                switch (path) {
                    case "/app/room":
                        // Interrupting with null passes no cause; the return keeps the onContinue
                        // below from also running for this path.
                        callback.onInterrupt(null);
                        LoginActivity.Companion companion = LoginActivity.Companion;
                        companion.launch();
                        return;
                    case "/app/sensor":
                        callback.onInterrupt(null);
                        LoginActivity.Companion companion2 = LoginActivity.Companion;
                        companion2.launch();
                        return;
                    case "/app/setting":
                        callback.onInterrupt(null);
                        LoginActivity.Companion companion3 = LoginActivity.Companion;
                        companion3.launch();
                        return;
                    case "/app/specialPersonnel":
                        callback.onInterrupt(null);
                        LoginActivity.Companion companion4 = LoginActivity.Companion;
                        companion4.launch();
                        return;
                }
            }
            // Null paths and routes not listed above proceed, even for a guest.
            callback.onContinue(postcard);
        }
    }

    @Override
    public void init(@NotNull Context context) {
    }
}
