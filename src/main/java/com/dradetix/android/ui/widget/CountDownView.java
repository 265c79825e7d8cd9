/*
 * Number stepper made of a minus image, an editable number field and a plus image. Taps change the
 * number by mStep, clamped by minNumber and maxNumber, and write it back through setNumber. Every
 * text change, whether typed or set, goes through the TextWatcher, which reports the parsed value
 * to the OnNumberChangeListener. Calling setNumber with false detaches that watcher, so the change
 * does not notify the listener.
 */
package com.dradetix.android.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dradetix.android.R;

public class CountDownView extends LinearLayout implements View.OnClickListener {

    private static final int TYPE_NORMAL = 0;
    private static final int TYPE_THEME = 1;

    EditText etNum;
    ImageView ivAdd, ivSub;
    private int maxNumber = Integer.MAX_VALUE;
    private int minNumber = 0;
    private int mStep =1;
    OnNumberChangeListener onNumberChangeListener;


    /**
     * Values of 1 or less are ignored, so the step never drops below the default of 1.
     */
    public void setStep(int step){
        if(step <=1){
            return;
        }
        mStep =step;
    }
    public CountDownView(Context context) {
        this(context, null);
    }

    public CountDownView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountDownView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Only the first attribute of the CountDownView styleable is read; it selects the themed
        // layout or the plain layout with its own background.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.CountDownView);
        int countDownType = array.getInt(0, TYPE_NORMAL);
        array.recycle();

        setOrientation(HORIZONTAL);
        if (TYPE_THEME == countDownType) {
            LayoutInflater.from(context).inflate(R.layout.view_count_down_theme, this);
        } else {
            LayoutInflater.from(context).inflate(R.layout.view_count_down, this);
            setBackground(getResources().getDrawable(R.drawable.bg_count_down));
        }

        ivSub = findViewById(R.id.iv_sub);
        ivAdd = findViewById(R.id.iv_add);
        etNum = findViewById(R.id.et_num);
        etNum.clearFocus();
        etNum.addTextChangedListener(textWatcher);
        ivSub.setOnClickListener(this);
        ivAdd.setOnClickListener(this);
    }

    public void setOnNumberChangeListener(OnNumberChangeListener onNumberChangeListener) {
        this.onNumberChangeListener = onNumberChangeListener;
    }

    public EditText getEtNum() {
        return etNum;
    }

    @Override
    public void onClick(View v) {
        int num = getNumber();
        switch (v.getId()) {
            case R.id.iv_sub:
                // Subtraction only happens when a whole step fits; with num 3 and step 5 the value
                // stays at 3 rather than going negative.
                if (num >= mStep) {
                    num=num -mStep;
                }
                if (num < minNumber)
                    num = minNumber;
                setNumber(num);
                break;
            case R.id.iv_add:
                // Adding is refused once the value has reached maxNumber, and a step that would
                // pass it stops at maxNumber.
                if (num < maxNumber && ( num + mStep) < Integer.MAX_VALUE) {
                    // Example with maxNumber 10 and step 5: 8 becomes 13, which is clamped to 10;
                    // a later tap at 10 does nothing.
                    num = num + mStep;
                    if (num > maxNumber)
                        num = maxNumber;
                    setNumber(num);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Empty or non-numeric text parses to 0, so callers always get a number.
     */
    public int getNumber() {
        String number = etNum.getText().toString();
        int num = 0;
        try {
            num = Integer.parseInt(number);
        } catch (Exception e) {

        }
        return num;
    }

    public void setNumber(int number) {
        setNumber(number, true);
    }

    /**
     * Negative values are dropped without change. Passing false temporarily removes the watcher,
     * so the text is replaced without firing onNumberChange. The cursor is moved to the end of the
     * new text.
     */
    public void setNumber(int number, boolean isInsertOperate) {
        if (number < 0)
            return;
        if (!isInsertOperate) {
            etNum.removeTextChangedListener(textWatcher);
        }
        etNum.setText(String.valueOf(number));
        etNum.setSelection(etNum.getText().toString().length());
        if (!isInsertOperate) {
            etNum.addTextChangedListener(textWatcher);
        }
    }

    /**
     * Negative maximums are ignored; setMinNumber has no such check.
     */
    public void setMaxNumber(int maxNumber) {
        if (maxNumber < 0)
            return;
        this.maxNumber = maxNumber;
    }

    public int getMaxNumber() {
        return maxNumber;
    }

    public void setMinNumber(int minNumber) {
        this.minNumber = minNumber;
    }

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Fires for typed input too, so the value reported here is not clamped to min or max.
            if (onNumberChangeListener != null) {
                onNumberChangeListener.onNumberChange(getNumber());
            }
        }
    };

    /**
     * Toggles the selected state of all three children so state-based drawables can switch to
     * their dark look.
     */
    public void setDarkModel(boolean isDark) {
        ivSub.setSelected(isDark);
        ivAdd.setSelected(isDark);
        etNum.setSelected(isDark);
    }

    public interface OnNumberChangeListener {

        void onNumberChange(int count);
    }
}
