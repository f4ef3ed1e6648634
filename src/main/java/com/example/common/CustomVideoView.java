/*
 * A VideoView whose measured size comes only from the parent's measure specs, so the video's own
 * size never enters the measurement.
 */
package com.example.common;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * 全屏的 VideoView：按父布局给的大小铺满，不保持视频的宽高比
 */
public class CustomVideoView extends VideoView {

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With 0 as the suggested size, getDefaultSize returns the spec size for EXACTLY and
        // AT_MOST, and 0 for UNSPECIFIED, so an unconstrained parent gets a zero-sized view.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
