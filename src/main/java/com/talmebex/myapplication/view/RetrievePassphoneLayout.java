/*
 * Builds a vertical password-recovery panel offering two routes: texting a command from the bound
 * phone, or contacting support through a hotline and QQ number read from
 * MatrixGameAppService.basicDate when the view is constructed. setCommandText must run before the
 * send button does anything, because it stores the message body and destination number that
 * onClick checks for emptiness. A tap on the send button (id 15) passes those two values to
 * bangSendMessage. That method opens an SMS composer prefilled with them, or shows a long toast
 * with the same instructions if starting the activity throws. setSendDesText replaces the fee
 * notice at the bottom.
 */
package com.talmebex.myapplication.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.talmebex.myapplication.sdk.MatrixGameAppService;
import com.talmebex.myapplication.util.DimensionUtil;
import com.talmebex.myapplication.util.StrUtil;
import com.talmebex.myapplication.util.Utils;

public class RetrievePassphoneLayout extends LinearLayout implements View.OnClickListener
{
	/**
	 * Kept for the click handler, which passes it on to bangSendMessage.
	 */
	private Context mContext;
	public LinearLayout complainLayout;
	public LinearLayout phoneLayout;
	/**
	 * Reassigned with a fresh instance before most addView calls, so its current value describes
	 * only the child about to be added.
	 */
	private LinearLayout.LayoutParams lp;
	/**
	 * comand is the destination number and purpose is the message body, matching the argument
	 * order used in onClick.
	 */
	private String comand,purpose;
	/**
	 * showText holds the instruction sentence built by setCommandText; sendtext points at the
	 * bottom notice so setSendDesText can overwrite it.
	 */
	private TextView showText,sendtext;
	
