/*
 * Shows a feedback form with a back button, banner ads and a submit button. Submitting an empty
 * text field shows a prompt toast. Otherwise it shows a success toast, clears the field and closes
 * the screen; the text is not passed anywhere in this code. Views are fetched through the same
 * lazy id-to-view cache as the other screens.
 */
package camera.check.onine.activty;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import camera.check.onine.R;
import camera.check.onine.ViewIds;
import camera.check.onine.ad.AdActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.util.HashMap;

public final class FeedbackActivity extends AdActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void initView() {
        ((QMUITopBarLayout) findCachedView(ViewIds.topbar)).setTitle("意见反馈");
        ((QMUITopBarLayout) findCachedView(ViewIds.topbar)).addLeftBackImageButton().setOnClickListener((v) -> {
           finish();
        });

        // The second banner container is looked up directly, bypassing the cache.
        loadAds((FrameLayout) findCachedView(ViewIds.bannerView), (ViewGroup) findViewById(R.id.bannerView2));

        findCachedView(ViewIds.submit).setOnClickListener((v) -> {
            // isEmpty only rejects zero-length text, so input made only of spaces is accepted.
            CharSequence charSequence = ((EditText) findCachedView(ViewIds.etContent)).getText()
                    .toString();
            if (TextUtils.isEmpty(charSequence)) {
                Toast.makeText(context, "请输入您的反馈建议", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(context, "提交成功", Toast.LENGTH_SHORT).show();
                ((EditText) findCachedView(ViewIds.etContent)).setText("");
                finish();
            }
        });
    }

    private HashMap viewCache;

    /**
     * A missing id stores null, which makes get miss again, so the lookup repeats on each call.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

}
