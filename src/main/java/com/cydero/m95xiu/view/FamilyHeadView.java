/*
 * Header of a guild detail screen. It inflates and binds its layout, then adjusts margins and
 * back/title visibility depending on whether it sits in MainActivity. setFamilyInfo fills the
 * guild data, then sets the action button, manager icon, tips and editable announcement. These
 * depend on how the logged-in user's cached family relates to the shown guild: none, the same
 * guild by status, or another guild. The button's Boolean tag, set there, tells onClick whether a
 * tap means "apply to join" or "sign in". Signing posts a request directly, while joining and
 * leaving go through FamilyManager and update the cached user. The manager icon opens a popup menu
 * whose clicks come back through onMenuClick.
 */
package com.cydero.m95xiu.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ScreenUtils;
import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.core.CallBack;
import com.welraro.android.sdk.http.AsyHttpManager;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.util.SharePreUtils;
import com.welraro.android.sdk.util.XiuLog;
import com.welraro.android.sdk.widget.DobyPopupWindow;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.bean.FamilyBean;
import com.cydero.m95xiu.adapter.PopFamilyManagerAdpater;
import com.cydero.m95xiu.amain.view.MainActivity;
import com.cydero.m95xiu.application.LokApp;
import com.cydero.m95xiu.bean.FamilyDetailBean;
import com.cydero.m95xiu.bean.NormalMenuBean;
import com.cydero.m95xiu.live2.widget.FamilyMarkView;
import com.cydero.m95xiu.util.FamilyManager;

import org.json.JSONObject;

