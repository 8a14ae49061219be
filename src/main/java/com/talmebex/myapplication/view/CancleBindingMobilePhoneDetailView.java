/*
 * Builds the screen for removing the phone bound to the logged-in account: a grouped form with
 * account, phone and SMS code rows, followed by a pair of buttons. The constructor runs init,
 * which reads the user name and bound number from the session and then adds the form and the
 * buttons to mContent, in that order, so the form sits above. The obtain-code, keep and unbind
 * buttons all send their clicks to this view as listener and are told apart by the id constants.
 * checkoutPhoneNum checks the phone field and reports problems by toast. setButtonEnabled,
 * setButtonText and setValidTime let outside code lock the phone input and obtain button, relabel
 * that button, and replace the code field's hint.
 */
package com.talmebex.myapplication.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talmebex.myapplication.sdk.MatrixGameAppService;
import com.talmebex.myapplication.uicontrols.GroupView;
import com.talmebex.myapplication.uicontrols.GroupView.GroupItem;
import com.talmebex.myapplication.util.BitmapCache;
import com.talmebex.myapplication.util.DimensionUtil;
import com.talmebex.myapplication.util.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 绑定手机界面 - 解除手机绑定详情界面
 */

public class CancleBindingMobilePhoneDetailView extends  BindingMobilePhoneAbstractView {

    /**
     * Prefilled with the session's bound number; it is typed as TextView but created as an
     * EditText, so it stays editable.
     */
    public TextView mPhoneNum;

    public EditText mAuthCode;
    /**
     * Stays null when no session exists; setText then shows an empty field.
     */
    private String mPhone;
    public Button mObtain;
    public TextView mValidTime;
    private String name;
    /**
     * Click ids: 50002 keeps the binding, 50001 removes it, 50003 requests an SMS code.
     */
    public static final int NO_CANCLE_BINDING_ID = 50002;
    public static final int CANCALE_BINGING_ID = 50001;
    public static final int OBTAIN_CAPTCHA_ID = 50003;

    public CancleBindingMobilePhoneDetailView(Context context) {
        super(context);
        init(context);
    }

    @Override
    protected void init(Context context) {
        super.init(context);
        headView.setTitleText("  解除手机绑定");
        // With no session the user name is emptied and the user is prompted to log in again;
        // mPhone is left unset.
        if (MatrixGameAppService.mSession == null) {
            name ="";
            Toast.makeText(context,"请重新登录",2000).show();
        } else {
            name = MatrixGameAppService.mSession.userName;
            mPhone = MatrixGameAppService.mSession.mobile;
        }
        // Must follow the session read, since the form copies name and mPhone into its fields. It
        // must also come before initButtons so that the buttons are added below the form.
        initInputGroup(context);

        initButtons(context);

    }
    

