/*
 * Draws lyrics through a LyricView2 drawer and lets the user drag them vertically. Outside edit
 * mode, the drawer is created and sized to this view's measured bounds on the first layout with a
 * nonzero width, and again on each measure. When dragging is enabled and lyrics exist, a drag
 * turns on the drawer's word mode and moves its scroll position by the finger's movement. On
 * release, the drawer's line and scroll position are set back to the values saved during the
 * gesture. Each handled event invalidates the view so the drawer redraws.
 */
package com.fensalin.singlite.deprecate.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import lyrics.model.LyricLine;
import app.util.LogUtil;

/**
 * 歌词内容展示视图
 */
public class LyricView extends View {

    /**
     * Stays null in the layout editor, where initDrawer returns early.
     */
    protected LyricView2 drawer = null;

    private int lastTouchY;
    /**
     * Scroll position captured at the first move of a drag and restored on release;
     * dragOffsetSaved marks that it has been captured for the current gesture.
     */
    private float dragOffset;
    private boolean dragOffsetSaved;
    private int startIndex;
    private boolean draggable;
    private boolean clickable;
    
    private long touchDownTime = 0;
    private int touchDownY = 0;
    private boolean justTouched = false;

    public LyricView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initDrawer(context);
    }
    
    public void initDrawer(Context context) {
        if(isInEditMode()) {
            return;
        }
        
        this.drawer = new LyricView2(context);
        drawer.initTextSizes();
        
        // Keeps listening until a layout pass gives a nonzero width and updateLayout succeeds,
        // then removes itself; onMeasure handles later size changes.
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            
            @Override
            public void onGlobalLayout() {
                if(getWidth() != 0) {
                    if(updateLayout()) {
                        getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                }
            }
        });
        
        return;
    }

    public void recycleDrawer() {
        if(drawer != null) {
            drawer.release();
        }
    }
    
    /**
     * Copies the measured size into the drawer as its clip rectangle and view dimensions; it
     * returns false only when there is no drawer, which keeps the global layout listener
     * registered.
     */
    protected boolean updateLayout() {
        if(drawer != null) {
            int w = getMeasuredWidth();
            int h = getMeasuredHeight();
            
            drawer.setClipBounds(new Rect(0, 0, w, h));
            drawer.setViewWidth(w);
            drawer.setViewHeight(h);
            
            return true;
        }
        
        return false;
    }
    
    public LyricView2 getDrawer() {
        return drawer;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        
        if(drawer != null) {
            drawer.draw(canvas);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        
        if(getWidth() != 0) {
            updateLayout();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (draggable && drawer.hasLyrics()) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    justTouched = true;
                    drawer.setWordMode(true);
                    lastTouchY = (int) event.getRawY();
                    touchDownY = (int) event.getRawY();

                    startIndex = drawer.getCurrentLine();

                    if (clickable) {
                        touchDownTime = System.currentTimeMillis();
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    if (justTouched && clickable) {
                        justTouched = false;
                    }
                    // The movement is the change in raw screen y since the last event; for
                    // example, lastTouchY of 500 and a move to 520 add 20 to the drawer's scroll
                    // y.
                    int offset = (int) (event.getRawY() - lastTouchY);
                    lastTouchY = (int) event.getRawY();

                    // Saves the scroll position from before the drag, once per gesture.
                    if (!dragOffsetSaved) {
                        dragOffset = drawer.getScrollY();
                        dragOffsetSaved = true;
                    }
                    drawer.setScrollY(drawer.getScrollY() + offset);
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    drawer.setWordMode(false);
                    int total = drawer.getLines().size();
                    int index = drawer.getCurrentLine();

                    // The line and scroll position are restored only when the current line index
                    // is within the list; otherwise the counts are logged and the saved offset and
                    // its flag stay set for the next gesture.
                    if (index >= 0 && index < total) {
                        LyricLine currentLine = (LyricLine) drawer.getLines().get(index);

                        while (currentLine.isPart) {
                            index--;
                            currentLine = (LyricLine) drawer.getLines().get(index);
                        }

                        // Restores the line from touch-down and the scroll position from the first
                        // move; if no move happened since the last reset, dragOffset is 0 and
                        // scroll y becomes 0.
                        drawer.setCurrentLine(startIndex);
                        drawer.setScrollY(dragOffset);
                        dragOffset = 0;
                        dragOffsetSaved = false;
                    } else {
                        LogUtil.error("onTouchEvent", "indexOutOfBounds:total=" + total + ",index=" + index);
                    }
                    break;
            }

            invalidate();
            return true;
        }
        
        // Without dragging enabled or lyrics loaded, touches fall through to View's default
        // handling.
        return super.onTouchEvent(event);
    }

    public void setCallback(LyricCallback callback) {
    }

    /**
     * Overrides View.setClickable without calling super, so the flag only controls whether the
     * touch-down time is recorded, and View's own clickable state is unchanged.
     */
    @Override
    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    /**
     * Passes the visible line count to the drawer, so it needs the drawer created outside edit
     * mode.
     */
    public void setShowLines(int showLines) {
        drawer.setMaxVisible(showLines);
    }

    public interface LyricCallback {
    }
}
