/*
 * Creates and shows the home screen's full-screen dialog fragments from a single shared instance.
 * The setters store the binding, activity and home fragment as shared state, and checkPushSwitch
 * and showOpenPermissionDialog read the activity and fragment, so those setters must run before
 * these calls. Most show methods build a dialog through newInstance, apply the Dialog_FullScreen
 * style and show it under a fixed tag, but only when the given manager is non-null; otherwise the
 * built dialog is dropped. The permission alert reports back either by flagging the home fragment
 * and opening the overlay settings, or by posting the pet id on a LiveDataBus channel.
 */
package com.zalsavo.modapet.modulehome.pannel;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import baselibrary.bean.PetBean;
import baselibrary.ui.widget.floatingpet.basefloat.FloatWindowParamManager;
import baselibrary.utils.LiveDataBus;
import baselibrary.utils.MainHandler;
import baselibrary.utils.NotifyUtil;
import baselibrary.utils.mmkv.MMKVConfig;

import com.zalsavo.modapet.modulehome.HomeFragment;
import com.zalsavo.modapet.modulehome.R;
import com.zalsavo.modapet.modulehome.databinding.FragmentHomeBinding;
import com.zalsavo.modapet.modulehome.fragment.dialog.DialogAdsCoinOpened;
import com.zalsavo.modapet.modulehome.fragment.dialog.DialogAdsCoinToOpen;
import com.zalsavo.modapet.modulehome.fragment.dialog.DialogCoinReward;
import com.zalsavo.modapet.modulehome.fragment.dialog.DialogInvitePartner;
import com.zalsavo.modapet.modulehome.fragment.dialog.DialogLackOfCoin;
import com.zalsavo.modapet.modulehome.fragment.dialog.DialogLuckPet;
import com.zalsavo.modapet.modulehome.fragment.dialog.DialogPetZoom;
import com.zalsavo.modapet.modulehome.fragment.dialog.DialogSignSuccess;
import com.zalsavo.modapet.modulehome.fragment.dialog.DialogTryPet;
import com.zalsavo.modapet.modulehome.http.api.bean.PetLuckRet;
import com.fennonia.sugarlibrary.base.config.AppConfig;
import com.fennonia.sugarlibrary.router.ARouterUtils;

import java.util.ArrayList;

