package com.cydero.android.gamemarket.mmshow;

/**
 * Every field below is a static final int with a literal value, so each is a compile-time constant
 * that javac copies into any class that reads it. After changing a number, recompile every class
 * that uses it, or that class keeps the old value.
 */
public final class R2 {
    /**
     * References read as R2.style.Name. The values here run from 10558 to 10863, but file order is
     * not numeric order: this ThemeOverlay block (10655 to 10682) comes before the Theme block
     * (10558 to 10635).
     */
    public static final class style {
        /**
         * Because these are constant expressions, they can be used as annotation arguments and as
         * switch case labels, which a value read at runtime could not. Case labels must be
         * distinct, so two constants sharing one number would stop a switch that lists both from
         * compiling.
         */
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Primary = 10655;
        public static final int ThemeOverlay_MaterialComponents_BottomAppBar_Surface = 10656;
        public static final int ThemeOverlay_MaterialComponents_BottomSheetDialog = 10657;
        public static final int ThemeOverlay_MaterialComponents_Dark = 10658;
        public static final int ThemeOverlay_MaterialComponents_Dark_ActionBar = 10659;
        public static final int ThemeOverlay_MaterialComponents_DayNight_BottomSheetDialog = 10660;
        public static final int ThemeOverlay_MaterialComponents_Dialog = 10661;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert = 10662;
        public static final int ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 10663;
        public static final int ThemeOverlay_MaterialComponents_Light = 10664;
        public static final int ThemeOverlay_MaterialComponents_Light_BottomSheetDialog = 10665;
        public static final int ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 10666;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog = 10667;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Centered = 10668;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date = 10669;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Calendar = 10670;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text = 10671;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Header_Text_Day = 10672;
        public static final int ThemeOverlay_MaterialComponents_MaterialAlertDialog_Picker_Date_Spinner = 10673;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar = 10674;
        public static final int ThemeOverlay_MaterialComponents_MaterialCalendar_Fullscreen = 10675;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText = 10676;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox = 10677;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_FilledBox_Dense = 10678;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox = 10679;
        public static final int ThemeOverlay_MaterialComponents_TextInputEditText_OutlinedBox_Dense = 10680;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Primary = 10681;
        public static final int ThemeOverlay_MaterialComponents_Toolbar_Surface = 10682;
        /**
         * The fields are in character-code order, not numeric order. ThemeOverlay sorts before
         * Theme_ because 'O' is 79 and '_' is 95, yet the Theme block holds the lower numbers.
         * Don't assume a field's neighbours in the file hold the adjacent numbers.
         */
        public static final int Theme_AppCompat = 10558;
        public static final int Theme_AppCompat_CompactMenu = 10559;
        public static final int Theme_AppCompat_DayNight = 10560;
        public static final int Theme_AppCompat_DayNight_DarkActionBar = 10561;
        public static final int Theme_AppCompat_DayNight_Dialog = 10562;
        public static final int Theme_AppCompat_DayNight_Dialog_Alert = 10563;
        public static final int Theme_AppCompat_DayNight_Dialog_MinWidth = 10564;
        public static final int Theme_AppCompat_DayNight_DialogWhenLarge = 10565;
        public static final int Theme_AppCompat_DayNight_NoActionBar = 10566;
        public static final int Theme_AppCompat_Dialog = 10567;
        public static final int Theme_AppCompat_Dialog_Alert = 10568;
        public static final int Theme_AppCompat_Dialog_MinWidth = 10569;
        public static final int Theme_AppCompat_DialogWhenLarge = 10570;
        public static final int Theme_AppCompat_Empty = 10571;
        public static final int Theme_AppCompat_Light = 10572;
        public static final int Theme_AppCompat_Light_DarkActionBar = 10573;
        public static final int Theme_AppCompat_Light_Dialog = 10574;
        public static final int Theme_AppCompat_Light_Dialog_Alert = 10575;
        public static final int Theme_AppCompat_Light_Dialog_MinWidth = 10576;
        public static final int Theme_AppCompat_Light_DialogWhenLarge = 10577;
        public static final int Theme_AppCompat_Light_NoActionBar = 10578;
        public static final int Theme_AppCompat_NoActionBar = 10579;
        public static final int Theme_Design = 10580;
        public static final int Theme_Design_BottomSheetDialog = 10581;
        public static final int Theme_Design_Light = 10582;
        public static final int Theme_Design_Light_BottomSheetDialog = 10583;
        public static final int Theme_Design_Light_NoActionBar = 10584;
        public static final int Theme_Design_NoActionBar = 10585;
        public static final int Theme_MaterialComponents = 10586;
        public static final int Theme_MaterialComponents_BottomSheetDialog = 10587;
        public static final int Theme_MaterialComponents_Bridge = 10588;
        public static final int Theme_MaterialComponents_CompactMenu = 10589;
        public static final int Theme_MaterialComponents_DayNight = 10590;
        public static final int Theme_MaterialComponents_DayNight_BottomSheetDialog = 10591;
        public static final int Theme_MaterialComponents_DayNight_Bridge = 10592;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar = 10593;
        public static final int Theme_MaterialComponents_DayNight_DarkActionBar_Bridge = 10594;
        public static final int Theme_MaterialComponents_DayNight_Dialog = 10595;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert = 10596;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Alert_Bridge = 10597;
        public static final int Theme_MaterialComponents_DayNight_Dialog_Bridge = 10598;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize = 10599;
        public static final int Theme_MaterialComponents_DayNight_Dialog_FixedSize_Bridge = 10600;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth = 10601;
        public static final int Theme_MaterialComponents_DayNight_Dialog_MinWidth_Bridge = 10602;
        public static final int Theme_MaterialComponents_DayNight_DialogWhenLarge = 10603;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar = 10604;
        public static final int Theme_MaterialComponents_DayNight_NoActionBar_Bridge = 10605;
        public static final int Theme_MaterialComponents_Dialog = 10606;
        public static final int Theme_MaterialComponents_Dialog_Alert = 10607;
        public static final int Theme_MaterialComponents_Dialog_Alert_Bridge = 10608;
        public static final int Theme_MaterialComponents_Dialog_Bridge = 10609;
        public static final int Theme_MaterialComponents_Dialog_FixedSize = 10610;
        public static final int Theme_MaterialComponents_Dialog_FixedSize_Bridge = 10611;
        public static final int Theme_MaterialComponents_Dialog_MinWidth = 10612;
        public static final int Theme_MaterialComponents_Dialog_MinWidth_Bridge = 10613;
        public static final int Theme_MaterialComponents_DialogWhenLarge = 10614;
        public static final int Theme_MaterialComponents_Light = 10615;
        public static final int Theme_MaterialComponents_Light_BarSize = 10616;
        public static final int Theme_MaterialComponents_Light_BottomSheetDialog = 10617;
        public static final int Theme_MaterialComponents_Light_Bridge = 10618;
        public static final int Theme_MaterialComponents_Light_DarkActionBar = 10619;
        public static final int Theme_MaterialComponents_Light_DarkActionBar_Bridge = 10620;
        public static final int Theme_MaterialComponents_Light_Dialog = 10621;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert = 10622;
        public static final int Theme_MaterialComponents_Light_Dialog_Alert_Bridge = 10623;
        public static final int Theme_MaterialComponents_Light_Dialog_Bridge = 10624;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize = 10625;
        public static final int Theme_MaterialComponents_Light_Dialog_FixedSize_Bridge = 10626;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth = 10627;
        public static final int Theme_MaterialComponents_Light_Dialog_MinWidth_Bridge = 10628;
        public static final int Theme_MaterialComponents_Light_DialogWhenLarge = 10629;
        public static final int Theme_MaterialComponents_Light_LargeTouch = 10630;
        public static final int Theme_MaterialComponents_Light_NoActionBar = 10631;
        public static final int Theme_MaterialComponents_Light_NoActionBar_Bridge = 10632;
        public static final int Theme_MaterialComponents_NoActionBar = 10633;
        public static final int Theme_MaterialComponents_NoActionBar_Bridge = 10634;
        /**
         * This is the top of the Theme block at 10635. The next number in this holder is 10655, at
         * the start of the ThemeOverlay block above.
         */
        public static final int Theme_PageIndicatorDefaults = 10635;
        /**
         * The numbering continues from the ThemeOverlay block, which ends at 10682. No field in
         * this holder takes 10683, so this entry starts at 10684.
         */
        public static final int TipDialogCancel = 10684;
        public static final int TipDialogClose = 10685;
        public static final int TipDialogContent = 10686;
        public static final int TipDialogMainTitle = 10687;
        public static final int TipDialogSure = 10688;
        public static final int TopDialogStyle = 10689;
        public static final int TopDialogStyle2 = 10690;
        public static final int Translucent_NoTitleBar = 10691;
        public static final int UPPay = 10692;
        public static final int UpdateDialogCancel = 10693;
        public static final int UpdateDialogSure = 10694;
        /**
         * Widget sits alone at 10695 as the parent name of the Widget_ entries that follow. The
         * dotted style names are flattened to underscores here, so Widget_AppCompat_Button and
         * Widget_AppCompat_ButtonBar are separate constants with no link between their numbers
         * beyond file order.
         */
        public static final int Widget = 10695;
        public static final int Widget_AppCompat_ActionBar = 10696;
        public static final int Widget_AppCompat_ActionBar_Solid = 10697;
        public static final int Widget_AppCompat_ActionBar_TabBar = 10698;
        public static final int Widget_AppCompat_ActionBar_TabText = 10699;
        public static final int Widget_AppCompat_ActionBar_TabView = 10700;
        public static final int Widget_AppCompat_ActionButton = 10701;
        public static final int Widget_AppCompat_ActionButton_CloseMode = 10702;
        public static final int Widget_AppCompat_ActionButton_Overflow = 10703;
        public static final int Widget_AppCompat_ActionMode = 10704;
        public static final int Widget_AppCompat_ActivityChooserView = 10705;
        public static final int Widget_AppCompat_AutoCompleteTextView = 10706;
        public static final int Widget_AppCompat_Button = 10707;
        public static final int Widget_AppCompat_Button_Borderless = 10708;
        public static final int Widget_AppCompat_Button_Borderless_Colored = 10709;
        public static final int Widget_AppCompat_Button_ButtonBar_AlertDialog = 10710;
        public static final int Widget_AppCompat_Button_Colored = 10711;
        public static final int Widget_AppCompat_Button_Small = 10712;
        public static final int Widget_AppCompat_ButtonBar = 10713;
        public static final int Widget_AppCompat_ButtonBar_AlertDialog = 10714;
        public static final int Widget_AppCompat_CompoundButton_CheckBox = 10715;
        public static final int Widget_AppCompat_CompoundButton_RadioButton = 10716;
        public static final int Widget_AppCompat_CompoundButton_Switch = 10717;
        public static final int Widget_AppCompat_DrawerArrowToggle = 10718;
        public static final int Widget_AppCompat_DropDownItem_Spinner = 10719;
        public static final int Widget_AppCompat_EditText = 10720;
        public static final int Widget_AppCompat_ImageButton = 10721;
        public static final int Widget_AppCompat_Light_ActionBar = 10722;
        public static final int Widget_AppCompat_Light_ActionBar_Solid = 10723;
        public static final int Widget_AppCompat_Light_ActionBar_Solid_Inverse = 10724;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar = 10725;
        public static final int Widget_AppCompat_Light_ActionBar_TabBar_Inverse = 10726;
        public static final int Widget_AppCompat_Light_ActionBar_TabText = 10727;
        public static final int Widget_AppCompat_Light_ActionBar_TabText_Inverse = 10728;
        public static final int Widget_AppCompat_Light_ActionBar_TabView = 10729;
        public static final int Widget_AppCompat_Light_ActionBar_TabView_Inverse = 10730;
        public static final int Widget_AppCompat_Light_ActionButton = 10731;
        public static final int Widget_AppCompat_Light_ActionButton_CloseMode = 10732;
        public static final int Widget_AppCompat_Light_ActionButton_Overflow = 10733;
        public static final int Widget_AppCompat_Light_ActionMode_Inverse = 10734;
        public static final int Widget_AppCompat_Light_ActivityChooserView = 10735;
        public static final int Widget_AppCompat_Light_AutoCompleteTextView = 10736;
        public static final int Widget_AppCompat_Light_DropDownItem_Spinner = 10737;
        public static final int Widget_AppCompat_Light_ListPopupWindow = 10738;
        public static final int Widget_AppCompat_Light_ListView_DropDown = 10739;
        public static final int Widget_AppCompat_Light_PopupMenu = 10740;
        public static final int Widget_AppCompat_Light_PopupMenu_Overflow = 10741;
        public static final int Widget_AppCompat_Light_SearchView = 10742;
        public static final int Widget_AppCompat_Light_Spinner_DropDown_ActionBar = 10743;
        public static final int Widget_AppCompat_ListMenuView = 10744;
        public static final int Widget_AppCompat_ListPopupWindow = 10745;
        public static final int Widget_AppCompat_ListView = 10746;
        public static final int Widget_AppCompat_ListView_DropDown = 10747;
        public static final int Widget_AppCompat_ListView_Menu = 10748;
        public static final int Widget_AppCompat_PopupMenu = 10749;
        public static final int Widget_AppCompat_PopupMenu_Overflow = 10750;
        public static final int Widget_AppCompat_PopupWindow = 10751;
        public static final int Widget_AppCompat_ProgressBar = 10752;
        public static final int Widget_AppCompat_ProgressBar_Horizontal = 10753;
        public static final int Widget_AppCompat_RatingBar = 10754;
        public static final int Widget_AppCompat_RatingBar_Indicator = 10755;
        public static final int Widget_AppCompat_RatingBar_Small = 10756;
        public static final int Widget_AppCompat_SearchView = 10757;
        public static final int Widget_AppCompat_SearchView_ActionBar = 10758;
        public static final int Widget_AppCompat_SeekBar = 10759;
        public static final int Widget_AppCompat_SeekBar_Discrete = 10760;
        public static final int Widget_AppCompat_Spinner = 10761;
        public static final int Widget_AppCompat_Spinner_DropDown = 10762;
        public static final int Widget_AppCompat_Spinner_DropDown_ActionBar = 10763;
        public static final int Widget_AppCompat_Spinner_Underlined = 10764;
        public static final int Widget_AppCompat_TextView = 10765;
        public static final int Widget_AppCompat_TextView_SpinnerItem = 10766;
        public static final int Widget_AppCompat_Toolbar = 10767;
        public static final int Widget_AppCompat_Toolbar_Button_Navigation = 10768;
        /**
         * The Compat, Design, IconPageIndicator and MaterialComponents groups continue the same
         * run without a break. Group boundaries carry no reserved gap, so adding a name to an
         * earlier group moves the start of every later group.
         */
        public static final int Widget_Compat_NotificationActionContainer = 10769;
        public static final int Widget_Compat_NotificationActionText = 10770;
        public static final int Widget_Design_AppBarLayout = 10771;
        public static final int Widget_Design_BottomNavigationView = 10772;
        public static final int Widget_Design_BottomSheet_Modal = 10773;
        public static final int Widget_Design_CollapsingToolbar = 10774;
        public static final int Widget_Design_FloatingActionButton = 10775;
        public static final int Widget_Design_NavigationView = 10776;
        public static final int Widget_Design_ScrimInsetsFrameLayout = 10777;
        public static final int Widget_Design_Snackbar = 10778;
        public static final int Widget_Design_TabLayout = 10779;
        public static final int Widget_Design_TextInputEditText = 10780;
        public static final int Widget_Design_TextInputLayout = 10781;
        public static final int Widget_IconPageIndicator = 10782;
        public static final int Widget_MaterialComponents_ActionBar_Primary = 10783;
        public static final int Widget_MaterialComponents_ActionBar_PrimarySurface = 10784;
        public static final int Widget_MaterialComponents_ActionBar_Solid = 10785;
        public static final int Widget_MaterialComponents_ActionBar_Surface = 10786;
        public static final int Widget_MaterialComponents_AppBarLayout_Primary = 10787;
        public static final int Widget_MaterialComponents_AppBarLayout_PrimarySurface = 10788;
        public static final int Widget_MaterialComponents_AppBarLayout_Surface = 10789;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox = 10790;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_FilledBox_Dense = 10791;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox = 10792;
        public static final int Widget_MaterialComponents_AutoCompleteTextView_OutlinedBox_Dense = 10793;
        public static final int Widget_MaterialComponents_Badge = 10794;
        public static final int Widget_MaterialComponents_BottomAppBar = 10795;
        public static final int Widget_MaterialComponents_BottomAppBar_Colored = 10796;
        public static final int Widget_MaterialComponents_BottomAppBar_PrimarySurface = 10797;
        public static final int Widget_MaterialComponents_BottomNavigationView = 10798;
        public static final int Widget_MaterialComponents_BottomNavigationView_Colored = 10799;
        public static final int Widget_MaterialComponents_BottomNavigationView_PrimarySurface = 10800;
        public static final int Widget_MaterialComponents_BottomSheet = 10801;
        public static final int Widget_MaterialComponents_BottomSheet_Modal = 10802;
        public static final int Widget_MaterialComponents_Button = 10803;
        public static final int Widget_MaterialComponents_Button_Icon = 10804;
        public static final int Widget_MaterialComponents_Button_OutlinedButton = 10805;
        public static final int Widget_MaterialComponents_Button_OutlinedButton_Icon = 10806;
        public static final int Widget_MaterialComponents_Button_TextButton = 10807;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog = 10808;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Flush = 10809;
        public static final int Widget_MaterialComponents_Button_TextButton_Dialog_Icon = 10810;
        public static final int Widget_MaterialComponents_Button_TextButton_Icon = 10811;
        public static final int Widget_MaterialComponents_Button_TextButton_Snackbar = 10812;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton = 10813;
        public static final int Widget_MaterialComponents_Button_UnelevatedButton_Icon = 10814;
        public static final int Widget_MaterialComponents_CardView = 10815;
        public static final int Widget_MaterialComponents_CheckedTextView = 10816;
        public static final int Widget_MaterialComponents_Chip_Action = 10817;
        public static final int Widget_MaterialComponents_Chip_Choice = 10818;
        public static final int Widget_MaterialComponents_Chip_Entry = 10819;
        public static final int Widget_MaterialComponents_Chip_Filter = 10820;
        public static final int Widget_MaterialComponents_ChipGroup = 10821;
        public static final int Widget_MaterialComponents_CompoundButton_CheckBox = 10822;
        public static final int Widget_MaterialComponents_CompoundButton_RadioButton = 10823;
        public static final int Widget_MaterialComponents_CompoundButton_Switch = 10824;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton = 10825;
        public static final int Widget_MaterialComponents_ExtendedFloatingActionButton_Icon = 10826;
        public static final int Widget_MaterialComponents_FloatingActionButton = 10827;
        public static final int Widget_MaterialComponents_Light_ActionBar_Solid = 10828;
        public static final int Widget_MaterialComponents_MaterialButtonToggleGroup = 10829;
        public static final int Widget_MaterialComponents_MaterialCalendar = 10830;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day = 10831;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Invalid = 10832;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Selected = 10833;
        public static final int Widget_MaterialComponents_MaterialCalendar_Day_Today = 10834;
        public static final int Widget_MaterialComponents_MaterialCalendar_DayTextView = 10835;
        public static final int Widget_MaterialComponents_MaterialCalendar_Fullscreen = 10836;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderConfirmButton = 10837;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderDivider = 10838;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderLayout = 10839;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection = 10840;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderSelection_Fullscreen = 10841;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderTitle = 10842;
        public static final int Widget_MaterialComponents_MaterialCalendar_HeaderToggleButton = 10843;
        public static final int Widget_MaterialComponents_MaterialCalendar_Item = 10844;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year = 10845;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Selected = 10846;
        public static final int Widget_MaterialComponents_MaterialCalendar_Year_Today = 10847;
        public static final int Widget_MaterialComponents_NavigationView = 10848;
        public static final int Widget_MaterialComponents_PopupMenu = 10849;
        public static final int Widget_MaterialComponents_PopupMenu_ContextMenu = 10850;
        public static final int Widget_MaterialComponents_PopupMenu_ListPopupWindow = 10851;
        public static final int Widget_MaterialComponents_PopupMenu_Overflow = 10852;
        public static final int Widget_MaterialComponents_ProgressIndicator_Circular_Determinate = 10853;
        public static final int Widget_MaterialComponents_ProgressIndicator_Circular_Indeterminate = 10854;
        public static final int Widget_MaterialComponents_ProgressIndicator_Linear_Determinate = 10855;
        public static final int Widget_MaterialComponents_ProgressIndicator_Linear_Indeterminate = 10856;
        public static final int Widget_MaterialComponents_ShapeableImageView = 10857;
        public static final int Widget_MaterialComponents_Slider = 10858;
        public static final int Widget_MaterialComponents_Snackbar = 10859;
        public static final int Widget_MaterialComponents_Snackbar_FullWidth = 10860;
        public static final int Widget_MaterialComponents_Snackbar_TextView = 10861;
        public static final int Widget_MaterialComponents_TabLayout = 10862;
        /**
         * 10863 is the highest value in this holder. A new name sorting after this one can take
         * 10864 without touching any existing number.
         */
        public static final int Widget_MaterialComponents_TabLayout_Colored = 10863;
    }
}
