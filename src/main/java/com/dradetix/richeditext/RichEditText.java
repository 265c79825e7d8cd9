/*
 * Makes backspace remove a whole rich segment in one step when the cursor sits right after it. A
 * delete can arrive as a hardware key event, as a key event sent through the input connection, or
 * as a deleteSurroundingText call from a soft keyboard. All three paths go through deleteRichSpan
 * and fall back to the default behaviour only when it removes nothing.
 */
package com.dradetix.richeditext;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;

import androidx.appcompat.widget.AppCompatEditText;

import com.dradetix.richeditext.base.AbstractRichParser;

/**
 * 支持话题、at、表情片段的输入框：删除键删除片段时整段删除
 */
public class RichEditText extends AppCompatEditText {

    public RichEditText(Context context) {
        super(context);
    }

    public RichEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RichEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        InputConnection connection = super.onCreateInputConnection(outAttrs);
        if (connection == null) {
            return null;
        }
        // Wraps the editor's own connection, so calls not handled here still reach it.
        return new InputConnectionWrapper(connection, true) {
            @Override
            public boolean sendKeyEvent(KeyEvent event) {
                // Only the key-down of DEL is checked, so the matching key-up passes through
                // unchanged.
                if (event.getAction() == KeyEvent.ACTION_DOWN
                        && event.getKeyCode() == KeyEvent.KEYCODE_DEL
                        && deleteRichSpan()) {
                    return true;
                }
                return super.sendKeyEvent(event);
            }

            @Override
            public boolean deleteSurroundingText(int beforeLength, int afterLength) {
                // 软键盘的删除键多以此方式删除一个字符
                if (beforeLength == 1 && afterLength == 0 && deleteRichSpan()) {
                    return true;
                }
                return super.deleteSurroundingText(beforeLength, afterLength);
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_DEL && deleteRichSpan()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 光标紧跟在一个片段之后（且没有选中文字）时整段删除该片段
     *
     * @return 是否删除了片段
     */
    private boolean deleteRichSpan() {
        Editable text = getText();
        int selectionStart = getSelectionStart();
        // A selection, or a cursor at offset 0, falls back to normal deletion.
        if (text == null || selectionStart <= 0 || selectionStart != getSelectionEnd()) {
            return false;
        }
        // Finds the spans touching the character just before the cursor; touching alone is not
        // enough, because the end check below also applies.
        AbstractRichParser.RichMarkSpan[] spans = text.getSpans(selectionStart - 1, selectionStart,
                AbstractRichParser.RichMarkSpan.class);
        for (AbstractRichParser.RichMarkSpan span : spans) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            // Example: in "hi #topic" with a span over 3..9, a cursor at 9 deletes 3..9 and leaves
            // "hi ", while a cursor at 8 deletes one character as usual.
            if (end == selectionStart && start < end) {
                text.removeSpan(span);
                text.delete(start, end);
                return true;
            }
        }
        return false;
    }
}
