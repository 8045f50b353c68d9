package camera.check.onine.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.b.b;
import butterknife.b.c;

import camera.check.onine.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Assigns DbTestActivity's fields from views in the given source. bannerView2 is not bound here;
 * initView looks it up by id.
 */
public class DbTestActivity_ViewBinding implements Unbinder {

    public DbTestActivity_ViewBinding(DbTestActivity target, View source) {
        target.topBar = c.c(source, R.id.topbar,
                "field 'topBar'", QMUITopBarLayout.class);
        View view = c.b(source, R.id.startBtn, "field 'startBtn' and method 'onClick'");
        target.startBtn = c.a(view, R.id.startBtn, "field 'startBtn'",
                TextView.class);
        // The start button is the only bound view with a click handler. Its clicks go to onClick,
        // which defers the real action until the ad completes.
        view.setOnClickListener(new b() {
            @Override
            public void a(View clicked) {
                target.onClick(clicked);
            }
        });

        target.nowVoice = c.c(source, R.id.nowVoice,
                "field 'nowVoice'", TextView.class);

        target.minVoice = c.c(source, R.id.minVoice,
                "field 'minVoice'", TextView.class);

        target.maxVoice = c.c(source, R.id.maxVoice,
                "field 'maxVoice'", TextView.class);

        target.index = c.c(source, R.id.index, "field 'index'",
                ImageView.class);

        target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'",
                FrameLayout.class);
    }

    @Override
    public void unbind() {
    }
}
