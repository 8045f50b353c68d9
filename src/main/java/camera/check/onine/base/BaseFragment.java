/*
 * Gives tab fragments a fixed set-up order. onAttach stores the context and the host activity, and
 * onCreateView inflates the layout from getLayoutId. onViewCreated binds annotated views with
 * ButterKnife, then calls initViews and then initListeners, so both can use the bound views.
 */
package camera.check.onine.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

/**
 * Base of every tab: inflates the layout, binds the views, then runs initViews and
 * initListeners.
 */
public abstract class BaseFragment extends Fragment {

    protected Context context;
    protected Activity activity;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    protected void initListeners() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        // requireActivity throws if the fragment has no host activity.
        this.activity = requireActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        initViews();
        initListeners();
    }

    protected void showTip(View view, String tip) {
        Toast.makeText(context, tip, Toast.LENGTH_SHORT).show();
    }
}
