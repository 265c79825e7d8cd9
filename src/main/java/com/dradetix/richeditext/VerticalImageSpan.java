/*
 * Draws an ImageSpan's drawable centred vertically on the text line instead of on the span's
 * default alignment.
 */
package com.dradetix.richeditext;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class VerticalImageSpan extends ImageSpan {
    /**
     * 使用上下文和图片资源id构造
     */
    public VerticalImageSpan(Context context, int resourceId) {
        super(context, resourceId);
    }

    public VerticalImageSpan(Drawable b, String source, int verticalAlignment) {
        super(b, source, verticalAlignment);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text,
                     int start, int end, float x,
                int top, int y, int bottom, Paint paint) {
        Drawable b = getDrawable();
        //使图片相对文字行垂直居中
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // With baseline y=50, ascent -20 and descent 5, the text centre is (50+50+5-20)/2=42; a
        // drawable 30 high gives 42-15=27 for its top edge.
        int transY = ( y + y + fm.descent + fm.ascent ) / 2 - b.getBounds().bottom / 2;
        // The save and restore keep this translation from moving whatever is drawn afterwards.
        canvas.save();
        canvas.translate(x, transY);
        b.draw(canvas);
        canvas.restore();
    }
}
