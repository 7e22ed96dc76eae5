/*
 * Builds the app's modal dialogs: each inflates a layout, places it in an AlertDialog window with
 * one shared style, and wires its buttons to dismiss, run a caller callback, open another activity
 * or finish the host activity. Each dialog method calls show() before setContentView on the
 * window, and returns the dialog already visible. Two hooks, ConfigView and CallbackView, hand the
 * inflated view to caller code before showing so it can bind extra controls. contactService
 * fetches the about data over the network and, on success, makes a TextView open the contact
 * dialog, which loads a QR image on a worker thread and posts the result back to the UI thread.
 */
package com.sc.karcher.banana_android.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;

import book_reader.util.BitmapUtil;

import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.activity.ContentWebActivity;
import com.sc.karcher.banana_android.activity.min.DownManagerCenterActivity;
import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.entitty.AboutMsgData;
import com.sc.karcher.banana_android.entitty.ShareInfoBean;
import com.sc.karcher.banana_android.inteface.CallbackView;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.ClipboardUtil;
import com.sc.karcher.banana_android.utils.ImageUtils;
import com.sc.karcher.banana_android.utils.ShareUtil;
import com.sc.karcher.banana_android.utils.glide.ImageLoaderUtils;
import com.lannerio.sent.basic.utils.ObtainSharedData;
import com.lannerio.sent.basic.utils.ToastUtils;

import java.util.HashMap;
import java.util.Objects;

public class GetDialog {

