/*
 * Wraps a ViewPager2 and decides which of the pager, the parent views or the current page's
 * fragment gets each touch gesture. onFinishInflate finds the first ViewPager2 child and, outside
 * edit mode, requires one to exist. onInterceptTouchEvent records the down point; on each move it
 * asks the parent not to intercept, except when the drag runs across the pager's axis or past its
 * first or last page. dispatchTouchEvent adds the static interceptLocked switch, which sends moves
 * straight to the current fragment's view. On up or cancel it lets the optional interceptCallback
 * decide whether to cancel the pager's gesture.
 */
package com.fensalin.singlite.deprecate.views;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ViewPager2Container extends RelativeLayout {

    /**
     * Static, so setting it affects every instance at once. dispatchTouchEvent clears it on each
     * up or cancel event.
     */
    public static boolean interceptLocked = false;

    public ViewPager2Container(@NotNull Context context, @Nullable AttributeSet attrs) {
        // Mask 4 makes the delegating constructor use 0 for defStyleAttr; attrs is kept because
        // bit 2 is not set.
        this(context, attrs, 0, 4, null);
    }

    private ViewPager2 viewPager;

    private int downX;
    private int downY;

    /**
     * Read only on ACTION_DOWN, where the parent is given the inverse. With the default true, the
     * parent stays free to intercept until a move decides otherwise.
     */
    private boolean disallowIntercept = true;

    /**
     * Receives the down point and the up or cancel point. A return of -1 cancels the pager's
     * gesture, 0 forwards the event to the current fragment and then cancels the pager, and any
     * other value leaves normal dispatch. When the callback is null the result counts as 1.
     */
    private Function2<? super PointF,? super PointF,Integer> interceptCallback;


    public final void setMInterceptCallback(Function2<? super PointF,? super PointF,Integer> interceptCallback) {
        this.interceptCallback = interceptCallback;
    }

    public final Function2<PointF,PointF,Integer> getMInterceptCallback() {
        return (Function2<PointF,PointF,Integer>) interceptCallback;
    }

    public ViewPager2Container(@NotNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        // Bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0.
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public ViewPager2Container(@NotNull  Context context,@Nullable AttributeSet attrs,  int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only direct children are searched, and the first ViewPager2 found is used.
        for (int i=0;i<this.getChildCount();i++) {
            View view = getChildAt(i);
            if (view instanceof ViewPager2) {
                this.viewPager = (ViewPager2)view;
                break;
            }
        }

        if (viewPager == null && !this.isInEditMode()) {
            throw new IllegalStateException("The root child of ViewPager2Container must contains a ViewPager2");
        }

    }

    /**
     * Set on each ACTION_DOWN and passed to interceptCallback as the gesture's start point. The
     * same PointF object is reused across gestures.
     */
    private PointF lastTouchPoint = new PointF(0F,0F);

    public boolean dispatchTouchEvent(@NotNull MotionEvent ev) {
        // Action codes: 0 is down, 1 is up, 2 is move and 3 is cancel.
        switch(ev.getAction()) {
            case 0:

                lastTouchPoint.set(ev.getX(), ev.getY());
                break;

            case 2:
                if (interceptLocked) {
                    // While locked, move events go only to the current page's fragment view
                    boolean handled = false;
                    // The fragment comes from the adapter's createFragment for the current item.
                    // When that fragment has a view, the view's result becomes this method's
                    // return value and the pager never sees the move. Without one, false is
                    // returned and the move is unconsumed.
                    RecyclerView.Adapter pagerAdapter = viewPager != null ? viewPager.getAdapter() : null ;
                    if (!(pagerAdapter instanceof FragmentStateAdapter)) {
                        pagerAdapter = null;
                    }

                    FragmentStateAdapter fragmentAdapter = (FragmentStateAdapter)pagerAdapter;
                    if (fragmentAdapter != null) {
                        ViewPager2 pager = viewPager;
                        Intrinsics.checkNotNull(pager);
                        Fragment fragment = fragmentAdapter.createFragment(pager.getCurrentItem());
                        if (fragment != null) {
                            View fragmentView = fragment.getView();
                            if (fragmentView != null) {
                                handled = fragmentView.dispatchTouchEvent(ev);
                            }
                        }
                    }
                    return handled;
                }
                break;

            case 1:

            case 3:
                int type;
                // While locked, the callback is skipped and the event always takes the
                // fragment-then-cancel path.
                if (interceptLocked) {
                    type = 0;
                } else {
                    type = 1;

                    Function2<? super PointF,? super PointF,Integer> action = interceptCallback;
                    if (action != null) {
                        type = action.invoke(lastTouchPoint,new PointF(ev.getX(),ev.getY()));
                    }
                }
                // The lock is released before acting, so the next gesture starts unlocked.
                interceptLocked = false;
                switch(type) {
                    case -1:
                        // Turning the event into ACTION_CANCEL ends the pager's own handling of
                        // this gesture. Returning true keeps super from dispatching it again.
                        ev.setAction(3);
                        View pagerView = viewPager;
                        if (pagerView != null) {
                            pagerView.dispatchTouchEvent(ev);
                        }

                        return true;

                    case 0:
                        RecyclerView.Adapter pagerAdapter = viewPager != null ? viewPager.getAdapter() : null ;
                        if (!(pagerAdapter instanceof FragmentStateAdapter)) {
                            pagerAdapter = null;
                        }

                        FragmentStateAdapter fragmentAdapter = (FragmentStateAdapter)pagerAdapter;
                        if (fragmentAdapter != null) {
                            ViewPager2 pager = viewPager;
                            Intrinsics.checkNotNull(pager);
                            Fragment fragment = fragmentAdapter.createFragment(pager.getCurrentItem());
                            if (fragment != null) {
                                View fragmentView = fragment.getView();
                                if (fragmentView != null) {
                                    // The fragment view receives the original up or cancel event
                                    // before it is turned into a cancel for the pager.
                                    fragmentView.dispatchTouchEvent(ev);
                                }
                            }
                        }

                        ev.setAction(3);
                        View cancelTarget = viewPager;
                        if (cancelTarget != null) {
                            cancelTarget.dispatchTouchEvent(ev);
                        }
                        return true;
                }
                break;
        }

        return super.dispatchTouchEvent(ev);
    }

    public boolean onInterceptTouchEvent(@NotNull MotionEvent ev) {
        boolean nullOrEmpty;

        Intrinsics.checkNotNullParameter(ev, "ev");
        Intrinsics.checkNotNull(viewPager);
        // With user input off, or with one page or fewer, no parent negotiation happens. A null
        // adapter still reaches the switch, but both move handlers return early for it.
        if (!viewPager.isUserInputEnabled()) {
            nullOrEmpty = true;
        } else {

            RecyclerView.Adapter adapter = viewPager != null ? viewPager.getAdapter() : null ;
            if (adapter == null) {
                nullOrEmpty = false;
            } else {
                Intrinsics.checkNotNull(viewPager.getAdapter());
                if (viewPager.getAdapter().getItemCount() <= 1) {
                    nullOrEmpty = true;
                } else {
                    nullOrEmpty = false;
                }
            }
        }

        if (nullOrEmpty) {
            return super.onInterceptTouchEvent(ev);
        } else {
            switch(ev.getAction()) {
                case 0:
                    this.downX = (int)ev.getX();
                    this.downY = (int)ev.getY();
                    // With disallowIntercept at its default true, the parent is allowed to
                    // intercept at the start of every gesture.
                    this.getParent().requestDisallowInterceptTouchEvent(!this.disallowIntercept);
                    break;
                case 1:
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
                case 2:
                    int moveX = (int)ev.getX();
                    int moveY = (int)ev.getY();
                    int disX = Math.abs(moveX - this.downX);
                    int disY = Math.abs(moveY - this.downY);
                    Intrinsics.checkNotNull(viewPager);
                    // Orientation 1 is ViewPager2's vertical mode and 0 is horizontal.
                    if (viewPager.getOrientation() == 1) {
                        this.handleVerticalMove(moveY, disX, disY);
                    } else {
                        ViewPager2 pager = viewPager;
                        Intrinsics.checkNotNull(pager);
                        if (pager.getOrientation() == 0) {
                            this.handleHorizontalMove(moveX, disX, disY);
                        }
                    }
                    break;
                case 3:
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                    break;
            }

            return super.onInterceptTouchEvent(ev);
        }
    }

    // The parent may intercept only when swiping past the first or the last page
    private void handleHorizontalMove(int moveX, int disX, int disY) {
        RecyclerView.Adapter adapter = viewPager != null ? viewPager.getAdapter() : null ;
        if (adapter == null) {
        } else {

            Integer currentItem = viewPager != null ? viewPager.getCurrentItem() : null ;

            int itemCount = viewPager.getAdapter().getItemCount();
            if (disX > disY) {
                // For example, on page 0 a rightward drag lets the parent intercept, and on the
                // last page a leftward drag does the same. Any other mostly horizontal drag keeps
                // the parent out. A mostly vertical drag frees the parent, and equal distances
                // change nothing.
                if (currentItem == null || currentItem != 0 || moveX - this.downX <= 0) {
                    this.getParent().requestDisallowInterceptTouchEvent(currentItem == null || currentItem != itemCount - 1 || moveX - this.downX >= 0);
                } else {
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                }
            } else if (disY > disX) {
                this.getParent().requestDisallowInterceptTouchEvent(false);
            }

        }
    }

    /**
     * Mirrors handleHorizontalMove on the y axis. On page 0 a downward drag, or on the last page
     * an upward drag, lets the parent intercept. A mostly horizontal drag always frees the parent.
     */
    private void handleVerticalMove(int moveY, int disX, int disY) {
        RecyclerView.Adapter adapter = viewPager != null ? viewPager.getAdapter() : null ;
        if (adapter == null) {
        } else {

            Integer currentItem = viewPager != null ? viewPager.getCurrentItem() : null ;

            int itemCount = viewPager.getAdapter().getItemCount();
            if (disY > disX) {
                if (currentItem == null || currentItem != 0 || moveY - this.downY <= 0) {
                    this.getParent().requestDisallowInterceptTouchEvent(currentItem == null || currentItem != itemCount - 1 || moveY - this.downY >= 0);
                } else {
                    this.getParent().requestDisallowInterceptTouchEvent(false);
                }
            } else if (disX > disY) {
                this.getParent().requestDisallowInterceptTouchEvent(false);
            }

        }
    }

    public static final ViewPager2Container.Companion Companion = new ViewPager2Container.Companion(null);
    public static final int STABILITY = 8;


    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }
    }
}
