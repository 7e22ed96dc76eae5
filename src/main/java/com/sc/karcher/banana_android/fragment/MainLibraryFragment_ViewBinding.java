/*
 * Binds MainLibraryFragment's view fields for ButterKnife. The constructor looks up each view by
 * id in source and writes it straight into the fragment's fields, so those fields cannot be
 * private, and unbind sets them all back to null. The binding holds the fragment as target until
 * unbind, and a second unbind throws IllegalStateException.
 */
package com.sc.karcher.banana_android.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.liaoinstan.springview.widget.SpringView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.utils.MyScrollView;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

public class MainLibraryFragment_ViewBinding<T extends MainLibraryFragment> implements Unbinder {
  protected T target;

  /**
   * findRequiredView and findRequiredViewAsType throw when an id is missing from source or, for
   * the typed form, the view has another class; the quoted text names the field in that error. A
   * layout lacking any of these fifteen ids cannot be bound.
   */
  public MainLibraryFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerFourHomeTypeAll = Utils.findRequiredViewAsType(source, R.id.recycler_four_home_type_all, "field 'recyclerFourHomeTypeAll'", MyRecyclerView.class);
    target.recyclerFourHomeTypeStyle = Utils.findRequiredViewAsType(source, R.id.recycler_four_home_type_style, "field 'recyclerFourHomeTypeStyle'", MyRecyclerView.class);
    target.recyclerFourHomeTypeStatus = Utils.findRequiredViewAsType(source, R.id.recycler_four_home_type_status, "field 'recyclerFourHomeTypeStatus'", MyRecyclerView.class);
    // viewTopNext, linear_main_home_search and allTypeChoose are bound as plain View, so no class
    // check is made for them.
    target.viewTopNext = Utils.findRequiredView(source, R.id.view_top_next, "field 'viewTopNext'");
    target.recyclerFourHomeTypeContent = Utils.findRequiredViewAsType(source, R.id.recycler_four_home_type_content, "field 'recyclerFourHomeTypeContent'", MyRecyclerView.class);
    target.linearNoHaveCommentsMsg = Utils.findRequiredViewAsType(source, R.id.linear_no_have_comments_msg, "field 'linearNoHaveCommentsMsg'", LinearLayout.class);
    target.scrollViewMainType = Utils.findRequiredViewAsType(source, R.id.scrollvire_main_type, "field 'scrollViewMainType'", MyScrollView.class);
    target.springFourHomeTypeContent = Utils.findRequiredViewAsType(source, R.id.spring_four_home_type_content, "field 'springFourHomeTypeContent'", SpringView.class);
    target.linear_main_home_search = Utils.findRequiredView(source, R.id.linear_main_home_search, "field 'linear_main_home_search'");
    target.btnMainHomeRecommend = Utils.findRequiredViewAsType(source, R.id.btn_main_home_recommend, "field 'btnMainHomeRecommend'", Button.class);
    target.btnMainHomeType = Utils.findRequiredViewAsType(source, R.id.btn_main_home_type, "field 'btnMainHomeType'", Button.class);
    target.allTypeChoose = Utils.findRequiredView(source, R.id.all_type_choose, "field 'allTypeChoose'");
    target.mEditFictionSearch = Utils.findRequiredViewAsType(source, R.id.edit_fiction_search, "field 'mEditFictionSearch'", TextView.class);
    target.mTabContainer = Utils.findRequiredViewAsType(source, R.id.tab_container, "field 'mTabContainer'", LinearLayout.class);
    target.mTextTypeTags = Utils.findRequiredViewAsType(source, R.id.text_type_tags, "field 'mTextTypeTags'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Because target is cleared at the end, a second unbind fails here instead of repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");


    target.recyclerFourHomeTypeAll = null;
    target.recyclerFourHomeTypeStyle = null;
    target.recyclerFourHomeTypeStatus = null;
    target.viewTopNext = null;
    target.recyclerFourHomeTypeContent = null;
    target.linearNoHaveCommentsMsg = null;
    target.scrollViewMainType = null;
    target.springFourHomeTypeContent = null;
    target.linear_main_home_search = null;
    target.btnMainHomeRecommend = null;
    target.btnMainHomeType = null;
    target.allTypeChoose = null;
    target.mEditFictionSearch = null;
    target.mTabContainer = null;
    target.mTextTypeTags = null;

    // Drops the reference so this binding no longer holds the fragment.
    this.target = null;
  }
}
