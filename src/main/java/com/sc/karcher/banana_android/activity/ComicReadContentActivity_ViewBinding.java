/*
 * Looks up the comic reading screen's title bar, chapter title, bottom toolbar, reward list and
 * refresh layout views in the source view and stores each one in the matching field of the target
 * activity, where the activity can use them after the constructor returns. Only lookups are done
 * here; no click listeners are attached. unbind() reverses the work by nulling every field the
 * constructor set and then clearing its own target, so an instance can be unbound only once.
 */
package com.sc.karcher.banana_android.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ComicReadContentActivity_ViewBinding<T extends ComicReadContentActivity> implements Unbinder {
    /**
     * Held only from construction until unbind(); a null value marks the bindings as cleared and
     * is what unbind() checks for.
     */
    protected T target;

    /**
     * Each lookup uses findRequiredViewAsType, which throws an exception naming the field when the
     * id is absent from source or the view is not of the given class. A layout change that drops
     * or retypes one of these ids therefore fails here at construction, not later as a null field.
     */
    public ComicReadContentActivity_ViewBinding(T target, View source) {
        this.target = target;

        target.linearMainTitleLeft = Utils.findRequiredViewAsType(source, R.id.linear_main_title_left, "field 'linearMainTitleLeft'", LinearLayout.class);
        target.textMainTitleCenter = Utils.findRequiredViewAsType(source, R.id.text_main_title_center, "field 'textMainTitleCenter'", TextView.class);
        target.linearMainTitleRight = Utils.findRequiredViewAsType(source, R.id.linear_main_title_right, "field 'linearMainTitleRight'", LinearLayout.class);
        target.imagesTopLeftBook = Utils.findRequiredViewAsType(source, R.id.images_top_left_book, "field 'imagesTopLeftBook'", ImageView.class);
        target.textComicContentChapterTitle = Utils.findRequiredViewAsType(source, R.id.text_comic_content_chapter_title, "field 'textComicContentChapterTitle'", TextView.class);
        target.imagesComicBackHall = Utils.findRequiredViewAsType(source, R.id.images_comic_back_hall, "field 'imagesComicBackHall'", ImageView.class);
        // The class argument here is RelativeLayout, so the view with id linear_top_title must be
        // a RelativeLayout or a subclass for this lookup to succeed.
        target.linearTopTitle = Utils.findRequiredViewAsType(source, R.id.linear_top_title, "field 'linearTopTitle'", RelativeLayout.class);
        target.textComicBottomOn = Utils.findRequiredViewAsType(source, R.id.text_comic_bottom_on, "field 'textComicBottomOn'", TextView.class);
        target.linearComicBottomOn = Utils.findRequiredViewAsType(source, R.id.linear_comic_bottom_on, "field 'linearComicBottomOn'", LinearLayout.class);
        target.linearComicBottomTable = Utils.findRequiredViewAsType(source, R.id.linear_comic_bottom_table, "field 'linearComicBottomTable'", LinearLayout.class);
        target.iconComicBottomCollect = Utils.findRequiredViewAsType(source, R.id.icon_comic_bottom_collect, "field 'iconComicBottomCollect'", ImageView.class);
        target.iconComicBottomCollectText = Utils.findRequiredViewAsType(source, R.id.icon_comic_bottom_collect_text, "field 'iconComicBottomCollectText'", TextView.class);
        target.linearComicBottomCollect = Utils.findRequiredViewAsType(source, R.id.linear_comic_bottom_collect, "field 'linearComicBottomCollect'", LinearLayout.class);
        target.linearComicBottomComments = Utils.findRequiredViewAsType(source, R.id.linear_comic_bottom_comments, "field 'linearComicBottomComments'", LinearLayout.class);
        target.textComicBottomLast = Utils.findRequiredViewAsType(source, R.id.text_comic_bottom_last, "field 'textComicBottomLast'", TextView.class);
        target.linearComicBottomLast = Utils.findRequiredViewAsType(source, R.id.linear_comic_bottom_last, "field 'linearComicBottomLast'", LinearLayout.class);
        target.linearComicContentBottom = Utils.findRequiredViewAsType(source, R.id.linear_comic_content_bottom, "field 'linearComicContentBottom'", LinearLayout.class);
        target.textMainTitleRight = Utils.findRequiredViewAsType(source, R.id.text_main_title_right, "field 'textMainTitleRight'", TextView.class);
        // The reward list is bound as a support-library RecyclerView; this binding sets no adapter
        // or layout manager on it.
        target.recyclerComicReward = Utils.findRequiredViewAsType(source, R.id.recycler_comic_reward, "field 'recyclerComicReward'", RecyclerView.class);
        target.linearTopTitleTwo = Utils.findRequiredViewAsType(source, R.id.linear_top_title_two, "field 'linearTopTitleTwo'", LinearLayout.class);
        target.linearChasingBooks = Utils.findRequiredViewAsType(source, R.id.linear_chasing_books, "field 'linearChasingBooks'", LinearLayout.class);
        target.linearChasingReport = Utils.findRequiredViewAsType(source, R.id.linear_chasing_report, "field 'linearChasingReport'", LinearLayout.class);
        target.linearChasingBooksAll = Utils.findRequiredViewAsType(source, R.id.linear_chasing_books_all, "field 'linearChasingBooksAll'", LinearLayout.class);
        target.linearImagesTopLeftBook = Utils.findRequiredViewAsType(source, R.id.linear_images_top_left_book, "field 'linearImagesTopLeftBook'", LinearLayout.class);
        target.linearImagesComicBackHall = Utils.findRequiredViewAsType(source, R.id.linear_images_comic_back_hall, "field 'linearImagesComicBackHall'", LinearLayout.class);
        // The refresh layout comes from the SmartRefreshLayout library; like the other views it is
        // only located and cast, and no refresh listener is attached here.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local so the check and the field clearing work on one reference; a second
        // unbind() call finds null and throws IllegalStateException.
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling the fields drops the activity's references into the view tree; any activity code
        // that runs after this point sees null in every one of these fields.
        target.linearMainTitleLeft = null;
        target.textMainTitleCenter = null;
        target.linearMainTitleRight = null;
        target.imagesTopLeftBook = null;
        target.textComicContentChapterTitle = null;
        target.imagesComicBackHall = null;
        target.linearTopTitle = null;
        target.textComicBottomOn = null;
        target.linearComicBottomOn = null;
        target.linearComicBottomTable = null;
        target.iconComicBottomCollect = null;
        target.iconComicBottomCollectText = null;
        target.linearComicBottomCollect = null;
        target.linearComicBottomComments = null;
        target.textComicBottomLast = null;
        target.linearComicBottomLast = null;
        target.linearComicContentBottom = null;
        target.textMainTitleRight = null;
        target.recyclerComicReward = null;
        target.linearTopTitleTwo = null;
        target.linearChasingBooks = null;
        target.linearChasingReport = null;
        target.linearChasingBooksAll = null;
        target.linearImagesTopLeftBook = null;
        target.linearImagesComicBackHall = null;
        target.mSmartRefreshLayout = null;

        // Clearing target last is what makes any later unbind() call hit the already-cleared check
        // above.
        this.target = null;
    }
}
