package camera.check.onine.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.b.c;

import camera.check.onine.R;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

/**
 * Copies views from source into the activity's fields by id; R.id.common fills v3. unbind does
 * nothing, so the fields keep their views afterwards.
 */
public class ShouDianTongActivity_ViewBinding implements Unbinder {
  public ShouDianTongActivity_ViewBinding(ShouDianTongActivity target, View source) {
    target.topbar = c.c(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.v3 = c.c(source, R.id.common, "field 'v3'", ImageView.class);
    target.iv_npc = c.c(source, R.id.iv_npc, "field 'iv_npc'", ImageView.class);
    target.bannerView = c.c(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
  }

  @Override
  public void unbind() {
  }
}
