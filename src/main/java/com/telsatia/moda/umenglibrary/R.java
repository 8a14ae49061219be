package com.telsatia.moda.umenglibrary;

public final class R {
  private R() {}

  public static final class drawable {
    public static final int umeng_socialize_back_icon = 2131231029;
    public static final int umeng_socialize_btn_bg = 2131231030;
    public static final int umeng_socialize_delete = 2131231031;
    public static final int umeng_socialize_edit_bg = 2131231032;
    public static final int umeng_socialize_menu_default = 2131231033;

    private drawable() {}
  }

  public static final class id {
    public static final int progress_bar_parent = 2131296712;
    public static final int root = 2131296753;
    public static final int socialize_image_view = 2131296806;
    public static final int socialize_text_view = 2131296807;
    public static final int umeng_back = 2131297005;
    public static final int umeng_del = 2131297006;
    public static final int umeng_image_edge = 2131297007;
    public static final int umeng_share_btn = 2131297008;
    public static final int umeng_share_icon = 2131297009;
    public static final int umeng_socialize_follow = 2131297010;
    public static final int umeng_socialize_follow_check = 2131297011;
    public static final int umeng_socialize_share_bottom_area = 2131297012;
    public static final int umeng_socialize_share_edittext = 2131297013;
    public static final int umeng_socialize_share_titlebar = 2131297014;
    public static final int umeng_socialize_share_word_num = 2131297015;
    public static final int umeng_socialize_titlebar = 2131297016;
    public static final int umeng_title = 2131297017;
    public static final int umeng_web_title = 2131297018;
    public static final int webView = 2131297033;

    private id() {}
  }

  public static final class layout {
    public static final int socialize_share_menu_item = 2131493040;
    public static final int umeng_socialize_oauth_dialog = 2131493087;
    public static final int umeng_socialize_share = 2131493088;

    private layout() {}
  }

  public static final class string {
    public static final int app_name = 2131820596;
    public static final int umeng_socialize_sharetodouban = 2131820779;
    public static final int umeng_socialize_sharetolinkin = 2131820780;
    public static final int umeng_socialize_sharetorenren = 2131820781;
    public static final int umeng_socialize_sharetosina = 2131820782;
    public static final int umeng_socialize_sharetotencent = 2131820783;
    public static final int umeng_socialize_sharetotwitter = 2131820784;

    private string() {}
  }

  public static final class style {
    public static final int Theme_UMDefault = 2131886552;
    public static final int umeng_socialize_popup_dialog = 2131886807;

    private style() {}
  }
}
