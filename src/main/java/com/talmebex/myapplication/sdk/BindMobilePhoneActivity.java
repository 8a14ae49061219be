/*
 * Runs the mobile-phone flows of an account (bind, change, unbind) and a password change, in one
 * activity. The intent extra "type" picks the starting page. Pages sit on a stack, and the back
 * key or a back button pops them. Each submit button validates its input locally and starts a
 * BindMobileThread, which posts its Result to mHandler under a "what" code that picks how the
 * reply is handled. An auth-code request stores its reply in mAuthCodeInfo, and later submits
 * compare the typed code against it before anything is sent. Password changes go through
 * ModificTask instead.
 */
package com.talmebex.myapplication.sdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;

import com.talmebex.myapplication.entity.OperateType;
import com.talmebex.myapplication.entity.Result;
import com.talmebex.myapplication.util.GetDataImpl;
import com.talmebex.myapplication.util.Logger;
import com.talmebex.myapplication.util.NetworkImpl;
import com.talmebex.myapplication.util.StrUtil;
import com.talmebex.myapplication.util.Utils;
import com.talmebex.myapplication.view.BindingMobilePhoneAbstractView;
import com.talmebex.myapplication.view.BindingMobilePhoneChangeSecView;
import com.talmebex.myapplication.view.BindingMobilePhoneChangeView;
import com.talmebex.myapplication.view.BindingMobilePhoneDetailView;
import com.talmebex.myapplication.view.CancleBindingMobilePhoneDetailView;
import com.talmebex.myapplication.view.Changepassword;
import com.talmebex.myapplication.view.DialogHelper;

import java.util.Stack;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the click listener of every page it creates, so onClick dispatches on the
 * ids of the pages' buttons.
 */
public class BindMobilePhoneActivity extends Activity implements View.OnClickListener {

    /**
     * Progress dialog of the most recent request. mHandler drops any reply that arrives once this
     * dialog is gone, so cancelling it discards the result.
     */
    private Dialog mDialog;
    /**
     * Number sent in the last confirm request. It is written into the session's mobile field when
     * a "what" 2 reply succeeds.
     */
    private String mCurrentPhone;
    /**
     * Last parsed auth-code reply. checkAuthCode compares the typed code with its authCode, and
     * the countdown runnable ticks its nextTime.
     */
    private AuthCodeInfo mAuthCodeInfo;
    private boolean isShow = false;

    private BindingMobilePhoneDetailView mBindingMobilePhoneDetailView;
    private BindingMobilePhoneChangeView mChangeView;//更改手机绑定
    private BindingMobilePhoneChangeSecView mChangeSecView;
    private Changepassword changepassword;//修改密碼
    private CancleBindingMobilePhoneDetailView mCancleBindingMobile;

    public int mState;
    /**
     * Starting page taken from the intent: 2 change, 3 bind, 4 unbind, 5 password; 0 closes the
     * activity.
     */
    public int type;

    /**
     * The top of this stack is always the content view, and mCurrentView mirrors it so handlers
     * can update whichever page is showing.
     */
    private Stack<BindingMobilePhoneAbstractView> mViewStack = new Stack<BindingMobilePhoneAbstractView>();
    private BindingMobilePhoneAbstractView mCurrentView;

    /**
     * Pushes a page and makes it the content view, moving focus to it. Handler case 3 clears the
     * stack before calling this, so the pushed page becomes the only entry.
     */
    protected void pushView2Stack(BindingMobilePhoneAbstractView view) {
        if (mViewStack.size() > 0) {
            mViewStack.peek().clearFocus();
        }
        mViewStack.push(view);
        mCurrentView = view;
        setContentView(view);
        view.requestFocus();
    }