  /**
   * Shows a delete confirmation; confirm closes the dialog and runs confirmCallBack, cancel only
   * closes it. The window content is replaced only after show(), because AlertDialog installs its
   * own layout when first shown, and that layout would overwrite a view set earlier.
   */
  public static Dialog getRemoveDialog(Context activity, Runnable confirmCallBack) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.simpleDialogStyle);
    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_delete_confirm, null);
    Button confirm = view.findViewById(R.id.dialog_btn_confirm);
    Button cancel = view.findViewById(R.id.dialog_btn_cancel);
    Dialog dialog = builder.create();
    dialog.show();
    dialog.getWindow().setContentView(view);
    confirm.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // Dismissal comes before the callback, so the dialog is already closed when the callback
        // runs, even if the callback throws.
        dialog.dismiss();
        confirmCallBack.run();
      }
    });
    cancel.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
    return dialog;
  }

  public static Dialog getShareInfoDialog(Context activity, ShareInfoBean shareInfoBean) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.simpleDialogStyle);
    View view = LayoutInflater.from(activity).inflate(R.layout.share_info, null);
    Dialog dialog = builder.create();
    dialog.show();
    dialog.getWindow().setContentView(view);
    // The launcher icon is decoded and passed to BitmapUtil.toTargetSize with 30 once per dialog,
    // and both WeChat handlers share this one bitmap as the link thumbnail.
    Bitmap thumb = BitmapUtil.toTargetSize(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_laucher_new), 30);

    ShareInfoBean.DataBean data = shareInfoBean.getData();
    view.findViewById(R.id.share_to_wechat).setOnClickListener(v -> {
      // Apart from the handler, the two WeChat calls differ only in their last argument: 0 for the
      // share_to_wechat button, 1 for share_to_wechat_circle.
      ShareUtil.shareLink(data.getUrl(), data.getTitle(), data.getDesc(), thumb, 0);
    });
    view.findViewById(R.id.share_to_wechat_circle).setOnClickListener(v -> {
      ShareUtil.shareLink(data.getUrl(), data.getTitle(), data.getDesc(), thumb, 1);
    });
    view.findViewById(R.id.share_to_qq).setOnClickListener(v -> {
      // The QQ share takes the image URL from the data instead of the decoded thumbnail, plus the
      // context.
      ShareUtil.shareQQ(data.getUrl(), data.getTitle(), data.getDesc(), data.getImg_url(), activity);
    });
    view.findViewById(R.id.cancel_text_view).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
    return dialog;
  }

  /**
   * Single-button dialog: again_view only dismisses it; the listener is bound before show()
   * because it is attached to the inflated view, not to the window.
   */
  public static Dialog getFillShareCodeFailsDialog(Context activity) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.simpleDialogStyle);
    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_fill_code_fail, null);
    Dialog dialog = builder.create();
    view.findViewById(R.id.again_view).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
    dialog.show();
    dialog.getWindow().setContentView(view);
    return dialog;
  }

  /**
   * Hook given the inflated view and the dialog before it is shown, so the caller can bind the
   * confirm control and decide when to dismiss.
   */
  public interface ConfigView {
    void config(View confirmView, Dialog dialog);
  }

  public static Dialog getDownConfirmDialog(Context activity, ConfigView configView) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.simpleDialogStyle);
    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_down_confirm, null);
    Dialog dialog = builder.create();
    // config runs before the cancel listener is set, so any listener the caller puts on
    // R.id.cancel is replaced by the plain dismiss below.
    configView.config(view, dialog);
    view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
    dialog.show();
    dialog.getWindow().setContentView(view);
    return dialog;
  }

  public static Dialog getDownSuccessDialog(Context activity) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.simpleDialogStyle);
    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_down_success, null);
    Dialog dialog = builder.create();
    view.findViewById(R.id.cancel).setOnClickListener(v -> dialog.dismiss());
    // The download-center activity is started first, then the dialog is dismissed, so the host
    // stays underneath the new screen.
    view.findViewById(R.id.to_down_center).setOnClickListener(v -> {
      activity.startActivity(new Intent(activity, DownManagerCenterActivity.class));
      dialog.dismiss();
    });
    dialog.show();
    dialog.getWindow().setContentView(view);
    return dialog;
  }

  public static Dialog getDownFailDialog(Context activity, ConfigView configView) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.simpleDialogStyle);
    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_down_fail, null);
    Dialog dialog = builder.create();
    configView.config(view, dialog);
    view.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });
    dialog.show();
    dialog.getWindow().setContentView(view);
    return dialog;
  }

  /**
   * The back button finishes the host activity instead of dismissing the dialog; the same pattern
   * is used by the feedback, password and comment success dialogs below.
   */
  public static Dialog getFillShareCodeSuccessDialog(Activity activity) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.simpleDialogStyle);
    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_fill_code_success, null);
    Dialog dialog = builder.create();
    view.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        activity.finish();
      }
    });
    dialog.show();
    dialog.getWindow().setContentView(view);
    return dialog;
  }

  public static Dialog getFeedBackSuccessDialog(Activity activity) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.simpleDialogStyle);
    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_feedback_success, null);
    Dialog dialog = builder.create();
    view.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        activity.finish();
      }
    });
    dialog.show();
    dialog.getWindow().setContentView(view);
    return dialog;
  }

  /**
   * callbackView receives the view before the dialog even exists, so it may fill the contents but
   * cannot reach the dialog; null skips it.
   */
  public static Dialog getContactCustomerDialog(Activity activity, CallbackView callbackView) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.simpleDialogStyle);
    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_contact_customer, null);
    if (callbackView != null) {
      callbackView.callBack(view);
    }
    Dialog dialog = builder.create();
    dialog.show();
    // A click on the root view closes the dialog; children that handle their own clicks or long
    // clicks, like the QR image and copy button, take those events first.
    view.setOnClickListener(v -> {
      dialog.dismiss();
    });
    dialog.getWindow().setContentView(view);
    return dialog;
  }

  /**
   * Sends one about-us request with an empty parameter map; only a response with code 1 and msg
   * "ok" binds the click listener on contactService, so until then, or after a failed response,
   * tapping it does nothing here. Any other response shows its msg as a toast.
   */
  public static void contactService(Activity activity, TextView contactService) {
    HashMap<String, String> netMap = new HashMap<>();
    // Creating the inner AbstractNetCallBack needs an enclosing RxRequestManager instance;
    // requireNonNull makes a null instance fail here with an explicit exception.
    RxRequestManager.getInstance().getAboutUs(activity, netMap, Objects.requireNonNull(RxRequestManager.getInstance()).new AbstractNetCallBack() {
      @Override
      public void onSuccessResponse(String s) {
        Log.i("关于我们", s);
        AboutMsgData aboutMsgData = JSON.parseObject(s, AboutMsgData.class);
        if (aboutMsgData.getCode() == 1 && aboutMsgData.getMsg().equals("ok")) {
          AboutMsgData.DataBean data = aboutMsgData.getData();
          // Each tap builds and shows a new contact dialog and starts a new QR download; nothing
          // is cached between taps.
          contactService.setOnClickListener(v -> {

            getContactCustomerDialog(activity, new CallbackView() {
              @Override
              public void callBack(View view) {
                // The QR bitmap is downloaded on a plain thread to keep the network off the main
                // thread; views are touched only inside runOnUiThread, since Android allows UI
                // changes solely on that thread.
                new Thread(() -> {
                  Bitmap bitmap = ImageLoaderUtils.downloadAsBitmap(activity, data.getQrcode());
                  activity.runOnUiThread(() -> {

                    ImageView sdvQr = view.findViewById(R.id.sdv_qr);
                    sdvQr.setImageBitmap(bitmap);
                    // The copy button is bound only after the download finishes, so tapping it
                    // earlier falls through to the root view and closes the dialog.
                    View copyMyId = view.findViewById(R.id.tv_copy);


                    sdvQr.setOnLongClickListener(new View.OnLongClickListener() {
                      @Override
                      public boolean onLongClick(View v) {
                        String imageName = "书屋分享码";
                        // Long-pressing the QR image saves the downloaded bitmap under a fixed
                        // name and toasts the boolean result; returning true consumes the long
                        // press so no click follows.
                        if (ImageUtils.saveImageToStorage(imageName, bitmap)) {
                          ToastUtils.getInstance().showToast("保存成功");
                        } else {
                          ToastUtils.getInstance().showToast("保存失败");
                        }
                        return true;
                      }

                    });

                    copyMyId.setOnClickListener(v1 -> {
                      ClipboardUtil.copy(ObtainSharedData.getUserId());
                    });
                  });
                }).start();
                // These lines run on the calling thread right after the download thread starts, so
                // the ID text appears before the QR image does.
                TextView tvId = view.findViewById(R.id.tv_id);
                BaseApplication.getSharedHelper();
                tvId.setText("咨询请提供ID: " + ObtainSharedData.getUserId());
              }
            });
          });
        } else {
          ToastUtils.getInstance().showToast(aboutMsgData.getMsg());
        }
      }
    });
  }

  public static Dialog getBackPwdSuccessDialog(Activity activity) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.simpleDialogStyle);
    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_back_pwd_success, null);
    Dialog dialog = builder.create();
    view.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        activity.finish();
      }
    });
    dialog.show();
    dialog.getWindow().setContentView(view);
    return dialog;
  }

  /**
   * telPhone is appended to the tip as given; a null value shows as the text "null".
   */
  public static Dialog getBindPhoneSuccessDialog(Activity activity, String telPhone) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.simpleDialogStyle);
    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_bind_phone_success, null);
    TextView tipTwo = view.findViewById(R.id.tip_two);
    tipTwo.setText("您已绑定手机号码：" + telPhone);
    Dialog dialog = builder.create();
    view.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        activity.finish();
      }
    });
    dialog.show();
    dialog.getWindow().setContentView(view);
    return dialog;
  }

  public static Dialog getCommentsSuccessDialog(Activity activity) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.simpleDialogStyle);
    View view = LayoutInflater.from(activity).inflate(R.layout.dialog_comments_success, null);
    Dialog dialog = builder.create();
    view.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        activity.finish();
      }
    });
    dialog.show();
    dialog.getWindow().setContentView(view);
    return dialog;
  }

  /**
   * Privacy consent dialog: the two links open the policy and agreement pages in
   * ContentWebActivity without closing the dialog, agreeing dismisses it and then calls
   * agreementCallbackView, and declining dismisses it and finishes the host activity.
   */
  public static Dialog getPrivacyDialog(Activity activity, CallbackView agreementCallbackView) {
    AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.simpleDialogStyle);
    View view = LayoutInflater.from(activity).inflate(R.layout.app_privacy_dialog, null);
    view.findViewById(R.id.privacy_url).setOnClickListener(v -> {
      Intent intent = new Intent(activity, ContentWebActivity.class);
      // The page path is appended to the base_url string resource with no separator, so that
      // resource must end with a slash for the URL to be valid.
      intent.putExtra("web_url", activity.getString(R.string.base_url) + "index/doc/privacyPolicy");
      intent.putExtra("title", "隐私政策");
      activity.startActivity(intent);
    });
    view.findViewById(R.id.agreement_url).setOnClickListener(v -> {
      Intent intent = new Intent(activity, ContentWebActivity.class);
      intent.putExtra("web_url", activity.getString(R.string.base_url) + "index/doc/agreement");
      intent.putExtra("title", "用户协议");
      activity.startActivity(intent);
    });

    Dialog dialog = builder.create();
    view.findViewById(R.id.app_feedbackimageview2).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The callback gets the clicked agree view, not the dialog root, and is skipped when null,
        // leaving only the dismissal.
        dialog.dismiss();
        if (agreementCallbackView != null) {
          agreementCallbackView.callBack(v);
        }
      }
    });
    view.findViewById(R.id.not_agreement).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
        activity.finish();
      }
    });
    dialog.show();
    dialog.getWindow().setContentView(view);
    return dialog;
  }
}