	public RetrievePassphoneLayout(Context paramContext) {
		super(paramContext);
		this.mContext = paramContext;
		setOrientation(LinearLayout.VERTICAL);
		LinearLayout iView=new LinearLayout(this.mContext);
		iView.setOrientation(LinearLayout.VERTICAL);
		// The inner column spans the full width with 20dp margins on the left, top and right.
		lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.rightMargin=DimensionUtil.dip2px(mContext, 20);
		lp.topMargin=DimensionUtil.dip2px(mContext, 20);
		lp.leftMargin=DimensionUtil.dip2px(mContext, 20);
		addView(iView,lp);
		TextView phoneTextView=new TextView(mContext);
		phoneTextView.setTextSize(16);
		phoneTextView.setTextColor(Color.BLACK);
		phoneTextView.setText("一:手机绑定找回：");
		iView.addView(phoneTextView);
		
		LinearLayout hLayout=new LinearLayout(mContext);
		hLayout.setOrientation(LinearLayout.HORIZONTAL);
		hLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.topMargin=DimensionUtil.dip2px(mContext,5);
		lp.leftMargin=DimensionUtil.dip2px(mContext, 20);
		// The row is indented 20dp and centres its content horizontally.
		iView.addView(hLayout, lp);
		
		showText=new TextView(mContext);
		showText.setTextSize(13);
		// Stays empty until setCommandText is called.
		hLayout.addView(showText);
		Button sendMessage=new Button(mContext);
		sendMessage.setText("发送");
		sendMessage.setPadding(DimensionUtil.dip2px(mContext, 10), DimensionUtil.dip2px(mContext, 5), DimensionUtil.dip2px(mContext, 10), DimensionUtil.dip2px(mContext, 5));
		sendMessage.setTextSize(16);
		sendMessage.setTextColor(Color.WHITE);
		sendMessage.setOnClickListener(this);
		// onClick dispatches on this id, so changing it means changing case 15 as well.
		sendMessage.setId(15);
		sendMessage.setBackgroundDrawable(Utils.getStateCornerListDrawable(mContext, 0xff79bc43, 0xff5ca323, 7));
		// Fixed 100dp width, indented to line up with the instruction row above.
		lp = new LinearLayout.LayoutParams(DimensionUtil.dip2px(mContext, 100), LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.topMargin=DimensionUtil.dip2px(mContext, 10);
		lp.leftMargin=DimensionUtil.dip2px(mContext, 20);
		iView.addView(sendMessage,lp);
		
		TextView phoneTextView1=new TextView(mContext);
		phoneTextView1.setTextSize(16);
		phoneTextView1.setText("二:联系客服找回：");
		phoneTextView1.setTextColor(Color.BLACK);
		lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.topMargin=DimensionUtil.dip2px(mContext, 8);
		iView.addView(phoneTextView1,lp);
		
		// A local container, separate from the public phoneLayout field.
		LinearLayout phoneLayout1=new LinearLayout(mContext);
		phoneLayout1.setOrientation(LinearLayout.VERTICAL);
		lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		lp.leftMargin=DimensionUtil.dip2px(mContext, 20);
		iView.addView(phoneLayout1,lp);
		
		LinearLayout consultTelLayout=new LinearLayout(mContext);
		consultTelLayout.setOrientation(LinearLayout.HORIZONTAL);
		lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		phoneLayout1.addView(consultTelLayout, lp);
		TextView consultTel=new TextView(mContext);
		consultTel.setTextSize(13);
		consultTel.setText("客服热线：");
		consultTel.setPadding(0, DimensionUtil.dip2px(mContext, 10), 0, 0);
		consultTel.setTextColor(0xff525252);
		consultTelLayout.addView(consultTel);
		TextView consultTelNum=new TextView(mContext);
		consultTelNum.setTextSize(13);
		// The hotline string is copied into the view once here, so later changes to basicDate are
		// not shown.
		consultTelNum.setText(MatrixGameAppService.basicDate.leygameHotline);
		consultTelNum.setTextColor(Color.RED);
		consultTelLayout.addView(consultTelNum);
		
		LinearLayout customServiceQQ=new LinearLayout(mContext);
		customServiceQQ.setOrientation(LinearLayout.HORIZONTAL);
		// Reuses the wrap-content params object created for the hotline row, so both rows get the
		// same sizing and no margins.
		phoneLayout1.addView(customServiceQQ, lp);
		TextView qqTextView=new TextView(mContext);
		qqTextView.setTextSize(13);
		qqTextView.setPadding(0, DimensionUtil.dip2px(mContext, 5), 0, 0);
		qqTextView.setText("客服  Q Q：");
		qqTextView.setTextColor(0xff525252);
		customServiceQQ.addView(qqTextView);
		TextView qqTextView1=new TextView(mContext);
		qqTextView1.setTextSize(13);
		qqTextView1.setPadding(0, DimensionUtil.dip2px(mContext, 5), 0, 0);
		qqTextView1.setText(MatrixGameAppService.basicDate.leygameQQ);
		qqTextView1.setTextColor(Color.RED);
		customServiceQQ.addView(qqTextView1);
		
		LinearLayout noticelayout=new LinearLayout(mContext);
		noticelayout.setOrientation(LinearLayout.HORIZONTAL);
		noticelayout.setPadding(0, DimensionUtil.dip2px(mContext, 10), 0, 0);
		TextView noticePhoneTextView=new TextView(mContext);
		noticePhoneTextView.setTextColor(Color.GRAY);
		noticePhoneTextView.setTextSize(12);
		noticePhoneTextView.setText("发送短信由运营商收取通信费，星河游戏不收取任何费用。");
		// The notice is kept so setSendDesText can replace its text later.
		sendtext=noticePhoneTextView;
		noticelayout.addView(noticePhoneTextView,LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		noticelayout.setGravity(Gravity.CENTER);
		// The notice is added to this root rather than to the inner column, so it sits below
		// everything, spans full width, and is centred without the 20dp margins.
		addView(noticelayout, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
	}
	
	public void setCommandText(String comand,String purpose){
		this.comand=comand;
		this.purpose=purpose;
		// Alternates grey and red font runs. For example, purpose "X" and comand "Y" give grey
		// lead-in text, red X, grey connector, red Y, then grey closing text.
		showText.setText(Html.fromHtml("<font color='#525252'>您可以使用绑定手机编辑短信</font>"+
				"<font color='#ff0000'>"+purpose+"</font>"+"<font color='#525252'>发送到</font>"+
				"<font color='#ff0000'>"+comand+"</font>"+"<font color='#525252'>找回密码，若您的帐号绑定的是本手机，请直接点击</font>"));
	}
	public void setSendDesText(String text){
		sendtext.setText(text);
	}
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case 15:
			// Both stored values must be non-empty according to StrUtil.isEmpty; otherwise the tap
			// is ignored.
			if(!StrUtil.isEmpty(purpose) && !StrUtil.isEmpty(comand)){
				bangSendMessage(mContext, purpose, comand);
			}
			break;

		default:
			break;
		}
	}
	
	/**
	 * The mContext parameter shadows the field. sendMessageString becomes the SMS body and
	 * mobilePhone the recipient.
	 */
	public void bangSendMessage(Context mContext,String sendMessageString,String mobilePhone){
		  // The smsto scheme addresses the composer to the given number.
		  Uri uri = Uri.parse("smsto:"+mobilePhone);
		  Intent intent = new Intent(android.content.Intent.ACTION_VIEW,uri);
		  // sms_body is the extra that SMS apps read to prefill the message text.
		  intent.putExtra("sms_body", sendMessageString);
		  try {
			mContext.startActivity(intent);
		} catch (Exception e) {
			Toast.makeText(mContext, "请使用绑定帐号的手机编写"+sendMessageString+"发送到"+mobilePhone, Toast.LENGTH_LONG).show();
		}
	}
}