    /**
     * With two or more pages, drops the top and re-shows the one below, returning it. With one
     * page or none, it finishes the activity and returns null.
     */
    private View popViewFromStack() {
        if (mViewStack.size() > 1) {
            mViewStack.pop().clearFocus();
            mCurrentView = mViewStack.peek();
            setContentView(mCurrentView);
            mCurrentView.requestFocus();
            // Clearing the stored code means a code fetched on the popped page cannot pass
            // checkAuthCode on the earlier one. With nextTime at 0, a running countdown decrements
            // it to -1 on its next tick and stops.
            if (mAuthCodeInfo != null) {
                mAuthCodeInfo.nextTime = 0;
                mAuthCodeInfo.authCode = "";
                mCurrentView.setButtonEnabled(true);
                mCurrentView.setButtonText("获取验证码");
            }
            return mCurrentView;
        } else {
            finish();
        }
        return null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is always consumed and routed to the page stack, so it leaves the activity only
        // from the last page.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            popViewFromStack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        isShow = false;
        // A type of 0 (also the default when the extra is absent) finishes at once. A value
        // outside 0 and 2 to 5, such as 1, pushes no page and leaves the activity without content.
        // The "day" extra is only logged.
        type = getIntent().getIntExtra("type", 0);
        Logger.d("type: " + type + ", day" + getIntent().getIntExtra("day", 7));
        if (type == 0) {
            finish();
        } else if (type == 2) {
            mChangeView = new BindingMobilePhoneChangeView(this);
            mChangeView.setButtonOnClickListener(this);
            pushView2Stack(mChangeView);
        } else if (type == 3) {
            mBindingMobilePhoneDetailView = new BindingMobilePhoneDetailView(this);
            mBindingMobilePhoneDetailView.setButtonOnClickListener(this);
            pushView2Stack(mBindingMobilePhoneDetailView);
        } else if (type == 4) {
            mCancleBindingMobile = new CancleBindingMobilePhoneDetailView(this);
            mCancleBindingMobile.setButtonOnClickListener(this);
            pushView2Stack(mCancleBindingMobile);
        } else if (type == 5) {
            changepassword = new Changepassword(this);
            changepassword.setButtonOnClickListener(this);
            pushView2Stack(changepassword);
        }
    }

