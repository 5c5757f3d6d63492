/*
 * One shared click listener that opens the login screen through LoginActivity's companion,
 * whatever view was tapped.
 */
package app.common;

import android.view.View;

import com.dorlania.cglandloard.main.view.activity.LoginActivity;

public final class LoginRedirectClickListener implements View.OnClickListener {
   public static final LoginRedirectClickListener instance=new LoginRedirectClickListener();

    @Override
    public final void onClick(View view) {
        LoginActivity.Companion companion = LoginActivity.Companion;
        companion.launch();
    }
}
