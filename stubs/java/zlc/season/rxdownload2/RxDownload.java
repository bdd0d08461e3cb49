// Stand-in for RxDownload2 (zlc.season.rxdownload2): downloads a URL to a file through OkHttp,
// emitting a DownloadStatus as the bytes arrive.
package zlc.season.rxdownload2;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.FileOutputStream;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import zlc.season.rxdownload2.entity.DownloadStatus;

public class RxDownload {
    private static volatile RxDownload sInstance;
    private final OkHttpClient mClient = new OkHttpClient();

    private RxDownload() {
    }

    public static RxDownload getInstance(Context context) {
        if (sInstance == null) {
            synchronized (RxDownload.class) {
                if (sInstance == null) {
                    sInstance = new RxDownload();
                }
            }
        }
        return sInstance;
    }

    /**
     * Downloads url into savePath/saveName (a partial file until it is complete). Emits the
     * progress at most once per whole percent, then completes; HTTP and I/O failures go to
     * onError. Disposing cancels the request.
     */
    public Observable<DownloadStatus> download(final String url, final String saveName, final String savePath) {
        return Observable.create(new ObservableOnSubscribe<DownloadStatus>() {
            @Override
            public void subscribe(ObservableEmitter<DownloadStatus> emitter) throws Exception {
                final Call call = mClient.newCall(new Request.Builder().url(url).build());
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() {
                        call.cancel();
                    }
                });
                File dir = new File(savePath);
                File target = new File(dir, saveName);
                File part = new File(dir, saveName + ".part");
                try (Response response = call.execute()) {
                    ResponseBody body = response.body();
                    if (!response.isSuccessful() || body == null) {
                        throw new IOException("HTTP " + response.code() + " for " + url);
                    }
                    if (!dir.isDirectory() && !dir.mkdirs()) {
                        throw new IOException("Cannot create " + dir);
                    }
                    long total = body.contentLength();
                    long done = 0;
                    long lastPercent = -1;
                    byte[] buffer = new byte[8192];
                    try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(part)) {
                        int n;
                        while ((n = in.read(buffer)) != -1) {
                            out.write(buffer, 0, n);
                            done += n;
                            long percent = total > 0 ? done * 100 / total : 0;
                            if (percent != lastPercent) {
                                lastPercent = percent;
                                emitter.onNext(new DownloadStatus(done, total));
                            }
                        }
                    }
                    if (target.exists() && !target.delete() || !part.renameTo(target)) {
                        throw new IOException("Cannot write " + target);
                    }
                    if (total <= 0) {
                        emitter.onNext(new DownloadStatus(done, done));
                    }
                    emitter.onComplete();
                } catch (IOException e) {
                    part.delete();
                    emitter.tryOnError(e);
                }
            }
        });
    }
}
