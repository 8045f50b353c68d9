/*
 * Fills InterTestActivity's view fields from the given root view when constructed. Each lookup
 * throws an exception naming the field if the id is missing or the view has the wrong type. The
 * start button also gets a debounced click listener that forwards to the activity's onClick.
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

/**
 * Assigns InterTestActivity's fields from views in the given source. bannerView2 is not bound here;
 * initView looks it up by id.
 */
public class InterTestActivity_ViewBinding implements Unbinder {

    public InterTestActivity_ViewBinding(InterTestActivity target, View source) {
        // The field topBar is filled from the view whose id is topbar.
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topbar,
                "field 'topBar'", QMUITopBarLayout.class);
        // The view is found once and used twice: it is cast into the field, and it is given the
        // listener below.
        View view = Utils.findRequiredView(source, R.id.startBtn, "field 'startBtn' and method 'onClick'");
        target.startBtn = Utils.castView(view, R.id.startBtn, "field 'startBtn'",
                TextView.class);
        // Clicks go to onClick, which defers the real action until the ad completes.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });

        target.downSpeed = Utils.findRequiredViewAsType(source, R.id.downSpeed,
                "field 'downSpeed'", TextView.class);

        target.averageSpeed = Utils.findRequiredViewAsType(source, R.id.averageSpeed,
                "field 'averageSpeed'", TextView.class);

        target.upSpeed = Utils.findRequiredViewAsType(source, R.id.upSpeed,
                "field 'upSpeed'", TextView.class);

        target.delayTime = Utils.findRequiredViewAsType(source, R.id.delayTime,
                "field 'delayTime'", TextView.class);

        target.index = Utils.findRequiredViewAsType(source, R.id.index, "field 'index'",
                ImageView.class);

        target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'",
                FrameLayout.class);
    }

    /**
     * Nothing is cleared here, so the target keeps its view references after unbind.
     */
    @Override
    public void unbind() {
    }
}
