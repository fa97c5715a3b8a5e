/*
 * A RecyclerView that lets the user drag one row sideways to reveal a delete area on its right,
 * then lets a Scroller animation settle the row fully open or closed. ACTION_DOWN picks the row
 * under the finger and measures the view with id view_item_delete to set how far the row may
 * slide. ACTION_MOVE scrolls that row's content, and ACTION_UP picks an end position from fling
 * speed or the halfway point and reports taps to the listener. computeScroll plays the animation
 * frames and then advances mItemState. That state, mItemLayout and lastOperatePositon persist
 * between gestures, so an open row is closed by the next press on a different row.
 */
package com.example.jiajiale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.Scroller;

import androidx.recyclerview.widget.RecyclerView;

import com.example.jiajiale.R;

public class SlideRecyclerView extends RecyclerView {
    private String TAG = "SlideRecyclerView";

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // The flag is set only on the step from idle to dragging, so the list counts as scrolling
        // just for a drag that started from rest; any other state change clears it.
        if (state == RecyclerView.SCROLL_STATE_DRAGGING && lastRlvScrollState == RecyclerView.SCROLL_STATE_IDLE) {
            isRlvScrolling = true;
        } else {
            isRlvScrolling = false;
        }
        lastRlvScrollState = state;


    }

    /**
     * Previous scroll state, kept so the check above can detect the idle-to-dragging step.
     */
    private int lastRlvScrollState;
    private boolean isRlvScrolling;

    private boolean isMoved , isItemEnterMoving;
    private int mPosition;
    private int lastOperatePositon;

    /**
     * Going by the code, LEFT_OPEN is set while a row animates shut and RIGHT_OPEN while it
     * animates open; computeScroll turns them into NORMAL and RIGHT_OPEN_2LEFT once the animation
     * ends.
     */
    private int mItemState;
    private final int ITEM_NORMAL_STATE = 0x00;
    private final int ITEM_MENU_LEFT_OPEN_STATE = 0x01;  //操作菜单在左边
    private final int ITEM_MENU_RIGHT_OPEN_STATE = 0x02;  //菜单栏在右边
    private final int ITEM_MENU_RIGHT_OPEN_2LEFT_STATE = 0x03;  //菜单在右边滑动到左边

    private int downX =0,downY=0;

    private int lastX=0,lastY=0;
    /**
     * Both this and mMaxScrollWidth are set from the same delete view width, so they are always
     * equal.
     */
    private int deleteWidth;
    private int mMaxScrollWidth;

    private boolean isItemStartScroll ;
    private View mItemLayout;
    private VelocityTracker mVelocityTracker;
    private Scroller mScroller;



    public SlideRecyclerView(Context context) {
        super(context);
        init();
    }

    public SlideRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SlideRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onDeleteClick(View view, int position);

    }

    private OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private void init() {
        // One tracker serves every gesture and is cleared at each ACTION_UP.
        mVelocityTracker = VelocityTracker.obtain();
        mScroller = new Scroller(getContext());

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        mVelocityTracker.addMovement(ev);

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                isMoved = false;
                isItemEnterMoving = false;

                // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest
                // pixel.
                downX = (int) (ev.getX() + 0.5f);
                downY = (int) (ev.getY() + 0.5f);
                lastX = downX;
                lastY = downY;

                View child = this.findChildViewUnder(lastX, lastY); //获取当前手指所点击的item对象 .
                // Returning false for a down means Android sends no more events of this gesture to
                // the view.
                if (child == null) {
                    return false;
                }

                ViewHolder childViewHolder = this.getChildViewHolder(child);  //获取到当前手指触摸位置所对应的ViewHolder
                mPosition = childViewHolder.getAdapterPosition();  //获取当前ViewHolder所对应的mPostion.

                // Only a closed list takes the touched row as the one to slide and re-measures the
                // limit; otherwise the previously opened row stays in mItemLayout.
                if (mItemState == ITEM_NORMAL_STATE) {  //等于0  默认
                    mItemLayout = child;
                    View mViewDelete = mItemLayout.findViewById(R.id.view_item_delete);
                    deleteWidth = mViewDelete.getWidth();
                    mMaxScrollWidth = deleteWidth;
                } else if (mItemState == ITEM_MENU_RIGHT_OPEN_2LEFT_STATE || mItemState == ITEM_MENU_RIGHT_OPEN_STATE || mItemState == ITEM_MENU_LEFT_OPEN_STATE) {
                    // A press on another row animates the open row from its current offset back to
                    // 0 over 400 ms and drops the gesture.
                    if (lastOperatePositon != mPosition){  //不等于上一次点击的位置 .
                        // item没有回弹,再次点击其他item,则item回弹 .
                        mScroller.startScroll(mItemLayout.getScrollX(), 0, 0 - mItemLayout.getScrollX(), 0, 400);
                        invalidate();
                        mItemState = ITEM_NORMAL_STATE;
                        return false;
                    }
                    else {
                        // A press on the row that is already open is consumed without passing it
                        // to the list.
                        return  true;
                    }
                }
                break;

            case MotionEvent.ACTION_MOVE: {
                int mMoveX = (int) (ev.getX() + 0.5f);
                int mMoveY = (int) (ev.getY() + 0.5f);
                int moveftx = mMoveX - downX;
                int moveFty = mMoveY - downY;
                int dX = mMoveX - lastX;

                // 16 px of travel in either axis marks the gesture as a drag, not a tap.
                if (Math.abs(mMoveX - downX) > 2 * 8 || Math.abs(mMoveY - downY) > 2 * 8) {
                    isMoved = true;
                }

                // Once set, this stays true until the next down, even if the finger later moves
                // more vertically.
                if ((Math.abs(moveftx)) > Math.abs(moveFty) ) {
                    isItemEnterMoving = true ;
                }

                int scrollX = mItemLayout.getScrollX();
                Log.d(TAG, "onTouchEvent: @@@@@@ ACTION_MOVE isRlvScrolling = "+isRlvScrolling);
                Log.d(TAG, "onTouchEvent: @@@@@@ ACTION_MOVE isItemEnterMoving= "+isItemEnterMoving);
                if (isItemEnterMoving && !isRlvScrolling) {  //RecyclerView不是滑动的状态 .
                    // Clamp example: limit 200, scrollX 180, finger moves 30 px left (dX = -30):
                    // 180 + 30 = 210 passes the limit, so the row is pinned at 200. Returning true
                    // keeps the list from scrolling as well.
                    if (scrollX - dX >= mMaxScrollWidth){
                        mItemLayout.scrollTo(mMaxScrollWidth, 0);
                        lastX = mMoveX;
                        lastY = mMoveY;
                        return true;
                    }
                    if (scrollX - dX <= 0){
                        mItemLayout.scrollTo(0, 0);
                        lastX = mMoveX;
                        lastY = mMoveY;
                        return true;
                    }

                    Log.d(TAG, "onTouchEvent: scrollX = "+scrollX);
                    Log.d(TAG, "onTouchEvent: -dx = "+(-dX));
                    mItemLayout.scrollBy(-dX, 0);
                    Log.d(TAG, "onTouchEvent: scrollX New = "+mItemLayout.getScrollX());

                    lastX = mMoveX;
                    lastY = mMoveY;
                    return true;
                }
                break;
            }

            case MotionEvent.ACTION_UP: {
                // Stored so the next down can tell whether it lands on the same row.
                lastOperatePositon = mPosition;

                int upX = (int) (ev.getX() + 0.5f);
                // A list drag is left entirely to RecyclerView; the row is not settled.
                if (isRlvScrolling){
                    return super.onTouchEvent(ev);
                }

                // Units of 1000 give the velocity in pixels per second.
                mVelocityTracker.computeCurrentVelocity(1000); //就是计算当前的速度 .
                float xVelocity = mVelocityTracker.getXVelocity();

                int myScrollX = mItemLayout.getScrollX();
                int scrollX = 0;
                // Beyond 100 px/s a leftward fling opens the row and a rightward one closes it.
                // Slower releases use the halfway point: with a limit of 200, an offset of 120
                // scrolls +80 to open, while 60 scrolls -60 to close.
                if (Math.abs(xVelocity) > 100) {  //提取绝对值.
                    if (xVelocity <= -100) { //快速向左滑动的时候
                        scrollX = mMaxScrollWidth - myScrollX;
                        mItemState = ITEM_MENU_RIGHT_OPEN_STATE; //赋值成2
                    } else if (xVelocity > 100) { // 快速向右滑动的时候
                        scrollX = -myScrollX;
                        mItemState = ITEM_MENU_LEFT_OPEN_STATE; //赋值成1
                    }
                } else {   //手势抬起速度没有大于100，
                    if (myScrollX >= mMaxScrollWidth / 2) {
                        scrollX = mMaxScrollWidth - myScrollX;
                        mItemState = ITEM_MENU_RIGHT_OPEN_STATE; //赋值成2
                    } else if (myScrollX >= mMaxScrollWidth / 2) {
                        scrollX = 0;
                    } else {
                        scrollX = -myScrollX;
                        mItemState = ITEM_MENU_LEFT_OPEN_STATE;  //赋值成1
                    }
                }

                // startScroll only records the run; invalidate triggers computeScroll, which moves
                // the row frame by frame.
                mScroller.startScroll(myScrollX, 0, scrollX, 0, 400);
                // Tells computeScroll to update mItemState once this animation finishes.
                isItemStartScroll = true;
                invalidate();
                mVelocityTracker.clear();

                // The row has not moved yet, so getScrollX here is still the offset at release. A
                // closed row reports an item tap; an open row splits the width, e.g. width 1080
                // and limit 200 gives a tap below 880 and a delete tap from 880 to 1080.
                if (onItemClickListener != null && !isMoved) {
                    if (mItemLayout.getScrollX() == 0) {
                        onItemClickListener.onItemClick(mItemLayout, mPosition); //等于0的时候触发 .

                    } else if (mMaxScrollWidth == mItemLayout.getScrollX()) {
                        if (upX >= 0 && upX < getWidth() - mMaxScrollWidth) {
                            onItemClickListener.onItemClick(mItemLayout, mPosition);
                        } else if (upX >= getWidth() - mMaxScrollWidth && upX < (getWidth() - deleteWidth)) {

                        } else if (upX >= getWidth() - deleteWidth && upX <= getWidth()) { //删除按钮的点击事件 .

                            onItemClickListener.onDeleteClick(mItemLayout, mPosition);
                            // Starts a new closing animation from the open offset in place of the
                            // run started above, and resets the state.
                            mScroller.startScroll(mItemLayout.getScrollX(), 0, 0 - mItemLayout.getScrollX(), 0, 400);
                            invalidate();
                            mItemState = ITEM_NORMAL_STATE;
                        }
                    }
                }

                break;
            }
        }
        // Events not consumed above still reach RecyclerView, so ordinary list scrolling keeps
        // working.
        return super.onTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        // While the animation runs, each frame moves the row to the Scroller's current offset and
        // asks for another frame; once it ends, a pending settle moves the state on.
        if (mScroller.computeScrollOffset()) {
            mItemLayout.scrollTo(mScroller.getCurrX(), mScroller.getCurrY());   //获取当前值 .
            invalidate();

        }else {
            if (isItemStartScroll){
                isItemStartScroll = false ;
                if (mItemState ==ITEM_MENU_LEFT_OPEN_STATE){
                    mItemState =ITEM_NORMAL_STATE;
                }
                if (mItemState ==ITEM_MENU_RIGHT_OPEN_STATE){
                    mItemState =ITEM_MENU_RIGHT_OPEN_2LEFT_STATE;
                }


            }
        }
    }


}
