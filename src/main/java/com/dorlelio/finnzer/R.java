package com.dorlelio.finnzer;

public final class R {
  private R() {}

  public static final class array {
    public static final int com_google_android_gms_fonts_certs = 0x7f030000;
    public static final int com_google_android_gms_fonts_certs_dev = 0x7f030001;
    public static final int com_google_android_gms_fonts_certs_prod = 0x7f030002;
    public static final int preloaded_fonts = 0x7f030003;

    private array() {}
  }

  public static final class color {
    public static final int bg_btn_inactive = 0x7f060021;

    public static final int bg_line_inactive = 0x7f060022;

    public static final int bg_list = 0x7f060023;

    public static final int bg_otp = 0x7f060024;

    public static final int bg_otp_inactive = 0x7f060025;

    public static final int black = 0x7f060026;

    public static final int btn_dark = 0x7f06002f;

    public static final int btn_green = 0x7f060030;

    public static final int btn_light = 0x7f060031;

    public static final int et_border = 0x7f060074;

    public static final int hint = 0x7f06007c;

    public static final int horizontal_line = 0x7f06007d;

    public static final int link = 0x7f06007e;

    public static final int purple_200 = 0x7f0602a6;

    public static final int purple_500 = 0x7f0602a7;

    public static final int purple_700 = 0x7f0602a8;

    public static final int red = 0x7f0602a9;

    public static final int round1 = 0x7f0602ae;

    public static final int round2 = 0x7f0602af;

    public static final int round3 = 0x7f0602b0;

    public static final int round4 = 0x7f0602b1;

    public static final int round5 = 0x7f0602b2;

    public static final int round6 = 0x7f0602b3;

    public static final int side_line = 0x7f0602b8;

    public static final int teal_200 = 0x7f0602c2;

    public static final int teal_700 = 0x7f0602c3;

    public static final int text_color = 0x7f0602c5;

    public static final int txt_await = 0x7f0602cb;

    public static final int txt_await_bg = 0x7f0602cc;

    public static final int txt_hold = 0x7f0602cd;

    public static final int txt_hold_bg = 0x7f0602ce;

    public static final int txt_overdue = 0x7f0602cf;

    public static final int txt_overdue_bg = 0x7f0602d0;

    public static final int txt_paid = 0x7f0602d1;

    public static final int txt_paid_bg = 0x7f0602d2;

    public static final int txt_sent = 0x7f0602d3;

    public static final int txt_sent_bg = 0x7f0602d4;

    public static final int white = 0x7f0602d6;

    private color() {}
  }

  public static final class dimen {
    public static final int content_Padding = 0x7f070359;

    public static final int font_primary = 0x7f070399;

    public static final int font_secondary = 0x7f07039a;

    public static final int font_thirtiary = 0x7f07039b;

    public static final int icon = 0x7f0703a4;

    public static final int icon_primary = 0x7f0703a5;

    public static final int icon_secondary = 0x7f0703a6;

    public static final int icon_small = 0x7f0703a7;

    public static final int icon_thirtiary = 0x7f0703a8;

    public static final int itemList_BottomMargin = 0x7f0703a9;

    public static final int itemList_FontPrimary = 0x7f0703aa;

    public static final int itemList_FontSecondary = 0x7f0703ab;

    public static final int itemList_IconSize = 0x7f0703ac;

    public static final int itemList_IconSizeMedium = 0x7f0703ad;

    public static final int itemList_Padding = 0x7f0703ae;

    public static final int mainList_BottomMargin = 0x7f0704d8;

    public static final int mainList_FontSize = 0x7f0704d9;

    public static final int mainList_IconSize = 0x7f0704da;

    public static final int mainList_ImageSize = 0x7f0704db;

    public static final int mainList_Padding = 0x7f0704dc;

    public static final int status_bar = 0x7f0705d5;

    private dimen() {}
  }

  public static final class drawable {
    public static final int dorlelio_logo = 0x7f080077;

    public static final int back_arrow = 0x7f08007a;

    public static final int bg_await = 0x7f08007b;

    public static final int bg_btn = 0x7f08007c;

    public static final int bg_btn_color = 0x7f08007d;

    public static final int bg_btn_dialog = 0x7f08007e;

    public static final int bg_btn_home = 0x7f08007f;

    public static final int bg_btn_nocurve = 0x7f080080;

    public static final int bg_btn_proceed = 0x7f080081;

    public static final int bg_btn_radiogroup = 0x7f080082;

    public static final int bg_btn_round = 0x7f080083;

    public static final int bg_btn_sales = 0x7f080084;

    public static final int bg_btn_toggle = 0x7f080085;

    public static final int bg_dialog = 0x7f080086;

    public static final int bg_dialog_invloice = 0x7f080087;

    public static final int bg_hold = 0x7f080088;

    public static final int bg_list = 0x7f080089;

    public static final int bg_navigation = 0x7f08008a;

    public static final int bg_numberpad = 0x7f08008b;

    public static final int bg_otp_active = 0x7f08008c;

    public static final int bg_otp_inactive = 0x7f08008d;

    public static final int bg_overdue = 0x7f08008e;

    public static final int bg_paid = 0x7f08008f;

    public static final int bg_primary_rounded = 0x7f080090;

    public static final int bg_round1 = 0x7f080091;

    public static final int bg_round2 = 0x7f080092;

    public static final int bg_round3 = 0x7f080093;

    public static final int bg_round4 = 0x7f080094;

    public static final int bg_round5 = 0x7f080095;

    public static final int bg_round6 = 0x7f080096;

    public static final int bg_sent = 0x7f080097;

    public static final int bg_shadow = 0x7f080098;

    public static final int bg_txt_toggle = 0x7f080099;

    public static final int cursor = 0x7f0800b7;

    public static final int finzer_logo = 0x7f0800c7;

    public static final int horizontal_dash = 0x7f080343;

    public static final int ic_add = 0x7f080345;

    public static final int ic_add_customer = 0x7f080346;

    public static final int ic_address = 0x7f080347;

    public static final int ic_arrow_down = 0x7f080349;

    public static final int ic_arrow_right = 0x7f08034a;

    public static final int ic_arrow_up = 0x7f08034b;

    public static final int ic_bank_payment_voucher = 0x7f08034d;

    public static final int ic_bank_receipt_voucher = 0x7f08034e;

    public static final int ic_billing = 0x7f08034f;

    public static final int ic_calender = 0x7f080350;

