/*
 * Holds a fixed table of named int constants grouped into static nested classes by kind:
 * styleable, style, string, layout, plurals, menu, integer, id, dimen and drawable. The file has
 * no methods, state or control flow. Every field is public static final with a literal
 * initialiser, so it is a compile-time constant that the Java compiler copies into each class that
 * reads it; a changed value reaches callers only after they are recompiled. Line order within a
 * class follows the names, not the numbers. Across the shown classes the numeric ranges never
 * overlap, running from dimen at 2274 up to styleable at 12828.
 */
package com.cydero.android.gamemarket.mmshow;

/**
 * R2 is final and cannot be subclassed. It declares no constructor, so Java supplies a default
 * no-argument one, but every member is static and is reached as R2.kind.name without an instance.
 * The nested classes share no fields, so the same simple name can appear in two of them with
 * different values.
 */
public final class R2 {
    /**
     * Fields here are named Owner_attribute, for example ActionBar_background. The decimal lines
     * hold 10988 through 11322 and the hex and later lines hold 12694 through 12828. No two shown
     * fields share a number, so any of them can sit together as case labels in one switch without
     * a duplicate-label compile error.
     */
    public static final class styleable {

        /**
         * 10988 is exactly one more than the last style value, welcome_title at 0x2aeb = 10987, so
         * this class continues the numbering where style stops. The 29 ActionBar_ fields on these
         * lines take 10988 through 11016.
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
         * ActionBarLayout_ comes only after every ActionBar_ field, at 11017. Fields are grouped
         * by the whole owner prefix, so a longer owner name does not interleave with a shorter one
         * that it starts with.
         */
        public static final int ActionBarLayout_android_layout_gravity = 11017;
        /**
         * The seven ActionEditText_ fields take 11018 through 11024, one per line. A new attribute
         * added to this group would push every later value up by one, and already compiled readers
         * would keep the old numbers.
         */
        public static final int ActionEditText_aetHintText = 11018;
        public static final int ActionEditText_aetHintTextColor = 11019;
        public static final int ActionEditText_aetLineColor = 11020;
        public static final int ActionEditText_aetLineHeight = 11021;
        public static final int ActionEditText_aetText = 11022;
        public static final int ActionEditText_aetTextColor = 11023;
        public static final int ActionEditText_aetTextSize = 11024;
        /**
         * ActionMenuItemView has a single android_ attribute here, 11025. A one-field owner still
         * takes its own slot in the run, so ActionMode_ begins at 11026.
         */
        public static final int ActionMenuItemView_android_minWidth = 11025;
        public static final int ActionMode_background = 11026;
        public static final int ActionMode_backgroundSplit = 11027;
        public static final int ActionMode_closeItemLayout = 11028;
        public static final int ActionMode_height = 11029;
        public static final int ActionMode_subtitleTextStyle = 11030;
        public static final int ActionMode_titleTextStyle = 11031;
        public static final int ActivityChooserView_expandActivityOverflowButtonDrawable = 11032;
        public static final int ActivityChooserView_initialActivityCount = 11033;
        /**
         * The AgreementView_ fields 11034 through 11037 are ordered by name: firstColor, firstTip,
         * secondTip, thirdTip. The words first, second and third do not drive the numbering.
         */
        public static final int AgreementView_firstColor = 11034;
        public static final int AgreementView_firstTip = 11035;
        public static final int AgreementView_secondTip = 11036;
        public static final int AgreementView_thirdTip = 11037;
        /**
         * AlertDialog_android_layout at 11038 precedes buttonIconDimen at 11039. Within an owner,
         * android_-prefixed attributes come first here, ahead of the unprefixed ones.
         */
        public static final int AlertDialog_android_layout = 11038;
        public static final int AlertDialog_buttonIconDimen = 11039;
        public static final int AlertDialog_buttonPanelSideLayout = 11040;
        public static final int AlertDialog_listItemLayout = 11041;
        public static final int AlertDialog_listLayout = 11042;
        public static final int AlertDialog_multiChoiceItemLayout = 11043;
        public static final int AlertDialog_showTitle = 11044;
        public static final int AlertDialog_singleChoiceItemLayout = 11045;
        /**
         * The line order in this group is not alphabetical: dither, visible, variablePadding,
         * constantSize, enterFadeDuration, exitFadeDuration. The values still rise one per line,
         * 11046 to 11051, so the value of a neighbour must be read from the lines, not worked out
         * from the names.
         */
        public static final int AnimatedStateListDrawableCompat_android_dither = 11046;
        public static final int AnimatedStateListDrawableCompat_android_visible = 11047;
        public static final int AnimatedStateListDrawableCompat_android_variablePadding = 11048;
        public static final int AnimatedStateListDrawableCompat_android_constantSize = 11049;
        public static final int AnimatedStateListDrawableCompat_android_enterFadeDuration = 11050;
        public static final int AnimatedStateListDrawableCompat_android_exitFadeDuration = 11051;
        /**
         * AnimatedStateListDrawableItem takes id 11052 and drawable 11053, and the Transition
         * group follows at 11054. The Compat, Item and Transition owners sit back to back with no
         * shared values.
         */
        public static final int AnimatedStateListDrawableItem_android_id = 11052;
        public static final int AnimatedStateListDrawableItem_android_drawable = 11053;
        public static final int AnimatedStateListDrawableTransition_android_drawable = 11054;
        public static final int AnimatedStateListDrawableTransition_android_toId = 11055;
        public static final int AnimatedStateListDrawableTransition_android_fromId = 11056;
        public static final int AnimatedStateListDrawableTransition_android_reversible = 11057;
        /**
         * AppBarLayout_android_* come first at 11058 through 11060 and the plain attributes follow
         * from elevation at 11061. This repeats the android_-first pattern of the AlertDialog
         * group.
         */
        public static final int AppBarLayout_android_background = 11058;
        public static final int AppBarLayout_android_touchscreenBlocksFocus = 11059;
        public static final int AppBarLayout_android_keyboardNavigationCluster = 11060;
        public static final int AppBarLayout_elevation = 11061;
        public static final int AppBarLayout_expanded = 11062;
        public static final int AppBarLayout_liftOnScroll = 11063;
        public static final int AppBarLayout_liftOnScrollTargetViewId = 11064;
        public static final int AppBarLayout_statusBarForeground = 11065;
        /**
         * AppBarLayoutStates_ falls between AppBarLayout_ and AppBarLayout_Layout_, at 11066
         * through 11069. AppBarLayout_Layout_layout_scrollFlags therefore lands at 11070 rather
         * than straight after statusBarForeground at 11065.
         */
        public static final int AppBarLayoutStates_state_collapsed = 11066;
        public static final int AppBarLayoutStates_state_collapsible = 11067;
        public static final int AppBarLayoutStates_state_liftable = 11068;
        public static final int AppBarLayoutStates_state_lifted = 11069;
        public static final int AppBarLayout_Layout_layout_scrollFlags = 11070;
        public static final int AppBarLayout_Layout_layout_scrollInterpolator = 11071;
        /**
         * Each AppCompat-prefixed owner forms its own block. AppCompatImageView takes 11072 to
         * 11075 and AppCompatSeekBar takes 11076 to 11079, even though the two owners share the
         * tint-style attribute names.
         */
        public static final int AppCompatImageView_android_src = 11072;
        public static final int AppCompatImageView_srcCompat = 11073;
        public static final int AppCompatImageView_tint = 11074;
        public static final int AppCompatImageView_tintMode = 11075;
        public static final int AppCompatSeekBar_android_thumb = 11076;
        public static final int AppCompatSeekBar_tickMark = 11077;
        public static final int AppCompatSeekBar_tickMarkTint = 11078;
        public static final int AppCompatSeekBar_tickMarkTintMode = 11079;
        /**
         * The seven AppCompatTextHelper_android_ fields, 11080 to 11086, list drawableTop, Bottom,
         * Left, Right, Start and End in that order. This is not alphabetical, so again the
         * neighbour values come from the lines.
         */
        public static final int AppCompatTextHelper_android_textAppearance = 11080;
        public static final int AppCompatTextHelper_android_drawableTop = 11081;
        public static final int AppCompatTextHelper_android_drawableBottom = 11082;
        public static final int AppCompatTextHelper_android_drawableLeft = 11083;
        public static final int AppCompatTextHelper_android_drawableRight = 11084;
        public static final int AppCompatTextHelper_android_drawableStart = 11085;
        public static final int AppCompatTextHelper_android_drawableEnd = 11086;
        /**
         * AppCompatTextView repeats android_textAppearance at 11087, while
         * AppCompatTextHelper_android_textAppearance is 11080. The same attribute under two owners
         * gives two distinct constants.
         */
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
         * AppCompatTheme is the largest owner shown: 125 fields from 11108 to 11232. Its two
         * android_ entries, 11108 and 11109, come ahead of actionBarDivider at 11110.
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
         * ArcMotion_ takes 11233 to 11235. It is the first owner after AppCompatTheme's last
         * value, windowNoTitle at 11232.
         */
        public static final int ArcMotion_maximumAngle = 11233;
        public static final int ArcMotion_minimumHorizontalAngle = 11234;
        public static final int ArcMotion_minimumVerticalAngle = 11235;
        public static final int AudioView_linear_margin = 11236;
        public static final int AudioView_linear_padding = 11237;
        public static final int AudioView_linear_width = 11238;
        /**
         * AvClipLoadingView_ lists indicatorColor, indicatorName, maxHeight, maxWidth, minHeight
         * and minWidth at 11239 through 11244. These are plain alphabetical runs, one value each.
         */
        public static final int AvClipLoadingView_indicatorColor = 11239;
        public static final int AvClipLoadingView_indicatorName = 11240;
        public static final int AvClipLoadingView_maxHeight = 11241;
        public static final int AvClipLoadingView_maxWidth = 11242;
        public static final int AvClipLoadingView_minHeight = 11243;
        public static final int AvClipLoadingView_minWidth = 11244;
        /**
         * The seven Badge_ fields run 11245 to 11251. Badge_number is 11250; the word number in
         * the name has no bearing on the value.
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
        /**
         * The 17 Banner_ fields run 11255 to 11271. Banner_delay_time at 11257 and
         * Banner_scroll_time at 11267 are positions in the run, not durations.
         */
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
        public static final int BezierRadarHeader_srlAccentColor = 11272;
        public static final int BezierRadarHeader_srlEnableHorizontalDrag = 11273;
        public static final int BezierRadarHeader_srlPrimaryColor = 11274;
        /**
         * BottomAppBar_ holds 11 fields, 11275 to 11285. BottomAppBar_elevation at 11276 is
         * distinct from AppBarLayout_elevation at 11061 and BottomNavigationView_elevation at
         * 11287.
         */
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
        /**
         * The 12 BottomNavigationView_ fields run 11286 to 11297. BottomNavigationView_menu at
         * 11297 is a styleable constant and is separate from anything in the menu class below,
         * which holds only 8493.
         */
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
         * BottomSheetBehavior_Layout_ spans 13 fields, 11298 to 11310, with the android_elevation
         * entry first at 11298.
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
        /**
         * ButtonBarLayout_allowStacking at 11311 is a one-field owner between the
         * BottomSheetBehavior block and CardView.
         */
        public static final int ButtonBarLayout_allowStacking = 11311;
        /**
         * CardView_ starts at 11312 with android_minWidth and android_minHeight. The decimal lines
         * end at contentPaddingLeft, 11322, the last value of the run that began at 10988.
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
        public static final int CardView_contentPaddingLeft = 11322;

        /**
         * 0x00003196 is 3·4096 + 1·256 + 9·16 + 6 = 12694. Hex and decimal literals produce the
         * same int type, so mixing the two forms within the class changes nothing for readers of
         * these fields.
         */
        public static final int Toolbar_titleMargins = 0x00003196;
        public static final int Toolbar_titleTextAppearance = 0x00003197;
        public static final int Toolbar_titleTextColor = 0x00003198;
        /**
         * The Tooltip_ values do not follow the lines. padding is 0x319a (12698), layout_margin
         * 0x319b (12699), minWidth 0x319c (12700), minHeight 0x319d (12701) and text 0x319e
         * (12702). textAppearance, shown lower, is 0x3199 (12697), the lowest of the group.
         */
        public static final int Tooltip_android_layout_margin = 0x0000319b;
        public static final int Tooltip_android_minHeight = 0x0000319d;
        public static final int Tooltip_android_minWidth = 0x0000319c;
        public static final int Tooltip_android_padding = 0x0000319a;
        public static final int Tooltip_android_text = 0x0000319e;
        public static final int Tooltip_android_textAppearance = 0x00003199;
        public static final int Tooltip_backgroundTint = 0x0000319f;
        public static final int Transform_android_elevation = 12714;
        public static final int Transform_android_rotation = 12710;
        public static final int Transform_android_rotationX = 12711;
        public static final int Transform_android_rotationY = 12712;
        public static final int Transform_android_scaleX = 12708;
        public static final int Transform_android_scaleY = 12709;
        public static final int Transform_android_transformPivotX = 12704;
        public static final int Transform_android_transformPivotY = 12705;
        public static final int Transform_android_translationX = 12706;
        public static final int Transform_android_translationY = 12707;
        public static final int Transform_android_translationZ = 12713;
        /**
         * TransitionManager_ (12731 to 12733), TransitionSet_ (12734) and TransitionTarget_ (12735
         * to 12740) are listed above Transition_. Their values come after the whole Transition_
         * group, which runs 12715 to 12730.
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
         * Transition_android_id at 12715 is the group's lowest even though android_duration at
         * 12717 is listed above it. Transition_duration at 12721 is a separate, non-android_
         * field.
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
        /**
         * UnderlinePageIndicator_ takes 12741 to 12745. It continues directly from
         * TransitionTarget_targetName at 12740, not from the Transition_ lines just above.
         */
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
        /**
         * ViewBackgroundHelper_ takes 12756 to 12758, just after the View_ group, even though
         * View_ is printed further down.
         */
        public static final int ViewBackgroundHelper_android_background = 12756;
        public static final int ViewBackgroundHelper_backgroundTint = 12757;
        public static final int ViewBackgroundHelper_backgroundTintMode = 12758;
        /**
         * ViewPager2_android_orientation at 12759 is followed by the six
         * ViewPagerIndicator_vpi*Style fields at 12760 to 12765, one value each.
         */
        public static final int ViewPager2_android_orientation = 12759;
        public static final int ViewPagerIndicator_vpiCirclePageIndicatorStyle = 12760;
        public static final int ViewPagerIndicator_vpiIconPageIndicatorStyle = 12761;
        public static final int ViewPagerIndicator_vpiLinePageIndicatorStyle = 12762;
        public static final int ViewPagerIndicator_vpiTabPageIndicatorStyle = 12763;
        public static final int ViewPagerIndicator_vpiTitlePageIndicatorStyle = 12764;
        public static final int ViewPagerIndicator_vpiUnderlinePageIndicatorStyle = 12765;
        /**
         * ViewStubCompat_ lines read id, inflatedId, layout, but the values are id 12766, layout
         * 12767 and inflatedId 12768. The last two are swapped relative to the lines.
         */
        public static final int ViewStubCompat_android_id = 12766;
        public static final int ViewStubCompat_android_inflatedId = 12768;
        public static final int ViewStubCompat_android_layout = 12767;
        /**
         * View_android_focusable is 12752 and View_android_theme, listed after it, is 12751.
         * View_theme at 12755 is a separate field from View_android_theme.
         */
        public static final int View_android_focusable = 12752;
        public static final int View_android_theme = 12751;
        public static final int View_paddingEnd = 12753;
        public static final int View_paddingStart = 12754;
        public static final int View_theme = 12755;
        /**
         * VisibilityTransition_transitionVisibilityMode at 12769 continues straight after
         * ViewStubCompat_android_inflatedId at 12768.
         */
        public static final int VisibilityTransition_transitionVisibilityMode = 12769;
        /**
         * WaveSwipeHeader_ takes 12770 to 12773 and the eight WaveView_ fields take 12774 to
         * 12781. WaveView_waveShape2 at 12779 sits in name order among them.
         */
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
         * Names starting with a lowercase letter follow every capitalised one. The fourteen
         * live2_theme_ fields here take 12782 to 12795.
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
        /**
         * The move_item_divider_ fields hold 12796 to 12801 and title_bar_ holds 12802 to 12806.
         * These names carry no capitalised owner segment, but they are still numbered in the same
         * single run.
         */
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
        /**
         * ucrop_AspectRatioTextView_ takes 12807 to 12809 and ucrop_UCropView_ takes the thirteen
         * values 12810 to 12822. UCropView_ucrop_grid_column_count at 12817 is a position in the
         * run, not a column count.
         */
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
        /**
         * The wheelview_ fields close the class at 12823 to 12828. wheelview_wvTextSize, 12828, is
         * the largest value anywhere in the file.
         */
        public static final int wheelview_dividerColor = 12823;
        public static final int wheelview_gravity = 12824;
        public static final int wheelview_itemsVisible = 12825;
        public static final int wheelview_textColorCenter = 12826;
        public static final int wheelview_textColorOut = 12827;
        public static final int wheelview_wvTextSize = 12828;
    }
    /**
     * Style values cover 10090 to 10268 and 10558 to 10987 in the shown lines. Each number is used
     * once, and the line order departs from numeric order in several places noted below.
     */
    public static final class style {

        /**
         * AlertDialog_AppCompat is 10090, one more than string's last field youth_mode_tip at
         * 10089, so style picks up where string ends.
         */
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
         * Base_DialogWindowTitleBackground_AppCompat is listed before
         * Base_DialogWindowTitle_AppCompat, yet its value 10108 is one higher than 10107. The two
         * orderings disagree on whether Title_ or TitleBackground comes first.
         */
        public static final int Base_DialogWindowTitleBackground_AppCompat = 10108;
        public static final int Base_DialogWindowTitle_AppCompat = 10107;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Icon = 10109;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Panel = 10110;
        public static final int Base_MaterialAlertDialog_MaterialComponents_Title_Text = 10111;
        /**
         * Base_TextAppearance_AppCompat_ starts at 10112 and runs unbroken through
         * Base_TextAppearance_Widget_AppCompat_Toolbar_Title at 10163, with the lines rising one
         * per field.
         */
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
        /**
         * Base_TextAppearance_AppCompat_Light_Widget_PopupMenu_Large is 10125, far from the
         * non-Light Widget_PopupMenu_Large at 10153. Light variants are placed by name, not next
         * to their counterparts.
         */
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
        /**
         * The four Base_TextAppearance_MaterialComponents_ fields, 10157 to 10160, sit between the
         * AppCompat text appearances and the Widget_AppCompat ones at 10161.
         */
        public static final int Base_TextAppearance_MaterialComponents_Badge = 10157;
        public static final int Base_TextAppearance_MaterialComponents_Button = 10158;
        public static final int Base_TextAppearance_MaterialComponents_Headline6 = 10159;
        public static final int Base_TextAppearance_MaterialComponents_Subtitle2 = 10160;
        public static final int Base_TextAppearance_Widget_AppCompat_ExpandedMenu_Item = 10161;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Subtitle = 10162;
        public static final int Base_TextAppearance_Widget_AppCompat_Toolbar_Title = 10163;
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
         * Base_Theme_AppCompat is 10164, exactly one past
         * Base_TextAppearance_Widget_AppCompat_Toolbar_Title at 10163. Numerically, Base_Theme_
         * follows TextAppearance directly, despite the ThemeOverlay lines in between.
         */
        public static final int Base_Theme_AppCompat = 10164;
        public static final int Base_Theme_AppCompat_CompactMenu = 10165;
        public static final int Base_Theme_AppCompat_Dialog = 10166;
        /**
         * Base_Theme_AppCompat_DialogWhenLarge is 10170 but is listed above Dialog_Alert (10167),
         * Dialog_FixedSize (10168) and Dialog_MinWidth (10169). Every Dialog_ variant is numbered
         * before DialogWhenLarge.
         */
        public static final int Base_Theme_AppCompat_DialogWhenLarge = 10170;
        public static final int Base_Theme_AppCompat_Dialog_Alert = 10167;
        public static final int Base_Theme_AppCompat_Dialog_FixedSize = 10168;
        public static final int Base_Theme_AppCompat_Dialog_MinWidth = 10169;
        public static final int Base_Theme_AppCompat_Light = 10171;
        public static final int Base_Theme_AppCompat_Light_DarkActionBar = 10172;
        public static final int Base_Theme_AppCompat_Light_Dialog = 10173;
        /**
         * The Light branch repeats that pattern. Light_DialogWhenLarge is 10177 while
         * Light_Dialog_Alert, FixedSize and MinWidth are 10174 to 10176.
         */
        public static final int Base_Theme_AppCompat_Light_DialogWhenLarge = 10177;
        public static final int Base_Theme_AppCompat_Light_Dialog_Alert = 10174;
        public static final int Base_Theme_AppCompat_Light_Dialog_FixedSize = 10175;
        public static final int Base_Theme_AppCompat_Light_Dialog_MinWidth = 10176;
        public static final int Base_Theme_MaterialComponents = 10178;
        public static final int Base_Theme_MaterialComponents_Bridge = 10179;
        public static final int Base_Theme_MaterialComponents_CompactMenu = 10180;
        public static final int Base_Theme_MaterialComponents_Dialog = 10181;
        /**
         * Base_Theme_MaterialComponents_DialogWhenLarge is 10186, after the Dialog_ variants 10182
         * to 10185 that are printed below it.
         */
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
        /**
         * Base_V21_ThemeOverlay_AppCompat_Dialog is 10229, after the eight Base_V21_Theme_ fields
         * 10221 to 10228 listed under it.
         */
        public static final int Base_V21_ThemeOverlay_AppCompat_Dialog = 10229;
        public static final int Base_V21_Theme_AppCompat = 10221;
        public static final int Base_V21_Theme_AppCompat_Dialog = 10222;
        public static final int Base_V21_Theme_AppCompat_Light = 10223;
        public static final int Base_V21_Theme_AppCompat_Light_Dialog = 10224;
        public static final int Base_V21_Theme_MaterialComponents = 10225;
        public static final int Base_V21_Theme_MaterialComponents_Dialog = 10226;
        public static final int Base_V21_Theme_MaterialComponents_Light = 10227;
        public static final int Base_V21_Theme_MaterialComponents_Light_Dialog = 10228;
        /**
         * The V22, V23, V26 and V28 groups each hold a Theme_AppCompat and a Light variant, 10230
         * through 10238. Base_V26_Widget_AppCompat_Toolbar sits inside them at 10236.
         */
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
         * Base_V7_ThemeOverlay_AppCompat_Dialog is 10243, after the four Base_V7_Theme_ fields
         * 10239 to 10242, and the Base_V7_Widget_ fields carry on at 10244.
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
         * Base_Widget_AppCompat_ButtonBar (10264) and ButtonBar_AlertDialog (10265) are listed
         * before Button_Borderless (10259). Numerically every Button_ variant, 10259 to 10263,
         * comes first.
         */
        public static final int Base_Widget_AppCompat_ButtonBar = 10264;
        public static final int Base_Widget_AppCompat_ButtonBar_AlertDialog = 10265;
        public static final int Base_Widget_AppCompat_Button_Borderless = 10259;
        public static final int Base_Widget_AppCompat_Button_Borderless_Colored = 10260;
        public static final int Base_Widget_AppCompat_Button_ButtonBar_AlertDialog = 10261;
        public static final int Base_Widget_AppCompat_Button_Colored = 10262;
        public static final int Base_Widget_AppCompat_Button_Small = 10263;
        public static final int Base_Widget_AppCompat_CompoundButton_CheckBox = 10266;
        public static final int Base_Widget_AppCompat_CompoundButton_RadioButton = 10267;
        public static final int Base_Widget_AppCompat_CompoundButton_Switch = 10268;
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
        public static final int Theme_PageIndicatorDefaults = 10635;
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
         * The field named just Widget is 10695. Each Widget_ field below is its own constant; none
         * is derived from it.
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
         * Widget_Compat_ and Widget_Design_ fields sit between AppCompat and MaterialComponents,
         * from 10769 to 10781.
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
        /**
         * Widget_MaterialComponents_CardView at 10815 is a style constant. It is unrelated to the
         * CardView_ styleable fields at 11312 and up.
         */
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
         * Widget_MaterialComponents_TabLayout_Colored, 10863, is the last decimal literal in
         * style. The next line switches to hex without breaking the sequence.
         */
        public static final int Widget_MaterialComponents_TabLayout_Colored = 10863;
        public static final int Widget_MaterialComponents_TabLayout_PrimarySurface=0x00002a70;

        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox=0x00002a71;

        public static final int Widget_MaterialComponents_TextInputEditText_FilledBox_Dense=0x00002a72;

        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox=0x00002a73;

