package com.cydero.android.gamemarket.mmshow;

/**
 * Holds int constants grouped by resource kind. Each field is a static final int set to a literal,
 * so it is a constant expression. That lets it appear in annotation elements and in switch case
 * labels. It also means javac copies the number into every class that reads it, so changing a
 * value here only takes effect in callers after they are recompiled.
 */
public final class R2 {

    /**
     * Values in this block run without gaps from 12694 to 12828, one per field, and none repeats.
     * Fields are listed in ASCII order of their names, but the numbers follow a different order. A
     * field's neighbour in the source is not necessarily its neighbour in value, so never derive
     * one constant from another by adding or subtracting.
     */
    public static final class styleable {

        /**
         * Some values here are written in hex and the rest in decimal; both are plain ints in the
         * same run. For example, 0x00003196 is 3*4096 + 1*256 + 9*16 + 6 = 12694, the lowest value
         * in this block.
         */
        public static final int Toolbar_titleMargins = 0x00003196;
        public static final int Toolbar_titleTextAppearance = 0x00003197;
        public static final int Toolbar_titleTextColor = 0x00003198;
        /**
         * Within the Tooltip group the numbers do not follow the names. textAppearance holds the
         * lowest value, 0x3199, and backgroundTint the highest, 0x319f, even though they are
         * listed in the opposite order.
         */
        public static final int Tooltip_android_layout_margin = 0x0000319b;
        public static final int Tooltip_android_minHeight = 0x0000319d;
        public static final int Tooltip_android_minWidth = 0x0000319c;
        public static final int Tooltip_android_padding = 0x0000319a;
        public static final int Tooltip_android_text = 0x0000319e;
        public static final int Tooltip_android_textAppearance = 0x00003199;
        /**
         * 0x0000319f is 12703, exactly one below Transform_android_transformPivotX at 12704. The
         * hex-written Toolbar and Tooltip values and the decimal values that follow therefore form
         * one unbroken range.
         */
        public static final int Tooltip_backgroundTint = 0x0000319f;
        /**
         * The Transform group spans 12704 to 12714, but its source order is not its value order.
         * elevation, listed first, holds the highest value in the group.
         */
        public static final int Transform_android_elevation = 12714;
        public static final int Transform_android_rotation = 12710;
        public static final int Transform_android_rotationX = 12711;
        public static final int Transform_android_rotationY = 12712;
        public static final int Transform_android_scaleX = 12708;
        public static final int Transform_android_scaleY = 12709;
        /**
         * This is the lowest value in the Transform group even though it is listed near the end.
         * Anything that relies on value order must use the numbers, not the position in the file.
         */
        public static final int Transform_android_transformPivotX = 12704;
        public static final int Transform_android_transformPivotY = 12705;
        public static final int Transform_android_translationX = 12706;
        public static final int Transform_android_translationY = 12707;
        public static final int Transform_android_translationZ = 12713;
        /**
         * TransitionManager, TransitionSet and TransitionTarget sort before Transition_ because
         * 'M', 'S' and 'T' come before '_' in ASCII. Their values, 12731 to 12740, come after
         * every Transition_ value, which run from 12715 to 12730.
         */
        public static final int TransitionManager_fromScene = 12731;
        public static final int TransitionManager_toScene = 12732;
        public static final int TransitionManager_transition = 12733;
        public static final int TransitionSet_transitionOrdering = 12734;
        public static final int TransitionTarget_excludeClass = 12735;
        public static final int TransitionTarget_excludeId = 12736;
        public static final int TransitionTarget_excludeName = 12737;
        public static final int TransitionTarget_targetClass = 12738;
        public static final int TransitionTarget_targetId = 12739;
        public static final int TransitionTarget_targetName = 12740;
        /**
         * The Transition_ group begins at 12715 with android_id, listed further down. duration,
         * listed here first, is 12717, so source position again differs from value.
         */
        public static final int Transition_android_duration = 12717;
        public static final int Transition_android_id = 12715;
        public static final int Transition_android_interpolator = 12716;
        public static final int Transition_autoTransition = 12718;
        public static final int Transition_constraintSetEnd = 12719;
        public static final int Transition_constraintSetStart = 12720;
        public static final int Transition_duration = 12721;
        public static final int Transition_interpolator = 12722;
        public static final int Transition_layoutDuringTransition = 12723;
        public static final int Transition_matchOrder = 12724;
        public static final int Transition_motionInterpolator = 12725;
        public static final int Transition_pathMotionArc = 12726;
        public static final int Transition_staggered = 12727;
        public static final int Transition_startDelay = 12728;
        public static final int Transition_transitionDisable = 12729;
        public static final int Transition_transitionFlags = 12730;
        public static final int UnderlinePageIndicator_android_background = 12741;
        public static final int UnderlinePageIndicator_fadeDelay = 12742;
        public static final int UnderlinePageIndicator_fadeLength = 12743;
        public static final int UnderlinePageIndicator_fades = 12744;
        public static final int UnderlinePageIndicator_selectedColor = 12745;
        public static final int Variant_constraints = 12746;
        public static final int Variant_region_heightLessThan = 12747;
        public static final int Variant_region_heightMoreThan = 12748;
        public static final int Variant_region_widthLessThan = 12749;
        public static final int Variant_region_widthMoreThan = 12750;
        public static final int ViewBackgroundHelper_android_background = 12756;
        public static final int ViewBackgroundHelper_backgroundTint = 12757;
        public static final int ViewBackgroundHelper_backgroundTintMode = 12758;
        public static final int ViewPager2_android_orientation = 12759;
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 12760;
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 12761;
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 12762;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 12763;
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 12764;
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 12765;
        /**
         * ViewStubCompat_android_layout is 12767 and inflatedId is 12768, the reverse of their
         * listing order.
         */
        public static final int ViewStubCompat_android_id = 12766;
        public static final int ViewStubCompat_android_inflatedId = 12768;
        public static final int ViewStubCompat_android_layout = 12767;
        /**
         * View_ fields sort after ViewStubCompat because '_' comes after every uppercase letter in
         * ASCII. Their values, 12751 to 12755, come before the ViewBackgroundHelper, ViewPager2,
         * ViewPagerIndicator and ViewStubCompat values.
         */
        public static final int View_android_focusable = 12752;
        public static final int View_android_theme = 12751;
        public static final int View_paddingEnd = 12753;
        public static final int View_paddingStart = 12754;
        public static final int View_theme = 12755;
        public static final int VisibilityTransition_transitionVisibilityMode = 12769;
        public static final int WaveSwipeHeader_wshAccentColor = 12770;
        public static final int WaveSwipeHeader_wshPrimaryColor = 12771;
        public static final int WaveSwipeHeader_wshShadowColor = 12772;
        public static final int WaveSwipeHeader_wshShadowRadius = 12773;
        public static final int WaveView_amplitudeRatio = 12774;
        public static final int WaveView_behindWaveColor = 12775;
        public static final int WaveView_frontWaveColor = 12776;
        public static final int WaveView_showWave = 12777;
        public static final int WaveView_waveLengthRatio = 12778;
        public static final int WaveView_waveShape2 = 12779;
        public static final int WaveView_waveShiftRatio = 12780;
        public static final int WaveView_waveWaterLevel = 12781;
        /**
         * Names that begin with a lowercase letter sort after all uppercase names. Their values
         * continue the run upward from 12782.
         */
        public static final int live2_theme_liveBackgroud = 12782;
        public static final int live2_theme_liveanchorinfoselector = 12783;
        public static final int live2_theme_liveappleselector = 12784;
        public static final int live2_theme_liveaudienceselector = 12785;
        public static final int live2_theme_livecoinselector = 12786;
        public static final int live2_theme_livegiftselector = 12787;
        public static final int live2_theme_liveguardselector = 12788;
        public static final int live2_theme_livemaskbg = 12789;
        public static final int live2_theme_livemoreselector = 12790;
        public static final int live2_theme_liveprivateselector = 12791;
        public static final int live2_theme_livepublicselector = 12792;
        public static final int live2_theme_liverestoreselector = 12793;
        public static final int live2_theme_liveshareselector = 12794;
        public static final int live2_theme_liveshotcutselector = 12795;
        public static final int move_item_divider_bottom = 12796;
        public static final int move_item_divider_color = 12797;
        public static final int move_item_divider_high = 12798;
        public static final int move_item_divider_margin_left = 12799;
        public static final int move_item_divider_margin_right = 12800;
        public static final int move_item_divider_top = 12801;
        public static final int title_bar_divider_heigh = 12802;
        public static final int title_bar_padding_left = 12803;
        public static final int title_bar_padding_right = 12804;
        public static final int title_bar_show_divider = 12805;
        public static final int title_bar_title_background = 12806;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_title = 12807;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_x = 12808;
        public static final int ucrop_AspectRatioTextView_ucrop_artv_ratio_y = 12809;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_x = 12810;
        public static final int ucrop_UCropView_ucrop_aspect_ratio_y = 12811;
        public static final int ucrop_UCropView_ucrop_circle_dimmed_layer = 12812;
        public static final int ucrop_UCropView_ucrop_dimmed_color = 12813;
        public static final int ucrop_UCropView_ucrop_frame_color = 12814;
        public static final int ucrop_UCropView_ucrop_frame_stroke_size = 12815;
        public static final int ucrop_UCropView_ucrop_grid_color = 12816;
        public static final int ucrop_UCropView_ucrop_grid_column_count = 12817;
        public static final int ucrop_UCropView_ucrop_grid_row_count = 12818;
        public static final int ucrop_UCropView_ucrop_grid_stroke_size = 12819;
        public static final int ucrop_UCropView_ucrop_show_frame = 12820;
        public static final int ucrop_UCropView_ucrop_show_grid = 12821;
        public static final int ucrop_UCropView_ucrop_show_oval_crop_frame = 12822;
        public static final int wheelview_dividerColor = 12823;
        public static final int wheelview_gravity = 12824;
        public static final int wheelview_itemsVisible = 12825;
        public static final int wheelview_textColorCenter = 12826;
        public static final int wheelview_textColorOut = 12827;
        /**
         * This is the highest value in the block, 12828. A new constant added here without
         * renumbering the others would take 12829 to keep the range free of repeats.
         */
        public static final int wheelview_wvTextSize = 12828;
    }

