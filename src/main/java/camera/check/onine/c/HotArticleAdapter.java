/*
 * Binds ArticleModel items to item_hot_article rows through BaseQuickAdapter, which inflates that
 * layout for each row and calls convert whenever a position is bound or rebound.
 */
package camera.check.onine.c;

import camera.check.onine.R;
import camera.check.onine.entity.ArticleModel;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Horizontal "hot" row: a fixed-width coloured card per article showing its title.
 */
public class HotArticleAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {

    public HotArticleAdapter(List<ArticleModel> data) {
        super(R.layout.item_hot_article, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ArticleModel item) {
        // Only the title is written into the row; desc, time and file are not read here.
        holder.setText(R.id.hot_title, item.getTitle());
    }
}
