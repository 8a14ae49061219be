/*
 * Maps this module's Android layout resource ids to their data binding classes and back. A layout
 * id is first turned into a small local index, and a switch on that index checks the root view's
 * tag string before building the matching binding. Two lazily loaded tables serve the reverse
 * lookups: tag string to layout id, and binding variable id to variable name. The tag strings in
 * the switch and the keys of the tag table must match exactly, or the two directions disagree.
 * collectDependencies returns three mappers from other modules, none of whose layouts this class
 * handles.
 */
package com.zalsavo.modapet.modulehome;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.zalsavo.modapet.modulehome.databinding.AdsLayDialogBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.CoinItemLayBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.DialogAdsCoinRewardBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.DialogAdsCoinRewardOpenedBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.DialogCoinRewardBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.DialogEggPetBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.DialogInvitePartnerBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.DialogLackOfCoinBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.DialogPayPetLayBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.DialogPetZoomBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.DialogRegisterLayBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.DialogSharePetLayBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.DialogSignSuccessBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.DialogTryPetBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.DialogUsePetLayBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.EggPetItemLayBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.FragmentDetailBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.FragmentEggBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.FragmentGameListBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.FragmentHomeBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.FragmentMineBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.FragmentPetListBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.FragmentRechargeBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.GameItemLayBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.LikePetItemLayBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.PetItemLayBindingImpl;
import com.zalsavo.modapet.modulehome.databinding.PetWatingLayBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Stateless apart from the static tables, which are filled once during class initialisation and
 * only read afterwards. Any instance can therefore serve lookups for all 27 layouts listed here.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local indices run from 1 to 27 with none at 0, because SparseIntArray.get returns 0 for a
   * missing key. A result of 0 from INTERNAL_LAYOUT_ID_LOOKUP therefore means the layout id does
   * not belong to this module.
   */
  private static final int LAYOUT_ADSLAYDIALOG = 1;

  private static final int LAYOUT_COINITEMLAY = 2;

  private static final int LAYOUT_DIALOGADSCOINREWARD = 3;

  private static final int LAYOUT_DIALOGADSCOINREWARDOPENED = 4;

  private static final int LAYOUT_DIALOGCOINREWARD = 5;

  private static final int LAYOUT_DIALOGEGGPET = 6;

  private static final int LAYOUT_DIALOGINVITEPARTNER = 7;

  private static final int LAYOUT_DIALOGLACKOFCOIN = 8;

  private static final int LAYOUT_DIALOGPAYPETLAY = 9;

  private static final int LAYOUT_DIALOGPETZOOM = 10;

  private static final int LAYOUT_DIALOGREGISTERLAY = 11;

  private static final int LAYOUT_DIALOGSHAREPETLAY = 12;

  private static final int LAYOUT_DIALOGSIGNSUCCESS = 13;

  private static final int LAYOUT_DIALOGTRYPET = 14;

  private static final int LAYOUT_DIALOGUSEPETLAY = 15;

  private static final int LAYOUT_EGGPETITEMLAY = 16;

  private static final int LAYOUT_FRAGMENTDETAIL = 17;

  private static final int LAYOUT_FRAGMENTEGG = 18;

  private static final int LAYOUT_FRAGMENTGAMELIST = 19;

  private static final int LAYOUT_FRAGMENTHOME = 20;

  private static final int LAYOUT_FRAGMENTMINE = 21;

  private static final int LAYOUT_FRAGMENTPETLIST = 22;

  private static final int LAYOUT_FRAGMENTRECHARGE = 23;

  private static final int LAYOUT_GAMEITEMLAY = 24;

  private static final int LAYOUT_LIKEPETITEMLAY = 25;

  private static final int LAYOUT_PETITEMLAY = 26;

  private static final int LAYOUT_PETWATINGLAY = 27;

  /**
   * Keys are R.layout resource ids and values are the LAYOUT_ indices above. The initial capacity
   * of 27 equals the number of entries added below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(27);

  static {
    // Adding a layout takes four matching edits: a new LAYOUT_ constant, a put here, a case in the
    // single-view getDataBinder, and a tag entry in InnerLayoutIdLookup. If any one is missing,
    // the two lookup directions disagree for that layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.ads_lay_dialog, LAYOUT_ADSLAYDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.coin_item_lay, LAYOUT_COINITEMLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ads_coin_reward, LAYOUT_DIALOGADSCOINREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_ads_coin_reward_opened, LAYOUT_DIALOGADSCOINREWARDOPENED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_coin_reward, LAYOUT_DIALOGCOINREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_egg_pet, LAYOUT_DIALOGEGGPET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_invite_partner, LAYOUT_DIALOGINVITEPARTNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_lack_of_coin, LAYOUT_DIALOGLACKOFCOIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pay_pet_lay, LAYOUT_DIALOGPAYPETLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pet_zoom, LAYOUT_DIALOGPETZOOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_register_lay, LAYOUT_DIALOGREGISTERLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_share_pet_lay, LAYOUT_DIALOGSHAREPETLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sign_success, LAYOUT_DIALOGSIGNSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_try_pet, LAYOUT_DIALOGTRYPET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_use_pet_lay, LAYOUT_DIALOGUSEPETLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.egg_pet_item_lay, LAYOUT_EGGPETITEMLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_detail, LAYOUT_FRAGMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_egg, LAYOUT_FRAGMENTEGG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_game_list, LAYOUT_FRAGMENTGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_mine, LAYOUT_FRAGMENTMINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pet_list, LAYOUT_FRAGMENTPETLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recharge, LAYOUT_FRAGMENTRECHARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.game_item_lay, LAYOUT_GAMEITEMLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.like_pet_item_lay, LAYOUT_LIKEPETITEMLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pet_item_lay, LAYOUT_PETITEMLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pet_wating_lay, LAYOUT_PETWATINGLAY);
  }

  /**
   * Builds the binding for one root view, for example layoutId R.layout.fragment_home gives index
   * 20, the tag must equal "layout/fragment_home_0", and a FragmentHomeBindingImpl is returned. An
   * id not in the table returns null without reading the tag. A known id with a null tag throws
   * RuntimeException, and one with any other tag throws IllegalArgumentException.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layoutId absent from the table, including one that belongs to another module's mapper,
    // yields 0 here and skips straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read and checked once before the switch, so every case can call equals on it
      // without a null test. A null view would make getTag throw NullPointerException here.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case either returns a new binding or throws, so no case falls through into the next
      // one.
      switch(localizedLayoutId) {
        case  LAYOUT_ADSLAYDIALOG: {
          // equals is called on the string literal, so the tag may be any object. A tag that is
          // not a String, or that names a different layout or variant suffix, never matches and
          // reaches the throw below.
          if ("layout/ads_lay_dialog_0".equals(tag)) {
            return new AdsLayDialogBindingImpl(component, view);
          }
          // The message includes the received tag, which shows whether the view was inflated from
          // a different layout than the id claims.
          throw new IllegalArgumentException("The tag for ads_lay_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_COINITEMLAY: {
          if ("layout/coin_item_lay_0".equals(tag)) {
            return new CoinItemLayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for coin_item_lay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADSCOINREWARD: {
          if ("layout/dialog_ads_coin_reward_0".equals(tag)) {
            return new DialogAdsCoinRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ads_coin_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGADSCOINREWARDOPENED: {
          if ("layout/dialog_ads_coin_reward_opened_0".equals(tag)) {
            return new DialogAdsCoinRewardOpenedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_ads_coin_reward_opened is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOINREWARD: {
          if ("layout/dialog_coin_reward_0".equals(tag)) {
            return new DialogCoinRewardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_coin_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGEGGPET: {
          if ("layout/dialog_egg_pet_0".equals(tag)) {
            return new DialogEggPetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_egg_pet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGINVITEPARTNER: {
          if ("layout/dialog_invite_partner_0".equals(tag)) {
            return new DialogInvitePartnerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_invite_partner is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLACKOFCOIN: {
          if ("layout/dialog_lack_of_coin_0".equals(tag)) {
            return new DialogLackOfCoinBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_lack_of_coin is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPAYPETLAY: {
          if ("layout/dialog_pay_pet_lay_0".equals(tag)) {
            return new DialogPayPetLayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pay_pet_lay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPETZOOM: {
          if ("layout/dialog_pet_zoom_0".equals(tag)) {
            return new DialogPetZoomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_pet_zoom is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGREGISTERLAY: {
          if ("layout/dialog_register_lay_0".equals(tag)) {
            return new DialogRegisterLayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_register_lay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSHAREPETLAY: {
          if ("layout/dialog_share_pet_lay_0".equals(tag)) {
            return new DialogSharePetLayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_share_pet_lay is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSIGNSUCCESS: {
          if ("layout/dialog_sign_success_0".equals(tag)) {
            return new DialogSignSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_sign_success is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGTRYPET: {
          if ("layout/dialog_try_pet_0".equals(tag)) {
            return new DialogTryPetBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_try_pet is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUSEPETLAY: {
          if ("layout/dialog_use_pet_lay_0".equals(tag)) {
            return new DialogUsePetLayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_use_pet_lay is invalid. Received: " + tag);
        }
        case  LAYOUT_EGGPETITEMLAY: {
          if ("layout/egg_pet_item_lay_0".equals(tag)) {
            return new EggPetItemLayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for egg_pet_item_lay is invalid. Received: " + tag);
        }
        // The fragment layouts from here to index 23 follow the same check-then-construct pattern
        // as the dialog and item layouts above. Only the tag literal and the binding class change
        // from case to case.
        case  LAYOUT_FRAGMENTDETAIL: {
          if ("layout/fragment_detail_0".equals(tag)) {
            return new FragmentDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEGG: {
          if ("layout/fragment_egg_0".equals(tag)) {
            return new FragmentEggBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_egg is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGAMELIST: {
          if ("layout/fragment_game_list_0".equals(tag)) {
            return new FragmentGameListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_game_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMINE: {
          if ("layout/fragment_mine_0".equals(tag)) {
            return new FragmentMineBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPETLIST: {
          if ("layout/fragment_pet_list_0".equals(tag)) {
            return new FragmentPetListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pet_list is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECHARGE: {
          if ("layout/fragment_recharge_0".equals(tag)) {
            return new FragmentRechargeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recharge is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEITEMLAY: {
          if ("layout/game_item_lay_0".equals(tag)) {
            return new GameItemLayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for game_item_lay is invalid. Received: " + tag);
        }
        case  LAYOUT_LIKEPETITEMLAY: {
          if ("layout/like_pet_item_lay_0".equals(tag)) {
            return new LikePetItemLayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for like_pet_item_lay is invalid. Received: " + tag);
        }
        case  LAYOUT_PETITEMLAY: {
          if ("layout/pet_item_lay_0".equals(tag)) {
            return new PetItemLayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pet_item_lay is invalid. Received: " + tag);
        }
        case  LAYOUT_PETWATINGLAY: {
          if ("layout/pet_wating_lay_0".equals(tag)) {
            return new PetWatingLayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pet_wating_lay is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the lookup gave 0. Every index stored in the table has its own case, and
    // each case returns or throws.
    return null;
  }

  /**
   * Variant for layouts whose root is several views. It returns null for a null or empty array and
   * for unknown layout ids. For a known layout it checks only the first view's tag, throwing if
   * that tag is null, and otherwise also returns null, since no branch here builds a binding.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element is inspected. A null element at index 0 throws NullPointerException
      // from getTag.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check in getDataBinder: a tag string gives back the layout resource id, for
   * example "layout/pet_item_lay_0" gives R.layout.pet_item_lay. A null tag or one not in the
   * table returns 0, the same "not mine" value the forward lookup uses.
   */
  @Override
  public int getLayoutId(String tag) {
    // Tested before the map lookup, so a null tag returns 0 directly instead of relying on how
    // HashMap handles a null key.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary guards the unboxing: returning a null Integer straight as int would throw
    // NullPointerException for an unknown tag.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up the name of a binding variable id, for example 17 gives "userInfo" and 0 gives
   * "_all". SparseArray.get returns null for any id outside 0 to 18, so callers must handle a null
   * name.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call, holding three mappers with an initial capacity of 3 to match.
   * Layout ids these mappers own fall outside INTERNAL_LAYOUT_ID_LOOKUP, so this class returns
   * null or 0 for them.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.baselibrary.DataBinderMapperImpl());
    result.add(new com.zalsavo.librarywidget.DataBinderMapperImpl());
    return result;
  }

  /**
   * Held in a nested class so the table is built only when sKeys is first read. Java runs this
   * class's initialiser on that first access, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Nineteen entries under contiguous keys 0 to 18, matching the initial capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(19);

    static {
      // Key 0 is reserved for "_all". The named variables follow in alphabetical order from 1, so
      // the numbering is only meaningful together with the binding classes that use the same ids.
      sKeys.put(0, "_all");
      sKeys.put(1, "adsCoinRet");
      sKeys.put(2, "cancel");
      sKeys.put(3, "choice1");
      sKeys.put(4, "choice2");
      sKeys.put(5, "close");
      sKeys.put(6, "getCode");
      sKeys.put(7, "hotListRet");
      sKeys.put(8, "inviteTask");
      sKeys.put(9, "newListRet");
      sKeys.put(10, "petItem");
      sKeys.put(11, "petListRet");
      sKeys.put(12, "petLuckPayRet");
      sKeys.put(13, "petLuckRet");
      sKeys.put(14, "shut");
      sKeys.put(15, "signTask");
      sKeys.put(16, "submit");
      sKeys.put(17, "userInfo");
      sKeys.put(18, "videoTask");
    }
  }

  /**
   * Inverse of the tag literals used in the single-view getDataBinder, backing getLayoutId. Like
   * InnerBrLookup, it is filled lazily on first access to sKeys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * One entry per LAYOUT_ constant, 27 in all, so the initial capacity matches the final size.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // Keys take the form "layout/" plus the layout name plus "_0", character for character the
      // same literal that getDataBinder compares the root view's tag against. Values use the fully
      // qualified R class of this module's package.
      sKeys.put("layout/ads_lay_dialog_0", com.zalsavo.modapet.modulehome.R.layout.ads_lay_dialog);
      sKeys.put("layout/coin_item_lay_0", com.zalsavo.modapet.modulehome.R.layout.coin_item_lay);
      sKeys.put("layout/dialog_ads_coin_reward_0", com.zalsavo.modapet.modulehome.R.layout.dialog_ads_coin_reward);
      sKeys.put("layout/dialog_ads_coin_reward_opened_0", com.zalsavo.modapet.modulehome.R.layout.dialog_ads_coin_reward_opened);
      sKeys.put("layout/dialog_coin_reward_0", com.zalsavo.modapet.modulehome.R.layout.dialog_coin_reward);
      sKeys.put("layout/dialog_egg_pet_0", com.zalsavo.modapet.modulehome.R.layout.dialog_egg_pet);
      sKeys.put("layout/dialog_invite_partner_0", com.zalsavo.modapet.modulehome.R.layout.dialog_invite_partner);
      sKeys.put("layout/dialog_lack_of_coin_0", com.zalsavo.modapet.modulehome.R.layout.dialog_lack_of_coin);
      sKeys.put("layout/dialog_pay_pet_lay_0", com.zalsavo.modapet.modulehome.R.layout.dialog_pay_pet_lay);
      sKeys.put("layout/dialog_pet_zoom_0", com.zalsavo.modapet.modulehome.R.layout.dialog_pet_zoom);
      sKeys.put("layout/dialog_register_lay_0", com.zalsavo.modapet.modulehome.R.layout.dialog_register_lay);
      sKeys.put("layout/dialog_share_pet_lay_0", com.zalsavo.modapet.modulehome.R.layout.dialog_share_pet_lay);
      sKeys.put("layout/dialog_sign_success_0", com.zalsavo.modapet.modulehome.R.layout.dialog_sign_success);
      sKeys.put("layout/dialog_try_pet_0", com.zalsavo.modapet.modulehome.R.layout.dialog_try_pet);
      sKeys.put("layout/dialog_use_pet_lay_0", com.zalsavo.modapet.modulehome.R.layout.dialog_use_pet_lay);
      sKeys.put("layout/egg_pet_item_lay_0", com.zalsavo.modapet.modulehome.R.layout.egg_pet_item_lay);
      sKeys.put("layout/fragment_detail_0", com.zalsavo.modapet.modulehome.R.layout.fragment_detail);
      sKeys.put("layout/fragment_egg_0", com.zalsavo.modapet.modulehome.R.layout.fragment_egg);
      sKeys.put("layout/fragment_game_list_0", com.zalsavo.modapet.modulehome.R.layout.fragment_game_list);
      sKeys.put("layout/fragment_home_0", com.zalsavo.modapet.modulehome.R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", com.zalsavo.modapet.modulehome.R.layout.fragment_mine);
      sKeys.put("layout/fragment_pet_list_0", com.zalsavo.modapet.modulehome.R.layout.fragment_pet_list);
      sKeys.put("layout/fragment_recharge_0", com.zalsavo.modapet.modulehome.R.layout.fragment_recharge);
      sKeys.put("layout/game_item_lay_0", com.zalsavo.modapet.modulehome.R.layout.game_item_lay);
      sKeys.put("layout/like_pet_item_lay_0", com.zalsavo.modapet.modulehome.R.layout.like_pet_item_lay);
      sKeys.put("layout/pet_item_lay_0", com.zalsavo.modapet.modulehome.R.layout.pet_item_lay);
      sKeys.put("layout/pet_wating_lay_0", com.zalsavo.modapet.modulehome.R.layout.pet_wating_lay);
    }
  }
}
