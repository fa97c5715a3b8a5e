/*
 * One shared downloader that streams a URL to dir/fileName on OkHttp's worker thread and posts
 * progress, completion or failure to the main thread through DownloadCallBack. Each download gets
 * a new id whose Call sits in calls until it ends, fails or is cancelled with cancleDownload. All
 * requests share one client whose cookies go through SimpleCookieJar.
 */
package com.example.jiajiale.updataapp;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class DownloadUtil {
    private static final DownloadUtil downloadUtil = new DownloadUtil();
    private final OkHttpClient okHttpClient = new OkHttpClient.Builder().cookieJar(new SimpleCookieJar()).build();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Long, Call> calls = new ConcurrentHashMap<>();
    private final AtomicLong lastId = new AtomicLong();

    private DownloadUtil() {
    }

    public static DownloadUtil getInstance() {
        return downloadUtil;
    }

    /**
     * 在后台下载到dir/fileName，回调在主线程，返回下载id
     */
    public long download(String url, String dir, String fileName, final DownloadCallBack callBack) {
        // Ids start at 1 and rise by one per download; AtomicLong keeps them unique when downloads
        // start from several threads.
        final long id = lastId.incrementAndGet();
        final File file = new File(dir, fileName);
        Call call = okHttpClient.newCall(new Request.Builder().url(url).build());
        // Stored before enqueue so cancleDownload can find the call at once.
        calls.put(id, call);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                calls.remove(id);
                postFailure(callBack);
            }

            @Override
            public void onResponse(Call call, Response response) {
                try (InputStream is = response.body().byteStream();
                     FileOutputStream fos = new FileOutputStream(file)) {
                    // A non-2xx status takes the IOException path, so the callback hears failure.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    final long total = response.body().contentLength();
                    long sum = 0;
                    byte[] buf = new byte[8192];
                    int len;
                    // One progress post for every chunk read, up to 8192 bytes each. With 5 MiB
                    // done of 20 MiB, the callback gets 25, "20.00MB" and "5.00MB".
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        // A final copy for the runnable, since sum keeps changing.
                        final long done = sum;
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                callBack.downloadProgress((int) (done * 100 / total), toMb(total), toMb(done));
                            }
                        });
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.complete(file.getAbsolutePath());
                        }
                    });
                } catch (IOException e) {
                    postFailure(callBack);
                } finally {
                    calls.remove(id);
                }
            }
        });
        return id;
    }

    public void cancleDownload(long id) {
        // Removing first makes a second cancel, or an unknown or finished id, do nothing.
        Call call = calls.remove(id);
        if (call != null) {
            call.cancel();
        }
    }

    private void postFailure(final DownloadCallBack callBack) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callBack.failure();
            }
        });
    }

    private static String toMb(long size) {
        // Bytes are divided by 1024 twice and shown with two decimals in the default locale, so
        // 1572864 gives 1.50MB.
        return String.format("%.2fMB", size / 1024f / 1024f);
    }

    public interface DownloadCallBack {
        void complete(String fileUrl);

        void downloadProgress(int progress, String totalMb, String fileSize);

        void failure();
    }
}
