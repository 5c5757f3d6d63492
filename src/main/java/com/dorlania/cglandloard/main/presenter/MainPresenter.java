/*
 * Attaches a new LoginRepository as its model and sends no requests of its own.
 */
package com.dorlania.cglandloard.main.presenter;

import com.dorlania.cglandloard.main.view.activity.LoginActivity;
import com.fenvatra.keylibrary.base.BasePresenter;

import app.repository.LoginRepository;

public final class MainPresenter extends BasePresenter<LoginRepository, LoginActivity> {

    public MainPresenter() {
        setModel(new LoginRepository());
    }
}