        public static final int Widget_MaterialComponents_TextInputEditText_OutlinedBox_Dense=0x00002a74;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox=0x00002a75;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense=0x00002a76;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_Dense_ExposedDropdownMenu=0x00002a77;

        public static final int Widget_MaterialComponents_TextInputLayout_FilledBox_ExposedDropdownMenu=0x00002a78;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox=0x00002a79;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense=0x00002a7a;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_Dense_ExposedDropdownMenu=0x00002a7b;

        public static final int Widget_MaterialComponents_TextInputLayout_OutlinedBox_ExposedDropdownMenu=0x00002a7c;

        public static final int Widget_MaterialComponents_TextView=0x00002a7d;

        public static final int Widget_MaterialComponents_TimePicker=0x00002a7e;

        public static final int Widget_MaterialComponents_TimePicker_Button=0x00002a7f;

        public static final int Widget_MaterialComponents_TimePicker_Display=0x00002a80;

        public static final int Widget_MaterialComponents_TimePicker_Display_TextInputEditText=0x00002a81;

        /**
         * Widget_MaterialComponents_Toolbar is 0x2a82 = 10882. Its Primary, PrimarySurface and
         * Surface variants follow at 10883 to 10885.
         */
        public static final int Widget_MaterialComponents_Toolbar=0x00002a82;

        public static final int Widget_MaterialComponents_Toolbar_Primary=0x00002a83;

        public static final int Widget_MaterialComponents_Toolbar_PrimarySurface=0x00002a84;

        public static final int Widget_MaterialComponents_Toolbar_Surface=0x00002a85;

        public static final int Widget_MaterialComponents_Tooltip=0x00002a86;

        public static final int Widget_Support_CoordinatorLayout=0x00002a87;

        public static final int Widget_TabPageIndicator=0x00002a88;

        /**
         * XAppTheme is 0x2a89 = 10889. The lowercase-led baseFullScreenTheme follows at 0x2a8a =
         * 10890 because lowercase names come after all capitalised ones.
         */
        public static final int XAppTheme=0x00002a89;

        public static final int baseFullScreenTheme=0x00002a8a;

        public static final int common_list_dialog_fragment=0x00002a8b;

        public static final int dialogStyle=0x00002a8c;

        public static final int family_circle_tab=0x00002a8d;

        public static final int family_info_style=0x00002a8e;

        public static final int fans_group_badge=0x00002a8f;

        public static final int fans_group_modify_content_textview=0x00002a90;

        public static final int fans_group_modify_explain_textview=0x00002a91;

        public static final int fans_group_setting_layout=0x00002a92;

        public static final int fans_group_setting_textview=0x00002a93;

        public static final int fastAnimation=0x00002a94;

        public static final int fastAnimationTheme=0x00002a95;

        public static final int find_two_tab_title_style=0x00002a96;

        /**
         * head_view_coin is 0x2a97 = 10903. The following ibtn_clean and inter_fb_service take
         * 10904 and 10905.
         */
        public static final int head_view_coin=0x00002a97;

        public static final int ibtn_clean=0x00002a98;

        public static final int inter_fb_service=0x00002a99;

        public static final int like_tab_title_style=0x00002a9a;

        public static final int live2_combo_head_iv=0x00002a9b;

        public static final int live2_combo_item=0x00002a9c;

        public static final int live2_combo_item_gift=0x00002a9d;

        public static final int live2_combo_item_info=0x00002a9e;

        public static final int live2_combo_item_outer=0x00002a9f;

        /**
         * The live2_gift_count_ fields run 0x2aa0 to 0x2aa4, that is 10912 to 10916, with count,
         * descript, item, item_left and item_right in name order.
         */
        public static final int live2_gift_count_count=0x00002aa0;

        public static final int live2_gift_count_descript=0x00002aa1;

        public static final int live2_gift_count_item=0x00002aa2;

        public static final int live2_gift_count_item_left=0x00002aa3;

        public static final int live2_gift_count_item_right=0x00002aa4;

        public static final int live2_pc_black=0x00002aa5;

        public static final int live2_pc_light=0x00002aa6;

        public static final int live2_phone=0x00002aa7;

        public static final int live_anchor=0x00002aa8;

        public static final int live_chat=0x00002aa9;

        public static final int live_chat_input=0x00002aaa;

        public static final int live_knight_bottom_textView2=0x00002aab;

        public static final int live_knight_top_container2=0x00002aac;

        public static final int live_knight_top_containers=0x00002aad;

        public static final int live_knight_top_textView2=0x00002aae;

        public static final int live_menu=0x00002aaf;

        public static final int live_menu_shortcut=0x00002ab0;

        public static final int live_rang_rank=0x00002ab1;

        public static final int login_text_button=0x00002ab2;

        public static final int main_live_tab_title_style=0x00002ab3;

        /**
         * The ten message_chatlist_ style fields cover 0x2ab4 to 0x2abd, 10932 to 10941. The
         * container_receiver and container_sender variants are numbered by name, not paired with
         * each other.
         */
        public static final int message_chatlist_btn=0x00002ab4;

        public static final int message_chatlist_container=0x00002ab5;

        public static final int message_chatlist_container_receiver=0x00002ab6;

        public static final int message_chatlist_container_sender=0x00002ab7;

        public static final int message_chatlist_content_layout_receiver=0x00002ab8;

        public static final int message_chatlist_content_layout_sender=0x00002ab9;

        public static final int message_chatlist_content_txt=0x00002aba;

        public static final int message_chatlist_date=0x00002abb;

        public static final int message_chatlist_head=0x00002abc;

        public static final int message_chatlist_nick_nme=0x00002abd;

        public static final int mine_card_item=0x00002abe;

        public static final int mine_menu_item=0x00002abf;

        public static final int mobcommon_DialogStyle=0x00002ac0;

        public static final int mobcommon_TranslucentTheme=0x00002ac1;

        public static final int new_style_normal_indicator=0x00002ac2;

        public static final int new_title_style=0x00002ac3;

        public static final int new_titlebar_back=0x00002ac4;

        public static final int new_titlebar_title=0x00002ac5;

        public static final int pluginNormalLayout=0x00002ac6;

        public static final int pluginNormalText=0x00002ac7;

        public static final int popAnimation=0x00002ac8;

        /**
         * setting2 is 0x2ac9 = 10953. The 2 is part of the name and has no relation to the value.
         */
        public static final int setting2=0x00002ac9;

        public static final int tab_style=0x00002aca;

        public static final int tab_text=0x00002acb;

        public static final int titlebar_back=0x00002acc;

        public static final int tvDynamic=0x00002acd;

        public static final int tvDynamic_time=0x00002ace;

        public static final int tv_family_member_positionstyle=0x00002acf;

        public static final int tv_line_chat_dynamic=0x00002ad0;

        public static final int tv_line_chat_dynamic_time=0x00002ad1;

        public static final int tv_move_item_normol_style=0x00002ad2;

        public static final int tv_shadow_leval_style=0x00002ad3;

        public static final int tv_shadow_name_style=0x00002ad4;

        public static final int txt_shadow_r1=0x00002ad5;

        /**
         * The six ucrop_ style fields take 0x2ad6 to 0x2adb, 10966 to 10971. They are distinct
         * from the ucrop_ styleable fields at 12807 and up.
         */
        public static final int ucrop_ImageViewWidgetIcon=0x00002ad6;

        public static final int ucrop_TextViewCropAspectRatio=0x00002ad7;

        public static final int ucrop_TextViewWidget=0x00002ad8;

        public static final int ucrop_TextViewWidgetText=0x00002ad9;

        public static final int ucrop_WrapperIconState=0x00002ada;

        public static final int ucrop_WrapperRotateButton=0x00002adb;

        public static final int ui_50rounded_clickable=0x00002adc;

        public static final int ui_50rounded_clickable2=0x00002add;

        public static final int under_find_indicator=0x00002ade;

        public static final int under_like_indicator=0x00002adf;

        public static final int under_live_indicator=0x00002ae0;

        public static final int user_info_main_title=0x00002ae1;

        public static final int user_info_textview=0x00002ae2;

        public static final int user_info_tv_content=0x00002ae3;

        public static final int vip_item_icon=0x00002ae4;

        public static final int vip_item_rl_content=0x00002ae5;

        public static final int vip_item_title=0x00002ae6;

        public static final int vip_item_tv_content=0x00002ae7;

        public static final int vip_item_tv_tips_content=0x00002ae8;

        public static final int vip_title=0x00002ae9;

        public static final int welcomeTheme=0x00002aea;

        /**
         * welcome_title is 0x2aeb = 10987, the last style value. The styleable class begins at
         * 10988.
         */
        public static final int welcome_title=0x00002aeb;

    }
    public static final class string {
        /**
         * a_diamond is 0x212f = 2·4096 + 256 + 2·16 + 15 = 8495, one more than the single plurals
         * value 8494.
         */
        public static final int a_diamond=0x0000212f;

        /**
         * The 27 abc_ strings run 0x2130 to 0x214a, that is 8496 to 8522, one per numbered line.
         */
        public static final int abc_action_bar_home_description=0x00002130;

        public static final int abc_action_bar_up_description=0x00002131;

        public static final int abc_action_menu_overflow_description=0x00002132;

        public static final int abc_action_mode_done=0x00002133;

        public static final int abc_activity_chooser_view_see_all=0x00002134;

        public static final int abc_activitychooserview_choose_application=0x00002135;

        public static final int abc_capital_off=0x00002136;

        public static final int abc_capital_on=0x00002137;

        public static final int abc_menu_alt_shortcut_label=0x00002138;

        public static final int abc_menu_ctrl_shortcut_label=0x00002139;

        public static final int abc_menu_delete_shortcut_label=0x0000213a;

        public static final int abc_menu_enter_shortcut_label=0x0000213b;

        public static final int abc_menu_function_shortcut_label=0x0000213c;

        public static final int abc_menu_meta_shortcut_label=0x0000213d;

        public static final int abc_menu_shift_shortcut_label=0x0000213e;

        public static final int abc_menu_space_shortcut_label=0x0000213f;

        public static final int abc_menu_sym_shortcut_label=0x00002140;

        public static final int abc_prepend_shortcut_label=0x00002141;

        public static final int abc_search_hint=0x00002142;

        public static final int abc_searchview_description_clear=0x00002143;

        public static final int abc_searchview_description_query=0x00002144;

        public static final int abc_searchview_description_search=0x00002145;

        public static final int abc_searchview_description_submit=0x00002146;

        public static final int abc_searchview_description_voice=0x00002147;

        public static final int abc_shareactionprovider_share_with=0x00002148;

        public static final int abc_shareactionprovider_share_with_application=0x00002149;

        public static final int abc_toolbar_collapse_description=0x0000214a;

        public static final int about=0x0000214b;

        public static final int account=0x0000214c;

        public static final int account_balance=0x0000214d;

        public static final int account_balance_xiu=0x0000214e;

        public static final int account_destroy=0x0000214f;

        public static final int account_history=0x00002150;

        public static final int account_security=0x00002151;

        public static final int activity_gold_explain=0x00002152;

        public static final int add_in_task_list=0x00002153;

        public static final int agreement_common=0x00002154;

        public static final int agreement_dialog_title=0x00002155;

        public static final int agreement_knowledge=0x00002156;

        public static final int agreement_login=0x00002157;

        public static final int agreement_please_read=0x00002158;

        public static final int agreement_signup=0x00002159;

        public static final int agreement_title_and=0x0000215a;

        public static final int agreement_user_privacy=0x0000215b;

        public static final int agreement_user_privacy_title=0x0000215c;

        public static final int agreement_user_secret=0x0000215d;

        public static final int agreement_user_service=0x0000215e;

        public static final int agreement_user_service_title=0x0000215f;

        /**
         * The anchor_info_ fields start at 0x2162 = 8546. anchor_info_attention1 at 8548 follows
         * anchor_info_attention at 8547 because the digit suffix sorts after the bare name.
         */
        public static final int anchor_a_lot_of=0x00002160;

        public static final int anchor_a_lot_of_people=0x00002161;

        public static final int anchor_info_at=0x00002162;

        public static final int anchor_info_attention=0x00002163;

        public static final int anchor_info_attention1=0x00002164;

        public static final int anchor_info_attention_tip=0x00002165;

        public static final int anchor_info_attentioned=0x00002166;

        public static final int anchor_info_audience=0x00002167;

        public static final int anchor_info_audience_title=0x00002168;

        public static final int anchor_info_audience_title2=0x00002169;

        public static final int anchor_info_fans_group=0x0000216a;

        public static final int anchor_info_fans_group_more=0x0000216b;

        public static final int anchor_info_fans_ranking=0x0000216c;

        public static final int anchor_info_fans_week=0x0000216d;

        public static final int anchor_info_fans_week_error=0x0000216e;

        public static final int anchor_info_fans_week_error2=0x0000216f;

        public static final int anchor_info_fans_week_ten=0x00002170;

        public static final int anchor_info_knight=0x00002171;

        public static final int anchor_info_knight_null=0x00002172;

        public static final int anchor_info_manager=0x00002173;

        public static final int anchor_info_mic=0x00002174;

        public static final int anchor_info_open_knight=0x00002175;

        public static final int anchor_info_rank=0x00002176;

        public static final int anchor_info_ta_fans_group=0x00002177;

        public static final int anchor_info_talent_show=0x00002178;

        public static final int anchor_no_play=0x00002179;

        public static final int anchor_playing=0x0000217a;

        public static final int anchor_resting=0x0000217b;

        public static final int aoffsetscale=0x0000217c;

        public static final int apk=0x0000217d;

        public static final int app_name=0x0000217e;

        public static final int appbar_scrolling_view_behavior=0x0000217f;

        public static final int audience_detail_experience_tip1=0x00002180;

        public static final int audience_detail_experience_tip2=0x00002181;

        public static final int audience_detail_experience_tip3=0x00002182;

        public static final int audience_detail_experience_tip4=0x00002183;

        public static final int audience_detail_foot_out=0x00002184;

        public static final int audience_detail_gag=0x00002185;

        public static final int audience_detail_gift=0x00002186;

        public static final int audience_detail_guard=0x00002187;

        public static final int audience_detail_mine_attention=0x00002188;

        public static final int audience_detail_mine_data=0x00002189;

        public static final int audience_detail_mine_family=0x0000218a;

        public static final int audience_detail_need=0x0000218b;

        public static final int audience_detail_need_star=0x0000218c;

        public static final int audience_detail_need_wealth=0x0000218d;

        public static final int audience_detail_no_leave=0x0000218e;

        public static final int audience_detail_not_gag=0x0000218f;

        public static final int audience_detail_not_manager=0x00002190;

        public static final int audience_detail_page=0x00002191;

        public static final int audience_detail_private_chat=0x00002192;

        public static final int audience_detail_report=0x00002193;

        public static final int audience_detail_set_manager=0x00002194;

        public static final int audience_detail_tools=0x00002195;

        public static final int audience_detail_wealth=0x00002196;

        public static final int author=0x00002197;

        public static final int av_create_dynamic=0x00002198;

        public static final int av_create_video=0x00002199;

        public static final int award_band_phone_dialog_tip=0x0000219a;

        public static final int award_regist_title=0x0000219b;

        public static final int back=0x0000219c;

        public static final int baping_start_tips=0x0000219d;

        public static final int bind_phone_code=0x0000219e;

        public static final int bind_phone_commit=0x0000219f;

        public static final int bind_phone_tip=0x000021a0;

        public static final int bind_phone_title=0x000021a1;

        public static final int block_canary_display_activity_label=0x000021a2;

        public static final int boot_service_title=0x000021a3;

        public static final int bottom_sheet_behavior=0x000021a4;

        public static final int broadcast_have_ticker_bottom_hint=0x000021a5;

        public static final int broadcast_have_ticker_hint=0x000021a6;

        public static final int broadcast_have_ticker_limit_exceeded_hint=0x000021a7;

        public static final int broadcast_hint=0x000021a8;

        public static final int broadcast_normal_bottom_hint=0x000021a9;

        public static final int broadcast_normal_hint=0x000021aa;

        public static final int broadcast_tips_for_price=0x000021ab;

        public static final int broadcast_tips_for_price2=0x000021ac;

        public static final int bt_open_dvip=0x000021ad;

        public static final int bt_open_svip=0x000021ae;

        public static final int bt_open_vip=0x000021af;

        public static final int buy_coin=0x000021b0;

        public static final int car_tip=0x000021b1;

        public static final int change_account_add=0x000021b2;

        public static final int change_account_edit=0x000021b3;

        public static final int change_account_title=0x000021b4;

        public static final int change_area=0x000021b5;

        public static final int change_once_again=0x000021b6;

        /**
         * channel_desc_boot is 0x21b7 = 8631. The matching channel_id_boot is 0x21c0 = 8640 and
         * channel_name_boot is 0x21c6 = 8646. Entries for one suffix are found only through their
         * names, not from a shared base value.
         */
        public static final int channel_desc_boot=0x000021b7;

        public static final int channel_desc_download=0x000021b8;

        public static final int channel_desc_linechat_emergency=0x000021b9;

        public static final int channel_desc_linechat_foreground=0x000021ba;

        public static final int channel_desc_linechat_online=0x000021bb;

        public static final int channel_desc_living=0x000021bc;

        public static final int channel_desc_remind=0x000021bd;

        public static final int channel_desc_running_game=0x000021be;

        public static final int channel_desc_running_live=0x000021bf;

        public static final int channel_id_boot=0x000021c0;

        public static final int channel_id_linechat_emergency=0x000021c1;

        public static final int channel_id_linechat_foreground=0x000021c2;

        public static final int channel_id_linechat_online=0x000021c3;

        public static final int channel_id_living=0x000021c4;

        public static final int channel_id_remind=0x000021c5;

        public static final int channel_name_boot=0x000021c6;

        public static final int channel_name_linechat_emergency=0x000021c7;

        public static final int channel_name_linechat_foreground=0x000021c8;

        public static final int channel_name_linechat_online=0x000021c9;

        public static final int channel_name_living=0x000021ca;

        public static final int channel_name_remind=0x000021cb;

        public static final int channel_title_running_game=0x000021cc;

        public static final int channel_title_running_live=0x000021cd;

        public static final int character_counter_content_description=0x000021ce;

        public static final int character_counter_overflowed_content_description=0x000021cf;

        public static final int character_counter_pattern=0x000021d0;

        public static final int charge_account=0x000021d1;

        public static final int charge_activity_detail=0x000021d2;

        public static final int charge_by_one=0x000021d3;

        public static final int charge_coin_desc=0x000021d4;

        public static final int charge_coin_example=0x000021d5;

        public static final int charge_coin_test_num=0x000021d6;

        public static final int charge_condition=0x000021d7;

        public static final int charge_condition_level=0x000021d8;

        public static final int charge_current_wealth=0x000021d9;

        public static final int charge_current_wealth_privilege=0x000021da;

        public static final int charge_example_1=0x000021db;

        public static final int charge_example_2=0x000021dc;

        public static final int charge_get_other_coins=0x000021dd;

        public static final int charge_include=0x000021de;

        public static final int charge_mine_coins=0x000021df;

        public static final int charge_preferential_activity=0x000021e0;

        public static final int charge_select_coin=0x000021e1;

        public static final int charge_select_money=0x000021e2;

        public static final int charge_sure_pay=0x000021e3;

        public static final int charge_warning_tips=0x000021e4;

        /**
         * chat_error_2 at 0x21e5 = 8677 and chat_pc_2 at 8678 are single fields. The 2 in each
         * name is not an offset from any other field.
         */
        public static final int chat_error_2=0x000021e5;

        public static final int chat_pc_2=0x000021e6;

        public static final int chat_pc_http=0x000021e7;

        public static final int chat_pc_http_google_play=0x000021e8;

        public static final int chat_register_haved_follow=0x000021e9;

        public static final int chat_share_four=0x000021ea;

        public static final int chip_text=0x000021eb;

        public static final int choose_your_city=0x000021ec;

        public static final int clear_cache=0x000021ed;

        public static final int clear_cache_hint=0x000021ee;

        public static final int clear_text_end_icon_content_description=0x000021ef;

        public static final int comment_hint=0x000021f0;

        /**
         * The common_ strings run from 0x21f1 = 8689 to common_xiu_coin at 0x2217 = 8727, 39
         * consecutive fields.
         */
        public static final int common_already_attention=0x000021f1;

        public static final int common_attention=0x000021f2;

        public static final int common_attention_failed=0x000021f3;

        public static final int common_attention_success=0x000021f4;

        public static final int common_back=0x000021f5;

        public static final int common_buy=0x000021f6;

        public static final int common_cancel=0x000021f7;

        public static final int common_cancel_attention_failed=0x000021f8;

        public static final int common_cancel_attention_success=0x000021f9;

        public static final int common_charge=0x000021fa;

        public static final int common_coin=0x000021fb;

        public static final int common_coin_not_enough=0x000021fc;

        public static final int common_complete=0x000021fd;

        public static final int common_content_not_null=0x000021fe;

        public static final int common_create_fail=0x000021ff;

        public static final int common_data_operation_failed=0x00002200;

        public static final int common_dynamic=0x00002201;

        public static final int common_goback=0x00002202;

        public static final int common_loading=0x00002203;

        public static final int common_login=0x00002204;

        public static final int common_login_google_play=0x00002205;

        public static final int common_modify_fail=0x00002206;

        public static final int common_network_error=0x00002207;

        public static final int common_nickname_loading=0x00002208;

        public static final int common_operation_failed=0x00002209;

        public static final int common_operation_success=0x0000220a;

        public static final int common_please_wait=0x0000220b;

        public static final int common_request_false=0x0000220c;

        public static final int common_requesting=0x0000220d;

        public static final int common_s_pay_cancel=0x0000220e;

        public static final int common_s_pay_exception=0x0000220f;

        public static final int common_s_pay_faild=0x00002210;

        public static final int common_s_pay_success=0x00002211;

        public static final int common_space_coin=0x00002212;

        public static final int common_sure=0x00002213;

        public static final int common_type_error=0x00002214;

        public static final int common_unknow_error=0x00002215;

        public static final int common_warm_tip=0x00002216;

        public static final int common_xiu_coin=0x00002217;

        public static final int company_url=0x00002218;

        public static final int complaints_and_suggestions=0x00002219;

        public static final int continue_destroy=0x0000221a;

        public static final int continue_destroy_content=0x0000221b;

        public static final int cp_loading=0x0000221c;

        public static final int cpb_default_rotation_speed=0x0000221d;

        public static final int cpb_default_sweep_speed=0x0000221e;

        public static final int create_webview_fail=0x0000221f;

        public static final int current_location_area=0x00002220;

        public static final int default_web_client_id=0x00002221;

        public static final int del_dialog_content=0x00002222;

        public static final int dialog_account_make_sure=0x00002223;

        public static final int dialog_active_animal=0x00002224;

        public static final int dialog_active_fruit=0x00002225;

        public static final int dialog_active_luck=0x00002226;

        public static final int dialog_active_magic=0x00002227;

        /**
         * dialog_activite_tip_1 and _2 are 0x2228 and 0x2229, 8744 and 8745. Numbered tip names
         * only line up with their values when the suffixes are single digits.
         */
        public static final int dialog_activite_tip_1=0x00002228;

        public static final int dialog_activite_tip_2=0x00002229;

        public static final int dialog_award_sure=0x0000222a;

        public static final int dialog_award_tip_1=0x0000222b;

        public static final int dialog_award_tip_2=0x0000222c;

        public static final int dialog_bind_phone_tip_3=0x0000222d;

        public static final int dialog_bind_phone_tip_4=0x0000222e;

        public static final int dialog_buy_vip_content=0x0000222f;

        public static final int dialog_buy_vip_success_tip_1=0x00002230;

        public static final int dialog_buy_vip_success_tip_2=0x00002231;

        public static final int dialog_car_kind_tip_1=0x00002232;

        public static final int dialog_car_kind_tip_2=0x00002233;

        public static final int dialog_car_store_tip_1=0x00002234;

        public static final int dialog_car_store_tip_2=0x00002235;

        public static final int dialog_good_number_buy=0x00002236;

        public static final int dialog_good_number_tip_1=0x00002237;

        public static final int dialog_good_number_tip_2=0x00002238;

        public static final int dialog_link_mic_exit_tip=0x00002239;

        public static final int dialog_link_mic_make_sure_stop=0x0000223a;

        public static final int dialog_link_mic_stop=0x0000223b;

        public static final int dialog_market_buy_vip_tip=0x0000223c;

        public static final int dialog_relieve_bind_phone_tip_1=0x0000223d;

        public static final int dialog_request_msg_hit=0x0000223e;

