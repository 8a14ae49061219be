/*
 * Builds the success screen shown after an account is bound to a mobile phone, entirely in code
 * inside the inherited mContent container. The constructor runs init once. Init reads the login
 * session, then stacks a blue headline, a grey confirmation line, an optional hotline row and a
 * confirm button, and wires the button to close the hosting activity. The three setter overrides
 * are left empty because this screen has no code input or countdown to update.
 */
package com.talmebex.myapplication.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talmebex.myapplication.sdk.BindMobilePhoneActivity;
import com.talmebex.myapplication.sdk.MatrixGameAppService;
import com.talmebex.myapplication.util.CommonUtils;
import com.talmebex.myapplication.util.DimensionUtil;
import com.talmebex.myapplication.util.StrUtil;
import com.talmebex.myapplication.util.Utils;

/**
 * 绑定手机界面 - 帐号绑定手机成功界面
 */
public class BindingMobilePhoneSucc extends BindingMobilePhoneAbstractView {

    /**
     * Second copy of the success message, padded 10dp at the sides, 20dp on top and 10dp below; it
     * is public, so other code can change its text.
     */
    public TextView mSuccPrompt;
    public  TextView promptDec;

    public  BindingMobilePhoneSucc(Context context) {
        super(context);
        init(context);
    }
    /**
     * Filled from the session by init; both become empty strings when no session exists.
     */
    private String name;
    private String word;
    @Override
    protected void init(final Context context) {
        super.init(context);
        // Without a session the screen is still built, but the user is told to log in again.
        if (MatrixGameAppService.mSession == null) {
            name = "";
            word = "";
            Toast.makeText(context, "请重新登录", Toast.LENGTH_SHORT).show();
        }else
        {
            name = MatrixGameAppService.mSession.userName;
            word = MatrixGameAppService.mSession.password;
        }
        setBackgroundColor(0xFFE1E2DD);

        LinearLayout ll = new LinearLayout(context);
        LinearLayout.LayoutParams llpa = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ll.setGravity(Gravity.CENTER);

        mContent.addView(ll,llpa);

        // Headline in blue at 20sp, set 5dp below the top of the centered first row.
        promptDec = new TextView(context);
        promptDec.setTextSize(20);
        promptDec.setTextColor(0xFF009CFF);
        promptDec.setText("帐号绑定手机成功");
        llpa = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llpa.topMargin = DimensionUtil.dip2px(context, 5);


        ll.addView(promptDec,llpa);
        ll = new LinearLayout(context);
        ll.setOrientation(LinearLayout.HORIZONTAL);

        // The same centered params object is used both for the text inside this row and for the
        // row inside mContent.
        llpa = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        llpa.gravity = Gravity.CENTER;
        mSuccPrompt = new TextView(context);
        mSuccPrompt.setText("帐号绑定手机成功");
        mSuccPrompt.setTextSize(18);
        mSuccPrompt.setTextColor(0xFF4A4A4A);

        mSuccPrompt.setPadding(
                DimensionUtil.dip2px(context, 10),
                DimensionUtil.dip2px(context, 20),
                DimensionUtil.dip2px(context, 10),
                DimensionUtil.dip2px(context, 10));

        ll.addView(mSuccPrompt,llpa);
        mContent.addView(ll,llpa);

        ll = new LinearLayout(context);
        // The hotline row sits 15dp below the message and centers its label and number.
        ll.setPadding(0,DimensionUtil.dip2px(context,15),0,0);
        ll.setOrientation(LinearLayout.HORIZONTAL);
        ll.setGravity(Gravity.CENTER);
        llpa = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT);
        mContent.addView(ll,llpa);

        TextView tv = new TextView(context);
        tv.setText("客服热线: ");
        tv.setTextColor(0xFF525252);
        tv.setTextSize(18);

        ll.addView(tv,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));

        TextView hotline = new TextView(context);
        hotline.setTextSize(18);
        hotline.setTextColor(0xFFFF0000);
        // Turns the hotline text into a tappable phone link.
        hotline.setAutoLinkMask(Linkify.PHONE_NUMBERS);
        // The label and the number are shown only when basic data holds a non-empty hotline.
        // Otherwise both become INVISIBLE, which keeps their space in the layout instead of
        // collapsing it as GONE would.
        if (MatrixGameAppService.basicDate != null && !StrUtil.isEmpty(MatrixGameAppService.basicDate.leygameHotline)) {
            hotline.setText(MatrixGameAppService.basicDate.leygameHotline);
        }
        else
        {
            tv.setVisibility(View.INVISIBLE);
            hotline.setVisibility(View.INVISIBLE);
        }
        ll.addView(hotline,new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT));

        Button bt = new Button(context);
        bt.setText("   确    定   ");
        bt.setTextColor(Color.WHITE);
        bt.setTextSize(20);
        bt.setBackgroundDrawable(Utils.getGradientCornerListDrawable(context, 0xFFFF7E00, 0xFFE27000, 7));

        llpa = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Leaves 30dp above the confirm button and 5dp below it.
        llpa.topMargin = DimensionUtil.dip2px(context, 30);
        llpa.bottomMargin = DimensionUtil.dip2px(context, 5);
        mContent.addView(bt,llpa);

        bt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only an Activity context can be finished, and the cast below requires that
                // activity to be a BindMobilePhoneActivity. A second tap inside the
                // fast-double-click window returns early, so finish is not reached twice.
                if(context instanceof Activity){
                    if(CommonUtils.isFastDoubleClick()) {
                        return;
                    }

                   ((BindMobilePhoneActivity)context).finish();
                }

            }
        });

    }

    /**
     * This screen has no countdown, button label or enabled state, so these three hooks do
     * nothing.
     */
    @Override
    public void setValidTime(String time){

    }

    @Override
    public void setButtonText(String text) {

    }

    @Override
    public void setButtonEnabled(boolean enable) {

    }
}