public class FamilyHeadView extends LinearLayout implements View.OnClickListener,PopFamilyManagerAdpater.FamilyMenuClickListener{
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rank_center_content2)
    View rank_center_content2;
    @BindView(R.id.iv_family_head)
    ImageView iv_family_head;
    @BindView(R.id.view_mark)
    FamilyMarkView view_mark;
    @BindView(R.id.tv_family_name)
    TextView tv_family_name;
    @BindView(R.id.tv_family_manager)
    TextView tv_family_manager;
    @BindView(R.id.tv_menber)
    TextView tv_menber;
    @BindView(R.id.tv_values)
    TextView tv_values;
    @BindView(R.id.rl_base_info)
    FrameLayout rl_base_info;
    @BindView(R.id.rl_rank)
    RelativeLayout rl_rank;
    @BindView(R.id.tv_apply_tips)
    TextView tv_apply_tips;
    @BindView(R.id.iv_manager)
    ImageView iv_manager;
    @BindView(R.id.btn_sign)
    TextView btn_sign;
    @BindView(R.id.tv_sign_count)
    TextView tv_sign_count;
    @BindView(R.id.tv_public_change)
    TextView tv_public_change;
    @BindView(R.id.tv_public_content)
    TextView tv_public_content;
    @BindView(R.id.tv_rank_num)
    TextView tv_rank_num;
    private Context context;
    /**
     * Set only by setFamilyInfo when it is given a non-null value. It is changed in place after a
     * sign-in, join, leave or menu click, so later clicks read the updated counts and status.
     */
    private FamilyDetailBean familyDetail;
    /**
     * Recreated each time the manager menu opens. The reference is kept so the back key,
     * background clicks and leaving the guild can dismiss it.
     */
    private DobyPopupWindow popupWindow;

    public FamilyHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public FamilyHeadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Runs from both constructors, so the bound views exist before setFamilyInfo or onClick use
     * them.
     */
    private void initView(Context context) {
        this.context=context;
        setOrientation(LinearLayout.VERTICAL);
        inflate(this.context, R.layout.family_head_layout,this);
        ButterKnife.bind(this,this);
        // Inside MainActivity the back button and title are hidden and a taller background is
        // used, with top margins of 71dp and 11dp instead of 81dp and 21dp. The casts require the
        // layout to place these views in a RelativeLayout and a FrameLayout.
        if(context instanceof MainActivity){
            tv_back.setVisibility(View.GONE);
            tv_title.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) iv_family_head.getLayoutParams();
            layoutParams.topMargin= ScreenUtils.dp2px(71f);
            iv_family_head.setLayoutParams(layoutParams);
            rl_base_info.setBackgroundResource(R.drawable.family_top_bg_big);
            FrameLayout.LayoutParams layoutParams1=(FrameLayout.LayoutParams)rl_rank.getLayoutParams();
            layoutParams1.topMargin=ScreenUtils.dp2px(11);
            rl_rank.setLayoutParams(layoutParams1);
        }else{
            RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) iv_family_head.getLayoutParams();
            layoutParams.topMargin=ScreenUtils.dp2px(81);
            iv_family_head.setLayoutParams(layoutParams);
            FrameLayout.LayoutParams layoutParams1=(FrameLayout.LayoutParams)rl_rank.getLayoutParams();
            layoutParams1.topMargin=ScreenUtils.dp2px(21);
            rl_rank.setLayoutParams(layoutParams1);
            tv_back.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.VISIBLE);
        }

    }
    /**
     * A null argument leaves the previous data in place and only resets the title and disables the
     * rank entry.
     */
    public void setFamilyInfo(FamilyDetailBean familyDetail){
        if(familyDetail!=null){
            tv_title.setText("帮会详情");
            this.familyDetail=familyDetail;
            ImageHelper.loadImage(context, familyDetail.getFamilyUrl(), iv_family_head, R.drawable.img_user_icon);
            tv_family_name.setText(this.familyDetail.getFamilyName());
            view_mark.setMark(this.familyDetail.getFamilyLevel(), this.familyDetail.getBadgeName());
            tv_family_manager.setText("帮主："+this.familyDetail.getFamilyManager());
            tv_menber.setText("成员：");
            // The member count is always shown against a fixed cap of 30, for example "12/30",
            // with the whole fraction coloured orange.
            Spannable menber= new SpannableString(this.familyDetail.getFamilyMemberCount()+"/30");
            menber.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_orange_ffa827)), 0, menber.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_menber.append(menber);
            tv_values.setText("声望：");
            Spannable values=new SpannableString(String.valueOf(this.familyDetail.getReputation()));
            values.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.main_orange_ffa827)), 0, values.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            tv_rank_num.setText(String.valueOf(this.familyDetail.getFamilyRank()));//帮会排名
            tv_values.append(values);
            if(!TextUtils.isEmpty(this.familyDetail.getDescription())){//公告
                tv_public_content.setText(this.familyDetail.getDescription());
            }else{
                tv_public_content.setText("暂无帮会公告");
            }

            // The rest of the method compares this guild with the logged-in user's cached family,
            // which manageMembership and other screens update.
            FamilyBean myFamily= AppUser.getInstance().getUser().getUserFamily();
            // With no family, the button becomes "apply to join" with tag true, and the rank
            // entry, manager icon, tips and sign count are all hidden.
            if(myFamily==null){//我没有群组，直接申请加入
                tv_public_change.setVisibility(GONE);
                btn_sign.setVisibility(VISIBLE);
                btn_sign.setText("申请加入");
                btn_sign.setTag(true);//用做申请加入的标记
                btn_sign.setEnabled(true);
                rl_rank.setEnabled(false);
                iv_manager.setVisibility(GONE);
                tv_apply_tips.setVisibility(GONE);
                tv_sign_count.setVisibility(GONE);
                updateTitleHeight();
                tv_title.setText("帮会详情");
            }else{//我有加入帮会的记录
               // Compared by id with equals, so the same guild counts as "mine" even when the two
               // beans are different objects.
               if(myFamily.getId().equals(this.familyDetail.getId())){
                   //1.我在这个帮会里
                   rl_rank.setEnabled(true);
                   tv_title.setText("我的帮会");
                   // Status 0 in the user's own guild gets the same join layout as having no
                   // family at all.
                   if(myFamily.getFamilyStatus()==0){
                       btn_sign.setVisibility(VISIBLE);
                       btn_sign.setText("申请加入");
                       btn_sign.setTag(true);//用做申请加入的标记
                       btn_sign.setEnabled(true);
                       rl_rank.setEnabled(false);
                       iv_manager.setVisibility(GONE);
                       tv_apply_tips.setVisibility(GONE);
                       tv_sign_count.setVisibility(GONE);
                       updateTitleHeight();
                       tv_title.setText("帮会详情");
                   }else if(myFamily.getFamilyStatus()==1){//是帮会中的成员
                       btn_sign.setVisibility(VISIBLE);
                       tv_sign_count.setVisibility(VISIBLE);
                       tv_sign_count.setText("今天"+this.familyDetail.getSignCount()+"人已签到");
                       updateTitleHeight();
                       if(this.familyDetail.isHasSign()){
                           btn_sign.setText("已签到");
                           btn_sign.setEnabled(false);
                       }else{
                           btn_sign.setText("签到");
                           btn_sign.setTag(false);//用做签到，非加入帮会行为
                           btn_sign.setEnabled(true);
                       }
                       iv_manager.setVisibility(VISIBLE);
                   }else if(myFamily.getFamilyStatus()==2){//当前群组审核中
                       btn_sign.setVisibility(VISIBLE);
                       btn_sign.setText("审核中");
                       btn_sign.setEnabled(false);
                       iv_manager.setVisibility(GONE);
                       tv_apply_tips.setVisibility(GONE);
                   }else{
                       btn_sign.setVisibility(GONE);
                       tv_sign_count.setVisibility(GONE);
                       updateTitleHeight();
                       iv_manager.setVisibility(GONE);
                       tv_apply_tips.setVisibility(GONE);
                   }
                   // 成员类型为1、2时可修改公告
                   int memberType=myFamily.getMemberType();
                   if(memberType==1||memberType==2){
                       tv_public_change.setVisibility(VISIBLE);
                       ImageHelper.loadImage(context, myFamily.getFamilyUrl(), iv_family_head, R.drawable.img_user_icon);
                       tv_family_name.setText(myFamily.getFamilyName());
                       view_mark.setMark(myFamily.getFamilyLevel(), myFamily.getBadgeName());
                       if(!TextUtils.isEmpty(myFamily.getDescription())){//公告
                           tv_public_content.setText(myFamily.getDescription());
                       }else{
                           tv_public_content.setText("暂无帮会公告");
                       }
                       if(familyDetail.getApplyCount()>0){
                           tv_apply_tips.setVisibility(VISIBLE);
                       }else {
                           tv_apply_tips.setVisibility(GONE);
                       }

                   }else{
                       tv_public_change.setVisibility(GONE);//设置不可显示
                       tv_apply_tips.setVisibility(GONE);
                   }
                   // The tip also shows for unclaimed boxes until the reward menu has been clicked
                   // once, which sets the "hasClick" preference. isShown is true only when the
                   // manager icon and all its ancestors are visible.
                   if(!SharePreUtils.getBoolean4("tips", "hasClick",false)&&familyDetail.getBoxCount()>0&&iv_manager.isShown()){
                       tv_apply_tips.setVisibility(VISIBLE);
                   }
               }else{//2.我在其他帮会里
                   rl_rank.setEnabled(false);
                   iv_manager.setVisibility(GONE);
                   tv_apply_tips.setVisibility(GONE);
                   tv_sign_count.setVisibility(GONE);
                   updateTitleHeight();
                   tv_title.setText("帮会详情");
                   if(myFamily.getMemberType()!=1){
                       btn_sign.setVisibility(VISIBLE);
                       btn_sign.setText("申请加入");
                       btn_sign.setTag(true);//用做申请加入的标记
                       btn_sign.setEnabled(true);
                   }else{
                       btn_sign.setVisibility(GONE);
                   }
               }
            }
        }else{
            tv_title.setText("帮会详情");
            rl_rank.setEnabled(false);
        }
    }

    @Override
    @OnClick({R.id.rl_rank, R.id.tv_back, R.id.iv_manager, R.id.tv_public_change, R.id.btn_sign})
    public void onClick(View v) {
        // Handles the five ids bound by @OnClick, plus rl_pop_parent, whose listener
        // showManagerPopup sets to this view.
        int viewid=v.getId();
        if(viewid== R.id.tv_back){//返回
            if(context instanceof Activity){
                ((Activity)context).finish();
            }
        }else if(viewid==R.id.rl_rank){//排行榜
            Go.familyRankActivity(context).start();
        }else if(viewid==R.id.btn_sign){//加入或者签到
            // Relies on setFamilyInfo having set a Boolean tag: true means join, false means sign
            // in.
            if((Boolean)btn_sign.getTag()){//申请加入帮会
                    // The join path checks the shown guild's own status. 2 only shows a waiting
                    // toast, 0 sends a join request, and any other value does nothing.
                    if(familyDetail.getFamilyStatus()==2){
                        ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_wait_verify));
                    }else if(familyDetail.getFamilyStatus()==0){
                        manageMembership(0);
                    }
            }else{
                // Checked again here as well as through the disabled button, in case the flag
                // changed after layout.
                if(familyDetail.isHasSign()){
                    ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_has_report));
                }else{
                    signFamily();
                }
            }
        }else if(viewid==R.id.iv_manager){//帮会管理菜单
            // Opens the menu only when no popup is currently showing, so repeated taps don't stack
            // windows.
            if(!(popupWindow!=null&&popupWindow.isShowing())){
                showManagerPopup(v);
            }
        }else if(viewid==R.id.rl_pop_parent){//弹窗背景
            if(popupWindow!=null&&popupWindow.isShowing()){
                popupWindow.dismiss();
            }
        }else if(viewid==R.id.tv_public_change){//点击修改公告
                // The editor is prefilled from the cached user family's description, not from
                // familyDetail.
                String content=AppUser.getInstance().getUser().getUserFamily().getDescription();
                Go.familySignatureActivity(context).putExtra("content_public", content).start();
        }
    }

    /**
     * 帮会签到
     */
    private void signFamily(){
      // The request always carries the user's uid and session id. Without familyDetail no request
      // is sent at all.
      AsyncHttpHelper.RequestParams requestParams=new AsyncHttpHelper.RequestParams();
        requestParams.putInt("uid", AppUser.getInstance().getUser().getuId());
        requestParams.putString("session_id",AppUser.getInstance().getUser().getuSessionId());
        if(familyDetail!=null){
            requestParams.putString("family_id",familyDetail.getId());
            AsyHttpManager.sendRequestWithoutProgress("/app/family/familysign.php",requestParams, new OnHttpListener() {
                @Override
                public void onHttpListener(boolean isSuccess, Object paramObject) {
                    super.onHttpListener(isSuccess, paramObject);
                    if(isSuccess){
                        JSONObject object=(JSONObject)paramObject;
                        // result 1 means signed in: the bean and button are updated locally
                        // without reloading. result 2 only shows the "already signed" toast. Any
                        // other result, or a failed request, does nothing.
                        if(object.optInt("result")==1){
                            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_report_sucess));
                            //更新签到人数
                            int signNum=object.optInt("signed_count");
                            familyDetail.setSignCount(signNum);
                            familyDetail.setHasSign(true);//签到成功
                            btn_sign.setText("已签到");
                            btn_sign.setEnabled(false);
                            btn_sign.setVisibility(VISIBLE);
                            tv_sign_count.setText("今天"+signNum+"人已签到");
                            // Recomputes the header height, since the sign-count line's visibility
                            // decides it.
                            updateTitleHeight();
                        }else if(object.optInt("result")==2){
                            ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_has_report));
                        }
                    }
                }

                @Override
                protected String getTag() {
                    // Tags the request with a fixed name for the HTTP layer.
                    return "RQ_FAMILY_SIGN";
                }
            });
        }
    }

    /**
     * 退出或者加入帮会
     */
    private void manageMembership(final int type){
        // Type 0 joins and type 1 leaves. A user who is not logged in is sent to the login screen
        // instead.
        if(AppUser.getInstance().isLogin()){
            if(familyDetail!=null){
               // FamilyManager gets the guild id and a flag that is true when
               // getSysGangForbidjoin() returns 1. The callback runs with the server message on
               // success or the error description on failure.
               new FamilyManager(context, type, new CallBack<String>() {
                   @Override
                   public void onSuccess(String msg) {
                       super.onSuccess(msg);
                       // After a join request the shown guild becomes the user's cached family
                       // with status 2. It is saved, so the next setFamilyInfo takes the "under
                       // review" branch.
                       if(type==0){
                           familyDetail.setFamilyStatus(2);
                           AppUser.getInstance().getUser().setUserFamily(familyDetail);
                           AppUser.getInstance().saveUserJson();
                           btn_sign.setVisibility(VISIBLE);
                           btn_sign.setText("审核中");
                           btn_sign.setEnabled(false);
                       }else{
                           // After leaving, the cached family is cleared and saved. setFamilyInfo
                           // then redraws through the no-family branch, and the open menu is
                           // closed.
                           familyDetail.setFamilyStatus(0);
                           AppUser.getInstance().getUser().setUserFamily(null);
                           AppUser.getInstance().saveUserJson();
                           setFamilyInfo(familyDetail);
                           if(popupWindow!=null&&popupWindow.isShowing()){
                               //点击退出帮会直接消失
                               popupWindow.dismiss();
                           }
                       }
                       ApplicationUtil.showShortToast(msg);
                   }

                   @Override
                   public void onError(int statusCode, String desc) {
                       super.onError(statusCode, desc);
                       ApplicationUtil.showShortToast(desc);
                   }
               },familyDetail.getId(),familyDetail.getSysGangForbidjoin()==1);
            }
        }else{
            Go.loginActivity(context).start();
        }
    }

    /**
     * 显示帮会管理菜单
     */
    private void showManagerPopup(View anchor){
        // Without guild data no popup is created.
        if(familyDetail==null){
            return;
        }
        View contBody= LayoutInflater.from(context).inflate(R.layout.pop_family_manager,null);
        ListView listView=(ListView)contBody.findViewById(R.id.lv_pop);
        FrameLayout  rl_pop_parent=(FrameLayout)contBody.findViewById(R.id.rl_pop_parent);
        FamilyBean myFamily=AppUser.getInstance().getUser().getUserFamily();
        popupWindow=new DobyPopupWindow(contBody,LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // Focus lets the content view receive the back key handled below. The transparent
        // background and outside-touch flag let taps outside close the window.
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.getContentView().setClickable(true);
        rl_pop_parent.setOnClickListener(this);
        popupWindow.getContentView().setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (popupWindow != null
                            && popupWindow.isShowing()) {
                        popupWindow.dismiss();
                        return true;
                    }
                }
                return false;
            }
        });
        // The popup is shown first. Only a cached family with createStatus 2 gets the menu
        // adapter; for anyone else it is dismissed straight away.
        showPopup();
        if(myFamily!=null&&myFamily.getCreateStatus()==2){
            XiuLog.info("bqt",new Object[]{"++++++人数="+familyDetail.getApplyCount()});
            // The adapter gets the pending application and box counts for its menu items. The cast
            // requires the hosting context to be an Activity.
            PopFamilyManagerAdpater managerAdpater=new PopFamilyManagerAdpater((Activity)context, familyDetail.getApplyCount(),familyDetail.getBoxCount());
            listView.setAdapter(managerAdpater);
            managerAdpater.setClickListener(this);
            managerAdpater.setPopupWindow(popupWindow);
        }else{
            popupWindow.dismiss();
        }
    }

    private void showPopup() {
        int[] location = new int[2];
        iv_manager.getLocationOnScreen(location);
        // The x position is the screen width minus the popup's reported width, pinning it to the
        // right edge. The y position is just below the manager icon's bottom on screen.
        popupWindow.showAtLocation(iv_manager, Gravity.NO_GRAVITY,
                ScreenUtils.getScreenWidth(LokApp.app())
                        - popupWindow.getWidth(),
                location[1] + iv_manager.getHeight());
    }

    @Override
    public void onMenuClick(NormalMenuBean normalMenuBean) {
        // Menu items are told apart by their icon resource id. The reward item clears the box
        // count and stores "hasClick", so the box tip in setFamilyInfo stops showing.
        if(normalMenuBean.getMenuResId()== R.drawable.family_reward){
            if(familyDetail!=null){
                familyDetail.setBoxCount(0);
            }
            XiuLog.info("bqt",new Object[]{"++++++点击了帮会奖励"});
            SharePreUtils.putBoolean("tips", "hasClick",true);
            Go.familyRewardActivity(context).start();
        }else if(normalMenuBean.getMenuResId()== R.drawable.family_check){
            //审核申请菜单
            if(familyDetail!=null){
                // Clearing the local count keeps the apply tip hidden on the next setFamilyInfo
                // until new data arrives.
                familyDetail.setApplyCount(0);
            }
            Go.familyApplyManageActivity(context).start();
        }else if(normalMenuBean.getMenuResId()==R.drawable.family_manage){
            //成员管理菜单
            Go.familyMemberManageActivity(context).putExtra("family_id",familyDetail.getId()).start();
        }else if(normalMenuBean.getMenuResId()==R.drawable.family_setting_icon){
            //设置管理菜单
            Go.familyAlterActivity(context).start();
        }else if(normalMenuBean.getMenuResId()==R.drawable.family_exit_icon){
            //退出帮会
            manageMembership(1);
        }
    }

    /**
     * 根据情况适度调整Title的高度
     */
    private void updateTitleHeight(){
        // The title's parent is 325dp tall while the sign count is visible and 317dp otherwise.
        // Callers must change tv_sign_count's visibility before calling this.
        ViewGroup.LayoutParams layoutParams=((View)tv_title.getParent()).getLayoutParams();
        if(tv_sign_count.getVisibility()==VISIBLE){
            layoutParams.height=ScreenUtils.dp2px(325);
        }else{
            layoutParams.height=ScreenUtils.dp2px(317);
        }
        ((View)tv_title.getParent()).setLayoutParams(layoutParams);
    }
}