        public static final int dialog_request_msg_tip=0x0000223f;

        public static final int dialog_request_msg_title=0x00002240;

        public static final int dialog_update_content=0x00002241;

        public static final int dialog_update_date=0x00002242;

        public static final int dialog_update_version=0x00002243;

        public static final int dialog_update_wifi_tip=0x00002244;

        public static final int dialog_user_info_save_tip=0x00002245;

        public static final int dialog_yzm_tip_1=0x00002246;

        public static final int dialog_yzm_tip_2=0x00002247;

        public static final int dialog_yzm_tip_3=0x00002248;

        public static final int diamond_go=0x00002249;

        public static final int diamond_rate=0x0000224a;

        public static final int download_err=0x0000224b;

        public static final int download_service_title=0x0000224c;

        public static final int dvip_open=0x0000224d;

        public static final int dynamic_length_limit=0x0000224e;

        public static final int dynamic_mine_dynamic=0x0000224f;

        public static final int dynamic_send=0x00002250;

        public static final int edit_dynamic_hint=0x00002251;

        public static final int edit_dynamic_hint_v2=0x00002252;

        public static final int empty_dynamic=0x00002253;

        public static final int end_time=0x00002254;

        public static final int entryTitle=0x00002255;

        public static final int error_icon_content_description=0x00002256;

        public static final int excharge_no_coin=0x00002257;

        public static final int exit=0x00002258;

        public static final int exit_text=0x00002259;

        public static final int exposed_dropdown_menu_content_description=0x0000225a;

        public static final int fab_transformation_scrim_behavior=0x0000225b;

        public static final int fab_transformation_sheet_behavior=0x0000225c;

        public static final int face_stickers=0x0000225d;

        public static final int family_pop_about=0x0000225e;

        public static final int family_pop_add=0x0000225f;

        public static final int family_pop_creat=0x00002260;

        public static final int family_pop_day_prestige=0x00002261;

        public static final int family_pop_mine=0x00002262;

        public static final int family_pop_search=0x00002263;

        public static final int family_pop_search_hint=0x00002264;

        public static final int family_pop_total_prestige=0x00002265;

        public static final int fans_group_active_member=0x00002266;

        public static final int fans_group_active_no_date=0x00002267;

        public static final int fans_group_all_member_rank_tips=0x00002268;

        public static final int fans_group_badge=0x00002269;

        public static final int fans_group_exclusive_gift=0x0000226a;

        public static final int fans_group_explain=0x0000226b;

        public static final int fans_group_fans_task=0x0000226c;

        public static final int fans_group_get_more=0x0000226d;

        public static final int fans_group_join_group_success=0x0000226e;

        public static final int fans_group_join_leave=0x0000226f;

        public static final int fans_group_join_present=0x00002270;

        /**
         * The modifiers here read final static rather than static final. Java accepts either
         * order, so these are the same kind of compile-time constant as the fields above.
         */
        public final static int fans_group_join_tip = 8817;
        public final static int fans_group_level_and_privilege = 8818;
        public final static int fans_group_member_rank_tips = 8819;
        public final static int fans_group_modify_badge_explain = 8820;
        public final static int fans_group_modify_badge_new = 8821;
        public final static int fans_group_modify_badge_old = 8822;
        public final static int fans_group_modify_badge_title = 8823;
        public final static int fans_group_modify_name_explain = 8824;
        public final static int fans_group_modify_name_hint = 8825;
        public final static int fans_group_modify_name_new = 8826;
        public final static int fans_group_modify_name_new_name = 8827;
        public final static int fans_group_modify_name_old = 8828;
        public final static int fans_group_modify_name_originally_name = 8829;
        public final static int fans_group_modify_name_title = 8830;
        public final static int fans_group_more_task = 8831;
        public final static int fans_group_my_level = 8832;
        public final static int fans_group_my_level_update_content = 8833;
        public final static int fans_group_my_level_update_max = 8834;
        public final static int fans_group_my_task = 8835;
        public final static int fans_group_privilege = 8836;
        public final static int fans_group_reward_join_group = 8837;
        public final static int fans_group_setting = 8838;
        public final static int fans_group_setting_badge = 8839;
        public final static int fans_group_setting_head = 8840;
        public final static int fans_group_setting_name = 8841;
        public final static int fans_group_speak_style = 8842;
        public final static int fans_group_title = 8843;
        public final static int fans_group_update_exp = 8844;
        public final static int fans_group_update_hint = 8845;
        public final static int fans_tip = 8846;
        public final static int fans_title = 8847;
        public final static int filter = 8848;
        public final static int find_other_3 = 8849;
        public final static int find_other_4 = 8850;
        /**
         * find_rank_1 to find_rank_8 are 8851 to 8858 and find_ranking_1 to _8 are 8859 to 8866.
         * With single-digit suffixes the value is 8850 + n and 8858 + n respectively, but only
         * because no two-digit suffix sits among them.
         */
        public final static int find_rank_1 = 8851;
        public final static int find_rank_2 = 8852;
        public final static int find_rank_3 = 8853;
        public final static int find_rank_4 = 8854;
        public final static int find_rank_5 = 8855;
        public final static int find_rank_6 = 8856;
        public final static int find_rank_7 = 8857;
        public final static int find_rank_8 = 8858;
        public final static int find_ranking_1 = 8859;
        public final static int find_ranking_2 = 8860;
        public final static int find_ranking_3 = 8861;
        public final static int find_ranking_4 = 8862;
        public final static int find_ranking_5 = 8863;
        public final static int find_ranking_6 = 8864;
        public final static int find_ranking_7 = 8865;
        public final static int find_ranking_8 = 8866;
        public final static int find_search_hit = 8867;
        public final static int find_title_game = 8868;
        public final static int find_title_other = 8869;
        public final static int find_title_ranking = 8870;
        public final static int firebase_database_url = 8871;
        public final static int five_offsetscale = 8872;
        public final static int forget_bind_phone = 8873;
        public final static int forget_change_password_success = 8874;
        public final static int forget_get_password_fail = 8875;
        public final static int forget_title = 8876;
        public final static int forget_title1 = 8877;
        public final static int friendly_tip_text1 = 8878;
        public final static int friendly_tip_text2 = 8879;
        public final static int friendly_tip_text3 = 8880;
        public final static int friendly_tip_text4 = 8881;
        public final static int function_can_not_save_photo = 8882;
        public final static int function_crop_fail = 8883;
        public final static int function_save_photo_fail = 8884;
        public final static int function_save_photo_success = 8885;
        public final static int game_excharge_intent = 8886;
        public final static int gcm_defaultSenderId = 8887;
        public final static int gender = 8888;
        public final static int gestures_stickers = 8889;
        public final static int gift_anim = 8890;
        public final static int gift_charge = 8891;
        public final static int gift_send = 8892;
        public final static int gift_sound = 8893;
        public final static int give_up = 8894;
        public final static int give_up_and_destroy = 8895;
        public final static int go_to_facebook_home_page = 8896;
        public final static int good_number_hit = 8897;
        public final static int good_number_month = 8898;
        public final static int good_number_search = 8899;
        public final static int good_number_text = 8900;
        public final static int good_number_tip = 8901;
        public final static int google_api_key = 8902;
        public final static int google_app_id = 8903;
        public final static int google_crash_reporting_api_key = 8904;
        public final static int google_storage_bucket = 8905;
        public final static int guess_like = 8906;
        public final static int guide_login_like_tip = 8907;
        public final static int guide_login_tip = 8908;
        public final static int has_vip_time_text = 8909;
        public final static int head = 8910;
        public final static int headlines_activity_introduce = 8911;
        public final static int headlines_sort_1 = 8912;
        public final static int headlines_sort_2 = 8913;
        public final static int headlines_sort_out = 8914;
        public final static int hello_world = 8915;
        public final static int hide_bottom_view_on_scroll_behavior = 8916;
        public final static int hint_pass = 8917;
        public final static int hoffsetscale = 8918;
        public final static int http_error = 8919;
        public final static int icon_content_description = 8920;
        public final static int id_copy = 8921;
        public final static int iknow = 8922;
        public final static int inform_text_1 = 8923;
        public final static int inform_text_2 = 8924;
        public final static int inform_text_3 = 8925;
        public final static int inform_text_4 = 8926;
        public final static int input_all_people = 8927;
        public final static int input_say = 8928;
        public final static int input_to = 8929;
        public final static int inter_fb_service_tips = 8930;
        public final static int interceptor_studio_isrunning = 8931;
        public final static int item_detail = 8932;
        public final static int item_detail3 = 8933;
        public final static int item_detail4 = 8934;
        public final static int item_detail6 = 8935;
        public final static int item_main_recommend_live = 8936;
        public final static int item_title1 = 8937;
        public final static int item_title3 = 8938;
        public final static int item_title4 = 8939;
        public final static int item_title5 = 8940;
        public final static int item_title6 = 8941;
        public final static int item_view_role_description = 8942;
        public final static int jar = 8943;
        public final static int jump_anchor_dialog_ask = 8944;
        public final static int jump_anchor_dialog_sure_entry = 8945;
        public final static int jump_tip1 = 8946;
        public final static int jump_tip2 = 8947;
        public final static int kindly_tip_text = 8948;
        public final static int knight_anachor_coins = 8949;
        public final static int knight_not_enough = 8950;
        public final static int knight_open = 8951;
        public final static int knight_privilege_introduce = 8952;
        public final static int knight_recharge = 8953;
        public final static int knight_remind_time = 8954;
        public final static int knight_selet_time = 8955;
        public final static int knight_should_pay = 8956;
        public final static int language_change_return = 8957;
        public final static int last_see = 8958;
        public final static int last_start_time = 8959;
        public final static int layout_activity_language_change_1 = 8960;
        public final static int layout_activity_language_change_2 = 8961;
        public final static int layout_activity_language_change_3 = 8962;
        public final static int like_my_attention = 8963;
        public final static int like_my_fans_group = 8964;
        public final static int like_my_guard = 8965;
        public final static int like_my_last_see = 8966;
        public final static int like_my_line_chat = 8967;
        public final static int like_my_manager = 8968;
        public final static int like_title = 8969;
        public final static int line_chat_anchor_status_busy = 8970;
        public final static int line_chat_anchor_status_offline = 8971;
        public final static int line_chat_anchor_status_online = 8972;
        public final static int line_chat_audio_network_error = 8973;
        public final static int line_chat_busy = 8974;
        public final static int line_chat_call_coin = 8975;
        public final static int line_chat_call_data_exception = 8976;
        public final static int line_chat_call_not_support = 8977;
        public final static int line_chat_call_play_voice_error = 8978;
        public final static int line_chat_call_sound_disenable_tip = 8979;
        public final static int line_chat_call_video_disenable_tip = 8980;
        public final static int line_chat_chatting_give_gift_tips = 8981;
        public final static int line_chat_dynamic_publish_del_picture_content = 8982;
        public final static int line_chat_dynamic_publish_del_video_content = 8983;
        public final static int line_chat_dynamic_publish_hint = 8984;
        public final static int line_chat_dynamic_publish_text_length_tips = 8985;
        public final static int line_chat_function_tip = 8986;
        public final static int line_chat_gift_tips = 8987;
        public final static int line_chat_manage = 8988;
        public final static int line_chat_manage_status_line = 8989;
        public final static int line_chat_manage_status_offline = 8990;
        public final static int line_chat_offline = 8991;
        public final static int line_chat_online = 8992;
        public final static int line_chat_record = 8993;
        public final static int line_chat_system_msg = 8994;
        public final static int line_chat_user_info_num = 8995;
        public final static int line_chat_user_info_rate = 8996;
        public final static int live_account_invalid = 8997;
        public final static int live_account_invalid_offline = 8998;
        public final static int live_accout_login = 8999;
        /**
         * live_action_pk_game_1 to _4 are 9000 to 9003 and live_action_pk_game_msg follows at
         * 9004, the words sorting after the digits.
         */
        public final static int live_action_pk_game_1 = 9000;
        public final static int live_action_pk_game_2 = 9001;
        public final static int live_action_pk_game_3 = 9002;
        public final static int live_action_pk_game_4 = 9003;
        public final static int live_action_pk_game_msg = 9004;
        public final static int live_anchor_apply_song = 9005;
        public final static int live_anchor_cancel_mic = 9006;
        public final static int live_anchor_has_refused_mic = 9007;
        public final static int live_anchor_not_online = 9008;
        public final static int live_anchor_not_open_mic = 9009;
        public final static int live_anchor_not_open_mic_1 = 9010;
        public final static int live_anchor_offline = 9011;
        public final static int live_anchor_offline_1 = 9012;
        public final static int live_apple_invalid = 9013;
        public final static int live_apple_not_enough = 9014;
        public final static int live_attend_success = 9015;
        public final static int live_attend_sucess = 9016;
        public final static int live_bet_fail = 9017;
        public final static int live_broadcast_forbit = 9018;
        public final static int live_buy_knight_success = 9019;
        public final static int live_buy_song_refund_success = 9020;
        public final static int live_buy_song_success = 9021;
        public final static int live_buy_svip_fail = 9022;
        public final static int live_buy_svip_success = 9023;
        public final static int live_can_come_in = 9024;
        public final static int live_can_not_jump = 9025;
        public final static int live_can_not_report_yourself = 9026;
        public final static int live_cancel_mic_fail = 9027;
        public final static int live_cancel_mic_success = 9028;
        public final static int live_charge_fail = 9029;
        public final static int live_chat_attention_anchor = 9030;
        public final static int live_chat_attention_you = 9031;
        public final static int live_chat_charge = 9032;
        public final static int live_chat_connecting = 9033;
        public final static int live_chat_connecting_success = 9034;
        public final static int live_chat_dont_leave = 9035;
        public final static int live_chat_gag = 9036;
        public final static int live_chat_get_baby = 9037;
        public final static int live_chat_get_redpacket = 9038;
        public final static int live_chat_goto_look = 9039;
        public final static int live_chat_hidden_person = 9040;
        public final static int live_chat_living_room_distribute = 9041;
        public final static int live_chat_living_room_distribute_2 = 9042;
        public final static int live_chat_login_register = 9043;
        public final static int live_chat_look_look = 9044;
        public final static int live_chat_loot = 9045;
        public final static int live_chat_loot_a_seat = 9046;
        public final static int live_chat_manager = 9047;
        public final static int live_chat_manager_id = 9048;
        public final static int live_chat_me = 9049;
        public final static int live_chat_remove = 9050;
        public final static int live_chat_request_mic = 9051;
        public final static int live_chat_seat = 9052;
        public final static int live_chat_send_1 = 9053;
        public final static int live_chat_send_2 = 9054;
        public final static int live_chat_share = 9055;
        public final static int live_chat_share_anchor = 9056;
        public final static int live_chat_shot_off = 9057;
        public final static int live_chat_take = 9058;
        public final static int live_chat_use = 9059;
        public final static int live_close_game = 9060;
        public final static int live_coin_not_enough = 9061;
        public final static int live_coin_not_enough_1 = 9062;
        public final static int live_connect_service_fail = 9063;
        public final static int live_connect_service_fail_1 = 9064;
        public final static int live_content_is_null = 9065;
        public final static int live_current_has_mic = 9066;
        public final static int live_diamond_vip_only = 9067;
        public final static int live_dvip_use_expression = 9068;
        public final static int live_fans_ranking_a_month = 9069;
        public final static int live_fans_ranking_a_week = 9070;
        public final static int live_fans_ranking_current = 9071;
        public final static int live_fans_ranking_item_empty = 9072;
        public final static int live_forbit_send_broadcast = 9073;
        public final static int live_forbit_send_broadcast_1 = 9074;
        public final static int live_forbit_talk_success = 9075;
        public final static int live_game_forbit_broadcast = 9076;
        public final static int live_get_gift_data_fail = 9077;
        public final static int live_get_only_one_tool = 9078;
        public final static int live_get_seat = 9079;
        public final static int live_get_seat_fail = 9080;
        public final static int live_get_seat_success = 9081;
        public final static int live_gift_get_red_package = 9082;
        public final static int live_gift_invalid = 9083;
        public final static int live_go_room_fail = 9084;
        public final static int live_has_forbit_talk = 9085;
        public final static int live_has_get_seat = 9086;
        public final static int live_has_leave_room = 9087;
        public final static int live_has_live_room = 9088;
        public final static int live_has_no_car = 9089;
        public final static int live_has_no_more = 9090;
        public final static int live_has_no_private_chat = 9091;
        public final static int live_has_relieve_forbit_talk = 9092;
        public final static int live_has_request_mic = 9093;
        public final static int live_heart_rain_title_hide = 9094;
        public final static int live_heart_rain_title_show = 9095;
        public final static int live_hit_egg_fail = 9096;
        public final static int live_input_num_limit = 9097;
        public final static int live_invalid_oper = 9098;
        public final static int live_invite_msg_limit = 9099;
        public final static int live_invite_msg_not_null = 9100;
        public final static int live_is_first = 9101;
        public final static int live_is_yourself = 9102;
        public final static int live_kick_out = 9103;
        public final static int live_kick_success = 9104;
        public final static int live_king_only_gift = 9105;
        public final static int live_knight_gift = 9106;
        public final static int live_knight_only_gift = 9107;
        public final static int live_last_oper_not_complete = 9108;
        public final static int live_level_forbit_open = 9109;
        public final static int live_login_title = 9110;
        public final static int live_mass_send_fail = 9111;
        public final static int live_mass_send_fail_1 = 9112;
        public final static int live_mass_send_success = 9113;
        public final static int live_menu_chat = 9114;
        public final static int live_most_input = 9115;
        public final static int live_need_level = 9116;
        public final static int live_net_mic_fail = 9117;
        public final static int live_net_mic_stop = 9118;
        public final static int live_no_more = 9119;
        public final static int live_not_buy_car = 9120;
        public final static int live_not_change_theme = 9121;
        public final static int live_not_join_family = 9122;
        public final static int live_not_open = 9123;
        public final static int live_num_not_enough = 9124;
        public final static int live_off_line_tip = 9125;
        public final static int live_off_line_tip2 = 9126;
        public final static int live_only_send_expression = 9127;
        public final static int live_package_gift_not_enough = 9128;
        public final static int live_pk_mine_des = 9129;
        public final static int live_pk_other_des = 9130;
        public final static int live_please_login = 9131;
        public final static int live_please_wait = 9132;
        public final static int live_private_chat_limit = 9133;
        public final static int live_private_chat_limit_1 = 9134;
        public final static int live_public_chat_title_xtxx = 9135;
        public final static int live_public_chat_title_yhhh = 9136;
        public final static int live_relieve_forbit_talk = 9137;
        public final static int live_remind = 9138;
        public final static int live_remove_animation = 9139;
        public final static int live_request_mic_fail = 9140;
        public final static int live_request_mic_success = 9141;
        public final static int live_request_pk_fail = 9142;
        public final static int live_request_pk_success = 9143;
        public final static int live_sd_limit = 9144;
        public final static int live_search_content_is_null = 9145;
        public final static int live_seat_tip_1 = 9146;
        public final static int live_seat_tip_2 = 9147;
        public final static int live_select_gift = 9148;
        public final static int live_send_apple_fail = 9149;
        public final static int live_send_broadcast_coin_not_enough = 9150;
        public final static int live_send_broadcast_fail = 9151;
        public final static int live_send_broadcast_sucess = 9152;
        public final static int live_send_gift_fail = 9153;
        public final static int live_send_gift_fail_1 = 9154;
        public final static int live_send_gift_fast = 9155;
        public final static int live_send_msg = 9156;
        public final static int live_send_success = 9157;
        public final static int live_setting_success = 9158;
        public final static int live_share_cancel = 9159;
        public final static int live_share_fail = 9160;
        public final static int live_share_msg1 = 9161;
        public final static int live_share_msg2 = 9162;
        public final static int live_share_msg3 = 9163;
        public final static int live_share_msg_new = 9164;
        public final static int live_share_short_video_msg = 9165;
        public final static int live_share_success = 9166;
        public final static int live_show_animation = 9167;
        public final static int live_sidebar_account = 9168;
        public final static int live_sidebar_anchor = 9169;
        public final static int live_sidebar_animal = 9170;
        public final static int live_sidebar_audience = 9171;
        public final static int live_sidebar_broadcast = 9172;
        public final static int live_sidebar_buy = 9173;
        public final static int live_sidebar_clear_cache = 9174;
        public final static int live_sidebar_continue_to_live = 9175;
        public final static int live_sidebar_dragon = 9176;
        public final static int live_sidebar_effect_close = 9177;
        public final static int live_sidebar_effect_open = 9178;
        public final static int live_sidebar_egg = 9179;
        public final static int live_sidebar_game = 9180;
        public final static int live_sidebar_knight = 9181;
        public final static int live_sidebar_lele_center = 9182;
        public final static int live_sidebar_lele_like = 9183;
        public final static int live_sidebar_magic = 9184;
        public final static int live_sidebar_mall = 9185;
        public final static int live_sidebar_mic = 9186;
        public final static int live_sidebar_modify = 9187;
        public final static int live_sidebar_pause_to_live = 9188;
        public final static int live_sidebar_pk = 9189;
        public final static int live_sidebar_ranking = 9190;
        public final static int live_sidebar_request_msg = 9191;
        public final static int live_sidebar_route_test = 9192;
        public final static int live_sidebar_screen_close = 9193;
        public final static int live_sidebar_screen_open = 9194;
        public final static int live_sidebar_service = 9195;
        public final static int live_sidebar_short_number = 9196;
        public final static int live_sidebar_theme = 9197;
        public final static int live_sidebar_tools = 9198;
        public final static int live_slide_headlines = 9199;
        public final static int live_slide_knight = 9200;
        public final static int live_slide_tip1 = 9201;
        public final static int live_slide_tip2 = 9202;
        public final static int live_slide_tip3 = 9203;
        public final static int live_sound_loading_fail = 9204;
        public final static int live_sound_play_fail = 9205;
        public final static int live_stop_mic_success = 9206;
        public final static int live_system_tip = 9207;
        public final static int live_this_room_not_kick = 9208;
        public final static int live_this_room_not_stop_talk = 9209;
        public final static int live_tool_not_enough = 9210;
        public final static int live_use_success = 9211;
        public final static int live_user_agreement_agree = 9212;
        public final static int live_user_agreement_confirm = 9213;
        public final static int live_user_agreement_disagree = 9214;
        public final static int live_user_agreement_main = 9215;
        public final static int live_user_agreement_not = 9216;
        public final static int live_user_request_invalid = 9217;
        /**
         * The live_util_livemessageparseutil_ suffixes sort as text: _01 is 9218, _015 is 9219,
         * _02 is 9221, _2 is 9232, _40 is 9237 and __15 is 9243. The number in the name never
         * gives the value.
         */
        public final static int live_util_livemessageparseutil_01 = 9218;
        public final static int live_util_livemessageparseutil_015 = 9219;
        public final static int live_util_livemessageparseutil_016 = 9220;
        public final static int live_util_livemessageparseutil_02 = 9221;
        public final static int live_util_livemessageparseutil_023 = 9222;
        public final static int live_util_livemessageparseutil_025 = 9223;
        public final static int live_util_livemessageparseutil_029 = 9224;
        public final static int live_util_livemessageparseutil_030 = 9225;
        public final static int live_util_livemessageparseutil_031 = 9226;
        public final static int live_util_livemessageparseutil_032 = 9227;
        public final static int live_util_livemessageparseutil_033 = 9228;
        public final static int live_util_livemessageparseutil_034 = 9229;
        public final static int live_util_livemessageparseutil_039 = 9230;
        public final static int live_util_livemessageparseutil_05 = 9231;
        public final static int live_util_livemessageparseutil_2 = 9232;
        public final static int live_util_livemessageparseutil_24 = 9233;
        public final static int live_util_livemessageparseutil_25 = 9234;
        public final static int live_util_livemessageparseutil_26 = 9235;
        public final static int live_util_livemessageparseutil_27 = 9236;
        public final static int live_util_livemessageparseutil_40 = 9237;
        public final static int live_util_livemessageparseutil_42 = 9238;
        public final static int live_util_livemessageparseutil_43 = 9239;
        public final static int live_util_livemessageparseutil_47 = 9240;
        public final static int live_util_livemessageparseutil_7 = 9241;
        public final static int live_util_livemessageparseutil_8 = 9242;
        public final static int live_util_livemessageparseutil__15 = 9243;
        public final static int live_util_livemessageparseutil__16 = 9244;
        public final static int live_util_livemessageparseutil__44 = 9245;
        public final static int live_video_init_fail = 9246;
        /**
         * live_vip_input_limit_1 to _7 hold 9247 to 9253, so limit_n is 9246 + n for these seven.
         * The values are positions, not limits.
         */
        public final static int live_vip_input_limit_1 = 9247;
        public final static int live_vip_input_limit_2 = 9248;
        public final static int live_vip_input_limit_3 = 9249;
        public final static int live_vip_input_limit_4 = 9250;
        public final static int live_vip_input_limit_5 = 9251;
        public final static int live_vip_input_limit_6 = 9252;
        public final static int live_vip_input_limit_7 = 9253;
        public final static int lk_money_1_to_100 = 9254;
        public final static int lk_pay_way_choose = 9255;
        public final static int lk_phone_card_type = 9256;
        public final static int lk_phone_recharge_card_tip = 9257;
        public final static int load_end = 9258;
        public final static int load_failed = 9259;
        public final static int loading = 9260;
        public final static int loading_all = 9261;
        public final static int loading_no_more = 9262;
        public final static int loading_success = 9263;
        public final static int loffsetscale = 9264;
        public final static int log_out = 9265;
        public final static int log_out_content = 9266;
        public final static int login = 9267;
        public final static int login_account = 9268;
        public final static int login_account_password = 9269;
        public final static int login_has_account = 9270;
        public final static int login_other_phone = 9271;
        public final static int login_reward = 9272;
        public final static int login_sub_reward = 9273;
        public final static int loginbar_facebook_login = 9274;
        public final static int logout = 9275;
        public final static int logout_fail = 9276;
        public final static int logout_success = 9277;
        public final static int logout_title = 9278;
        /**
         * cydero_m95xiu_languagechangeactivity__1 is 9279, between logout_title at 9278 and
         * m95_fruit_treasure_name1 at 9280. Its line is placed by value, not by name.
         */
        public final static int cydero_m95xiu_languagechangeactivity__1 = 9279;
        public final static int m95_fruit_treasure_name1 = 9280;

