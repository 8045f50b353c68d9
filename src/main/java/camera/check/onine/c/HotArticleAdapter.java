package camera.check.onine.c;

import camera.check.onine.R;
import camera.check.onine.entity.ArticleModel;

import g.a.a.a.a.BaseViewHolder;

import java.util.List;

/**
 * Horizontal "hot" row: a fixed-width coloured card per article showing its title.
 */
public class HotArticleAdapter extends g.a.a.a.a.a<ArticleModel, BaseViewHolder> {

    public HotArticleAdapter(List<ArticleModel> data) {
        super(R.layout.item_hot_article, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ArticleModel item) {
        holder.setText(R.id.hot_title, item.getTitle());
    }
}
