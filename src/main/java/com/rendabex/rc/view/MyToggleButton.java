/*
 * Custom switch drawn from two bitmaps: a background, and a slider drawn at slideX as it moves
 * between 0 and maxLeft. A tap toggles isOpen through onClick. A drag moves the slider with the
 * finger and, on release, snaps it to whichever half it is in. flushStatus moves the slider to the
 * end that matches isOpen. It notifies the listener only when isOpen differs from oldState.
 * Bitmaps switch between the open and closed images only when the slider reaches an end.
 */
package com.rendabex.rc.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.rendabex.R;

/**
 * 自定义控件开关的方式
 */
public class MyToggleButton extends View implements android.view.View.OnClickListener{
	private Bitmap backgroundBitmap,slideBitmap;
	private Paint paint;
	private int maxLeft;
	private float lastX;
	/**
	 * True from ACTION_DOWN until the finger moves more than 5 pixels horizontally from where it
	 * went down. onClick toggles only while this is still true, so a drag is not also counted as a
	 * tap.
	 */
	private boolean isClicked = false;
	/**
	 * slideX is the slider's x offset, kept between 0 (closed) and maxLeft (open).
	 */
	private float slideX;
	/**
	 * Last state the listener was told about, or the state set through setIsOpen. It suppresses
	 * callbacks when nothing changed.
	 */
	private boolean oldState;
	
	private boolean isOpen;
	/**
	 * 获取当前开关状态
	 * @return
	 */
	public boolean isOpen() {
		return isOpen;
	}
	
	/**
	 * 设置当前开关状态
	 * @param isOpen
	 */
	public void setIsOpen(boolean isOpen) {
		// Updating oldState here means setting the state from code never triggers the listener.
		this.isOpen = isOpen;
		this.oldState = isOpen;
		if(isOpen){
			backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.switch_bg_open);
			slideBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.switch_dot_open);
			slideX = maxLeft;
		}else{
			backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.switch_bg_close);
			slideBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.switch_dot_close);
			slideX = 0f;
		}
		
		invalidate();
	}
	
	public OnStateChangeListener getOnStateChangeListener() {
		return onStateChangeListener;
	}

	public void setOnStateChangeListener(
			OnStateChangeListener onStateChangeListener) {
		this.onStateChangeListener = onStateChangeListener;
	}

	private OnStateChangeListener onStateChangeListener;//开关状态改变事件监听
	
	public interface OnStateChangeListener {
		public void onStateChange(View v);
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The view always takes the background bitmap's exact size, whatever the measure specs ask
		// for.
		setMeasuredDimension(backgroundBitmap.getWidth(), backgroundBitmap.getHeight());
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(backgroundBitmap, 0, 0, paint);
		canvas.drawBitmap(slideBitmap, slideX, 0, paint);
	}
	
	/**
	 * 初始化View，找到两张图片
	 */
	private void initView(){
		paint = new Paint();
		paint.setColor(Color.RED);
		paint.setAntiAlias(true);
		if(isOpen){
			backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.switch_bg_open);
			slideBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.switch_dot_open);
		}else{
			backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.switch_bg_close);
			slideBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.switch_dot_close);
		}
		// Slider travel in pixels; for example, a 100 px wide background with a 40 px slider gives
		// maxLeft 60.
		maxLeft = backgroundBitmap.getWidth() - slideBitmap.getWidth();
		if(isOpen){
			slideX = maxLeft;
		}else{
			slideX = 0;
		}
		// With itself as click listener, a tap is turned into onClick by super.onTouchEvent in
		// onTouchEvent.
		setOnClickListener(this);
	}
	
	public MyToggleButton(Context context) {
		super(context);
		initView();
	}

	public MyToggleButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public MyToggleButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}
	
	private float startX;
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Called first so the base View still detects taps and fires onClick on release.
		super.onTouchEvent(event);
		switch (event.getAction()) {//判断事件类型
		case MotionEvent.ACTION_DOWN:
			startX = event.getX();
			lastX = event.getX();
			isClicked = true;
			break;
		case MotionEvent.ACTION_MOVE:
			float newX = event.getX();
			// startX is reset after every move, so dX is the step since the previous event, not
			// since the press.
			float dX = newX - startX;
			slideX += dX;
			//当滑动距离大于5个像素的时候，事件从click滑动变成了move，此时不响应click事件
			if(Math.abs(event.getX() - lastX) > 5){
				isClicked = false;
			}
			flushView();
			startX = event.getX();
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// A release after a tap is left to onClick, so the state is not toggled twice.
			if(!isClicked){//滑动到临界值（中间）时
				//滑动至极限附近时，观察到的动画效果更加明显，毕竟滑块图和背景图差别大
				if(slideX > maxLeft/2){
					isOpen = true;
				}else if(slideX <= maxLeft/2){
					isOpen = false;
				}
				flushStatus();
			}
			break;
		}
		return true;
	}
	
	/**
	 * 刷新View（重绘）
	 */
	private void flushView() {
		// Clamps the slider to its track. In mid-drag the previous images stay, since they switch
		// only at the ends.
		if(slideX <= 0){
			slideX = 0f;
			backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.switch_bg_close);
			slideBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.switch_dot_close);
		}
		if(slideX >= maxLeft){
			slideX = maxLeft;
			backgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.switch_bg_open);
			slideBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.switch_dot_open);
		}
		invalidate();
	}
	
	@Override
	public void onClick(View v) {
		if(isClicked){
			isOpen = !isOpen;
			flushStatus();
		}
	}
	
	/**
	 * 刷新开关状态
	 */
	private void flushStatus() {
		if(isOpen){
			slideX = maxLeft;
		}else{
			slideX = 0;
		}
		System.out.println("before============isOpen:" + isOpen+"----older:"+oldState);
		
		// oldState is updated before the listener runs, so a callback that reads state sees the
		// new value as already reported.
		if(oldState != isOpen){
			oldState = isOpen;
			if(onStateChangeListener != null){//接口的引用是否为空
				onStateChangeListener.onStateChange(MyToggleButton.this);
			}
		}
		System.out.println("after============isOpen:" + isOpen);
		flushView();
	}

}
