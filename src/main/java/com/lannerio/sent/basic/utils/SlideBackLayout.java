/*
 * Lets the user close an Activity by swiping from the left screen edge. bind() moves the decor
 * view's first child into this FrameLayout and puts the layout in its place, so ViewDragHelper can
 * drag the whole content sideways. Touches are taken over only for drags that start at the left
 * edge. On release the content settles back to 0 or slides to screenWidth + 10, and reaching that
 * position finishes the activity with no transition. dispatchDraw paints a gradient shadow just
 * left of the content's current x offset.
 */
package com.lannerio.sent.basic.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.ViewDragHelper;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * 
 * @ClassName: SlideBackLayout
 */
public class SlideBackLayout extends FrameLayout {
	private ViewDragHelper mViewDragHelper;
	private View mRootView;
	private Activity mActivity;
	/**
	 * When false, edge drags capture nothing, so the page stays put; onEdgeTouched still runs its
	 * conversion call.
	 */
	private boolean isCanClose = true;
	private int mScreenWidth;
	private int mScreenHeight;
	private ViewGroup mDecorView;
	private Paint mPaint;
	/**
	 * Current left edge of the dragged content, updated in onViewPositionChanged and used as the
	 * shadow's right edge.
	 */
	private int curSlideX;
	/**
	 * Release threshold of 28% of the screen width, for example 302.4 px on a 1080 px wide screen.
	 */
	private float mSlideWidth;

	public SlideBackLayout(Context context) {
		super(context);
		init(context);
	}

	private void init(Context context) {
		// The context must be an Activity, otherwise this cast throws.
		mActivity = (Activity) context;
		mViewDragHelper = ViewDragHelper.create(this, new DragCallback());
		mViewDragHelper.setEdgeTrackingEnabled(ViewDragHelper.EDGE_LEFT);
		mPaint = new Paint();
		mPaint.setStrokeWidth(2);
		mPaint.setAntiAlias(true);
		mPaint.setColor(Color.GRAY);
	}

	/**
	 * Call once the activity's content view exists, since it takes the decor view's first child
	 * and reparents it under this layout.
	 */
	public void bind() {
		mActivity.getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		mActivity.getWindow().getDecorView().setBackgroundColor(Color.TRANSPARENT);
		mDecorView = (ViewGroup) mActivity.getWindow().getDecorView();
		mRootView = mDecorView.getChildAt(0);
		mDecorView.removeView(mRootView);
		addView(mRootView);
		mDecorView.addView(this);
		DisplayMetrics dm = new DisplayMetrics();
		mActivity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		mScreenWidth = dm.widthPixels;
		mScreenHeight = dm.heightPixels;
		mSlideWidth = 0.28f * dm.widthPixels;
	}

	class DragCallback extends ViewDragHelper.Callback {
		//直接触摸子View时不捕获
		@Override
		public boolean tryCaptureView(View child, int pointerId) {
			return false; //只通过边缘拖动捕获
		}

		//从边缘开始拖动
		@Override
		public void onEdgeDragStarted(int edgeFlags, int pointerId) {
			if(!isCanClose) return;
			mViewDragHelper.captureChildView(mRootView, pointerId);
		}

		//滑动遇到边界
		@Override
		public void onEdgeTouched(int edgeFlags, int pointerId) {
			super.onEdgeTouched(edgeFlags, pointerId);
				// Runs on every edge touch, before any drag is captured and regardless of
				// isCanClose.
				SlideUtils.convertActivityToTranslucent(mActivity);
		}

		//水平位置更新
		@Override
		public int clampViewPositionHorizontal(View child, int left, int dx) {
			// Keeps the content from moving left of its start; rightward movement is unbounded.
			return left < 0 ? 0 : left;
		}

		//竖直位置更新
		@Override
		public int clampViewPositionVertical(View child, int top, int dy) {
			return 0;
		}

		//位置改改变
		@Override
		public void onViewPositionChanged(View changedView, int left, int top,
				int dx, int dy) {
			curSlideX = left;
			invalidate();
			// Uses the same mScreenWidth + 10 target as onViewReleased, so finishing happens only
			// when a close settle reaches its end.
			if (changedView == mRootView && left >= mScreenWidth + 10) {
				mActivity.finish();
				mActivity.overridePendingTransition(0, 0);
				SlideUtils.convertActivityToTranslucent(mActivity);
			}
		}
		
		//松手时
	    @Override
	    public void onViewReleased(View releasedChild, float xvel, float yvel) {
	      //当手指松开时，根据当前的滑动的位置和速度，判断最终是关闭页面还是复位
	      if (releasedChild.getLeft() <= mSlideWidth) {
	        // The xvel check below can replace this target: any rightward fling closes the page.
	        // Example: released at left 200 on a 1080 px screen (threshold 302.4) with positive
	        // velocity, it slides off and finishes.
	        mViewDragHelper.settleCapturedViewAt(0, 0);
	      } else {
	        mViewDragHelper.settleCapturedViewAt(mScreenWidth + 10, 0);
	      }
	      if (xvel > 0) {
	    	  mViewDragHelper.settleCapturedViewAt(mScreenWidth + 10, -20);
	      }
	      invalidate();
	    }
	}

	
	//是否拦截

	@Override
	public boolean onInterceptTouchEvent(MotionEvent event) {
		return mViewDragHelper.shouldInterceptTouchEvent(event);
	}

	// 由它将所有的事件接管
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		mViewDragHelper.processTouchEvent(event);
		// Returning true keeps the rest of the gesture coming to this view.
		return true;
	}
	
	//平滑
	@Override
    public void computeScroll() {
        // Each call moves the settle animation one step; invalidate schedules another
        // computeScroll until continueSettling returns false.
        if (mViewDragHelper.continueSettling(true)) {
			invalidate();
        } 
    }
	
	@Override
    protected void dispatchDraw(Canvas canvas) {
        // Drawn before the children so they paint over it; at curSlideX 0 the shadow spans -40 to
        // 0 and is off-screen.
        drawShadow(canvas);
        super.dispatchDraw(canvas);
    }

    private void drawShadow(Canvas canvas) {
        canvas.save();
        // The shadow band covers 40 px to the left of the content edge over the full screen
        // height.
        int shadowWidth = 40;
        LinearGradient shadowGradient = new LinearGradient(curSlideX - shadowWidth,
                0, curSlideX, 0, new int[]{Color.parseColor("#06dddddd"), Color.parseColor("#1e666666"),
                Color.parseColor("#3e666666")}, new float[]{0.0f, 0.6f, 1.0f}, Shader.TileMode.CLAMP);
        mPaint.setShader(shadowGradient);
        canvas.drawRect(new RectF(curSlideX - shadowWidth, 0, curSlideX, mScreenHeight), mPaint);
        canvas.restore();
    }

	public boolean isCanClose() {
		return isCanClose;
	}

	public void setCanClose(boolean isCanClose) {
		this.isCanClose = isCanClose;
	}

}
