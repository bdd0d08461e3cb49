package com.jalsalio.baselibrary.utils.fingerprint;

import android.content.Context;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

/**
 * Fingerprint authentication on the device's fingerprint hardware, reported to one listener.
 */
public class FingerprintCore {

    private final FingerprintManagerCompat mFingerprintManager;
    private IFingerprintResultListener mResultListener;
    private CancellationSignal mCancellationSignal;

    public interface IFingerprintResultListener {
        void onAuthenticateSuccess();

        void onAuthenticateFailed(int helpId);

        void onAuthenticateError(int errMsgId);

        void onStartAuthenticateResult(boolean isSuccess);
    }

    public FingerprintCore(Context context) {
        mFingerprintManager = FingerprintManagerCompat.from(context);
    }

    public void setFingerprintManager(IFingerprintResultListener listener) {
        mResultListener = listener;
    }

    /**
     * True when the device has fingerprint hardware.
     */
    public boolean isSupport() {
        return mFingerprintManager.isHardwareDetected();
    }

    public boolean isHasEnrolledFingerprints() {
        return mFingerprintManager.hasEnrolledFingerprints();
    }

    public boolean isAuthenticating() {
        return mCancellationSignal != null && !mCancellationSignal.isCanceled();
    }

    public void startAuthenticate() {
        final CancellationSignal signal = new CancellationSignal();
        mCancellationSignal = signal;
        try {
            mFingerprintManager.authenticate(null, 0, mCancellationSignal, new FingerprintManagerCompat.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                    mCancellationSignal = null;
                    if (mResultListener != null) {
                        mResultListener.onAuthenticateSuccess();
                    }
                }

                @Override
                public void onAuthenticationFailed() {
                    if (mResultListener != null) {
                        mResultListener.onAuthenticateFailed(0);
                    }
                }

                @Override
                public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
                    if (mResultListener != null) {
                        mResultListener.onAuthenticateFailed(helpMsgId);
                    }
                }

                @Override
                public void onAuthenticationError(int errMsgId, CharSequence errString) {
                    if (mCancellationSignal == signal) {
                        mCancellationSignal = null;
                    }
                    if (mResultListener != null) {
                        mResultListener.onAuthenticateError(errMsgId);
                    }
                }
            }, null);
            if (mResultListener != null) {
                mResultListener.onStartAuthenticateResult(true);
            }
        } catch (SecurityException e) {
            mCancellationSignal = null;
            if (mResultListener != null) {
                mResultListener.onStartAuthenticateResult(false);
            }
        }
    }

    public void cancelAuthenticate() {
        if (mCancellationSignal != null) {
            mCancellationSignal.cancel();
            mCancellationSignal = null;
        }
    }
}
