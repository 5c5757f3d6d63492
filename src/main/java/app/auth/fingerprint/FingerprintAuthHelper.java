/*
 * Runs one fingerprint scan through FingerprintManager and shows its outcome on an icon and a hint
 * text. authenticate starts a scan with a fresh CancellationSignal, but only when hardware is
 * present and a finger is enrolled. Help and failure messages go through showError, which shows
 * the error state and returns the view to the waiting state 1600 ms later. A success calls
 * onSuccess after 1300 ms, and an error calls onRetry after 1600 ms unless cancel caused it.
 */
package app.auth.fingerprint;

import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.os.CancellationSignal;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.dorlania.cglandloard.R;

@RequiresApi(api = Build.VERSION_CODES.M)
public class FingerprintAuthHelper extends FingerprintManager.AuthenticationCallback {

    public final FingerprintManager fingerprintManager;

    /**
     * Holds the signal for the scan in progress; it is null before the first authenticate and
     * after cancel, so a second cancel does nothing.
     */
    public CancellationSignal cancelSignal;
    public final ImageView icon;
    public final TextView hintText;

    public final FingerprintResultCallback resultCallback;

    /**
     * Set by cancel and cleared by each authenticate, so the error the framework reports for our
     * own cancellation shows no message and schedules no retry.
     */
    public boolean selfCancelled;

    public interface FingerprintResultCallback {
        void onSuccess();
        void onRetry(); // 验证出错后调用
    }

    public FingerprintAuthHelper(FingerprintManager manager, ImageView icon, TextView hintText, FingerprintResultCallback callback) {
        this.fingerprintManager = manager;
        this.icon = icon;
        this.hintText = hintText;
        this.resultCallback = callback;
    }

    public boolean isAvailable() {
        return fingerprintManager.isHardwareDetected() && fingerprintManager.hasEnrolledFingerprints();
    }

    public void authenticate(FingerprintManager.CryptoObject cryptoObject) {
        // Without hardware or an enrolled finger no scan starts, and neither resultCallback method
        // is ever invoked.
        if (!isAvailable()) return;

        cancelSignal = new CancellationSignal();
        selfCancelled = false;

        //noinspection MissingPermission
        fingerprintManager.authenticate(cryptoObject, cancelSignal, 0/* flags */, this, null);
        // Puts the plain fingerprint image back in case an earlier success or error image is still
        // shown.
        icon.setImageResource(R.drawable.ic_fp_40px);
    }

    public void cancel() {
        if (cancelSignal != null) {
            selfCancelled = true;
            cancelSignal.cancel();
            cancelSignal = null;
        }
    }

    @Override
    public void onAuthenticationError(int errMsgId, final CharSequence errString) {
        if (!selfCancelled) {
            showError(errString);
            // The 1600 ms delay matches the hint reset in showError, so the error text stays
            // readable before onRetry runs.
            icon.postDelayed(resultCallback::onRetry, 1600);
        }
    }

    @Override
    public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
        // Help and plain failure messages only update the display; unlike errors they never
        // trigger onRetry.
        showError(helpString);
    }

    @Override
    public void onAuthenticationFailed() {
        showError("验证失败");
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
        // Drops any reset still pending from an earlier error, so it cannot overwrite the success
        // text while onSuccess waits its 1300 ms.
        hintText.removeCallbacks(resetHintRunnable);
        icon.setImageResource(com.fenvatra.keylibrary.R.drawable.ic_fingerprint_success);
        hintText.setTextColor(hintText.getResources().getColor(R.color.green, null));
        hintText.setText("验证通过");
        icon.postDelayed(resultCallback::onSuccess, 1300);
    }

    public Runnable resetHintRunnable = new Runnable() {
        @RequiresApi(api = Build.VERSION_CODES.M)
        @Override
        public void run() {
            hintText.setTextColor(hintText.getResources().getColor(R.color.textPrimary, null));
            hintText.setText("等待验证");
            icon.setImageResource(R.drawable.ic_fp_40px);
        }
    };

    @RequiresApi(api = Build.VERSION_CODES.M)
    public final void showError(CharSequence error) {
        icon.setImageResource(com.fenvatra.keylibrary.R.drawable.ic_fingerprint_error);
        hintText.setText(error);
        hintText.setTextColor(hintText.getResources().getColor(com.vondear.rxui.R.color.yellow, null));
        // Removing before re-posting keeps a single pending reset, so a burst of errors leaves the
        // last message up until 1600 ms after it arrived.
        hintText.removeCallbacks(resetHintRunnable);
        hintText.postDelayed(resetHintRunnable, 1600);
    }



}