    public static final int ic_calender2 = 0x7f080351;

    public static final int ic_calender3 = 0x7f080352;

    public static final int ic_camera = 0x7f080353;

    public static final int ic_cash_payment_voucher = 0x7f080354;

    public static final int ic_cash_receipt_voucher = 0x7f080355;

    public static final int ic_collections = 0x7f080359;

    public static final int ic_contra_voucher = 0x7f08035a;

    public static final int ic_copy = 0x7f08035b;

    public static final int ic_customers = 0x7f08035c;

    public static final int ic_dash_selected = 0x7f08035d;

    public static final int ic_dash_selector = 0x7f08035e;

    public static final int ic_dash_unselected = 0x7f08035f;

    public static final int ic_delete = 0x7f080360;

    public static final int ic_delete2 = 0x7f080361;

    public static final int ic_download = 0x7f080362;

    public static final int ic_email = 0x7f080363;

    public static final int ic_facebook = 0x7f080364;

    public static final int ic_filter = 0x7f080365;

    public static final int ic_finance = 0x7f080366;

    public static final int ic_from_store = 0x7f080367;

    public static final int ic_gallery = 0x7f080368;

    public static final int ic_home = 0x7f080369;

    public static final int ic_home_selected = 0x7f08036a;

    public static final int ic_home_selector = 0x7f08036b;

    public static final int ic_home_unselected = 0x7f08036c;

    public static final int ic_import = 0x7f08036d;

    public static final int ic_instagram = 0x7f08036e;

    public static final int ic_inventory = 0x7f08036f;

    public static final int ic_invoice = 0x7f080370;

    public static final int ic_item_add = 0x7f080371;

    public static final int ic_item_availability = 0x7f080372;

    public static final int ic_item_subtract = 0x7f080373;

    public static final int ic_journal_voucher = 0x7f080374;

    public static final int ic_list = 0x7f080376;

    public static final int ic_lock = 0x7f080377;

    public static final int ic_logo_placeholder = 0x7f080378;

    public static final int ic_logout = 0x7f080379;

    public static final int ic_mail = 0x7f08037d;

    public static final int ic_menu = 0x7f08037e;

    public static final int ic_message = 0x7f08037f;

    public static final int ic_more = 0x7f080380;

    public static final int ic_notification = 0x7f080385;

    public static final int ic_notification2 = 0x7f080386;

    public static final int ic_order = 0x7f080387;

    public static final int ic_payment_history = 0x7f080388;

    public static final int ic_payment_request = 0x7f080389;

    public static final int ic_person = 0x7f08038a;

    public static final int ic_person1 = 0x7f08038b;

    public static final int ic_phone = 0x7f08038c;

    public static final int ic_phone1 = 0x7f08038d;

    public static final int ic_procurement = 0x7f08038e;

    public static final int ic_products = 0x7f08038f;

    public static final int ic_profile = 0x7f080390;

    public static final int ic_profile_selected = 0x7f080391;

    public static final int ic_profile_selector = 0x7f080392;

    public static final int ic_profile_unselected = 0x7f080393;

    public static final int ic_progress_icon = 0x7f080394;

    public static final int ic_purchase_order = 0x7f080395;

    public static final int ic_purchase_return = 0x7f080396;

    public static final int ic_purchase_voucher = 0x7f080397;

    public static final int ic_reports = 0x7f080398;

    public static final int ic_reports2 = 0x7f080399;

    public static final int ic_reports3 = 0x7f08039a;

    public static final int ic_sales = 0x7f08039b;

    public static final int ic_sales_voucher = 0x7f08039c;

    public static final int ic_scan = 0x7f08039d;

    public static final int ic_scan_pay = 0x7f08039e;

    public static final int ic_search = 0x7f08039f;

    public static final int ic_send = 0x7f0803a1;

    public static final int ic_settings = 0x7f0803a2;

    public static final int ic_settings_selected = 0x7f0803a3;

    public static final int ic_settings_selector = 0x7f0803a4;

    public static final int ic_settings_unselected = 0x7f0803a5;

    public static final int ic_share = 0x7f0803a6;

    public static final int ic_sort = 0x7f0803a7;

    public static final int ic_stock_consumption = 0x7f0803a8;

    public static final int ic_stock_issue = 0x7f0803a9;

    public static final int ic_stock_receipt = 0x7f0803aa;

    public static final int ic_stock_request = 0x7f0803ab;

    public static final int ic_stock_return = 0x7f0803ac;

    public static final int ic_stock_transfer = 0x7f0803ad;

    public static final int ic_subscription = 0x7f0803ae;

    public static final int ic_subscription_info = 0x7f0803af;

    public static final int ic_tick = 0x7f0803b0;

    public static final int ic_to_store = 0x7f0803b1;

    public static final int ic_trn = 0x7f0803b2;

    public static final int ic_update = 0x7f0803b3;

    public static final int ic_web = 0x7f0803b4;

    public static final int ic_whatsapp = 0x7f0803b5;

    public static final int img_dashboard = 0x7f0803b6;

    public static final int loading_placeholder = 0x7f0803b7;

    public static final int notification_indicator = 0x7f0803fb;

    public static final int otp_back = 0x7f080400;

    public static final int otp_logo = 0x7f080401;

    public static final int recycler_divider = 0x7f080402;

    public static final int splash_icon = 0x7f080404;

    private drawable() {}
  }

  public static final class font {
    public static final int poppins_light = 0x7f090000;

    public static final int poppins_medium = 0x7f090001;

    public static final int poppins_regular = 0x7f090002;

    public static final int poppins_semibold = 0x7f090003;

    private font() {}
  }

  public static final class id {
    public static final int dorlelio_logo = 0x7f0a0054;

    public static final int act_item = 0x7f0a0077;

    public static final int act_store = 0x7f0a0078;

    public static final int appBar = 0x7f0a0096;

    public static final int barChart1 = 0x7f0a009e;

    public static final int barChart2 = 0x7f0a009f;

    public static final int bottomNavigationView = 0x7f0a00a6;

    public static final int btn_credit = 0x7f0a00a8;

    public static final int btn_debit = 0x7f0a00a9;

    public static final int camera_layout = 0x7f0a00ac;

    public static final int ccp = 0x7f0a00b0;

    public static final int countryCurrencyButton = 0x7f0a00ce;

    public static final int design = 0x7f0a00dc;

    public static final int et_address1 = 0x7f0a00fe;

    public static final int et_address2 = 0x7f0a00ff;

