// Stand-in for the QMUI top bar: a coloured bar with a centred title, a back button and right-hand icon buttons.
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;

public class QMUITopBarLayout extends RelativeLayout {
    private final TextView title;
    private View lastRight;

    public QMUITopBarLayout(Context context) { this(context, null); }
    public QMUITopBarLayout(Context context, AttributeSet attrs) { this(context, attrs, 0); }

    public QMUITopBarLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setBackgroundColor(Color.parseColor("#3F51B5"));
        title = new TextView(context);
        title.setTextColor(Color.WHITE);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        title.setSingleLine(true);
        title.setGravity(Gravity.CENTER);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        lp.addRule(CENTER_IN_PARENT);
        addView(title, lp);
    }

    public TextView v(String text) {
        title.setText(text);
        return title;
    }

    public TextView u(int stringResId) { return v(getContext().getString(stringResId)); }

    public QMUIAlphaImageButton o() {
        QMUIAlphaImageButton back = button(android.R.drawable.ic_menu_revert);
        back.setContentDescription("返回");
        LayoutParams lp = (LayoutParams) back.getLayoutParams();
        lp.addRule(ALIGN_PARENT_LEFT);
        addView(back);
        return back;
    }

    public QMUIAlphaImageButton q(int iconRes, int viewId) { return right(iconRes, viewId); }
    public QMUIAlphaImageButton s(int iconRes, int viewId) { return right(iconRes, viewId); }

    private QMUIAlphaImageButton right(int iconRes, int viewId) {
        QMUIAlphaImageButton b = button(iconRes);
        b.setId(viewId);
        LayoutParams lp = (LayoutParams) b.getLayoutParams();
        if (lastRight == null) {
            lp.addRule(ALIGN_PARENT_RIGHT);
        } else {
            lp.addRule(LEFT_OF, lastRight.getId());
        }
        addView(b);
        lastRight = b;
        return b;
    }

    private QMUIAlphaImageButton button(int iconRes) {
        QMUIAlphaImageButton b = new QMUIAlphaImageButton(getContext());
        b.setImageResource(iconRes);
        b.setBackgroundColor(Color.TRANSPARENT);
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(size, LayoutParams.MATCH_PARENT);
        lp.addRule(CENTER_VERTICAL);
        b.setLayoutParams(lp);
        return b;
    }
}
