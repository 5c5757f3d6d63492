package com.dorlania.cglandloard.fingerprint;

import android.content.Context;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Build;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;

import androidx.annotation.RequiresApi;

import com.fenvatra.keylibrary.base.BaseApplication;

import app.core.PreferenceHelper;

import java.security.KeyStore;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;

/**
 * Prepares the cipher that a fingerprint check unlocks: an AES key in the Android key store that
 * can only be used after the user authenticates, and a Cipher set up with it.
 */
public class FingerprintHelper {
    public static final String KEY_NAME = "cglandlord_fingerprint_key";

    private Cipher cipher;

    /**
     * False until initCipher succeeds; callers open the fingerprint dialog only when it is true.
     */
    private boolean cipherReady;

    public static boolean isHardwareSupported() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || BaseApplication.context == null) {
            return false;
        }
        FingerprintManager manager = (FingerprintManager) BaseApplication.context.getSystemService(Context.FINGERPRINT_SERVICE);
        return manager != null && manager.isHardwareDetected();
    }

    public Cipher getCipher() {
        return cipher;
    }

    public boolean getCipherReady() {
        return cipherReady;
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    public void initCipher() {
        cipherReady = false;
        try {
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            if (!keyStore.containsAlias(KEY_NAME)) {
                KeyGenerator generator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                generator.init(new KeyGenParameterSpec.Builder(KEY_NAME,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setUserAuthenticationRequired(true)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .build());
                generator.generateKey();
            }
            SecretKey key = (SecretKey) keyStore.getKey(KEY_NAME, null);
            cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
                    + KeyProperties.BLOCK_MODE_CBC + "/"
                    + KeyProperties.ENCRYPTION_PADDING_PKCS7);
            cipher.init(Cipher.ENCRYPT_MODE, key);
            cipherReady = true;
        } catch (KeyPermanentlyInvalidatedException e) {
            // A fingerprint was added or the screen lock changed since the key was made. The stale
            // key is deleted and the fingerprint-login binding cleared, so fingerprint login stays
            // off until the user turns it on again in settings, which makes a fresh key.
            cipher = null;
            PreferenceHelper.INSTANCE.putString("finger_phone", "");
            try {
                KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
                keyStore.load(null);
                keyStore.deleteEntry(KEY_NAME);
            } catch (Exception ignored) {
            }
        } catch (Exception e) {
            cipher = null;
        }
    }
}
