/*
 * Shows and edits the signed-in user's profile: avatar, nickname and bound phone, reading the
 * current values from SessionCache. A nickname edit goes from a dialog to saveMembers. An avatar
 * change goes from a permission check to the gallery or camera, then through onActivityResult into
 * a crop overlay in clipContainer, and ends as a multipart upload. For phone binding, an
 * unverified user gets a one-click token request through OneClickLoginManager; its listener either
 * calls phoneBind with the token or routes to the /App/BindPhone page. The listener and the
 * injected "绑定其他手机号" view must be built before the manager is initialised, and the manager is
 * destroyed in onDestroy.
 */
package ltd.deepblue.eip.ui.activity.setting;

import com.alibaba.android.arouter.launcher.ARouter;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSON;
import com.mobile.auth.gatewayauth.AuthRegisterViewConfig;
import com.mobile.auth.gatewayauth.CustomInterface;
import com.mobile.auth.gatewayauth.TokenResultListener;
import com.mobile.auth.gatewayauth.model.TokenRet;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ltd.deepblue.eip.invoice.data.ReservedThree;
import ltd.deepblue.eip.invoice.misc.ReservedFive;
import ltd.deepblue.eip.util.AppHelper;
import ltd.deepblue.eip.util.KeyboardUtils;
import ltd.deepblue.eip.util.RxTransformers;
import ltd.deepblue.eip.util.OneClickLoginManager;
import ltd.deepblue.eip.session.SessionCache;
import ltd.deepblue.eip.api.service.AccountApi;
import ltd.deepblue.eip.api.service.AccountApi2;
import ltd.deepblue.eip.http.callback.ApiObserver;
import ltd.deepblue.eip.http.callback.LoadingObserver;
import ltd.deepblue.eip.R;
import ltd.deepblue.eip.http.request.SaveUserInfoRequest;
import ltd.deepblue.eip.http.request.account.PhoneBindRequest;
import ltd.deepblue.eip.http.response.LoginResult;
import ltd.deepblue.eip.http.response.UserInfoModel;
import ltd.deepblue.eip.http.response.base.ApiResponseBase;
import ltd.deepblue.eip.ui.activity.base.DataBindingActivity;
import ltd.deepblue.eip.ui.adapter.TextMessageAdapter;
import ltd.deepblue.eip.utils.glide.ImageBindings;
import ltd.deepblue.eip.view.ClipImageControl;
import ltd.deepblue.eip.view.NavigationController;
import ltd.deepblue.eip.view.RoundedImageView;
import ltd.deepblue.eip.view.dialog.BaseDialog;
import ltd.deepblue.eip.view.dialog.DialogBuilder;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 模块名称：我的  - 个人信息
 * 其他说明：个人信息-头像，昵称，绑定手机
 */
public class UserInfoActivity extends DataBindingActivity
{
    /**
     * Crop control for the image being edited; it is replaced on every gallery or camera result,
     * and the confirm button reads its clipImageView and callback at click time, so a click always
     * acts on the latest picked image.
     */
    private ClipImageControl clipImageControl;
    private RelativeLayout headLayout; //头像
    private RelativeLayout nickNameLayout; //昵称
    private RelativeLayout bindPhoneLayout;    //绑定手机
    //请求命令-选择图片
    public static final int REQUEST_PICK_IMAGE = 11;
    //请求命令-拍照
    public static final int REQUEST_TAKE_PHOTO = 12;

    //头像
    private RoundedImageView headImage;

    //昵称
    private TextView nickNameText;
    //手机
    private TextView phoneText;
    /**
     * Overlay that hosts the crop UI; it starts hidden and is shown only while a crop is in
     * progress.
     */
    private FrameLayout clipContainer;
    private final OneClickLoginManager oneClickLoginManager=new OneClickLoginManager();//一键登录管理类
    /**
     * Receives one-click token results; built in initTokenListener and passed to
     * oneClickLoginManager.init, so it must exist before that call.
     */
    private TokenResultListener tokenResultListener;//一键登录监听
    /**
     * Extra view injected into the one-click auth page; both token callbacks set it to null, which
     * is why it is rebuilt before each new token request.
     */
    private TextView bindOtherPhoneText;
    /**
     * Wraps bindOtherPhoneText for registration with the manager under the key "my_tv"; rebuilt
     * together with the view.
     */
    private AuthRegisterViewConfig authRegisterViewConfig;//内容布局

