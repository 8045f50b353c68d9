package camera.check.onine.activty;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import camera.check.onine.R;
import camera.check.onine.base.BaseActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * On-screen ruler in millimetres along the left edge.
 */
public class RulerActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ruler;
    }

    @Override
    protected void initView() {
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle("尺子");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        FrameLayout container = findViewById(R.id.ruler_container);
        container.addView(new RulerView(this), new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Draws a tick every millimetre from the top down the left edge: short for mm, longer for
     * 5 mm, longest for 10 mm with the centimetre number beside it.
     */
    public static class RulerView extends View {

        private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        public RulerView(Context context) {
            super(context);
            linePaint.setColor(Color.BLACK);
            linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
            textPaint.setColor(Color.BLACK);
            textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                    getResources().getDisplayMetrics()));
        }

        /**
         * Pixels per millimetre along the screen's height.
         */
        public float pxPerMm() {
            return getResources().getDisplayMetrics().ydpi / 25.4f;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            canvas.drawColor(Color.WHITE);
            float mm = pxPerMm();
            if (mm <= 0) {
                return;
            }
            // Tick lengths in millimetres: 3 for mm, 5 for 5 mm, 7 for cm.
            for (int i = 0; i * mm <= getHeight(); i++) {
                float y = i * mm;
                float length = (i % 10 == 0 ? 7 : i % 5 == 0 ? 5 : 3) * mm;
                canvas.drawLine(0, y, length, y, linePaint);
                if (i % 10 == 0 && i > 0) {
                    canvas.drawText(String.valueOf(i / 10), length + mm,
                            y + textPaint.getTextSize() / 3, textPaint);
                }
            }
        }
    }
}
