/*
 * List row view that inflates a layout holding a class name, a class size and a checkbox, and
 * exposes the checkbox as the row's checked state. Only the two-argument constructor, which is
 * used when inflating from XML, reads the custom className, classSize and selected attributes. The
 * other constructors leave the layout's own values in place.
 */
package com.rendabex.rc.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rendabex.R;

public class SelectClassItemView extends RelativeLayout {
    private CheckBox cb_selected;
    private TextView tv_className;
    private TextView tv_classSize;

    public SelectClassItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(context);
    }

    public SelectClassItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
        /* 获取自定义属性 */
        String className = attrs
                .getAttributeValue("http://schemas.android.com/apk/res/com.rendabex",
                        "className");
        String classSize = attrs
                .getAttributeValue("http://schemas.android.com/apk/res/com.rendabex",
                        "classSize");
        boolean selected = attrs
                .getAttributeBooleanValue(
                        "http://schemas.android.com/apk/res/com.rendabex",
                        "selected", false);
        // The attributes are read by namespace URI, so the XML must declare them under that exact
        // namespace. A missing selected attribute falls back to false.
        tv_className.setText(className);
        tv_classSize.setText(classSize);
        cb_selected.setChecked(selected);

    }

    public SelectClassItemView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        // Inflates into this view itself, so the children can be found only after this call. Every
        // constructor runs it before touching the fields.
        View.inflate(context, R.layout.select_class_item_view, this);
        tv_className = (TextView) findViewById(R.id.tv_className);
        tv_classSize = (TextView) findViewById(R.id.tv_classSize);
        cb_selected = (CheckBox) findViewById(R.id.cb_selected);
    }

    /**
     * The checked state lives only in the checkbox; the row keeps no copy of its own.
     */
    public boolean isChecked(){
        return cb_selected.isChecked();
    }

    public void setChecked(boolean isChecked){
        cb_selected.setChecked(isChecked);
    }
}
