package com.altevex.kwmspda;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int black = 0x7f050021;

    public static final int blue = 0x7f050022;

    public static final int darkGray = 0x7f050031;

    public static final int darkRed = 0x7f050032;

    public static final int gray = 0x7f050061;

    public static final int ic_launcher_background = 0x7f050064;

    public static final int lightBlue = 0x7f050065;

    public static final int lightGray = 0x7f050066;

    public static final int pink = 0x7f050271;

    public static final int sky = 0x7f050280;

    public static final int white = 0x7f050289;
  }

  public static final class dimen {
    private dimen() {}

    public static final int activity_horizontal_margin = 0x7f060051;

    public static final int activity_vertical_margin = 0x7f060052;

    public static final int fragment_padding = 0x7f060095;

    public static final int input_height = 0x7f06009d;

    public static final int input_marginLeft = 0x7f06009e;

    public static final int input_textSize = 0x7f06009f;

    public static final int label_height = 0x7f0600a3;

    public static final int label_textSize = 0x7f0600a4;

    public static final int label_width = 0x7f0600a5;

    public static final int list_height = 0x7f0600a6;

    public static final int list_textSize = 0x7f0600a7;
  }

  public static final class drawable {
    private drawable() {}

    public static final int baseline_arrow_drop_down_20 = 0x7f07007a;

    public static final int baseline_arrow_drop_down_24 = 0x7f07007b;

    public static final int baseline_calendar_month_20 = 0x7f07007c;

    public static final int baseline_calendar_month_24 = 0x7f07007d;

    public static final int ci_altevex = 0x7f070086;

    public static final int custom_button_border = 0x7f070087;

    public static final int custom_checkbox_ic = 0x7f070088;

    public static final int custom_edittext_border = 0x7f070089;

    public static final int ic_check_active = 0x7f070096;

    public static final int ic_check_inactive = 0x7f070097;

    public static final int ic_launcher_background = 0x7f07009b;

    public static final int ic_launcher_foreground = 0x7f07009c;

    public static final int side_nav_bar = 0x7f0700ec;
  }

  public static final class id {
    private id() {}

    public static final int btn_check = 0x7f080062;

    public static final int btn_login = 0x7f080063;

    public static final int btn_move = 0x7f080064;

    public static final int btn_picking = 0x7f080065;

    public static final int btn_receiving = 0x7f080066;

    public static final int btn_ship = 0x7f080067;

    public static final int cb_remember = 0x7f08006d;

    public static final int content_main = 0x7f080086;

    public static final int descr = 0x7f080098;

    public static final int drawer_layout = 0x7f0800ae;

    public static final int edit_barcode = 0x7f0800b4;

    public static final int edit_fromCell = 0x7f0800b5;

    public static final int edit_jobNo = 0x7f0800b6;

    public static final int edit_lineNo = 0x7f0800b7;

    public static final int edit_lot = 0x7f0800b8;

    public static final int edit_mark = 0x7f0800b9;

    public static final int edit_movableQty = 0x7f0800ba;

    public static final int edit_moveReason = 0x7f0800bb;

    public static final int edit_moveReasonDescr = 0x7f0800bc;

    public static final int edit_openQty = 0x7f0800bd;

    public static final int edit_orderQty = 0x7f0800be;

    public static final int edit_owner = 0x7f0800bf;

    public static final int edit_ownerDescr = 0x7f0800c0;

    public static final int edit_plot = 0x7f0800c1;

    public static final int edit_receiptDate = 0x7f0800c3;

    public static final int edit_receiptNo = 0x7f0800c4;

    public static final int edit_receivingQty = 0x7f0800c5;

    public static final int edit_shipTo = 0x7f0800c6;

    public static final int edit_shipmentDate = 0x7f0800c7;

    public static final int edit_shipmentNo = 0x7f0800c8;

    public static final int edit_stock = 0x7f0800c9;

    public static final int edit_stockDescr = 0x7f0800ca;

    public static final int edit_toCell = 0x7f0800cb;

    public static final int et_password = 0x7f0800d2;

    public static final int et_userId = 0x7f0800d3;

    public static final int footer_qty = 0x7f0800e4;

    public static final int header_check = 0x7f0800f1;

    public static final int header_lot = 0x7f0800f2;

    public static final int header_openQty = 0x7f0800f3;

    public static final int header_pickQty = 0x7f0800f4;

    public static final int header_plot = 0x7f0800f5;

    public static final int header_qty = 0x7f0800f6;

    public static final int header_shipQty = 0x7f0800f7;

    public static final int header_stock = 0x7f0800f8;

    public static final int header_stockDescr = 0x7f0800f9;

    public static final int imageView = 0x7f080106;

    public static final int label_ShipTo = 0x7f080111;

    public static final int label_barcode = 0x7f080112;

    public static final int label_fromCell = 0x7f080113;

    public static final int label_jobNo = 0x7f080114;

    public static final int label_lineNo = 0x7f080115;

    public static final int label_lot = 0x7f080116;

    public static final int label_mark = 0x7f080117;

    public static final int label_movableQty = 0x7f080118;

    public static final int label_moveReason = 0x7f080119;

    public static final int label_openQty = 0x7f08011a;

    public static final int label_orderQty = 0x7f08011b;

    public static final int label_owner = 0x7f08011c;

    public static final int label_plot = 0x7f08011d;

    public static final int label_receiptDate = 0x7f08011e;

    public static final int label_receiptNo = 0x7f08011f;

    public static final int label_receivingQty = 0x7f080120;

    public static final int label_shipmentDate = 0x7f080121;

    public static final int label_shipmentNo = 0x7f080122;

    public static final int label_stock = 0x7f080123;

    public static final int label_stockDescr = 0x7f080124;

    public static final int label_toCell = 0x7f080125;

    public static final int layout_barcode = 0x7f080128;

    public static final int layout_button = 0x7f080129;

    public static final int layout_fromCell = 0x7f08012a;

    public static final int layout_jobNo = 0x7f08012b;

    public static final int layout_lineNo = 0x7f08012c;

    public static final int layout_login = 0x7f08012d;

    public static final int layout_lot = 0x7f08012e;

    public static final int layout_mark = 0x7f08012f;

    public static final int layout_movableQty = 0x7f080130;

    public static final int layout_moveReason = 0x7f080131;

    public static final int layout_openQty = 0x7f080132;

    public static final int layout_orderQty = 0x7f080133;

    public static final int layout_owner = 0x7f080134;

    public static final int layout_plot = 0x7f080135;

    public static final int layout_receiptDate = 0x7f080136;

    public static final int layout_receiptNo = 0x7f080137;

    public static final int layout_receivingQty = 0x7f080138;

    public static final int layout_shipTo = 0x7f080139;

    public static final int layout_shipmentDate = 0x7f08013a;

    public static final int layout_shipmentNo = 0x7f08013b;

    public static final int layout_stock = 0x7f08013c;

    public static final int layout_stockDescr = 0x7f08013d;

    public static final int layout_toCell = 0x7f08013e;

    public static final int list_pda_picking_check = 0x7f080147;

    public static final int list_pda_picking_lot = 0x7f080148;

    public static final int list_pda_picking_openQty = 0x7f080149;

    public static final int list_pda_picking_pickQty = 0x7f08014a;

    public static final int list_pda_ship_lot_check = 0x7f08014b;

    public static final int list_pda_ship_lot_lot = 0x7f08014c;

    public static final int list_pda_ship_lot_shipQty = 0x7f08014d;

    public static final int list_pda_ship_lot_stockDescr = 0x7f08014e;

    public static final int list_pda_ship_serial_check = 0x7f08014f;

    public static final int list_pda_ship_serial_plot = 0x7f080150;

    public static final int list_pda_ship_serial_qty = 0x7f080151;

    public static final int list_pda_ship_serial_stock = 0x7f080152;

    public static final int listview_code = 0x7f080153;

    public static final int listview_name = 0x7f080154;

    public static final int maintitle = 0x7f080156;

    public static final int naviView = 0x7f080192;

    public static final int navi_header = 0x7f080193;

    public static final int navi_header_layout = 0x7f080194;

    public static final int navi_menu = 0x7f080195;

    public static final int navi_menu_view = 0x7f080196;

    public static final int navi_view = 0x7f080197;

    public static final int progress_loading = 0x7f0801c1;

    public static final int recyclerView_picking_lot = 0x7f0801c5;

    public static final int recyclerView_ship_lot = 0x7f0801c6;

    public static final int recyclerView_ship_serial = 0x7f0801c7;

    public static final int recyclerView_shipmentDetail = 0x7f0801c8;

    public static final int signout = 0x7f0801fb;

    public static final int subtitle = 0x7f08021b;

    public static final int toolbar = 0x7f080240;

    public static final int tv_copyright = 0x7f08024c;

    public static final int tv_remember = 0x7f08024d;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_login = 0x7f0d001c;

    public static final int activity_main = 0x7f0d001d;

    public static final int content_main = 0x7f0d001e;

    public static final int dialog_loading = 0x7f0d002f;

    public static final int fragment_pda_checking_serial = 0x7f0d0030;

    public static final int fragment_pda_inventory_move_serial = 0x7f0d0031;

    public static final int fragment_pda_picking_lot = 0x7f0d0032;

    public static final int fragment_pda_picking_serial = 0x7f0d0033;

    public static final int fragment_pda_receiving_lot = 0x7f0d0034;

    public static final int fragment_pda_receiving_serial = 0x7f0d0035;

    public static final int fragment_pda_ship_lot = 0x7f0d0036;

    public static final int fragment_pda_ship_serial = 0x7f0d0037;

    public static final int listitem_twoline = 0x7f0d0038;

    public static final int listview_pda_picking_lot = 0x7f0d0039;

    public static final int listview_pda_ship_lot = 0x7f0d003a;

    public static final int listview_pda_ship_serial = 0x7f0d003b;

    public static final int navigation_header = 0x7f0d006f;

    public static final int navigation_menu = 0x7f0d0070;

    public static final int navigation_view = 0x7f0d0071;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f0f0000;

    public static final int ic_launcher_adaptive_back = 0x7f0f0001;

    public static final int ic_launcher_adaptive_fore = 0x7f0f0002;
  }

  public static final class string {
    private string() {}

    public static final int app_name = 0x7f11001c;

    public static final int copyright = 0x7f11002f;

    public static final int essential_mark = 0x7f110032;

    public static final int navigation_drawer_close = 0x7f110098;

    public static final int navigation_drawer_open = 0x7f110099;
  }

  public static final class style {
    private style() {}

    public static final int AppTheme_AppBarOverlay = 0x7f120009;

    public static final int AppTheme_NoActionBar = 0x7f12000a;

    public static final int AppTheme_PopupOverlay = 0x7f12000b;

    public static final int Essential = 0x7f12011f;

    public static final int SingLineEditText = 0x7f120188;

    public static final int SingLineEditText_NoFocusable = 0x7f120189;

    public static final int SingleLineTextView = 0x7f12018a;

    public static final int TextViewList = 0x7f120203;

    public static final int TextViewList_Footer = 0x7f120204;

    public static final int TextViewList_Footer_Right = 0x7f120205;

    public static final int TextViewList_Header = 0x7f120206;

    public static final int TextViewList_Left = 0x7f120207;

    public static final int TextViewList_Right = 0x7f120208;

    public static final int ToolbarSubTitle = 0x7f1202de;

    public static final int ToolbarTitle = 0x7f1202df;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f140000;

    public static final int data_extraction_rules = 0x7f140001;

    public static final int network_security_config = 0x7f140002;
  }
}
