/*
 * Builds the personal-centre screen by appending four sections to the inherited content container,
 * top to bottom. The first shows the session's user name and phone, the second holds four account
 * rows, the third holds two about rows, and the last is a logout button. Every clickable row and
 * the button send their clicks to this view, which passes them on to the single listener set
 * through setOnclickListener. The receiver tells the actions apart only by the view id. The phone
 * field starts empty and is filled only when updatePhone is called.
 */
package com.talmebex.myapplication.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talmebex.myapplication.sdk.MatrixGameAppService;
import com.talmebex.myapplication.uicontrols.GroupView;
import com.talmebex.myapplication.uicontrols.GroupView.GroupItem;
import com.talmebex.myapplication.util.BitmapCache;
import com.talmebex.myapplication.util.DimensionUtil;
import com.talmebex.myapplication.util.StrUtil;
import com.talmebex.myapplication.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class PersonalcenterView extends AbstractLayout implements OnClickListener {
	/**
	 * View ids for the clickable rows and the button, 3001 to 3007, all distinct, since the id is
	 * the only thing the forwarded click carries.
	 */
	public static final int ID_CHANGE_PWD=3001;
	public static final int ID_BINDING_PHONE=3002;
	public static final int ID_CHANGE_BINDING=3003;
	public static final int ID_CANCEL_BINDING=3004;
	public static final int ID_LINK_US=3005;
	public static final int ID_GAME_WEB=3006;
	public static final int ID_CANCEL_LAYOUT=3007;
	private OnClickListener onClickListener;
	private TextView userName;
	private TextView userPhone;
	private TextView cancelView;
	public PersonalcenterView(Activity paramFragmentActivity) {
		super(paramFragmentActivity);
		init();
	}

	/**
	 * Each init method appends to content, so this call order fixes the top-to-bottom order of the
	 * sections.
	 */
	private void init() {
		headView.setTitleText("  个人中心");
		initUserInfo();
		initBindingInfo();
		initAboutInfo();
		initOther();
	}

	public void setOnclickListener(OnClickListener listener){
		this.onClickListener = listener;
	}
	
	private void initOther() {
		Button button=new Button(mActivity);
		button.setBackgroundDrawable(Utils.getGradientCornerListDrawable(mActivity,0xFFC22C2D, 0xFFA11819, 7));
		button.setGravity(Gravity.CENTER);
		button.setText("切换账号(注销)");
		button.setTextColor(Color.WHITE);
		button.setTextSize(18);
		// The button goes through onClick like the rows, so the receiver sees it as
		// ID_CANCEL_LAYOUT.
		button.setId(ID_CANCEL_LAYOUT);
		button.setSingleLine();
		button.setOnClickListener(this);
		LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		params.leftMargin=DimensionUtil.dip2px(mActivity, 30);
		params.rightMargin=DimensionUtil.dip2px(mActivity, 30);
		params.topMargin=DimensionUtil.dip2px(mActivity, 15);
		params.bottomMargin=DimensionUtil.dip2px(mActivity, 20);
		content.addView(button, params);
	}


	/**
	 * 添加用户信息
	 */
	private void initUserInfo() {
		List<GroupItem> data=new ArrayList<GroupItem>();
		List<View> item1=new ArrayList<View>();
		TextView name=new TextView(mActivity);
		name.setText("昵\t\t称:");
		name.setTextColor(Color.BLACK);
		name.setTextSize(13);
		userName=new TextView(mActivity);
		userName.setBackgroundDrawable(null);
		userName.setTextColor(Color.BLACK);
		// The name is read from the session once, at construction, so later changes to the session
		// do not show here.
		userName.setText(MatrixGameAppService.mSession.userName);
		userName.setTextSize(13);
		userName.setSingleLine();
		item1.add(name);
		item1.add(userName);
		List<View> item2=new ArrayList<View>();
		TextView phone=new TextView(mActivity);
		phone.setText("电\t\t话:");
		phone.setTextColor(Color.BLACK);
		phone.setTextSize(13);
		// Left without text here; updatePhone either fills it or shows a hint.
		userPhone = new TextView(mActivity);
		userPhone.setSingleLine(true);
		userPhone.setTextColor(Color.BLACK);
		userPhone.setTextSize(13);
		item2.add(phone);
		item2.add(userPhone);
		data.add(new GroupView.GroupItem(item1, 1));
		data.add(new GroupView.GroupItem(item2, 1));
		GroupView groupView=new GroupView(mActivity, data, 20);
		content.addView(groupView);
	}
	
	/**
	 * 初始化绑定GroutView
	 */
	private void initBindingInfo() {
		List<GroupItem> data=new ArrayList<GroupItem>();
			List<View> item1=new ArrayList<View>();
			// getSelectItemLayout gives each row its id and wires its click to this view.
			item1.add(getSelectItemLayout("修改密码", ID_CHANGE_PWD));
			List<View> item2=new ArrayList<View>();
			item2.add(getSelectItemLayout("绑定手机", ID_BINDING_PHONE));
			List<View> item3=new ArrayList<View>();
			item3.add(getSelectItemLayout("更改手机绑定", ID_CHANGE_BINDING));
			
			List<View> item4=new ArrayList<View>();
			item4.add(getSelectItemLayout("解除手机绑定", ID_CANCEL_BINDING));
			
			data.add(new GroupView.GroupItem(item1, 2));
			data.add(new GroupView.GroupItem(item2, 2));
			data.add(new GroupView.GroupItem(item3, 2));
			data.add(new GroupView.GroupItem(item4, 2));
			GroupView groupView=new GroupView(mActivity, data, 20);
			content.addView(groupView);
	}
	
	/**
	 * 初始化关于GroupView
	 */
	private void initAboutInfo() {
		List<GroupItem> data=new ArrayList<GroupItem>();
		List<View> item1=new ArrayList<View>();
		item1.add(getSelectItemLayout("联系我们", ID_LINK_US));
		List<View> item2=new ArrayList<View>();
		item2.add(getSelectItemLayout("游戏官网", ID_GAME_WEB));
		data.add(new GroupView.GroupItem(item1, 2));
		data.add(new GroupView.GroupItem(item2, 2));
		GroupView groupView=new GroupView(mActivity, data, 20);
		content.addView(groupView);
	}

	@Override
	public void onClick(View v) {
		// Clicks that arrive before a listener is set are dropped.
		if(onClickListener!=null){
			onClickListener.onClick(v);
		}
	}
	
	/**
	 * Returns a row with the label pinned left and the item_select image pinned right, each inset
	 * 10 dp. The row, not its children, holds the id and the listener, so a tap anywhere on it
	 * reports that id.
	 */
	public RelativeLayout getSelectItemLayout(String text,int id) {
		RelativeLayout layout=new RelativeLayout(mActivity);
		layout.setGravity(Gravity.CENTER_VERTICAL);
		
		RelativeLayout.LayoutParams params0=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		params0.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
		params0.leftMargin=DimensionUtil.dip2px(mActivity, 10);
		TextView textView=new TextView(mActivity);
		textView.setText(text);
		textView.setTextSize(13);
		textView.setTextColor(Color.BLACK);
		layout.addView(textView,params0);
		
		// The image is 20 dp tall, and its width comes from its content.
		RelativeLayout.LayoutParams params1=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, DimensionUtil.dip2px(mActivity, 20));
		params1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		params1.rightMargin=DimensionUtil.dip2px(mActivity, 10);
		ImageView imageView=new ImageView(mActivity);
		imageView.setBackgroundDrawable(BitmapCache.getDrawable(mActivity, "175mg_res/item_select.png"));
		layout.addView(imageView, params1);
		
		layout.setId(id);
		layout.setOnClickListener(this);
		return layout;
	}

	public void updatePhone(){
		// Shows the session's mobile number when it is non-empty. Otherwise it clears the text so
		// the "no phone bound yet" hint appears.
		if(userPhone != null && !StrUtil.isNullOrEmpty(MatrixGameAppService.mSession.mobile)){
			userPhone.setText(MatrixGameAppService.mSession.mobile);
		}else{
			userPhone.setText(null);
			userPhone.setHint("您当前尚未绑定手机");
		}
	}

	
	
}
