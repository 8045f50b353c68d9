/*
 * Assigns WifiActivity's four bound fields from source by id through findRequiredViewAsType, which
 * throws when a view is absent or has the wrong type. unbind is empty, so nothing is cleared
 * afterwards.
 */
package camera.check.onine.activty;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import camera.check.onine.R;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class WifiActivity_ViewBinding implements Unbinder {
  public WifiActivity_ViewBinding(WifiActivity target, View source) {
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    // The view under R.id.startBtn has to be a QMUIAlphaImageButton, because the cast type comes
    // from the field.
    target.startBtn = Utils.findRequiredViewAsType(source, R.id.startBtn, "field 'startBtn'", QMUIAlphaImageButton.class);
    target.bannerView = Utils.findRequiredViewAsType(source, R.id.bannerView, "field 'bannerView'", FrameLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
  }
}
