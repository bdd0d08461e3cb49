/*
 * Wraps one configured HTTP call and sends it through the RestService interface. The constructor
 * captures the URL, parameters, token, callbacks and download settings, and every field is final,
 * so a client cannot be reconfigured afterwards. Each public verb picks an HttpMethod, and
 * request() builds the matching Retrofit Call and enqueues it. String responses arrive
 * asynchronously and go to the success, failure and error handlers through RequestCallbacks. The
 * download methods skip RestService and hand the same settings to a DownloadHandler.
 */
package com.jalsalio.baselibrary.net;

import android.content.Context;

import com.google.gson.Gson;
import com.jalsalio.baselibrary.bean.CreateOrderReqEntity;
import com.jalsalio.baselibrary.net.callback.IError;
import com.jalsalio.baselibrary.net.callback.IFailure;
import com.jalsalio.baselibrary.net.callback.IProgress;
import com.jalsalio.baselibrary.net.callback.IRequest;
import com.jalsalio.baselibrary.net.callback.ISuccess;
import com.jalsalio.baselibrary.net.callback.RequestCallbacks;
import com.jalsalio.baselibrary.net.download.DownloadHandler;

import java.io.File;
import java.util.WeakHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;

public class RestClient {

    private final String URL;
    /**
     * A WeakHashMap entry can vanish once its key string is no longer strongly reachable
     * elsewhere.
     */
    private final WeakHashMap<String, Object> PARAMS;
    private final String TOKEN;

    private final RequestBody BODY;
    private final File FILE;
    private final IRequest REQUEST;
    private final ISuccess SUCCESS;
    private final IFailure FAILURE;
    private final IError ERROR;
    //下载
    private final String DOWNLOAD_DIR;
    private final String EXTENSION;
    private final String NAME;
    private final String PATH;
    private final IProgress PROGRESS;
    private final Context CONTEXT;


    public RestClient(String url,
                      WeakHashMap<String, Object> params,
                      String token,
                      RequestBody body,
                      File file,
                      IRequest request,
                      ISuccess success,
                      IFailure failure,
                      IError error,
                      String download_dir,
                      String extension,
                      String name,
                      String path,
                      IProgress progress,
                      Context context) {
        this.URL = url;
        this.PARAMS = params;
        this.TOKEN = token;
        this.BODY = body;
        this.FILE = file;
        this.REQUEST = request;
        this.SUCCESS = success;
        this.FAILURE = failure;
        this.ERROR = error;
        this.DOWNLOAD_DIR = download_dir;
        this.EXTENSION = extension;
        this.NAME = name;
        this.PATH = path;
        this.PROGRESS = progress;
        CONTEXT = context;
    }

    public static RestClientBuilder builder() {
        return new RestClientBuilder();
    }

    /**
     * GET sends PARAMS as query parameters and no token. POST sends them form-encoded with TOKEN
     * in the Authorization header. POST_RAW ignores PARAMS and BODY entirely. Any other HttpMethod
     * value leaves call null, so nothing is sent and no callback runs.
     */
    private void request(HttpMethod method) {

        final RestService service = RestCreator.getRestService();
        Call<String> call = null;
        switch (method) {
            case GET:
                call = service.get(URL, PARAMS);
                break;
            case POST:
                call = service.post(TOKEN, URL, PARAMS);
                break;
            case POST_RAW:
                // 创建 JSON 对象
                CreateOrderReqEntity entity = new CreateOrderReqEntity();

                // Every order field here is a literal. The order sent is therefore the same on
                // every call, whatever this client was built with.
                entity.setUserId("USERID");
                entity.setBody("1");
                entity.setSubject("账户充值");
                entity.setTotalAmount("2");
                entity.setOrderChannel("1");
                entity.setPayChannel("2");
                entity.setOrderType("2");
                entity.setCardNum("");

                String orderJson = new Gson().toJson(entity);
                // Gson serializes the entity, and the JSON string becomes a body labelled
                // application/json with UTF-8. createOrder then sends it as the multipart part
                // named "param".
                RequestBody orderBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), orderJson);

                call = service.createOrder(TOKEN, URL, orderBody);

                break;
            default:
                break;
        }
        // The null check covers the default branch. enqueue runs the call off the caller's thread
        // and reports back through the callback.
        if (call != null) {
            call.enqueue(getRequestCallBack());
        }
    }

    /**
     * Each request gets a fresh RequestCallbacks built from only SUCCESS, FAILURE and ERROR.
     * REQUEST and PROGRESS are used only by the download paths.
     */
    private Callback<String> getRequestCallBack() {
        return new RequestCallbacks(SUCCESS, FAILURE, ERROR);
    }


    //get请求
    public final void get() {
        request(HttpMethod.GET);
    }

    //post请求
    public final void post() {
        request(HttpMethod.POST);
    }

    public final void postRaw() {
        request(HttpMethod.POST_RAW);
    }

    /**
     * createOrder and postRaw both issue POST_RAW, so they send identical requests.
     */
    public final void createOrder() {
        request(HttpMethod.POST_RAW);
    }


    /**
     * The DownloadHandler receives neither PATH, TOKEN, PARAMS, BODY nor FILE.
     */
    public final void rxdownload() {
        new DownloadHandler(URL, REQUEST, SUCCESS, FAILURE, ERROR, DOWNLOAD_DIR, EXTENSION, NAME, PROGRESS, CONTEXT).handleRxDownload();

    }

    public final void rxDownloadWgt() {
        new DownloadHandler(URL, REQUEST, SUCCESS, FAILURE, ERROR, DOWNLOAD_DIR, EXTENSION, NAME, PROGRESS, CONTEXT).rxDownloadWgt();
    }


}
