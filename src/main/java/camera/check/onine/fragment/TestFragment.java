/*
 * Test screen with four buttons that launch a media picker, each tagged with its own request code:
 * one picture, up to nine pictures, videos, or audio files. The picker launcher is registered in
 * onAttach and the buttons are wired in initListeners, so the launcher exists before any click.
 * The result callback uses the returned request code to show either the first picked path or a
 * count, in a tip anchored on the top bar. Views are looked up through findCachedView, whose cache
 * is emptied in onDestroyView.
 */
package camera.check.onine.fragment;

import android.content.Context;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;

import camera.check.onine.R;
import camera.check.onine.ViewIds;
import camera.check.onine.base.BaseFragment;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.PickerMediaContract;
import com.quexin.pickmedialib.PickerMediaParameter;
import com.quexin.pickmedialib.PickerMediaResult;

import java.util.HashMap;

public final class TestFragment extends BaseFragment {
    /**
     * Maps a view id to the View found under the fragment's root. It is a raw HashMap, so ids are
     * stored as boxed Integer keys.
     */
    private HashMap viewCache;
    /**
     * Set in onAttach. The click handlers check for null before launching.
     */
    private ActivityResultLauncher<PickerMediaParameter> pickLauncher;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
        ((QMUITopBarLayout) this.findCachedView(ViewIds.topBar)).setTitle(R.string.app_name);
        ((Button) this.findCachedView(ViewIds.pickPicture)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (pickLauncher != null) {
                    PickerMediaParameter config = new PickerMediaParameter();
                    // Request code 1 with no max set. The result handler reads only the first
                    // entry, at index 0.
                    config.picture();
                    config.requestCode(1);
                    pickLauncher.launch(config);
                }

            }
        });
        ((Button) this.findCachedView(ViewIds.pickPictures)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (pickLauncher != null) {
                    PickerMediaParameter config = new PickerMediaParameter();
                    config.picture();
                    // Allows up to nine pictures. Codes 2, 3 and 4 each report a count instead of
                    // a path.
                    config.max(9);
                    config.requestCode(2);
                    pickLauncher.launch(config);
                }

            }
        });
        ((Button) this.findCachedView(ViewIds.pickVideo)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (pickLauncher != null) {
                    PickerMediaParameter config = new PickerMediaParameter();
                    config.video();
                    config.max(9);
                    config.requestCode(3);
                    pickLauncher.launch(config);
                }

            }
        });
        ((Button) this.findCachedView(ViewIds.pickAudio)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                if (pickLauncher != null) {
                    PickerMediaParameter config = new PickerMediaParameter();
                    config.audio();
                    config.max(9);
                    config.requestCode(4);
                    pickLauncher.launch(config);
                }

            }
        });
    }

    public void clearViewCache() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    public View findCachedView(int id) {
        // The cache is created lazily, so it exists on the first lookup even if clearViewCache ran
        // earlier on a null map.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        // A miss triggers findViewById under the root, and the result is stored even if null. A
        // stored null still counts as a miss next time, because get returns null for it.
        if (view == null) {
            View root = this.getView();
            // Before the view is created, or after it is gone, there is no root, so null is
            // returned and nothing is cached.
            if (root == null) {
                return null;
            }

            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // registerForActivityResult has to be called before the fragment is created, and onAttach
        // meets that. The returned launcher is kept for the four click handlers.
        this.pickLauncher = this.registerForActivityResult(new PickerMediaContract(), new ActivityResultCallback<PickerMediaResult>() {
            @Override
            public final void onActivityResult(PickerMediaResult result) {
                // Results that are not successful show no tip. Successful ones branch on the
                // request code set by the button that launched the picker.
                if (result.isSuccess()) {
                    switch (result.getRequestCode()) {
                        case 1:
                            showTip(TestFragment.this.findCachedView(ViewIds.topBar), result.getResultData().get(0).getPath());
                            break;
                        case 2:
                            // For example, picking 3 pictures with code 2 shows a tip with the
                            // count 3 and the picture wording. Codes 3 and 4 do the same for
                            // videos and audio.
                            showTip(TestFragment.this.findCachedView(ViewIds.topBar), "选择了" + result.getResultData().size() + "张图片");
                            break;
                        case 3:
                            showTip(TestFragment.this.findCachedView(ViewIds.topBar), "选择了" + result.getResultData().size() + "个视频");
                            break;
                        case 4:
                            showTip(TestFragment.this.findCachedView(ViewIds.topBar), "选择了" + result.getResultData().size() + "个音频");
                    }
                }

            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache with the view hierarchy means a recreated view never gets View
        // objects from the old layout.
        this.clearViewCache();
    }
}
