/*
 * Shows the signed-in user's nickname, avatar and sex and lets the user edit and submit them.
 * initData requests the profile, fills the views and seeds flag_name, flag_images and flag_sex,
 * which the tap handlers then change. Tapping the avatar asks for camera permission, opens the
 * image picker, shows the chosen file at once and uploads it; only a successful upload replaces
 * flag_images. The submit button checks the nickname and avatar URL, then sends all three values
 * through the inherited net_map, which the profile request also uses. On either request, a
 * response code of 3 goes to nologin(null).
 */
package com.sc.karcher.banana_android.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.facebook.drawee.view.SimpleDraweeView;
import com.sc.karcher.banana_android.R;
import com.sc.karcher.banana_android.base.BaseActivity;
import com.sc.karcher.banana_android.base.BaseApplication;
import com.sc.karcher.banana_android.base.PermissonListener;
import com.sc.karcher.banana_android.entitty.GeneralPurposeData;
import com.sc.karcher.banana_android.entitty.UploadImagesData;
import com.sc.karcher.banana_android.entitty.UserInfoData;
import com.sc.karcher.banana_android.network.RxRequestManager;
import com.sc.karcher.banana_android.utils.DialogUtils;
import com.sc.karcher.banana_android.utils.FrescoUtils;
import com.sc.karcher.banana_android.utils.GalleryPickSelect;
import com.sc.karcher.banana_android.view.CommenDialogFragment;
import com.lannerio.sent.basic.CustomView.LoadingManager;
import com.lannerio.sent.basic.utils.DebugModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PersonalInformationActivity extends BaseActivity {

    LinearLayout linearMainTitleLeft;
    TextView textMainTitleCenter;
    LinearLayout linearMainTitleRight;
    SimpleDraweeView simplePersonalInformationHead;
    EditText editInputNickname;
    ImageView imagesSelectMale;
    LinearLayout linearSelectMale;
    ImageView imagesSelectFemale;
    LinearLayout linearSelectFemale;
    TextView linearRegisterNext;
  //   2为女、1为男
    private  int flag_sex=1;
    /**
     * Nickname from the loaded profile; commit overwrites it with the edit box text just before
     * sending.
     */
    private String  flag_name;
    /**
     * Server URL of the avatar, taken from the loaded profile or a successful upload; while it is
     * empty, commit refuses to submit.
     */
    private String  flag_images;
    private UserInfoData  userInfoData;
    @Override
    protected void initData() {
        textMainTitleCenter.setText("个人信息");
        //获取个人信息
        userGetUserInfo();
    }
    //  获取个人信息接口
    private void userGetUserInfo(){
        LoadingManager.getInstance().loadingDialogShow(this);
        // net_map is shared with commit, so it is cleared to keep the nickname, headimgurl and
        // sex keys out of this request.
        net_map.clear();
        RxRequestManager.getInstance().postUserGetUserInfo(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("获取个人信息",response);
                 userInfoData= JSON.parseObject(response, UserInfoData.class);
                // Data is present only on success; otherwise code 3 calls nologin and any other
                // code leaves the screen unchanged.
                if(userInfoData.getData()!=null){
                    BaseApplication.updateUserInfo(userInfoData);
                    // A null or empty head image URL leaves flag_images unset, so commit will ask
                    // for an avatar before submitting.
                    if(userInfoData.getData().getHeadimgurl()!=null&&!TextUtils.isEmpty(userInfoData.getData().getHeadimgurl())){
                        flag_images=userInfoData.getData().getHeadimgurl();
                        FrescoUtils.showProgressivePic(userInfoData.getData().getHeadimgurl(), simplePersonalInformationHead);
                    }
                    editInputNickname.setText(userInfoData.getData().getNickname());
                    // Puts the cursor after the last character of the loaded nickname (none if it
                    // was never set).
                    editInputNickname.setSelection(editInputNickname.length());
                    flag_name=userInfoData.getData().getNickname();
                    // Sex 1 marks male; any other value, including 0, marks female and sets
                    // flag_sex to 2. The chosen side gets icon_is_moren and the other side gets
                    // icon_is_more_select, the same as in onViewClicked.
                    if(userInfoData.getData().getSex()==1){
                         imagesSelectMale.setBackgroundResource(R.mipmap.icon_is_moren);
                        imagesSelectFemale.setBackgroundResource(R.drawable.icon_is_more_select);
                        flag_sex=1;
                    }else{
                        imagesSelectFemale.setBackgroundResource(R.mipmap.icon_is_moren);
                        imagesSelectMale.setBackgroundResource(R.drawable.icon_is_more_select);
                        flag_sex=2;
                    }
                }else{
                    if(userInfoData.getCode()==3){
                        nologin(null);
                    }
                }
            }
        });
    }
    @Override
    protected int getContentViewResId() {
        return R.layout.activity_personal_information;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    /**
     * Receives clicks from the five views wired in the binding class. The sex taps only change
     * flag_sex and the icons; nothing reaches the server until the submit button runs commit.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.linear_main_title_left:
                finish();
                break;
            case R.id.simple_personal_information_head:
                // The avatar tap asks for CAMERA first; only onGranted opens the picker.
                detectCameraPermissions(new String[]{Manifest.permission.CAMERA});
                break;
            case R.id.linear_select_male:
                flag_sex=1;
                imagesSelectMale.setBackgroundResource(R.mipmap.icon_is_moren);
                imagesSelectFemale.setBackgroundResource(R.drawable.icon_is_more_select);
                break;
            case R.id.linear_select_female:
                flag_sex=2;
                imagesSelectMale.setBackgroundResource(R.drawable.icon_is_more_select);
                imagesSelectFemale.setBackgroundResource(R.mipmap.icon_is_moren);
                break;
            case R.id.linear_resigster_next:
                commit();
                break;
        }
    }

    //相机的权限
    public void detectCameraPermissions(String[] permissions) {
        requestRuntimePermission(permissions, new PermissonListener() {
            @Override
            public void onGranted() {
                Log.i("cf", "授权成功-----onGranted");
                selectImages();
            }

            @Override
            public void onDenied(List<String> deniedList) {
                Log.i("cf", "授权失败----ondenide");

                final CommenDialogFragment commenDialogFragment = new CommenDialogFragment();
                commenDialogFragment.setAbOnClickListener(commenDialogFragment.new AhintcommenClickMethod() {
                    @Override
                    public void onResumeTodo(CommenDialogFragment commenDialogFragment) {
                        super.onResumeTodo(commenDialogFragment);
                        commenDialogFragment.setContent("是否前往设置权限?");
                    }

                    @Override
                    public void onClickPositive() {
                        super.onClickPositive();
                        //打开应用详情界面，以便进行权限的设置
                        Intent intent = new Intent();
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // From API 9 the app details settings screen is opened by action and
                        // package URI; the FROYO branch covers API 8 and below through the
                        // settings class name and a package extra.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {  //9
                            intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            intent.setData(Uri.fromParts("package", getPackageName(), null));
                        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) { //8
                            intent.setAction(Intent.ACTION_VIEW);
                            intent.setClassName("com.android.settings", "com.android.setting.InstalledAppDetails");
                            intent.putExtra("com.android.settings.ApplicationPkgName", getPackageName());
                        }
                        startActivity(intent);
                        System.exit(0);//关闭正在运行的程序
                    }

                    @Override
                    public void onClickNegative() {
                        super.onClickNegative();
                        System.exit(0);//关闭正在运行的程序
                    }

                });
                // Without cancel, the user must choose one of the two buttons, so the dialog
                // always ends the process.
                commenDialogFragment.setCancelable(false);
                commenDialogFragment.show(getFragmentManager(), "splashactivity");
            }
        });
    }
    /**
     * Validation runs in order: an empty nickname stops first, then an empty avatar URL. Example:
     * nickname "abc", an uploaded avatar and female selected give nickname=abc, headimgurl=<that
     * URL>, sex="2".
     */
    private void commit(){
        if(TextUtils.isEmpty(editInputNickname.getText().toString())){
            DialogUtils.showToast(PersonalInformationActivity.this,"请输入您的昵称");
            return;
        }
        if(TextUtils.isEmpty(flag_images)){
            DialogUtils.showToast(PersonalInformationActivity.this,"请选择您的头像图片");
            return;
        }
        LoadingManager.getInstance().loadingDialogShow(PersonalInformationActivity.this);
        flag_name=editInputNickname.getText().toString();
        // net_map is shared with the profile request, so it is cleared to send only these three
        // keys.
        net_map.clear();
        net_map.put("nickname",flag_name);
        net_map.put("headimgurl",flag_images);
        // flag_sex is an int; concatenating with "" sends it as the string "1" or "2".
        net_map.put("sex",flag_sex+"");
         RxRequestManager.getInstance().postUserDoPerfectUser(this, net_map, RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("提交用户信息结果",response);
               GeneralPurposeData generalPurposeData=JSON.parseObject(response, GeneralPurposeData.class);
                // Success needs both code 1 and msg "ok"; then the screen closes. Code 3 goes to
                // nologin, and any other result leaves the form as it was.
                if(generalPurposeData.getCode()==1&&generalPurposeData.getMsg().equals("ok")){
                    DialogUtils.showToast(PersonalInformationActivity.this,"提交用户信息成功!");
                    finish();
                }else{
                    if(generalPurposeData.getCode()==3){
                        nologin(null);
                    }
                }
            }
        });
    }
    //选择图片
    private void  selectImages(){
        GalleryPickSelect.init(PersonalInformationActivity.this).uploadImagesTwo(PersonalInformationActivity.this, false, true).setMycallback((data)->{
            simplePersonalInformationHead.setImageURI(new Uri.Builder()
                    .scheme("file")
                    .path(
                            data.get(0))
                    .build());
            // The paths are copied into a new list before they are passed to the upload.
            List<String> selectedImages=new ArrayList<>();
            selectedImages.addAll(data);
            //上传图片
            uploadImage(selectedImages);
        });
    }
    //上传图片
    private void   uploadImage(List<String>  strings){
        LoadingManager.getInstance().loadingDialogShow(this);
        RxRequestManager.getInstance().postUploadImage(this, "api", "com/uploadImg", strings, new HashMap<>(),RxRequestManager.getInstance().new AbstractNetCallBack() {
            @Override
            public void onSuccessResponse(String response) {
                DebugModel.eLog("图片上传结果",response);
                // The loading dialog is closed before parsing, so it closes whatever result the
                // server returns.
                LoadingManager.getInstance().loadingDialogDismiss();
                UploadImagesData uploadImagesData=JSON.parseObject(response, UploadImagesData.class);
                if(uploadImagesData.getCode()==1&&uploadImagesData.getMsg().equals("ok")){
                      flag_images=uploadImagesData.getData().getUrl();
                }
            }
        });
    }
}
