/*
 * Makes a TextView's text clickable in two ways. Existing URLSpan web links get a span that hands
 * their URL to an IOnWebSpanClick. The text between links is cut into segments, and each segment
 * hands its own text to an IOnTextSpanClick. setSpan replaces each link in a copy of the plain
 * text with a random separator, splits on it, and finds every piece again in the original text to
 * place its span. The listeners are also stored in fields, so the most recent setSpan call decides
 * what those fields hold.
 */
package com.rendabex.rc.utils;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import java.util.UUID;

/**
 * 文本超链接点击处理
 */
public class TextSpanUtils {

    public void setSpan(TextView tv, IOnWebSpanClick onWebSpanClick, IOnTextSpanClick onTextSpanClick) {
        mOnWebSpanClick = onWebSpanClick;
        mOnTextSpanClick = onTextSpanClick;
        String plainText = tv.getText().toString();// 规定格式的setText()中的文本
        CharSequence text = tv.getText();
        // Only text that already carries spans is processed; plain text is left as it is. The cast
        // below requires the text to be a SpannableString.
        if (text instanceof Spannable) {
            int end = text.length();
            SpannableString sp = (SpannableString) tv.getText();
            //已发现的链接标签
            URLSpan[] urls = sp.getSpans(0, end, URLSpan.class);
            //链接位置被替换为分段符后的文本
            String linked = new String(plainText);
            //设置断点的SpannableStringBuilder
            SpannableStringBuilder style = new SpannableStringBuilder(text);
            //清除传递过来的TextView原有的所有spans对象
            style.clearSpans();
            //根据url 处理 点击事件
           String  urlStr;
            // tel: and mailto: links are only cut out of the segment text; they get no clickable
            // span, and their old URLSpans are gone after clearSpans.
            for (URLSpan url : urls) {
                //获取url链接
                urlStr = url.getURL();
                if (urlStr.startsWith("http://") || urlStr.startsWith("https://")) {
                    // The scheme the link uses, http:// or https://.
                    String prefix = urlStr.substring(0, urlStr.indexOf("://") + "://".length());
                    //MyURLSpan继承ClickableSpan，改写了点击事件，点击后把链接交给外界处理
                    MyURLSpan myURLSpan = new MyURLSpan(urlStr,onWebSpanClick);
                    // Turning the link into a separator keeps it out of the plain-text segments
                    // produced by the split below.
                    linked = replaceLink(prefix, linked, urlStr);
                    if (plainText.contains(urlStr))
                        style.setSpan(myURLSpan, plainText.indexOf(urlStr), plainText.indexOf(urlStr) + urlStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    else {
                        String replaceStr = (String) urlStr.subSequence(urlStr.indexOf(prefix) + prefix.length(), urlStr.length());
                        style.setSpan(myURLSpan, plainText.indexOf(replaceStr), plainText.indexOf(replaceStr) + replaceStr.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    }
                }
                //处理tel:tel
                if (urlStr.startsWith("tel:")) {
                    linked = replaceLink("tel:", linked, urlStr);
                }
                if (urlStr.startsWith("mailto:")) {
                    linked = replaceLink("mailto:", linked, urlStr);
                }
            }

            //剩余文本的匹配输出
            String[] strings = linked.split(SPLITESTRING);
            // Each segment is located with indexOf, so a segment that also appears earlier is
            // spanned at that earlier spot. An empty segment, such as the one between two adjacent
            // links, gets an empty span at index 0.
            for (String string : strings) {
                TextClickableSpan span = new TextClickableSpan(string, mOnTextSpanClick);
                int start = plainText.indexOf(string);
                int segmentEnd = plainText.indexOf(string) + string.length();
                style.setSpan(span, start, segmentEnd, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }

            tv.setText(style);

        }

    }

    //外界实现网页链接的点击事件。
    private IOnWebSpanClick mOnWebSpanClick;

    public interface IOnWebSpanClick {
        public void onClick(View widget, String url);
    }

    /**
     * The listener is called without a null check, so setSpan needs a non-null IOnWebSpanClick
     * whenever the text holds a web link.
     */
    private class MyURLSpan extends ClickableSpan {
        private String mUrl;

        private IOnWebSpanClick onWebSpanClick ;

        MyURLSpan(String url, IOnWebSpanClick onWebSpanClick) {
            mUrl = url;
            this.onWebSpanClick = onWebSpanClick;
        }

        @Override
        public void onClick(View widget) {
            //把url交给外界处理
            onWebSpanClick.onClick(widget, mUrl);
        }
    }

    /**
     * 将链接标签替换为分段符，相当于将重复的链接删除掉;
     *
     * @param prefix   即替换时要匹配的头标签
     * @param text
     * @param urlStr   要替换的字符串
     * @return
     */
    private String replaceLink(String prefix, String text, String urlStr) {
        String s;
        if (text.contains(urlStr)) {
            s = text.replace(urlStr, SPLITESTRING);
        } else {
            CharSequence replaceStr = urlStr.subSequence(urlStr.indexOf(prefix) + prefix.length(), urlStr.length());
            s = text.replace(replaceStr, SPLITESTRING);
        }
        return s;
    }

    //创建*唯一的*分段符
    private static final String SPLITESTRING = UUID.randomUUID().toString();

    //外界实现文本的点击事件。
    private IOnTextSpanClick mOnTextSpanClick;

    public interface IOnTextSpanClick {
        public void onClick(View widget, String str);
    }

    /**
     * Span for one plain-text segment. It passes the segment text to the listener, which must not
     * be null, and draws it in plain black rather than the usual link style.
     */
    private class TextClickableSpan extends ClickableSpan {
        private String str;
        /**
         * 可点击的文本点击事件
         */
        private IOnTextSpanClick onTextSpanClick;

        public TextClickableSpan(String str, IOnTextSpanClick onTextSpanClick) {
            this.str = str;
            this.onTextSpanClick = onTextSpanClick;
        }

        @Override
        public void onClick(View widget) {
            //把被点击的文本交给外界处理
            this.onTextSpanClick.onClick(widget, str);
        }

        @Override
        public void updateDrawState(TextPaint ds) {// 改变文字样式
            // super applies the default link colour and underline, so the overrides must come
            // after it to take effect.
            super.updateDrawState(ds);
            ds.setUnderlineText(false);    // 关闭点击后出现的下划线效果。需要下划线给注释掉。
            ds.setColor(Color.BLACK);    // 改变文字颜色，不想改变注释掉。
            ds.bgColor=Color.TRANSPARENT;     // 更改点击后的背景颜色
        }
    }
}
