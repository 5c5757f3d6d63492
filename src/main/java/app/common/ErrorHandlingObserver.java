/*
 * Base observer for requests: each delivered item goes to the subclass's onSuccess, and each
 * failure is turned into feedback on screen. onFailure sorts the error into four cases: an
 * ApiException with code 1003, any other ApiException, an UnknownHostException, or anything else.
 * Apart from code 1003, when a callback and its view both exist, each case fills the view's icon,
 * title and content and sets a tap listener that hands the same delegate back to subscribeWith.
 * The last three cases then toast their message if it is non-empty.
 */
package app.common;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.main.view.activity.LoginActivity;

import app.net.error.ApiException;
import app.rx.RequestExecutor;
import app.rx.ViewCallback;
import app.rx.ViewObserver;
import app.session.UserSession;
import app.core.LogUtils;
import app.core.ToastUtils;

import java.net.UnknownHostException;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public abstract class ErrorHandlingObserver<T> extends ViewObserver<T> {
    public ErrorHandlingObserver() {
    }

    public ErrorHandlingObserver(@Nullable ViewCallback callback) {
        super(callback);
    }

    /**
     * The cache flag is passed unchanged to the ViewObserver constructor.
     */
    public ErrorHandlingObserver(@Nullable ViewCallback callback,boolean cache) {
        super(callback,cache);
    }

    /**
     * Called with each item the request delivers.
     */
    public abstract void onSuccess(T t);

    @Override
    public void onNext(T t) {
        onSuccess(t);
    }

    @Override
    public void onFailure(@NotNull Throwable e, @NotNull RequestExecutor delegate) {
        String message=null;
        LogUtils.INSTANCE.logIfDebuggable("api_error: " + e.getMessage());
        show();
        setPositiveListener(null);
        if (e instanceof ApiException){
            // 1003: the session is no longer valid, clear it and go to login
            if (((ApiException) e).code==1003){
                UserSession.INSTANCE.clearUser();
                // Only layout type 2 gets the login tip layout with LoginRedirectClickListener as
                // its positive listener; the login screen opens below for any layout type.
                if (getLayoutType()==2){
                  setStyle(R.layout.layout_login_tip);
                  setPositiveListener(LoginRedirectClickListener.instance);
                  resume();
                }
                LoginActivity.Companion companion = LoginActivity.Companion;
                companion.launch();
            }else {
                // For codes other than 1003 the server's own message text is what gets toasted;
                // code 1003 leaves message null, so no toast follows.
                message=((ApiException) e).message;
                if (callback!=null){
                    View view=getView();
                    // With a callback but no view this branch skips the view silently, like the
                    // other branches.
                    if (view!=null){
                        ((ImageView)view.findViewById(R.id.icon)).setImageResource(R.drawable.error_cloud);
                        TextView title = view.findViewById(R.id.title);
                        title.setText("很抱歉，服务器出错了");
                        TextView content = view.findViewById(R.id.content);
                        content.setText("点击屏幕尝试刷新");
                        // Tapping calls subscribeWith with the delegate captured from this
                        // failure, so the same RequestExecutor is reused.
                        setNegativeListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View it) {
                                subscribeWith(delegate);
                            }
                        });
                        dismiss();
                    }
                }
            }
        }else if (e instanceof UnknownHostException){
            if (callback!=null){
                View view=getView();
                if (view!=null){
                    ((ImageView)view.findViewById(R.id.icon)).setImageResource(R.drawable.no_net);
                    TextView title = view.findViewById(R.id.title);
                    title.setText("网络不给力");
                    TextView content = view.findViewById(R.id.content);
                    content.setText("点击屏幕尝试刷新");
                    setNegativeListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            subscribeWith(delegate);
                        }
                    });
                    dismiss();
                }

            }
            // Here the toast shows the exception's own text, not the wording set on the view.
            message=e.getMessage();
        }else{
            if (callback!=null){
                View view=getView();
                if (view!=null){
                    ((ImageView)view.findViewById(R.id.icon)).setImageResource(R.drawable.error_cloud);
                    TextView title = view.findViewById(R.id.title);
                    title.setText("服务器正在维护中，敬请耐心等候");
                    TextView content = view.findViewById(R.id.content);
                    content.setText("点击屏幕尝试刷新");
                    setNegativeListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            subscribeWith(delegate);
                        }
                    });
                    dismiss();
                }

            }
            // Any other error type toasts the fixed maintenance text, the same words set as the
            // view's title above.
            message="服务器正在维护中，敬请耐心等候";
        }
        // TextUtils.isEmpty covers both null and "", so an ApiException with a blank message shows
        // no toast.
        if (!TextUtils.isEmpty(message)){
            ToastUtils.showToast(message);
        }
    }
}
