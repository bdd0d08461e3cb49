package com.jalsalio.baselibrary.net.callback;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands a String call's result to the callbacks: the body on success, the status on an HTTP
 * error, and onFailure when the call could not be made.
 */
public class RequestCallbacks implements Callback<String> {

    private final ISuccess SUCCESS;
    private final IFailure FAILURE;
    private final IError ERROR;

    public RequestCallbacks(ISuccess success, IFailure failure, IError error) {
        this.SUCCESS = success;
        this.FAILURE = failure;
        this.ERROR = error;
    }

    @Override
    public void onResponse(Call<String> call, Response<String> response) {
        if (response.isSuccessful()) {
            if (SUCCESS != null) {
                SUCCESS.onSuccess(response.body());
            }
        } else if (ERROR != null) {
            ERROR.onError(response.code(), response.message());
        }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
        if (FAILURE != null) {
            FAILURE.onFailure();
        }
    }
}
