// Stand-in for the fingerprint library's callback: told when the sensor accepts a finger or fails.
package me.aflak.libraries.callback;

public interface FingerprintCallback {
    void onUnlocked();

    void onError(int errorCode, String errorMessage);
}
