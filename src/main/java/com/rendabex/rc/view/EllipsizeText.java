/*
 * Every constructor path makes the view show a single line and replace the middle of overlong text
 * with an ellipsis, so both the start and the end of a file name stay readable.
 */
package com.rendabex.rc.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 单行显示、过长时中间省略的TextView，用于附件名，省略后仍能看到文件扩展名。
 */
public class EllipsizeText extends TextView {

	public EllipsizeText(Context context) {
		super(context);
		init();
	}

	public EllipsizeText(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public EllipsizeText(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		setSingleLine(true);
		setEllipsize(TextUtils.TruncateAt.MIDDLE);
	}
}