    private void  initButtons(Context context) {
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // The row starts 25dp below the form. Each button sits in its own wrapper with
        // MATCH_PARENT width and weight 1, so the two wrappers split the row's width equally and
        // each centers its button.
        layoutParams.topMargin = DimensionUtil.dip2px(context, 25);
        mContent.addView(container, layoutParams);

        LinearLayout passId = new LinearLayout(context);
        passId.setOrientation(LinearLayout.HORIZONTAL);
        passId.setGravity(Gravity.CENTER);

        Button pass = new Button(context);
        pass.setId(NO_CANCLE_BINDING_ID);
        pass.setSingleLine(true);
        pass.setGravity(Gravity.CENTER);
        pass.setTextColor(Color.WHITE);
        pass.setText("暂不解除");
        pass.setTextSize(15);
        pass.setOnClickListener(this);

        passId.addView(pass, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout.LayoutParams passPs = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        passPs.weight = 1;
        container.addView(passId, passPs);
        pass.setBackgroundDrawable(Utils.getGradientCornerListDrawable(context, 0xFFFF7E00, 0xFFE27000, 7));

        LinearLayout cancleId = new LinearLayout(context);

        cancleId.setGravity(Gravity.CENTER);
        Button cancle_binding = new Button(context);
        cancle_binding.setText("解除绑定");
        cancle_binding.setGravity(Gravity.CENTER);
        cancle_binding.setTextSize(15);
        cancle_binding.setTextColor(Color.WHITE);
        cancle_binding.setOnClickListener(this);
        cancle_binding.setId(CANCALE_BINGING_ID);
        // The grey state drawable sets the unbind button apart from the orange keep button.
        cancle_binding.setBackgroundDrawable(Utils.getStateCornerListDrawable(context, 0xFF858585, 0xFFADADAD, 7));
        cancleId.addView(cancle_binding, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams2.weight = 1;
        container.addView(cancleId, layoutParams2);
    }

    private void  initInputGroup(Context context) {
        List<GroupItem> list = new ArrayList<GroupItem>();
        List<View> list0 = new ArrayList<View>();

        TextView text0 = new TextView(context);
        text0.setText("帐        号:");
        text0.setTextColor(Color.BLACK);
        text0.setTextSize(13);

        EditText userNameInput = new EditText(context);
        userNameInput.setBackgroundDrawable(null);
        userNameInput.setTextSize(13);
        userNameInput.setHint("请输入帐号");
        // Shows the session name, or empty text when there was no session; the field remains
        // editable.
        userNameInput.setText(name);
        userNameInput.setSingleLine();
        userNameInput.setId(100);

        list0.add(text0);
        list0.add(userNameInput);

        List<View> list1 = new ArrayList<View>();

        TextView text1 = new TextView(context);
        text1.setText("手机号码:");
        text1.setTextColor(Color.BLACK);
        text1.setTextSize(13);

        mPhoneNum = new EditText(context);
        mPhoneNum.setSingleLine(true);
        mPhoneNum.setBackgroundDrawable(null);
        mPhoneNum.setText(mPhone);
        mPhoneNum.setTextSize(13);
        mPhoneNum.setHint("请输入手机号码");

        // Added as the third view of the phone row, right after the number input.
        mObtain = new Button(context);
        mObtain.setOnClickListener(this);
        mObtain.setGravity(Gravity.CENTER);
        mObtain.setPadding(DimensionUtil.dip2px(context, 5), DimensionUtil.dip2px(context, 8),
                DimensionUtil.dip2px(context, 5), DimensionUtil.dip2px(context, 8));
        mObtain.setText("获取验证码");
        mObtain.setTextSize(10);
        mObtain.setTextColor(Color.WHITE);
        mObtain.setBackgroundDrawable(Utils.getStateCornerListDrawable(context, 0xFFA9A9A9, 0xFF5EA6E8, 7));
        mObtain.setId(OBTAIN_CAPTCHA_ID);

        list1.add(text1);
        list1.add(mPhoneNum);
        list1.add(mObtain);

        List<View> list2 = new ArrayList<View>();

        TextView text2 = new TextView(context);
        text2.setText("验  证  码:");
        text2.setTextColor(Color.BLACK);
        text2.setTextSize(13);

        mAuthCode = new EditText(context);
        mAuthCode.setSingleLine(true);
        mAuthCode.setBackgroundDrawable(null);
        mAuthCode.setId(102);
        mAuthCode.setTextSize(13);
        mAuthCode.setHint("请输入短信验证码");

        list2.add(text2);
        list2.add(mAuthCode);


        // Rows are added top to bottom: account, then phone with the obtain button, then the SMS
        // code.
        list.add(new GroupItem(list0, 1));
        list.add(new GroupItem(list1, 3));
        list.add(new GroupItem(list2, 1));

        GroupView inputContainer = new GroupView(context, list, 30);

        mContent.addView(inputContainer);

    }

    /**
     * Returns true only for exactly 11 digits starting with 1, because matches() must cover the
     * whole input. For example, 13812345678 passes, 1381234567 fails with the format toast, and an
     * empty field fails with the prompt toast.
     */
    public boolean checkoutPhoneNum() {
        if (TextUtils.isEmpty(mPhoneNum.getText())) {
            Utils.toastInfo(getContext(), "请输入手机号");
            return false;
        }
        // The pattern assembled here is ^1 followed by \d{10}.
        String phoneNum = "1";
        phoneNum += "\\d{10}";
        Pattern phone_pat = Pattern.compile("^" + phoneNum);
        Matcher matcher = phone_pat.matcher(mPhoneNum.getText());
        if (!matcher.matches()) {
            Utils.toastInfo(getContext(), "手机号码格式不正确");
            return false;
        }

        return true;
    }

    @Override
    public void setButtonEnabled(boolean enable) {
        // The phone field is locked together with the button, so the number cannot be changed
        // while they are disabled.
        mPhoneNum.setEnabled(enable);
        mObtain.setEnabled(enable);
        // Disabled, the button gets a plain grey corner shape instead of the state drawable;
        // enabling restores the same drawable that initInputGroup built.
        if (enable) {
            mObtain.setBackgroundDrawable(Utils.getStateCornerListDrawable(getContext(), 0xFFA9A9A9, 0xFF5EA6E8, 7));
        } else {
            mObtain.setBackgroundDrawable(BitmapCache.SampleViewUtil.getCorner(0xFFA9A9A9, 7, 0));
        }
    }


    @Override
    public void setButtonText(String text) {
        // Replaces the obtain button's initial label with the given text.
        mObtain.setText(text);
    }


    @Override
    public void setValidTime(String time) {
        // The text is set as a hint, so it is visible only while the code field is empty.
        mAuthCode.setHint(time);
    }
}
