package camera.check.onine.activty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import camera.check.onine.R;
import camera.check.onine.base.BaseActivity;
import camera.check.onine.entity.ArticleModel;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Shows one article: its title in the top bar and the text of its assets file.
 */
public class ArticleDetailActivity extends BaseActivity {

    private static final String EXTRA_TITLE = "title";
    private static final String EXTRA_FILE = "file";

    /**
     * Opens the article. A context that is no Activity gets FLAG_ACTIVITY_NEW_TASK.
     */
    public static void start(Context context, ArticleModel model) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra(EXTRA_TITLE, model.getTitle());
        intent.putExtra(EXTRA_FILE, model.getFile());
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * Reads a whole assets file as UTF-8. A missing name or an IOException gives "".
     */
    static String readAsset(Context context, String file) {
        if (file == null) {
            return "";
        }
        try (InputStream in = context.getAssets().open(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_article_detail;
    }

    @Override
    protected void initView() {
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        QMUITopBarLayout topbar = findViewById(R.id.topbar);
        // The home screen's guide has an empty title.
        topbar.setTitle(TextUtils.isEmpty(title) ? "使用说明" : title);
        topbar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    @Override
    protected void initContent() {
        TextView content = findViewById(R.id.content);
        content.setText(readAsset(this, getIntent().getStringExtra(EXTRA_FILE)));
    }
}