    public static final int et_amount = 0x7f0a0100;

    public static final int et_businessName = 0x7f0a0101;

    public static final int et_confirmPin = 0x7f0a0102;

    public static final int et_currentPin = 0x7f0a0103;

    public static final int et_customerEmail = 0x7f0a0104;

    public static final int et_customerName = 0x7f0a0105;

    public static final int et_customerPhone = 0x7f0a0106;

    public static final int et_email = 0x7f0a0107;

    public static final int et_name = 0x7f0a0108;

    public static final int et_narration = 0x7f0a0109;

    public static final int et_newPin = 0x7f0a010a;

    public static final int et_phone = 0x7f0a010b;

    public static final int et_phoneNumber = 0x7f0a010c;

    public static final int et_pinFive = 0x7f0a010d;

    public static final int et_pinFour = 0x7f0a010e;

    public static final int et_pinOne = 0x7f0a010f;

    public static final int et_pinSix = 0x7f0a0110;

    public static final int et_pinThree = 0x7f0a0111;

    public static final int et_pinTwo = 0x7f0a0112;

    public static final int et_productDescription = 0x7f0a0113;

    public static final int et_productName = 0x7f0a0114;

    public static final int et_productPrice = 0x7f0a0115;

    public static final int et_remarks = 0x7f0a0116;

    public static final int et_search = 0x7f0a0117;

    public static final int et_trn = 0x7f0a0118;

    public static final int et_website = 0x7f0a0119;

    public static final int fragment_container = 0x7f0a012d;

    public static final int fragment_home = 0x7f0a012f;

    public static final int fragment_profile = 0x7f0a0130;

    public static final int fragment_reports = 0x7f0a0131;

    public static final int fragment_settings = 0x7f0a0132;

    public static final int image_layout = 0x7f0a014d;

    public static final int incSteps = 0x7f0a0150;

    public static final int inc_customers = 0x7f0a0151;

    public static final int inc_loader = 0x7f0a0152;

    public static final int inc_products = 0x7f0a0153;

    public static final int inc_topBar = 0x7f0a0154;

    public static final int item = 0x7f0a015a;

    public static final int item_add = 0x7f0a015b;

    public static final int item_amount = 0x7f0a015c;

    public static final int item_batch = 0x7f0a015d;

    public static final int item_batchSerialNo = 0x7f0a015e;

    public static final int item_count = 0x7f0a015f;

    public static final int item_date = 0x7f0a0160;

    public static final int item_delete = 0x7f0a0161;

    public static final int item_description = 0x7f0a0162;

    public static final int item_header = 0x7f0a0163;

    public static final int item_invoiceNumber = 0x7f0a0164;

    public static final int item_name = 0x7f0a0165;

    public static final int item_nameLetter = 0x7f0a0166;

    public static final int item_phoneNumber = 0x7f0a0167;

    public static final int item_quantity = 0x7f0a0168;

    public static final int item_status = 0x7f0a0169;

    public static final int item_store = 0x7f0a016a;

    public static final int item_subtract = 0x7f0a016b;

    public static final int item_transactions = 0x7f0a016d;

    public static final int item_uom = 0x7f0a016e;

    public static final int iv_addCustomer = 0x7f0a016f;

    public static final int iv_addProduct = 0x7f0a0170;

    public static final int iv_arrow = 0x7f0a0171;

    public static final int iv_back = 0x7f0a0172;

    public static final int iv_calender = 0x7f0a0173;

    public static final int iv_clear = 0x7f0a0174;

    public static final int iv_collections = 0x7f0a0175;

    public static final int iv_delete = 0x7f0a0176;

    public static final int iv_filter = 0x7f0a0177;

    public static final int iv_finance = 0x7f0a0178;

    public static final int iv_img = 0x7f0a0179;

    public static final int iv_inventory = 0x7f0a017a;

    public static final int iv_itemDelete = 0x7f0a017b;

    public static final int iv_list = 0x7f0a017c;

    public static final int iv_loader = 0x7f0a017d;

    public static final int iv_logo = 0x7f0a017e;

    public static final int iv_menu = 0x7f0a017f;

    public static final int iv_notification = 0x7f0a0180;

    public static final int iv_notifications = 0x7f0a0181;

    public static final int iv_procurement = 0x7f0a0182;

    public static final int iv_qr = 0x7f0a0183;

    public static final int iv_qrCode = 0x7f0a0184;

    public static final int iv_reports = 0x7f0a0185;

    public static final int iv_sales = 0x7f0a0186;

    public static final int iv_scanPay = 0x7f0a0187;

    public static final int iv_send = 0x7f0a0188;

    public static final int iv_share = 0x7f0a0189;

    public static final int ll_address = 0x7f0a0198;

    public static final int ll_amountStatusContainer = 0x7f0a0199;

    public static final int ll_bankPaymentVoucher = 0x7f0a019a;

    public static final int ll_bankReceiptVoucher = 0x7f0a019b;

    public static final int ll_billingInfo = 0x7f0a019c;

    public static final int ll_btnUpdate = 0x7f0a019d;

    public static final int ll_cashPaymentVoucher = 0x7f0a019e;

    public static final int ll_cashReceiptVoucher = 0x7f0a019f;

    public static final int ll_categories = 0x7f0a01a0;

    public static final int ll_changePin = 0x7f0a01a1;

    public static final int ll_changePinLayout = 0x7f0a01a2;

    public static final int ll_content = 0x7f0a01a3;

    public static final int ll_contraVoucher = 0x7f0a01a4;

    public static final int ll_copyLink = 0x7f0a01a5;

    public static final int ll_customers = 0x7f0a01a6;

    public static final int ll_download = 0x7f0a01a7;

    public static final int ll_downloadWhatsapp = 0x7f0a01a8;

    public static final int ll_email = 0x7f0a01a9;

    public static final int ll_facebook = 0x7f0a01aa;

    public static final int ll_finance = 0x7f0a01ab;

    public static final int ll_fragment = 0x7f0a01ac;

    public static final int ll_goodsReceiptNote = 0x7f0a01ad;

    public static final int ll_importContact = 0x7f0a01ae;

    public static final int ll_instagram = 0x7f0a01af;

    public static final int ll_inventory = 0x7f0a01b0;

    public static final int ll_invoice = 0x7f0a01b1;

    public static final int ll_itemAvailability = 0x7f0a01b2;

    public static final int ll_journalVoucher = 0x7f0a01b3;

    public static final int ll_list = 0x7f0a01b4;

