/*
 * Progress dialog using the LoadProgressDialog style that shows a message kept in a field.
 * onCreate writes the message into the view, and a handler rewrites it each time setMessage posts
 * an update.
 */
package com.example.jiajiale.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.TextView;

import com.example.jiajiale.R;

public class LoadProgressDialog extends Dialog {
    private String message;
    private boolean canCancel;
    private TextView textView;


    public LoadProgressDialog(Context context, String message) {
        this(context, message, false);
    }

    public LoadProgressDialog(Context context, String message, boolean canCancel) {
        super(context, R.style.LoadProgressDialog);
        this.message = message;
        this.canCancel = canCancel;
    }

    /**
     * Stores the text, then posts message 0 so the handler writes it into the view on the looper
     * of the thread that built the dialog.
     */
    public void setMessage(String message) {
        this.message = message;
        handler.sendEmptyMessage(0);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loadprogress);
        this.textView = (TextView) findViewById(R.id.tv_message);
        setCanceledOnTouchOutside(this.canCancel);
        this.textView.setText(this.message);
    }

    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if(msg.what == 0){
                textView.setText(message);
            }
        };
    };

}
