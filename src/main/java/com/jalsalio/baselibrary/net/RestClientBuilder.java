package com.jalsalio.baselibrary.net;

import android.content.Context;

import com.jalsalio.baselibrary.net.callback.IError;
import com.jalsalio.baselibrary.net.callback.IFailure;
import com.jalsalio.baselibrary.net.callback.IProgress;
import com.jalsalio.baselibrary.net.callback.IRequest;
import com.jalsalio.baselibrary.net.callback.ISuccess;

import java.util.WeakHashMap;

/**
 * Builds a RestClient: the url, the download's folder, name and extension, and the callbacks.
 */
public class RestClientBuilder {

    private final WeakHashMap<String, Object> mParams = new WeakHashMap<>();
    private String mUrl;
    private IRequest mRequest;
    private ISuccess mSuccess;
    private IFailure mFailure;
    private IError mError;
    private IProgress mProgress;
    private String mDownloadDir;
    private String mExtension;
    private String mName;
    private Context mContext;

    RestClientBuilder() {
    }

    public final RestClientBuilder url(String url) {
        this.mUrl = url;
        return this;
    }

    public final RestClientBuilder dir(String dir) {
        this.mDownloadDir = dir;
        return this;
    }

    public final RestClientBuilder extension(String extension) {
        this.mExtension = extension;
        return this;
    }

    public final RestClientBuilder name(String name) {
        this.mName = name;
        return this;
    }

    public final RestClientBuilder context(Context context) {
        this.mContext = context;
        return this;
    }

    public final RestClientBuilder onRequest(IRequest request) {
        this.mRequest = request;
        return this;
    }

    public final RestClientBuilder success(ISuccess success) {
        this.mSuccess = success;
        return this;
    }

    public final RestClientBuilder failure(IFailure failure) {
        this.mFailure = failure;
        return this;
    }

    public final RestClientBuilder error(IError error) {
        this.mError = error;
        return this;
    }

    public final RestClientBuilder progress(IProgress progress) {
        this.mProgress = progress;
        return this;
    }

    public final RestClient build() {
        return new RestClient(mUrl, mParams, null, null, null, mRequest, mSuccess, mFailure, mError,
                mDownloadDir, mExtension, mName, null, mProgress, mContext);
    }
}