    public static final int ll_loader = 0x7f0a01b5;

    public static final int ll_logoContainer = 0x7f0a01b6;

    public static final int ll_logout = 0x7f0a01b7;

    public static final int ll_messaging = 0x7f0a01b8;

    public static final int ll_more = 0x7f0a01b9;

    public static final int ll_nameContainer = 0x7f0a01ba;

    public static final int ll_new = 0x7f0a01bb;

    public static final int ll_orderInfo = 0x7f0a01bc;

    public static final int ll_paymentHistory = 0x7f0a01bd;

    public static final int ll_paymentRequest = 0x7f0a01be;

    public static final int ll_pin = 0x7f0a01bf;

    public static final int ll_procurement = 0x7f0a01c0;

    public static final int ll_products = 0x7f0a01c1;

    public static final int ll_purchaseOrder = 0x7f0a01c2;

    public static final int ll_purchaseRequest = 0x7f0a01c3;

    public static final int ll_purchaseReturn = 0x7f0a01c4;

    public static final int ll_purchaseVoucher = 0x7f0a01c5;

    public static final int ll_qr = 0x7f0a01c6;

    public static final int ll_remarks = 0x7f0a01c7;

    public static final int ll_report = 0x7f0a01c8;

    public static final int ll_reports = 0x7f0a01c9;

    public static final int ll_sales = 0x7f0a01ca;

    public static final int ll_salesVoucher = 0x7f0a01cb;

    public static final int ll_share = 0x7f0a01cc;

    public static final int ll_share1 = 0x7f0a01cd;

    public static final int ll_share2 = 0x7f0a01ce;

    public static final int ll_share3 = 0x7f0a01cf;

    public static final int ll_stockConsumption = 0x7f0a01d0;

    public static final int ll_stockIssue = 0x7f0a01d1;

    public static final int ll_stockReceipt = 0x7f0a01d2;

    public static final int ll_stockRequest = 0x7f0a01d3;

    public static final int ll_stockReturn = 0x7f0a01d4;

    public static final int ll_stockTransfer = 0x7f0a01d5;

    public static final int ll_store = 0x7f0a01d6;

    public static final int ll_subInfo = 0x7f0a01d7;

    public static final int ll_subscription = 0x7f0a01d8;

    public static final int ll_suppliers = 0x7f0a01d9;

    public static final int ll_toStore = 0x7f0a01da;

    public static final int ll_topContent = 0x7f0a01db;

    public static final int ll_track = 0x7f0a01dc;

    public static final int ll_whatsapp = 0x7f0a01dd;

    public static final int notification_indicator = 0x7f0a022a;

    public static final int notv = 0x7f0a022d;

    public static final int pdf = 0x7f0a023b;

    public static final int phonelisting = 0x7f0a023e;

    public static final int rb_issueDocument = 0x7f0a024b;

    public static final int rb_returnDocument = 0x7f0a024c;

    public static final int rg_stockReceipt = 0x7f0a0251;

    public static final int rl_actions = 0x7f0a0257;

    public static final int rl_collections = 0x7f0a0258;

    public static final int rl_fromDate = 0x7f0a0259;

    public static final int rl_search = 0x7f0a025b;

    public static final int rl_selectedCustomer = 0x7f0a025c;

    public static final int rl_suppliers = 0x7f0a025d;

    public static final int rl_toDate = 0x7f0a025f;

    public static final int rl_topBar = 0x7f0a0260;

    public static final int rv_accounts = 0x7f0a0263;

    public static final int rv_collections = 0x7f0a0264;

    public static final int rv_customer = 0x7f0a0265;

    public static final int rv_invoice = 0x7f0a0266;

    public static final int rv_items = 0x7f0a0267;

    public static final int rv_paymentHistory = 0x7f0a0268;

    public static final int rv_paymentRequestList = 0x7f0a0269;

    public static final int rv_product = 0x7f0a026a;

    public static final int rv_products = 0x7f0a026b;

    public static final int rv_subscription = 0x7f0a026c;

    public static final int sfr = 0x7f0a0292;

    public static final int shareLinearLayout = 0x7f0a0293;

    public static final int sp_status = 0x7f0a029f;

    public static final int spinner_document = 0x7f0a02a2;

    public static final int spinner_fromStore = 0x7f0a02a3;

    public static final int spinner_issuestore = 0x7f0a02a4;

    public static final int spinner_receiptstore = 0x7f0a02a5;

    public static final int spinner_store = 0x7f0a02a6;

    public static final int spinner_toStore = 0x7f0a02a7;

    public static final int text = 0x7f0a02cd;

    public static final int toggleButton = 0x7f0a02e8;

    public static final int toolbar = 0x7f0a02e9;

    public static final int tvCount = 0x7f0a02f5;

    public static final int tvPdtName = 0x7f0a02f6;

    public static final int tvTotal = 0x7f0a02f7;

    public static final int tvType = 0x7f0a02f8;

    public static final int tv_accountName = 0x7f0a02f9;

    public static final int tv_add = 0x7f0a02fa;

    public static final int tv_addAccount = 0x7f0a02fb;

    public static final int tv_addCharges = 0x7f0a02fc;

    public static final int tv_addCustomer = 0x7f0a02fd;

    public static final int tv_addInvoice = 0x7f0a02fe;

    public static final int tv_addItem = 0x7f0a02ff;

    public static final int tv_addItems = 0x7f0a0300;

    public static final int tv_addProduct = 0x7f0a0301;

    public static final int tv_address = 0x7f0a0302;

    public static final int tv_all = 0x7f0a0303;

    public static final int tv_amount = 0x7f0a0304;

    public static final int tv_appName = 0x7f0a0305;

    public static final int tv_apply = 0x7f0a0306;

    public static final int tv_batchNumber = 0x7f0a0307;

    public static final int tv_billFrequency = 0x7f0a0308;

    public static final int tv_billInfo = 0x7f0a0309;

    public static final int tv_billPaymentPending = 0x7f0a030a;

    public static final int tv_billStatus = 0x7f0a030b;

    public static final int tv_billTrialPeriod = 0x7f0a030c;

    public static final int tv_changePin = 0x7f0a030d;

    public static final int tv_city = 0x7f0a030e;

    public static final int tv_clearFilter = 0x7f0a030f;

    public static final int tv_confirm = 0x7f0a0310;

    public static final int tv_country = 0x7f0a0311;

    public static final int tv_currency = 0x7f0a0312;

