/*
 * Binds the login screen's views to a LoginViewModel and two Boolean flags, autoLogin and
 * remember. Setters and LiveData change callbacks only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings then snapshots and clears those bits and writes only the views whose
 * bits are set. The edit fields pwd_et, phone_et and tv_message_login show the view model's code,
 * account and password, and send typed text back through reusable OnTextChanged objects that
 * forward to the view model. autoLogin picks which of tvVisitorLogin and tv_pwd_login is visible,
 * and remember enables link_help.
 */
package com.dorlania.cglandloard.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dorlania.cglandloard.R;
import com.dorlania.cglandloard.main.view_model.LoginViewModel;
import com.dorlania.cglandloard.widget.view.ClearEditText;
import com.flyco.tablayout.SegmentTabLayout;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots 7 to 18 of the bindings array; views not listed here (slots 0 to
        // 6) are located by mapBindings through their binding tags instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.main, 8);
        sViewsWithIds.put(R.id.segment, 9);
        sViewsWithIds.put(R.id.view, 10);
        sViewsWithIds.put(R.id.textView5, 11);
        sViewsWithIds.put(R.id.guideline, 12);
        sViewsWithIds.put(R.id.remember, 13);
        sViewsWithIds.put(R.id.tx_fg_pwd, 14);
        sViewsWithIds.put(R.id.btn_login, 15);
        sViewsWithIds.put(R.id.btn_finger, 16);
        sViewsWithIds.put(R.id.back, 17);
        sViewsWithIds.put(R.id.tips, 18);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout2;
    // OnTextChanged
    public OnTextChangedImpl watcher;
    /**
     * Like watcher, these are created on first need in executeBindings and then reused, so a new
     * view model only repoints their value field instead of allocating new listeners.
     */
    public OnTextChangedImpl1 watcher1;
    public OnTextChangedImpl2 watcher2;

    /**
     * mapBindings walks the view tree and fills a 19-entry array, one slot per index 0 to 18 used
     * by the id table and the tagged views.
     */
    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count of 3 covers the three LiveData sources tracked with ids 0 (password),
     * 1 (account) and 2 (code).
     */
    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 3
            , (ImageView) bindings[17]
            , (AppCompatButton) bindings[16]
            , (TextView) bindings[4]
            , (AppCompatButton) bindings[15]
            , (ClearEditText) bindings[3]
            , (ClearEditText) bindings[1]
            , (ClearEditText) bindings[6]
            , (Guideline) bindings[12]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[5]
            , (CheckBox) bindings[13]
            , (NestedScrollView) bindings[7]
            , (SegmentTabLayout) bindings[9]
            , (TextView) bindings[11]
            , (TextView) bindings[18]
            , (ConstraintLayout) bindings[2]
            , (TextView) bindings[14]
            , (View) bindings[10]
            );
        // Once a view is held in a field, its binding tag has served its purpose for mapBindings
        // and is cleared.
        this.link_help.setTag(null);
        this.pwd_et.setTag(null);
        this.phone_et.setTag(null);
        this.tv_message_login.setTag(null);
        this.rootLayout2 = (ConstraintLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.tvVisitorLogin.setTag(null);
        this.tv_pwd_login.setTag(null);
        // Links the root view to this binding, so the binding can later be retrieved from the
        // view.
        setRootTag(root);
        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the initial-bind flag, and every mask tested in executeBindings (0x8f,
                // 0x89, 0x8a, 0x88, 0x8c, 0x90, 0xa0) contains it. Assigning it alone is therefore
                // enough to make the next pass write every view.
                mDirtyFlags = 0x80L;
        }
        // Schedules executeBindings to run later rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a change has not yet been written to the views by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps numeric variable ids to setters: 8 to the view model, 3 to autoLogin, 5 to remember
        // and 4 to activity. Any other id returns false, and a value of the wrong type fails at
        // the cast.
        boolean variableSet = true;
        if (8 == variableId) {
            setViewModel((LoginViewModel) variable);
        }
        else if (3 == variableId) {
            setAutoLogin((Boolean) variable);
        }
        else if (5 == variableId) {
            setRemember((Boolean) variable);
        }
        else if (4 == variableId) {
            setActivity((FragmentActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable LoginViewModel viewModel) {
        // Bit 0x8 is in the masks for all three LiveData reads and for the listener block. A new
        // view model therefore re-registers and rereads password, account and code, and repoints
        // the text watchers.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setAutoLogin(@Nullable Boolean autoLogin) {
        // Bit 0x10 is tested only by the 0x90 mask, so this redoes just the two visibility writes.
        this.mAutoLogin = autoLogin;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setRemember(@Nullable Boolean remember) {
        // Bit 0x20 is tested only by the 0xa0 mask, so this redoes just link_help's enabled state.
        this.mRemember = remember;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public void setActivity(@Nullable FragmentActivity activity) {
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that was passed to updateLiveDataRegistration. Returning true
        // lets the base class schedule a rebind, while an unknown id returns false and is ignored.
        switch (localFieldId) {
            case 0 :
                return onViewModelPasswordChanged((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onViewModelAccountChanged((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onViewModelCodeChanged((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    // field id 0 means the whole value changed
    public final boolean onViewModelPasswordChanged(MutableLiveData<String> password, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 falls only in the 0x89 and 0x8f masks, so a password change rewrites
                    // just tv_message_login's text.
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onViewModelAccountChanged(MutableLiveData<String> account, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 falls only in the 0x8a and 0x8f masks, so an account change rewrites
                    // just phone_et's text.
                    mDirtyFlags |= 0x2L;
                    return true;
            }
        }
        return false;
    }
    public final boolean onViewModelCodeChanged(MutableLiveData<String> code, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 falls only in the 0x8c and 0x8f masks, so a code change rewrites
                    // just pwd_et's text.
                    mDirtyFlags |= 0x4L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during this pass sets
            // fresh bits for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The variables are read once into locals, so the whole pass works from one consistent set
        // of values.
        LoginViewModel viewModel = mViewModel;
        Boolean autoLogin = mAutoLogin;
        Boolean remember = mRemember;
        String viewModelPasswordGetValue = null;
        String viewModelAccountGetValue = null;
        String viewModelCodeGetValue = null;
        OnTextChangedImpl viewModelOnCodeChanged = null;
        OnTextChangedImpl1 viewModelOnAccountChanged = null;
        OnTextChangedImpl2 viewModelOnPasswordChanged = null;
        int visitorLoginVisibility = 0;
        int pwdLoginVisibility = 0;
        boolean rememberBoolean = false;

        // 0x8f is any LiveData bit, the view-model bit or the initial flag, which are the only
        // cases that need view-model reads.
        if ((dirtyFlags & 0x8fL) != 0) {


            if ((dirtyFlags & 0x89L) != 0) {
                    // read viewModel.password
                    LiveData<String> viewModelPassword = ((viewModel != null) ? viewModel.getPassword() : null);

                    // Replaces the observer in slot 0. Passing null removes the old registration,
                    // so a dropped view model stops triggering rebinds.
                    updateLiveDataRegistration(0, viewModelPassword);


                // With a null view model or a null LiveData the text stays null, and setText then
                // receives null.
                if (viewModelPassword != null) {
                    // read viewModel.password.getValue()
                    viewModelPasswordGetValue = viewModelPassword.getValue();
                }
            }
            if ((dirtyFlags & 0x8aL) != 0) {
                    // read viewModel.account
                    LiveData<String> viewModelAccount = ((viewModel != null) ? viewModel.getAccount() : null);

                    updateLiveDataRegistration(1, viewModelAccount);


                if (viewModelAccount != null) {
                    // read viewModel.account.getValue()
                    viewModelAccountGetValue = viewModelAccount.getValue();
                }
            }
            // Listeners depend only on the view model itself, so text-only changes (bits 0x1 to
            // 0x4) skip this block. When the view model is null all three are null, and the
            // setTextWatcher calls then remove the old watchers.
            if ((dirtyFlags & 0x88L) != 0) {

                    // read viewModel::onCodeChanged
                    viewModelOnCodeChanged = (((viewModel == null) ? null : ((watcher == null) ? (watcher = new OnTextChangedImpl()) : watcher).setValue(viewModel)));
                    // read viewModel::onAccountChanged
                    viewModelOnAccountChanged = (((viewModel == null) ? null : ((watcher1 == null) ? (watcher1 = new OnTextChangedImpl1()) : watcher1).setValue(viewModel)));
                    // read viewModel::onPasswordChanged
                    viewModelOnPasswordChanged = (((viewModel == null) ? null : ((watcher2 == null) ? (watcher2 = new OnTextChangedImpl2()) : watcher2).setValue(viewModel)));
            }
            // 0x8c covers a code change, a new view model or the first bind.
            if ((dirtyFlags & 0x8cL) != 0) {
                    // read viewModel.code
                    LiveData<String> viewModelCode = ((viewModel != null) ? viewModel.getCode() : null);

                    updateLiveDataRegistration(2, viewModelCode);


                if (viewModelCode != null) {
                    // read viewModel.code.getValue()
                    viewModelCodeGetValue = viewModelCode.getValue();
                }
            }
        }
        // The unbox turns a null autoLogin into false, which shows tv_pwd_login and hides
        // tvVisitorLogin.
        if ((dirtyFlags & 0x90L) != 0) {

                // read safeUnbox(autoLogin)
                boolean autoLoginBoolean = ViewDataBinding.safeUnbox(autoLogin);
            if((dirtyFlags & 0x90L) != 0) {
                if(autoLoginBoolean) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
            }


                // read !safeUnbox(autoLogin) ? View.VISIBLE : View.GONE
                pwdLoginVisibility = ((!autoLoginBoolean) ? View.VISIBLE : View.GONE);
                // read safeUnbox(autoLogin) ? View.VISIBLE : View.GONE
                visitorLoginVisibility = ((autoLoginBoolean) ? View.VISIBLE : View.GONE);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

                // read safeUnbox(remember)
                rememberBoolean = ViewDataBinding.safeUnbox(remember);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

            this.link_help.setEnabled(rememberBoolean);
        }
        if ((dirtyFlags & 0x8cL) != 0) {

            // pwd_et is filled from viewModel.code. The adapter skips the write when the text is
            // unchanged, so an echo from the field's own watcher does not reset it.
            TextViewBindingAdapter.setText(this.pwd_et, viewModelCodeGetValue);
        }
        if ((dirtyFlags & 0x88L) != 0) {

            // Only the on-change slot is filled, wiring pwd_et to onCodeChanged, phone_et to
            // onAccountChanged and tv_message_login to onPasswordChanged.
            TextViewBindingAdapter.setTextWatcher(this.pwd_et, (TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnCodeChanged, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)null);
            TextViewBindingAdapter.setTextWatcher(this.phone_et, (TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnAccountChanged, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)null);
            TextViewBindingAdapter.setTextWatcher(this.tv_message_login, (TextViewBindingAdapter.BeforeTextChanged)null, viewModelOnPasswordChanged, (TextViewBindingAdapter.AfterTextChanged)null, (InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            // phone_et is filled from viewModel.account.
            TextViewBindingAdapter.setText(this.phone_et, viewModelAccountGetValue);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            // tv_message_login is filled from viewModel.password.
            TextViewBindingAdapter.setText(this.tv_message_login, viewModelPasswordGetValue);
        }
        if ((dirtyFlags & 0x90L) != 0) {

            this.tvVisitorLogin.setVisibility(visitorLoginVisibility);
            this.tv_pwd_login.setVisibility(pwdLoginVisibility);
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements TextViewBindingAdapter.OnTextChanged{
        /**
         * The view model the listener forwards to, replaced on each rebind through setValue.
         */
        public LoginViewModel value;
        /**
         * Returns this listener for a non-null model and null otherwise, so the result can be
         * passed straight to setTextWatcher as either a listener or no listener.
         */
        public OnTextChangedImpl setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            // Passes the TextWatcher arguments (text, start, before, count) unchanged to
            // onCodeChanged.
            value.onCodeChanged(p0, p1, p2, p3);
        }
    }
    public static class OnTextChangedImpl1 implements TextViewBindingAdapter.OnTextChanged{
        public LoginViewModel value;
        public OnTextChangedImpl1 setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            // Passes the same four arguments to onAccountChanged.
            value.onAccountChanged(p0, p1, p2, p3);
        }
    }
    public static class OnTextChangedImpl2 implements TextViewBindingAdapter.OnTextChanged{
        public LoginViewModel value;
        public OnTextChangedImpl2 setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            // Passes the same four arguments to onPasswordChanged.
            value.onPasswordChanged(p0, p1, p2, p3);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.password
        flag 1 (0x2L): viewModel.account
        flag 2 (0x4L): viewModel.code
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): autoLogin
        flag 5 (0x20L): remember
        flag 7 (0x80L): null
        flag 8 (0x100L): !safeUnbox(autoLogin)
        flag 9 (0x200L): safeUnbox(autoLogin)
        flag 10 (0x400L): !safeUnbox(autoLogin)
        flag 11 (0x800L): safeUnbox(autoLogin)
    flag mapping end*/
}
