/*
 * Connects the four view fields of the recommended-novel row holder to the views in its layout:
 * cover, title, summary and tag container. The constructor looks up each one by id and casts it to
 * the field's type. unbind nulls them and the target, so calling unbind twice throws.
 */
package com.sc.karcher.banana_android.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;

public class FictionHotBoutiqueApadter$FictionHotBoutiqueHolder_ViewBinding<T extends FictionHotBoutiqueApadter.FictionHotBoutiqueHolder> implements Unbinder {
   protected T target;

   public FictionHotBoutiqueApadter$FictionHotBoutiqueHolder_ViewBinding(T target, View source) {
      this.target = target;
      // Each lookup fails with an exception if the id is missing or the found view has another
      // type.
      target.simpleFictionHotBoutiqueImages = Utils.findRequiredViewAsType(source,R.id.simple_fiction_hot_boutique_images,"field 'simpleFictionHotBoutiqueImages'",SimpleDraweeView.class);
      target.textFictionHotBoutiqueTitle = Utils.findRequiredViewAsType(source,R.id.text_fiction_hot_boutique_title,"field 'textFictionHotBoutiqueTitle'",TextView.class);
      target.textFictionHotBoutiqueContent = Utils.findRequiredViewAsType(source,R.id.text_fiction_hot_boutique_content,"field 'textFictionHotBoutiqueContent'",TextView.class);
      // tag_container must be a LinearLayout, because the adapter removes tag views from it and
      // adds new ones.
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
         // Dropping the target turns any later unbind call into the IllegalStateException above.
         this.target = null;
      }
   }
}