    public static final int tv_currencyCredit = 0x7f0a0313;

    public static final int tv_currencyDebit = 0x7f0a0314;

    public static final int tv_customer = 0x7f0a0315;

    public static final int tv_customerId = 0x7f0a0316;

    public static final int tv_customerName = 0x7f0a0317;

    public static final int tv_customerPhone = 0x7f0a0318;

    public static final int tv_daily = 0x7f0a0319;

    public static final int tv_date = 0x7f0a031a;

    public static final int tv_delete = 0x7f0a031b;

    public static final int tv_discount = 0x7f0a031c;

    public static final int tv_docNumber = 0x7f0a031d;

    public static final int tv_download = 0x7f0a031e;

    public static final int tv_eight = 0x7f0a031f;

    public static final int tv_email = 0x7f0a0320;

    public static final int tv_enterPin = 0x7f0a0321;

    public static final int tv_firstlastName = 0x7f0a0322;

    public static final int tv_five = 0x7f0a0323;

    public static final int tv_four = 0x7f0a0324;

    public static final int tv_from = 0x7f0a0325;

    public static final int tv_fromDate = 0x7f0a0326;

    public static final int tv_fromStore = 0x7f0a0327;

    public static final int tv_generateInvoice = 0x7f0a0328;

    public static final int tv_go = 0x7f0a0329;

    public static final int tv_invoiceDate = 0x7f0a032a;

    public static final int tv_invoiceNumber = 0x7f0a032b;

    public static final int tv_issueStore = 0x7f0a032c;

    public static final int tv_login = 0x7f0a032d;

    public static final int tv_loginDescription2 = 0x7f0a032e;

    public static final int tv_mobileNumber = 0x7f0a032f;

    public static final int tv_monthly = 0x7f0a0330;

    public static final int tv_name = 0x7f0a0331;

    public static final int tv_nameAmount = 0x7f0a0332;

    public static final int tv_namePaymentStatus = 0x7f0a0333;

    public static final int tv_new = 0x7f0a0334;

    public static final int tv_next = 0x7f0a0335;

    public static final int tv_nine = 0x7f0a0336;

    public static final int tv_noData = 0x7f0a0337;

    public static final int tv_number = 0x7f0a0338;

    public static final int tv_ok = 0x7f0a0339;

    public static final int tv_one = 0x7f0a033a;

    public static final int tv_orderInfo = 0x7f0a033b;

    public static final int tv_orderNumber = 0x7f0a033c;

    public static final int tv_orgName = 0x7f0a033d;

    public static final int tv_otpDescription = 0x7f0a033e;

    public static final int tv_paymentCompleted = 0x7f0a033f;

    public static final int tv_paymentHistory = 0x7f0a0340;

    public static final int tv_paymentPending = 0x7f0a0341;

    public static final int tv_paymentStatus = 0x7f0a0342;

    public static final int tv_phone = 0x7f0a0343;

    public static final int tv_phoneNumber = 0x7f0a0344;

    public static final int tv_phonenumber = 0x7f0a0345;

    public static final int tv_plan = 0x7f0a0346;

    public static final int tv_proceed = 0x7f0a0347;

    public static final int tv_receiptDocument = 0x7f0a0348;

    public static final int tv_receiptStore = 0x7f0a0349;

    public static final int tv_save = 0x7f0a034a;

    public static final int tv_sendReceipt = 0x7f0a034b;

    public static final int tv_serialNumber = 0x7f0a034c;

    public static final int tv_setPin = 0x7f0a034d;

    public static final int tv_setPinDescription = 0x7f0a034e;

    public static final int tv_setUpFee = 0x7f0a034f;

    public static final int tv_setUpLogo = 0x7f0a0350;

    public static final int tv_seven = 0x7f0a0351;

    public static final int tv_signIn = 0x7f0a0352;

    public static final int tv_signInDifferent = 0x7f0a0353;

    public static final int tv_signUp = 0x7f0a0354;

    public static final int tv_signUp1 = 0x7f0a0355;

    public static final int tv_signUpContent = 0x7f0a0356;

    public static final int tv_six = 0x7f0a0357;

    public static final int tv_startDate = 0x7f0a0358;

    public static final int tv_state = 0x7f0a0359;

    public static final int tv_status = 0x7f0a035a;

    public static final int tv_subInfo = 0x7f0a035b;

    public static final int tv_subTotal = 0x7f0a035c;

    public static final int tv_subscriptionId = 0x7f0a035d;

    public static final int tv_subscriptionType = 0x7f0a035e;

    public static final int tv_supplierName = 0x7f0a035f;

    public static final int tv_tax = 0x7f0a0360;

    public static final int tv_three = 0x7f0a0361;

    public static final int tv_title = 0x7f0a0362;

    public static final int tv_toDate = 0x7f0a0363;

    public static final int tv_toStore = 0x7f0a0364;

    public static final int tv_total = 0x7f0a0365;

    public static final int tv_totalCredit = 0x7f0a0366;

    public static final int tv_totalDebit = 0x7f0a0367;

    public static final int tv_track = 0x7f0a0368;

    public static final int tv_trialPeriod = 0x7f0a0369;

    public static final int tv_two = 0x7f0a036a;

    public static final int tv_update = 0x7f0a036b;

    public static final int tv_verify = 0x7f0a036c;

    public static final int tv_verifyDescription = 0x7f0a036d;

    public static final int tv_weekly = 0x7f0a036e;

    public static final int tv_yearly = 0x7f0a036f;

    public static final int tv_zero = 0x7f0a0370;

    public static final int tv_zipPostalCode = 0x7f0a0371;

    public static final int tvbody = 0x7f0a0372;

    public static final int tvdesc = 0x7f0a0373;

    public static final int tvno = 0x7f0a0374;

    public static final int tvtitle = 0x7f0a0375;

    public static final int tvyes = 0x7f0a0376;

    public static final int view_lineNewActive = 0x7f0a037d;

    public static final int view_lineNewInactive = 0x7f0a037e;

    public static final int view_lineTrackActive = 0x7f0a037f;

    public static final int view_lineTrackInactive = 0x7f0a0380;

    public static final int yestv = 0x7f0a0391;

    private id() {}
  }

  public static final class layout {
    public static final int activity_home = 0x7f0d001c;

    public static final int activity_login = 0x7f0d001d;

    public static final int activity_login_pin = 0x7f0d001e;

    public static final int activity_otp = 0x7f0d001f;

