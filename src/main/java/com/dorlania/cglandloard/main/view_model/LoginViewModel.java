/*
 * Holds login form state as LiveData: account, password and code start empty, and protocol
 * agreement starts true. The three change handlers take the text-watcher argument shape (text,
 * start, before, count), ignore the positions and store the whole current text.
 */
package com.dorlania.cglandloard.main.view_model;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public final class LoginViewModel extends ViewModel {
    public final MutableLiveData<String> account = new MutableLiveData<>("");
    public final MutableLiveData<Boolean> agreeProtocol = new MutableLiveData<>(true);
    public final MutableLiveData<String> code = new MutableLiveData<>("");
    public final MutableLiveData<String> password = new MutableLiveData<>("");

    public final MutableLiveData<String> getCode() {
        return this.code;
    }

    public final MutableLiveData<String> getAccount() {
        return this.account;
    }

    public final MutableLiveData<String> getPassword() {
        return this.password;
    }

    public final MutableLiveData<Boolean> getAgreeProtocol() {
        return this.agreeProtocol;
    }

    /**
     * setValue must run on the main thread, so these handlers must only be called from UI
     * callbacks.
     */
    public final void onCodeChanged(CharSequence charSequence, int start, int before, int count) {
        this.code.setValue(charSequence.toString());
    }

    public final void onAccountChanged(CharSequence charSequence, int start, int before, int count) {
        this.account.setValue(charSequence.toString());
    }

    public final void onPasswordChanged(CharSequence charSequence, int start, int before, int count) {
        this.password.setValue(charSequence.toString());
    }
}
