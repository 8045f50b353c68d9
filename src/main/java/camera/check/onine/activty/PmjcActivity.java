package camera.check.onine.activty;

import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;

import camera.check.onine.R;
import camera.check.onine.base.BaseActivity;

/**
 * Screen check: fills the screen with one colour at a time. A tap shows the next colour and a tap
 * on the last one closes the screen.
 */
public class PmjcActivity extends BaseActivity {

    private static final int[] COLORS = {Color.RED, Color.GREEN, Color.BLUE, Color.WHITE, Color.BLACK,
            0xFF808080};

    private int index;
    private View screenColor;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pmjc;
    }

    @Override
    protected void initView() {
        // Full screen in code, so the manifest entry needs no special theme.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        screenColor = findViewById(R.id.screen_color);
        screenColor.setBackgroundColor(COLORS[index]);
        screenColor.setOnClickListener(v -> {
            if (index >= COLORS.length - 1) {
                finish();
            } else {
                index++;
                screenColor.setBackgroundColor(COLORS[index]);
            }
        });
    }
}
