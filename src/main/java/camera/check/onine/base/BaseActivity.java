/*
 * Gives subclasses a fixed start-up order. onCreate sets the layout from getLayoutId, binds
 * annotated views with ButterKnife, then calls initView and then initContent, so both hooks can
 * use the bound views. The class also owns one loading dialog, built when first needed, which
 * onDestroy dismisses.
 */
package camera.check.onine.base;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Base of every screen: sets the layout, binds the views, then runs initView and initContent.
 */
public abstract class BaseActivity extends AppCompatActivity {

    protected Context context;

    private Dialog loadingDialog;

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initContent() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initView();
        initContent();
    }

    protected void showTip(View view, String tip) {
        Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
    }

    protected void showLoading(String message) {
        // The dialog is built on first use and reused afterwards, so later calls only retitle it
        // and show it again.
        if (loadingDialog == null) {
            loadingDialog = new Dialog(this);
            loadingDialog.setContentView(new ProgressBar(this));
        }
        loadingDialog.setTitle(message);
        loadingDialog.show();
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back presses go through doOnBackPressed, which subclasses can override; its default
        // keeps the system behaviour.
        doOnBackPressed();
    }

    protected void doOnBackPressed() {
        super.onBackPressed();
    }
}
