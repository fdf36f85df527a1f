package com.example.nm;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static final int appBarColor = 2131034141;

    public static final int appBarTextColor = 2131034142;

    public static final int bg = 2131034147;

    public static final int black = 2131034148;

    public static final int blue = 2131034149;

    public static final int bodyBgColor = 2131034150;

    public static final int borderGray = 2131034151;

    public static final int btnColor = 2131034162;

    public static final int darkGray = 2131034181;

    public static final int darkPrimary = 2131034182;

    public static final int duskYellow = 2131034225;

    public static final int gray = 2131034230;

    public static final int green = 2131034231;

    public static final int ic_launcher_background = 2131034235;

    public static final int lightGray = 2131034236;

    public static final int peachPuff = 2131034714;

    public static final int pistaGreen = 2131034715;

    public static final int purple_200 = 2131034724;

    public static final int purple_500 = 2131034725;

    public static final int purple_700 = 2131034726;

    public static final int red = 2131034728;

    public static final int stroke = 2131034735;

    public static final int teal_200 = 2131034742;

    public static final int teal_700 = 2131034743;

    public static final int textPrimary = 2131034747;

    public static final int tick_color = 2131034750;

    public static final int white = 2131034753;
  }

  public static final class dimen {
    private dimen() {}

    public static final int profile_horizontal_icons = 2131100218;

    public static final int profile_icon = 2131100219;
  }

  public static final class drawable {
    private drawable() {}

    public static final int all_borders = 2131165270;

    public static final int arrow_down_active = 2131165273;

    public static final int arrow_up_active = 2131165274;

    public static final int border = 2131165277;

    public static final int border_b_r = 2131165278;

    public static final int border_for_default_timeslots = 2131165279;

    public static final int circle_shape = 2131165288;

    public static final int cursor_color = 2131165308;

    public static final int ic_baseline_access_time_24 = 2131165320;

    public static final int ic_baseline_account_circle_24 = 2131165321;

    public static final int ic_baseline_arrow_downward_24 = 2131165322;

    public static final int ic_baseline_arrow_left_24 = 2131165323;

    public static final int ic_baseline_arrow_right_24 = 2131165324;

    public static final int ic_baseline_arrow_upward_24 = 2131165325;

    public static final int ic_baseline_attach_file_24 = 2131165326;

    public static final int ic_baseline_calendar_month_24 = 2131165327;

    public static final int ic_baseline_call_24 = 2131165328;

    public static final int ic_baseline_chat_24 = 2131165329;

    public static final int ic_baseline_done_24 = 2131165330;

    public static final int ic_baseline_done_all_24 = 2131165331;

    public static final int ic_baseline_dynamic_form_24 = 2131165332;

    public static final int ic_baseline_email_24 = 2131165333;

    public static final int ic_baseline_expand_less_24 = 2131165334;

    public static final int ic_baseline_expand_more_24 = 2131165335;

    public static final int ic_baseline_feedback_24 = 2131165336;

    public static final int ic_baseline_file_copy_24 = 2131165337;

    public static final int ic_baseline_filter_list_24 = 2131165338;

    public static final int ic_baseline_group_24 = 2131165339;

    public static final int ic_baseline_group_work_24 = 2131165340;

    public static final int ic_baseline_image_24 = 2131165341;

    public static final int ic_baseline_keyboard_arrow_down_24 = 2131165342;

    public static final int ic_baseline_keyboard_arrow_left_24 = 2131165343;

    public static final int ic_baseline_keyboard_arrow_right_24 = 2131165344;

    public static final int ic_baseline_location_on_24 = 2131165345;

    public static final int ic_baseline_person_24 = 2131165346;

    public static final int ic_baseline_person_add_24 = 2131165347;

    public static final int ic_baseline_receipt_long_24 = 2131165348;

    public static final int ic_baseline_search_24 = 2131165349;

    public static final int ic_baseline_sticky_note_2_24 = 2131165350;

    public static final int ic_baseline_switch = 2131165351;

    public static final int ic_baseline_switch_bottom_24 = 2131165352;

    public static final int ic_baseline_switch_top_24 = 2131165353;

    public static final int ic_baseline_video_library_24 = 2131165354;

    public static final int ic_baseline_videocam_24 = 2131165355;

    public static final int ic_break_time_icon_01 = 2131165356;

    public static final int ic_home_ai_filter = 2131165358;

    public static final int ic_home_b2b_meeting = 2131165359;

    public static final int ic_home_buyers = 2131165360;

    public static final int ic_home_event_details = 2131165361;

    public static final int ic_home_event_feed = 2131165362;

    public static final int ic_home_exhibitor = 2131165363;

    public static final int ic_home_profile = 2131165364;

    public static final int ic_home_prog_schedule = 2131165365;

    public static final int ic_home_speakers = 2131165366;

    public static final int ic_home_visitors = 2131165367;

    public static final int ic_issue_icon_01 = 2131165368;

    public static final int ic_launcher_foreground = 2131165370;

    public static final int ic_program10 = 2131165378;

    public static final int logo = 2131165380;

    public static final int nm = 2131165410;

    public static final int rectangle_shape = 2131165424;

    public static final int response = 2131165425;

    public static final int square_shape = 2131165426;
  }

  public static final class id {
    private id() {}

    public static final int EtOthers = 2131230724;

    public static final int FirstPageScrollView = 2131230726;

    public static final int SpinnerDate = 2131230734;

    public static final int Title = 2131230737;

    public static final int VisitorsRecyclerView = 2131230738;

    public static final int abFeedBack = 2131230739;

    public static final int appBar = 2131230812;

    public static final int appBarBackButton = 2131230813;

    public static final int badge = 2131230821;

    public static final int bottomImageInFirstPage = 2131230829;

    public static final int btApply = 2131230839;

    public static final int btB2b = 2131230840;

    public static final int btGuest = 2131230841;

    public static final int btNext = 2131230842;

    public static final int btPrev = 2131230843;

    public static final int btProceed = 2131230844;

    public static final int btRequest = 2131230845;

    public static final int btSave = 2131230846;

    public static final int btSubmit = 2131230847;

    public static final int btUpload = 2131230848;

    public static final int btnBoothNo = 2131230849;

    public static final int btnFilter = 2131230850;

    public static final int btnForUserId = 2131230851;

    public static final int btnLogin = 2131230852;

    public static final int btnPPt = 2131230853;

    public static final int button_gchat_send = 2131230855;

    public static final int cardDates = 2131230860;

    public static final int card_gchat_message_me = 2131230861;

    public static final int card_gchat_message_other = 2131230862;

    public static final int chipGroup = 2131230878;

    public static final int chipGrp = 2131230879;

    public static final int company = 2131230889;

    public static final int companyLogo = 2131230890;

    public static final int constraint = 2131230893;

    public static final int cvMap = 2131230906;

    public static final int designation = 2131230920;

    public static final int detailExpansion = 2131230921;

    public static final int editText = 2131230945;

    public static final int editTextComments = 2131230946;

    public static final int edit_gchat_message = 2131230947;

    public static final int enquiryIcon = 2131230955;

    public static final int etCountry = 2131230958;

    public static final int etEmail = 2131230959;

    public static final int etEmailId = 2131230960;

    public static final int etName = 2131230961;

    public static final int etNotes = 2131230962;

    public static final int etOtp = 2131230963;

    public static final int etPhoneNo = 2131230964;

    public static final int etSearch = 2131230965;

    public static final int exhibitorDetailsAppBar = 2131230966;

    public static final int exhibitorDetailsCardView = 2131230967;

    public static final int exhibitorIcon = 2131230968;

    public static final int exhibitorImage = 2131230969;

    public static final int expandmoreButton = 2131230973;

    public static final int formsIcon = 2131230988;

    public static final int grid = 2131230998;

    public static final int groupradio = 2131231001;

    public static final int icon = 2131231012;

    public static final int iconSearch = 2131231013;

    public static final int image = 2131231019;

    public static final int imageSlider = 2131231020;

    public static final int img = 2131231022;

    public static final int imgSearch = 2131231023;

    public static final int innerll = 2131231027;

    public static final int ivEvents = 2131231036;

    public static final int layoutForDayAndDate = 2131231041;

    public static final int layout_gchat_chatbox = 2131231042;

    public static final int layout_gchat_container_me = 2131231043;

    public static final int layout_gchat_container_other = 2131231044;

    public static final int layout_items = 2131231045;

    public static final int ll = 2131231056;

    public static final int ll1 = 2131231057;

    public static final int llB2b = 2131231058;

    public static final int llChat = 2131231059;

    public static final int llContacts = 2131231060;

    public static final int llForBrochures = 2131231061;

    public static final int llForCertificates = 2131231062;

    public static final int llForEvents = 2131231063;

    public static final int llForFilter = 2131231064;

    public static final int llForQuestions = 2131231065;

    public static final int llForTexts = 2131231066;

    public static final int llForVideo = 2131231067;

    public static final int llNotes = 2131231068;

    public static final int llProfile = 2131231069;

    public static final int llSearch = 2131231070;

    public static final int llVideoCall = 2131231071;

    public static final int llevents = 2131231072;

    public static final int llhead = 2131231073;

    public static final int loader = 2131231074;

    public static final int loader1 = 2131231075;

    public static final int location = 2131231076;

    public static final int loginPageEventLogo = 2131231077;

    public static final int mail = 2131231078;

    public static final int map1 = 2131231079;

    public static final int menus = 2131231104;

    public static final int message = 2131231105;

    public static final int name = 2131231139;

    public static final int noSLot = 2131231150;

    public static final int notesIcon = 2131231156;

    public static final int option = 2131231163;

    public static final int pageNo = 2131231168;

    public static final int phone = 2131231180;

    public static final int photo = 2131231181;

    public static final int products = 2131231185;

    public static final int profile = 2131231186;

    public static final int profilePic = 2131231187;

    public static final int profile_image = 2131231188;

    public static final int progress = 2131231189;

    public static final int progressBar = 2131231190;

    public static final int question = 2131231193;

    public static final int rBar = 2131231194;

    public static final int radia_id1 = 2131231195;

    public static final int radia_id2 = 2131231196;

    public static final int radia_id3 = 2131231197;

    public static final int radia_id4 = 2131231198;

    public static final int radioButton = 2131231200;

    public static final int ratingll = 2131231201;

    public static final int recycler = 2131231204;

    public static final int recyclerView = 2131231205;

    public static final int recycler_gchat = 2131231206;

    public static final int register = 2131231207;

    public static final int remarks = 2131231208;

    public static final int rgForOptions = 2131231210;

    public static final int rvEvents = 2131231217;

    public static final int scroll = 2131231224;

    public static final int scrollView = 2131231227;

    public static final int scrollViewExhibitorDetails = 2131231228;

    public static final int scrollViewSpeakerDetails = 2131231229;

    public static final int speakerCompany = 2131231260;

    public static final int speakerDesignation = 2131231261;

    public static final int speakerDetailsName = 2131231262;

    public static final int speakerIcon = 2131231263;

    public static final int speakerImage = 2131231264;

    public static final int speakerName = 2131231265;

    public static final int spinner = 2131231267;

    public static final int spinnerLayoutForB2b = 2131231268;

    public static final int spinnerVenue = 2131231269;

    public static final int swipeToRefresh = 2131231292;

    public static final int tabLayout = 2131231293;

    public static final int tableLayoutForB2b = 2131231295;

    public static final int text_gchat_date_me = 2131231321;

    public static final int text_gchat_date_other = 2131231322;

    public static final int text_gchat_indicator = 2131231323;

    public static final int text_gchat_message_me = 2131231324;

    public static final int text_gchat_message_other = 2131231325;

    public static final int text_gchat_timestamp_me = 2131231326;

    public static final int text_gchat_timestamp_other = 2131231327;

    public static final int tick = 2131231338;

    public static final int time = 2131231339;

    public static final int title = 2131231340;

    public static final int toolbar = 2131231344;

    public static final int tvCompany = 2131231356;

    public static final int tvCompanyName = 2131231357;

    public static final int tvDate = 2131231358;

    public static final int tvDescription = 2131231359;

    public static final int tvDesignation = 2131231360;

    public static final int tvEmail = 2131231361;

    public static final int tvFlag = 2131231362;

    public static final int tvForBody = 2131231363;

    public static final int tvForTitle = 2131231364;

    public static final int tvHeading = 2131231365;

    public static final int tvLocalTime = 2131231366;

    public static final int tvLocation = 2131231367;

    public static final int tvMatch = 2131231368;

    public static final int tvMatches = 2131231369;

    public static final int tvMore = 2131231370;

    public static final int tvName = 2131231371;

    public static final int tvNoBadges = 2131231372;

    public static final int tvPhoneNo = 2131231373;

    public static final int tvProgram = 2131231374;

    public static final int tvSubDescription = 2131231375;

    public static final int tvSubHeading = 2131231376;

    public static final int tvTime = 2131231377;

    public static final int tvTitle = 2131231378;

    public static final int tvVenue = 2131231379;

    public static final int tvheading = 2131231380;

    public static final int tvname = 2131231381;

    public static final int unreadCount = 2131231385;

    public static final int view = 2131231390;

    public static final int viewpg = 2131231397;

    public static final int visitorCompany = 2131231400;

    public static final int visitorDesignation = 2131231401;

    public static final int visitorIcon = 2131231402;

    public static final int visitorName = 2131231403;

    public static final int webView = 2131231404;
  }

  public static final class integer {
    private integer() {}

    public static final int char_length = 2131296261;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_ai_filter = 2131427356;

    public static final int activity_ai_matches = 2131427357;

    public static final int activity_b2_bmeeting_schedule = 2131427358;

    public static final int activity_b2b_meet = 2131427359;

    public static final int activity_b2b_summary = 2131427360;

    public static final int activity_chat = 2131427361;

    public static final int activity_conversations = 2131427362;

    public static final int activity_delegate_details = 2131427363;

    public static final int activity_delegates_list = 2131427364;

    public static final int activity_document = 2131427365;

    public static final int activity_event_details = 2131427366;

    public static final int activity_event_switching = 2131427367;

    public static final int activity_exhibitor_details = 2131427368;

    public static final int activity_exhibitors_list = 2131427369;

    public static final int activity_feed_back_forms = 2131427370;

    public static final int activity_home_page = 2131427371;

    public static final int activity_login_page_email = 2131427372;

    public static final int activity_login_page_otp = 2131427373;

    public static final int activity_my_profile = 2131427374;

    public static final int activity_notes = 2131427375;

    public static final int activity_photo = 2131427376;

    public static final int activity_photo_take = 2131427377;

    public static final int activity_program_schedule = 2131427378;

    public static final int activity_session_details = 2131427379;

    public static final int activity_splash_screen = 2131427380;

    public static final int activity_visitors_list = 2131427381;

    public static final int activity_web_view = 2131427382;

    public static final int app_bar = 2131427386;

    public static final int chat_app_bar = 2131427389;

    public static final int exhibitor_details_headings = 2131427406;

    public static final int fragment_schedule = 2131427407;

    public static final int homepage_app_bar = 2131427408;

    public static final int layout_legends = 2131427410;

    public static final int layout_profile_menu = 2131427411;

    public static final int loader = 2131427412;

    public static final int my_data_item = 2131427461;

    public static final int row_ai_matches = 2131427478;

    public static final int row_associated_sessions = 2131427479;

    public static final int row_b2b_schedule = 2131427480;

    public static final int row_brochures = 2131427481;

    public static final int row_certification = 2131427482;

    public static final int row_chat = 2131427483;

    public static final int row_date_on_chat = 2131427484;

    public static final int row_event_details = 2131427485;

    public static final int row_event_switching = 2131427486;

    public static final int row_exhibitor = 2131427487;

    public static final int row_feed_back_forms_question = 2131427488;

    public static final int row_feedback_form_option = 2131427489;

    public static final int row_feedback_forms = 2131427490;

    public static final int row_filter = 2131427491;

    public static final int row_fragment_date = 2131427492;

    public static final int row_home_list = 2131427493;

    public static final int row_loading = 2131427494;

    public static final int row_loading_alert = 2131427495;

    public static final int row_product_and_service = 2131427496;

    public static final int row_program_schedule = 2131427497;

    public static final int row_recieved_message = 2131427498;

    public static final int row_send_messsage = 2131427499;

    public static final int row_session_details = 2131427500;

    public static final int row_session_speaker = 2131427501;

    public static final int row_speakers = 2131427502;

    public static final int row_time = 2131427503;

    public static final int row_user_list = 2131427504;

    public static final int row_videos = 2131427505;

    public static final int row_visitors = 2131427506;

    public static final int text_view_with_border = 2131427522;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 2131558400;

    public static final int ic_launcher_foreground = 2131558401;

    public static final int ic_launcher_round = 2131558402;
  }

  public static final class string {
    private string() {}

    public static final int No = 2131755008;

    public static final int app_name = 2131755037;

    public static final int cancel = 2131755041;

    public static final int default_web_client_id = 2131755065;

    public static final int edit_text_hint = 2131755066;

    public static final int failed_to_capture_image = 2131755071;

    public static final int firebase_database_url = 2131755072;

    public static final int gcm_defaultSenderId = 2131755073;

    public static final int google_api_key = 2131755074;

    public static final int google_app_id = 2131755075;

    public static final int google_crash_reporting_api_key = 2131755076;

    public static final int google_storage_bucket = 2131755077;

    public static final int project_id = 2131755159;

    public static final int settings = 2131755161;

    public static final int user_canceled = 2131755163;

    public static final int yes = 2131755164;
  }

  public static final class style {
    private style() {}

    public static final int CustomTheme = 2131820816;

    public static final int RatingBar = 2131820851;

    public static final int TextAppearance_MaterialComponents_Body1 = 2131821040;

    public static final int TextAppearance_MaterialComponents_Headline5 = 2131821049;

    public static final int TextAppearance_MaterialComponents_Subtitle1 = 2131821056;

    public static final int Theme_NM = 2131821156;

    public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 2131821268;
  }

  public static final class styleable {
    private styleable() {}

    public static final int[] MultiSpinner = { 16842930 };

    public static final int MultiSpinner_android_entries = 0;
  }

  public static final class xml {
    private xml() {}

    public static final int file_provider_paths = 2131951616;
  }
}
