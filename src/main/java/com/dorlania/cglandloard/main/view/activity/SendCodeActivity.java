/*
 * Verification-code screen: initPhone picks the phone from the route argument or the logged-in
 * user, shows it masked and wires the send button to the presenter. startCountDown starts the
 * 60-second resend timer and sets codeSent. verifyCode needs that flag before it accepts a
 * six-digit code, then routes to the password reset when a phone was passed and to the
 * pay-password reset otherwise. A layout-change listener on the scroll view detects the soft
 * keyboard as a bottom shift larger than a third of the screen height, then slides the form up and
 * shrinks the image, and it reverses both when the keyboard hides.
 */
package com.dorlania.cglandloard.main.view.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModel;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.main.presenter.CodePresenter;
import com.dorlania.cglandloard.widget.view.ClearEditText;
import com.fenvatra.keylibrary.base.BaseActivity;

import com.vondear.rxtool.RxDataTool;
import app.common.AppUtilsKt;
import app.util2.ButtonCountDownTimer;
import app.core.ToastUtils;
import app.session.UserSession;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.HashMap;

@Route(path = "/app/code")
public class SendCodeActivity extends BaseActivity<ViewDataBinding, ViewModel, CodePresenter> {


    /**
     * Holds no state, so one static instance serves every screen.
     */
    public static final ScaleAnimator scaleHelper = new ScaleAnimator();

    @Autowired(name = "phone")
    public String phone = "";

    public int screenHeight;
    public int keyboardThreshold; //键盘升起的临界值
    /**
     * Created in initPhone, so it stays null until loadData has run.
     */
    public ButtonCountDownTimer countDownTimer;
    /**
     * False until startCountDown runs, and verifyCode refuses to submit while it is false.
     */
    public boolean codeSent;

    /**
     * Saved when the keyboard appears so the image can scale back from the same factor when it
     * hides.
     */
    public float scale;

    public HashMap _$_findViewCache;

    @Override
    public int getLayoutId() {
        return R.layout.activity_code;
    }

    @Override
    public CodePresenter createPresenter() {
        return new CodePresenter();
    }

    @Override
    public boolean isStatusBarFontDark() {
        return false;
    }

    @Override
    public ViewModel createViewModel() {
        return null;
    }

    @Override
    public void initData() {
    }

    @Override
    public void loadData(boolean isRefresh) {
        initPhone();
    }