    public static final int activity_set_pin = 0x7f0d0020;

    public static final int activity_sign_up = 0x7f0d0021;

    public static final int activity_signin_signup = 0x7f0d0022;

    public static final int activity_splash = 0x7f0d0023;

    public static final int dialog_custom = 0x7f0d0037;

    public static final int dialog_invoice = 0x7f0d0038;

    public static final int dialog_loader = 0x7f0d0039;

    public static final int dialog_phone = 0x7f0d003a;

    public static final int dialog_picker = 0x7f0d003b;

    public static final int fragment_add_invoice_one = 0x7f0d003e;

    public static final int fragment_add_invoice_three = 0x7f0d003f;

    public static final int fragment_add_invoice_two = 0x7f0d0040;

    public static final int fragment_add_three = 0x7f0d0041;

    public static final int fragment_add_update_customer = 0x7f0d0042;

    public static final int fragment_add_update_product = 0x7f0d0043;

    public static final int fragment_add_update_supplier = 0x7f0d0044;

    public static final int fragment_collections = 0x7f0d0045;

    public static final int fragment_collections_list = 0x7f0d0046;

    public static final int fragment_create_voucher_one = 0x7f0d0047;

    public static final int fragment_create_voucher_three = 0x7f0d0048;

    public static final int fragment_create_voucher_two = 0x7f0d0049;

    public static final int fragment_customers = 0x7f0d004a;

    public static final int fragment_filter = 0x7f0d004b;

    public static final int fragment_finance = 0x7f0d004c;

    public static final int fragment_graph = 0x7f0d004d;

    public static final int fragment_home = 0x7f0d004e;

    public static final int fragment_inventory = 0x7f0d004f;

    public static final int fragment_inventory_list = 0x7f0d0050;

    public static final int fragment_invoice = 0x7f0d0051;

    public static final int fragment_invoice_details = 0x7f0d0052;

    public static final int fragment_item_availability = 0x7f0d0053;

    public static final int fragment_item_availability_list = 0x7f0d0054;

    public static final int fragment_payment_request = 0x7f0d0055;

    public static final int fragment_payment_request_detail = 0x7f0d0056;

    public static final int fragment_procurement = 0x7f0d0057;

    public static final int fragment_products = 0x7f0d0058;

    public static final int fragment_profile = 0x7f0d0059;

    public static final int fragment_qr = 0x7f0d005a;

    public static final int fragment_report = 0x7f0d005b;

    public static final int fragment_reports = 0x7f0d005c;

    public static final int fragment_sales = 0x7f0d005d;

    public static final int fragment_scan_qr = 0x7f0d005e;

    public static final int fragment_settings = 0x7f0d005f;

    public static final int fragment_sign_up_four = 0x7f0d0060;

    public static final int fragment_sign_up_one = 0x7f0d0061;

    public static final int fragment_sign_up_three = 0x7f0d0062;

    public static final int fragment_sign_up_two = 0x7f0d0063;

    public static final int fragment_stock_consumption_transfer_list = 0x7f0d0064;

    public static final int fragment_stock_receipt = 0x7f0d0065;

    public static final int fragment_stock_transfer = 0x7f0d0066;

    public static final int fragment_subscription = 0x7f0d0067;

    public static final int fragment_subscription_details = 0x7f0d0068;

    public static final int fragment_suppliers = 0x7f0d0069;

    public static final int fragment_work_list = 0x7f0d006a;

    public static final int inc_customers = 0x7f0d006b;

    public static final int inc_numberpad = 0x7f0d006c;

    public static final int inc_products = 0x7f0d006d;

    public static final int inc_topbar = 0x7f0d006e;

    public static final int item_add_product = 0x7f0d006f;

    public static final int item_add_stock = 0x7f0d0070;

    public static final int item_add_voucher = 0x7f0d0071;

    public static final int item_collections = 0x7f0d0072;

    public static final int item_collections_two = 0x7f0d0073;

    public static final int item_customer = 0x7f0d0074;

    public static final int item_finance_list = 0x7f0d0075;

    public static final int item_inventory_list = 0x7f0d0076;

    public static final int item_invoice = 0x7f0d0077;

    public static final int item_item_availability = 0x7f0d0078;

    public static final int item_notification = 0x7f0d0079;

    public static final int item_payment_history = 0x7f0d007a;

    public static final int item_payment_request = 0x7f0d007b;

    public static final int item_phone = 0x7f0d007c;

    public static final int item_product = 0x7f0d007d;

    public static final int item_selected_product = 0x7f0d007e;

    public static final int item_spinner = 0x7f0d007f;

    public static final int item_spinner_list = 0x7f0d0080;

    public static final int item_stock_consumption_list = 0x7f0d0081;

    public static final int item_stock_transfer = 0x7f0d0082;

    public static final int item_subscription = 0x7f0d0083;

    public static final int layout_step_one = 0x7f0d0088;

    public static final int layout_step_three = 0x7f0d0089;

    public static final int layout_step_two = 0x7f0d008a;

    private layout() {}
  }

  public static final class menu {
    public static final int menu_main = 0x7f0f0000;

    private menu() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f100000;

    private mipmap() {}
  }

  public static final class string {
    public static final int app_name = 0x7f13001d;

    public static final int default_web_client_id = 0x7f130040;

    public static final int gcm_defaultSenderId = 0x7f13004b;

    public static final int google_api_key = 0x7f13004c;

    public static final int google_app_id = 0x7f13004d;

    public static final int google_crash_reporting_api_key = 0x7f13004e;

    public static final int google_storage_bucket = 0x7f13004f;

    public static final int hint_accountName = 0x7f130051;

    public static final int hint_account_search = 0x7f130052;

    public static final int hint_address1 = 0x7f130053;

    public static final int hint_address2 = 0x7f130054;

    public static final int hint_amount = 0x7f130055;

    public static final int hint_bank = 0x7f130056;

    public static final int hint_bank_search = 0x7f130057;

    public static final int hint_batchNumber = 0x7f130058;

    public static final int hint_businessName = 0x7f130059;

    public static final int hint_customerEmail = 0x7f13005a;

    public static final int hint_customerName = 0x7f13005b;

    public static final int hint_customerPhone = 0x7f13005c;

    public static final int hint_customers = 0x7f13005d;

    public static final int hint_docNumber = 0x7f13005e;

    public static final int hint_document = 0x7f13005f;

    public static final int hint_invoice = 0x7f130060;

    public static final int hint_item = 0x7f130061;

