/*
 * Swaps a screen's own XML children for one of three state views that are inflated on top of them
 * from layout_progress. After inflation it records the existing children as content and then adds
 * the state views. Each show call makes exactly one group visible and hides the others. The
 * net-error view is also the retry button and takes the caller's listener each time it is shown.
 */
package com.zenvarix.sjsy.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.zenvarix.sjsy.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps a screen's content and shows, in its place, a loading view, an empty view or a
 * network-error view whose button retries.
 */
public class ProgressLayout extends FrameLayout {

    /**
     * Holds only the children present when inflation finishes. Views added later are never
     * toggled.
     */
    private final List<View> mContentViews = new ArrayList<>();
    private View mLoadingView;
    private View mNoneView;
    private View mNetErrorView;

    public ProgressLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Children are captured before layout_progress is inflated. Otherwise the state views
        // would count as content and be hidden along with it.
        for (int i = 0; i < getChildCount(); i++) {
            mContentViews.add(getChildAt(i));
        }
        inflate(getContext(), R.layout.layout_progress, this);
        mLoadingView = findViewById(R.id.loading_view);
        mNoneView = findViewById(R.id.none_view);
        mNetErrorView = findViewById(R.id.net_error_bt);
        // Starts in the content state, so all state views stay hidden until a show call.
        showContent();
    }

    public void showLoading() {
        show(mLoadingView);
    }

    public void showContent() {
        show(null);
    }

    public void showNone() {
        show(mNoneView);
    }

    /**
     * Each call replaces the previous listener, so only the latest retry action runs.
     */
    public void showNetError(OnClickListener retry) {
        mNetErrorView.setOnClickListener(retry);
        show(mNetErrorView);
    }

    private void show(View stateView) {
        for (View view : mContentViews) {
            // A null stateView stands for the content state: the content is visible and every
            // state view is gone.
            view.setVisibility(stateView == null ? VISIBLE : GONE);
        }
        mLoadingView.setVisibility(stateView == mLoadingView ? VISIBLE : GONE);
        mNoneView.setVisibility(stateView == mNoneView ? VISIBLE : GONE);
        mNetErrorView.setVisibility(stateView == mNetErrorView ? VISIBLE : GONE);
    }
}
