/*
 * Controls the desktop floating pet through PetManager's pet service and works with DialogPannel
 * when overlay permission is needed. showHideDesktopPet first hides a pet that is already showing,
 * then checks the permission. If it is granted, the pet and a zoom dialog are shown; if not, the
 * page is recorded and DialogPannel shows the permission alert. A handler on the main looper,
 * created on first use, receives delayed animation-status messages: petResume queues one and
 * petPause clears all pending ones.
 */
package com.zalsavo.modapet.modulehome.pannel;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;

import androidx.fragment.app.FragmentManager;

import baselibrary.ui.widget.floatingpet.PetManager;
import baselibrary.ui.widget.floatingpet.PetResManager;
import baselibrary.ui.widget.floatingpet.basefloat.FloatWindowParamManager;
import baselibrary.ui.widget.floatingpet.basefloat.RomUtils;

import com.zalsavo.modapet.modulehome.HomeFragment;
import com.zalsavo.modapet.modulehome.databinding.FragmentHomeBinding;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.socks.library.KLog;
import com.fennonia.sugarlibrary.base.config.AppConfig;

public class PetPannel implements PetResManager.IPetManager {
    static PetPannel INSTANCE=new PetPannel();
    public static PetPannel getInstance(){
        return INSTANCE;
    }
    private FragmentHomeBinding binding;
    private HomeFragment myWorldFragment;
    private Handler handler;
    private Activity activity;
    /**
     * Static so the page value stays available across the permission round trip, independent of
     * any instance.
     */
    public static int fromPage;
    public void setBinding(FragmentHomeBinding binding) {
        this.binding = binding;
    }
    public void setMyWorldFragment(HomeFragment myWorldFragment) {
        this.myWorldFragment = myWorldFragment;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }
    private static final int PET_ANI_STATUS=201;
    private static final int GUEST_PET_ANI_STATUS =202;
    /**
     * The handler is created on first use and always on the main looper, so messages are handled
     * on the UI thread whichever thread sends them.
     */
    public Handler getSafeHandler() {
        if(handler == null) {
            handler = new Handler(Looper.getMainLooper()) {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {
                        case PET_ANI_STATUS:
                            break;
                    }
                }
            };
        }
        return handler;
    }
    public void startAniStatus(boolean isMyWorld,int petId,int delaMis) {
        Message msg=getSafeHandler().obtainMessage();
        // What is 201 for the user's own world and 202 otherwise, and arg1 carries the pet id.
        // Example: petResume sends what 201, arg1 5, after 6000 ms.
        msg.what = isMyWorld?PET_ANI_STATUS:GUEST_PET_ANI_STATUS;
        msg.arg1=petId;
        getSafeHandler().sendMessageDelayed(msg,delaMis);
    }


    @Override
    public void onComplete(SVGAImageView view, int petId, SVGADrawable drawable) {

    }
    public void loadFeedStatus(SVGAImageView svgaimg) {
        PetResManager.getInstance().setFeedAni(svgaimg);
    }

    public void petPause(){
       // A null token removes every pending message and runnable on this handler, including those
       // queued by startAniStatus.
       getSafeHandler().removeCallbacksAndMessages(null);
    }
    public void petResume(){
        startAniStatus(true,5,6000);
    }

    @Override
    public void onError(SVGAImageView view) {

    }

    public void showHideDesktopPet(FragmentManager childFragmentManager,DialogPannel dialogPannel,int petId,int fromPage) {
        try {
            // Pet service calls can throw RemoteException; it is caught here so the permission
            // check below still runs.
            if(PetManager.getInstance().getPetService()!=null && PetManager.getInstance().getPetService().isShowing()) {
                closeDesktopPet();
            }
        } catch (RemoteException e) {
            e.fillInStackTrace();
        }
        boolean permission= FloatWindowParamManager.checkPermission(AppConfig.INSTANCE.getApplication());
        KLog.v("permission-"+permission);
        // RomUtils.isVivoX23 sends that device down the permission-alert path even when the
        // permission check passes.
        if( permission && RomUtils.isVivoX23()==false ) {
            showDesktopPet(petId);
            dialogPannel.showPetZoomDialog( childFragmentManager, fromPage );
        }else{
            PetPannel.fromPage = fromPage;
            isRequestPermission=true;
            dialogPannel.showOpenPermissionDialog(  petId );
        }
    }
    /**
     * Set true when a permission request starts; it is cleared only through setRequestPermission.
     */
    private boolean isRequestPermission=false;

    public boolean isRequestPermission() {
        return isRequestPermission;
    }

    public void setRequestPermission(boolean requestPermission) {
        isRequestPermission = requestPermission;
    }


    public void closeDesktopPet() {
        try {
            // hidePet is called only when a service exists and reports that the pet is showing.
            if(PetManager.getInstance().getPetService()!=null && PetManager.getInstance().getPetService().isShowing()) {
                PetManager.getInstance().getPetService().hidePet();
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    public void showDesktopPet(int petId) {
        KLog.v("showDesktopPet"+petId);
        // Returns without action when PetManager has no pet service.
        if(PetManager.getInstance().getPetService()==null) {
            return;
        }
        try {
            PetManager.getInstance().getPetService().showPet(petId,1);
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }
}