public class DialogPannel {
    /**
     * Created eagerly when the class loads. The fields keep the last activity and fragment that
     * were set until they are replaced.
     */
    static DialogPannel INSTANCE=new DialogPannel();
    public static DialogPannel getInstance(){
        return INSTANCE;
    }
    private FragmentHomeBinding binding;
    private Activity activity;
    private HomeFragment worldFragment;
    public void setBinding(FragmentHomeBinding binding) {
        this.binding = binding;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
    public void setWorldFragment(HomeFragment worldFragment) {
        this.worldFragment = worldFragment;
    }

    /**
     * The prompt shows only when the stored MMKV flag is false and NotifyUtil reports the push
     * switch as off. Example: flag false and notifications off, so the dialog shows and the flag
     * becomes true; on the next call the flag is true and nothing happens.
     */
    public void checkPushSwitch() {
        boolean isShowOpenPushDialog = false;
        boolean openPushNotice = MMKVConfig.getBoolean("check_notification_switch", false);
        if (!openPushNotice && !NotifyUtil.Companion.getInstance().checkPushSwitchStatus()) {
            isShowOpenPushDialog = true;
        }
        if (isShowOpenPushDialog) {
            // The dialog fragment is looked up by its route path and cast, so the route must
            // resolve to a DialogFragment.
            DialogFragment dialogFragment = (DialogFragment) ARouterUtils.getFragment("/home_activity/open_notice_dialog");
            dialogFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
            // The dialog goes on the home fragment's fragment manager.
            if (worldFragment.getFragmentManager() != null) {
                dialogFragment.show(worldFragment.getFragmentManager(),"open_notification");
            }

            // The flag is written even when the fragment manager was null and nothing was shown,
            // so the prompt is not offered again in that case.
            MMKVConfig.putBoolean("check_notification_switch",true); //记录弹出过通知权限提示框
        }
    }
    /**
     * Asks for the draw-over-other-apps permission for a given pet. The choice goes to the home
     * fragment (OK) or to LiveDataBus observers (cancel).
     */
    public void showOpenPermissionDialog(int petId){
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle("权限申请");
        builder.setMessage("使用桌面宠物，需要打开在其它APP上层显示权限!");
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Set before jumping away, so the home fragment can tell that the settings page
                // was opened from this dialog.
                worldFragment.isOpendPermission=true;
                dialog.dismiss();
                // The jump uses the application context from AppConfig, not the stored activity.
                FloatWindowParamManager.tryJumpToPermissionPage(AppConfig.INSTANCE.getApplication());
            }
        });
        // Back presses and outside taps do not close the alert, so it is closed through one of its
        // two buttons.
        builder.setCancelable(false);
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Observers of LIVE_PERMMISSION_NOT_GRANT receive the pet id that was refused.
                LiveDataBus.get().with("LIVE_PERMMISSION_NOT_GRANT").postValue(petId);

            }
        });
        builder.show();
    }
    /**
     * Any caller may pass its own child fragment manager; a null manager shows nothing.
     */
    public void showSignSuccessDialog(FragmentManager childFragmentManager) {
        DialogSignSuccess dialog = DialogSignSuccess.newInstance(null);
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
        if( childFragmentManager  != null) {
            dialog.show(childFragmentManager, "dialogSignSuccess");
        }
    }
    public void showPetZoomDialog(FragmentManager childFragmentManager,int petId) {
        DialogPetZoom dialog = DialogPetZoom.newInstance(petId);
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
        if( childFragmentManager  != null) {
            dialog.show(childFragmentManager, "zoomPet");
        }
    }
    public void showLuckPetDialog(FragmentManager childFragmentManager,PetLuckRet petLuckRet) {
        DialogLuckPet dialog = DialogLuckPet.newInstance(petLuckRet);
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
        if( childFragmentManager  != null) {
            dialog.show(childFragmentManager, "dialogLuckPet");
        }
    }
    public void showAdsCoinOpenDialog(FragmentManager childFragmentManager,int petId) {
        // The pet id is passed as the second newInstance argument, with null as the first.
        DialogAdsCoinToOpen dialog = DialogAdsCoinToOpen.newInstance(null,petId);
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
        if( childFragmentManager  != null) {
            dialog.show(childFragmentManager, "dialogAdsCoinToOpen");
        }
    }

    public void showAdsCoinOpenedDialog(FragmentManager childFragmentManager,int coins,int petId) {
        // Both the coin amount and the pet id are forwarded to the dialog.
        DialogAdsCoinOpened dialog = DialogAdsCoinOpened.newInstance(coins,petId);
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
        if( childFragmentManager  != null) {
            dialog.show(childFragmentManager, "dialogAdsCoinOpened");
        }
    }
public void showdInvitePartnerDialog(FragmentManager childFragmentManager) {
    DialogInvitePartner dialog = DialogInvitePartner.newInstance(null);
    dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
    if( childFragmentManager  != null) {
        dialog.show(childFragmentManager, "dialogInvitePartner");
    }
}

    /**
     * Any exception from show schedules a retry on the main handler 500 ms later, building a fresh
     * dialog each time. There is no retry limit, so a manager that keeps throwing is retried every
     * 500 ms until it is destroyed.
     */
    public void showCoinRewardDialog(final FragmentManager fragmentManager) {
        // A new dialog is built on every attempt, including each retry, because the method calls
        // itself again.
        DialogCoinReward dialog = DialogCoinReward.newInstance();
        dialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
        if( fragmentManager  != null) {
            try{
                dialog.show(fragmentManager, "dialogCoinReward");
            }catch (Exception e){
                // Once the manager is destroyed, the retry chain ends here.
                if (fragmentManager.isDestroyed()) {
                    return;
                }
                MainHandler.getHandler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showCoinRewardDialog(fragmentManager);
                    }
                }, 500);

            }

        }

    }

    public void showLackOfDialog(FragmentManager fragmentManager,int petId) {
        // The pet id goes to the dialog as its second argument.
        DialogLackOfCoin freeCoinDialog = DialogLackOfCoin.newInstance(null,petId);
        freeCoinDialog.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
        if( fragmentManager  != null) {
            freeCoinDialog.show(fragmentManager, "dialogLackOfCoin");
        }
    }

    public void showTryPetOutDialog(FragmentManager fragmentManager, ArrayList<PetBean> petList) {
        // The list goes into a Bundle under the key "parcelable" that DialogTryPet.newInstance
        // receives, so PetBean must be Parcelable.
        Bundle b= new Bundle();
        b.putParcelableArrayList("parcelable",petList);
        DialogTryPet dialogTryPet= DialogTryPet.newInstance(b);
        dialogTryPet.setStyle(DialogFragment.STYLE_NORMAL, R.style.Dialog_FullScreen);
        if( fragmentManager  != null) {
            dialogTryPet.show(fragmentManager,"dialogTryPet");        }
    }
}
