/*
 * Shows two article lists, a horizontal hot list and a vertical list, and opens nothing until an
 * interstitial ad finishes. A click first records what to open: the tapped ArticleModel goes in
 * selectedArticle, or the clicked view id goes in pendingAction. It then calls showInterstitialAd.
 * When the ad flow ends, onAdComplete reads that state, opens MoreArticleActivity or
 * ArticleDetailActivity, and resets both fields. The state has to be set before showInterstitialAd
 * is called, because onAdComplete reads it.
 */
package camera.check.onine.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import camera.check.onine.R;
import camera.check.onine.activty.ArticleDetailActivity;
import camera.check.onine.activty.MoreArticleActivity;
import camera.check.onine.ad.AdFragment;
import camera.check.onine.c.ArticleAdapter;
import camera.check.onine.c.HotArticleAdapter;
import camera.check.onine.entity.ArticleModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

public class ArticleFrament extends AdFragment {


    @BindView(R.id.list1)
    RecyclerView list1;
    @BindView(R.id.list2)
    RecyclerView list2;
    private HotArticleAdapter list1Adapter;
    private ArticleAdapter list2Adapter;
    /**
     * View id of a pending non-article action, or -1 when none. It is checked before
     * selectedArticle, so it wins when both are set.
     */
    private int pendingAction = -1;
    /**
     * Article tapped in either list. It is kept until onAdComplete opens it and then cleared.
     */
    private ArticleModel selectedArticle;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article;
    }

    @Override
    protected void initViews() {
        // The hot list scrolls horizontally and is fed by ArticleModel.getData2(). list2 below
        // uses the default vertical orientation with getData().
        list1.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        list1Adapter = new HotArticleAdapter(ArticleModel.getData2());
        list1.setAdapter(list1Adapter);
        list1Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                selectedArticle = list1Adapter.getItem(position);
                showInterstitialAd();
            }
        });

        list2.setLayoutManager(new LinearLayoutManager(getContext()));
        list2Adapter = new ArticleAdapter(ArticleModel.getData());
        list2.setAdapter(list2Adapter);
        list2Adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                selectedArticle = list2Adapter.getItem(position);
                showInterstitialAd();
            }
        });
    }

    @Override
    protected void onAdComplete() {
        // The work is posted to the list's queue, so navigation runs on the main thread after the
        // ad callback has returned.
        list1.post(new Runnable() {
            @Override
            public void run() {
                if (pendingAction != -1) {
                    // Only R.id.more leads to a screen. Any other pending id is just cleared
                    // below.
                    if (pendingAction == R.id.more) {
                        startActivity(new Intent(getContext(), MoreArticleActivity.class));
                    }
                } else if (selectedArticle != null) {
                    ArticleDetailActivity.start(context, selectedArticle);
                }
                // Both fields are reset on every completion, so a later ad completion with no new
                // click opens nothing.
                selectedArticle = null;
                pendingAction = -1;
            }
        });
    }

    @OnClick({R.id.more})
    public void onClick(View view) {
        pendingAction = view.getId();
        showInterstitialAd();
    }
}