    /**
     * Values in this block run without gaps from 10090 to 10268, one per field, and none repeats.
     * The range does not overlap the styleable range above, which starts at 12694. As above, ASCII
     * name order and value order differ.
     */
    public static final class style {

        public static final int AlertDialog_AppCompat = 10090;
        public static final int AlertDialog_AppCompat_Light = 10091;
        public static final int AndroidThemeColorAccentYellow = 10092;
        public static final int Animation_Activity_Down = 10093;
        public static final int Animation_AppCompat_Dialog = 10094;
        public static final int Animation_AppCompat_DropDownUp = 10095;
        public static final int Animation_AppCompat_Tooltip = 10096;
        public static final int Animation_Design_BottomSheetDialog = 10097;
        public static final int Animation_MaterialComponents_BottomSheetDialog = 10098;
        public static final int AppTransparentTheme = 10099;
        public static final int AvClipLoadingView = 10100;
        public static final int Base_AlertDialog_AppCompat = 10101;
        public static final int Base_AlertDialog_AppCompat_Light = 10102;
        public static final int Base_Animation_AppCompat_Dialog = 10103;
        public static final int Base_Animation_AppCompat_DropDownUp = 10104;
        public static final int Base_Animation_AppCompat_Tooltip = 10105;
        public static final int Base_CardView = 10106;
        /**
         * DialogWindowTitleBackground is listed before DialogWindowTitle because 'B' sorts before
         * '_'. It holds the larger value, 10108 against 10107.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 10108;
        public static final int Base_DialogWindowTitle_AppCompat = 10107;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 10109;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 10110;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 10111;
        public static final int Base_TextAppearance_AppCompat = 10112;
        public static final int Base_TextAppearance_AppCompat_Body1 = 10113;
        public static final int Base_TextAppearance_AppCompat_Body2 = 10114;
        public static final int Base_TextAppearance_AppCompat_Button = 10115;
        public static final int Base_TextAppearance_AppCompat_Caption = 10116;
        public static final int Base_TextAppearance_AppCompat_Display1 = 10117;
        public static final int Base_TextAppearance_AppCompat_Display2 = 10118;
        public static final int Base_TextAppearance_AppCompat_Display3 = 10119;
        public static final int Base_TextAppearance_AppCompat_Display4 = 10120;
        public static final int Base_TextAppearance_AppCompat_Headline = 10121;
        public static final int Base_TextAppearance_AppCompat_Inverse = 10122;
        public static final int Base_TextAppearance_AppCompat_Large = 10123;
        public static final int Base_TextAppearance_AppCompat_Large_Inverse = 10124;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large = 10125;
        public static final int Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Small = 10126;
        public static final int Base_TextAppearance_AppCompat_Medium = 10127;
        public static final int Base_TextAppearance_AppCompat_Medium_Inverse = 10128;
        public static final int Base_TextAppearance_AppCompat_Menu = 10129;
        public static final int Base_TextAppearance_AppCompat_SearchResult = 10130;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Subtitle = 10131;
        public static final int Base_TextAppearance_AppCompat_SearchResult_Title = 10132;
        public static final int Base_TextAppearance_AppCompat_Small = 10133;
        public static final int Base_TextAppearance_AppCompat_Small_Inverse = 10134;
        public static final int Base_TextAppearance_AppCompat_Subhead = 10135;
        public static final int Base_TextAppearance_AppCompat_Subhead_Inverse = 10136;
        public static final int Base_TextAppearance_AppCompat_Title = 10137;
        public static final int Base_TextAppearance_AppCompat_Title_Inverse = 10138;
        public static final int Base_TextAppearance_AppCompat_Tooltip = 10139;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Menu = 10140;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle = 10141;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Subtitle_Inverse = 10142;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title = 10143;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionBar_Title_Inverse = 10144;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Subtitle = 10145;
        public static final int Base_TextAppearance_AppCompat_Widget_ActionMode_Title = 10146;
        public static final int Base_TextAppearance_AppCompat_Widget_Button = 10147;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Borderless_Colored = 10148;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Colored = 10149;
        public static final int Base_TextAppearance_AppCompat_Widget_Button_Inverse = 10150;
        public static final int Base_TextAppearance_AppCompat_Widget_DropDownItem = 10151;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Header = 10152;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Large = 10153;
        public static final int Base_TextAppearance_AppCompat_Widget_PopupMenu_Small = 10154;
        public static final int Base_TextAppearance_AppCompat_Widget_Switch = 10155;
        public static final int Base_TextAppearance_AppCompat_Widget_TextView_SpinnerItem = 10156;
        public static final int Base_TextAppearance_MaterialComponents_Badge = 10157;
        public static final int Base_TextAppearance_MaterialComponents_Button = 10158;
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 10159;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 10160;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 10161;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 10162;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 10163;
        /**
         * Base_ThemeOverlay_ names sort before Base_Theme_ names because 'O' comes before '_'.
         * Their values, 10197 to 10208, follow the whole Base_Theme_ range of 10164 to 10196.
         */
        public static final int Base_ThemeOverlay_AppCompat = 10197;
        public static final int Base_ThemeOverlay_AppCompat_ActionBar = 10198;
        public static final int Base_ThemeOverlay_AppCompat_Dark = 10199;
        public static final int Base_ThemeOverlay_AppCompat_Dark_ActionBar = 10200;
        public static final int Base_ThemeOverlay_AppCompat_Dialog = 10201;
        public static final int Base_ThemeOverlay_AppCompat_Dialog_Alert = 10202;
        public static final int Base_ThemeOverlay_AppCompat_Light = 10203;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog = 10204;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert = 10205;
        public static final int Base_ThemeOverlay_MaterialComponents_Dialog_Alert_Framework = 10206;
        public static final int Base_ThemeOverlay_MaterialComponents_Light_Dialog_Alert_Framework = 10207;
        public static final int Base_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 10208;
        /**
         * The Base_Theme_ group fills 10164 to 10196, the gap between the Base_TextAppearance_
         * values, which end at 10163, and the Base_ThemeOverlay_ values above.
         */
        public static final int Base_Theme_AppCompat = 10164;
        public static final int Base_Theme_AppCompat_CompactMenu = 10165;
        public static final int Base_Theme_AppCompat_Dialog = 10166;
        /**
         * DialogWhenLarge sorts ahead of the Dialog_ variants, but its value, 10170, comes after
         * all of them, 10167 to 10169. The same pattern repeats for the Light and
         * MaterialComponents DialogWhenLarge entries.
         */
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 10170;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 10167;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 10168;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 10169;
        public static final int Base_Theme_AppCompat_Light = 10171;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 10172;
        public static final int Base_Theme_AppCompat_Light_Dialog = 10173;
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 10177;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 10174;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 10175;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 10176;
        public static final int Base_Theme_MaterialComponents = 10178;
        public static final int Base_Theme_MaterialComponents_Bridge = 10179;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 10180;
        public static final int Base_Theme_MaterialComponents_Dialog = 10181;
        public static final int Base_Theme_MaterialComponents_DialogWhenLarge = 10186;
        public static final int Base_Theme_MaterialComponents_Dialog_Alert = 10182;
        public static final int Base_Theme_MaterialComponents_Dialog_Bridge = 10183;
        public static final int Base_Theme_MaterialComponents_Dialog_FixedSize = 10184;
        public static final int Base_Theme_MaterialComponents_Dialog_MinWidth = 10185;
        public static final int Base_Theme_MaterialComponents_Light = 10187;
        public static final int Base_Theme_MaterialComponents_Light_Bridge = 10188;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar = 10189;
        public static final int Base_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 10190;
        public static final int Base_Theme_MaterialComponents_Light_Dialog = 10191;
        public static final int Base_Theme_MaterialComponents_Light_DialogWhenLarge = 10196;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Alert = 10192;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_Bridge = 10193;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_FixedSize = 10194;
        public static final int Base_Theme_MaterialComponents_Light_Dialog_MinWidth = 10195;
        /**
         * The Base_V14_ThemeOverlay_ entries, 10218 to 10220, sort before Base_V14_Theme_ but
         * carry values after it, 10209 to 10217.
         */
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog = 10218;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_Dialog_Alert = 10219;
        public static final int Base_V14_ThemeOverlay_MaterialComponents_MaterialAlertDialog = 10220;
        public static final int Base_V14_Theme_MaterialComponents = 10209;
        public static final int Base_V14_Theme_MaterialComponents_Bridge = 10210;
        public static final int Base_V14_Theme_MaterialComponents_Dialog = 10211;
        public static final int Base_V14_Theme_MaterialComponents_Dialog_Bridge = 10212;
        public static final int Base_V14_Theme_MaterialComponents_Light = 10213;
        public static final int Base_V14_Theme_MaterialComponents_Light_Bridge = 10214;
        public static final int Base_V14_Theme_MaterialComponents_Light_DarkActionBar_Bridge = 10215;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog = 10216;
        public static final int Base_V14_Theme_MaterialComponents_Light_Dialog_Bridge = 10217;
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 10229;
        public static final int Base_V21_Theme_AppCompat = 10221;
        public static final int Base_V21_Theme_AppCompat_Dialog = 10222;
        public static final int Base_V21_Theme_AppCompat_Light = 10223;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 10224;
        public static final int Base_V21_Theme_MaterialComponents = 10225;
        public static final int Base_V21_Theme_MaterialComponents_Dialog = 10226;
        public static final int Base_V21_Theme_MaterialComponents_Light = 10227;
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 10228;
        public static final int Base_V22_Theme_AppCompat = 10230;
        public static final int Base_V22_Theme_AppCompat_Light = 10231;
        public static final int Base_V23_Theme_AppCompat = 10232;
        public static final int Base_V23_Theme_AppCompat_Light = 10233;
        public static final int Base_V26_Theme_AppCompat = 10234;
        public static final int Base_V26_Theme_AppCompat_Light = 10235;
        public static final int Base_V26_Widget_AppCompat_Toolbar = 10236;
        public static final int Base_V28_Theme_AppCompat = 10237;
        public static final int Base_V28_Theme_AppCompat_Light = 10238;
        /**
         * Base_V7_ThemeOverlay_AppCompat_Dialog is 10243, placed after the four Base_V7_Theme_
         * values, 10239 to 10242, even though it is listed before them.
         */
        public static final int Base_V7_ThemeOverlay_AppCompat_Dialog = 10243;
        public static final int Base_V7_Theme_AppCompat = 10239;
        public static final int Base_V7_Theme_AppCompat_Dialog = 10240;
        public static final int Base_V7_Theme_AppCompat_Light = 10241;
        public static final int Base_V7_Theme_AppCompat_Light_Dialog = 10242;
        public static final int Base_V7_Widget_AppCompat_AutoCompleteTextView = 10244;
        public static final int Base_V7_Widget_AppCompat_EditText = 10245;
        public static final int Base_V7_Widget_AppCompat_Toolbar = 10246;
        public static final int Base_Widget_AppCompat_ActionBar = 10247;
        public static final int Base_Widget_AppCompat_ActionBar_Solid = 10248;
        public static final int Base_Widget_AppCompat_ActionBar_TabBar = 10249;
        public static final int Base_Widget_AppCompat_ActionBar_TabText = 10250;
        public static final int Base_Widget_AppCompat_ActionBar_TabView = 10251;
        public static final int Base_Widget_AppCompat_ActionButton = 10252;
        public static final int Base_Widget_AppCompat_ActionButton_CloseMode = 10253;
        public static final int Base_Widget_AppCompat_ActionButton_Overflow = 10254;
        public static final int Base_Widget_AppCompat_ActionMode = 10255;
        public static final int Base_Widget_AppCompat_ActivityChooserView = 10256;
        public static final int Base_Widget_AppCompat_AutoCompleteTextView = 10257;
        public static final int Base_Widget_AppCompat_Button = 10258;
        /**
         * ButtonBar sorts ahead of Button_Borderless because 'B' comes before '_'. Its value,
         * 10264, lies after all the Button_ variants, 10259 to 10263.
         */
        public static final int Base_Widget_AppCompat_ButtonBar = 10264;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 10265;
        public static final int Base_Widget_AppCompat_Button_Borderless = 10259;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 10260;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 10261;
        public static final int Base_Widget_AppCompat_Button_Colored = 10262;
        public static final int Base_Widget_AppCompat_Button_Small = 10263;
        /**
         * The CompoundButton entries close the block at 10266 to 10268. A new constant added here
         * without renumbering would take 10269 to keep the range free of repeats.
         */
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 10266;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 10267;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 10268;
    }
}