    public static final int hint_item2 = 0x7f130062;

    public static final int hint_name = 0x7f130063;

    public static final int hint_narration = 0x7f130064;

    public static final int hint_number = 0x7f130065;

    public static final int hint_products = 0x7f130066;

    public static final int hint_search = 0x7f130067;

    public static final int hint_serialNumber = 0x7f130068;

    public static final int hint_store = 0x7f130069;

    public static final int hint_supplierName = 0x7f13006a;

    public static final int hint_suppliers = 0x7f13006b;

    public static final int hint_trn = 0x7f13006c;

    public static final int hint_trn1 = 0x7f13006d;

    public static final int hint_voucherDate = 0x7f13006e;

    public static final int hint_website = 0x7f13006f;

    public static final int project_id = 0x7f1300d7;

    public static final int tv_accountDescription = 0x7f1300e1;

    public static final int tv_accountDescription1 = 0x7f1300e2;

    public static final int tv_accounts = 0x7f1300e3;

    public static final int tv_active = 0x7f1300e4;

    public static final int tv_add = 0x7f1300e5;

    public static final int tv_addAccount = 0x7f1300e6;

    public static final int tv_addCharges = 0x7f1300e7;

    public static final int tv_addCustomer = 0x7f1300e8;

    public static final int tv_addItems = 0x7f1300e9;

    public static final int tv_addProduct = 0x7f1300ea;

    public static final int tv_addSupplier = 0x7f1300eb;

    public static final int tv_add_invoice = 0x7f1300ec;

    public static final int tv_address = 0x7f1300ed;

    public static final int tv_all = 0x7f1300ee;

    public static final int tv_amount = 0x7f1300ef;

    public static final int tv_bank = 0x7f1300f0;

    public static final int tv_bankPaymentVoucher = 0x7f1300f1;

    public static final int tv_bankReceiptVoucher = 0x7f1300f2;

    public static final int tv_batchNumber = 0x7f1300f3;

    public static final int tv_billFrequency = 0x7f1300f4;

    public static final int tv_billInfo = 0x7f1300f5;

    public static final int tv_camera = 0x7f1300f6;

    public static final int tv_cashPaymentVoucher = 0x7f1300f7;

    public static final int tv_cashReceiptVoucher = 0x7f1300f8;

    public static final int tv_changeCustomer = 0x7f1300f9;

    public static final int tv_changePin = 0x7f1300fa;

    public static final int tv_choose = 0x7f1300fb;

    public static final int tv_city = 0x7f1300fc;

    public static final int tv_clearFilter = 0x7f1300fd;

    public static final int tv_close = 0x7f1300fe;

    public static final int tv_collections = 0x7f1300ff;

    public static final int tv_confirm = 0x7f130100;

    public static final int tv_confirmPin = 0x7f130101;

    public static final int tv_continue = 0x7f130102;

    public static final int tv_contraVoucher = 0x7f130103;

    public static final int tv_copyLink = 0x7f130104;

    public static final int tv_country = 0x7f130105;

    public static final int tv_createStockConsumption = 0x7f130106;

    public static final int tv_createStockIssue = 0x7f130107;

    public static final int tv_createStockReceipt = 0x7f130108;

    public static final int tv_createStockRequest = 0x7f130109;

    public static final int tv_createStockReturn = 0x7f13010a;

    public static final int tv_createStockTransfer = 0x7f13010b;

    public static final int tv_credit = 0x7f13010c;

    public static final int tv_currentPin = 0x7f13010d;

    public static final int tv_customer = 0x7f13010e;

    public static final int tv_customerId = 0x7f13010f;

    public static final int tv_customers = 0x7f130110;

    public static final int tv_customersInfo = 0x7f130111;

    public static final int tv_daily = 0x7f130112;

    public static final int tv_debit = 0x7f130113;

    public static final int tv_delete = 0x7f130114;

    public static final int tv_deleteCustomer = 0x7f130115;

    public static final int tv_deleteProduct = 0x7f130116;

    public static final int tv_deleteSupplier = 0x7f130117;

    public static final int tv_details = 0x7f130118;

    public static final int tv_discount = 0x7f130119;

    public static final int tv_document = 0x7f13011a;

    public static final int tv_downloadInvoice = 0x7f13011b;

    public static final int tv_downloadReceipt = 0x7f13011c;

    public static final int tv_email = 0x7f13011d;

    public static final int tv_emptyAmount = 0x7f13011e;

    public static final int tv_enterPin = 0x7f13011f;

    public static final int tv_facebook = 0x7f130120;

    public static final int tv_filter = 0x7f130121;

    public static final int tv_finance = 0x7f130122;

    public static final int tv_firstlastName = 0x7f130123;

    public static final int tv_from = 0x7f130124;

    public static final int tv_fromDate = 0x7f130125;

    public static final int tv_fromStore = 0x7f130126;

    public static final int tv_galley = 0x7f130127;

    public static final int tv_generateInvoice = 0x7f130128;

    public static final int tv_generateOrder = 0x7f130129;

    public static final int tv_go = 0x7f13012a;

    public static final int tv_goodsReceiptNote = 0x7f13012b;

    public static final int tv_graph = 0x7f13012c;

    public static final int tv_home = 0x7f13012d;

    public static final int tv_importContact = 0x7f13012e;

    public static final int tv_india = 0x7f13012f;

    public static final int tv_instagram = 0x7f130130;

    public static final int tv_inventory = 0x7f130131;

    public static final int tv_invoice = 0x7f130132;

    public static final int tv_issueDocument = 0x7f130133;

    public static final int tv_issueStore = 0x7f130134;

    public static final int tv_item = 0x7f130135;

    public static final int tv_itemAvailability = 0x7f130136;

    public static final int tv_itemQuantity = 0x7f130137;

    public static final int tv_journalVoucher = 0x7f130138;

    public static final int tv_less = 0x7f130139;

    public static final int tv_list = 0x7f13013a;

    public static final int tv_login = 0x7f13013b;

    public static final int tv_loginDescription = 0x7f13013c;

    public static final int tv_loginDescription2 = 0x7f13013d;

    public static final int tv_logout = 0x7f13013e;

    public static final int tv_main = 0x7f13013f;

    public static final int tv_mainDescription = 0x7f130140;

    public static final int tv_messaging = 0x7f130141;

    public static final int tv_mobileNumber = 0x7f130142;

    public static final int tv_monthly = 0x7f130143;

