/*
 * Runs fingerprint authentication inside a dialog and reports success to an outside callback.
 * onCreateView builds the layout and a FingerprintAuthHelper that reports back to this fragment
 * through its own onSuccess and onRetry. onResume starts authentication with the stored crypto
 * object, but only in FINGERPRINT mode, and onPause cancels it, so scanning lasts only while the
 * dialog is in the foreground. On success the dialog dismisses itself first and then forwards to
 * the callback set through setCallback.
 */
package com.dorlania.cglandloard.helper.fingerprintdialog;

import android.app.DialogFragment;
import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.dorlania.cglandloard.R;

import app.auth.fingerprint.FingerprintAuthHelper;

public class FingerprintAuthenticationDialogFragment
    extends DialogFragment
    implements FingerprintAuthHelper.FingerprintResultCallback {

    public FingerprintAuthHelper.FingerprintResultCallback callback;
    public FingerprintAuthHelper helper;
    public Mode mode = Mode.FINGERPRINT;
    public FingerprintManager.CryptoObject cryptoObject;
    public Button cancelButton;

    public enum Mode {
        FINGERPRINT, NEW_FINGERPRINT_ENROLLED, PASSWORD
    }

    @Override
    public void onSuccess() {
        // Dismissal comes before notifying, so the caller's handler runs with the dialog already
        // closing; with no callback set, success only closes the dialog.
        dismiss();
        if (null != callback) {
            callback.onSuccess();
        }
    }

    @Override
    public void onRetry() {

    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Retaining the instance across configuration changes keeps callback, mode and
        // cryptoObject, which are plain fields and are never written to the bundle.
        setRetainInstance(true);
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Material_Light_Dialog);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fingerprint_dialog_container, container, false);
        cancelButton = (Button) v.findViewById(R.id.cancel_button);
        // Cancel only dismisses the dialog; the callback is not told anything.
        cancelButton.setOnClickListener((view) -> dismiss());
        helper = new FingerprintAuthHelper(getActivity().getSystemService(FingerprintManager.class), (ImageView) v.findViewById(R.id.fingerprint_icon),
            (TextView) v.findViewById(R.id.fingerprint_status), this);
        helper.isAvailable();
        return v;

    }

    @Override
    public void onPause() {
        super.onPause();
        // helper is assigned only in onCreateView, so this and onResume rely on the view having
        // been created first.
        helper.cancel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // In NEW_FINGERPRINT_ENROLLED and PASSWORD modes nothing starts here; in FINGERPRINT mode
        // setCryptoObject must be called before the fragment resumes for that object to reach
        // authenticate.
        if (mode == Mode.FINGERPRINT) {
            helper.authenticate(cryptoObject);
        }
    }

    public void setCallback(FingerprintAuthHelper.FingerprintResultCallback callback) {
        this.callback = callback;
    }

    public void setCryptoObject(FingerprintManager.CryptoObject cryptoObject) {
        this.cryptoObject = cryptoObject;
    }
}
