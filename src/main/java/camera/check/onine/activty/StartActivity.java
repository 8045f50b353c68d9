/*
 * Entry screen that sends the user on to LauncherActivity according to the agreement dialog, and
 * finishes itself in each case. With the dialog shown, agreeing opens LauncherActivity and
 * disagreeing only closes this screen. When no dialog is needed, LauncherActivity opens at once.
 */
package camera.check.onine.activty;

import android.content.Intent;

import camera.check.onine.R;
import camera.check.onine.base.BaseActivity;
import camera.check.onine.view.AgreementDialog;

public class StartActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_start_ui;
    }


    @Override
    protected void initContent() {
        // 返回 false 表示无需弹出协议框，直接进入主界面
        if (!AgreementDialog.showIfNeeded(StartActivity.this, new AgreementDialog.AgreementListener() {
            @Override
            public void onAgree() {
                startActivity(new Intent(context, LauncherActivity.class));
                finish();
            }

            @Override
            public void onDisagree() {
                finish();
            }
        })) {
            startActivity(new Intent(StartActivity.this, LauncherActivity.class));
            finish();
        }
    }
}