    public static final int tv_more = 0x7f130144;

    public static final int tv_name = 0x7f130145;

    public static final int tv_new = 0x7f130146;

    public static final int tv_newPin = 0x7f130147;

    public static final int tv_next = 0x7f130148;

    public static final int tv_no = 0x7f130149;

    public static final int tv_noCustomer = 0x7f13014a;

    public static final int tv_noData = 0x7f13014b;

    public static final int tv_noInvoice = 0x7f13014c;

    public static final int tv_noProduct = 0x7f13014d;

    public static final int tv_noSub = 0x7f13014e;

    public static final int tv_noSupplier = 0x7f13014f;

    public static final int tv_notifications = 0x7f130150;

    public static final int tv_orderInfo = 0x7f130151;

    public static final int tv_orderNumber = 0x7f130152;

    public static final int tv_otpDescription = 0x7f130153;

    public static final int tv_paymentCompleted = 0x7f130154;

    public static final int tv_paymentHistory = 0x7f130155;

    public static final int tv_paymentPending = 0x7f130156;

    public static final int tv_paymentRequest = 0x7f130157;

    public static final int tv_phoneNumber = 0x7f130158;

    public static final int tv_pinDescription = 0x7f130159;

    public static final int tv_plan = 0x7f13015a;

    public static final int tv_proceed = 0x7f13015b;

    public static final int tv_procurement = 0x7f13015c;

    public static final int tv_productDescription = 0x7f13015d;

    public static final int tv_productName = 0x7f13015e;

    public static final int tv_productPrice = 0x7f13015f;

    public static final int tv_products = 0x7f130160;

    public static final int tv_profile = 0x7f130161;

    public static final int tv_purchaseOrder = 0x7f130162;

    public static final int tv_purchaseRequest = 0x7f130163;

    public static final int tv_purchaseReturn = 0x7f130164;

    public static final int tv_purchaseVoucher = 0x7f130165;

    public static final int tv_qr = 0x7f130166;

    public static final int tv_receiptDocument = 0x7f130167;

    public static final int tv_receiptStore = 0x7f130168;

    public static final int tv_remarks = 0x7f130169;

    public static final int tv_report = 0x7f13016a;

    public static final int tv_reports = 0x7f13016b;

    public static final int tv_requestingStore = 0x7f13016c;

    public static final int tv_returnDocument = 0x7f13016d;

    public static final int tv_sales = 0x7f13016e;

    public static final int tv_salesVoucher = 0x7f13016f;

    public static final int tv_save = 0x7f130170;

    public static final int tv_scan_pay = 0x7f130171;

    public static final int tv_selectCurrency = 0x7f130172;

    public static final int tv_selectCustomer = 0x7f130173;

    public static final int tv_sendInvoice = 0x7f130174;

    public static final int tv_sentInvoice = 0x7f130175;

    public static final int tv_sentReceipt = 0x7f130176;

    public static final int tv_serialNumber = 0x7f130177;

    public static final int tv_setPin = 0x7f130178;

    public static final int tv_setPinConfirm = 0x7f130179;

    public static final int tv_setPinConfirmDescription = 0x7f13017a;

    public static final int tv_setPinDescription = 0x7f13017b;

    public static final int tv_setUpFee = 0x7f13017c;

    public static final int tv_setUpLogo = 0x7f13017d;

    public static final int tv_settings = 0x7f13017e;

    public static final int tv_shareInvoice = 0x7f13017f;

    public static final int tv_showQr = 0x7f130180;

    public static final int tv_signIn = 0x7f130181;

    public static final int tv_signInDifferent = 0x7f130182;

    public static final int tv_signUp = 0x7f130183;

    public static final int tv_signUp1 = 0x7f130184;

    public static final int tv_signUpContent = 0x7f130185;

    public static final int tv_startDate = 0x7f130186;

    public static final int tv_state = 0x7f130187;

    public static final int tv_status = 0x7f130188;

    public static final int tv_stockConsumption = 0x7f130189;

    public static final int tv_stockIssue = 0x7f13018a;

    public static final int tv_stockReceipt = 0x7f13018b;

    public static final int tv_stockRequest = 0x7f13018c;

    public static final int tv_stockReturn = 0x7f13018d;

    public static final int tv_stockTransfer = 0x7f13018e;

    public static final int tv_store = 0x7f13018f;

    public static final int tv_subDetails = 0x7f130190;

    public static final int tv_subId = 0x7f130191;

    public static final int tv_subInfo = 0x7f130192;

    public static final int tv_subTotal = 0x7f130193;

    public static final int tv_subType = 0x7f130194;

    public static final int tv_subscription = 0x7f130195;

    public static final int tv_supplierInfo = 0x7f130196;

    public static final int tv_suppliers = 0x7f130197;

    public static final int tv_tapToSetUp = 0x7f130198;

    public static final int tv_tax = 0x7f130199;

    public static final int tv_to = 0x7f13019a;

    public static final int tv_toStore = 0x7f13019b;

    public static final int tv_total = 0x7f13019c;

    public static final int tv_totalCredit = 0x7f13019d;

    public static final int tv_totalDebit = 0x7f13019e;

    public static final int tv_track = 0x7f13019f;

    public static final int tv_trialPeriod = 0x7f1301a0;

    public static final int tv_trn = 0x7f1301a1;

    public static final int tv_update = 0x7f1301a2;

    public static final int tv_updateCustomer = 0x7f1301a3;

    public static final int tv_updateProduct = 0x7f1301a4;

    public static final int tv_updateSupplier = 0x7f1301a5;

    public static final int tv_verify = 0x7f1301a6;

    public static final int tv_verifyDescription = 0x7f1301a7;

    public static final int tv_voucherInfo = 0x7f1301a8;

    public static final int tv_voucherLineItems = 0x7f1301a9;

    public static final int tv_weekly = 0x7f1301aa;

    public static final int tv_welcome = 0x7f1301ab;

    public static final int tv_welcome1 = 0x7f1301ac;

    public static final int tv_whatsapp = 0x7f1301ad;

    public static final int tv_yearly = 0x7f1301ae;

    public static final int tv_yes = 0x7f1301af;

    public static final int tv_zipPostalCode = 0x7f1301b0;

    private string() {}
  }

  public static final class style {
    public static final int CustomProgressDialog = 0x7f14011c;

    public static final int MyDatePickerStyle = 0x7f140131;

    public static final int Theme_Finnzer = 0x7f14021f;

    private style() {}
  }
}
