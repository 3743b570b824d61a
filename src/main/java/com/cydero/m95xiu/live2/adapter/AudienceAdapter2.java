/*
 * Binds the live room's audience list, where the last two rows are not members: the final row is
 * an empty placeholder and the one before it reports how many people are left unlisted, based on
 * an audienceTotal set from outside. Every earlier row with a non-null WSChater shows avatar,
 * name, wealth level, car, good-number span, family mark and rank, chat status, manager and VIP
 * icons, fan badge and other badges. Each flag both shows and hides its view, because holders are
 * recycled and would otherwise keep another user's icons. Car icons come from the shared
 * CarAessetManager2 map and VIP icons from VipManager.
 */
package com.cydero.m95xiu.live2.adapter;

import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.util.ImageHelper;
import com.cydero.library.baselive.R;
import com.cydero.library.user.util.LevelRes;
import com.cydero.m95xiu.live2.data.WSChater;
import com.cydero.m95xiu.live2.db.bean.CarBean;
import com.cydero.m95xiu.live2.manager.CarAessetManager2;
import com.cydero.m95xiu.live2.manager.VipManager;
import com.cydero.m95xiu.live2.util.AdapterUtil;
import com.cydero.m95xiu.live2.util.SpannableUtil2;
import com.cydero.m95xiu.live2.widget.FamilyMarkView;
import com.cydero.m95xiu.live2.widget.NewBadgeView2;

import java.util.List;

public class AudienceAdapter2 extends BaseQuickAdapter<WSChater, BaseViewHolder>
{
    /**
     * Total audience size, which can be larger than the number of listed rows; the setter keeps it
     * at zero or above.
     */
    private int audienceTotal = 0;

    public int getAudienceTotal() {
        return audienceTotal;
    }

    /**
     * Negative totals are clamped, so a value of -3 is stored as 0 and the summary row then shows
     * no count.
     */
    public void setAudienceTotal(int audienceTotal) {
        this.audienceTotal = Math.max(audienceTotal, 0);
    }

