/*
 * Encrypts UTF-8 text with AES in CBC mode with PKCS5 padding, using the key and iv strings held
 * on one lazily created shared instance, and returns the ciphertext passed through
 * ByteEncoder.encode.
 */
package app.core;

import app.core.ByteEncoder;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesEncryptor {

    public String key = "YOUR_AES_KEY_16B";
    public String iv = "0392039203920300";

    public  static AesEncryptor instance;

    public  static AesEncryptor getInstance(){
        if (instance == null){
            instance = new AesEncryptor();
        }
       return instance;
    }

    // 加密
    public String encrypt(String sSrc){
        try {
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // key and iv are turned into bytes with the platform default charset; AES needs a 16,
            // 24 or 32 byte key and a 16 byte IV, or init throws.
            byte[] raw = key.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(raw, "AES");
            IvParameterSpec ivParameterSpec = new IvParameterSpec(iv.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, ivParameterSpec);
            byte[] encrypted = cipher.doFinal(sSrc.getBytes("utf-8"));

            return new ByteEncoder().encode(encrypted);
        } catch (Throwable e) {
            // Every failure, checked crypto exceptions included, propagates unchanged and
            // unwrapped, because sneakyThrow rethrows it without a throws clause.
            throw sneakyThrow(e);
        }
    }

    // 不声明受检异常，原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
