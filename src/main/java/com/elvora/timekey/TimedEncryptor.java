/*
 * Builds a KeySchedule for the current time from this object's step, window and key length, then
 * runs XxteaCipher.encrypt on the schedule's key bytes with the caller's bytes as the second
 * argument. encodeToBase64 wraps the result as Base64 text.
 */
package com.elvora.timekey;

import android.util.Base64;
import com.elvora.crypto.XxteaCipher;

public class TimedEncryptor {

    private int stepMillis = 5000;
    private int windowMillis = 1000;
    private int keyLength = 32;

    public int getStepMillis() {
        return stepMillis;
    }

    public String encodeToBase64(byte[] bytes) {
        byte[] encryptedBytes = encryptPayload(bytes);
        // Flag 0 is Base64.DEFAULT, so the output is line-wrapped and ends with a newline.
        return Base64.encodeToString(encryptedBytes, 0);
    }

    public void setStepMillis(int stepMillis) {
        this.stepMillis = stepMillis;
    }

    public int getWindowMillis() {
        return windowMillis;
    }

    public void setWindowMillis(int windowMillis) {
        this.windowMillis = windowMillis;
    }

    public byte[] encryptPayload(byte[] bytes) {
        KeySchedule schedule = new KeySchedule();
        schedule.setTimestamp(System.currentTimeMillis());
        schedule.setStepMillis(stepMillis);
        schedule.setWindowMillis(windowMillis);
        schedule.setKeySize(keyLength);
        schedule.prepareKey();
        XxteaCipher cipher = new XxteaCipher();

        // the time-derived key bytes are encrypted with the given bytes as cipher key
        byte[] encryptedBytes;

        try {
            encryptedBytes = cipher.encrypt(schedule.getKeyBytes(), bytes);
        } catch (Exception e) {
            e.printStackTrace();
            // A null key or one shorter than 16 bytes makes encrypt throw, which yields an empty
            // array here; with keyLength 32, a success gives 132 bytes.
            encryptedBytes = new byte[0];
        }

        return encryptedBytes;
    }

    public int getKeyLength() {
        return keyLength;
    }

    public void setKeyLength(int keyLength) {
        this.keyLength = keyLength;
    }
}
