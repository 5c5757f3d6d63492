/*
 * Supplies a ViewModel factory whose create ignores the requested class and always returns a new
 * LoginViewModel, cast unchecked to the caller's type.
 */
package com.dorlania.cglandloard.main.view_model.factory;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.dorlania.cglandloard.main.view_model.LoginViewModel;

public final class LoginModelFactory extends ViewModelProvider.NewInstanceFactory {
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        return (T) new LoginViewModel();
    }
}
