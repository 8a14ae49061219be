/*
 * Shows one of several account screens chosen by the "type" intent extra, keeping them on a stack
 * of views whose top is the visible content and which back navigation pops. When a screen needs
 * server data that is not yet cached in the shared static MatrixGameAppService.basicDate, a
 * GetBasicDataTask fetches it off the main thread behind a progress dialog. The task stores the
 * parsed data in that static and then builds the screen named by its own numeric code. Clicks from
 * the pushed views come back through onClick, keyed by view id. There they start
 * BindMobilePhoneActivity with a mode number, open web or contact screens, or log out.
 */
package com.talmebex.myapplication.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import com.talmebex.myapplication.entity.Result;
import com.talmebex.myapplication.util.GetDataImpl;
import com.talmebex.myapplication.util.StrUtil;
import com.talmebex.myapplication.util.Utils;
import com.talmebex.myapplication.view.AboutOurCompany;
import com.talmebex.myapplication.view.DialogHelper;
import com.talmebex.myapplication.view.PersonalcenterView;
import com.talmebex.myapplication.view.RetrievePassWordLayout;
import com.talmebex.myapplication.view.WebViewGameForum;

import java.util.Stack;

public class PersonalcenterActivity extends Activity implements View.OnClickListener {

    private PersonalcenterView  personalcenterView;
    public WindowManager wm ;
    /**
     * Screens in display order, with the top one passed to setContentView. Only pushView2Stack and
     * popViewFromStack change it, except logout, which clears it first.
     */
    private Stack<View> mViewStack = new Stack<View>();
    private WebViewGameForum guangWeb;
    private RetrievePassWordLayout layout;
    /**
     * Launch mode from the intent, defaulting to 1. 9 shows password retrieval, 5 starts phone
     * binding, 4 shows the web page, and any other value shows the menu. The task's case 3 also
     * reads it to decide whether to finish.
     */
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a session the activity shows a toast and finishes; the return stops any view
        // from being built.
        if (MatrixGameAppService.mSession == null){
            Utils.toastInfo(this,"获取游戏信息失败，请重新登录游戏");
            finish();
            return;
        }
        type=getIntent().getIntExtra("type", 1);
        if (type==9){
            //找回密码
            if (MatrixGameAppService.basicDate==null){
                // Code 7 makes the task build RetrievePassWordLayout once the data arrives.
                new GetBasicDataTask(7).execute();
            }else{
                layout = new RetrievePassWordLayout(PersonalcenterActivity.this, MatrixGameAppService.basicDate.sendToAddress, MatrixGameAppService.basicDate.command);
                pushView2Stack(layout);
            }
        }else if(type==5){
            if (MatrixGameAppService.mSession == null){
                Utils.toastInfo(PersonalcenterActivity.this, "请先登录游戏");
            }else{
                Intent intent=new Intent(this,BindMobilePhoneActivity.class);
                intent.putExtra("type",5);
                startActivity(intent);
            }
        }else if(type==4){
            //游戏论坛
            if (MatrixGameAppService.basicDate==null||StrUtil.isEmpty(MatrixGameAppService.basicDate.gameWapUrl)){
                (new GetBasicDataTask(3)).execute();
            }else{
                // If building the web view throws, the default "site upgrading" toast is shown and
                // no view is pushed.
                try {
                    guangWeb=new WebViewGameForum(PersonalcenterActivity.this, MatrixGameAppService.basicDate.gameWapUrl.trim());
                    guangWeb.setBackonClicklicenter(this);
                    pushView2Stack(guangWeb);
                } catch (Exception e) {
                    showMessage(null);
                }
            }
        }else{
            // The menu's buttons report to onClick through this listener.
            personalcenterView = new PersonalcenterView(this);
            pushView2Stack(personalcenterView);
            personalcenterView.setOnclickListener(this);
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    /**
     * Earlier views stay on the stack under the new one so popping can bring them back; focus
     * moves from the old top to the new view.
     */
    public void pushView2Stack(View v){
        if (mViewStack.size() > 0){
            mViewStack.peek().clearFocus();
        }
        mViewStack.push(v);
        setContentView(v);
        v.requestFocus();
    }

    /**
     * With two or more views, the top is dropped and the one beneath is shown again; with one or
     * none, the activity finishes. Example: menu then web page (size 2), back shows the menu (size
     * 1), back again finishes.
     */
    private View popViewFromStack(){
        if (mViewStack.size() > 1){
            mViewStack.pop().clearFocus();
            View view = mViewStack.peek();
            setContentView(view);
            view.invalidate();
            view.requestFocus();
            System.gc();
            return view;
        }else {
            finish();
            System.gc();
            return null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // personalcenterView exists only in the default launch mode, so the phone display
        // refreshes only there, for example on returning from BindMobilePhoneActivity.
        if(null!=personalcenterView){
            personalcenterView.updatePhone();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        // The back key is always consumed here, so the platform never finishes the activity
        // directly; popViewFromStack decides.
        if (KeyEvent.KEYCODE_BACK == keyCode) {
            popViewFromStack();
            return true;
        }
        return super.onKeyDown(keyCode, keyEvent);
    }

    @Override
    public void onClick(View v) {
        // The ids 3001–3007 and 40001 are matched against the clicked view's id.
        switch (v.getId()){
            case 3001:
                // 绑定手机
                if (MatrixGameAppService.mSession == null){
                    Utils.toastInfo(PersonalcenterActivity.this, "请先登录游戏");
                }else{

                    // Each action reuses BindMobilePhoneActivity with a different "type": 5 bind
                    // phone, 3 change password, 2 retrieve password, 4 follow account.
                    Intent intent=new Intent(this,BindMobilePhoneActivity.class);
                    intent.putExtra("type",5);
                    startActivity(intent);
                }
                break;
            case 3002:
                // 修改密码
                if (MatrixGameAppService.mSession == null){
                    Utils.toastInfo(PersonalcenterActivity.this, "请先登录游戏");
                }else{
                    Intent intent=new Intent(this,BindMobilePhoneActivity.class);
                    intent.putExtra("type",3);
                    startActivity(intent);
                }
                break;
            case 3003:
                // 找回密码
                if (MatrixGameAppService.mSession == null){
                    Utils.toastInfo(PersonalcenterActivity.this, "请先登录游戏");
                }else{
                    Intent intent=new Intent(this,BindMobilePhoneActivity.class);
                    intent.putExtra("type",2);
                    startActivity(intent);
                }
                break;
            case 3004:
                // 微信关注
                if (MatrixGameAppService.mSession == null){
                    Utils.toastInfo(PersonalcenterActivity.this, "请先登录游戏");
                }else{
                    Intent intent=new Intent(this,BindMobilePhoneActivity.class);
                    intent.putExtra("type",4);
                    startActivity(intent);
                }
                break;
            // The cache check here needs both QQ and hotline, while the task's case 5 checks only
            // the hotline before showing AboutOurCompany.
            case 3005:
                // 客服中心
                if (MatrixGameAppService.basicDate==null||StrUtil.isEmpty(MatrixGameAppService.basicDate.leygameQQ)||StrUtil.isEmpty(MatrixGameAppService.basicDate.leygameHotline)){
                    (new GetBasicDataTask(5)).execute();
                }else{
                    try{
                        AboutOurCompany layout = new AboutOurCompany(this);
                        layout.setButtonOnclick(this);
                        pushView2Stack(layout);
                    } catch (Exception e){
                        showMessage("请检查你的网络配置！");
                    }
                }

                break;
            case 3006:
                // 游戏官网
                if (MatrixGameAppService.basicDate==null||StrUtil.isEmpty(MatrixGameAppService.basicDate.gameWapUrl)){
                    (new GetBasicDataTask(3)).execute();
                }else{
                    try {
                        guangWeb=new WebViewGameForum(PersonalcenterActivity.this, MatrixGameAppService.basicDate.gameWapUrl.trim());
                        guangWeb.setBackonClicklicenter(this);
                        pushView2Stack(guangWeb);
                    } catch (Exception e) {
                        showMessage(null);
                    }
                }
                break;
            case 3007:
                // 注销
                if (MatrixGameAppService.mSession == null || (!MatrixGameAppService.isLogin)){
                    Utils.toastInfo(PersonalcenterActivity.this, "您尚未登录游戏,无需执行此操作");
                }else {
                    MatrixGameSDKManager.getInstance(this)
                            .sendLogoutMessage();
                    // Clearing first leaves size 0, so the following pop finishes the activity
                    // rather than revealing an earlier screen.
                    mViewStack.clear();
                    popViewFromStack();
                }
                break;
            // Back button inside pushed views; behaves like the hardware back key.
            case 40001://后退按钮
                popViewFromStack();
                break;
            default:
                break;
        }
    }

    private void showMessage(String message){
        // A null or empty message falls back to the default "site upgrading, stay tuned" text.
        Utils.toastInfo(PersonalcenterActivity.this, (message==null||"".equals(message))?"网站正在升级中，敬请关注...":message);
    }


    /**
     * The constructor runs on the caller's thread and shows a cancelable progress dialog at once.
     * Its type picks which screen to build after the fetch: 1 forum, 2 guides, 3 web page, 4
     * external browser, 5 support, 7 password retrieval.
     */
    class GetBasicDataTask extends AsyncTask<Void, Void, Result>{
        /**
         * Shadows the activity's type; the activity's value is read as
         * PersonalcenterActivity.this.type.
         */
        private int type;
        private Dialog dialog;
        /**
         * Cancelling the dialog only sets this flag; the background fetch still runs to the end.
         */
        private boolean isCancel=false;
        public GetBasicDataTask(int type){
            this.type=type;
            dialog = DialogHelper.showProgress(PersonalcenterActivity.this, "", true);
            isCancel=false;
            dialog.setOnCancelListener( new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    isCancel=true;
                }
            });
        }
        @Override
        protected Result doInBackground(Void... urls) {
            return GetDataImpl.getInstance(getApplicationContext()).getBasicData();
        }

        @Override
        protected void onPostExecute(Result result) {
            // A cancelled request discards its result and shows nothing.
            if (isCancel){
                return;
            }
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
            // Only resultCode 0 with a non-blank attach0 is used; any other outcome just dismisses
            // the dialog with no view or message.
            if (result != null && result.resultCode == 0 && result.attach0 != null && !"".equals(result.attach0.trim())) {
                // Updates the shared basicDate, so later clicks can use the cache without another
                // fetch.
                MatrixGameAppService.parseBasicData(result.attach0);
                switch (type){
                    case 1:
                        //游戏论坛
                        if (MatrixGameAppService.basicDate==null||StrUtil.isEmpty(MatrixGameAppService.basicDate.gameBBS)){
                            showMessage(null);
                        }else{
                            try {
                                String bbsurl=MatrixGameAppService.basicDate.gameBBS.trim();
                                WebViewGameForum guangWeb=new WebViewGameForum(PersonalcenterActivity.this,bbsurl );
                                guangWeb.setBackonClicklicenter(PersonalcenterActivity.this);
                                pushView2Stack(guangWeb);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        break;
                    case 2:
                        //游戏攻略
                        if (MatrixGameAppService.basicDate==null||StrUtil.isEmpty(MatrixGameAppService.basicDate.gameGuides)){
                            showMessage(null);
                        }else{
                            try {
                                String bbsurl=MatrixGameAppService.basicDate.gameGuides.trim();
                                WebViewGameForum guangWeb=new WebViewGameForum(PersonalcenterActivity.this,bbsurl  );
                                guangWeb.setBackonClicklicenter(PersonalcenterActivity.this);
                                pushView2Stack(guangWeb);
                            } catch (Exception e) {
                                showMessage(null);
                            }
                        }
                        break;
                    case 3:
                        //游戏论坛
                        if (MatrixGameAppService.basicDate==null||StrUtil.isEmpty(MatrixGameAppService.basicDate.gameWapUrl)){
                            showMessage(null);
                            // When the activity was opened only for this page (type 4), nothing
                            // else is on the stack, so it finishes instead of staying blank.
                            if (PersonalcenterActivity.this.type==4){
                                finish();
                            }
                        }else{
                            try {
                                String bbsurl=MatrixGameAppService.basicDate.gameWapUrl.trim();
                                WebViewGameForum guangWeb=new WebViewGameForum(PersonalcenterActivity.this,bbsurl );
                                guangWeb.setBackonClicklicenter(PersonalcenterActivity.this);
                                pushView2Stack(guangWeb);
                            } catch (Exception e) {
                                showMessage(null);
                                if (PersonalcenterActivity.this.type==4){
                                    finish();
                                }
                            }
                        }
                        break;
                    case 4:
                        //游戏官网
                        if (MatrixGameAppService.basicDate==null||StrUtil.isEmpty(MatrixGameAppService.basicDate.leygameWapUrl)){
                            showMessage(null);
                        }else{
                            try {
                                // Unlike the other cases, this URL opens in an external app
                                // through ACTION_VIEW instead of being pushed as an in-app view.
                                Uri uri = Uri.parse(MatrixGameAppService.basicDate.leygameWapUrl.trim());
                                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                                startActivity(intent);
                            } catch (Exception e) {
                                showMessage(null);
                            }
                        }
                        break;
                    case 5:
                        if (MatrixGameAppService.basicDate==null||StrUtil.isEmpty(MatrixGameAppService.basicDate.leygameHotline)){
                            showMessage("请检查网络配置！");
                        }else{
                            try{
                                AboutOurCompany layout = new AboutOurCompany(PersonalcenterActivity.this);
                                layout.setButtonOnclick(PersonalcenterActivity.this);
                                pushView2Stack(layout);
                            }catch(Exception e){
                                showMessage("请检查网络配置！");
                            }
                        }
                        break;
                    case 7:
                        // The sendToAddress and command fields are passed as they are; there is no
                        // empty check as in the other cases.
                        if (MatrixGameAppService.basicDate!=null){
                            layout = new RetrievePassWordLayout(PersonalcenterActivity.this, MatrixGameAppService.basicDate.sendToAddress, MatrixGameAppService.basicDate.command);
                            pushView2Stack(layout);
                        }
                        break;
                }

            }
        }
    }
}
