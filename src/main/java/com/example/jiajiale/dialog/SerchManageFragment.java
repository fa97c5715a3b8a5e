/*
 * A centered dialog where the user searches a server-loaded list, picks one person and reports the
 * pick to a Getsuccess listener. The constructor's flags choose which of five RequestUtils queries
 * runs. When toptitle is "修改管家" it loads WbTakerBean rows into ManageTakerAdapter; otherwise it
 * loads GroupBean rows into OrderFangAdapter, with isstatus and then isnewhome choosing the group
 * query. The first load uses an empty query, and every later edit of the search box reloads the
 * list. Tapping a row stores takerid, userid or bidstr, and confirm checks the right one before
 * calling the listener.
 */
package com.example.jiajiale.dialog;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;
import com.example.jiajiale.adapter.ManageTakerAdapter;
import com.example.jiajiale.adapter.OrderFangAdapter;
import com.example.jiajiale.bean.GroupBean;
import com.example.jiajiale.bean.WbTakerBean;
import com.example.jiajiale.network.RequestUtils;
import com.example.jiajiale.network.Utils.BaseObserver;
import com.example.jiajiale.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Setsuccess must be called before the confirm button is tapped, because onClick calls the
 * listener without a null check.
 */
public class SerchManageFragment extends DialogFragment implements View.OnClickListener {


    private Getsuccess getsuccess;
    private String toptitle;
    private List<WbTakerBean> managelist;
    /**
     * Id picked from the group list when isstatus is true; 0 means nothing is picked, and onClick
     * rejects confirm in that case.
     */
    private int userid;
    /**
     * String form of the picked taker id; it stays empty until a taker row is tapped and is
     * cleared again whenever the list reloads.
     */
    private String takerid = "";
    private List<GroupBean> grouplist;

    private ManageTakerAdapter adapter;
    private EditText edittx;
    private RecyclerView managerv;
    private OrderFangAdapter orderadapter;
    private View inflate;
    private boolean isstatus;
    private String threadid;
    /**
     * Bid of the picked group row when isstatus is false; an empty string blocks confirm in that
     * mode.
     */
    private String bidstr = "";
    private boolean isnewhome;

