/*
 * Connects the hot-search row holder's cover image, name and type views to the views in its layout
 * by id. unbind clears all three fields and the target, so a second unbind throws.
 */
package com.sc.karcher.banana_android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;

public class FictionSearchHotAdapter$SearchHotHolder_ViewBinding<T extends FictionSearchHotAdapter.SearchHotHolder> implements Unbinder {
   protected T target;

   public FictionSearchHotAdapter$SearchHotHolder_ViewBinding(T target, View source) {
      this.target = target;
      // Each lookup fails with an exception if the id is absent or the view has another type, so
      // the item layout must provide all three.
      target.simpleMainHomeRecommend = Utils.findRequiredViewAsType(source,R.id.simple_main_home_recommend,"field 'simpleMainHomeRecommend'",SimpleDraweeView.class);
      target.textMainHomeName = Utils.findRequiredViewAsType(source,R.id.text_main_home_name,"field 'textMainHomeName'",TextView.class);
      target.textMainHomeType = Utils.findRequiredViewAsType(source,R.id.text_main_home_type,"field 'textMainHomeType'",TextView.class);
   }

   public void unbind() {
      T target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.simpleMainHomeRecommend = null;
         target.textMainHomeName = null;
         target.textMainHomeType = null;
         this.target = null;
      }
   }
}
