/*
 * Opens a reply screen for a tapped comment. The adapter position indexes the list from
 * FindFragment.getCommentData, and the reply fragment is started from FindFragment's top fragment.
 */
package app.news.ui;

import android.view.View;

import com.mivevo.xinjiyuan.mndxh.delete.preset.ui.fragment.ForumCommentReplyFragment;
import com.chad.library.adapter.base.BaseQuickAdapter;

public final class CommentItemClickListener implements com.chad.library.adapter.base.listener.OnItemClickListener {
    public final FindFragment fragment;

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position must fall inside the comment list's range, or get(position) throws.
        FindFragment.getTopFragment(fragment).start(ForumCommentReplyFragment.Companion.newInstance(FindFragment.getCommentData(fragment).get(position)));
    }

    public CommentItemClickListener(FindFragment fragment) {
        this.fragment = fragment;
    }
}
