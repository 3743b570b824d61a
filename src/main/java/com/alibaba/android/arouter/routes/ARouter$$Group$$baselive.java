/*
 * Registers the "baselive" route group. When ARouter needs a path from this group, it calls
 * loadInto with its shared route table, and each put maps a case-sensitive path string to a
 * RouteMeta that names the destination class. Every entry here is a FRAGMENT route with no
 * parameter map, priority -1 and extra Integer.MIN_VALUE (-2147483648). Navigating to any of them
 * therefore produces an instance of the named class rather than starting an Activity. The class
 * keeps no fields, so the map passed in holds all the state.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.cydero.m95xiu.live2.dialog.ActiviteDialog;
import com.cydero.m95xiu.live2.dialog.BuyVipDialog;
import com.cydero.m95xiu.live2.dialog.CarKindTipDialog;
import com.cydero.m95xiu.live2.dialog.CarStoreDialog;
import com.cydero.m95xiu.live2.fragment.CenterWebDialogFragment;
import com.cydero.m95xiu.live2.fragment.CornerWebViewDialogFragment;
import com.cydero.m95xiu.live2.fragment.FansGroupJoinDialogFragment;
import com.cydero.m95xiu.live2.fragment.KickDialogFragment;
import com.cydero.m95xiu.live2.fragment.KnightDialogFragment2;
import com.cydero.m95xiu.live2.fragment.LiveActionContestFragment;
import com.cydero.m95xiu.live2.fragment.LiveActionMainFragment;
import com.cydero.m95xiu.live2.fragment.LiveActionPKGameFragment;
import com.cydero.m95xiu.live2.fragment.LiveAudienceDetailsDialogFragment2;
import com.cydero.m95xiu.live2.fragment.LiveAudienceFragment2;
import com.cydero.m95xiu.live2.fragment.LiveBroadcastFragment;
import com.cydero.m95xiu.live2.fragment.LiveDragonHelpDialogFragment;
import com.cydero.m95xiu.live2.fragment.LiveFansContributionFrgment2;
import com.cydero.m95xiu.live2.fragment.LiveFansGroupFragment;
import com.cydero.m95xiu.live2.fragment.LiveFansRankingFragment;
import com.cydero.m95xiu.live2.fragment.LiveKnightFragment2;
import com.cydero.m95xiu.live2.fragment.LiveMoreDialogFragment;
import com.cydero.m95xiu.live2.fragment.LivePublicFragment;
import com.cydero.m95xiu.live2.fragment.LiveWhisperFragment;
import com.cydero.m95xiu.live2.fragment.MicrophoneOrderFragment2;
import com.cydero.m95xiu.live2.fragment.OutAttentionDialogFragment;
import com.cydero.m95xiu.live2.fragment.ShareDialogFragment;
import com.cydero.m95xiu.live2.fragment.ShortChatDialogFragment;
import com.cydero.m95xiu.live2.fragment.TalentShowFragment;
import com.cydero.m95xiu.live2.fragment.WeekRankingFragment;
import com.cydero.m95xiu.live2.widget.RequestMsgDialogFragment;
import com.cydero.m95xiu.live2.widget.SplitPkLimitDialogFragment;
import com.cydero.m95xiu.live2.widget.ToAnchorRoomDialog2;
import com.cydero.m95xiu.live2.widget.headview.HeadlinesView;

import java.util.Map;

/**
 * Has no fields, so every call to loadInto writes the same table. Adding a screen means adding one
 * put in loadInto plus the matching import above.
 */
