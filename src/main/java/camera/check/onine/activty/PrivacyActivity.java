package camera.check.onine.activty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import camera.check.onine.R;
import camera.check.onine.base.BaseActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Shows the privacy policy (type 0) or the user agreement (type 1) from assets.
 */
public class PrivacyActivity extends BaseActivity {

    private static final String EXTRA_TYPE = "type";

    /**
     * Opens the text of the given type; any type other than 1 shows the privacy policy.
     */
    public static void start(Context context, int type) {
        Intent intent = new Intent(context, PrivacyActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy;
    }

    @Override
    protected void initView() {
        boolean agreement = getIntent().getIntExtra(EXTRA_TYPE, 0) == 1;
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        topbar.setTitle(agreement ? "用户协议" : "隐私政策");
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
        TextView content = findViewById(R.id.content);
        content.setText(ArticleDetailActivity.readAsset(this, agreement ? "agreement.txt" : "privacy.txt"));
    }
}
