// Stand-in for SmartRefreshLayout 1.0: pulling its list down past the top refreshes, pulling up past the end loads more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

/**
 * No header or footer views exist here, so a pull only moves the list, which springs back, while
 * the library shows them as it refreshes or loads.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshLoadmoreListener listener;
    private RefreshState state = RefreshState.None;
    private boolean enableRefresh = true, enableLoadmore = true, autoLoadmore = true, loadmoreFinished;
    private final int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    private final float trigger = 60 * getResources().getDisplayMetrics().density;
    private float downY;

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private boolean canLoad() {
        return enableLoadmore && !loadmoreFinished && state == RefreshState.None;
    }

    private void start(RefreshState to) {
        if (listener == null) return;
        state = to;
        if (to == RefreshState.Refreshing) listener.onRefresh(this);
        else listener.onLoadmore(this);
    }

    /** The drag distance that counts: towards refresh or load-more only where allowed. */
    private float pull(MotionEvent e) {
        View list = getChildAt(0);
        float dy = e.getY() - downY;
        if (list == null || state != RefreshState.None || !isEnabled()) return 0;
        if (dy > 0 && enableRefresh && !list.canScrollVertically(-1)) return dy;
        if (dy < 0 && canLoad() && !list.canScrollVertically(1)) return dy;
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) downY = e.getY();
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(pull(e)) > slop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        View list = getChildAt(0);
        float dy = pull(e) / 2;
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = e.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (list != null) list.setTranslationY(dy);
                break;
            case MotionEvent.ACTION_UP:
                if (dy > trigger) start(RefreshState.Refreshing);
                else if (-dy > trigger) start(RefreshState.Loading);
                // fall through
            case MotionEvent.ACTION_CANCEL:
                if (list != null) list.animate().translationY(0);
                break;
        }
        return true;
    }

    @Override
    public void onViewAdded(View list) {
        super.onViewAdded(list);
        // Reaching the end of the list by scrolling loads more.
        list.setOnScrollChangeListener((v, x, y, oldX, oldY) -> {
            if (autoLoadmore && canLoad() && v.canScrollVertically(-1) && !v.canScrollVertically(1)) {
                start(RefreshState.Loading);
            }
        });
    }

    @Override
    public void setOnRefreshLoadmoreListener(OnRefreshLoadmoreListener listener) {
        this.listener = listener;
    }

    @Override
    public void setEnableRefresh(boolean enable) {
        enableRefresh = enable;
    }

    @Override
    public void setEnableLoadmore(boolean enable) {
        enableLoadmore = enable;
    }

    @Override
    public void setEnableAutoLoadmore(boolean enable) {
        autoLoadmore = enable;
    }

    @Override
    public void setLoadmoreFinished(boolean finished) {
        loadmoreFinished = finished;
    }

    @Override
    public void autoRefresh() {
        // Calls the listener on the next frame with nothing drawn, while the library first
        // animates its header open.
        post(() -> start(RefreshState.Refreshing));
    }

    @Override
    public void finishRefresh() {
        if (state == RefreshState.Refreshing) state = RefreshState.None;
    }

    @Override
    public void finishRefresh(int delayed) {
        postDelayed(this::finishRefresh, delayed);
    }

    @Override
    public void finishRefresh(boolean success) {
        finishRefresh();
    }

    @Override
    public void finishLoadmore() {
        if (state == RefreshState.Loading) state = RefreshState.None;
    }

    @Override
    public void finishLoadmore(int delayed) {
        postDelayed(this::finishLoadmore, delayed);
    }

    @Override
    public void finishLoadmore(boolean success) {
        finishLoadmore();
    }

    @Override
    public void finishLoadmoreWithNoMoreData() {
        finishLoadmore();
        loadmoreFinished = true;
    }

    @Override
    public RefreshState getState() {
        return state;
    }
}
