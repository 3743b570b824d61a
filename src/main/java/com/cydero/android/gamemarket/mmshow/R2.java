package com.cydero.android.gamemarket.mmshow;

/**
 * Every field in this class is a static final int set from a literal. That makes each one a
 * compile-time constant, so classes that read it get the number copied into their own bytecode.
 * Changing a value here has no effect on those classes until they are recompiled too.
 */
public final class R2 {

    /**
     * All 335 constants live in this nested class and run from 10988 to 11322, one per line with
     * no gaps. Any entry's value is 10988 plus its position in the list, counting from zero. For
     * example, ActionBar_title is at position 27, so its value is 10988 + 27 = 11015.
     */
    public static final class styleable {

        /**
         * This is the lowest value in the run. Nothing in this class uses a number below 10988.
         */
        public static final int ActionBar_background = 10988;
        public static final int ActionBar_backgroundSplit = 10989;
        public static final int ActionBar_backgroundStacked = 10990;
        public static final int ActionBar_contentInsetEnd = 10991;
        public static final int ActionBar_contentInsetEndWithActions = 10992;
        public static final int ActionBar_contentInsetLeft = 10993;
        public static final int ActionBar_contentInsetRight = 10994;
        public static final int ActionBar_contentInsetStart = 10995;
        public static final int ActionBar_contentInsetStartWithNavigation = 10996;
        public static final int ActionBar_customNavigationLayout = 10997;
        public static final int ActionBar_displayOptions = 10998;
        public static final int ActionBar_divider = 10999;
        /**
         * Values step by one across the 10999 to 11000 boundary just as they do everywhere else.
         * The numbers carry no grouping by thousands.
         */
        public static final int ActionBar_elevation = 11000;
        public static final int ActionBar_height = 11001;
        public static final int ActionBar_hideOnContentScroll = 11002;
        public static final int ActionBar_homeAsUpIndicator = 11003;
        public static final int ActionBar_homeLayout = 11004;
        public static final int ActionBar_icon = 11005;
        public static final int ActionBar_indeterminateProgressStyle = 11006;
        public static final int ActionBar_itemPadding = 11007;
        public static final int ActionBar_logo = 11008;
        public static final int ActionBar_navigationMode = 11009;
        public static final int ActionBar_popupTheme = 11010;
        public static final int ActionBar_progressBarPadding = 11011;
        public static final int ActionBar_progressBarStyle = 11012;
        public static final int ActionBar_subtitle = 11013;
        public static final int ActionBar_subtitleTextStyle = 11014;
        public static final int ActionBar_title = 11015;
        public static final int ActionBar_titleTextStyle = 11016;
        /**
         * This entry's prefix differs from the block above, but its number still follows on
         * directly (11016 then 11017). A new prefix group starts no new range.
         */
        public static final int ActionBarLayout_android_layout_gravity = 11017;
        public static final int ActionEditText_aetHintText = 11018;
        public static final int ActionEditText_aetHintTextColor = 11019;
        public static final int ActionEditText_aetLineColor = 11020;
        public static final int ActionEditText_aetLineHeight = 11021;
        public static final int ActionEditText_aetText = 11022;
        public static final int ActionEditText_aetTextColor = 11023;
        public static final int ActionEditText_aetTextSize = 11024;
        public static final int ActionMenuItemView_android_minWidth = 11025;
        public static final int ActionMode_background = 11026;
        public static final int ActionMode_backgroundSplit = 11027;
        public static final int ActionMode_closeItemLayout = 11028;
        public static final int ActionMode_height = 11029;
        public static final int ActionMode_subtitleTextStyle = 11030;
        public static final int ActionMode_titleTextStyle = 11031;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 11032;
        public static final int ActivityChooserView_initialActivityCount = 11033;
        public static final int AgreementView_firstColor = 11034;
        public static final int AgreementView_firstTip = 11035;
        public static final int AgreementView_secondTip = 11036;
        public static final int AgreementView_thirdTip = 11037;
        public static final int AlertDialog_android_layout = 11038;
        public static final int AlertDialog_buttonIconDimen = 11039;
        public static final int AlertDialog_buttonPanelSideLayout = 11040;
        public static final int AlertDialog_listItemLayout = 11041;
        public static final int AlertDialog_listLayout = 11042;
        public static final int AlertDialog_multiChoiceItemLayout = 11043;
        public static final int AlertDialog_showTitle = 11044;
        public static final int AlertDialog_singleChoiceItemLayout = 11045;
        /**
         * Inside this group the names are not in alphabetical order. For example, dither comes
         * before visible and variablePadding. Sorting these lines by name would change which
         * number each name holds.
         */
        public static final int AnimatedStateListDrawableCompat_android_dither = 11046;
        public static final int AnimatedStateListDrawableCompat_android_visible = 11047;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 11048;
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 11049;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 11050;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 11051;
        /**
         * This group and the two around it share a stem but are separate prefixes. Each prefix
         * keeps its members next to each other and numbered in a row.
         */
        public static final int AnimatedStateListDrawableItem_android_id = 11052;
        public static final int AnimatedStateListDrawableItem_android_drawable = 11053;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 11054;
        public static final int AnimatedStateListDrawableTransition_android_toId = 11055;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 11056;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 11057;
        public static final int AppBarLayout_android_background = 11058;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 11059;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 11060;
        public static final int AppBarLayout_elevation = 11061;
        public static final int AppBarLayout_expanded = 11062;
        public static final int AppBarLayout_liftOnScroll = 11063;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 11064;
        public static final int AppBarLayout_statusBarForeground = 11065;
        /**
         * This group sits between AppBarLayout_ and AppBarLayout_Layout_ even though all three
         * share the AppBarLayout stem. Its four values, 11066 to 11069, split the numbering of
         * those two groups.
         */
        public static final int AppBarLayoutStates_state_collapsed = 11066;
        public static final int AppBarLayoutStates_state_collapsible = 11067;
        public static final int AppBarLayoutStates_state_liftable = 11068;
        public static final int AppBarLayoutStates_state_lifted = 11069;
        /**
         * These two follow the AppBarLayoutStates block rather than the other AppBarLayout_
         * entries. That is why their values jump from 11065 to 11070 in name terms while staying
         * consecutive by line.
         */
        public static final int AppBarLayout_Layout_layout_scrollFlags = 11070;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 11071;
        public static final int AppCompatImageView_android_src = 11072;
        public static final int AppCompatImageView_srcCompat = 11073;
        public static final int AppCompatImageView_tint = 11074;
        public static final int AppCompatImageView_tintMode = 11075;
        public static final int AppCompatSeekBar_android_thumb = 11076;
        public static final int AppCompatSeekBar_tickMark = 11077;
        public static final int AppCompatSeekBar_tickMarkTint = 11078;
        public static final int AppCompatSeekBar_tickMarkTintMode = 11079;
        public static final int AppCompatTextHelper_android_textAppearance = 11080;
        public static final int AppCompatTextHelper_android_drawableTop = 11081;
        public static final int AppCompatTextHelper_android_drawableBottom = 11082;
        public static final int AppCompatTextHelper_android_drawableLeft = 11083;
        public static final int AppCompatTextHelper_android_drawableRight = 11084;
        public static final int AppCompatTextHelper_android_drawableStart = 11085;
        public static final int AppCompatTextHelper_android_drawableEnd = 11086;
        public static final int AppCompatTextView_android_textAppearance = 11087;
        public static final int AppCompatTextView_autoSizeMaxTextSize = 11088;
        public static final int AppCompatTextView_autoSizeMinTextSize = 11089;
        public static final int AppCompatTextView_autoSizePresetSizes = 11090;
        public static final int AppCompatTextView_autoSizeStepGranularity = 11091;
        public static final int AppCompatTextView_autoSizeTextType = 11092;
        public static final int AppCompatTextView_drawableBottomCompat = 11093;
        public static final int AppCompatTextView_drawableEndCompat = 11094;
        public static final int AppCompatTextView_drawableLeftCompat = 11095;
        public static final int AppCompatTextView_drawableRightCompat = 11096;
        public static final int AppCompatTextView_drawableStartCompat = 11097;
        public static final int AppCompatTextView_drawableTint = 11098;
        public static final int AppCompatTextView_drawableTintMode = 11099;
        public static final int AppCompatTextView_drawableTopCompat = 11100;
        public static final int AppCompatTextView_firstBaselineToTopHeight = 11101;
        public static final int AppCompatTextView_fontFamily = 11102;
        public static final int AppCompatTextView_fontVariationSettings = 11103;
        public static final int AppCompatTextView_lastBaselineToBottomHeight = 11104;
        public static final int AppCompatTextView_lineHeight = 11105;
        public static final int AppCompatTextView_textAllCaps = 11106;
        public static final int AppCompatTextView_textLocale = 11107;
        /**
         * The android_ entries in this group come first and take 11108 and 11109. The rest of the
         * group follows from 11110, so android_ names are not sorted in among the others.
         */
        public static final int AppCompatTheme_android_windowIsFloating = 11108;
        public static final int AppCompatTheme_android_windowAnimationStyle = 11109;
        public static final int AppCompatTheme_actionBarDivider = 11110;
        public static final int AppCompatTheme_actionBarItemBackground = 11111;
        public static final int AppCompatTheme_actionBarPopupTheme = 11112;
        public static final int AppCompatTheme_actionBarSize = 11113;
        public static final int AppCompatTheme_actionBarSplitStyle = 11114;
        public static final int AppCompatTheme_actionBarStyle = 11115;
        public static final int AppCompatTheme_actionBarTabBarStyle = 11116;
        public static final int AppCompatTheme_actionBarTabStyle = 11117;
        public static final int AppCompatTheme_actionBarTabTextStyle = 11118;
        public static final int AppCompatTheme_actionBarTheme = 11119;
        public static final int AppCompatTheme_actionBarWidgetTheme = 11120;
        public static final int AppCompatTheme_actionButtonStyle = 11121;
        public static final int AppCompatTheme_actionDropDownStyle = 11122;
        public static final int AppCompatTheme_actionMenuTextAppearance = 11123;
        public static final int AppCompatTheme_actionMenuTextColor = 11124;
        public static final int AppCompatTheme_actionModeBackground = 11125;
        public static final int AppCompatTheme_actionModeCloseButtonStyle = 11126;
        public static final int AppCompatTheme_actionModeCloseDrawable = 11127;
        public static final int AppCompatTheme_actionModeCopyDrawable = 11128;
        public static final int AppCompatTheme_actionModeCutDrawable = 11129;
        public static final int AppCompatTheme_actionModeFindDrawable = 11130;
        public static final int AppCompatTheme_actionModePasteDrawable = 11131;
        public static final int AppCompatTheme_actionModePopupWindowStyle = 11132;
        public static final int AppCompatTheme_actionModeSelectAllDrawable = 11133;
        public static final int AppCompatTheme_actionModeShareDrawable = 11134;
        public static final int AppCompatTheme_actionModeSplitBackground = 11135;
        public static final int AppCompatTheme_actionModeStyle = 11136;
        public static final int AppCompatTheme_actionModeWebSearchDrawable = 11137;
        public static final int AppCompatTheme_actionOverflowButtonStyle = 11138;
        public static final int AppCompatTheme_actionOverflowMenuStyle = 11139;
        public static final int AppCompatTheme_activityChooserViewStyle = 11140;
        public static final int AppCompatTheme_alertDialogButtonGroupStyle = 11141;
        public static final int AppCompatTheme_alertDialogCenterButtons = 11142;
        public static final int AppCompatTheme_alertDialogStyle = 11143;
        public static final int AppCompatTheme_alertDialogTheme = 11144;
        public static final int AppCompatTheme_autoCompleteTextViewStyle = 11145;
        public static final int AppCompatTheme_borderlessButtonStyle = 11146;
        public static final int AppCompatTheme_buttonBarButtonStyle = 11147;
        public static final int AppCompatTheme_buttonBarNegativeButtonStyle = 11148;
        public static final int AppCompatTheme_buttonBarNeutralButtonStyle = 11149;
        public static final int AppCompatTheme_buttonBarPositiveButtonStyle = 11150;
        public static final int AppCompatTheme_buttonBarStyle = 11151;
        public static final int AppCompatTheme_buttonStyle = 11152;
        public static final int AppCompatTheme_buttonStyleSmall = 11153;
        public static final int AppCompatTheme_checkboxStyle = 11154;
        public static final int AppCompatTheme_checkedTextViewStyle = 11155;
        public static final int AppCompatTheme_colorAccent = 11156;
        public static final int AppCompatTheme_colorBackgroundFloating = 11157;
        public static final int AppCompatTheme_colorButtonNormal = 11158;
        public static final int AppCompatTheme_colorControlActivated = 11159;
        public static final int AppCompatTheme_colorControlHighlight = 11160;
        public static final int AppCompatTheme_colorControlNormal = 11161;
        public static final int AppCompatTheme_colorError = 11162;
        public static final int AppCompatTheme_colorPrimary = 11163;
        public static final int AppCompatTheme_colorPrimaryDark = 11164;
        public static final int AppCompatTheme_colorSwitchThumbNormal = 11165;
        public static final int AppCompatTheme_controlBackground = 11166;
        public static final int AppCompatTheme_dialogCornerRadius = 11167;
        public static final int AppCompatTheme_dialogPreferredPadding = 11168;
        public static final int AppCompatTheme_dialogTheme = 11169;
        public static final int AppCompatTheme_dividerHorizontal = 11170;
        public static final int AppCompatTheme_dividerVertical = 11171;
        public static final int AppCompatTheme_dropDownListViewStyle = 11172;
        public static final int AppCompatTheme_dropdownListPreferredItemHeight = 11173;
        public static final int AppCompatTheme_editTextBackground = 11174;
        public static final int AppCompatTheme_editTextColor = 11175;
        public static final int AppCompatTheme_editTextStyle = 11176;
        public static final int AppCompatTheme_homeAsUpIndicator = 11177;
        public static final int AppCompatTheme_imageButtonStyle = 11178;
        public static final int AppCompatTheme_listChoiceBackgroundIndicator = 11179;
        public static final int AppCompatTheme_listChoiceIndicatorMultipleAnimated = 11180;
        public static final int AppCompatTheme_listChoiceIndicatorSingleAnimated = 11181;
        public static final int AppCompatTheme_listDividerAlertDialog = 11182;
        public static final int AppCompatTheme_listMenuViewStyle = 11183;
        public static final int AppCompatTheme_listPopupWindowStyle = 11184;
        public static final int AppCompatTheme_listPreferredItemHeight = 11185;
        public static final int AppCompatTheme_listPreferredItemHeightLarge = 11186;
        public static final int AppCompatTheme_listPreferredItemHeightSmall = 11187;
        public static final int AppCompatTheme_listPreferredItemPaddingEnd = 11188;
        public static final int AppCompatTheme_listPreferredItemPaddingLeft = 11189;
        public static final int AppCompatTheme_listPreferredItemPaddingRight = 11190;
        public static final int AppCompatTheme_listPreferredItemPaddingStart = 11191;
        public static final int AppCompatTheme_panelBackground = 11192;
        public static final int AppCompatTheme_panelMenuListTheme = 11193;
        public static final int AppCompatTheme_panelMenuListWidth = 11194;
        public static final int AppCompatTheme_popupMenuStyle = 11195;
        public static final int AppCompatTheme_popupWindowStyle = 11196;
        public static final int AppCompatTheme_radioButtonStyle = 11197;
        public static final int AppCompatTheme_ratingBarStyle = 11198;
        public static final int AppCompatTheme_ratingBarStyleIndicator = 11199;
        public static final int AppCompatTheme_ratingBarStyleSmall = 11200;
        public static final int AppCompatTheme_searchViewStyle = 11201;
        public static final int AppCompatTheme_seekBarStyle = 11202;
        public static final int AppCompatTheme_selectableItemBackground = 11203;
        public static final int AppCompatTheme_selectableItemBackgroundBorderless = 11204;
        public static final int AppCompatTheme_spinnerDropDownItemStyle = 11205;
        public static final int AppCompatTheme_spinnerStyle = 11206;
        public static final int AppCompatTheme_switchStyle = 11207;
        public static final int AppCompatTheme_textAppearanceLargePopupMenu = 11208;
        public static final int AppCompatTheme_textAppearanceListItem = 11209;
        public static final int AppCompatTheme_textAppearanceListItemSecondary = 11210;
        public static final int AppCompatTheme_textAppearanceListItemSmall = 11211;
        public static final int AppCompatTheme_textAppearancePopupMenuHeader = 11212;
        public static final int AppCompatTheme_textAppearanceSearchResultSubtitle = 11213;
        public static final int AppCompatTheme_textAppearanceSearchResultTitle = 11214;
        public static final int AppCompatTheme_textAppearanceSmallPopupMenu = 11215;
        public static final int AppCompatTheme_textColorAlertDialogListItem = 11216;
        public static final int AppCompatTheme_textColorSearchUrl = 11217;
        public static final int AppCompatTheme_toolbarNavigationButtonStyle = 11218;
        public static final int AppCompatTheme_toolbarStyle = 11219;
        public static final int AppCompatTheme_tooltipForegroundColor = 11220;
        public static final int AppCompatTheme_tooltipFrameBackground = 11221;
        public static final int AppCompatTheme_viewInflaterClass = 11222;
        public static final int AppCompatTheme_windowActionBar = 11223;
        public static final int AppCompatTheme_windowActionBarOverlay = 11224;
        public static final int AppCompatTheme_windowActionModeOverlay = 11225;
        public static final int AppCompatTheme_windowFixedHeightMajor = 11226;
        public static final int AppCompatTheme_windowFixedHeightMinor = 11227;
        public static final int AppCompatTheme_windowFixedWidthMajor = 11228;
        public static final int AppCompatTheme_windowFixedWidthMinor = 11229;
        public static final int AppCompatTheme_windowMinWidthMajor = 11230;
        public static final int AppCompatTheme_windowMinWidthMinor = 11231;
        public static final int AppCompatTheme_windowNoTitle = 11232;
        /**
         * Every value is unique in this class. Two of these constants can therefore sit side by
         * side as case labels in one switch. If two ever shared a number, such a switch would fail
         * to compile with a duplicate label.
         */
        public static final int ArcMotion_maximumAngle = 11233;
        public static final int ArcMotion_minimumHorizontalAngle = 11234;
        public static final int ArcMotion_minimumVerticalAngle = 11235;
        public static final int AudioView_linear_margin = 11236;
        public static final int AudioView_linear_padding = 11237;
        public static final int AudioView_linear_width = 11238;
        public static final int AvClipLoadingView_indicatorColor = 11239;
        public static final int AvClipLoadingView_indicatorName = 11240;
        public static final int AvClipLoadingView_maxHeight = 11241;
        public static final int AvClipLoadingView_maxWidth = 11242;
        public static final int AvClipLoadingView_minHeight = 11243;
        public static final int AvClipLoadingView_minWidth = 11244;
        /**
         * The name Badge_backgroundColor looks like Banner_ or BottomAppBar_ entries, but its
         * number is its own. Matching suffixes across groups never imply equal values. For
         * example, BottomAppBar_elevation is 11276 while AppBarLayout_elevation is 11061.
         */
        public static final int Badge_backgroundColor = 11245;
        public static final int Badge_badgeGravity = 11246;
        public static final int Badge_badgeTextColor = 11247;
        public static final int Badge_horizontalOffset = 11248;
        public static final int Badge_maxCharacterCount = 11249;
        public static final int Badge_number = 11250;
        public static final int Badge_verticalOffset = 11251;
        public static final int BallPulseFooter_srlAccentColor = 11252;
        public static final int BallPulseFooter_srlClassicsSpinnerStyle = 11253;
        public static final int BallPulseFooter_srlPrimaryColor = 11254;
        public static final int Banner_banner_default_image = 11255;
        public static final int Banner_banner_layout = 11256;
        public static final int Banner_delay_time = 11257;
        public static final int Banner_image_scale_type = 11258;
        public static final int Banner_indicator_drawable_selected = 11259;
        public static final int Banner_indicator_drawable_unselected = 11260;
        public static final int Banner_indicator_height = 11261;
        public static final int Banner_indicator_margin = 11262;
        public static final int Banner_indicator_selected_height = 11263;
        public static final int Banner_indicator_selected_width = 11264;
        public static final int Banner_indicator_width = 11265;
        public static final int Banner_is_auto_play = 11266;
        public static final int Banner_scroll_time = 11267;
        public static final int Banner_title_bg = 11268;
        public static final int Banner_title_height = 11269;
        public static final int Banner_title_textcolor = 11270;
        public static final int Banner_title_textsize = 11271;
        /**
         * This prefix and BallPulseFooter_ both carry srlAccentColor and srlPrimaryColor, yet the
         * values differ: 11272 and 11274 here against 11252 and 11254 there. Code must use the
         * constant named for the exact group it means.
         */
        public static final int BezierRadarHeader_srlAccentColor = 11272;
        public static final int BezierRadarHeader_srlEnableHorizontalDrag = 11273;
        public static final int BezierRadarHeader_srlPrimaryColor = 11274;
        public static final int BottomAppBar_backgroundTint = 11275;
        public static final int BottomAppBar_elevation = 11276;
        public static final int BottomAppBar_fabAlignmentMode = 11277;
        public static final int BottomAppBar_fabAnimationMode = 11278;
        public static final int BottomAppBar_fabCradleMargin = 11279;
        public static final int BottomAppBar_fabCradleRoundedCornerRadius = 11280;
        public static final int BottomAppBar_fabCradleVerticalOffset = 11281;
        public static final int BottomAppBar_hideOnScroll = 11282;
        public static final int BottomAppBar_paddingBottomSystemWindowInsets = 11283;
        public static final int BottomAppBar_paddingLeftSystemWindowInsets = 11284;
        public static final int BottomAppBar_paddingRightSystemWindowInsets = 11285;
        public static final int BottomNavigationView_backgroundTint = 11286;
        public static final int BottomNavigationView_elevation = 11287;
        public static final int BottomNavigationView_itemBackground = 11288;
        public static final int BottomNavigationView_itemHorizontalTranslationEnabled = 11289;
        public static final int BottomNavigationView_itemIconSize = 11290;
        public static final int BottomNavigationView_itemIconTint = 11291;
        public static final int BottomNavigationView_itemRippleColor = 11292;
        public static final int BottomNavigationView_itemTextAppearanceActive = 11293;
        public static final int BottomNavigationView_itemTextAppearanceInactive = 11294;
        public static final int BottomNavigationView_itemTextColor = 11295;
        public static final int BottomNavigationView_labelVisibilityMode = 11296;
        public static final int BottomNavigationView_menu = 11297;
        /**
         * The android_ entry leads this group, at 11298, before the other attributes, and the same
         * pattern holds for CardView below.
         */
        public static final int BottomSheetBehavior_Layout_android_elevation = 11298;
        public static final int BottomSheetBehavior_Layout_backgroundTint = 11299;
        public static final int BottomSheetBehavior_Layout_behavior_draggable = 11300;
        public static final int BottomSheetBehavior_Layout_behavior_expandedOffset = 11301;
        public static final int BottomSheetBehavior_Layout_behavior_fitToContents = 11302;
        public static final int BottomSheetBehavior_Layout_behavior_halfExpandedRatio = 11303;
        public static final int BottomSheetBehavior_Layout_behavior_hideable = 11304;
        public static final int BottomSheetBehavior_Layout_behavior_peekHeight = 11305;
        public static final int BottomSheetBehavior_Layout_behavior_saveFlags = 11306;
        public static final int BottomSheetBehavior_Layout_behavior_skipCollapsed = 11307;
        public static final int BottomSheetBehavior_Layout_gestureInsetBottomIgnored = 11308;
        public static final int BottomSheetBehavior_Layout_shapeAppearance = 11309;
        public static final int BottomSheetBehavior_Layout_shapeAppearanceOverlay = 11310;
        public static final int ButtonBarLayout_allowStacking = 11311;
        /**
         * CardView_android_minWidth is 11312 while ActionMenuItemView_android_minWidth is 11025.
         * The same android_ suffix under another prefix is a distinct constant.
         */
        public static final int CardView_android_minWidth = 11312;
        public static final int CardView_android_minHeight = 11313;
        public static final int CardView_cardBackgroundColor = 11314;
        public static final int CardView_cardCornerRadius = 11315;
        public static final int CardView_cardElevation = 11316;
        public static final int CardView_cardMaxElevation = 11317;
        public static final int CardView_cardPreventCornerOverlap = 11318;
        public static final int CardView_cardUseCompatPadding = 11319;
        public static final int CardView_contentPadding = 11320;
        public static final int CardView_contentPaddingBottom = 11321;
        /**
         * This is the highest value in the run. Because 10988 to 11322 is fully taken, a new
         * constant stays unique only if its number falls outside that span. Reusing a number
         * inside it would collide with an existing name.
         */
        public static final int CardView_contentPaddingLeft = 11322;
    }
}