    @Override
    public void onClick(View v) {
        // Cases 15, 40001 and 50002 all behave like the back key.
        switch (v.getId()) {
            case 15:
            case 40001:
            case 50002:
                popViewFromStack();
                break;
            // Password change: it rejects a new password equal to the old one, then validPassWord
            // returns a Pair of (Boolean ok, String message). ModificTask gets an empty account
            // and code, so its JSON carries "a":"" and no "b".
            case 70:
                if (!NetworkImpl.isNetworkConnected(this)) {
                    Utils.toastInfo(this, "网络连接失败，请检查网络设置");
                    break;
                }
                String password = changepassword.newPwdEdit.getText().toString();
                if (password.equals(changepassword.oldPwdEdit.getText().toString())) {
                    Utils.toastInfo(this, "新密码不能与旧密码相同");
                    break;
                }
                Pair pair = Utils.validPassWord(password);
                if ((Boolean) pair.first) {
                    ModificTask modificTask = new ModificTask(password, this, "", "", false);
                    modificTask.execute();
                } else {
                    Utils.toastInfo(this, (String) pair.second);
                }
                break;
            // New-phone confirmation on the change flow's second page. The code is checked locally
            // before the network, and the reply comes back as "what" 2, so success is handled like
            // a bind and stores mCurrentPhone.
            case 40002:
                Editable secAuthCode = mChangeSecView.mAuthCode.getText();
                if (!checkAuthCode(secAuthCode)) {
                    break;
                }
                if (!NetworkImpl.isNetworkConnected(this)) {
                    Utils.toastInfo(this, "网络连接失败，请检查网络设置");
                    break;
                }
                mCurrentPhone = mChangeSecView.mPhoneNum.getText().toString();
                mDialog = DialogHelper.showProgress(this, "", true);
                new BindMobileThread(2, mCurrentPhone,
                        secAuthCode.toString().trim(), (byte) 17, 2).start();
                break;
            // Unbind confirmation. Unlike the other submits it checks the network before the code,
            // and its reply code 50001 selects the unbind branch in mHandler.
            case 50001:
                if (!NetworkImpl.isNetworkConnected(this)) {
                    Utils.toastInfo(this, "网络连接失败，请检查网络设置");
                    break;
                }
                if (!checkAuthCode(mCancleBindingMobile.mAuthCode.getText())) {
                    break;
                }
                mCurrentPhone = mCancleBindingMobile.mPhoneNum.getText().toString();


                mDialog = DialogHelper.showProgress(this, "", true);
                new BindMobileThread(3, mCurrentPhone,
                        mCancleBindingMobile.mAuthCode.getText().toString(),
                        (byte) 16,
                        50001).start();

                break;
            // Requests a code for the current number on the change page. Here the constructor's
            // account slot holds "2" and the phone goes in the code slot, giving JSON
            // {"a":"2","b":phone}. The button stays disabled until the reply arrives, or until the
            // dialog is cancelled, since a reply arriving after that is ignored.
            case 30001:
                if (!NetworkImpl.isNetworkConnected(this)) {
                    Utils.toastInfo(this, "网络连接失败，请检查网络设置");
                    break;
                }
                mCurrentView.setButtonEnabled(false);
                mDialog = DialogHelper.showProgress(this, "正在获取中...", true);
                mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (mCurrentView != null) {
                            mCurrentView.setButtonEnabled(true);
                        }
                    }
                });
                new BindMobileThread(3, "2", mChangeView.mPhoneNum.getText()
                        .toString(), (byte) 0x1E, 1).start();
                Logger.d("phone" + mChangeView.mPhoneNum.getText().toString() + "");
                break;
            // Same code request as case 30001, reading the number from the unbind page.
            case 50003:
                if (!NetworkImpl.isNetworkConnected(this)) {
                    Utils.toastInfo(this, "网络连接失败，请检查网络设置");
                    break;
                }
                mCurrentView.setButtonEnabled(false);
                mDialog = DialogHelper.showProgress(this, "正在获取中...", true);
                mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (mCurrentView != null) {
                            mCurrentView.setButtonEnabled(true);
                        }
                    }
                });
                new BindMobileThread(3, "2", mCancleBindingMobile.mPhoneNum.getText()
                        .toString(), (byte) 0x1E, 1).start();
                Logger.d("phone" + mCancleBindingMobile.mPhoneNum.getText().toString() + "");
                break;
            // Code request on the bind page. The number must pass checkoutPhoneNum first, and the
            // JSON becomes {"a":"1","b":phone}, answered as "what" 1.
            case 20001:
                Editable account2 = mBindingMobilePhoneDetailView.mPhoneNum.getText();
                if (!checkoutPhoneNum(account2)) {
                    break;
                }
                if (!NetworkImpl.isNetworkConnected(this)) {
                    Utils.toastInfo(this, "网络连接失败，请检查网络设置");
                    break;
                }
                mBindingMobilePhoneDetailView.setButtonEnabled(false);
                mDialog = DialogHelper.showProgress(this, "正在获取中...", true);
                mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (mCurrentView != null) {
                            mCurrentView.setButtonEnabled(true);
                        }
                    }
                });
                new BindMobileThread(3, "1", account2.toString(), (byte) 0x1E, 1).start();
                break;

            // Code request for the new number on the change flow's second page, built the same way
            // as case 20001.
            case 40004:

                Editable account = mChangeSecView.mPhoneNum.getText();
                if (!checkoutPhoneNum(account)) {
                    break;
                }
                if (!NetworkImpl.isNetworkConnected(this)) {
                    Utils.toastInfo(this, "网络连接失败，请检查网络设置");
                    break;
                }
                mChangeSecView.setButtonEnabled(false);
                mDialog = DialogHelper.showProgress(this, "正在获取中...", true);
                mDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        if (mCurrentView != null) {
                            mCurrentView.setButtonEnabled(true);
                        }
                    }
                });
                new BindMobileThread(3, "1", account.toString(), (byte) 0x1E, 1).start();
                break;


            // Hands the session id to Utils.writeTime2XML, then closes the activity.
            case 10002:
                Utils.writeTime2XML(this, "" + MatrixGameAppService.mSession.sessionId);
                finish();
                break;
            // Opens a fresh bind page on top of the current one, so back returns to the previous
            // page.
            case 10001:
                mBindingMobilePhoneDetailView = new BindingMobilePhoneDetailView(this);
                mBindingMobilePhoneDetailView.setButtonOnClickListener(this);
                pushView2Stack(mBindingMobilePhoneDetailView);
                break;
            // Bind submit: crud 1, answered as "what" 2, which stores the bound number in the
            // session on success.
            case 20002:
                if (!checkAuthCode(mBindingMobilePhoneDetailView.mAuthCode.getText())) {
                    break;
                }
                if (!NetworkImpl.isNetworkConnected(this)) {
                    Utils.toastInfo(this, "网络连接失败，请检查网络设置");
                    break;
                }

                mCurrentPhone = mBindingMobilePhoneDetailView.mPhoneNum.getText().toString();
                mDialog = DialogHelper.showProgress(this, "", true);
                new BindMobileThread(1, mCurrentPhone,
                        mBindingMobilePhoneDetailView.mAuthCode.getText().toString().trim(),
                        (byte) 31, 2).start();

                break;


            // Confirms the old number of the change flow. A "what" 3 reply moves on to the
            // new-number page.
            case 30002:
                if (!checkAuthCode(mChangeView.mAuthCode.getText())) {
                    break;
                }
                if (!NetworkImpl.isNetworkConnected(this)) {
                    Utils.toastInfo(this, "网络连接失败，请检查网络设置");
                    break;
                }
                mDialog = DialogHelper.showProgress(this, "", true);
                new BindMobileThread(3, mChangeView.mPhoneNum.getText().toString(), mChangeView.mAuthCode.getText().toString(), (byte) 17, 3).start();
                break;
            default:
                break;
        }
    }

    /**
     * Checks run in order: empty text, length 4 to 6, a stored and valid code, then equality.
     * Length is counted on the untrimmed text but comparison uses the trimmed text. For example, "
     * 1234" has length 5, so it passes the range check, and "1234" is then compared with the
     * stored code. Each failure shows its own toast and returns false.
     */
    private boolean checkAuthCode(Editable account) {
        if (TextUtils.isEmpty(account)) {
            Utils.toastInfo(this, "验证码不能为空");
            return false;
        } else {
            int verifyCodeLength = account.toString().length();

            if (verifyCodeLength < 4 || verifyCodeLength > 6) {
                Utils.toastInfo(this, "请输入4—6位的验证码");
                return false;
            } else {
                if (mAuthCodeInfo == null
                        || StrUtil.isEmpty(mAuthCodeInfo.authCode)
                        || !mAuthCodeInfo.isValid) {
                    Utils.toastInfo(this, "请获取验证码");
                    return false;
                } else {
                    if (!mAuthCodeInfo.authCode.equals(account.toString().trim())) {
                        Utils.toastInfo(this, "输入的验证码不正确");
                        return false;
                    }
                }
            }
        }
        return true;
    }

    /**
     * matches() tests the whole input, so exactly eleven digits starting with 1 pass.
     * "10000000000" passes, while a ten-digit or twelve-digit input fails.
     */
    private boolean checkoutPhoneNum(Editable phoneStr) {
        if (TextUtils.isEmpty(phoneStr)) {
            Utils.toastInfo(this, "请输入手机号");
            return false;
        }
        Pattern p = Pattern.compile("^1\\d{10}");
        Matcher m = p.matcher(phoneStr);
        boolean b = m.matches();
        if (!b) {
            Utils.toastInfo(this, "手机号码格式不正确");
        }
        return b;
    }

    private void hideDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Fields are filled by parseData from the reply's attach0. mHandler treats validTime and
     * nextTime as seconds.
     */
    class AuthCodeInfo {
        String authCode;
        int validTime;
        int nextTime;
        boolean isValid = true;
    }

    /**
     * Returns null for null, empty or malformed JSON. mHandler then re-enables the request button
     * without a toast. Keys missing or set to null become a null code or zero times.
     */
    private AuthCodeInfo parseData(String result) {
        if (result == null || "".equals(result)) {
            return null;
        }
        try {

            JSONObject obj = new JSONObject(result);
            AuthCodeInfo authCodeInfo = new AuthCodeInfo();
            authCodeInfo.authCode = obj.isNull("a") ? null : obj.getString("a").trim();
            authCodeInfo.validTime = obj.isNull("b") ? 0 : obj.getInt("b");
            authCodeInfo.nextTime = obj.isNull("c") ? 0 : obj.getInt("c");
            return authCodeInfo;
        } catch (JSONException e) {
            return null;
        }
    }

    /**
     * Created with the activity on the main thread, so worker results are applied to views there.
     * The first check drops replies whose progress dialog was dismissed or cancelled.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mDialog == null || !mDialog.isShowing()) {
                return;
            }
            hideDialog();
            Result result = (Result) msg.obj;
            Logger.d("Result--->" + result);
            switch (msg.what) {
                case 1: // auth code requested
                    if (result == null) {
                        mCurrentView.setButtonEnabled(true);
                        Utils.toastInfo(BindMobilePhoneActivity.this, "网络繁忙，请重试");
                    } else {
                        if (result.resultCode != 0) {
                            mCurrentView.setButtonEnabled(true);
                            Utils.toastInfo(BindMobilePhoneActivity.this, result.description);
                        } else {
                            mAuthCodeInfo = parseData(result.attach0);
                            if (mAuthCodeInfo != null) {
                                Utils.toastInfo(BindMobilePhoneActivity.this, "您的验证码已经发出，请注意查收信息!");
                                mAuthCodeInfo.isValid = true;
                                // Builds the validity text from seconds. For example, validTime
                                // 150 gives "2分钟30秒", while 120 gives "2分钟" with no seconds part.
                                int second = mAuthCodeInfo.validTime % 60;
                                mCurrentView.setValidTime("验证码为4-6位," + mAuthCodeInfo.validTime / 60 + "分钟" + (second == 0 ? "" : (second + "秒")) + "内有效");
                                mCurrentView.setButtonText(mAuthCodeInfo.nextTime + "秒可再获取");
                                // Countdown that re-posts itself every 1000 ms. With nextTime 60
                                // the button reads 60, then 59 a second later, and so on until it
                                // reaches 0, when the button is reset and re-enabled. If nextTime
                                // arrives as 0, the first tick makes it -1 and resets the button
                                // after one second.
                                mCurrentView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        mAuthCodeInfo.nextTime--;
                                        if (mAuthCodeInfo.nextTime <= 0) {
                                            mCurrentView.setButtonText("获取验证码");
                                            mCurrentView.setButtonEnabled(true);
                                        } else {
                                            mCurrentView.setButtonText(mAuthCodeInfo.nextTime + "秒可再获取");
                                            mCurrentView.postDelayed(this, 1000);
                                        }
                                    }
                                }, 1000);
                            } else {
                                mCurrentView.setButtonEnabled(true);
                            }
                        }
                    }
                    break;
                case 2: // phone bound
                    if (result == null) {
                        Utils.toastInfo(BindMobilePhoneActivity.this, "网络繁忙，请重试");
                        break;
                    } else {
                        int resultCode = result.resultCode;
                        if (resultCode != 0) {
                            Utils.toastInfo(BindMobilePhoneActivity.this, result.description);
                        } else {
                            // On success the number sent with the request becomes the session's
                            // mobile. The server's attach0 text, when present, replaces the
                            // default success toast, and the activity closes either way.
                            MatrixGameAppService.mSession.mobile = mCurrentPhone;

                            if (!StrUtil.isEmpty(result.attach0)) {
                                Utils.toastInfo(BindMobilePhoneActivity.this, result.attach0);
                                finish();
                            } else {
                                Utils.toastInfo(BindMobilePhoneActivity.this, "绑定成功");
                                finish();
                            }
                        }
                    }
                    break;

                case 3: // old phone verified, continue with the new phone
                    if (result == null) {
                        Utils.toastInfo(BindMobilePhoneActivity.this, "网络繁忙，请重试");
                        break;
                    } else {
                        int resultCode = result.resultCode;
                        if (resultCode != 0) {
                            Utils.toastInfo(BindMobilePhoneActivity.this, result.description);
                        } else {
                            // Zeroing nextTime makes a running countdown stop on its next tick.
                            // The stack is cleared so the new-number page becomes the only page,
                            // and back from it finishes the activity.
                            if (mAuthCodeInfo != null) {
                                mAuthCodeInfo.nextTime = 0;
                            }
                            if (mChangeSecView == null) {
                                mChangeSecView = new BindingMobilePhoneChangeSecView(BindMobilePhoneActivity.this);
                            }
                            mViewStack.clear();
                            mChangeSecView.setButtonOnClickListener(BindMobilePhoneActivity.this);
                            pushView2Stack(mChangeSecView);
                            mChangeSecView.setButtonEnabled(true);
                            mChangeSecView.setButtonText("获取验证码");
                        }
                    }
                    break;
                // Unbind success clears the session's mobile in both branches before closing the
                // activity.
                case 50001: // phone unbound
                    if (result == null) {
                        Utils.toastInfo(BindMobilePhoneActivity.this, "网络繁忙，请重试");
                        break;
                    } else {
                        int resultCode = result.resultCode;
                        if (resultCode != 0) {
                            Utils.toastInfo(BindMobilePhoneActivity.this, result.description);
                        } else {
                            if (!StrUtil.isEmpty(result.attach0)) {
                                MatrixGameAppService.mSession.mobile = null;
                                Utils.toastInfo(BindMobilePhoneActivity.this, result.attach0);
                                finish();
                            } else {
                                MatrixGameAppService.mSession.mobile = null;
                                Utils.toastInfo(BindMobilePhoneActivity.this, "解绑成功");
                                finish();
                            }
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * The constructor builds the request on the calling thread: crud goes into OperateType.crud,
     * and {"a":account,"b":code} goes into attach0, with "b" omitted when the code is null or
     * empty. run performs the call off the main thread and posts the Result to mHandler under
     * "what".
     */
    class BindMobileThread extends Thread {
        private OperateType output;
        private byte requestId;
        private int what;

        public BindMobileThread(int crud, String account, String verifyCode, byte requestId, int what) {
            this.requestId = requestId;
            this.what = what;

            output = new OperateType();
            output.crud = crud;
            Logger.d("phone2" + account);
            JSONObject obj = new JSONObject();
            try {
                obj.put("a", account);
                if (verifyCode != null && !verifyCode.equals("")) {
                    obj.put("b", verifyCode);
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }

            output.attach0 = obj.toString();
        }

        @Override
        public void run() {
            // The result may be null. Every mHandler branch turns a null result into the "network
            // busy" toast.
            Result result = GetDataImpl.getInstance(BindMobilePhoneActivity.this).getMobilePhoneMSMS(requestId, output);
            mHandler.obtainMessage(what, result).sendToTarget();
        }
    }

    /**
     * Password change request. The constructor already shows its progress dialog, so it has to be
     * built on the main thread. doInBackground sends the request, and onPostExecute reports the
     * outcome on the main thread.
     */
    class ModificTask extends AsyncTask<Void, Void, Result> {
        private Context mContext;
        private Dialog myDialog;
        private OperateType operateType = new OperateType();
        private String password;
        private boolean isBind;

        /**
         * Builds attach0 the same way as BindMobileThread: "b" appears only for a non-empty code.
         */
        public ModificTask(String password, Context c, String account, String validCode, boolean isBind) {
            mContext = c;
            this.password = password;
            this.isBind = isBind;
            Logger.d("phone2" + account);
            JSONObject obj = new JSONObject();
            try {
                obj.put("a", account);
                if (validCode != null && !validCode.equals("")) {
                    obj.put("b", validCode);
                }
            } catch (JSONException e1) {
                e1.printStackTrace();
            }

            operateType.attach0 = obj.toString();
            myDialog = DialogHelper.showProgress(c, "正在提交...", false);
        }

        @Override
        protected Result doInBackground(Void... params) {
            Result result = GetDataImpl.getInstance(mContext).modifyPassword(operateType, password, isBind);
            myDialog.dismiss();
            return result;
        }

        @Override
        protected void onPostExecute(Result result) {
            // The dialog may already have been dismissed after the request in doInBackground, so
            // it is cancelled only if it is still showing.
            if (myDialog != null && myDialog.isShowing()) {
                myDialog.cancel();
            }
            if (result != null) {
                // Success clears the new-password field and closes the activity. A failure shows
                // the server's description, or a generic message when there is no result.
                if (result.resultCode == 0) {
                    Utils.toastInfo(mContext, "修改成功");
                    changepassword.newPwdEdit.setText("");
                    changepassword.newPwdEdit.setHint("新密码");
                    finish();
                } else {
                    Utils.toastInfo(mContext, result.description);

                }
            } else {
                Utils.toastInfo(mContext, "修改密码失败");

            }
            super.onPostExecute(result);
        }


    }

}