    public AudienceAdapter2(int layoutResId, List<WSChater> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder item, WSChater wsChater)
    {

        // Positions are compared with getItemCount at bind time, so the last two positions are
        // always the placeholder and summary rows, whatever entries they hold.
        if(item.getAdapterPosition() == getItemCount()-1)
        {
            // last row is an empty placeholder
            item.b(R.id.rl_user_info).setVisibility(View.INVISIBLE);
            item.b(R.id.tv_audience_last).setVisibility(View.GONE);
        }
        else if(item.getAdapterPosition() == getItemCount() - 2)
        {
            // second to last row tells how many audience members are not listed
            item.b(R.id.rl_user_info).setVisibility(View.GONE);
            item.b(R.id.tv_audience_last).setVisibility(View.VISIBLE);
            // Rows before the last two count as listed members. With 12 items and audienceTotal
            // 30, rest is 30 - 10 = 20; with audienceTotal 8 the difference is -2, clamps to 0 and
            // the empty string is used instead.
            int rest = Math.max(audienceTotal - (getItemCount() - 2),0);
            if(rest > 0) {
                item.a(R.id.tv_audience_last,"还有" + rest + "人淹没在人群中...");
            } else {
                item.a(R.id.tv_audience_last,"");
            }
        }
        else if(item.getAdapterPosition() < getItemCount() - 2 && wsChater != null)
        {
            // A null WSChater at a member position matches no branch, and the row keeps whatever
            // state its holder last had. The car id is looked up in the shared car map; an unknown
            // id gives null and hides the car icon.
            CarBean carBean = CarAessetManager2.getInstance().getCarMap().get(wsChater.getCarId());
            if(carBean != null)
            {
                item.b(R.id.iv_car).setVisibility(View.VISIBLE);
                ImageHelper.loadImage(f,carBean.getUrl(),(ImageView)item.b(R.id.iv_car),0);
            } else {
                item.b(R.id.iv_car).setVisibility(View.GONE);
            }


            // The info block is shown and the summary text hidden again here, since this holder
            // may last have been bound as one of the two trailing rows.
            item.b(R.id.rl_user_info).setVisibility(View.VISIBLE);
            item.b(R.id.tv_audience_last).setVisibility(View.GONE);

            ImageHelper.loadAvatar(f,wsChater.getAvatarUrl(),(ImageView) item.b(R.id.iv_avatar),R.drawable.img_user_icon);
            item.a(R.id.tv_audience_name,wsChater.getNickName());
            item.c(R.id.iv_wealth_level, LevelRes.getWealthByLevel(wsChater.getWealthLevel()).resId);

           // Only a flag of exactly 1 shows the good-number span, built from the numeric sid at
           // the shared 15-size icon scale.
           if(wsChater.getLiangFlag() == 1)
           {
               item.b(R.id.iv_liang).setVisibility(View.VISIBLE);
               SpannableString spannableString = SpannableUtil2.createGoodNumberSpan(f, Integer.toString(wsChater.getSid()), AdapterUtil.iconSize15, 1);
               item.a(R.id.iv_liang,spannableString);
           } else {
               item.b(R.id.iv_liang).setVisibility(View.GONE);
           }

            if (TextUtils.isEmpty(wsChater.getFamilyName())) {
                item.b(R.id.view_family_mark).setVisibility(View.GONE);
                item.b(R.id.iv_family_position).setVisibility(View.GONE);
            } else {
                // 设置勋章
                item.b(R.id.view_family_mark).setVisibility(View.VISIBLE);
                item.b(R.id.iv_family_position).setVisibility(View.VISIBLE);
                ((FamilyMarkView) item.b(R.id.view_family_mark)).setMark(wsChater.getFamilyLevel(), wsChater.getFamilyName());
                // Ranks 1 to 5 each pass their own drawable; the rank view was already made
                // visible just above.
                switch (wsChater.getFamilyPosition())
                {
                    case 1:
                        item.b(R.id.iv_family_position, R.drawable.user_family_first);
                        break;
                    case 2:
                        item.b(R.id.iv_family_position, R.drawable.user_family_second);
                        break;
                    case 3:
                        item.b(R.id.iv_family_position, R.drawable.user_family_third);
                        break;
                    case 4:
                        item.b(R.id.iv_family_position, R.drawable.user_family_fourth);
                        break;
                    case 5:
                        item.b(R.id.iv_family_position, R.drawable.user_family_fifth);
                        break;
                    // Any other rank, including 0, hides the rank icon again while the family mark
                    // itself stays visible.
                    default:
                        item.b(R.id.iv_family_position).setVisibility(View.GONE);

                }
            }

            if (wsChater.isChatActive()) {
                item.b(R.id.iv_chat_status).setVisibility(View.VISIBLE);
            }
            else
                item.b(R.id.iv_chat_status).setVisibility(View.GONE);

            // Manager types 2 and 3 each get their own icon; every other value, such as 0 or 1,
            // hides it.
            int managerLevel = wsChater.getManagerType();
            switch (managerLevel) {
                case 2:
                    item.b(R.id.iv_manager).setVisibility(View.VISIBLE);
                    item.b(R.id.iv_manager, R.drawable.level_manager_2);
                    break;
                case 3:
                    item.b(R.id.iv_manager).setVisibility(View.VISIBLE);
                    item.b(R.id.iv_manager, R.drawable.level_sale);
                    break;
                default:
                    item.b(R.id.iv_manager).setVisibility(View.GONE);
                    break;
            }

            // VIP types 1 to 3 take their icon from VipManager for the same type number; any other
            // type hides the icon.
            int vipType = wsChater.getVipType();
            switch (vipType)
            {
                case 1:

                    item.b(R.id.iv_vip_type).setVisibility(View.VISIBLE);
                    item.b(R.id.iv_vip_type,VipManager.getInstance().getVipIcon(1));
                    break;
                case 2:
                    item.b(R.id.iv_vip_type).setVisibility(View.VISIBLE);
                    item.b(R.id.iv_vip_type,VipManager.getInstance().getVipIcon(2));
                    break;
                case 3:
                    item.b(R.id.iv_vip_type).setVisibility(View.VISIBLE);
                    item.b(R.id.iv_vip_type,VipManager.getInstance().getVipIcon(3));
                    break;
                default:
                    item.b(R.id.iv_vip_type).setVisibility(View.GONE);
                    break;
            }


            // For fans the view is shown even when the badge name is empty; in that case it
            // receives an empty builder.
            if(wsChater.isFans())
            {
                item.b(R.id.tv_live_audience_item_fans_content).setVisibility(View.VISIBLE);
                SpannableStringBuilder ssb = new SpannableStringBuilder();
                String shows = wsChater.getFansBadgeName();
                if(!TextUtils.isEmpty(shows))
                {
                    // The badge span uses the application context from DobyApp, unlike the other
                    // loaders in this method, and uses the fan level as its number text.
                    ssb.append(SpannableUtil2.createFansBadgeSpan(DobyApp.app(), Integer.toString(wsChater.getFansLevel()),
                            shows, AdapterUtil.iconSize15, 1));
                }
                item.a(R.id.tv_live_audience_item_fans_content, ssb);
            }
            else
                item.b(R.id.tv_live_audience_item_fans_content).setVisibility(View.GONE);

            if(TextUtils.isEmpty(wsChater.getBadges()))
            {
                item.b(R.id.view_new_badge).setVisibility(View.GONE);
            }
            else
            {
                item.b(R.id.view_new_badge).setVisibility(View.VISIBLE);
                ((NewBadgeView2)item.b(R.id.view_new_badge)).setFromPhoneLive(true);
                ((NewBadgeView2)item.b(R.id.view_new_badge)).setUser(wsChater);
            }
            // The shared container is hidden only when all three sources are absent: no badges, no
            // family name and not a fan. The good-number, manager and VIP flags play no part in
            // this test.
            if(TextUtils.isEmpty(wsChater.getBadges()) && TextUtils.isEmpty(wsChater.getFamilyName()) && !wsChater.isFans())
            {
                item.b(R.id.ll_family_and_badge).setVisibility(View.GONE);
            }
            else item.b(R.id.ll_family_and_badge).setVisibility(View.VISIBLE);
        }
    }
}
