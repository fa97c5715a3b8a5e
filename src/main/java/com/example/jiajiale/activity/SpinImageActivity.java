/*
 * Shows one image full-screen, lets the user turn it clockwise in 90-degree steps, and sends the
 * turned bitmap back over EventBus. The intent's spintype picks the source: 1 waits for a sticky
 * MessageWrap carrying a bitmap, 2 shows a URL through Glide and downloads the raw bitmap on a
 * background thread on the first rotate click, and 3 decodes a local file path. The current bitmap
 * and the ImageView are static, so the static MyHandler can rotate and show the downloaded image
 * on the main thread without holding the activity. On confirm, the spinnum counter decides whether
 * anything is posted before the screen closes.
 */
package com.example.jiajiale.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.example.jiajiale.R;
import com.example.jiajiale.base.BaseActivity;
import com.example.jiajiale.bean.MessageWrap;
import com.example.jiajiale.utils.Utils;

import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SpinImageActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Static so MyHandler, a static class, can set the downloaded image on it.
     */
    private static ImageView spinimg;
    private int spintype;
    private boolean upnumber;
    private String imgurl, imgpath;
    /**
     * Starts at 90, not 0, and grows by 90 per rotate click, so spinnum/90 is the click count plus
     * one.
     */
    private int spinnum = 90;
    /**
     * Static, so it is shared by every instance; holds the bitmap that gets rotated and posted,
     * and in mode 2 stays null until the download finishes.
     */
    private static Bitmap bitmap;
    private Uri parse;
    private  MyHandler handler;

    @Override
    protected int initLayout() {
        return R.layout.activity_spin_image;
    }

    @Override
    protected void initView() {
        spinimg = findViewById(R.id.spin_img);
        ImageView spin_cancel = findViewById(R.id.spin_cancel);
        ImageView spin_catch = findViewById(R.id.spin_catch);
        ImageView spin_over = findViewById(R.id.spin_over);
        spin_cancel.setOnClickListener(this);
        spin_catch.setOnClickListener(this);
        spin_over.setOnClickListener(this);
        // Created here on the main thread, so its messages are handled on the UI thread.
        handler=new MyHandler(this);
    }

    @Override
    protected void initData() {
        // Clears the static bitmap left by any earlier instance, so rotate and confirm never act
        // on a previous image.
        if (bitmap != null) {
            bitmap = null;
        }
        spintype = getIntent().getIntExtra("spintype", -1);
        upnumber = getIntent().getBooleanExtra("upnumber", false);
        switch (spintype) {
            case 1:
                // Registering delivers an already posted sticky event to onGetMessage at once.
                EventBus.getDefault().register(this);
                break;
            case 2:
                imgurl = getIntent().getStringExtra("imgurl");
                // Glide only fills the view; bitmap stays null, so the first rotate click goes to
                // getBitmap.
                Glide.with(this).load(imgurl).placeholder(R.drawable.image_loader).into(spinimg);
                break;
            case 3:
                imgpath = getIntent().getStringExtra("imgpath");
                Bitmap loacalBitmap = BitmapFactory.decodeFile(imgpath);
                bitmap = loacalBitmap;
                spinimg.setImageBitmap(loacalBitmap);
                break;
            default:
                break;
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onGetMessage(MessageWrap messageWrap) {
        bitmap = messageWrap.message;
        spinimg.setImageBitmap(bitmap);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.spin_cancel:
                finish();
                break;
            case R.id.spin_catch:
                // Counted on every click, even when no bitmap exists yet and nothing turns.
                spinnum += 90;
                switch (spintype) {
                    case 1:
                        if (bitmap != null) {
                            bitmap = rotateBitmap2(bitmap, 90);
                            spinimg.setImageBitmap(bitmap);
                        }
                        break;
                    case 2:
                        if (bitmap != null) {
                            bitmap = rotateBitmap2(bitmap, 90);
                            spinimg.setImageBitmap(bitmap);
                        } else {
                            // Starts the download; MyHandler applies this click's 90-degree turn
                            // once the image arrives.
                            getBitmap(imgurl);
                        }
                        break;
                    case 3:
                        if (bitmap != null) {
                            bitmap = rotateBitmap2(bitmap, 90);
                            spinimg.setImageBitmap(bitmap);
                        }
                        break;
                    default:
                        break;
                }
                break;
            case R.id.spin_over:
                // Nothing happens on confirm unless Utils.getpermissphoto returns true.
                if (Utils.getpermissphoto(this)) {
                    // spinnum/90 mod 4 is 1 after 0, 4 or 8 clicks and 0 after 3 or 7 clicks, and
                    // in those cases the screen closes without posting. Example: two clicks give
                    // 270/90 = 3, so the bitmap is posted.
                    if ((spinnum / 90) % 4 == 1 || (spinnum / 90) % 4 == 0) {
                        finish();
                        return;
                    }
                    // The posted code is 10 when the caller passed upnumber true, otherwise 20.
                    if (upnumber) {
                        EventBus.getDefault().post(MessageWrap.getInstance(bitmap, 10));
                    } else {
                        EventBus.getDefault().post(MessageWrap.getInstance(bitmap, 20));
                    }
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns a new bitmap turned clockwise by alpha degrees and sized to fit the turned image;
     * after normalising, any angle other than 90, 180 or 270 returns origin itself.
     */
    private static Bitmap rotateBitmap2(Bitmap origin, int alpha) {
        // Maps negative angles into range, e.g. -90 becomes 270.
        if (alpha < 0) {
            alpha = 360 + alpha;
        }
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.setRotate(alpha, width / 2f, height / 2f);
        float translateX = 0;
        float translateY = 0;
        // Quarter turns swap width and height; translateX and translateY mark where the turned
        // image's top-left must land.
        if (alpha == 90) {
            width = height;
            height = origin.getWidth();
            translateX = width;
        } else if (alpha == 270) {
            width = height;
            height = origin.getWidth();
            translateY = height;
        } else if (alpha == 180) {
            translateX = width;
            translateY = height;
        } else {
            return origin;
        }

        float[] f = new float[9];
        matrix.getValues(f);
        // f[2] and f[5] are the translation terms setRotate built for the centre pivot, and
        // subtracting them leaves a rotation about (0,0) plus a shift of exactly (translateX,
        // translateY). Example: a 400x300 bitmap turned 90 degrees spans x from -300 to 0, and the
        // shift of 300 moves it into the new 300x400 canvas.
        matrix.postTranslate(translateX - f[2], translateY - f[5]);

        Bitmap newBM = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        Canvas cv = new Canvas(newBM);
        cv.drawBitmap(origin, matrix, paint);

        return newBM;
    }

    /**
     * Fetches url on a new thread, stores the decoded image in the static bitmap, then sends
     * message 100 so MyHandler rotates and shows it on the main thread.
     */
    private void getBitmap(final String url) {
        //创建非UI线程
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    URL url1 = new URL(url);
                    try {
                        HttpURLConnection con = (HttpURLConnection) url1.openConnection();
                        con.setDoInput(true);
                        con.connect();
                        InputStream inputStream = con.getInputStream();
                        // Assigned before the message is sent, so the handler reads the finished
                        // bitmap.
                        bitmap = BitmapFactory.decodeStream(inputStream);
                        inputStream.close();
                        Message message = new Message();
                        message.what = 100;
                        handler.sendMessage(message);
                    } catch (IOException e) {
                        // On IOException or a malformed URL no message is sent, so the image is
                        // left unturned.
                        e.printStackTrace();
                    }
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Decodes the image at pictureUri scaled down to about screen size, returning null if anything
     * fails.
     */
    private Bitmap ImageSizeCompress(Uri pictureUri) {
        InputStream openInputStream = null;
        InputStream openInputStream1 = null;
        // Local, shadowing the static field, so this method never changes the shared image.
        Bitmap bitmap;
        try {
            try {
                openInputStream = getContentResolver().openInputStream(pictureUri);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // This pass reads only the dimensions and uses up the stream, which is why a
                // second stream is opened for the real decode.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeStream(openInputStream, null, options);
                DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
                int screenHeight = displayMetrics.heightPixels;
                int screenWidth = displayMetrics.widthPixels;
                int hight = options.outHeight;
                int width = options.outWidth;
                int SizeScale = 1;
                // Example: a 4000x3000 image on a screen 1080 wide and 1920 high gives heightRatio
                // ceil(3000/1920) = 2 and widthRatio ceil(4000/1080) = 4, so inSampleSize is 4;
                // BitmapFactory rounds other values down to a power of two.
                int heightRatio = (int) Math.ceil(hight / (float) screenHeight);
                int widthRatio = (int) Math.ceil((float) width / (float) screenWidth);
                if (heightRatio > 1 || widthRatio > 1) {
                    SizeScale = Math.max(heightRatio, widthRatio);
                }
                options.inSampleSize = SizeScale;
                options.inJustDecodeBounds = false;
                openInputStream1 = getContentResolver().openInputStream(pictureUri);
                bitmap = BitmapFactory.decodeStream(openInputStream1, null, options);
            } catch (Exception e) {
                e.printStackTrace();
                bitmap = null;
            }
        } finally {
            // Both streams are closed here whether or not decoding succeeded.
            try {
                if (openInputStream != null) {
                    openInputStream.close();
                }
                if (openInputStream1 != null) {
                    openInputStream1.close();
                }
            } catch (IOException e1) {
                e1.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Static with a weak reference, so a pending message does not keep a finished activity in
     * memory.
     */
    private static class MyHandler extends Handler {
        WeakReference<Activity> mActivityReference;

        MyHandler(Activity activity) {
            mActivityReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Acts only while the activity is still reachable; what 100 is the download-done
            // signal from getBitmap.
            if (mActivityReference != null) {
                SpinImageActivity baseActivity = (SpinImageActivity) mActivityReference.get();
                if (baseActivity != null) {
                    if (msg.what == 100) {
                        bitmap = rotateBitmap2(bitmap, 90);
                        spinimg.setImageBitmap(bitmap);
                    }
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus drops its reference to this activity.
        EventBus.getDefault().unregister(this);
        // A null token removes all pending messages, so a download that ends after destroy is not
        // applied.
        handler.removeCallbacksAndMessages(null);
    }
}