        public static final int pay_install_wechat = 9512;
        public static final int pay_name_mqq = 9513;
        public static final int pay_open_qq = 9514;
        public static final int pay_open_wechat = 9515;
        public static final int pay_param_error = 9516;
        public static final int pay_password_length_error = 9517;
        public static final int pay_pc_charge = 9518;
        public static final int pay_pc_charge_title = 9519;
        public static final int pay_pc_charge_ui = 9520;
        public static final int pay_phone_card = 9521;
        public static final int pay_phone_card_charge = 9522;
        public static final int pay_please_login = 9523;
        public static final int pay_select_sum = 9524;
        public static final int pay_success = 9525;
        public static final int payweb_cache_clear = 9526;
        public static final int payweb_cache_finish = 9527;
        public static final int payweb_cache_tips = 9528;
        public static final int pc_pay_url = 9529;
        public static final int pcpay_by_qqweibo = 9530;
        public static final int pcpay_by_sinaweibo = 9531;
        /**
         * The eleven permission_name_ strings take 9532 to 9542 in name order, from
         * activity_recognition to storage.
         */
        public static final int permission_name_activity_recognition = 9532;
        public static final int permission_name_calendar = 9533;
        public static final int permission_name_call_log = 9534;
        public static final int permission_name_camera = 9535;
        public static final int permission_name_contacts = 9536;
        public static final int permission_name_location = 9537;
        public static final int permission_name_microphone = 9538;
        public static final int permission_name_phone = 9539;
        public static final int permission_name_sensors = 9540;
        public static final int permission_name_sms = 9541;
        public static final int permission_name_storage = 9542;
        public static final int permission_requesting = 9543;
        public static final int persional_account_new = 9544;
        public static final int persional_account_new_tip = 9545;
        public static final int persional_account_set_success = 9546;
        public static final int persional_account_tip = 9547;
        public static final int persional_account_use_tip = 9548;
        public static final int persional_nick_name_new = 9549;
        public static final int persional_nick_name_new_tip = 9550;
        public static final int persional_nick_name_tip1 = 9551;
        public static final int persional_nick_name_tip2 = 9552;
        public static final int persional_password_new = 9553;
        public static final int persional_password_new_hit = 9554;
        public static final int persional_tip1 = 9555;
        public static final int phive_studio_private_default = 9556;
        public static final int phone_code_login_fail = 9557;
        public static final int phone_login_title = 9558;
        public static final int photo_save = 9559;
        public static final int photo_vp_indicator = 9560;
        public static final int pickerview_cancel = 9561;
        public static final int pickerview_day = 9562;
        public static final int pickerview_hours = 9563;
        public static final int pickerview_minutes = 9564;
        public static final int pickerview_month = 9565;
        public static final int pickerview_submit = 9566;
        public static final int pickerview_year = 9567;
        public static final int pk_minute = 9568;
        public static final int pk_remain = 9569;
        public static final int play_a_time = 9570;
        public static final int priority_display_rider_car = 9571;
        public static final int private_message = 9572;
        public static final int privilege_current_title_text = 9573;
        public static final int privilege_grade_privilege = 9574;
        public static final int privilege_grade_privilege_introduce = 9575;
        public static final int privilege_title = 9576;
        public static final int privilege_vip__text = 9577;
        public static final int privilege_vip_title_text = 9578;
        public static final int project_id = 9579;
        public static final int prompt_no_sdcard = 9580;
        public static final int prompt_task_exist = 9581;
        public static final int public_all_people_hint = 9582;
        public static final int public_chat__unlogin_two = 9583;
        public static final int public_chat_one_2 = 9584;
        public static final int public_chat_two = 9585;
        public static final int public_someone_hint = 9586;
        public static final int qq_login = 9587;
        public static final int qqblog = 9588;
        public static final int ranking_tip_receive = 9589;
        public static final int ranking_tip_send = 9590;
        /**
         * refresh_footer_pullup and _release are 9591 and 9592, and refresh_header_pullup and
         * _release are 9593 and 9594. Header and footer are numbered as separate pairs.
         */
        public static final int refresh_footer_pullup = 9591;
        public static final int refresh_footer_release = 9592;
        public static final int refresh_header_pullup = 9593;
        public static final int refresh_header_release = 9594;
        public static final int register_account_register = 9595;
        public static final int register_commit = 9596;
        public static final int register_have_account = 9597;
        public static final int register_input_account = 9598;
        public static final int register_input_code = 9599;
        public static final int register_input_password = 9600;
        public static final int register_login_success = 9601;
        public static final int register_phone = 9602;
        public static final int register_phone_code = 9603;
        public static final int register_phone_code_tip = 9604;
        public static final int register_phone_ensure_password = 9605;
        public static final int register_phone_find_password = 9606;
        public static final int register_phone_find_password_tip = 9607;
        public static final int register_phone_get_code = 9608;
        public static final int register_phone_input_password = 9609;
        public static final int register_phone_input_right_number = 9610;
        public static final int register_phone_number = 9611;
        public static final int register_phone_password_diff = 9612;
        public static final int register_phone_password_not_null = 9613;
        public static final int register_phone_reget = 9614;
        public static final int register_phone_reget_sec = 9615;
        public static final int register_phone_register_fail = 9616;
        public static final int register_phone_register_sucess = 9617;
        public static final int register_phone_tip = 9618;
        public static final int register_phone_title = 9619;
        public static final int register_tip_1 = 9620;
        public static final int register_tip_2 = 9621;
        public static final int register_title = 9622;
        public static final int release = 9623;
        public static final int revertify_network = 9624;
        public static final int revocation_destroy_request_content = 9625;
        public static final int revocationl_destroy_request = 9626;
        public static final int rider_car_anim = 9627;
        public static final int rom_full_tips = 9628;
        public static final int save = 9629;
        public static final int sdk_can_not_call = 9630;
        public static final int sdk_has_copy = 9631;
        public static final int sdk_please_install_market = 9632;
        public static final int sdk_please_install_qq = 9633;
        public static final int sdk_please_set_permission = 9634;
        public static final int search_menu_title = 9635;
        public static final int select_city = 9636;
        public static final int send_dynamic = 9637;
        public static final int send_text = 9638;
        public static final int setting_change_language = 9639;
        public static final int setting_comment = 9640;
        public static final int setting_praise = 9641;
        public static final int settting_agreement = 9642;
        public static final int share_copy_link_success = 9643;
        public static final int share_empty = 9644;
        public static final int share_short_video_95xiu = 9645;
        public static final int share_short_video_95xiu_test = 9646;
        public static final int share_url_95xiu = 9647;
        public static final int share_url_95xiu_test = 9648;
        public static final int signature = 9649;
        /**
         * sj_1_u through sj_4_u and sj_3_d take 9650 to 9654, with sj_3_d at 9652 coming before
         * sj_3_u at 9653 in name order.
         */
        public static final int sj_1_u = 9650;
        public static final int sj_2_u = 9651;
        public static final int sj_3_d = 9652;
        public static final int sj_3_u = 9653;
        public static final int sj_4_u = 9654;
        public static final int spend = 9655;
        public static final int split_pk_skip_hint = 9656;
        public static final int split_pk_skip_unlimited_hint = 9657;
        public static final int ssdk_accountkit = 9658;
        public static final int ssdk_alipay = 9659;
        public static final int ssdk_alipay_client_inavailable = 9660;
        public static final int ssdk_alipaymoments = 9661;
        public static final int ssdk_bluetooth = 9662;
        public static final int ssdk_cmcc = 9663;
        public static final int ssdk_cmcc_auth = 9664;
        public static final int ssdk_cmcc_exchange_account = 9665;
        public static final int ssdk_cmcc_get_vercode = 9666;
        public static final int ssdk_cmcc_loading_text = 9667;
        public static final int ssdk_cmcc_login_again = 9668;
        public static final int ssdk_cmcc_login_argree = 9669;
        public static final int ssdk_cmcc_login_grant = 9670;
        public static final int ssdk_cmcc_login_one_key = 9671;
        public static final int ssdk_cmcc_owner_number = 9672;
        public static final int ssdk_cmcc_phone_number = 9673;
        public static final int ssdk_cmcc_quick_login = 9674;
        public static final int ssdk_cmcc_send_again = 9675;
        public static final int ssdk_cmcc_send_sms_bar = 9676;
        public static final int ssdk_cmcc_terms_of_service = 9677;
        public static final int ssdk_cmcc_title_logon = 9678;
        public static final int ssdk_cmcc_ver_code = 9679;
        public static final int ssdk_dingding = 9680;
        public static final int ssdk_dont_keep_activitys_client = 9681;
        public static final int ssdk_douban = 9682;
        public static final int ssdk_douyin = 9683;
        public static final int ssdk_dropbox = 9684;
        public static final int ssdk_email = 9685;
        public static final int ssdk_evernote = 9686;
        public static final int ssdk_facebook = 9687;
        public static final int ssdk_facebookmessenger = 9688;
        public static final int ssdk_facebookmessenger_client_inavailable = 9689;
        public static final int ssdk_flickr = 9690;
        public static final int ssdk_foursquare = 9691;
        public static final int ssdk_gender_female = 9692;
        public static final int ssdk_gender_male = 9693;
        public static final int ssdk_google_plus_client_inavailable = 9694;
        public static final int ssdk_googleplus = 9695;
        public static final int ssdk_hwaccount = 9696;
        public static final int ssdk_instagram = 9697;
        public static final int ssdk_instagram_client_inavailable = 9698;
        public static final int ssdk_instapager_email_or_password_incorrect = 9699;
        public static final int ssdk_instapager_login_html = 9700;
        public static final int ssdk_instapaper = 9701;
        public static final int ssdk_instapaper_email = 9702;
        public static final int ssdk_instapaper_login = 9703;
        public static final int ssdk_instapaper_logining = 9704;
        public static final int ssdk_instapaper_pwd = 9705;
        public static final int ssdk_kaixin = 9706;
        public static final int ssdk_kakaostory = 9707;
        public static final int ssdk_kakaostory_client_inavailable = 9708;
        public static final int ssdk_kakaotalk = 9709;
        public static final int ssdk_kakaotalk_client_inavailable = 9710;
        public static final int ssdk_kuaishou = 9711;
        public static final int ssdk_laiwang = 9712;
        public static final int ssdk_laiwang_client_inavailable = 9713;
        public static final int ssdk_laiwangmoments = 9714;
        public static final int ssdk_line = 9715;
        public static final int ssdk_line_client_inavailable = 9716;
        public static final int ssdk_linkedin = 9717;
        public static final int ssdk_littleredbook = 9718;
        public static final int ssdk_meipai = 9719;
        public static final int ssdk_mingdao = 9720;
        public static final int ssdk_mingdao_share_content = 9721;
        public static final int ssdk_neteasemicroblog = 9722;
        public static final int ssdk_oasis = 9723;
        public static final int ssdk_oks_cancel = 9724;
        public static final int ssdk_oks_confirm = 9725;
        public static final int ssdk_oks_contacts = 9726;
        public static final int ssdk_oks_multi_share = 9727;
        public static final int ssdk_oks_pull_to_refresh = 9728;
        public static final int ssdk_oks_refreshing = 9729;
        public static final int ssdk_oks_release_to_refresh = 9730;
        public static final int ssdk_oks_share = 9731;
        public static final int ssdk_oks_share_canceled = 9732;
        public static final int ssdk_oks_share_completed = 9733;
        public static final int ssdk_oks_share_failed = 9734;
        public static final int m95_fruit_treasure_name2 = 9281;
        public static final int m95_game_treasure_name = 9282;
        public static final int m95_gopher_treasure_name = 9283;
        public static final int m95_guess_treasure_name = 9284;
        public static final int m95_hide_and_seek_treasure_name = 9285;
        public static final int m95_pumpkin_treasure_name = 9286;
        public static final int m95xiu_live_livebroadcastplayer_1 = 9287;
        public static final int m95xiu_live_livebroadcastplayer__1 = 9288;
        public static final int m95xiu_live_livebroadcastplayer__2 = 9289;
        public static final int m95xiu_live_livebroadcastplayer__3 = 9290;
        public static final int m95xiu_live_livebroadcastplayer__5 = 9291;
        public static final int m95xiu_live_livebroadcastplayer__6 = 9292;
        public static final int m95xiu_live_livebroadcastplayer__7 = 9293;
        public static final int m95xiu_live_livebroadcastplayer__8 = 9294;
        public static final int m95xiu_live_liveinput_22 = 9295;
        public static final int mail = 9296;
        public static final int main_activity_find = 9297;
        public static final int main_activity_like = 9298;
        public static final int main_activity_live = 9299;
        public static final int main_activity_loading = 9300;
        public static final int main_activity_video = 9301;
        public static final int main_phone_number = 9302;
        public static final int main_recommend_change = 9303;
        public static final int market_car = 9304;
        public static final int market_chat_freely_privilege = 9305;
        public static final int market_chat_freely_privilege_introduce = 9306;
        public static final int market_chat_number = 9307;
        public static final int market_chat_number_introduce = 9308;
        public static final int market_dvip = 9309;
        public static final int market_exclusive_expression = 9310;
        public static final int market_exclusive_expression_introduce = 9311;
        public static final int market_forbid_kick_shutup_privilege = 9312;
        public static final int market_forbid_kick_shutup_privilege_dvip = 9313;
        public static final int market_forbid_kick_shutup_privilege_svip = 9314;
        public static final int market_forbid_kick_shutup_privilege_vip = 9315;
        public static final int market_friend_tip_1 = 9316;
        public static final int market_friend_tip_2 = 9317;
        public static final int market_friend_tip_3 = 9318;
        public static final int market_friend_tip_4 = 9319;
        public static final int market_good_number = 9320;
        public static final int market_honor = 9321;
        public static final int market_kick_shutup_privilege = 9322;
        public static final int market_kick_shutup_privilege_dvip = 9323;
        public static final int market_kick_shutup_privilege_svip = 9324;
        public static final int market_no_data = 9325;
        public static final int market_open_vip_tip = 9326;
        public static final int market_private_chat_privilege = 9327;
        public static final int market_private_chat_privilege_introduce = 9328;
        public static final int market_rank = 9329;
        public static final int market_rank_introduce = 9330;
        public static final int market_stealth_come_introduce = 9331;
        public static final int market_svip = 9332;
        public static final int market_title = 9333;
        public static final int market_tools = 9334;
        public static final int market_vip = 9335;
        public static final int material_clock_display_divider = 9336;
        public static final int material_clock_toggle_content_description = 9337;
        public static final int material_hour_selection = 9338;
        public static final int material_hour_suffix = 9339;
        public static final int material_minute_selection = 9340;
        public static final int material_minute_suffix = 9341;
        public static final int material_slider_range_end = 9342;
        public static final int material_slider_range_start = 9343;
        public static final int material_timepicker_am = 9344;
        public static final int material_timepicker_hour = 9345;
        public static final int material_timepicker_minute = 9346;
        public static final int material_timepicker_pm = 9347;
        public static final int material_timepicker_select_time = 9348;
        public static final int menu_settings = 9349;
        public static final int message_center_title = 9350;
        public static final int message_exit_liveRoom = 9351;
        public static final int message_exit_login = 9352;
        public static final int message_exit_normal = 9353;
        public static final int message_friend_title = 9354;
        public static final int message_main_title = 9355;
        public static final int message_permission_always_failed = 9356;
        public static final int message_permission_rationale = 9357;
        public static final int message_system_title = 9358;
        public static final int messenger_share_error = 9359;
        public static final int microblog = 9360;
        public static final int mine_anchor = 9361;
        public static final int mine_anchor_balance = 9362;
        public static final int mine_apply_anchor = 9363;
        public static final int mine_car_text = 9364;
        public static final int mine_car_tip_text = 9365;
        public static final int mine_daily_task_text = 9366;
        public static final int mine_fresh_task = 9367;
        public static final int mine_grid_diamond = 9368;
        public static final int mine_grid_diamond_go = 9369;
        public static final int mine_grid_dynamic = 9370;
        public static final int mine_grid_fans = 9371;
        public static final int mine_head_wealth_highest_tip = 9372;
        public static final int mine_head_wealth_need = 9373;
        public static final int mine_head_wealth_upgrade = 9374;
        public static final int mine_honor_text = 9375;
        public static final int mine_honor_tip_text = 9376;
        public static final int mine_list_car_have = 9377;
        public static final int mine_list_car_num = 9378;
        public static final int mine_list_dvip = 9379;
        public static final int mine_list_honor_light = 9380;
        public static final int mine_list_honor_num = 9381;
        public static final int mine_list_look_tools = 9382;
        public static final int mine_list_no_tools = 9383;
        public static final int mine_list_prize = 9384;
        public static final int mine_list_svip = 9385;
        public static final int mine_list_task = 9386;
        public static final int mine_list_vip = 9387;
        public static final int mine_list_vip_using = 9388;
        public static final int mine_money_task_text = 9389;
        public static final int mine_money_total = 9390;
        public static final int mine_my_message = 9391;
        public static final int mine_my_video = 9392;
        public static final int mine_privilege_text = 9393;
        public static final int mine_service = 9394;
        public static final int mine_setting = 9395;
        public static final int mine_title = 9396;
        public static final int mine_tool_text = 9397;
        public static final int mine_tool_tip_text = 9398;
        public static final int mine_vip_service = 9399;
        public static final int mobcommon_authorize_dialog_accept = 9400;
        public static final int mobcommon_authorize_dialog_content = 9401;
        public static final int mobcommon_authorize_dialog_reject = 9402;
        public static final int mobcommon_authorize_dialog_title = 9403;
        public static final int modify_cover = 9404;
        public static final int modify_my_cover_url = 9405;
        public static final int modify_my_cover_url_debug = 9406;
        public static final int modify_name = 9407;
        public static final int modify_name_empty_tip = 9408;
        public static final int modify_name_fail = 9409;
        public static final int modify_name_has_one = 9410;
        public static final int modify_name_input_new_name = 9411;
        public static final int modify_name_length_tip = 9412;
        public static final int modify_name_login_tip = 9413;
        public static final int modify_name_new = 9414;
        public static final int modify_name_nickname = 9415;
        public static final int modify_name_old = 9416;
        public static final int modify_name_old_value = 9417;
        public static final int modify_name_repeat = 9418;
        public static final int modify_name_sex = 9419;
        public static final int modify_name_skip = 9420;
        public static final int modify_name_success = 9421;
        public static final int modify_name_tip1 = 9422;
        public static final int modify_name_tip2 = 9423;
        public static final int modify_name_value = 9424;
        public static final int modify_name_value_first = 9425;
        public static final int modify_name_value_only_one = 9426;
        public static final int modify_name_value_unit = 9427;
        public static final int modify_password = 9428;
        public static final int modify_password_input_hint = 9429;
        public static final int modify_password_new_password_hint = 9430;
        public static final int mp_desk = 9431;
        /**
         * The mtrl_ strings run from 9432 to mtrl_picker_toggle_to_year_selection at 9466, 35
         * consecutive fields.
         */
        public static final int mtrl_badge_numberless_content_description = 9432;
        public static final int mtrl_chip_close_icon_content_description = 9433;
        public static final int mtrl_exceed_max_badge_number_content_description = 9434;
        public static final int mtrl_exceed_max_badge_number_suffix = 9435;
        public static final int mtrl_picker_a11y_next_month = 9436;
        public static final int mtrl_picker_a11y_prev_month = 9437;
        public static final int mtrl_picker_announce_current_selection = 9438;
        public static final int mtrl_picker_cancel = 9439;
        public static final int mtrl_picker_confirm = 9440;
        public static final int mtrl_picker_date_header_selected = 9441;
        public static final int mtrl_picker_date_header_title = 9442;
        public static final int mtrl_picker_date_header_unselected = 9443;
        public static final int mtrl_picker_day_of_week_column_header = 9444;
        public static final int mtrl_picker_invalid_format = 9445;
        public static final int mtrl_picker_invalid_format_example = 9446;
        public static final int mtrl_picker_invalid_format_use = 9447;
        public static final int mtrl_picker_invalid_range = 9448;
        public static final int mtrl_picker_navigate_to_year_description = 9449;
        public static final int mtrl_picker_out_of_range = 9450;
        public static final int mtrl_picker_range_header_only_end_selected = 9451;
        public static final int mtrl_picker_range_header_only_start_selected = 9452;
        public static final int mtrl_picker_range_header_selected = 9453;
        public static final int mtrl_picker_range_header_title = 9454;
        public static final int mtrl_picker_range_header_unselected = 9455;
        public static final int mtrl_picker_save = 9456;
        public static final int mtrl_picker_text_input_date_hint = 9457;
        public static final int mtrl_picker_text_input_date_range_end_hint = 9458;
        public static final int mtrl_picker_text_input_date_range_start_hint = 9459;
        public static final int mtrl_picker_text_input_day_abbr = 9460;
        public static final int mtrl_picker_text_input_month_abbr = 9461;
        public static final int mtrl_picker_text_input_year_abbr = 9462;
        public static final int mtrl_picker_toggle_to_calendar_input_mode = 9463;
        public static final int mtrl_picker_toggle_to_day_selection = 9464;
        public static final int mtrl_picker_toggle_to_text_input_mode = 9465;
        public static final int mtrl_picker_toggle_to_year_selection = 9466;
        public static final int music = 9467;
        public static final int my_attend_hide_offline_anchor = 9468;
        public static final int my_attend_may_be_interested = 9469;
        public static final int my_attend_may_be_interested_change = 9470;
        public static final int my_attend_offline_anchor_no_data = 9471;
        public static final int my_attend_show_offline_anchor = 9472;
        public static final int network_error = 9473;
        public static final int nickname = 9474;
        public static final int nine_offsetscale = 9475;
        public static final int no_data = 9476;
        public static final int no_search = 9477;
        public static final int not_bother_setting = 9478;
        public static final int not_bother_setting_hint = 9479;
        public static final int novice_guide = 9480;
        public static final int off = 9481;
        public static final int official_name = 9482;
        public static final int official_whisper_tips = 9483;
        public static final int on = 9484;
        public static final int one_key_login = 9485;
        public static final int one_two = 9486;
        public static final int one_two_tip_text = 9487;
        public static final int password_toggle_content_description = 9488;
        public static final int path_password_eye = 9489;
        public static final int path_password_eye_mask_strike_through = 9490;
        public static final int path_password_eye_mask_visible = 9491;
        public static final int path_password_strike_through = 9492;
        public static final int payBYAPK = 9493;
        public static final int payBYJAR = 9494;
        public static final int pay_buy_success = 9495;
        public static final int pay_cancel = 9496;
        public static final int pay_card_length_error = 9497;
        public static final int pay_charge_select_other = 9498;
        public static final int pay_charge_type = 9499;
        public static final int pay_coin_fail = 9500;
        public static final int pay_coin_limit = 9501;
        public static final int pay_coin_not_enough = 9502;
        public static final int pay_coin_success = 9503;
        public static final int pay_commit_wait = 9504;
        public static final int pay_data_error = 9505;
        public static final int pay_exception = 9506;
        public static final int pay_exchange_success = 9507;
        public static final int pay_faild = 9508;
        public static final int pay_inapp_google_name = 9509;
        public static final int pay_input_card_num = 9510;
        public static final int pay_input_password = 9511;
        public static final int ssdk_oks_sharing = 9735;
        public static final int ssdk_pinterest = 9736;
        public static final int ssdk_pinterest_client_inavailable = 9737;
        public static final int ssdk_plurk = 9738;
        public static final int ssdk_pocket = 9739;
        public static final int ssdk_qq = 9740;
        public static final int ssdk_qq_client_inavailable = 9741;
        public static final int ssdk_qzone = 9742;
        public static final int ssdk_reddit = 9743;
        public static final int ssdk_renren = 9744;
        public static final int ssdk_share_to_facebook = 9745;
        public static final int ssdk_share_to_googleplus = 9746;
        public static final int ssdk_share_to_mingdao = 9747;
        public static final int ssdk_share_to_qq = 9748;
        public static final int ssdk_share_to_qzone = 9749;
        public static final int ssdk_share_to_qzone_default = 9750;
        public static final int ssdk_share_to_youtube = 9751;
        public static final int ssdk_shortmessage = 9752;
        public static final int ssdk_sina_web_close = 9753;
        public static final int ssdk_sina_web_login_title = 9754;
        public static final int ssdk_sina_web_net_error = 9755;
        public static final int ssdk_sina_web_refresh = 9756;
        public static final int ssdk_sina_web_title = 9757;
        public static final int ssdk_sinaweibo = 9758;
        public static final int ssdk_sms_btn_next = 9759;
        public static final int ssdk_sms_btn_sende_voice = 9760;
        public static final int ssdk_sms_btn_submit = 9761;
        public static final int ssdk_sms_china = 9762;
        public static final int ssdk_sms_choose_country = 9763;
        public static final int ssdk_sms_code = 9764;
        public static final int ssdk_sms_country_search = 9765;
        public static final int ssdk_sms_dialog_btn_back = 9766;
        public static final int ssdk_sms_dialog_btn_cancel = 9767;
        public static final int ssdk_sms_dialog_btn_login = 9768;
        public static final int ssdk_sms_dialog_btn_ok = 9769;
        public static final int ssdk_sms_dialog_btn_sure = 9770;
        public static final int ssdk_sms_dialog_btn_wait = 9771;
        public static final int ssdk_sms_dialog_close_identify_page = 9772;
        public static final int ssdk_sms_dialog_confirm_des = 9773;
        public static final int ssdk_sms_dialog_confirm_title = 9774;
        public static final int ssdk_sms_dialog_error_code = 9775;
        public static final int ssdk_sms_dialog_error_des = 9776;
        /**
         * ssdk_sms_dialog_error_desc_100 to _109 are 9777 to 9786, so desc_n is 9677 + n for these
         * ten. The relation holds only because all ten suffixes have three digits.
         */
        public static final int ssdk_sms_dialog_error_desc_100 = 9777;
        public static final int ssdk_sms_dialog_error_desc_101 = 9778;
        public static final int ssdk_sms_dialog_error_desc_102 = 9779;
        public static final int ssdk_sms_dialog_error_desc_103 = 9780;
        public static final int ssdk_sms_dialog_error_desc_104 = 9781;
        public static final int ssdk_sms_dialog_error_desc_105 = 9782;
        public static final int ssdk_sms_dialog_error_desc_106 = 9783;
        public static final int ssdk_sms_dialog_error_desc_107 = 9784;
        public static final int ssdk_sms_dialog_error_desc_108 = 9785;
        public static final int ssdk_sms_dialog_error_desc_109 = 9786;
        public static final int ssdk_sms_dialog_error_title = 9787;
        public static final int ssdk_sms_dialog_login_success = 9788;
        public static final int ssdk_sms_dialog_net_error = 9789;
        public static final int ssdk_sms_dialog_send_success = 9790;
        public static final int ssdk_sms_dialog_smart_dec = 9791;
        public static final int ssdk_sms_dialog_smart_title = 9792;
        public static final int ssdk_sms_dialog_system_error = 9793;
        public static final int ssdk_sms_dialog_voice_text = 9794;
        public static final int ssdk_sms_input_code_hint = 9795;
        public static final int ssdk_sms_input_phone_hint = 9796;
        public static final int ssdk_sms_input_voice_code = 9797;
        public static final int ssdk_sms_login = 9798;
        public static final int ssdk_sms_phone = 9799;
        public static final int ssdk_sms_send_again = 9800;
        public static final int ssdk_sms_top_identify_text = 9801;
        public static final int ssdk_sms_top_text = 9802;
        public static final int ssdk_sms_zone = 9803;
        public static final int ssdk_snapchat = 9804;
        public static final int ssdk_sohumicroblog = 9805;
        public static final int ssdk_sohusuishenkan = 9806;
        public static final int ssdk_symbol_ellipsis = 9807;
        public static final int ssdk_telecom = 9808;
        public static final int ssdk_telegram = 9809;
        public static final int ssdk_telegram_client_inavailable = 9810;
        public static final int ssdk_tencentweibo = 9811;
        public static final int ssdk_tiktok = 9812;
        public static final int ssdk_tumblr = 9813;
        public static final int ssdk_twitter = 9814;
        public static final int ssdk_use_login_button = 9815;
        public static final int ssdk_vkontakte = 9816;
        public static final int ssdk_watermelonvideo = 9817;
        public static final int ssdk_website = 9818;
        public static final int ssdk_wechat = 9819;
        public static final int ssdk_wechat_client_inavailable = 9820;
        public static final int ssdk_wechatfavorite = 9821;
        public static final int ssdk_wechatmoments = 9822;
        public static final int ssdk_weibo_oauth_regiseter = 9823;
        public static final int ssdk_weibo_upload_content = 9824;
        public static final int ssdk_wework = 9825;
        public static final int ssdk_whatsapp = 9826;
        public static final int ssdk_whatsapp_client_inavailable = 9827;
        public static final int ssdk_xmaccount = 9828;
        public static final int ssdk_yixin = 9829;
        public static final int ssdk_yixin_client_inavailable = 9830;
        public static final int ssdk_yixinmoments = 9831;
        public static final int ssdk_youdao = 9832;
        public static final int ssdk_youtube = 9833;
        public static final int start_time = 9834;
        public static final int state_action_refresh = 9835;
        public static final int state_tip_empty_attention = 9836;
        public static final int state_tip_empty_comment = 9837;
        public static final int state_tip_empty_default = 9838;
        public static final int state_tip_error_network = 9839;
        public static final int state_tip_error_timeout = 9840;
        public static final int state_tip_love_fans_login = 9841;
        public static final int status_bar_notification_info_overflow = 9842;
        public static final int stealth_come = 9843;
        public static final int stickers = 9844;
        public static final int subject = 9845;
        public static final int t_modify_success = 9846;
        public static final int t_pass = 9847;
        public static final int t_pass_empty = 9848;
        public static final int t_user = 9849;
        public static final int t_user_nick = 9850;
        public static final int t_user_phone = 9851;
        public static final int ta_car_text = 9852;
        public static final int text_continue_open = 9853;
        public static final int text_open = 9854;
        public static final int think_again = 9855;
        public static final int third_login = 9856;
        public static final int third_login_google_play = 9857;
        public static final int three_four = 9858;
        public static final int three_four_tip_text = 9859;
        public static final int tip1_text = 9860;
        public static final int tip2_text = 9861;
        public static final int tip3_text = 9862;
        public static final int tip_pass_char_num = 9863;
        public static final int tip_pass_char_num_line = 9864;
        public static final int tip_pass_num = 9865;
        public static final int tip_pass_same = 9866;
        public static final int tip_text = 9867;
        public static final int title_dynamic_comment = 9868;
        public static final int title_dynamic_praise = 9869;
        public static final int title_outline = 9870;
        public static final int tools_activity_text = 9871;
        public static final int tools_pk_explain = 9872;
        public static final int tools_pk_text = 9873;
        public static final int tools_spend_text = 9874;
        public static final int tools_text = 9875;
        public static final int tools_vip_text = 9876;
        public static final int tv_dvip_title_text = 9877;
        public static final int tv_next_star_level_tip_text = 9878;
        public static final int tv_next_wealth_level_tip_text = 9879;
        public static final int tv_star_title_text = 9880;
        public static final int tv_svip_title_text = 9881;
        public static final int tv_vip_not_open = 9882;
        public static final int tv_vip_tile_text = 9883;
        public static final int tv_wealth_title_text = 9884;
        public static final int ucrop_crop = 9885;
        public static final int ucrop_error_input_data_is_absent = 9886;
        public static final int ucrop_label_edit_photo = 9887;
        public static final int ucrop_label_original = 9888;
        public static final int ucrop_menu_crop = 9889;
        public static final int ucrop_mutate_exception_hint = 9890;
        public static final int ucrop_rotate = 9891;
        public static final int ucrop_scale = 9892;
        public static final int uninstalled_program = 9893;
        public static final int unknow_err = 9894;
        public static final int update = 9895;
        public static final int update_cancel = 9896;
        public static final int update_sure = 9897;
        public static final int update_title = 9898;
        public static final int user_car_title = 9899;
        public static final int user_info_attend = 9900;
        public static final int user_info_attend_count = 9901;
        public static final int user_info_dynamic = 9902;
        public static final int user_info_fans_count = 9903;
        public static final int user_info_info = 9904;
        public static final int user_info_ta_badge = 9905;
        public static final int user_info_ta_car = 9906;
        public static final int user_info_ta_dyanmic = 9907;
        public static final int user_info_ta_family = 9908;
        public static final int user_info_title = 9909;
        public static final int user_info_title_new = 9910;
        public static final int user_info_video = 9911;
        public static final int user_info_video_empty = 9912;
        public static final int version_update_content_test = 9913;
        public static final int video_attention = 9914;
        public static final int video_dynamic = 9915;
        public static final int video_dynamic_attention = 9916;
        public static final int video_dynamic_delete = 9917;
        public static final int video_dynamic_detail = 9918;
        public static final int video_dynamic_live_room = 9919;
        public static final int video_video = 9920;
        public static final int vip_account_text = 9921;
        public static final int vip_firendly_tip_text = 9922;
        public static final int vip_name_text = 9923;
        public static final int vip_time_text = 9924;
        public static final int voffsetscale = 9925;
        public static final int watch_introduce_html = 9926;
        public static final int weixin = 9927;
        public static final int welcome_splash_close = 9928;
        public static final int welcome_text = 9929;
        public static final int whisper_chat_login_one = 9930;
        public static final int whisper_chat_unlogin_one = 9931;
        public static final int whisper_chat_unlogin_two = 9932;
        public static final int whisper_no_people = 9933;
        public static final int whisper_pop_tips = 9934;
        public static final int xiu_50_word_limit = 9935;
        public static final int xiu_add_user_limit = 9936;
        public static final int xiu_apply_unbind_phone = 9937;
        public static final int xiu_appoint_success = 9938;
        public static final int xiu_atten_sucess = 9939;
        public static final int xiu_badge_name_word = 9940;
        public static final int xiu_badge_not_same = 9941;
        public static final int xiu_bind_fail = 9942;
        public static final int xiu_bind_get_code = 9943;
        public static final int xiu_bind_sucess = 9944;
        public static final int xiu_buy_dimand_vip = 9945;
        public static final int xiu_buy_good_number_success = 9946;
        public static final int xiu_buy_vip_fail = 9947;
        public static final int xiu_buy_vip_sucess = 9948;
        public static final int xiu_can_not_buy_car = 9949;
        public static final int xiu_can_not_find_page = 9950;
        public static final int xiu_can_not_find_sd = 9951;
        public static final int xiu_can_not_play = 9952;
        public static final int xiu_cancel_fail = 9953;
        public static final int xiu_cancel_login = 9954;
        public static final int xiu_cancel_praise_sucess = 9955;
        public static final int xiu_cancel_sucess = 9956;
        public static final int xiu_cancel_user = 9957;
        public static final int xiu_clear_success = 9958;
        public static final int xiu_clear_sucess = 9959;
        public static final int xiu_close_comment_sucess = 9960;
        public static final int xiu_close_knight_sucess = 9961;
        public static final int xiu_close_parise_sucess = 9962;
        public static final int xiu_close_success = 9963;
        public static final int xiu_coin_not_enough = 9964;
        public static final int xiu_coin_not_enough_1 = 9965;
        public static final int xiu_coin_not_enough_2 = 9966;
        public static final int xiu_comment_need_bind_phone = 9967;
        public static final int xiu_comment_not_null = 9968;
        public static final int xiu_comment_not_null_1 = 9969;
        public static final int xiu_commit_fail = 9970;
        public static final int xiu_commit_sucess = 9971;
        public static final int xiu_content_not_change = 9972;
        public static final int xiu_create_family_sucess = 9973;
        public static final int xiu_create_success = 9974;
        public static final int xiu_data_error = 9975;
        public static final int xiu_delete_msg_fail = 9976;
        public static final int xiu_delete_msg_sucess = 9977;
        public static final int xiu_dimand_not_enough = 9978;
        public static final int xiu_distribution_fail = 9979;
        public static final int xiu_distribution_sucess = 9980;
        public static final int xiu_exchange_fail = 9981;
        public static final int xiu_exchange_success = 9982;
        public static final int xiu_family = 9983;
        public static final int xiu_family_oper_tip1 = 9984;
        public static final int xiu_family_oper_tip2 = 9985;
        public static final int xiu_family_oper_tip3 = 9986;
        public static final int xiu_fans_group_badge = 9987;
        public static final int xiu_fans_group_name = 9988;
        public static final int xiu_get_fail = 9989;
        public static final int xiu_get_sucess = 9990;
        public static final int xiu_go_room_fail = 9991;
        public static final int xiu_has_apply_join_family = 9992;
        public static final int xiu_has_create_family = 9993;
        public static final int xiu_has_in_room = 9994;
        public static final int xiu_has_join_family = 9995;
        public static final int xiu_has_report = 9996;
        public static final int xiu_init_error = 9997;
        public static final int xiu_input_anchor_id = 9998;
        /**
         * xiu_input_code is 9999 and xiu_input_id is 10000. Crossing to five digits has no effect;
         * these ints are far below Integer.MAX_VALUE.
         */
        public static final int xiu_input_code = 9999;
        public static final int xiu_input_id = 10000;
        public static final int xiu_input_like_good_number = 10001;
        public static final int xiu_input_new_password = 10002;
        public static final int xiu_input_password = 10003;
        public static final int xiu_input_phone = 10004;
        public static final int xiu_input_right_phone = 10005;
        public static final int xiu_input_right_qq = 10006;
        public static final int xiu_input_right_yzm = 10007;
        public static final int xiu_input_yzm = 10008;
        public static final int xiu_kick_out_sucess = 10009;
        public static final int xiu_loading_car = 10010;
        public static final int xiu_log_tip = 10011;
        public static final int xiu_login_fail = 10012;
        public static final int xiu_login_net_error = 10013;
        public static final int xiu_login_sucess = 10014;
        public static final int xiu_modify_family_des_success = 10015;
        public static final int xiu_modify_success = 10016;
        public static final int xiu_modify_sucess = 10017;
        public static final int xiu_modify_user_info_sucess = 10018;
        public static final int xiu_msg_loop_stop = 10019;
        public static final int xiu_name_not_enough = 10020;
        public static final int xiu_name_not_modify = 10021;
        public static final int xiu_name_not_same = 10022;
        public static final int xiu_name_word = 10023;
        public static final int xiu_need_three_level = 10024;
        public static final int xiu_net_not_support = 10025;
        public static final int xiu_new_version = 10026;
        public static final int xiu_no_data = 10027;
        public static final int xiu_not_create_more_family = 10028;
        public static final int xiu_not_install_wechat = 10029;
        public static final int xiu_not_join_family = 10030;
        public static final int xiu_not_modify = 10031;
        public static final int xiu_not_send_msg = 10032;
        public static final int xiu_not_support_good_number = 10033;
        public static final int xiu_open_comment_sucess = 10034;
        public static final int xiu_open_knight_sucess = 10035;
        public static final int xiu_open_parise_sucess = 10036;
        public static final int xiu_open_success = 10037;
        public static final int xiu_package_look = 10038;
        public static final int xiu_please_install_qq = 10039;
        public static final int xiu_please_login = 10040;
        public static final int xiu_position_no_anchor = 10041;
        public static final int xiu_position_no_anchor_1 = 10042;
        public static final int xiu_position_no_assistant = 10043;
        public static final int xiu_position_no_people = 10044;
        public static final int xiu_praise_fail = 10045;
        public static final int xiu_praise_success = 10046;
        public static final int xiu_relieve_sucess = 10047;
        public static final int xiu_report_sucess = 10048;
        public static final int xiu_request_fail = 10049;
        public static final int xiu_request_yzm = 10050;
        public static final int xiu_sd_not_enough = 10051;
        public static final int xiu_select_code = 10052;
        public static final int xiu_select_impression = 10053;
        public static final int xiu_select_label_limit = 10054;
        public static final int xiu_select_not_user = 10055;
        public static final int xiu_select_phone_limit = 10056;
        public static final int xiu_send_fail = 10057;
        public static final int xiu_send_gift_anchor = 10058;
        public static final int xiu_send_gift_seat = 10059;
        public static final int xiu_send_yzm = 10060;
        public static final int xiu_set_hide_sucess = 10061;
        public static final int xiu_set_not_hide_sucess = 10062;
        public static final int xiu_setting_apply_anchor_option = 10063;
        public static final int xiu_setting_chinese_content = 10064;
        public static final int xiu_setting_english_content = 10065;
        public static final int xiu_setting_fail = 10066;
        public static final int xiu_setting_language_english = 10067;
        public static final int xiu_setting_language_simplified = 10068;
        public static final int xiu_setting_language_traditional = 10069;
        public static final int xiu_share_fail = 10070;
        public static final int xiu_share_sucess = 10071;
        public static final int xiu_short_cut_create_sucess = 10072;
        public static final int xiu_short_cut_exit = 10073;
        public static final int xiu_update_fail = 10074;
        public static final int xiu_user_not_anchor = 10075;
        public static final int xiu_user_service = 10076;
        public static final int xiu_verify_fail = 10077;
        public static final int xiu_verify_fail_1 = 10078;
        public static final int xiu_verify_sucess = 10079;
        public static final int xiu_video_delete = 10080;
        public static final int xiu_wait_verify = 10081;
        public static final int xiu_word_enough = 10082;
        public static final int xiu_xiu_family_oper_tip4 = 10083;
        public static final int xiu_yzm_has_send = 10084;
        public static final int xiu_yzm_limit = 10085;
        public static final int youth_mode = 10086;
        public static final int youth_mode_dismiss = 10087;
        public static final int youth_mode_enter = 10088;
        /**
         * youth_mode_tip at 10089 is the last string value. The style class starts at 10090.
         */
        public static final int youth_mode_tip = 10089;
    }
    /**
     * Layout values form two runs in the shown lines, 7839 to 7923 and 8384 to 8492, each rising
     * one per line.
     */
    public static final class layout {
        /**
         * abc_action_bar_title_item is 7839, one past the last integer value, voffsetwidth at
         * 7838.
         */
        public static final int abc_action_bar_title_item = 7839;
        public static final int abc_action_bar_up_container = 7840;
        public static final int abc_action_menu_item_layout = 7841;
        public static final int abc_action_menu_layout = 7842;
        public static final int abc_action_mode_bar = 7843;
        public static final int abc_action_mode_close_item_material = 7844;
        public static final int abc_activity_chooser_view = 7845;
        public static final int abc_activity_chooser_view_list_item = 7846;
        public static final int abc_alert_dialog_button_bar_material = 7847;
        public static final int abc_alert_dialog_material = 7848;
        public static final int abc_alert_dialog_title_material = 7849;
        public static final int abc_cascading_menu_item_layout = 7850;
        public static final int abc_dialog_title_material = 7851;
        public static final int abc_expanded_menu_layout = 7852;
        public static final int abc_list_menu_item_checkbox = 7853;
        public static final int abc_list_menu_item_icon = 7854;
        public static final int abc_list_menu_item_layout = 7855;
        public static final int abc_list_menu_item_radio = 7856;
        public static final int abc_popup_menu_header_item_layout = 7857;
        public static final int abc_popup_menu_item_layout = 7858;
        public static final int abc_screen_content_include = 7859;
        public static final int abc_screen_simple = 7860;
        public static final int abc_screen_simple_overlay_action_mode = 7861;
        public static final int abc_screen_toolbar = 7862;
        public static final int abc_search_dropdown_item_icons_2line = 7863;
        public static final int abc_search_view = 7864;
        public static final int abc_select_dialog_material = 7865;
        public static final int abc_tooltip = 7866;
        public static final int ac_pay_as_phone_card = 7867;
        public static final int ac_pay_to_pay = 7868;
        public static final int ac_paycore = 7869;
        public static final int ac_paypal = 7870;
        public static final int activity_about = 7871;
        public static final int activity_account = 7872;
        public static final int activity_account_destroy = 7873;
        public static final int activity_account_security = 7874;
        public static final int activity_avclip_watchque = 7875;
        public static final int activity_award_layout = 7876;
        public static final int activity_badge = 7877;
        public static final int activity_bind = 7878;
        public static final int activity_change_area = 7879;
        public static final int activity_charge_notice = 7880;
        public static final int activity_coin_excharge = 7881;
        public static final int activity_contenter_notitle = 7882;
        public static final int activity_creat_family = 7883;
        public static final int activity_dynamic_detail = 7884;
        public static final int activity_dynamic_ta = 7885;
        public static final int activity_dynamic_v2 = 7886;
        public static final int activity_family = 7887;
        public static final int activity_family_apply = 7888;
        public static final int activity_family_audit = 7889;
        public static final int activity_family_reward_apply = 7890;
        public static final int activity_family_reward_member = 7891;
        public static final int activity_family_search = 7892;
        public static final int activity_family_support_anchor = 7893;
        public static final int activity_fans_group = 7894;
        public static final int activity_fans_group_member = 7895;
        public static final int activity_fans_group_modify_badge = 7896;
        public static final int activity_fans_group_modify_name = 7897;
        public static final int activity_fans_group_setting = 7898;
        public static final int activity_fmcontenter = 7899;
        public static final int activity_forget_pass = 7900;
        public static final int activity_get_coin_layout = 7901;
        public static final int activity_guess_game_excharge = 7902;
        public static final int activity_image_select_crop = 7903;
        public static final int activity_img_camera = 7904;
        public static final int activity_img_gridview = 7905;
        public static final int activity_impression = 7906;
        public static final int activity_language_change = 7907;
        public static final int activity_level_privilege_layout = 7908;
        public static final int activity_like_layout = 7909;
        public static final int activity_live_playing = 7910;
        public static final int activity_live_zgame = 7911;
        public static final int activity_login = 7912;
        public static final int activity_login_type = 7913;
        public static final int activity_login_v2 = 7914;
        public static final int activity_logout = 7915;
        public static final int activity_main = 7916;
        public static final int activity_mass = 7917;
        public static final int activity_message_chatlist = 7918;
        public static final int activity_modify_name = 7919;
        public static final int activity_modify_pass = 7920;
        public static final int activity_my_car = 7921;
        public static final int activity_myprivilege_layout = 7922;
        public static final int activity_mytools_layout = 7923;
        /**
         * notification_media_cancel_action is 8384, where the second layout run begins.
         */
        public static final int notification_media_cancel_action=8384;
        public static final int notification_template_big_media=8385;
        public static final int notification_template_big_media_custom=8386;
        public static final int notification_template_big_media_narrow=8387;
        public static final int notification_template_big_media_narrow_custom=8388;
        public static final int notification_template_custom_big=8389;
        public static final int notification_template_icon_group=8390;
        public static final int notification_template_lines_media=8391;
        public static final int notification_template_media=8392;
        public static final int notification_template_media_custom=8393;
        public static final int notification_template_part_chronometer=8394;
        public static final int notification_template_part_time=8395;
        public static final int one_two_layout=8396;
        public static final int other_item_layout=8397;
        public static final int out_attention_dialog=8398;
        public static final int pager_navigator_layout=8399;
        public static final int pager_navigator_layout_no_scroll=8400;
        public static final int pc_pay_layout=8401;
        public static final int permission_dialog_wait=8402;
        public static final int phive_gift_ranking_item_layout2=8403;
        public static final int pickerview_options=8404;
        public static final int pickerview_time=8405;
        public static final int pk_view=8406;
        public static final int pop_family_control=8407;
        public static final int pop_family_manager=8408;
        public static final int pop_gift_tips=8409;
        public static final int pop_live_title_item2=8410;
        public static final int pop_title_manager=8411;
        public static final int privilege_vip_layout=8412;
        public static final int progress_dialog=8413;
        public static final int quick_view_load_more=8414;
        public static final int red_pack_layout_2=8415;
        public static final int register_code_edit_text=8416;
        public static final int register_code_edit_text_v2=8417;
        public static final int register_edit_text=8418;
        public static final int search_anchor_list=8419;
        public static final int search_tip1_layout=8420;
        public static final int search_tip2_layout=8421;
        public static final int search_tip3_layout=8422;
        public static final int select_dialog_item_material=8423;
        public static final int select_dialog_multichoice_material=8424;
        public static final int select_dialog_singlechoice_material=8425;
        public static final int share_dialog=8426;
        public static final int share_item=8427;
        public static final int shop_car_title=8428;
        public static final int support_simple_spinner_dropdown_item=8429;
        public static final int swipeback_layout=8430;
        /**
         * The nine test_ layouts take 8431 to 8439. They are numbered in the same run as every
         * other layout.
         */
        public static final int test_action_chip=8431;
        public static final int test_chip_zero_corner_radius=8432;
        public static final int test_design_checkbox=8433;
        public static final int test_design_radiobutton=8434;
        public static final int test_reflow_chipgroup=8435;
        public static final int test_toolbar=8436;
        public static final int test_toolbar_custom_background=8437;
        public static final int test_toolbar_elevation=8438;
        public static final int test_toolbar_surface=8439;
        public static final int text_view_with_line_height_from_appearance=8440;
        public static final int text_view_with_line_height_from_layout=8441;
        public static final int text_view_with_line_height_from_style=8442;
        public static final int text_view_with_theme_line_height=8443;
        public static final int text_view_without_line_height=8444;
        public static final int three_four_layout=8445;
        /**
         * The seven ucrop_ layouts hold 8446 to 8452, separate from the ucrop_ style, string and
         * styleable fields of the same prefix.
         */
        public static final int ucrop_activity_photobox=8446;
        public static final int ucrop_aspect_ratio=8447;
        public static final int ucrop_controls=8448;
        public static final int ucrop_fragment_photobox=8449;
        public static final int ucrop_layout_rotate_wheel=8450;
        public static final int ucrop_layout_scale_wheel=8451;
        public static final int ucrop_view=8452;
        public static final int userinfo_edit_text=8453;
        public static final int view_activite=8454;
        public static final int view_agreement=8455;
        public static final int view_av_player=8456;
        public static final int view_award=8457;
        public static final int view_buy_vip_success=8458;
        public static final int view_car_store=8459;
        public static final int view_editable=8460;
        public static final int view_exit=8461;
        public static final int view_family_mark=8462;
        public static final int view_fans_group_join=8463;
        public static final int view_festival_atmo=8464;
        public static final int view_gift_grid_combo=8465;
        public static final int view_good_number=8466;
        public static final int view_item=8467;
        public static final int view_line_chat_call_v2=8468;
        public static final int view_live_chat_slide_item=8469;
        public static final int view_live_dragon_addwealth=8470;
        public static final int view_live_dragon_game=8471;
        public static final int view_live_studio_beauty=8472;
        public static final int view_live_studio_beauty_bar=8473;
        public static final int view_loading_button=8474;
        public static final int view_login_bar_2=8475;
        public static final int view_main_pager_title_view=8476;
        public static final int view_market_buy_vip=8477;
        public static final int view_modify_name=8478;
        public static final int view_pay_btn_item=8479;
        public static final int view_pay_btn_item2=8480;
        public static final int view_persional=8481;
        public static final int view_privilege_level=8482;
        public static final int view_relieve_bind=8483;
        public static final int view_request_msg=8484;
        public static final int view_side_header_layout=8485;
        public static final int view_stub_livecomboview=8486;
        public static final int view_stub_multilinearlayout=8487;
        public static final int view_subtitleview=8488;
        public static final int view_title_bar=8489;
        public static final int view_week_star=8490;
        public static final int view_yzm=8491;
        /**
         * vip_adapter_item at 8492 is the last layout value; menu uses 8493 next.
         */
        public static final int vip_adapter_item=8492;
    }
    /**
     * The one plurals field holds 8494, between menu's 8493 and string's first value 8495.
     */
    public static final class plurals {
        public static final int mtrl_badge_content_description = 8494;
    }
    /**
     * The only menu field is 8493. It is unrelated to BottomNavigationView_menu in styleable,
     * which is 11297.
     */
    public static final class menu {
        public static final int ucrop_menu_activity = 8493;
    }
    /**
     * The 57 integer fields run 7782 to 7838, one per line.
     */
    public static final class integer {
        public static final int abc_config_activityDefaultDur=7782;
        public static final int abc_config_activityShortDur=7783;
        public static final int animation_default_duration=7784;
        public static final int aoffsetwidth=7785;
        public static final int app_bar_elevation_anim_duration=7786;
        public static final int bottom_sheet_slide_duration=7787;
        public static final int cancel_button_image_alpha=7788;
        public static final int car_buy_btn_padding=7789;
        public static final int car_store_buy_padding=7790;
        public static final int config_tooltipAnimTime=7791;
        public static final int cpb_default_max_sweep_angle=7792;
        public static final int cpb_default_min_sweep_angle=7793;
        public static final int default_circle_indicator_orientation=7794;
        public static final int default_title_indicator_footer_indicator_style=7795;
        public static final int default_title_indicator_line_position=7796;
        public static final int default_underline_indicator_fade_delay=7797;
        public static final int default_underline_indicator_fade_length=7798;
        public static final int design_snackbar_text_max_lines=7799;
        /**
         * design_tab_indicator_anim_duration_ms is 7800, between 7799 and 7801, so its value is
         * its position in the run rather than any duration the name mentions.
         */
        public static final int design_tab_indicator_anim_duration_ms=7800;
        public static final int find_center_columns=7801;
        public static final int find_center_stretchmode=7802;
        public static final int find_down_columns=7803;
        public static final int find_down_stretchmode=7804;
        public static final int find_up_columns=7805;
        public static final int five_offsetheight=7806;
        public static final int five_offsetwidth=7807;
        public static final int hide_password_duration=7808;
        public static final int hoffsetwidth=7809;
        public static final int live_chat_gif_scale_x=7810;
        public static final int live_chat_gif_scale_y=7811;
        public static final int live_chat_level_scale_x=7812;
        public static final int live_chat_level_scale_y=7813;
        public static final int loffsetwidth=7814;
        public static final int mtrl_badge_max_character_count=7815;
        public static final int mtrl_btn_anim_delay_ms=7816;
        public static final int mtrl_btn_anim_duration_ms=7817;
        public static final int mtrl_calendar_header_orientation=7818;
        public static final int mtrl_calendar_selection_text_lines=7819;
        public static final int mtrl_calendar_year_selector_span=7820;
        public static final int mtrl_card_anim_delay_ms=7821;
        public static final int mtrl_card_anim_duration_ms=7822;
        public static final int mtrl_chip_anim_duration=7823;
        public static final int mtrl_tab_indicator_anim_duration_ms=7824;
        public static final int nine_offsetheight=7825;
        public static final int nine_offsetwidth=7826;
        public static final int popup_receiver_tips_OffsetX=7827;
        public static final int popup_receiver_tips_OffsetY=7828;
        /**
         * ranking_page_count at 7829 and status_bar_notification_info_maxnum at 7831 are
         * sequential positions too. Nothing here stores a count or a maximum.
         */
        public static final int ranking_page_count=7829;
        public static final int show_password_duration=7830;
        public static final int status_bar_notification_info_maxnum=7831;
        public static final int text_whole_net_anima_base_size=7832;
        public static final int text_whole_net_anima_gift_name_size=7833;
        public static final int text_whole_net_anima_nick_name_size=7834;
        public static final int top_rang_count_popular=7835;
        public static final int top_rang_count_wealth=7836;
        public static final int ucrop_progress_loading_anim_time=7837;
        public static final int voffsetwidth=7838;
    }
    /**
     * Id values form two runs in the shown lines, 5266 to 5596 in decimal and 6101 to 6605 in hex.
     * Each value is used once.
     */
    public static final class id {
        /**
         * ALT is 5266, one more than the last drawable value yzm_defaults at 5265.
         */
        public static final int ALT=5266;
        public static final int BOTTOM_END=5267;
        public static final int BOTTOM_START=5268;
        public static final int BaseQuickAdapter_databinding_support=5269;
        public static final int BaseQuickAdapter_dragging_support=5270;
        public static final int BaseQuickAdapter_swiping_support=5271;
        public static final int BaseQuickAdapter_viewholder_support=5272;
        public static final int CTRL=5273;
        public static final int FILL=5274;
        public static final int FUNCTION=5275;
        public static final int FixedBehind=5276;
        public static final int FixedFront=5277;
        public static final int META=5278;
        public static final int MatchLayout=5279;
        public static final int NO_DEBUG=5280;
        public static final int SHIFT=5281;
        public static final int SHOW_ALL=5282;
        public static final int SHOW_PATH=5283;
        public static final int SHOW_PROGRESS=5284;
        public static final int STROKE=5285;
        public static final int SYM=5286;
        public static final int Scale=5287;
        public static final int TOP_END=5288;
        public static final int TOP_START=5289;
        public static final int Translate=5290;
        public static final int a=5291;
        public static final int about_rl=5292;
        public static final int accelerate=5293;
        public static final int accessibility_action_clickable_span=5294;
        /**
         * accessibility_custom_action_ suffixes sort as text: _0 is 5295, _1 5296, _10 5297, _19
         * 5306, _2 5307, _3 5318, _31 5320 and _9 5326. Only _0 and _1 equal 5295 + n.
         */
        public static final int accessibility_custom_action_0=5295;
        public static final int accessibility_custom_action_1=5296;
        public static final int accessibility_custom_action_10=5297;
        public static final int accessibility_custom_action_11=5298;
        public static final int accessibility_custom_action_12=5299;
        public static final int accessibility_custom_action_13=5300;
        public static final int accessibility_custom_action_14=5301;
        public static final int accessibility_custom_action_15=5302;
        public static final int accessibility_custom_action_16=5303;
        public static final int accessibility_custom_action_17=5304;
        public static final int accessibility_custom_action_18=5305;
        public static final int accessibility_custom_action_19=5306;
        public static final int accessibility_custom_action_2=5307;
        public static final int accessibility_custom_action_20=5308;
        public static final int accessibility_custom_action_21=5309;
        public static final int accessibility_custom_action_22=5310;
        public static final int accessibility_custom_action_23=5311;
        public static final int accessibility_custom_action_24=5312;
        public static final int accessibility_custom_action_25=5313;
        public static final int accessibility_custom_action_26=5314;
        public static final int accessibility_custom_action_27=5315;
        public static final int accessibility_custom_action_28=5316;
        public static final int accessibility_custom_action_29=5317;
        public static final int accessibility_custom_action_3=5318;
        public static final int accessibility_custom_action_30=5319;
        public static final int accessibility_custom_action_31=5320;
        public static final int accessibility_custom_action_4=5321;
        public static final int accessibility_custom_action_5=5322;
        public static final int accessibility_custom_action_6=5323;
        public static final int accessibility_custom_action_7=5324;
        public static final int accessibility_custom_action_8=5325;
        public static final int accessibility_custom_action_9=5326;
        public static final int aclv_item_talent_show=5327;
        public static final int aclv_living=5328;
        /**
         * action0 at 5329 precedes action_bar at 5330, the digit sorting before the underscore in
         * this ordering.
         */
        public static final int action0=5329;
        public static final int action_bar=5330;
        public static final int action_bar_activity_content=5331;
        public static final int action_bar_container=5332;
        public static final int action_bar_root=5333;
        public static final int action_bar_spinner=5334;
        public static final int action_bar_subtitle=5335;
        public static final int action_bar_title=5336;
        public static final int action_container=5337;
        public static final int action_context_bar=5338;
        public static final int action_divider=5339;
        public static final int action_image=5340;
        public static final int action_menu_divider=5341;
        public static final int action_menu_presenter=5342;
        public static final int action_mode_bar=5343;
        public static final int action_mode_bar_stub=5344;
        public static final int action_mode_close_button=5345;
        public static final int action_text=5346;
        public static final int actions=5347;
        public static final int activity_chooser_view_content=5348;
        public static final int activity_gridview=5349;
        public static final int activity_main=5350;
        public static final int activity_photo_browse_back_ib=5351;
        public static final int activity_photo_browse_delete_ib=5352;
        public static final int activity_photo_browse_placeholder=5353;
        public static final int activity_photo_browse_tag_tv=5354;
        public static final int activity_photo_browse_top_rl=5355;
        public static final int activity_search_guess_like_tv=5356;
        public static final int add=5357;
        public static final int agv_view=5358;
        public static final int al_clip_living=5359;
        public static final int al_living=5360;
        public static final int alertTitle=5361;
        public static final int alignBounds=5362;
        public static final int alignMargins=5363;
        public static final int aligned=5364;
        public static final int all=5365;
        public static final int always=5366;
        public static final int amto_view=5367;
        public static final int animateToEnd=5368;
        public static final int animateToStart=5369;
        public static final int animation_layout=5370;
        public static final int animation_view=5371;
        public static final int ap_player=5372;
        public static final int app_bar=5373;
        public static final int asConfigured=5374;
        public static final int async=5375;
        public static final int auto=5376;
        public static final int autoComplete=5377;
        public static final int autoCompleteToEnd=5378;
        public static final int autoCompleteToStart=5379;
        public static final int avclip_commentlist_view=5380;
        public static final int avclip_input_view=5381;
        public static final int back_tv=5382;
        public static final int badge_item1=5383;
        public static final int badge_item2=5384;
        public static final int badge_item3=5385;
        public static final int badge_item4=5386;
        public static final int banner=5387;
        public static final int bannerContainer=5388;
        public static final int bannerDefaultImage=5389;
        public static final int bannerTitle=5390;
        public static final int bannerViewPager=5391;
        public static final int barrier=5392;
        public static final int baseline=5393;
        public static final int beauty_picker=5394;
        public static final int beginOnFirstDraw=5395;
        public static final int beginning=5396;
        public static final int below=5397;
        public static final int bidirectional=5398;
        public static final int blocking=5399;
        public static final int bltv_name=5400;
        public static final int bottom=5401;
        public static final int bounce=5402;
        public static final int br_count=5403;
        public static final int br_head=5404;
        public static final int bt_award=5405;
        public static final int bt_buy=5406;
        public static final int bt_forget=5407;
        public static final int bt_get_code=5408;
        public static final int bt_left=5409;
        public static final int bt_level_introduction=5410;
        public static final int bt_number=5411;
        public static final int bt_open=5412;
        public static final int bt_right=5413;
        public static final int bt_search_buy=5414;
        public static final int bt_submit_buy=5415;
        public static final int bt_vip=5416;
        /**
         * btnCancel, btnDelete and btnSubmit at 5417 to 5419 come before every btn_ field, which
         * start at 5420. Capital-letter suffixes sort ahead of underscore ones here.
         */
        public static final int btnCancel=5417;
        public static final int btnDelete=5418;
        public static final int btnSubmit=5419;
        public static final int btn_Knowledge=5420;
        public static final int btn_about=5421;
        public static final int btn_account=5422;
        public static final int btn_account_more=5423;
        public static final int btn_add_system_msg=5424;
        public static final int btn_agree=5425;
        public static final int btn_agreement=5426;
        public static final int btn_agreement_privacy=5427;
        public static final int btn_agreement_user_service=5428;
        public static final int btn_anchor_balance=5429;
        public static final int btn_apply_anchor=5430;
        public static final int btn_apply_microphone=5431;
        public static final int btn_attention=5432;
        public static final int btn_audience=5433;
        public static final int btn_back=5434;
        public static final int btn_cancel=5435;
        public static final int btn_change=5436;
        public static final int btn_close=5437;
        public static final int btn_combo=5438;
        public static final int btn_commit=5439;
        public static final int btn_competitor_attention=5440;
        public static final int btn_create=5441;
        public static final int btn_diamond=5442;
        public static final int btn_disctribut=5443;
        public static final int btn_dismiss=5444;
        public static final int btn_email=5445;
        public static final int btn_excharge=5446;
        public static final int btn_fans_group=5447;
        public static final int btn_fgv=5448;
        public static final int btn_find=5449;
        public static final int btn_find_family=5450;
        public static final int btn_find_family_top=5451;
        public static final int btn_find_night=5452;
        public static final int btn_find_popular=5453;
        public static final int btn_find_shop=5454;
        public static final int btn_find_start=5455;
        public static final int btn_find_super_start=5456;
        public static final int btn_find_wealth=5457;
        public static final int btn_find_week_gift=5458;
        public static final int btn_find_week_rich=5459;
        public static final int btn_forgot=5460;
        public static final int btn_go_living=5461;
        public static final int btn_guard=5462;
        public static final int btn_hide_rain=5463;
        public static final int btn_info=5464;
        public static final int btn_item_talent_show_attention=5465;
        public static final int btn_layout=5466;
        public static final int btn_line_chat_manage=5467;
        public static final int btn_line_chat_record=5468;
        public static final int btn_loading=5469;
        public static final int btn_login=5470;
        public static final int btn_login_more=5471;
        public static final int btn_login_phone=5472;
        public static final int btn_login_qq=5473;
        public static final int btn_login_sms=5474;
        public static final int btn_login_wechat=5475;
        public static final int btn_menu=5476;
        public static final int btn_message=5477;
        public static final int btn_my_badge=5478;
        public static final int btn_my_car=5479;
        public static final int btn_my_privilege=5480;
        public static final int btn_my_prize=5481;
        public static final int btn_my_tool=5482;
        public static final int btn_my_video=5483;
        public static final int btn_new_hand=5484;
        public static final int btn_next=5485;
        public static final int btn_not=5486;
        public static final int btn_off_car=5487;
        public static final int btn_off_comment=5488;
        public static final int btn_off_gift=5489;
        public static final int btn_off_hide=5490;
        public static final int btn_off_knight=5491;
        public static final int btn_off_praise=5492;
        public static final int btn_off_sound=5493;
        public static final int btn_oneshot=5494;
        public static final int btn_open_knight=5495;
        public static final int btn_options=5496;
        public static final int btn_out_attention_dialog=5497;
        public static final int btn_pay=5498;
        public static final int btn_pay_as_phone_card_submit=5499;
        public static final int btn_pay_to_pay_submit=5500;
        public static final int btn_praise=5501;
        public static final int btn_qqblog=5502;
        public static final int btn_rank=5503;
        public static final int btn_reply=5504;
        public static final int btn_reset_agree_protocol=5505;
        public static final int btn_route_test=5506;
        public static final int btn_send_chat=5507;
        public static final int btn_send_fungame=5508;
        public static final int btn_send_msg=5509;
        public static final int btn_service=5510;
        public static final int btn_setting=5511;
        public static final int btn_share=5512;
        public static final int btn_shop=5513;
        public static final int btn_sign=5514;
        public static final int btn_sign_up=5515;
        public static final int btn_sned_gift=5516;
        public static final int btn_source=5517;
        public static final int btn_sure_delete=5518;
        public static final int btn_switch=5519;
        public static final int btn_talent_show_title_attention=5520;
        public static final int btn_update=5521;
        public static final int btn_vip=5522;
        public static final int btn_vip_service=5523;
        public static final int btn_wealth_recharge=5524;
        public static final int btn_weibo=5525;
        public static final int btn_youth_mode=5526;
        public static final int buttom_line=5527;
        public static final int buttonPanel=5528;
        public static final int cancel_action=5529;
        public static final int cancel_button=5530;
        public static final int car_item=5531;
        /**
         * car_item1 to car_item3 are 5532 to 5534, and car_item at 5531 comes before them.
         */
        public static final int car_item1=5532;
        public static final int car_item2=5533;
        public static final int car_item3=5534;
        public static final int cb=5535;
        public static final int cb_agreement=5536;
        public static final int cb_seat_bg=5537;
        public static final int cdv_count_down=5538;
        public static final int center=5539;
        public static final int center_crop=5540;
        public static final int center_horizontal=5541;
        public static final int center_inside=5542;
        public static final int center_vertical=5543;
        public static final int chain=5544;
        public static final int chains=5545;
        public static final int check=5546;
        public static final int checkbox=5547;
        public static final int checked=5548;
        public static final int chip=5549;
        /**
         * chip1 to chip3 are 5550 to 5552, and chip_group follows at 5553.
         */
        public static final int chip1=5550;
        public static final int chip2=5551;
        public static final int chip3=5552;
        public static final int chip_group=5553;
        public static final int chronometer=5554;
        public static final int circle=5555;
        public static final int circleIndicator=5556;
        public static final int circle_center=5557;
        public static final int circular=5558;
        public static final int civ_item_fans_group_rank_avatar=5559;
        public static final int civ_item_split_pk_gift_rank_avatar=5560;
        public static final int civ_item_split_pk_gift_rank_avatar_empty=5561;
        public static final int cl_fans_group=5562;
        public static final int cl_talent_show_title=5563;
        public static final int clamp=5564;
        public static final int clear_text=5565;
        public static final int clip_horizontal=5566;
        public static final int clip_vertical=5567;
        public static final int collapseActionView=5568;
        public static final int confirm_button=5569;
        public static final int container=5570;
        public static final int content=5571;
        public static final int contentPanel=5572;
        public static final int content_container=5573;
        public static final int contenter=5574;
        public static final int controls_shadow=5575;
        public static final int controls_wrapper=5576;
        public static final int coordinator=5577;
        public static final int cos=5578;
        public static final int cpi_bannar=5579;
        public static final int current_privilege_gridview=5580;
        public static final int current_scene=5581;
        public static final int custom=5582;
        public static final int customPanel=5583;
        public static final int cut=5584;
        public static final int cv_profile=5585;
        public static final int cvpi=5586;
        /**
         * cwi_first, cwi_second and cwi_third are 5587 to 5589, ordered by name, which here
         * happens to match first, second, third.
         */
        public static final int cwi_first=5587;
        public static final int cwi_second=5588;
        public static final int cwi_third=5589;
        public static final int dataBinding=5590;
        public static final int date_picker_actions=5591;
        public static final int day=5592;
        public static final int day_record_view=5593;
        public static final int decelerate=5594;
        public static final int decelerateAndComplete=5595;
        public static final int decor_content_parent=5596;
        /**
         * iv_head_my is 0x0000017d5 = 4096 + 7·256 + 13·16 + 5 = 6101. The literal has nine hex
         * digits; leading zeros after 0x are allowed and still mean hex. A decimal literal with a
         * leading 0 would instead be read as octal.
         */
        public static final int iv_head_my = 0x0000017d5;
        public static final int iv_head_out_attention_dialog = 0x0000017d6;
        public static final int iv_head_ta = 0x0000017d7;
        public static final int iv_header = 0x0000017d8;
        public static final int iv_headlines_gift = 0x0000017d9;
        public static final int iv_help = 0x0000017da;
        public static final int iv_hit_one = 0x0000017db;
        public static final int iv_hit_ten = 0x0000017dc;
        public static final int iv_icon = 0x0000017dd;
        public static final int iv_image = 0x0000017de;
        public static final int iv_inform_marketing = 0x0000017df;
        public static final int iv_inform_polity = 0x0000017e0;
        public static final int iv_inform_porn = 0x0000017e1;
        public static final int iv_input = 0x0000017e2;
        public static final int iv_introduce = 0x0000017e3;
        public static final int iv_item_fans_group_active_avatar = 0x0000017e4;
        public static final int iv_item_fans_group_active_vip_type = 0x0000017e5;
        public static final int iv_item_fans_group_active_wealth_level = 0x0000017e6;
        public static final int iv_item_fans_group_rank_crown = 0x0000017e7;
        public static final int iv_item_fans_today_task = 0x0000017e8;
        public static final int iv_item_serice_center_flag = 0x0000017e9;
        public static final int iv_item_talent_show_avatar = 0x0000017ea;
        public static final int iv_item_talent_show_vip_type = 0x0000017eb;
        public static final int iv_item_talent_show_wealth_level = 0x0000017ec;
        public static final int iv_kick = 0x0000017ed;
        public static final int iv_kick_protect = 0x0000017ee;
        public static final int iv_liang = 0x0000017ef;
        public static final int iv_like = 0x0000017f0;
        public static final int iv_line_chat_status = 0x0000017f1;
        public static final int iv_live = 0x0000017f2;
        public static final int iv_live_main_like = 0x0000017f3;
        public static final int iv_live_main_message = 0x0000017f4;
        public static final int iv_living = 0x0000017f5;
        public static final int iv_loading_guide = 0x0000017f6;
        public static final int iv_logo = 0x0000017f7;
        public static final int iv_ls = 0x0000017f8;
        /**
         * iv_lv0 to iv_lv5 are 0x17f9 to 0x17fe, that is 6137 to 6142. With single-digit suffixes,
         * iv_lvn is 6137 + n.
         */
        public static final int iv_lv0 = 0x0000017f9;
        public static final int iv_lv1 = 0x0000017fa;
        public static final int iv_lv2 = 0x0000017fb;
        public static final int iv_lv3 = 0x0000017fc;
        public static final int iv_lv4 = 0x0000017fd;
        public static final int iv_lv5 = 0x0000017fe;
        public static final int iv_manager = 0x0000017ff;
        public static final int iv_menu = 0x000001800;
        public static final int iv_mine = 0x000001801;
        public static final int iv_moods = 0x000001802;
        public static final int iv_more = 0x000001803;
        public static final int iv_myself_split_pk = 0x000001804;
        public static final int iv_name = 0x000001805;
        public static final int iv_name_spinner = 0x000001806;
        public static final int iv_new_user_head_view_v2_bg = 0x000001807;
        public static final int iv_next_one = 0x000001808;
        public static final int iv_next_ten = 0x000001809;
        public static final int iv_now = 0x00000180a;
        public static final int iv_num_spinner = 0x00000180b;
        public static final int iv_other_split_pk = 0x00000180c;
        public static final int iv_phiving = 0x00000180d;
        public static final int iv_picture = 0x00000180e;
        public static final int iv_picture1 = 0x00000180f;
        public static final int iv_picture2 = 0x000001810;
        public static final int iv_picture3 = 0x000001811;
        public static final int iv_picture_delected1 = 0x000001812;
        public static final int iv_picture_delected2 = 0x000001813;
        public static final int iv_picture_delected3 = 0x000001814;
        public static final int iv_pop_live_title_item = 0x000001815;
        public static final int iv_praise = 0x000001816;
        public static final int iv_praise_num = 0x000001817;
        public static final int iv_rank = 0x000001818;
        public static final int iv_rank_head = 0x000001819;
        public static final int iv_rankingLev = 0x00000181a;
        public static final int iv_red_pack_star = 0x00000181b;
        public static final int iv_register = 0x00000181c;
        public static final int iv_repeat_again = 0x00000181d;
        public static final int iv_restore = 0x00000181e;
        public static final int iv_result_gift = 0x00000181f;
        public static final int iv_reward = 0x000001820;
        public static final int iv_reward_3j = 0x000001821;
        public static final int iv_right = 0x000001822;
        public static final int iv_sad = 0x000001823;
        public static final int iv_scan_icon = 0x000001824;
        public static final int iv_search = 0x000001825;
        public static final int iv_selected = 0x000001826;
        public static final int iv_send_dynamic = 0x000001827;
        public static final int iv_send_heart = 0x000001828;
        public static final int iv_send_img = 0x000001829;
        public static final int iv_set = 0x00000182a;
        public static final int iv_shader = 0x00000182b;
        public static final int iv_shaizi = 0x00000182c;
        public static final int iv_show_broadcast = 0x00000182d;
        public static final int iv_show_expresstion = 0x00000182e;
        public static final int iv_show_password = 0x00000182f;
        /**
         * iv_single_bet_100, _1000 and _10000 are 0x1830, 0x1831 and 0x1832, that is 6192, 6193
         * and 6194. The number in the name is not the value.
         */
        public static final int iv_single_bet_100 = 0x000001830;
        public static final int iv_single_bet_1000 = 0x000001831;
        public static final int iv_single_bet_10000 = 0x000001832;
        public static final int iv_slide_comment = 0x000001833;
        public static final int iv_slide_hande = 0x000001834;
        public static final int iv_solid = 0x000001835;
        public static final int iv_split_pk_backpack = 0x000001836;
        public static final int iv_split_pk_bottom_bg = 0x000001837;
        public static final int iv_star = 0x000001838;
        public static final int iv_star_level = 0x000001839;
        public static final int iv_startRecord = 0x00000183a;
        public static final int iv_switch = 0x00000183b;
        public static final int iv_take_photo = 0x00000183c;
        public static final int iv_thumbnail = 0x00000183d;
        public static final int iv_tip = 0x00000183e;
        public static final int iv_tip_whisper = 0x00000183f;
        public static final int iv_title = 0x000001840;
        public static final int iv_to_livingroom = 0x000001841;
        public static final int iv_tool = 0x000001842;
        public static final int iv_tool_first = 0x000001843;
        public static final int iv_treasure_box = 0x000001844;
        public static final int iv_up = 0x000001845;
        public static final int iv_up_indicator = 0x000001846;
        public static final int iv_user_head = 0x000001847;
        public static final int iv_user_icon = 0x000001848;
        public static final int iv_user_img = 0x000001849;
        public static final int iv_user_info_star_level = 0x00000184a;
        public static final int iv_user_info_vip_level = 0x00000184b;
        public static final int iv_user_info_wealth_level = 0x00000184c;
        public static final int iv_video = 0x00000184d;
        public static final int iv_vip = 0x00000184e;
        public static final int iv_vip_type = 0x00000184f;
        public static final int iv_vs_gift_rank = 0x000001850;
        public static final int iv_wealth = 0x000001851;
        public static final int iv_wealth_level = 0x000001852;
        public static final int iv_whisper = 0x000001853;
        public static final int iv_yes = 0x000001854;
        public static final int iv_yzm_pic = 0x000001855;
        public static final int ivs = 0x000001856;
        public static final int jumpToEnd = 0x000001857;
        public static final int jumpToStart = 0x000001858;
        public static final int l0 = 0x000001859;
        public static final int l1 = 0x00000185a;
        public static final int l2 = 0x00000185b;
        public static final int l3 = 0x00000185c;
        public static final int lLayout_content = 0x00000185d;
        public static final int labeled = 0x00000185e;
        public static final int largeLabel = 0x00000185f;
        public static final int lav_empty = 0x000001860;
        public static final int lav_find = 0x000001861;
        public static final int lav_like = 0x000001862;
        public static final int lav_live = 0x000001863;
        public static final int lav_living = 0x000001864;
        public static final int lav_mine = 0x000001865;
        public static final int lav_state = 0x000001866;
        public static final int lav_title = 0x000001867;
        public static final int lav_video = 0x000001868;
        public static final int layout = 0x000001869;
        public static final int layout_aspect_ratio = 0x00000186a;
        public static final int layout_background = 0x00000186b;
        public static final int layout_beauty_water_countdown_tv = 0x00000186c;
        public static final int layout_find = 0x00000186d;
        public static final int layout_live = 0x00000186e;
        public static final int layout_living_list_near_header_cl = 0x00000186f;
        public static final int layout_progress = 0x000001870;
        public static final int layout_progress_holder = 0x000001871;
        public static final int layout_rotate_wheel = 0x000001872;
        public static final int layout_scale_wheel = 0x000001873;
        public static final int layout_secondary_progress = 0x000001874;
        public static final int layout_texture_video_player_iv = 0x000001875;
        public static final int layout_video = 0x000001876;
        public static final int layout_view_living_anchor_cage_view = 0x000001877;
        public static final int layout_whisper_tips_content_tv = 0x000001878;
        public static final int left = 0x000001879;
        public static final int left_anim_pk_split = 0x00000187a;
        public static final int left_logo = 0x00000187b;
        public static final int like_container = 0x00000187c;
        public static final int line = 0x00000187d;
        /**
         * line1 is 0x187e = 6270, line10 6271, line11 6272, line12 6273, line2 0x1882 = 6274 and
         * line9 0x1889 = 6281. lineN cannot be computed from N.
         */
        public static final int line1 = 0x00000187e;
        public static final int line10 = 0x00000187f;
        public static final int line11 = 0x000001880;
        public static final int line12 = 0x000001881;
        public static final int line2 = 0x000001882;
        public static final int line3 = 0x000001883;
        public static final int line4 = 0x000001884;
        public static final int line5 = 0x000001885;
        public static final int line6 = 0x000001886;
        public static final int line7 = 0x000001887;
        public static final int line8 = 0x000001888;
        public static final int line9 = 0x000001889;
        public static final int line_below_tips = 0x00000188a;
        public static final int line_bottom = 0x00000188b;
        public static final int line_top = 0x00000188c;
        public static final int linear = 0x00000188d;
        public static final int linearLayout = 0x00000188e;
        public static final int linkmic_surface_id = 0x00000188f;
        public static final int listMode = 0x000001890;
        public static final int list_item = 0x000001891;
        public static final int list_pop = 0x000001892;
        public static final int live_anim_big_img = 0x000001893;
        public static final int live_chat_style = 0x000001894;
        public static final int live_fans_magic_indicator = 0x000001895;
        public static final int live_fans_viewpager = 0x000001896;
        public static final int live_game_webview = 0x000001897;
        public static final int live_gift_display = 0x000001898;
        public static final int live_guard_magic_indicator = 0x000001899;
        public static final int live_guard_viewpager = 0x00000189a;
        public static final int live_input_broadcast_parent_fl = 0x00000189b;
        public static final int live_input_public_parent_fl = 0x00000189c;
        public static final int live_input_whisper_parent_fl = 0x00000189d;
        public static final int live_item_1 = 0x00000189e;
        public static final int live_video_cover = 0x00000189f;
        public static final int live_webProgres = 0x0000018a0;
        public static final int lk_activity_bar = 0x0000018a1;
        public static final int lk_fra_pay_ali_union_layout1 = 0x0000018a2;
        public static final int lk_fra_pay_center_choose_pay_way_tip = 0x0000018a3;
        public static final int lk_pay_recharge_card_clear_num = 0x0000018a4;
        public static final int lk_pay_recharge_card_clear_psw = 0x0000018a5;
        public static final int lk_pay_recharge_card_layout3 = 0x0000018a6;
        public static final int lk_pay_recharge_card_spinner = 0x0000018a7;
        public static final int lk_pay_recharge_card_tip1_text = 0x0000018a8;
        public static final int lk_view_pay_btn_item__desc_tv = 0x0000018a9;
        public static final int lk_view_pay_btn_item_iv = 0x0000018aa;
        public static final int lk_view_pay_btn_item_tv = 0x0000018ab;
        public static final int ll = 0x0000018ac;
        public static final int ll_1 = 0x0000018ad;
        public static final int ll_180 = 0x0000018ae;
        public static final int ll_2 = 0x0000018af;
        public static final int ll_360 = 0x0000018b0;
        public static final int ll_5lv_parent = 0x0000018b1;
        public static final int ll_accountLogin = 0x0000018b2;
        public static final int ll_anchor_action = 0x0000018b3;
        public static final int ll_anchor_label = 0x0000018b4;
        public static final int ll_anchor_recommend1 = 0x0000018b5;
        public static final int ll_anchor_recommend2 = 0x0000018b6;
        public static final int ll_anchor_seat = 0x0000018b7;
        public static final int ll_badge = 0x0000018b8;
        public static final int ll_badge_content = 0x0000018b9;
        public static final int ll_bar = 0x0000018ba;
        public static final int ll_beauty_water_countdown = 0x0000018bb;
        public static final int ll_box_content = 0x0000018bc;
        public static final int ll_btn = 0x0000018bd;
        public static final int ll_btns = 0x0000018be;
        public static final int ll_car = 0x0000018bf;
        public static final int ll_combo = 0x0000018c0;
        public static final int ll_comment_child_item = 0x0000018c1;
        public static final int ll_comment_num = 0x0000018c2;
        public static final int ll_commenthead = 0x0000018c3;
        public static final int ll_container = 0x0000018c4;
        public static final int ll_content = 0x0000018c5;
        public static final int ll_content_charts_wealth_item = 0x0000018c6;
        public static final int ll_corner = 0x0000018c7;
        public static final int ll_exchargeParent = 0x0000018c8;
        public static final int ll_family = 0x0000018c9;
        public static final int ll_family_and_badge = 0x0000018ca;
        public static final int ll_family_level = 0x0000018cb;
        public static final int ll_family_mass_reward = 0x0000018cc;
        public static final int ll_family_name = 0x0000018cd;
        public static final int ll_family_remard_content = 0x0000018ce;
        public static final int ll_fans_group_top = 0x0000018cf;
        public static final int ll_fgv_mine = 0x0000018d0;
        public static final int ll_fruit_content = 0x0000018d1;
        public static final int ll_gift = 0x0000018d2;
        public static final int ll_has_disount = 0x0000018d3;
        public static final int ll_head = 0x0000018d4;
        public static final int ll_hit_content = 0x0000018d5;
        public static final int ll_input = 0x0000018d6;
        public static final int ll_item_fans_today_task_content = 0x0000018d7;
        public static final int ll_join = 0x0000018d8;
        public static final int ll_layout_split_pk_candidate = 0x0000018d9;
        public static final int ll_left = 0x0000018da;
        public static final int ll_level = 0x0000018db;
        public static final int ll_linescontent = 0x0000018dc;
        public static final int ll_loading = 0x0000018dd;
        public static final int ll_manicontainer = 0x0000018de;
        public static final int ll_modify_pass_no_first = 0x0000018df;
        public static final int ll_money_total = 0x0000018e0;
        public static final int ll_ninety = 0x0000018e1;
        public static final int ll_no_pay_charge_discount = 0x0000018e2;
        public static final int ll_one_two = 0x0000018e3;
        public static final int ll_oneshotParent = 0x0000018e4;
        public static final int ll_operate = 0x0000018e5;
        public static final int ll_outer = 0x0000018e6;
        public static final int ll_parent = 0x0000018e7;
        public static final int ll_payType = 0x0000018e8;
        public static final int ll_placeholder = 0x0000018e9;
        public static final int ll_praise_num = 0x0000018ea;
        public static final int ll_priceslist = 0x0000018eb;
        public static final int ll_qq_tel = 0x0000018ec;
        public static final int ll_qucik_chat = 0x0000018ed;
        public static final int ll_recommend = 0x0000018ee;
        public static final int ll_record = 0x0000018ef;
        public static final int ll_set_explain = 0x0000018f0;
        public static final int ll_setting = 0x0000018f1;
        public static final int ll_show_img = 0x0000018f2;
        public static final int ll_star = 0x0000018f3;
        public static final int ll_tab = 0x0000018f4;
        public static final int ll_tag = 0x0000018f5;
        public static final int ll_talent_show_title_anchor_info = 0x0000018f6;
        public static final int ll_thirds = 0x0000018f7;
        public static final int ll_three_four = 0x0000018f8;
        public static final int ll_time_split_pk = 0x0000018f9;
        public static final int ll_tip1 = 0x0000018fa;
        public static final int ll_tip2 = 0x0000018fb;
        public static final int ll_tip3 = 0x0000018fc;
        public static final int ll_tips = 0x0000018fd;
        public static final int ll_title = 0x0000018fe;
        public static final int ll_tpi = 0x0000018ff;
        public static final int ll_vip = 0x000001900;
        public static final int ll_vip_market = 0x000001901;
        public static final int ll_wealth = 0x000001902;
        public static final int ll_yzm = 0x000001903;
        public static final int llyt_bottom_content = 0x000001904;
        public static final int llyt_bottom_full = 0x000001905;
        public static final int llyt_call = 0x000001906;
        public static final int llyt_coin = 0x000001907;
        public static final int llyt_content = 0x000001908;
        public static final int llyt_current_privilege = 0x000001909;
        public static final int llyt_dialog = 0x00000190a;
        public static final int llyt_frame = 0x00000190b;
        public static final int llyt_full = 0x00000190c;
        public static final int llyt_indicator = 0x00000190d;
        public static final int llyt_left = 0x00000190e;
        public static final int llyt_new = 0x00000190f;
        public static final int llyt_nick = 0x000001910;
        public static final int llyt_old = 0x000001911;
        public static final int llyt_oper = 0x000001912;
        public static final int llyt_particle = 0x000001913;
        public static final int llyt_right = 0x000001914;
        public static final int llyt_side = 0x000001915;
        public static final int llyt_sign = 0x000001916;
        public static final int llyt_splitpk_limit = 0x000001917;
        public static final int llyt_state = 0x000001918;
        public static final int llyt_tab = 0x000001919;
        public static final int llyt_tip = 0x00000191a;
        public static final int llyt_title = 0x00000191b;
        public static final int load_more_load_end_view = 0x00000191c;
        public static final int load_more_load_fail_view = 0x00000191d;
        public static final int load_more_loading_view = 0x00000191e;
        public static final int loading_progress = 0x00000191f;
        public static final int loading_text = 0x000001920;
        public static final int loading_view = 0x000001921;
        public static final int lottie_animation_view_car = 0x000001922;
        public static final int lottie_animation_view_header = 0x000001923;
        public static final int lottie_animation_view_pk = 0x000001924;
        public static final int lottie_layer_name = 0x000001925;
        public static final int lottie_pk_split = 0x000001926;
        public static final int lottie_tools_pk_split = 0x000001927;
        public static final int lowAnim = 0x000001928;
        public static final int lpv_pk = 0x000001929;
        public static final int lv_coin_excharge = 0x00000192a;
        public static final int lv_daily_task = 0x00000192b;
        public static final int lv_fresh_task = 0x00000192c;
        public static final int lv_loading = 0x00000192d;
        public static final int lv_money_task = 0x00000192e;
        public static final int lv_options = 0x00000192f;
        public static final int lv_pop = 0x000001930;
        public static final int lv_title = 0x000001931;
        public static final int lv_tools = 0x000001932;
        public static final int magic_indicator_badge = 0x000001933;
        public static final int main_appbarlayout = 0x000001934;
        public static final int market_dvip = 0x000001935;
        public static final int market_svip = 0x000001936;
        public static final int market_vip = 0x000001937;
        public static final int marqueeview = 0x000001938;
        public static final int masked = 0x000001939;
        public static final int match_parent = 0x00000193a;
        public static final int material_clock_display = 0x00000193b;
        public static final int material_clock_face = 0x00000193c;
        public static final int material_clock_hand = 0x00000193d;
        public static final int material_clock_period_am_button = 0x00000193e;
        public static final int material_clock_period_pm_button = 0x00000193f;
        public static final int material_clock_period_toggle = 0x000001940;
        public static final int material_hour_text_input = 0x000001941;
        public static final int material_hour_tv = 0x000001942;
        public static final int material_label = 0x000001943;
        public static final int material_minute_text_input = 0x000001944;
        public static final int material_minute_tv = 0x000001945;
        public static final int material_textinput_timepicker = 0x000001946;
        public static final int material_timepicker_cancel_button = 0x000001947;
        public static final int material_timepicker_container = 0x000001948;
        public static final int material_timepicker_edit_text = 0x000001949;
        public static final int material_timepicker_mode_button = 0x00000194a;
        public static final int material_timepicker_ok_button = 0x00000194b;
        public static final int material_timepicker_view = 0x00000194c;
        public static final int material_value_index = 0x00000194d;
        public static final int matrix = 0x00000194e;
        public static final int media_actions = 0x00000194f;
        public static final int menu_crop = 0x000001950;
        public static final int menu_loader = 0x000001951;
        public static final int menu_root_layout = 0x000001952;
        public static final int merchantOrder_productName_edit = 0x000001953;
        public static final int message = 0x000001954;
        public static final int middle = 0x000001955;
        public static final int min = 0x000001956;
        /**
         * id.mine_anchor_balance is 0x1957 = 6487 and id.mine_apply_anchor is 6488. Their string
         * namesakes are 9362 and 9363.
         */
        public static final int mine_anchor_balance = 0x000001957;
        public static final int mine_apply_anchor = 0x000001958;
        public static final int mine_bottom_diamond = 0x000001959;
        public static final int mine_bottom_dynamic = 0x00000195a;
        public static final int mine_bottom_fans = 0x00000195b;
        public static final int mine_bottom_item_view = 0x00000195c;
        public static final int mine_bottom_shop = 0x00000195d;
        public static final int mine_line_chat_manage = 0x00000195e;
        public static final int mine_line_chat_record = 0x00000195f;
        public static final int mine_service = 0x000001960;
        public static final int mini = 0x000001961;
        public static final int mirror = 0x000001962;
        public static final int mit_high_value = 0x000001963;
        public static final int mit_pay_mqq = 0x000001964;
        public static final int mit_pay_weacht_applet = 0x000001965;
        public static final int mit_pay_wechat = 0x000001966;
        public static final int mit_pay_wechat_chinapay = 0x000001967;
        public static final int mll_broadcast = 0x000001968;
        public static final int mll_danmu = 0x000001969;
        public static final int mll_gmessage = 0x00000196a;
        public static final int mobcommon_authorize_dialog_accept_tv = 0x00000196b;
        public static final int mobcommon_authorize_dialog_content_tv = 0x00000196c;
        public static final int mobcommon_authorize_dialog_reject_tv = 0x00000196d;
        public static final int mobcommon_authorize_dialog_title_tv = 0x00000196e;
        public static final int mode_in = 0x00000196f;
        public static final int mode_out = 0x000001970;
        public static final int modify_head_album = 0x000001971;
        public static final int modify_head_take_picture = 0x000001972;
        public static final int month = 0x000001973;
        public static final int month_grid = 0x000001974;
        public static final int month_navigation_bar = 0x000001975;
        public static final int month_navigation_fragment_toggle = 0x000001976;
        public static final int month_navigation_next = 0x000001977;
        public static final int month_navigation_previous = 0x000001978;
        public static final int month_title = 0x000001979;
        public static final int motion_base = 0x00000197a;
        public static final int mtrl_calendar_day_selector_frame = 0x00000197b;
        public static final int mtrl_calendar_days_of_week = 0x00000197c;
        public static final int mtrl_calendar_frame = 0x00000197d;
        public static final int mtrl_calendar_main_pane = 0x00000197e;
        public static final int mtrl_calendar_months = 0x00000197f;
        public static final int mtrl_calendar_selection_frame = 0x000001980;
        public static final int mtrl_calendar_text_input_frame = 0x000001981;
        public static final int mtrl_calendar_year_selector_frame = 0x000001982;
        public static final int mtrl_card_checked_layer_id = 0x000001983;
        public static final int mtrl_child_content_container = 0x000001984;
        public static final int mtrl_internal_children_alpha_tag = 0x000001985;
        public static final int mtrl_motion_snapshot_view = 0x000001986;
        public static final int mtrl_picker_fullscreen = 0x000001987;
        public static final int mtrl_picker_header = 0x000001988;
        public static final int mtrl_picker_header_selection_text = 0x000001989;
        public static final int mtrl_picker_header_title_and_selection = 0x00000198a;
        public static final int mtrl_picker_header_toggle = 0x00000198b;
        public static final int mtrl_picker_text_input_date = 0x00000198c;
        public static final int mtrl_picker_text_input_range_end = 0x00000198d;
        public static final int mtrl_picker_text_input_range_start = 0x00000198e;
        public static final int mtrl_picker_title_text = 0x00000198f;
        public static final int multiply = 0x000001990;
        public static final int navigation_header_container = 0x000001991;
        public static final int nbv = 0x000001992;
        public static final int never = 0x000001993;
        public static final int ngv_login = 0x000001994;
        public static final int noScroll = 0x000001995;
        public static final int none = 0x000001996;
        public static final int normal = 0x000001997;
        public static final int normalrankview = 0x000001998;
        public static final int notification_background = 0x000001999;
        public static final int notification_main_column = 0x00000199a;
        public static final int notification_main_column_container = 0x00000199b;
        public static final int nsv_fans_group = 0x00000199c;
        public static final int numIndicator = 0x00000199d;
        public static final int numIndicatorInside = 0x00000199e;
        /**
         * id.off is 0x199f = 6559 and id.on is 0x19a0 = 6560, while string.off is 9481 and
         * string.on is 9484. An unqualified off or on depends entirely on which class is imported.
         */
        public static final int off = 0x00000199f;
        public static final int on = 0x0000019a0;
        public static final int onAttachStateChangeListener = 0x0000019a1;
        public static final int onDateChanged = 0x0000019a2;
        public static final int options1 = 0x0000019a3;
        public static final int options2 = 0x0000019a4;
        public static final int options3 = 0x0000019a5;
        public static final int optionspicker = 0x0000019a6;
        public static final int outgoing = 0x0000019a7;
        public static final int outline = 0x0000019a8;
        public static final int outmost_container = 0x0000019a9;
        public static final int over_nums = 0x0000019aa;
        public static final int overlay_layout_params_backup = 0x0000019ab;
        public static final int overlay_view = 0x0000019ac;
        public static final int packed = 0x0000019ad;
        public static final int pager = 0x0000019ae;
        public static final int parallax = 0x0000019af;
        public static final int parent = 0x0000019b0;
        public static final int parentMatrix = 0x0000019b1;
        public static final int parentPanel = 0x0000019b2;
        public static final int parentRelative = 0x0000019b3;
        public static final int parent_matrix = 0x0000019b4;
        public static final int password_toggle = 0x0000019b5;
        public static final int path = 0x0000019b6;
        public static final int pathRelative = 0x0000019b7;
        public static final int pay_money = 0x0000019b8;
        public static final int pay_user_name = 0x0000019b9;
        /**
         * The nine payitem_ ids take 0x19ba to 0x19c2, that is 6586 to 6594, in name order.
         */
        public static final int payitem_ac_paycore_btn_ali = 0x0000019ba;
        public static final int payitem_ac_paycore_btn_beibaoweb = 0x0000019bb;
        public static final int payitem_ac_paycore_btn_glod_exchange_xiu = 0x0000019bc;
        public static final int payitem_ac_paycore_btn_inapp = 0x0000019bd;
        public static final int payitem_ac_paycore_btn_paypal = 0x0000019be;
        public static final int payitem_ac_paycore_btn_pc = 0x0000019bf;
        public static final int payitem_ac_paycore_btn_union_bank = 0x0000019c0;
        public static final int payitem_ac_wechat_wap = 0x0000019c1;
        public static final int payitem_ali_wap = 0x0000019c2;
        public static final int pb_bottom = 0x0000019c3;
        public static final int pb_countdown = 0x0000019c4;
        public static final int pb_img = 0x0000019c5;
        public static final int pb_msg_loading = 0x0000019c6;
        public static final int pb_rotation_icon = 0x0000019c7;
        public static final int pb_top = 0x0000019c8;
        public static final int pc = 0x0000019c9;
        public static final int peekHeight = 0x0000019ca;
        public static final int percent = 0x0000019cb;
        public static final int pg_bar = 0x0000019cc;
        /**
         * pg_loading is 0x19cd = 4096 + 9·256 + 12·16 + 13 = 6605, the last id value shown.
         */
        public static final int pg_loading = 0x0000019cd;
    }
    /**
     * The 298 dimen fields run 2274 to 2571, the lowest values in the file, one per line.
     */
    public static final class dimen {
        /**
         * abc_action_bar_content_inset_material at 2274 is the smallest constant anywhere in R2.
         */
        public static final int abc_action_bar_content_inset_material=2274;
        public static final int abc_action_bar_content_inset_with_nav=2275;
        public static final int abc_action_bar_default_height_material=2276;
        public static final int abc_action_bar_default_padding_end_material=2277;
        public static final int abc_action_bar_default_padding_start_material=2278;
        public static final int abc_action_bar_elevation_material=2279;
        public static final int abc_action_bar_icon_vertical_padding_material=2280;
        public static final int abc_action_bar_overflow_padding_end_material=2281;
        public static final int abc_action_bar_overflow_padding_start_material=2282;
        public static final int abc_action_bar_stacked_max_height=2283;
        public static final int abc_action_bar_stacked_tab_max_width=2284;
        public static final int abc_action_bar_subtitle_bottom_margin_material=2285;
        public static final int abc_action_bar_subtitle_top_margin_material=2286;
        public static final int abc_action_button_min_height_material=2287;
        public static final int abc_action_button_min_width_material=2288;
        public static final int abc_action_button_min_width_overflow_material=2289;
        public static final int abc_alert_dialog_button_bar_height=2290;
        public static final int abc_alert_dialog_button_dimen=2291;
        public static final int abc_button_inset_horizontal_material=2292;
        public static final int abc_button_inset_vertical_material=2293;
        public static final int abc_button_padding_horizontal_material=2294;
        public static final int abc_button_padding_vertical_material=2295;
        public static final int abc_cascading_menus_min_smallest_width=2296;
        public static final int abc_config_prefDialogWidth=2297;
        public static final int abc_control_corner_material=2298;
        public static final int abc_control_inset_material=2299;
        public static final int abc_control_padding_material=2300;
        public static final int abc_dialog_corner_radius_material=2301;
        public static final int abc_dialog_fixed_height_major=2302;
        public static final int abc_dialog_fixed_height_minor=2303;
        public static final int abc_dialog_fixed_width_major=2304;
        public static final int abc_dialog_fixed_width_minor=2305;
        public static final int abc_dialog_list_padding_bottom_no_buttons=2306;
        public static final int abc_dialog_list_padding_top_no_title=2307;
        public static final int abc_dialog_min_width_major=2308;
        public static final int abc_dialog_min_width_minor=2309;
        public static final int abc_dialog_padding_material=2310;
        public static final int abc_dialog_padding_top_material=2311;
        public static final int abc_dialog_title_divider_material=2312;
        public static final int abc_disabled_alpha_material_dark=2313;
        public static final int abc_disabled_alpha_material_light=2314;
        public static final int abc_dropdownitem_icon_width=2315;
        public static final int abc_dropdownitem_text_padding_left=2316;
        public static final int abc_dropdownitem_text_padding_right=2317;
        public static final int abc_edit_text_inset_bottom_material=2318;
        public static final int abc_edit_text_inset_horizontal_material=2319;
        public static final int abc_edit_text_inset_top_material=2320;
        public static final int abc_floating_window_z=2321;
        public static final int abc_list_item_height_large_material=2322;
        public static final int abc_list_item_height_material=2323;
        public static final int abc_list_item_height_small_material=2324;
        public static final int abc_list_item_padding_horizontal_material=2325;
        public static final int abc_panel_menu_list_width=2326;
        public static final int abc_progress_bar_height_material=2327;
        public static final int abc_search_view_preferred_height=2328;
        public static final int abc_search_view_preferred_width=2329;
        public static final int abc_seekbar_track_background_height_material=2330;
        public static final int abc_seekbar_track_progress_height_material=2331;
        public static final int abc_select_dialog_padding_start_material=2332;
        public static final int abc_switch_padding=2333;
        public static final int abc_text_size_body_1_material=2334;
        public static final int abc_text_size_body_2_material=2335;
        public static final int abc_text_size_button_material=2336;
        public static final int abc_text_size_caption_material=2337;
        public static final int abc_text_size_display_1_material=2338;
        public static final int abc_text_size_display_2_material=2339;
        public static final int abc_text_size_display_3_material=2340;
        public static final int abc_text_size_display_4_material=2341;
        public static final int abc_text_size_headline_material=2342;
        public static final int abc_text_size_large_material=2343;
        public static final int abc_text_size_medium_material=2344;
        public static final int abc_text_size_menu_header_material=2345;
        public static final int abc_text_size_menu_material=2346;
        public static final int abc_text_size_small_material=2347;
        public static final int abc_text_size_subhead_material=2348;
        public static final int abc_text_size_subtitle_material_toolbar=2349;
        public static final int abc_text_size_title_material=2350;
        public static final int abc_text_size_title_material_toolbar=2351;
        public static final int about_line_margin_left=2352;
        public static final int about_text_show=2353;
        public static final int action_bar_size=2354;
        public static final int action_dialog_image_height=2355;
        public static final int action_dialog_width=2356;
        public static final int activity_horizontal_margin=2357;
        public static final int activity_vertical_margin=2358;
        public static final int appcompat_dialog_background_inset=2359;
        public static final int avclip_video_sub_space=2360;
        public static final int aynamic_attend_button_textsize=2361;
        public static final int banner_img_height=2362;
        public static final int baping_border_width=2363;
        public static final int box_right_left_margin=2364;
        public static final int button_buy_height=2365;
        public static final int button_buy_width=2366;
        public static final int cardview_compat_inset_shadow=2367;
        public static final int cardview_default_elevation=2368;
        public static final int cardview_default_radius=2369;
        public static final int chat_guide_anchor_size=2370;
        public static final int chat_guide_btn_margin_left=2371;
        public static final int chat_guide_btn_margin_right=2372;
        public static final int chat_guide_container_padding_left=2373;
        public static final int chat_guide_container_padding_right=2374;
        public static final int chat_guide_container_padding_topbottom=2375;
        public static final int chat_guide_img_margin_left=2376;
        public static final int chat_guide_img_margin_right=2377;
        public static final int chat_guide_img_size=2378;
        public static final int chat_guide_pins_margin_topbottom=2379;
        public static final int chat_item_min_height=2380;
        public static final int clock_face_margin_start=2381;
        public static final int common_50rounded_frame_corner_25dp=2382;
        public static final int common_50rounded_frame_heigh_50dp=2383;
        public static final int common_btn_cornor_4dp=2384;
        public static final int common_btn_heigh_40dp=2385;
        public static final int common_btn_width_350dp=2386;
        public static final int common_margin_size=2387;
        public static final int common_msg_center_content_textsize=2388;
        public static final int common_msg_center_time_textsize=2389;
        public static final int common_msg_content_textsize=2390;
        public static final int common_msg_item_space=2391;
        public static final int common_msg_name_textsize=2392;
        public static final int common_msg_system_head_size=2393;
        public static final int common_msg_system_msg_background_marginright=2394;
        public static final int compat_button_inset_horizontal_material=2395;
        public static final int compat_button_inset_vertical_material=2396;
        public static final int compat_button_padding_horizontal_material=2397;
        public static final int compat_button_padding_vertical_material=2398;
        public static final int compat_control_corner_material=2399;
        public static final int compat_notification_large_icon_max_height=2400;
        public static final int compat_notification_large_icon_max_width=2401;
        public static final int cpb_default_stroke_width=2402;
        public static final int danmu_vip_w=2403;
        public static final int def_height=2404;
        public static final int default_circle_indicator_radius=2405;
        public static final int default_circle_indicator_stroke_width=2406;
        public static final int default_corner_radius=2407;
        public static final int default_dimension=2408;
        public static final int default_gap=2409;
        public static final int default_line_indicator_gap_width=2410;
        public static final int default_line_indicator_line_width=2411;
        public static final int default_line_indicator_stroke_width=2412;
        public static final int default_loading_margin_top=2413;
        public static final int default_shadow_radius=2414;
        public static final int default_title_indicator_clip_padding=2415;
        public static final int default_title_indicator_footer_indicator_height=2416;
        public static final int default_title_indicator_footer_indicator_underline_padding=2417;
        public static final int default_title_indicator_footer_line_height=2418;
        public static final int default_title_indicator_footer_padding=2419;
        public static final int default_title_indicator_text_size=2420;
        public static final int default_title_indicator_title_padding=2421;
        public static final int default_title_indicator_top_padding=2422;
        public static final int design_appbar_elevation=2423;
        public static final int design_bottom_navigation_active_item_max_width=2424;
        public static final int design_bottom_navigation_active_item_min_width=2425;
        public static final int design_bottom_navigation_active_text_size=2426;
        public static final int design_bottom_navigation_elevation=2427;
        public static final int design_bottom_navigation_height=2428;
        public static final int design_bottom_navigation_icon_size=2429;
        public static final int design_bottom_navigation_item_max_width=2430;
        public static final int design_bottom_navigation_item_min_width=2431;
        public static final int design_bottom_navigation_margin=2432;
        public static final int design_bottom_navigation_shadow_height=2433;
        public static final int design_bottom_navigation_text_size=2434;
        public static final int design_bottom_sheet_elevation=2435;
        public static final int design_bottom_sheet_modal_elevation=2436;
        public static final int design_bottom_sheet_peek_height_min=2437;
        public static final int design_fab_border_width=2438;
        public static final int design_fab_elevation=2439;
        public static final int design_fab_image_size=2440;
        public static final int design_fab_size_mini=2441;
        public static final int design_fab_size_normal=2442;
        public static final int design_fab_translation_z_hovered_focused=2443;
        public static final int design_fab_translation_z_pressed=2444;
        public static final int design_navigation_elevation=2445;
        public static final int design_navigation_icon_padding=2446;
        public static final int design_navigation_icon_size=2447;
        public static final int design_navigation_item_horizontal_padding=2448;
        public static final int design_navigation_item_icon_padding=2449;
        public static final int design_navigation_max_width=2450;
        public static final int design_navigation_padding_bottom=2451;
        public static final int design_navigation_separator_vertical_padding=2452;
        public static final int design_snackbar_action_inline_max_width=2453;
        public static final int design_snackbar_action_text_color_alpha=2454;
        public static final int design_snackbar_background_corner_radius=2455;
        public static final int design_snackbar_elevation=2456;
        public static final int design_snackbar_extra_spacing_horizontal=2457;
        public static final int design_snackbar_max_width=2458;
        public static final int design_snackbar_min_width=2459;
        public static final int design_snackbar_padding_horizontal=2460;
        public static final int design_snackbar_padding_vertical=2461;
        public static final int design_snackbar_padding_vertical_2lines=2462;
        public static final int design_snackbar_text_size=2463;
        public static final int design_tab_max_width=2464;
        public static final int design_tab_scrollable_min_width=2465;
        public static final int design_tab_text_size=2466;
        public static final int design_tab_text_size_2line=2467;
        public static final int design_textinput_caption_translate_y=2468;
        public static final int dialog_btn_size=2469;
        public static final int dialog_content_size=2470;
        public static final int dialog_seconde_title_size=2471;
        public static final int dialog_text_url=2472;
        public static final int dialog_width=2473;
        public static final int disabled_alpha_material_dark=2474;
        public static final int disabled_alpha_material_light=2475;
        /**
         * distance_12dp is 2476 and distance_64dp is 2483. The sizes in the names are not the
         * values, which simply count up by position.
         */
        public static final int distance_12dp=2476;
        public static final int distance_15dp=2477;
        public static final int distance_16dp=2478;
        public static final int distance_20dp=2479;
        public static final int distance_24dp=2480;
        public static final int distance_30dp=2481;
        public static final int distance_52dp=2482;
        public static final int distance_64dp=2483;
        public static final int divider_height=2484;
        public static final int divider_width_0_5dp=2485;
        public static final int divider_width_1px=2486;
        /**
         * dp0 is 2487, dp1 2488, dp10 2489, dp15 2490 and dp2 2491, so dp0 is not zero and dpN
         * never equals N.
         */
        public static final int dp0=2487;
        public static final int dp1=2488;
        public static final int dp10=2489;
        public static final int dp15=2490;
        public static final int dp2=2491;
        public static final int dp25=2492;
        public static final int dp3=2493;
        public static final int dp30=2494;
        public static final int dp5=2495;
        public static final int dp54=2496;
        /**
         * dp_10 at 2497 is a separate field from dp10 at 2489. The underscore makes a different
         * name with its own value.
         */
        public static final int dp_10=2497;
        public static final int dp_4=2498;
        public static final int dp_40=2499;
        public static final int dp_72=2500;
        public static final int dynamic_dividerHeight=2501;
        public static final int dynamic_img_width=2502;
        public static final int dynamic_photo_wh=2503;
        public static final int dynamic_selected_attend_btn_width=2504;
        public static final int dynamic_send_gift_avatar_size=2505;
        public static final int dynamic_video_height=2506;
        public static final int edit_phone_size=2507;
        public static final int empty_data_h=2508;
        public static final int empty_data_w=2509;
        public static final int excharge_margin=2510;
        public static final int face_chat_h=2511;
        public static final int face_w=2512;
        public static final int face_w2=2513;
        public static final int family_mass_reward_box_circlePageIndicator_margin_top=2514;
        public static final int family_mass_reward_box_diamond_vip_text_size=2515;
        public static final int family_mass_reward_box_explian_mt=2516;
        public static final int family_mass_reward_box_h=2517;
        public static final int family_mass_reward_box_img_w=2518;
        public static final int family_mass_reward_box_left_w=2519;
        public static final int family_mass_reward_box_mt=2520;
        public static final int family_mass_reward_box_name_text_size=2521;
        public static final int family_mass_reward_box_tips_text_size=2522;
        public static final int family_mass_reward_box_tv_bean_explian_mt=2523;
        public static final int family_mass_reward_box_w=2524;
        public static final int family_member_rank_head_mt=2525;
        public static final int family_member_rank_head_width=2526;
        public static final int fans_group_badge_level_width=2527;
        public static final int fast_chat_min_space=2528;
        public static final int fast_chat_space=2529;
        public static final int fastscroll_default_thickness=2530;
        public static final int fastscroll_margin=2531;
        public static final int fastscroll_minimum_range=2532;
        public static final int find_center_down_margin_left=2533;
        public static final int find_center_down_margin_right=2534;
        public static final int find_center_down_ver_spacing=2535;
        public static final int find_down_padding_bottom=2536;
        public static final int find_game_colwidth=2537;
        public static final int find_game_padding_bottom=2538;
        public static final int find_item_heigh=2539;
        public static final int find_item_width=2540;
        public static final int find_list_text=2541;
        public static final int find_rang_padding_bottom=2542;
        public static final int find_subtitle=2543;
        public static final int find_title_padding_left=2544;
        public static final int gift_category_Width=2545;
        public static final int gift_send_nickname_size=2546;
        public static final int grab_chair_tx_size=2547;
        public static final int guess_like_horizatal_space=2548;
        public static final int guess_like_vertical_space=2549;
        public static final int highlight_alpha_material_colored=2550;
        public static final int highlight_alpha_material_dark=2551;
        public static final int highlight_alpha_material_light=2552;
        public static final int hint_alpha_material_dark=2553;
        public static final int hint_alpha_material_light=2554;
        public static final int hint_pressed_alpha_material_dark=2555;
        public static final int hint_pressed_alpha_material_light=2556;
        public static final int hit_egg_view_egg_price=2557;
        public static final int hit_egg_view_egg_values=2558;
        public static final int hit_egg_view_title_height=2559;
        public static final int hit_egg_view_tv_values_margintop=2560;
        public static final int home_guide_marging_bottom=2561;
        public static final int home_guide_marging_right=2562;
        public static final int home_guide_marging_top=2563;
        public static final int inform_btn_margin=2564;
        public static final int input_view_em_w_h=2565;
        public static final int item_family_member_rank_tv_name_mt=2566;
        public static final int item_normal_rank_view_height=2567;
        public static final int item_touch_helper_max_drag_scroll_per_frame=2568;
        public static final int item_touch_helper_swipe_escape_max_velocity=2569;
        public static final int item_touch_helper_swipe_escape_velocity=2570;
        /**
         * like_guard_tv_time_margin_top at 2571 is the last dimen value shown.
         */
        public static final int like_guard_tv_time_margin_top=2571;
    }
    /**
     * The 143 drawable fields run 5123 to 5265, one per line, directly below the id range that
     * starts at 5266.
     */
    public static final class drawable {
        public static final int vip2=5123;
        public static final int vip3=5124;
        public static final int vpi__tab_indicator=5125;
        public static final int vpi__tab_selected_focused_holo=5126;
        public static final int vpi__tab_selected_holo=5127;
        public static final int vpi__tab_selected_pressed_holo=5128;
        public static final int vpi__tab_unselected_focused_holo=5129;
        public static final int vpi__tab_unselected_pressed_holo=5130;
        public static final int wane_white_card_bg=5131;
        public static final int watch_buy_selector1=5132;
        public static final int watch_explain=5133;
        public static final int watch_explain_press=5134;
        public static final int watch_explain_sel=5135;
        public static final int watch_head_bg=5136;
        /**
         * wealth_level_0 is 5137, _1 5138, _10 5139, _19 5148, _2 5149 and _9 5171. Level n cannot
         * be reached by adding n to a base value.
         */
        public static final int wealth_level_0=5137;
        public static final int wealth_level_1=5138;
        public static final int wealth_level_10=5139;
        public static final int wealth_level_11=5140;
        public static final int wealth_level_12=5141;
        public static final int wealth_level_13=5142;
        public static final int wealth_level_14=5143;
        public static final int wealth_level_15=5144;
        public static final int wealth_level_16=5145;
        public static final int wealth_level_17=5146;
        public static final int wealth_level_18=5147;
        public static final int wealth_level_19=5148;
        public static final int wealth_level_2=5149;
        public static final int wealth_level_20=5150;
        public static final int wealth_level_21=5151;
        public static final int wealth_level_22=5152;
        public static final int wealth_level_23=5153;
        public static final int wealth_level_24=5154;
        public static final int wealth_level_25=5155;
        public static final int wealth_level_26=5156;
        public static final int wealth_level_27=5157;
        public static final int wealth_level_28=5158;
        public static final int wealth_level_29=5159;
        public static final int wealth_level_3=5160;
        public static final int wealth_level_30=5161;
        public static final int wealth_level_31=5162;
        public static final int wealth_level_32=5163;
        public static final int wealth_level_33=5164;
        public static final int wealth_level_34=5165;
        public static final int wealth_level_4=5166;
        public static final int wealth_level_5=5167;
        public static final int wealth_level_6=5168;
        public static final int wealth_level_7=5169;
        public static final int wealth_level_8=5170;
        public static final int wealth_level_9=5171;
        public static final int weibosdk_common_shadow_top=5172;
        public static final int weibosdk_empty_failed=5173;
        public static final int welcome_theme_bg=5174;
        public static final int whisper_chat_red_tip=5175;
        public static final int whit_bg_head_selector=5176;
        public static final int white_and_bottom_divider_dbdbdb=5177;
        public static final int white_bg=5178;
        public static final int white_circle=5179;
        public static final int white_corner_4dp_rect=5180;
        public static final int white_corner_5dp_rect=5181;
        public static final int white_head_normal=5182;
        public static final int white_head_pressed=5183;
        public static final int white_radius=5184;
        public static final int white_start=5185;
        public static final int wx_color=5186;
        /**
         * The xemo_ suffixes follow text order too: xemo_0 is 5187, xemo_10 5189, xemo_2 5199,
         * xemo_8 5255, xemo_81 5256 and xemo_9 5261.
         */
        public static final int xemo_0=5187;
        public static final int xemo_1=5188;
        public static final int xemo_10=5189;
        public static final int xemo_11=5190;
        public static final int xemo_12=5191;
        public static final int xemo_13=5192;
        public static final int xemo_14=5193;
        public static final int xemo_15=5194;
        public static final int xemo_16=5195;
        public static final int xemo_17=5196;
        public static final int xemo_18=5197;
        public static final int xemo_19=5198;
        public static final int xemo_2=5199;
        public static final int xemo_20=5200;
        public static final int xemo_21=5201;
        public static final int xemo_22=5202;
        public static final int xemo_23=5203;
        public static final int xemo_24=5204;
        public static final int xemo_25=5205;
        public static final int xemo_26=5206;
        public static final int xemo_27=5207;
        public static final int xemo_28=5208;
        public static final int xemo_29=5209;
        public static final int xemo_3=5210;
        public static final int xemo_30=5211;
        public static final int xemo_31=5212;
        public static final int xemo_32=5213;
        public static final int xemo_33=5214;
        public static final int xemo_34=5215;
        public static final int xemo_35=5216;
        public static final int xemo_36=5217;
        public static final int xemo_37=5218;
        public static final int xemo_38=5219;
        public static final int xemo_39=5220;
        public static final int xemo_4=5221;
        public static final int xemo_40=5222;
        public static final int xemo_41=5223;
        public static final int xemo_42=5224;
        public static final int xemo_43=5225;
        public static final int xemo_44=5226;
        public static final int xemo_45=5227;
        public static final int xemo_46=5228;
        public static final int xemo_47=5229;
        public static final int xemo_48=5230;
        public static final int xemo_49=5231;
        public static final int xemo_5=5232;
        public static final int xemo_50=5233;
        public static final int xemo_51=5234;
        public static final int xemo_52=5235;
        public static final int xemo_53=5236;
        public static final int xemo_54=5237;
        public static final int xemo_55=5238;
        public static final int xemo_56=5239;
        public static final int xemo_57=5240;
        public static final int xemo_58=5241;
        public static final int xemo_59=5242;
        public static final int xemo_6=5243;
        public static final int xemo_60=5244;
        public static final int xemo_61=5245;
        public static final int xemo_62=5246;
        public static final int xemo_63=5247;
        public static final int xemo_64=5248;
        public static final int xemo_65=5249;
        public static final int xemo_66=5250;
        public static final int xemo_67=5251;
        public static final int xemo_68=5252;
        public static final int xemo_69=5253;
        public static final int xemo_7=5254;
        public static final int xemo_8=5255;
        public static final int xemo_81=5256;
        public static final int xemo_82=5257;
        public static final int xemo_83=5258;
        public static final int xemo_84=5259;
        public static final int xemo_85=5260;
        public static final int xemo_9=5261;
        public static final int yellow_bg_item_selector=5262;
        public static final int yellow_left=5263;
        public static final int yellow_start=5264;
        /**
         * yzm_defaults at 5265 is the last drawable value, exactly one below id's ALT at 5266.
         */
        public static final int yzm_defaults=5265;
    }
}
