/*
 * Shows the signed-in user's wealth or star level: the level icon, the experience still needed for
 * the next level and a round progress bar across the current level. Both refresh methods read
 * AppUser's current user, which must be non-null, and write to the same views, so whichever ran
 * last decides what is shown.
 */
package com.cydero.m95xiu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenretia.android.xiu.R;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.User;
import com.cydero.library.user.util.LevelRes;
import com.cydero.m95xiu.application.LokApp;

public class PrivilegeLevelView extends RelativeLayout {

	@BindView(R.id.iv_wealth_level)
	ImageView iv_wealth_level;
	
	@BindView(R.id.tv_up_level)
	TextView tv_up_level;
	
	@BindView(R.id.tv_up_tip)
	TextView tv_up_tip;

	@BindView(R.id.wealth_progress)
	RoundProgressBar wealth_progress;

	@BindView(R.id.tv_wealth_title)
	TextView tv_wealth_title;
	
	public PrivilegeLevelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}


	public PrivilegeLevelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}
	
	private void initView(Context context){
		inflate(context, R.layout.view_privilege_level, this);
		ButterKnife.bind(this, this);
	}
	
	/**
	 * Progress is measured from the current level's needCoin threshold: with threshold 1000,
	 * next-level exps 3000 and current exps 1800, the bar gets max 2000 and progress 800, and the
	 * label shows 1200.
	 */
	public void refreshWealthLevel(){
		User user = AppUser.getInstance().getUser();
		long nextExp = user.getuWealthLevNextExps() - user.getuCurWealthExps();
		int levelType = LevelRes.getWealthByLevel(user.getuWealthLev()).resId;
		tv_up_tip.setTextColor(ContextCompat.getColor(LokApp.app(),R.color.cf898d8));
		tv_up_tip.setText(LanguageUtils.getString(R.string.tv_next_wealth_level_tip_text));
		iv_wealth_level.setImageResource(levelType);
		tv_up_level.setText(nextExp+"");

		// Caps the position at the last table entry, so a level past the table uses the top
		// entry's threshold; valueAt takes a position, not a key.
		int currentIndex = Math.min(LevelRes.wealthLevels.size() - 1, user.getuWealthLev());

		// Both values are clamped at 0, so exps below the threshold give an empty bar rather than
		// a negative one.
		long maxProgress = Math.max(0L, user.getuWealthLevNextExps() - LevelRes.wealthLevels.valueAt(currentIndex).needCoin);
		long progress = Math.max(0L, user.getuCurWealthExps() - LevelRes.wealthLevels.valueAt(currentIndex).needCoin);
		wealth_progress.setMax(maxProgress);
		wealth_progress.setProgress(progress);

		tv_wealth_title.setText(LanguageUtils.getString(R.string.tv_wealth_title_text));
	}
	
	/**
	 * Same steps as refreshWealthLevel, using the star fields, the star table, the star title and
	 * a different tip colour.
	 */
	public void refreshStarLevel(){
		User user = AppUser.getInstance().getUser();
		long nextExp = user.getuStarLevNextExps() - user.getuCurStarExps();
		int levelType = LevelRes.getStarByLevel(user.getuStarLev()).resId;
		tv_up_tip.setTextColor(ContextCompat.getColor(LokApp.app(),R.color.cce85f5));
		tv_up_tip.setText(LanguageUtils.getString(R.string.tv_next_star_level_tip_text));
		iv_wealth_level.setImageResource(levelType);
		tv_up_level.setText(nextExp+"");

		int currentIndex = Math.min(LevelRes.starLevels.size() - 1, user.getuStarLev());

		long maxProgress = Math.max(0L, user.getuStarLevNextExps() - LevelRes.starLevels.valueAt(currentIndex).needCoin);
		long progress = Math.max(0L, user.getuCurStarExps() - LevelRes.starLevels.valueAt(currentIndex).needCoin);
		wealth_progress.setMax(maxProgress);
		wealth_progress.setProgress(progress);
		tv_wealth_title.setText(LanguageUtils.getString(R.string.tv_star_title_text));
	}
}
