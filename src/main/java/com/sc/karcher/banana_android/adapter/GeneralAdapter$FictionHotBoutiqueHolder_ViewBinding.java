/*
 * Connects the four view fields of GeneralAdapter's row holder to views in the shared
 * min_recommend_item layout: cover, title, summary and tag container. unbind nulls them and the
 * target, so a second call throws.
 */
package com.sc.karcher.banana_android.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;

public class GeneralAdapter$FictionHotBoutiqueHolder_ViewBinding<T extends GeneralAdapter.FictionHotBoutiqueHolder> implements Unbinder {
   protected T target;

   public GeneralAdapter$FictionHotBoutiqueHolder_ViewBinding(T target, View source) {
      this.target = target;
      // A missing id or a view of the wrong type makes the lookup throw, so binding fails at once
      // rather than on first use.
      target.simpleFictionHotBoutiqueImages = Utils.findRequiredViewAsType(source,R.id.simple_fiction_hot_boutique_images,"field 'simpleFictionHotBoutiqueImages'",SimpleDraweeView.class);
      target.textFictionHotBoutiqueTitle = Utils.findRequiredViewAsType(source,R.id.text_fiction_hot_boutique_title,"field 'textFictionHotBoutiqueTitle'",TextView.class);
      target.textFictionHotBoutiqueContent = Utils.findRequiredViewAsType(source,R.id.text_fiction_hot_boutique_content,"field 'textFictionHotBoutiqueContent'",TextView.class);
      // The tag container is looked up as a LinearLayout, because the adapter adds tag views to
      // it.
      target.tagContainers = Utils.findRequiredViewAsType(source,R.id.tag_container,"field \'tagContainers\'", LinearLayout.class);
   }

   public void unbind() {
      T target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.simpleFictionHotBoutiqueImages = null;
         target.textFictionHotBoutiqueTitle = null;
         target.textFictionHotBoutiqueContent = null;
         target.tagContainers = null;
         this.target = null;
      }
   }
}
