/*
 * Fills the area row holder's four view fields from its item view by resource id, and clears them
 * again on unbind. ButterKnife.bind in the holder's constructor finds this class by the holder's
 * binary name with "_ViewBinding" appended.
 */
package com.sc.karcher.banana_android.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sc.karcher.banana_android.R;
import com.lannerio.sent.basic.CustomView.MyRecyclerView;

public class AreaTypeAdapter$FicetionTypeHolder_ViewBinding<T extends AreaTypeAdapter.FicetionTypeHolder> implements Unbinder {
  protected T target;

  public AreaTypeAdapter$FicetionTypeHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup throws when the id is absent from the inflated layout or the view is not of the
    // given type, and the quoted field name appears in the message.
    target.textLinearFictionMainType = Utils.findRequiredViewAsType(source, R.id.text_linear_fiction_main_type, "field 'textLinearFictionMainType'", TextView.class);
    target.linearFeaturedMore = Utils.findRequiredViewAsType(source, R.id.linear_featured_more, "field 'linearFeaturedMore'", LinearLayout.class);
    target.linearFictionMainTypeOne = Utils.findRequiredViewAsType(source, R.id.linear_fiction_main_type_one, "field 'linearFictionMainTypeOne'", RelativeLayout.class);
    target.recyclerFictionSearchBoutique = Utils.findRequiredViewAsType(source, R.id.recycler_fiction_search_boutique, "field 'recyclerFictionSearchBoutique'", MyRecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first call sets target to null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textLinearFictionMainType = null;
    target.linearFeaturedMore = null;
    target.linearFictionMainTypeOne = null;
    target.recyclerFictionSearchBoutique = null;

    this.target = null;
  }
}