    //请求相册的标识
    private static final int REQUEST_STORAGE_PERMISSION = 1001;
    //请求相机的标识
    private static final int REQUEST_CAMERA_PERMISSION = 1002;

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_user_info;
    }

    @Override
    protected boolean isEventBusEnabled()
    {
        // Opts this activity into EventBus, which the @Subscribe onEvent method below depends on
        // to receive UserInfoModel posts.
        return true;
    }

    @Override
    protected void initTopBarWithTitle()
    {
        super.initTopBarWithTitle();

        // The top-bar back button posts ReservedFive before finishing, the same as onBackPressed,
        // so both ways of leaving send the event.
        topBar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                EventBus.getDefault().post(new ReservedFive());
                finish();
            }
        });
    }

    @Override
    public void initView2()
    {
        clipContainer=findViewById(R.id.ll_all);
        // Hidden until a crop starts in onActivityResult.
        clipContainer.setVisibility(View.GONE);
        headImage=findViewById(R.id.iv_head);// 头像
        nickNameLayout=findViewById(R.id.rl_name);// 昵称
        bindPhoneLayout=findViewById(R.id.rl_bind_phone);// 绑定手机
        headLayout=findViewById(R.id.rl_head); //头像
        nickNameText=findViewById(R.id.tv_nick_name);// 昵称
        phoneText=findViewById(R.id.tv_phone);//手机

        // The avatar is loaded only when a cached user with a non-empty icon exists; otherwise the
        // layout's default image stays.
        if(SessionCache.getInstance().getUserInfo()!=null&&!TextUtils.isEmpty(SessionCache.getInstance().getUserInfo().getPictureIcon()))
        {
            ImageBindings.setUserAvatar(headImage,SessionCache.getInstance().getUserInfo().getPictureIcon());
        }

        if(SessionCache.getInstance().getUserInfo()!=null&&!TextUtils.isEmpty(SessionCache.getInstance().getUserInfo().getNickName()))
        {
            nickNameText.setText(SessionCache.getInstance().getUserInfo().getNickName());
        }

        //设置点击监听器
        setClickListeners();
        // Runs after the views are bound, because it builds the auth-page view and configures the
        // one-click manager.
        initTokenListener();

    }

    //初始化一键登录监听
    public void initTokenListener() {
        // Both callbacks hop to the UI thread with runOnUiThread before touching the manager's
        // loading state or navigating.
        tokenResultListener = new TokenResultListener() {
            @Override
            public void onTokenFailed(final String s) {
                bindOtherPhoneText = null;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        oneClickLoginManager.hideLoading();
                        // Code "700000" only closes the auth page; any other failure code sends
                        // the user to the manual bind-phone page.
                        TokenRet tokenFailedRet = JSON.parseObject(s, TokenRet.class);
                        if ("700000".equals(tokenFailedRet.getCode())) {
                            oneClickLoginManager.quitLoginPage();
                        } else {
                            ARouter.getInstance().build("/App/BindPhone").navigation();

                        }
                    }
                });

            }

            @Override
            public void onTokenSuccess(final String s) {
                bindOtherPhoneText = null;
                // Parsed on the callback's thread; the switch on the code runs on the UI thread.
                final TokenRet tokenRet = JSON.parseObject(s, TokenRet.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (tokenRet != null) {
                            // Codes "600001" and "600002" do nothing, "600000" binds with the
                            // returned token, and any other code hides loading and opens the
                            // manual bind page.
                            switch (tokenRet.getCode()) {
                                case "600001": {
                                    break;
                                }
                                case "600000": {
                                    bindPhoneWithToken(tokenRet.getToken());
                                } break;
                                case "600002": {
                                    break;
                                }

                                default : {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            oneClickLoginManager.hideLoading();
                                            ARouter.getInstance().build("/App/BindPhone").navigation();
                                        }
                                    });
                                }
                                break;
                            }
                        }
                    }
                });
            }
        };
        // Order matters: the text view must exist before initAuthRegisterView wraps it, and the
        // config is added only after init and applyBindPhoneConfig.
        initBindPhoneTextView();
        initAuthRegisterView();
        oneClickLoginManager.init(this, tokenResultListener);
        oneClickLoginManager.applyBindPhoneConfig();
        oneClickLoginManager.addRegisterViewConfig("my_tv", authRegisterViewConfig);
    }

    private void initBindPhoneTextView()
    {

        // Built with the application context; the layout params center it horizontally and push it
        // 290dp below the top of its parent.
        bindOtherPhoneText = new TextView(getApplicationContext());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        //布局相对父类水平居中
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        //相对父类顶部
        params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        // The 290dp top margin is converted to pixels for the current screen density.
        params.setMargins(0, QMUIDisplayHelper.dp2px(this,290),0,0);
        bindOtherPhoneText.setText("绑定其他手机号");
        bindOtherPhoneText.setTextColor(getResources().getColor(R.color.EipcolorPrimary));
        bindOtherPhoneText.setTextSize(TypedValue.COMPLEX_UNIT_SP,13);
        bindOtherPhoneText.setLayoutParams(params);

    }

    private void initAuthRegisterView()
    {
        // Clicking the injected view opens the manual bind-phone page instead of continuing the
        // one-click flow.
        authRegisterViewConfig = new AuthRegisterViewConfig.Builder()
                .setView(bindOtherPhoneText)
                .setRootViewId(0)//注册到容器中
                .setCustomInterface(new CustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        ARouter.getInstance().build("/App/BindPhone").navigation();

                    }
                })
                .build();
    }

    /**
     * 设置点击监听器
     */
    private void setClickListeners()
    {
        //昵称
        nickNameLayout.setOnClickListener(this::showNickNameDialog);
        //头像
        headLayout.setOnClickListener(this::onHeadClick);
        //手机
        bindPhoneLayout.setOnClickListener(this::onBindPhoneClick);
    }

    /**
     * 昵称确定按钮监听器
     */
    private void onNickNameConfirm(EditText editText, View view)
    {
        // Input is trimmed before both the check and the request, so whitespace-only text shows
        // the eip_name_hint2 toast and "  Tom " is sent as "Tom".
        if (!TextUtils.isEmpty(editText.getText().toString().trim()))
        {
            updateNickName(editText.getText().toString().trim());
        }
        else
        {
            Toast.makeText(this, R.string.eip_name_hint2, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * If storage read is already granted the gallery opens at once; otherwise the answer returns
     * in onRequestPermissionsResult under REQUEST_STORAGE_PERMISSION.
     */
    private void checkStoragePermission()
    {
        // 检查存储权限。
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
        {
            // 请求必须的存储权限。
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_STORAGE_PERMISSION);
        }
        else
        {
            openGallery(this);
        }
    }
    /**
     * 显示昵称修改对话框
     */
    private void showNickNameDialog(View view)
    {
        MobclickAgent.onEvent(getActivityContext(), "click", "个人信息-昵称");

        // A fresh dialog view is inflated on every click, so no edit state carries over between
        // openings.
        View nickNameView = View.inflate(this, R.layout.dialog_nickname, null);
        EditText editText = nickNameView.findViewById(R.id.ed_remarks);
        editText.setMaxLines(1);//设置最大的编辑行数为1

        //弹框中显示当前昵称
        if(SessionCache.getInstance().getUserInfo()!=null&&!TextUtils.isEmpty(SessionCache.getInstance().getUserInfo().getNickName()))
        {
            editText.setText(SessionCache.getInstance().getUserInfo().getNickName());
            // Puts the cursor after the existing nickname so typing appends to it.
            editText.setSelection(SessionCache.getInstance().getUserInfo().getNickName().length());
        }

        BaseDialog baseDialog = new DialogBuilder(this)
                .setTitleRes(R.string.eip_nick_name_title)
                .setCustomView(nickNameView)
                .setRightListener(_view -> onNickNameConfirm(editText, _view))
                .createDialog();
        // Focus is requested once the dialog is showing, so the keyboard attaches to a visible
        // field.
        baseDialog.setOnShowListener(d -> KeyboardUtils.focusEditText(editText));
        baseDialog.show();
    }

    /**
     * 昵称更新
     */
    private void updateNickName(final String nickName)
    {
        //文本提示-成功，实际服务器是异步执行
        toaster.showResShort(R.string.eip_success);

        // OperationType 2 goes with the nickname change; uploadAvatar sends OperationType "1" with
        // the picture.
        SaveUserInfoRequest loginRequest = new SaveUserInfoRequest.Builder()
                .NickName(nickName)
                .OperationType(2).build();
        addSubscription(AccountApi2.getInstance()
                .saveMembers(loginRequest)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(new LoadingObserver<ApiResponseBase>(this)
                {
                    @Override
                    public void onSuccess(ApiResponseBase response)
                    {
                        toaster.showResShort(R.string.eip_success);
                        // The cache and the label change only after the server succeeds; until
                        // then the old nickname stays on screen.
                        SessionCache.getInstance().getUserInfo().setNickName(nickName);
                        nickNameText.setText(nickName);
                    }
                }));
    }

    /**
     * 头像点击监听器
     */
    private void onHeadClick(View view)
    {
        MobclickAgent.onEvent(getActivityContext(), "click", "个人信息-点击修改头像");
        //显示头像修改对话框
        showAvatarDialog();
    }

    /**
     * 绑定手机点击监听器
     */
    private void onBindPhoneClick(View view)
    {
        MobclickAgent.onEvent(getActivityContext(), "click", "个人信息-手机号");

        // A verified user goes to the bind page with mIsShowPhoneNumber set to true. Otherwise the
        // injected view and its config are rebuilt, because the previous token callback nulled the
        // view, and then a token is requested; the outcome arrives in tokenResultListener.
        if (SessionCache.getInstance().getUserInfo().VerifiedPhone)
        {
            ARouter.getInstance().build("/App/BindPhone").withBoolean("mIsShowPhoneNumber", true).navigation();
        }
        else
        {
            initBindPhoneTextView();
            initAuthRegisterView();
            oneClickLoginManager.addRegisterViewConfig("my_tv",authRegisterViewConfig);
            oneClickLoginManager.requestLoginToken();

        }
    }

    /**
     * 上传头像
     */
    private void uploadAvatar(String uri)
    {
        // 创建File
        File file = new File(uri);
        // 获得文件名
        String fileName = file.getName();
        // 创建RequestBody
        MultipartBody.Builder builder = new MultipartBody.Builder();
        builder.setType(MultipartBody.FORM);
        builder.addFormDataPart("PictureIcon", fileName, RequestBody.create(MediaType.parse("image/*"), file));
        builder.addFormDataPart("OperationType", "1");
        // Success only shows a toast; the avatar image was already updated from the cropped file
        // before this call.
        AccountApi2.getInstance()
                .saveMembersByForm(builder.build())
                .compose(RxTransformers.ioToMainTransformer())
                .subscribe(new ApiObserver<ApiResponseBase>()
                {
                    @Override
                    public void onSuccess(ApiResponseBase response)
                    {
                        toaster.showResShort(R.string.eip_success);
                    }
                });
    }

    /**
     * 头像选择对话框
     */
    private void showAvatarDialog()
    {
        Dialog dialog = new Dialog(this, R.style.Base_Dialog);
        View dialogContent = LayoutInflater.from(this).inflate(R.layout.dialog_message_cellview, null);
        ListView listView = dialogContent.findViewById(R.id.lv_message_celview);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setContentView(dialogContent);

        // The order of the list decides the option: position 0 is the gallery and position 1 is
        // the camera in onAvatarOptionClick.
        List<String> list = new ArrayList<>();
        list.add("相册选择");
        list.add("拍摄照片");

        TextMessageAdapter messageAdapter = new TextMessageAdapter(this, list);
        listView.setAdapter(messageAdapter);
        listView.setOnItemClickListener((parent, view, position, id) -> onAvatarOptionClick(dialog, parent, view, position, id));
        dialog.show();
    }

    /**
     * 头像选择对话框项目点击监听器
     */
    private void onAvatarOptionClick(Dialog dialog, AdapterView<?> parent, View view, int position, long id)
    {
        if (position == 0)
        {
            MobclickAgent.onEvent(getActivityContext(), "click", "个人信息-点击修改头像-相册选择");
            checkStoragePermission();
        }
        else if (position == 1)
        {
            MobclickAgent.onEvent(getActivityContext(), "click", "个人信息-点击修改头像-拍摄照片");
            checkCameraPermission();
        }
        // The dialog is dismissed whichever row was tapped, including when the permission request
        // is still pending.
        dialog.dismiss();
    }

    /**
     * 打开相册
     */
    private void openGallery(Activity activity)
    {
        // On Q and later the code uses ACTION_OPEN_DOCUMENT with the openable category; earlier
        // versions use ACTION_GET_CONTENT. Both are wrapped in a chooser and answer under
        // REQUEST_PICK_IMAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType("image/*");
            activity.startActivityForResult(Intent.createChooser(intent, null), REQUEST_PICK_IMAGE);
        }
        else
        {
            // Use a system picture.
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            activity.startActivityForResult(Intent.createChooser(intent, null), REQUEST_PICK_IMAGE);
        }
    }

    private void checkCameraPermission()
    {
        // 检查相机权限。
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
        {
            // 请求必须的相机权限。
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA_PERMISSION);
        }
        else
        {
            openCamera(this);
        }
    }

    /**
     * 打开照相机
     */
    private void openCamera(Activity activity)
    {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no activity handles image capture, a toast is shown and no intent is sent.
        if (getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).size() == 0)
        {
            //检测设备无相机设备
            Toast.makeText(this, "未检测到相机设备！", Toast.LENGTH_SHORT).show();
            return;
        }
        // The camera writes to temp.jpg; the REQUEST_TAKE_PHOTO branch of onActivityResult reads
        // the same name, so the two must match.
        String fileName = "temp.jpg";

        String filePath = AppHelper.getPicturesFilePath(fileName);
        if (TextUtils.isEmpty(filePath))
        {
            //文件路径获取失败
            Toast.makeText(this, "创建文件失败！", Toast.LENGTH_SHORT).show();
            return;
        }
        File file = new File(filePath);
        // The authority is the package name plus ".provider", which must match the FileProvider
        // declared for the app; the camera writes the photo into this URI rather than returning it
        // in the result intent.
        Uri uriForFile = FileProvider.getUriForFile(getApplicationContext(), getApplicationContext().getPackageName() + ".provider", file);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uriForFile);

        activity.startActivityForResult(intent, REQUEST_TAKE_PHOTO);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Releases the one-click manager together with the activity.
        oneClickLoginManager.destroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_IMAGE)
        {
            if (resultCode == RESULT_OK)
            {
                // A gallery result without an intent is ignored.
                if (data == null)
                {
                    return;
                }
                Uri uri = data.getData();
                // The picked content is copied into avatar.jpg; if the copy fails, the method
                // returns without feedback.
                String avatarPath = AppHelper.getPicturesFilePath("avatar.jpg");

                if (!AppHelper.copyUriToFile(getApplicationContext(), uri, avatarPath))
                {
                    return;
                }
                // avatar.jpg is both source and target here, so the scaled image replaces the
                // copied original; the 1280 by 1280 arguments are the same as in the camera
                // branch.
                AppHelper.saveScaledImage(avatarPath, avatarPath, 1280, 1280);
                // On clip, the cropped bitmap is written back to avatar.jpg at its own width and
                // height, the avatar shows the decoded file, and that file is uploaded, so what is
                // displayed and sent is the file on disk.
                clipImageControl = new ClipImageControl(getApplicationContext(), avatarPath, new ClipImageControl.ClipCallback()
                {
                    @Override
                    public void onClipped(Bitmap bitmap)
                    {
                        AppHelper.saveThumbnail(bitmap, avatarPath, bitmap.getWidth(), bitmap.getHeight());
                        headImage.setImageBitmap(BitmapFactory.decodeFile(avatarPath));

                        uploadAvatar(avatarPath);
                    }
                });

                NavigationController navigationController = new NavigationController(this);
                clipContainer.setVisibility(View.VISIBLE);
                // Added at index 0, so it draws beneath any children the container already has.
                clipContainer.addView(navigationController, 0);

                navigationController.pushView(clipImageControl, "");

                // If this button is missing, the method returns with the overlay still visible and
                // no click handlers set.
                Button btn_no = findViewById(R.id.btn_no_all);
                if (btn_no == null)
                {
                    return;
                }
                btn_no.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // This button crops, runs the callback (save, show, upload), then pops the
                        // crop view and hides the overlay.
                        Bitmap bmp1 = clipImageControl.clipImageView.clip();
                        clipImageControl.callback.onClipped(bmp1);

                        navigationController.pop();
                        clipContainer.removeView(navigationController);
                        clipContainer.setVisibility(View.GONE);

                    }
                });

                Button btn_ok = findViewById(R.id.btn_off_all);
                if (btn_ok == null)
                {
                    return;
                }
                btn_ok.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {

                        // This button discards the crop: it removes and hides the overlay without
                        // saving or uploading.
                        clipContainer.removeView(navigationController);
                        clipContainer.setVisibility(View.GONE);

                    }
                });
            }
        }
        else if (requestCode == REQUEST_TAKE_PHOTO)
        {
            if (resultCode == RESULT_OK)
            {
                // The camera already wrote temp.jpg through the FileProvider URI, so the result
                // intent is not read here.
                String fileName = "temp.jpg";
                String filePath = AppHelper.getPicturesFilePath(fileName);
                String avatarPath = AppHelper.getPicturesFilePath("avatar.jpg");

                // Unlike the gallery branch, the source (temp.jpg) and target (avatar.jpg) differ;
                // the rest of this branch repeats the gallery crop flow.
                AppHelper.saveScaledImage(filePath, avatarPath, 1280, 1280);
                clipImageControl = new ClipImageControl(getApplicationContext(), avatarPath, new ClipImageControl.ClipCallback()
                {
                    @Override
                    public void onClipped(Bitmap bitmap)
                    {
                        AppHelper.saveThumbnail(bitmap, avatarPath, bitmap.getWidth(), bitmap.getHeight());
                        headImage.setImageBitmap(BitmapFactory.decodeFile(avatarPath));
                        uploadAvatar(avatarPath);
                    }
                });

                // Same overlay setup as the gallery branch: a new controller is added at index 0
                // and the buttons are rebound to it.
                NavigationController navigationController = new NavigationController(this);
                clipContainer.setVisibility(View.VISIBLE);
                clipContainer.addView(navigationController, 0);

                navigationController.pushView(clipImageControl, "");

                Button btn_no = findViewById(R.id.btn_no_all);
                if (btn_no == null)
                {
                    return;
                }
                btn_no.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        Bitmap bmp1 = clipImageControl.clipImageView.clip();
                        clipImageControl.callback.onClipped(bmp1);

                        navigationController.pop();
                        clipContainer.removeView(navigationController);
                        clipContainer.setVisibility(View.GONE);
                    }
                });

                Button btn_ok = findViewById(R.id.btn_off_all);
                if (btn_ok == null)
                {
                    return;
                }
                btn_ok.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {

                        clipContainer.removeView(navigationController);
                        clipContainer.setVisibility(View.GONE);

                    }
                });
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        // Runs after super.onBackPressed, so ReservedFive is posted as the activity is closing.
        EventBus.getDefault().post(new ReservedFive());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode)
        {
            case REQUEST_STORAGE_PERMISSION:
            {
                // PackageManager.PERMISSION_GRANTED is 0, so this reads the first result, which is
                // the only permission requested under this code.
                if (grantResults.length > 0 && grantResults[PackageManager.PERMISSION_GRANTED] == PackageManager.PERMISSION_GRANTED)
                {
                    // 授权成功后才可操作相册。
                    openGallery(this);
                }
                else
                {
                    // 权限请求失败。
                    Toast.makeText(getApplicationContext(), R.string.eip_get_permission_tips, Toast.LENGTH_SHORT).show();
                }
                return;
            }
            case REQUEST_CAMERA_PERMISSION :
            {
                // Once the camera is granted, storage read is also required. If it is missing, it
                // is requested under the same REQUEST_CAMERA_PERMISSION code, so its answer comes
                // back into this case as grantResults[0], and the camera opens once both are
                // granted.
                if (grantResults.length > 0
                        && grantResults[PackageManager.PERMISSION_GRANTED] == PackageManager.PERMISSION_GRANTED)
                {
                    // 授权读写权限之后才可进行拍照操作。
                    if (ContextCompat.checkSelfPermission(this,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                            == PackageManager.PERMISSION_GRANTED)
                    {
                        openCamera(this);
                    }
                    else
                    {
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CAMERA_PERMISSION);
                    }
                }
                else
                {
                    // 将应用名称填入提示语中。
                    String msg = String.format("您拒绝了“%s”照相机操作，相关功能无法正常使用。", getString(R.string.app_name));
                    Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // 获取绑定的手机号
        if (SessionCache.getInstance().getUserInfo()!=null&&!TextUtils.isEmpty(SessionCache.getInstance().getUserInfo().getMobilePhone()))
        {
            phoneText.setText(SessionCache.getInstance().getUserInfo().getMobilePhone());
        }
        else
        {
            phoneText.setText(R.string.eip_clickbind);
        }
    }
    private void bindPhoneWithToken(final String token) {
        PhoneBindRequest request = new PhoneBindRequest();
        // The one-click token goes to phoneBind as NativePhoneToken.
        request.NativePhoneToken = token;

        ApiObserver<LoginResult> observer = new ApiObserver<LoginResult>() {
            @Override
            protected void hideLoading() {
                super.hideLoading();
                oneClickLoginManager.hideLoading();
            }

            @Override
            public void onSuccess(LoginResult result)
            {
                // A user without a password is sent to the password page with the guide shown
                // before this screen finishes.
                if (!result.User.HadSetPassword)
                {
                    ARouter.getInstance().build("/App/User/PassWord").withBoolean("isShowGuide", true).withBoolean("mIsJoiningEnterprise", false).navigation();
                }
                // Posts the returned user and a ReservedThree event, closes the auth page, then
                // finishes this activity.
                EventBus.getDefault().post(result.User);
                ReservedThree reservedThree = new ReservedThree();
                EventBus.getDefault().post(reservedThree);
                oneClickLoginManager.quitLoginPage();
                finish();
            }



        };
        addSubscription(AccountApi.getService().phoneBind(request)
                .compose(RxTransformers.ioToMainTransformer())
                .subscribeWith(observer));
    }



    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UserInfoModel model)
    {
        // Any UserInfoModel event, delivered on the main thread, closes the auth page and finishes
        // this screen.
        oneClickLoginManager.quitLoginPage();
        finish();
    }
}