    @Override
    public void initView() {
        ((Button) _$_findCachedViewById(R.id.commit)).setOnClickListener(v -> verifyCode());

        screenHeight = AppUtilsKt.screenHeight(this);
        // Example: a screen 1920px tall gives a threshold of 640px.
        keyboardThreshold = screenHeight / 3;

        NestedScrollView scroll = (NestedScrollView) _$_findCachedViewById(R.id.scroll_view);

        scroll.addOnLayoutChangeListener((new View.OnLayoutChangeListener() {

            @Override
            public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int
                    oldTop, int oldRight, int oldBottom) {
                // Keyboard shown: move the form up and shrink the image
                if (oldBottom != 0 && bottom != 0 && oldBottom - bottom > getThreshold()) {
                    LinearLayout view2 = (LinearLayout) _$_findCachedViewById(R.id.main);
                    // How far the form's bottom reaches past the new visible bottom, plus a 10dp
                    // margin.
                    int dis = view2.getBottom() - bottom + (int) AppUtilsKt.dp2px(SendCodeActivity.this, 10);
                    float translationY = dis;
                    LinearLayout view3 = (LinearLayout) _$_findCachedViewById(R.id.main);
                    // Distance from the form's top to the vertical center of the image.
                    int toUp = view3.getTop() - (_$_findCachedViewById(R.id.img).getTop() + (_$_findCachedViewById
                            (R.id.img).getHeight() >> 1));
                    if (translationY > toUp - AppUtilsKt.dp2px(SendCodeActivity.this, 10)) { //布局位移距离超过焦点位置与title的距离，做出调整
                        // Clamps the shift so the form stops 10dp below the image's center line.
                        dis = (_$_findCachedViewById(R.id.main).getTop() - (_$_findCachedViewById(R.id.img).getTop
                                () + (_$_findCachedViewById(R.id.img).getHeight() >> 1))) - (int) AppUtilsKt
                                .dp2px(SendCodeActivity.this, 10);
                    }
                    ObjectAnimator mAnimatorTranslateY = ObjectAnimator.ofFloat(_$_findCachedViewById
                            (R.id.main), "translationY", 0.0F, (float) (-dis));
                    mAnimatorTranslateY.setDuration(300L);
                    mAnimatorTranslateY.setInterpolator(new LinearInterpolator());
                    mAnimatorTranslateY.start();
                    // Example: a shift of 150px on a 300px image gives a scale of 0.5.
                    setScale((float) 1 - (float) dis / _$_findCachedViewById(R.id.img).getHeight());

                    scaleHelper.scaleIn(_$_findCachedViewById(R.id.img), getScale());


                } else if (bottom != 0 && oldBottom != 0 && bottom - oldBottom > getThreshold()) {
                    // Keyboard hidden: move the form back and restore the image
                    LinearLayout view2 = (LinearLayout) _$_findCachedViewById(R.id.main);
                    // Starts from the form's current translation rather than from the saved shift,
                    // so it also works if the slide-up animation has not finished.
                    ObjectAnimator mAnimatorTranslateY = ObjectAnimator.ofFloat(view2, "translationY", _$_findCachedViewById(R.id.main).getTranslationY(), 0.0F);
                    mAnimatorTranslateY.setDuration(300L);
                    mAnimatorTranslateY.setInterpolator(new LinearInterpolator());
                    mAnimatorTranslateY.start();
                    scaleHelper.scaleOut(_$_findCachedViewById(R.id.img), getScale());
                }

            }
        }));
    }

    @Override
    public void setData(Object data) {
    }

    public final int getThreshold() {
        return keyboardThreshold;
    }

    public final float getScale() {
        return this.scale;
    }

    public final void setScale(float v) {
        this.scale = v;
    }

    public final void initPhone() {
        // Copied into a final local so the click lambda can use it. It falls back to the session
        // user's phone when no phone was routed in.
        final String phone;
        if (TextUtils.isEmpty(this.phone)) {
            String phoneStr = UserSession.INSTANCE.getUser().getPhone();
            phone = phoneStr;
        } else {
            phone = this.phone;
        }

        TextView number = (TextView) _$_findCachedViewById(R.id.number);
        number.setText(RxDataTool.hideMobilePhone4(phone));

        // Runs 60 seconds with a 1-second tick on the send button, but is not started here.
        countDownTimer = new ButtonCountDownTimer(60000L, 1000L, (TextView) _$_findCachedViewById(R.id.btn_get_message));
        ((TextView) _$_findCachedViewById(R.id.btn_get_message)).setOnClickListener(v -> {
            // Sends to the resolved phone. Only when that is empty does it ask the presenter to
            // request a code without one.
            if (!TextUtils.isEmpty(phone)) {
                presenter.sendCode(phone);
            } else {
                presenter.requestCode();
            }
        });
    }

    public final void verifyCode() {
        String code = String.valueOf(((ClearEditText) _$_findCachedViewById(R.id.et_code)).getText()).trim();
        if (!codeSent) {
            ToastUtils.showToast("请先获取验证码");
        } else if (code.length() == 6) {
            // Checks the routed field, not the local fallback, so a phone taken from the session
            // still leads to the pay-password reset.
            if (!TextUtils.isEmpty(this.phone)) {
                ARouter.getInstance().build("/app/password/reset")
                        .withString("phone", this.phone)
                        .withString("code", code)
                        .navigation();
            } else {

                ARouter.getInstance().build("/app/payPassword/reset")
                        .withString("code", code)
                        .navigation();
            }
        } else {
            ToastUtils.showToast("请输入六位的验证码");
        }
    }

    // Starts the resend countdown and allows the code to be submitted
    public final void startCountDown() {
        countDownTimer.start();
        codeSent = true;
    }

    @Override
    public void onDestroy() {
        // Null when the screen is destroyed before initPhone has run.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    // Caches view lookups by id
    public View _$_findCachedViewById(int id) {
        // Created lazily on the first lookup.
        if (_$_findViewCache == null) {
            _$_findViewCache = new HashMap();
        }

        View view = (View) _$_findViewCache.get(Integer.valueOf(id));
        // A null result is stored too, but it reads the same as a missing entry, so such ids are
        // looked up again each time.
        if (view == null) {
            view = this.findViewById(id);
            _$_findViewCache.put(Integer.valueOf(id), view);
        }

        return view;
    }

    public static final class ScaleAnimator {
        public final void scaleIn(View view, float sc) {
            // Pivot at the top center, so the image shrinks toward its top edge. Both axes animate
            // from 1 to sc together over 300ms.
            view.setPivotY(0.0F);
            view.setPivotX((float) (view.getWidth() >> 1));
            AnimatorSet set = new AnimatorSet();
            ObjectAnimator animatorx = ObjectAnimator.ofFloat(view, "scaleX", 1.0F, sc);
            ObjectAnimator animatory = ObjectAnimator.ofFloat(view, "scaleY", 1.0F, sc);
            set.play(animatorx).with(animatory);
            set.setDuration(300L);
            set.start();
        }

        public final void scaleOut(View view, float sc) {
            // Same pivot as scaleIn, but it grows from sc back to 1 on both axes.
            view.setPivotY(0.0F);
            view.setPivotX((float) (view.getWidth() >> 1));
            AnimatorSet set = new AnimatorSet();
            ObjectAnimator animatorx = ObjectAnimator.ofFloat(view, "scaleX", sc, 1.0F);
            ObjectAnimator animatory = ObjectAnimator.ofFloat(view, "scaleY", sc, 1.0F);
            set.play(animatorx).with(animatory);
            set.setDuration(300L);
            set.start();
        }

        public ScaleAnimator() {
        }
    }


}
