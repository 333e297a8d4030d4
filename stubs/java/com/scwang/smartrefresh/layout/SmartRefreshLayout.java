// Small replacement for SmartRefreshLayout 1.x (1.x is not on Maven Central; the served 2.x is
// androidx under another package): a FrameLayout around its content view. Pulling the content
// down at its top (past the header height) calls the refresh listener, pulling it up at its end
// calls the load-more listeners; autoRefresh() starts a refresh from code. One refresh or load
// runs at a time, until finishRefresh()/finishLoadMore(). The header/footer views show meanwhile.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;
    private OnLoadmoreListener loadmoreListener;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean refreshing;
    private boolean loading;
    private float headerHeight;
    private float dragRate = 0.5f;
    private int reboundDuration = 250;
    private View header;
    private View footer;
    private int[] primaryColorIds;
    private float downY;
    private boolean dragging;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHeaderHeight(100);
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadmoreListener(OnLoadmoreListener listener) {
        loadmoreListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadmore(boolean enabled) {
        return setEnableLoadMore(enabled);
    }

    /** In dp. */
    public RefreshLayout setHeaderHeight(float heightDp) {
        headerHeight = heightDp * getResources().getDisplayMetrics().density;
        return this;
    }

    public RefreshLayout setDragRate(float rate) {
        dragRate = rate;
        return this;
    }

    public RefreshLayout setReboundDuration(int duration) {
        reboundDuration = duration;
        return this;
    }

    public RefreshLayout setRefreshHeader(View header) {
        this.header = edge(this.header, header, Gravity.TOP);
        return this;
    }

    public RefreshLayout setRefreshFooter(View footer) {
        this.footer = edge(this.footer, footer, Gravity.BOTTOM);
        return this;
    }

    private View edge(View old, View view, int gravity) {
        removeView(old);
        addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, (int) headerHeight, gravity));
        view.setVisibility(GONE);
        applyColors();
        return view;
    }

    /** Colour resources: the first is the header's background. */
    public RefreshLayout setPrimaryColorsId(int... colorIds) {
        primaryColorIds = colorIds;
        applyColors();
        return this;
    }

    /**
     * Only the header background takes the first colour here; SmartRefreshLayout passes the
     * primary colours to both its header and its footer.
     */
    private void applyColors() {
        if (header != null && primaryColorIds != null && primaryColorIds.length > 0) {
            header.setBackgroundColor(ContextCompat.getColor(getContext(), primaryColorIds[0]));
        }
    }

    @Override
    public boolean autoRefresh() {
        // This stub always returns true, even while a refresh or load runs or refresh is disabled;
        // SmartRefreshLayout returns false when it cannot start the refresh.
        post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
        return true;
    }

    private void startRefresh() {
        if (refreshing || loading || !enableRefresh) {
            return;
        }
        refreshing = true;
        show(header, true);
        if (refreshListener != null) {
            refreshListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        if (refreshing || loading || !enableLoadMore) {
            return;
        }
        loading = true;
        show(footer, true);
        if (loadMoreListener != null) {
            loadMoreListener.onLoadMore(this);
        }
        if (loadmoreListener != null) {
            loadmoreListener.onLoadmore(this);
        }
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(0);
    }

    @Override
    public RefreshLayout finishRefresh(int delayed) {
        return finish(delayed);
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finish(0);
    }

    @Override
    public RefreshLayout finishLoadmore() {
        return finish(0);
    }

    @Override
    public RefreshLayout finishLoadmore(int delayed) {
        return finish(delayed);
    }

    /** Ends the running refresh or load (after delayed ms). */
    private RefreshLayout finish(int delayed) {
        Runnable end = new Runnable() {
            @Override
            public void run() {
                refreshing = false;
                loading = false;
                show(header, false);
                show(footer, false);
            }
        };
        if (delayed > 0) {
            postDelayed(end, delayed);
        } else {
            end.run();
        }
        return this;
    }

    public RefreshState getState() {
        // Only three states are reported here; SmartRefreshLayout also reports its pulling,
        // release and finishing states.
        return refreshing ? RefreshState.Refreshing : loading ? RefreshState.Loading : RefreshState.None;
    }

    private static void show(View view, boolean shown) {
        if (view != null) {
            view.setVisibility(shown ? VISIBLE : GONE);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != header && child != footer) {
                return child;
            }
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        View content = content();
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            dragging = false;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && content != null && !refreshing && !loading) {
            float dy = ev.getY() - downY;
            if (Math.abs(dy) > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                dragging = dy > 0 ? enableRefresh && !content.canScrollVertically(-1)
                        : enableLoadMore && !content.canScrollVertically(1);
            }
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = content();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    onInterceptTouchEvent(ev);
                }
                if (dragging && content != null) {
                    content.setTranslationY((ev.getY() - downY) * dragRate);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging && content != null) {
                    float pulled = content.getTranslationY();
                    // This stub springs the content back on release and shows the header over it
                    // while the refresh runs; SmartRefreshLayout holds the content down by the
                    // header height until the refresh finishes.
                    content.animate().translationY(0).setDuration(reboundDuration);
                    if (pulled >= headerHeight) {
                        startRefresh();
                    } else if (-pulled >= headerHeight) {
                        startLoadMore();
                    }
                }
                dragging = false;
                return true;
            default:
                return true;
        }
    }
}
