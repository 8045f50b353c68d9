/*
 * Connects DbTestActivity's views the way ButterKnife-generated bindings do. The constructor finds
 * each required view in source, casts it to its type and assigns it to the activity's
 * package-visible field. It also routes clicks on the start button to the activity's onClick
 * through a debouncing listener. bannerView2 is not bound here; the activity looks it up itself.
 * unbind does nothing, so the fields and listener stay in place.
 */
package camera.check.onine.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import camera.check.onine.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class DbTestActivity_ViewBinding implements Unbinder {

    public DbTestActivity_ViewBinding(DbTestActivity target, View source) {
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar,
                "field 'topBar'", QMUITopBarLayout.class);
        // findRequiredView throws when the id is absent; the text names the field and method in
        // that error.
        View view = Utils.findRequiredView(source, R.id.startBtn, "field 'startBtn' and method 'onClick'");
        target.startBtn = Utils.castView(view, R.id.startBtn, "field 'startBtn'",
                TextView.class);
        // DebouncingOnClickListener drops further clicks until the main thread has handled the
        // first one, so a double tap starts a single ad.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.nowVoice = Utils.findRequiredViewAsType(source, R.id.nowVoice,
                "field 'nowVoice'", TextView.class);

        target.minVoice = Utils.findRequiredViewAsType(source, R.id.minVoice,
                "field 'minVoice'", TextView.class);

        target.maxVoice = Utils.findRequiredViewAsType(source, R.id.maxVoice,
                "field 'maxVoice'", TextView.class);

        target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'",
                ImageView.class);

        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'",
                FrameLayout.class);
    }

    /**
     * Leaves the fields and the click listener set after unbinding.
     */
    @Override
    public void unbind() {
    }
}
