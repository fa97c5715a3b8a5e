/*
 * Dialog offering to take a photo or pick one from the album for a new avatar. Only the
 * two-argument constructor inflates the layout, looks up the rows and attaches click handlers.
 * Each choice row reports a fixed string to headClickListener and then dismisses, while the cancel
 * row only dismisses.
 */
package com.example.jiajiale.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.jiajiale.R;

/**
 * 个人信息更改-头像自定义dialog
 */
public class PersonalDetailsEditor_HeadDialog extends Dialog {

    private View view;
    private Window window = null;

    /**
     * Leaves the dialog without content or handlers; only the constructor taking a theme id sets
     * them up.
     */
    public PersonalDetailsEditor_HeadDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
    }

    public PersonalDetailsEditor_HeadDialog(Context context, int id) {
        super(context, id);
        this.setCanceledOnTouchOutside(true);//外部点击取消
        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view =  mInflater.inflate(R.layout.yh_user_personaldetail_headdialog, null);
        setContentView(view);
        window = this.getWindow();
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height of the content.
        window.setLayout(-1, -2);
        // Must follow setContentView, since findViewById searches the content that was just set.
        setView();

        photograph_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be set through setHeadClickListener before a tap; it gets
                // "photograph" here and "album" from the row below.
                headClickListener.onHead("photograph");
                dismiss();
            }
        });

        album_rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                headClickListener.onHead("album");
                dismiss();
            }
        });

        cancel_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }


    private RelativeLayout photograph_rl;
    private RelativeLayout album_rl;
    private RelativeLayout bighead_rl;
    private LinearLayout cancel_ll;

    /**
     * Looks up the rows that the constructor then attaches handlers to.
     */
    void setView(){
        photograph_rl = (RelativeLayout) findViewById(R.id.personaldetail_editor_headdialog_photograph_rl);
        album_rl = (RelativeLayout) findViewById(R.id.personaldetail_editor_headdialog_album_rl);
        cancel_ll = (LinearLayout) findViewById(R.id.personaldetail_editor_headdialog_cancel_ll);
    }


    public interface headClickListener{
        void onHead(String str);
    }
    private headClickListener headClickListener;

    public void setHeadClickListener(headClickListener headClickListener){
        this.headClickListener = headClickListener;
    }
}