    /**
     * mid is only used as the thread id for the threadmans query; isnew only matters when isstatus
     * is false and the title is not "修改管家".
     */
    public SerchManageFragment(String toptitle, boolean isstatus, String mid, boolean isnew) {
        this.toptitle = toptitle;
        this.isstatus = isstatus;
        threadid = mid;
        isnewhome = isnew;

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Kept in a field because onActivityCreated looks up every child view from this root, so
        // it must run after onCreateView.
        inflate = inflater.inflate(R.layout.serchman_prompt_dialog, container, false);
        Window window = getDialog().getWindow();
        window.setBackgroundDrawableResource(R.color.transparent);

        window.getDecorView().setPadding(0, 0, 0, 0);
        // Full width, content height and centered gravity are applied after the transparent
        // background and zero padding, so the layout itself defines the visible card.
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(wlp);

        return inflate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set in onCreate because it must be in place before the dialog is built for
        // onCreateView.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.Dialog);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        edittx = inflate.findViewById(R.id.edittx);
        managerv = inflate.findViewById(R.id.manage_rv);
        TextView quxiao = inflate.findViewById(R.id.cancel_tv);
        TextView yes = inflate.findViewById(R.id.yes_tv);
        TextView titles = inflate.findViewById(R.id.yh_prompt_dialog_title_tv);
        titles.setText(toptitle);
        quxiao.setOnClickListener(this);
        yes.setOnClickListener(this);
        // Both lists are created before the first getmanagename call so the response callbacks
        // always have a list to fill.
        managelist = new ArrayList<>();
        grouplist = new ArrayList<>();
        getmanagename("");
        edittx.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each edit sends a new request with the whole current text, so typing "ab" sends
                // one query for "a" and then one for "ab".
                getmanagename(s.toString());
            }
        });
    }

    /**
     * Picks the endpoint from isstatus, toptitle and isnewhome, and passes the search text s to
     * it. Every success callback refreshes the list and view, and every failure is ignored, so the
     * previous rows stay on screen.
     */
    private void getmanagename(String s) {
        if (isstatus) {
            if (toptitle.equals("修改管家")) {
                RequestUtils.getmanagelist(getContext(), new BaseObserver<List<WbTakerBean>>() {
                    @Override
                    public void onSuccess(List<WbTakerBean> wbTakerBeans) {
                        // The list is cleared and refilled rather than replaced, because the
                        // adapter was built on this same list object and would stop seeing new
                        // rows if the field pointed elsewhere.
                        managelist.clear();
                        managelist.addAll(wbTakerBeans);
                        showdata();
                    }

                    @Override
                    public void onFailure(Throwable e, String s) {

                    }
                }, s);
            } else {
                RequestUtils.threadmans(getContext(), new BaseObserver<List<GroupBean>>() {
                    @Override
                    public void onSuccess(List<GroupBean> groupBeans) {
                        grouplist.clear();
                        grouplist.addAll(groupBeans);
                        // true makes row taps fill userid; the two non-isstatus group queries pass
                        // false so taps fill bidstr instead.
                        setdata(true);
                    }

                    @Override
                    public void onFailure(Throwable e, String s) {
                    }
                }, threadid, s);
            }
        } else {
            if (toptitle.equals("修改管家")) {
                RequestUtils.getmanagelistpt(getContext(), new BaseObserver<List<WbTakerBean>>() {
                    @Override
                    public void onSuccess(List<WbTakerBean> wbTakerBeans) {
                        managelist.clear();
                        managelist.addAll(wbTakerBeans);
                        showdata();
                    }

                    @Override
                    public void onFailure(Throwable e, String s) {

                    }
                }, s);
            } else {
                if (isnewhome) {
                    RequestUtils.threadmansnew(getContext(), new BaseObserver<List<GroupBean>>() {
                        @Override
                        public void onSuccess(List<GroupBean> groupBeans) {
                            grouplist.clear();
                            grouplist.addAll(groupBeans);
                            setdata(false);
                        }

                        @Override
                        public void onFailure(Throwable e, String s) {

                        }
                    }, s);
                } else {
                    RequestUtils.threadmanspt(getContext(), new BaseObserver<List<GroupBean>>() {
                        @Override
                        public void onSuccess(List<GroupBean> groupBeans) {
                            grouplist.clear();
                            grouplist.addAll(groupBeans);
                            setdata(false);
                        }

                        @Override
                        public void onFailure(Throwable e, String s) {

                        }
                    }, s);
                }
            }
        }

    }

    private void setdata(boolean istrue) {
        // The first result builds the adapter, layout manager and spacing decoration once. Later
        // results take the else branch, so decorations are not stacked on every search.
        if (orderadapter == null) {
            orderadapter = new OrderFangAdapter(getContext(), grouplist, istrue);
            managerv.setLayoutManager(new LinearLayoutManager(getContext()));
            managerv.addItemDecoration(new DisplayUtils.SpacesItemDecorations());
            managerv.setAdapter(orderadapter);
        } else {
            // On a reload the adapter's selected position is set to 1000 and both picked values
            // are cleared, so a pick from the previous result list cannot be confirmed against the
            // new rows.
            orderadapter.selectedItemPosition(1000);
            orderadapter.notifyDataSetChanged();
            userid = 0;
            bidstr="";
        }
        // The click listener is set again on every reload; the position it gets indexes the
        // current contents of grouplist.
        orderadapter.setItemClick(new OrderFangAdapter.getItemClick() {
            @Override
            public void postitem(int position) {
                orderadapter.selectedItemPosition(position);
                orderadapter.notifyDataSetChanged();
                if (istrue) {
                    // For example, tapping row 2 with istrue set stores grouplist.get(2).getId()
                    // in userid and leaves bidstr alone.
                    userid = grouplist.get(position).getId();
                } else {
                    bidstr = grouplist.get(position).getBid();
                }
            }
        });
    }

    private void showdata() {
        // Same create-once, reset-on-reload pattern as setdata, here for the taker list and
        // takerid.
        if (adapter == null) {
            adapter = new ManageTakerAdapter(getContext(), managelist);
            managerv.setLayoutManager(new LinearLayoutManager(getContext()));
            managerv.setAdapter(adapter);
        } else {
            adapter.setPos(1000);
            adapter.notifyDataSetChanged();
            takerid = "";
        }
        adapter.setSetonclick(new ManageTakerAdapter.setOnClick() {
            @Override
            public void item(int position) {
                adapter.setPos(position);
                adapter.notifyDataSetChanged();
                // The numeric id is stored as text; an id of 42 becomes "42", which the listener's
                // UpdataName receives as is.
                takerid = String.valueOf(managelist.get(position).getId());
            }
        });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel_tv:
                dismiss();
                break;
            case R.id.yes_tv:
                // The confirm path uses the same title test as getmanagename, so the check matches
                // the kind of list that was shown.
                if (toptitle.equals("修改管家")) {
                    if (TextUtils.isEmpty(takerid)) {
                        Toast.makeText(getContext(), "请选择人员", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    getsuccess.UpdataName(takerid);
                } else {
                    // && binds tighter than ||, so with isstatus true only userid == 0 blocks, and
                    // with isstatus false only an empty bidstr blocks. For example, isstatus true,
                    // userid 0 and a non-empty bidstr still shows the toast.
                    if (isstatus && userid == 0 || !isstatus && TextUtils.isEmpty(bidstr)) {
                        Toast.makeText(getContext(), "请选择人员", Toast.LENGTH_LONG).show();
                        return;
                    }
                    // Both values are passed; the one not used in the current mode stays at its
                    // default of 0 or an empty string.
                    getsuccess.shows(userid, bidstr);

                }

                // dismiss is only reached after the check for the active mode passes; the early
                // returns keep the dialog open so the user can pick a row.
                dismiss();
                break;
        }
    }

    public void Setsuccess(Getsuccess getsuccess) {
        this.getsuccess = getsuccess;
    }

    public interface Getsuccess {
        void shows(int withid, String withname);

        void UpdataName(String takerId);
    }
}
