/*
 * Connects the five view fields of the feedback row holder to the views in its item layout, and
 * later releases them. The constructor looks up each view by id in the source view and casts it to
 * the field's type. unbind sets every field back to null and drops the target, so a second unbind
 * throws.
 */
package com.sc.karcher.banana_android.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;

public class FeedBackMessageAdapter$FeedBacHolder_ViewBinding<T extends FeedBackMessageAdapter.FeedBacHolder> implements Unbinder {
   protected T target;

   public FeedBackMessageAdapter$FeedBacHolder_ViewBinding(T target, View source) {
      this.target = target;
      // findRequiredViewAsType fails with an exception if the id is absent from the layout or the
      // view has another type, so the row layout must contain all five ids.
      target.simpleFeedBackMessagesHead = Utils.findRequiredViewAsType(source,R.id.simple_feed_back_messages_head,"field 'simpleFeedBackMessagesHead'",SimpleDraweeView.class);
      target.textMessagesType = Utils.findRequiredViewAsType(source,R.id.text_messages_type,"field 'textMessagesType'",TextView.class);
      target.textMessagesDate = Utils.findRequiredViewAsType(source,R.id.text_messages_date,"field 'textMessagesDate'",TextView.class);
      target.textMessagesTitle = Utils.findRequiredViewAsType(source,R.id.text_messages_title,"field 'textMessagesTitle'",TextView.class);
      target.textMessagesContent = Utils.findRequiredViewAsType(source,R.id.text_messages_content,"field 'textMessagesContent'",TextView.class);
   }

   public void unbind() {
      T target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         target.simpleFeedBackMessagesHead = null;
         target.textMessagesType = null;
         target.textMessagesDate = null;
         target.textMessagesTitle = null;
         target.textMessagesContent = null;
         // Clearing target is what makes a repeated unbind reach the IllegalStateException above.
         this.target = null;
      }
   }
}
