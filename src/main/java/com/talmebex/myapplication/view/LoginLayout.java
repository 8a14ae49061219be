/*
 * Assembles the login screen in code on top of LoginLayoutBase and fills its content container
 * from top to bottom. First comes an account and password input group, then a row with
 * remember-password and quick-login check boxes, then a login button, then right-aligned
 * forgot-password and register text links. The check box states are restored from the SaveSetting
 * shared preferences. Each clickable view gets its own id and this layout as its click listener.
 * Because each init step appends to content, the order of calls in initUI decides the on-screen
 * order.
 */
package com.talmebex.myapplication.view;

import android.app.Activity;
import android.graphics.Color;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talmebex.myapplication.h_view.LoginLayoutBase;
import com.talmebex.myapplication.uicontrols.CheckBox;
import com.talmebex.myapplication.uicontrols.GroupView;
import com.talmebex.myapplication.util.BitmapCache;
import com.talmebex.myapplication.util.DimensionUtil;
import com.talmebex.myapplication.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class LoginLayout extends LoginLayoutBase implements View.OnClickListener {

    /**
     * Unlike the other constructor, this one assigns neither sharedPreferences nor a header title
     * itself, yet initCheckGroup reads sharedPreferences during initUI.
     */
    public LoginLayout(Activity context, AttributeSet attrs) {
        super(context, attrs);

        mActivity = context;
        initUI();

    }

    public LoginLayout(Activity context, boolean hasAccount, boolean isRemberPwdCheck) {
        super(context, hasAccount, isRemberPwdCheck);

        this.hasAccount = hasAccount;
        mActivity = context;
        // Preferences are loaded before initUI because initCheckGroup reads the saved check box
        // states from them.
        sharedPreferences = mActivity.getSharedPreferences("SaveSetting", Activity.MODE_PRIVATE);
        // Header title meaning Login.
        headView.setTitleText("登录");
        initUI();
    }

    /**
     * Each step appends views to content, so this call order is the vertical order on screen.
     */
    private void initUI() {
        initInputGroup();
        initCheckGroup();
        initLoginButton();
        initTextLayout();
        initOtherLinks();
    }

    /**
     * 账号密码分组输入框
     */
    private void initInputGroup() {
        // Each GroupItem is one row of views: the account row holds an icon, the input field and a
        // drop-down arrow, and the password row holds an icon and the field.
        List<GroupView.GroupItem> groupItems = new ArrayList<GroupView.GroupItem>();

        List<View> views = new ArrayList<View>();
        ImageView imageView = new ImageView(mActivity);
        imageView.setBackgroundDrawable(BitmapCache.getDrawable(mActivity, "175mg_res/login_user.png"));
        mInputAccount = new EditText(mActivity);
        mInputAccount.setBackgroundDrawable(null);
        mInputAccount.setHint("请输入帐号");
        mInputAccount.setSingleLine();
        mInputAccount.setTextSize(13);
        mInputAccount.setId(100);
        // The drop-down arrow is clickable, with this layout as its listener and its own id to
        // distinguish it from the other click sources.
        downImageView = new ImageView(mActivity);
        downImageView.setId(0X4F);
        downImageView.setPadding(0, 0, DimensionUtil.dip2px(mActivity, 10), 0);
        downImageView.setOnClickListener(this);
        downImageView.setBackgroundDrawable(BitmapCache.getDrawable(mActivity, "175mg_res/login_pull_down.png"));
        views.add(imageView);
        views.add(mInputAccount);
        views.add(downImageView);
        groupItems.add(new GroupView.GroupItem(views, 3));

        views = new ArrayList<View>();
        imageView = new ImageView(mActivity);
        imageView.setBackgroundDrawable(BitmapCache.getDrawable(mActivity, "175mg_res/login_key.png"));
        mInputPW = new EditText(mActivity);
        mInputPW.setSingleLine(true);
        mInputPW.setBackgroundDrawable(null);
        mInputPW.setId(0X66);
        mInputPW.setTextSize(13);
        // Combining TYPE_CLASS_TEXT with the password variation makes the field mask the typed
        // characters.
        mInputPW.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT);
        mInputPW.setHint("请输入密码");
        views.add(imageView);
        views.add(mInputPW);
        groupItems.add(new GroupView.GroupItem(views, 1));

        // The finished group is the first thing added to content, which puts it at the top of the
        // form.
        groupView = new GroupView(mActivity, groupItems, 30);
        content.addView(groupView);

    }

    /**
     * 勾选框分组
     */
    private void initCheckGroup() {
        RelativeLayout checkBox_group = new RelativeLayout(mActivity);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        pwdCheckBox = new CheckBox(mActivity, "记住密码");
        pwdCheckBox.setId(0X3F);
        pwdCheckBox.setOnclickListener(this);
        // This initial tick is replaced a few lines below by the stored preference value.
        pwdCheckBox.setIsCheck(true);
        checkBox_group.addView(pwdCheckBox, params);

        params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        quickLoginCheckBox = new CheckBox(mActivity, "快速登录");
        quickLoginCheckBox.setId(0X5F);
        quickLoginCheckBox.setOnclickListener(this);
        // The saved states replace the flags given to the constructor; when a key was never
        // stored, both boxes start checked.
        isAutoLoginCheck = sharedPreferences.getBoolean("isAutoLoginCheck", true);
        isRemberPwdCheck = sharedPreferences.getBoolean("isRemberPwdCheck", true);
        quickLoginCheckBox.setIsCheck(isAutoLoginCheck);
        pwdCheckBox.setIsCheck(isRemberPwdCheck);
        checkBox_group.addView(quickLoginCheckBox, params);
        
        // The row spans the full width with side margins, so the two alignment rules put
        // remember-password at the left edge and quick-login at the right.
        LinearLayout.LayoutParams layout_params = new LinearLayout.LayoutParams(
        		LinearLayout.LayoutParams.MATCH_PARENT,
        		LinearLayout.LayoutParams.WRAP_CONTENT
        );
        layout_params.leftMargin = DimensionUtil.dip2px(mActivity, 30);
        layout_params.rightMargin = DimensionUtil.dip2px(mActivity, 30);
        layout_params.topMargin = DimensionUtil.dip2px(mActivity, 20);
        content.addView(checkBox_group, layout_params);
    }

    /**
     * 登录按钮
     */
    private void initLoginButton() {
        btnStartGame = new Button(mActivity);
        // The background comes from the same helper the error dialog's OK button uses, with a
        // different pair of colours and the same value 7.
        btnStartGame.setBackgroundDrawable(Utils.getGradientCornerListDrawable(mActivity, 0xff79bc43, 0xff5ca323, 7));
        btnStartGame.setGravity(Gravity.CENTER);
        btnStartGame.setText("登\t\t录");
        btnStartGame.setTextColor(Color.WHITE);
        btnStartGame.setTextSize(18);
        btnStartGame.setSingleLine();
        btnStartGame.setId(0X7F);
        btnStartGame.setOnClickListener(this);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
        		LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params.leftMargin = DimensionUtil.dip2px(mActivity, 40);
        params.rightMargin = DimensionUtil.dip2px(mActivity, 40);
        params.topMargin = DimensionUtil.dip2px(mActivity, 20);
        content.addView(btnStartGame, params);

        // btnQuickLogin gets an id and a listener here but is not added to content in this method.
        btnQuickLogin = new Button(mActivity);
        btnQuickLogin.setId(0X8F);
        btnQuickLogin.setOnClickListener(this);
    }

    /**
     * 忘记密码和快速注册文字链接部分
     */
    private void initTextLayout() {
        forgetPwd = new TextView(mActivity);
        forgetPwd.setText("忘记密码(?)");
        forgetPwd.setTextColor(Color.BLACK);
        forgetPwd.setId(0X9F);
        forgetPwd.setTextSize(13f);
        forgetPwd.setOnClickListener(this);

        quickRegister = new TextView(mActivity);
        quickRegister.setText("快速注册");
        quickRegister.setTextColor(0xff097cff);
        quickRegister.setId(0XAF);
        quickRegister.setTextSize(13f);
        quickRegister.setOnClickListener(this);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        );
        params.leftMargin = DimensionUtil.dip2px(mActivity, 10);
        // The forgot-password and register links sit side by side in a horizontal row, with
        // register shifted right by its left margin.
        LinearLayout linear = new LinearLayout(mActivity);
        linear.addView(forgetPwd, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linear.addView(quickRegister, params);
        // The RelativeLayout spans the full width, so ALIGN_PARENT_RIGHT pushes the link row to
        // the right edge of the form.
        RelativeLayout relative = new RelativeLayout(mActivity);
        content.addView(relative, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        // Top margin separates the links from the login button above; the right margin keeps them
        // off the edge.
        params2.topMargin = DimensionUtil.dip2px(mActivity, 20);
        params2.rightMargin = DimensionUtil.dip2px(mActivity, 10);
        params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        relative.addView(linear, params2);
    }

}