public class ARouter$$Group$$baselive implements IRouteGroup {
  /**
   * Writes 33 entries into atlas and returns nothing. Each key is the exact path callers pass to
   * ARouter, while the third argument to RouteMeta.build is that path lower-cased. For example,
   * the key /baselive/dialog/fansGroup stores a meta whose path reads /baselive/dialog/fansgroup.
   * The keys are all distinct, so no put here overwrites another, but Map.put would replace an
   * equal key already present in atlas.
   */
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Entries run in ASCII order of key, which is why this path with an upper-case S comes before
    // the lower-case names below. The order has no effect on lookup. Callers must use the exact
    // casing /baselive/dialog/SplitPkLimitDialog, because the lower-cased
    // /baselive/dialog/splitpklimitdialog is not itself a key in the map.
    atlas.put("/baselive/dialog/SplitPkLimitDialog", RouteMeta.build(RouteType.FRAGMENT, SplitPkLimitDialogFragment.class, "/baselive/dialog/splitpklimitdialog", "baselive", null, -1, -2147483648));
    // actionContestFragment comes before actionFragment because "C" sorts before "F". Inserting
    // new keys in the same order keeps the list easy to scan.
    atlas.put("/baselive/dialog/actionContestFragment", RouteMeta.build(RouteType.FRAGMENT, LiveActionContestFragment.class, "/baselive/dialog/actioncontestfragment", "baselive", null, -1, -2147483648));
    atlas.put("/baselive/dialog/actionFragment", RouteMeta.build(RouteType.FRAGMENT, LiveActionMainFragment.class, "/baselive/dialog/actionfragment", "baselive", null, -1, -2147483648));
    atlas.put("/baselive/dialog/actionPKGameFragment", RouteMeta.build(RouteType.FRAGMENT, LiveActionPKGameFragment.class, "/baselive/dialog/actionpkgamefragment", "baselive", null, -1, -2147483648));
    atlas.put("/baselive/dialog/activiteDialog", RouteMeta.build(RouteType.FRAGMENT, ActiviteDialog.class, "/baselive/dialog/activitedialog", "baselive", null, -1, -2147483648));
    atlas.put("/baselive/dialog/buyVipDialog", RouteMeta.build(RouteType.FRAGMENT, BuyVipDialog.class, "/baselive/dialog/buyvipdialog", "baselive", null, -1, -2147483648));
    atlas.put("/baselive/dialog/carKindTipDialog", RouteMeta.build(RouteType.FRAGMENT, CarKindTipDialog.class, "/baselive/dialog/carkindtipdialog", "baselive", null, -1, -2147483648));
    atlas.put("/baselive/dialog/carStoreDialog", RouteMeta.build(RouteType.FRAGMENT, CarStoreDialog.class, "/baselive/dialog/carstoredialog", "baselive", null, -1, -2147483648));
    atlas.put("/baselive/dialog/centerWebDialog", RouteMeta.build(RouteType.FRAGMENT, CenterWebDialogFragment.class, "/baselive/dialog/centerwebdialog", "baselive", null, -1, -2147483648));
    atlas.put("/baselive/dialog/cornerWebViewDialog", RouteMeta.build(RouteType.FRAGMENT, CornerWebViewDialogFragment.class, "/baselive/dialog/cornerwebviewdialog", "baselive", null, -1, -2147483648));
    // fansGroup and fansGroupJoinDialogFragment are separate keys bound to different classes.
    // Sharing a prefix does not make one path match the other.
    atlas.put("/baselive/dialog/fansGroup", RouteMeta.build(RouteType.FRAGMENT, LiveFansGroupFragment.class, "/baselive/dialog/fansgroup", "baselive", null, -1, -2147483648));
    atlas.put("/baselive/dialog/fansGroupJoinDialogFragment", RouteMeta.build(RouteType.FRAGMENT, FansGroupJoinDialogFragment.class, "/baselive/dialog/fansgroupjoindialogfragment", "baselive", null, -1, -2147483648));
    // HeadlinesView sits in a widget package yet is registered as FRAGMENT. The route type, not
    // the package, decides how ARouter handles navigation to it, and for fragment routes that
    // means creating the class through its no-argument constructor.
    atlas.put("/baselive/dialog/headlinesView", RouteMeta.build(RouteType.FRAGMENT, HeadlinesView.class, "/baselive/dialog/headlinesview", "baselive", null, -1, -2147483648));
    atlas.put("/baselive/dialog/kickDialog", RouteMeta.build(RouteType.FRAGMENT, KickDialogFragment.class, "/baselive/dialog/kickdialog", "baselive", null, -1, -2147483648));
    // Each path ending in 2 (knightDialog2, liveAudience2, liveAudienceDetailsDialog2,
    // liveKnight2, microphoneOrder2, toAnchorRoomDialog2) points to a class with a 2 suffix.
    // Renaming either side means editing both the import and this string.
    atlas.put("/baselive/dialog/knightDialog2", RouteMeta.build(RouteType.FRAGMENT, KnightDialogFragment2.class, "/baselive/dialog/knightdialog2", "baselive", null, -1, -2147483648));
    atlas.put("/baselive/dialog/liveAudience2", RouteMeta.build(RouteType.FRAGMENT, LiveAudienceFragment2.class, "/baselive/dialog/liveaudience2", "baselive", null, -1, -2147483648));
    atlas.put("/baselive/dialog/liveAudienceDetailsDialog2", RouteMeta.build(RouteType.FRAGMENT, LiveAudienceDetailsDialogFragment2.class, "/baselive/dialog/liveaudiencedetailsdialog2", "baselive", null, -1, -2147483648));
    atlas.put("/baselive/dialog/liveBroadcast", RouteMeta.build(RouteType.FRAGMENT, LiveBroadcastFragment.class, "/baselive/dialog/livebroadcast", "baselive", null, -1, -2147483648));
    atlas.put("/baselive/dialog/liveDragonHelpDialog", RouteMeta.build(RouteType.FRAGMENT, LiveDragonHelpDialogFragment.class, "/baselive/dialog/livedragonhelpdialog", "baselive", null, -1, -2147483648));
    // This key has no trailing 2, although the class LiveFansContributionFrgment2 does, so callers
    // use /baselive/dialog/liveFansContribution.
    atlas.put("/baselive/dialog/liveFansContribution", RouteMeta.build(RouteType.FRAGMENT, LiveFansContributionFrgment2.class, "/baselive/dialog/livefanscontribution", "baselive", null, -1, -2147483648));
    atlas.put("/baselive/dialog/liveFansRanking", RouteMeta.build(RouteType.FRAGMENT, LiveFansRankingFragment.class, "/baselive/dialog/livefansranking", "baselive", null, -1, -2147483648));
    atlas.put("/baselive/dialog/liveKnight2", RouteMeta.build(RouteType.FRAGMENT, LiveKnightFragment2.class, "/baselive/dialog/liveknight2", "baselive", null, -1, -2147483648));
    atlas.put("/baselive/dialog/livePublic", RouteMeta.build(RouteType.FRAGMENT, LivePublicFragment.class, "/baselive/dialog/livepublic", "baselive", null, -1, -2147483648));
    atlas.put("/baselive/dialog/liveWhisper", RouteMeta.build(RouteType.FRAGMENT, LiveWhisperFragment.class, "/baselive/dialog/livewhisper", "baselive", null, -1, -2147483648));
    atlas.put("/baselive/dialog/microphoneOrder2", RouteMeta.build(RouteType.FRAGMENT, MicrophoneOrderFragment2.class, "/baselive/dialog/microphoneorder2", "baselive", null, -1, -2147483648));
    atlas.put("/baselive/dialog/moreDialog", RouteMeta.build(RouteType.FRAGMENT, LiveMoreDialogFragment.class, "/baselive/dialog/moredialog", "baselive", null, -1, -2147483648));
    atlas.put("/baselive/dialog/outAttentionDialog", RouteMeta.build(RouteType.FRAGMENT, OutAttentionDialogFragment.class, "/baselive/dialog/outattentiondialog", "baselive", null, -1, -2147483648));
    atlas.put("/baselive/dialog/requestMsgDialog", RouteMeta.build(RouteType.FRAGMENT, RequestMsgDialogFragment.class, "/baselive/dialog/requestmsgdialog", "baselive", null, -1, -2147483648));
    atlas.put("/baselive/dialog/shareDialog", RouteMeta.build(RouteType.FRAGMENT, ShareDialogFragment.class, "/baselive/dialog/sharedialog", "baselive", null, -1, -2147483648));
    atlas.put("/baselive/dialog/shortChatDialog", RouteMeta.build(RouteType.FRAGMENT, ShortChatDialogFragment.class, "/baselive/dialog/shortchatdialog", "baselive", null, -1, -2147483648));
    atlas.put("/baselive/dialog/talentShow", RouteMeta.build(RouteType.FRAGMENT, TalentShowFragment.class, "/baselive/dialog/talentshow", "baselive", null, -1, -2147483648));
    atlas.put("/baselive/dialog/toAnchorRoomDialog2", RouteMeta.build(RouteType.FRAGMENT, ToAnchorRoomDialog2.class, "/baselive/dialog/toanchorroomdialog2", "baselive", null, -1, -2147483648));
    // Like every line above, this passes null as the fifth argument, so no extra names or types
    // are declared for these routes. The function, livegame and welraroSdk groups pass a map in
    // that position instead.
    atlas.put("/baselive/dialog/weekRanking", RouteMeta.build(RouteType.FRAGMENT, WeekRankingFragment.class, "/baselive/dialog/weekranking", "baselive", null, -1, -2147483648));
  }
}
