/*
 * A ClickableSpan base whose subclasses handle the click; the default click only redraws the
 * widget, and the span draws no underline.
 */
package com.dradetix.baseproject.utils.span;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * 文字点击 Span：不画下划线，不改变文字颜色（颜色由 ForegroundColorSpan 决定）
 * 使用时重写 {@link #onClick(View)}
 */
public class TextClickableSpan extends ClickableSpan {

    @Override
    public void onClick(@NonNull View widget) {
        // 点击后清除 TextView 的选中高亮
        widget.invalidate();
    }

    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        ds.setUnderlineText(false);
    }
}
