/*
 * Lists shop cars as rows with a thumbnail, title, price text and buy button, and drops cars whose
 * status is 2. The constructor loads the logged-in user's comma-separated owned car ids into a
 * set. getView uses that set, the car's buy flag and the user's wealth level to choose the price
 * text and button label. A buy tap opens a CarStoreDialog with this adapter as its callback.
 * onSuccess then records the car as owned, redraws the list and sets the activity result to OK.
 */
package com.cydero.m95xiu.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenretia.android.mmshow.router.Go;
import com.fenretia.android.xiu.R;
import com.welraro.android.sdk.core.ICallBack;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.ImageHelper;
import com.welraro.android.sdk.widget.CommonDialogFragment;
import com.cydero.library.dobyfunction.utils.LanguageUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.util.LevelRes;
import com.cydero.library.user.util.UserUtils;
import com.cydero.m95xiu.live2.db.bean.CarBean;
import com.cydero.m95xiu.live2.dialog.CarStoreDialog;
import com.cydero.m95xiu.live2.manager.LiveFileManager2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ShopCarAdpter extends BaseAdapter implements View.OnClickListener,ICallBack<CarBean> {
	/**
	 * Computed once when the class loads. Each car's preview files are looked for as id/id.json
	 * under this directory.
	 */
	private static final String carResourceDir =LiveFileManager2.getInstance().getCarUnzipDir() + File.separator;
	private Activity activity;
	private List<CarBean> cars;
	private CarViewHolder carHolder;
	/**
	 * Ids are kept as strings, so lookups turn getCarIdInt into a string first. For example,
	 * "5,,12" yields {"5","12"} because empty pieces are skipped.
	 */
	private Set<String> ownedCarIds;
	public void setPreviewClickListener(View.OnClickListener listener) {
		this.previewClickListener = listener;
	}

	private View.OnClickListener previewClickListener;
	public ShopCarAdpter(Activity activity ,List<CarBean> c) {
		this.activity = activity;
		cars = c;
		ownedCarIds = new HashSet<>();
		if(AppUser.getInstance().isLoggedIn()) {
			String s = AppUser.getInstance().getUser().getuAllCars();
			if (!TextUtils.isEmpty(s)) {
				String[] split = s.split(",");
				try {
					for (String i : split) {
						if(!TextUtils.isEmpty(i)){
							this.ownedCarIds.add(i);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * Prunes the caller's list in place rather than a copy, on every call. getItem and getView
	 * then index into the same pruned list that was counted.
	 */
	@Override
	public int getCount() {
		/**移除状态为2的座驾**/
		List<CarBean> carColset=new ArrayList<CarBean>();
		// Matches are gathered first and removed afterwards, so the loop never removes from the
		// list while it is walking it.
		for(int i=0;i<cars.size();i++){
			if(cars.get(i).getStatus()==2){
				carColset.add(cars.get(i));
			}
		}
		cars.removeAll(carColset);
		return cars.size();
	}

	@Override
	public Object getItem(int position) {
		return cars.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(activity).inflate(R.layout.mall_car_item, parent,
					false);
			carHolder = new CarViewHolder(convertView);
			convertView.setTag(carHolder);
		} else {
			carHolder = (CarViewHolder) convertView.getTag();
		}
		final CarBean carBean = cars.get(position);
		if (carBean != null) {
			carHolder.tv_preview.setTag(carBean);
			if (carBean.getCarRank() == 3 ) {
				carHolder.tv_preview.setOnClickListener(previewClickListener);
				File json=new File(carResourceDir+""+ carBean.getCarIdInt()+File.separator+carBean.getCarIdInt()+".json");
				File dir=new File(carResourceDir+""+ carBean.getCarIdInt());
				// The preview button shows only for rank-3 cars whose unpacked folder and id.json
				// file both exist on disk.
				if( json.exists() && dir.exists()){
					carHolder.tv_preview.setVisibility(View.VISIBLE);
				}else{
					carHolder.tv_preview.setVisibility(View.GONE);
				}
			}else{
				carHolder.tv_preview.setVisibility(View.GONE);
			}
			
			
			ImageHelper.loadImage(activity, carBean.getThumbUrl(), carHolder.iv_car, R.drawable.car_default);
			carHolder.tv_car_title.setText(carBean.getTitle());
			carHolder.tv_buy_car.setTag(carBean);
			carHolder.tv_buy_car.setOnClickListener(this);
			// 判断用户等级是否可以购买，
			if(carBean.isCanBuy() && AppUser.getInstance().getUser().getuWealthLev() >= carBean.getLevelLimit()){
			    carHolder.tv_buy_car.setVisibility(View.VISIBLE);
			    carHolder.tv_car_price.setText(carBean.getPrice() + LanguageUtils.getString(R.string.common_coin) + "/\u6708");
			    // A car whose id is already in the owned set gets the first button label, and any
			    // other car gets the second.
			    if (AppUser.getInstance().isLoggedIn() && ownedCarIds != null && ownedCarIds.size() > 0 && ownedCarIds.contains(""+carBean.getCarIdInt())) {
					carHolder.tv_buy_car.setText("\u7eed\u8d39");
				}else{
					carHolder.tv_buy_car.setText("\u8d2d\u4e70");
				}
			}else{
				// A car flagged as not buyable shows its tab text, or a fixed message when the tab
				// is empty.
				if(!carBean.isCanBuy()){
					String tab = carBean.getTab();
					if(!TextUtils.isEmpty(tab)){
						carHolder.tv_car_price.setText(tab);
					}else{
						carHolder.tv_car_price.setText("\u4e0d\u53ef\u8d2d\u4e70");
					}
				}else{
					// Only limits 0 to 27 are looked up in LevelRes. Outside that range, or when
					// there is no degree name, the fixed message is shown.
					if(carBean.getLevelLimit() >= 0 && carBean.getLevelLimit() <= 27){
						String degreeString = LevelRes.getWealthByLevel(carBean.getLevelLimit()).degreeString;
						if(degreeString != null){
							String levelRequirementText = "\u7b49\u7ea7>=" + degreeString + "\u8d2d\u4e70";
							carHolder.tv_car_price.setText(levelRequirementText);
						}else{
							carHolder.tv_car_price.setText("\u4e0d\u53ef\u8d2d\u4e70");
						}
						
					}else{
						carHolder.tv_car_price.setText("\u4e0d\u53ef\u8d2d\u4e70");
						
					}
				}
				
				carHolder.tv_buy_car.setVisibility(View.GONE);
				
			}
		}
		return convertView;
	}

	@Override
	public void onClick(View view) {
		if(!UserUtils.isLoggedIn(activity)){
			return;
		}
		CarBean car= (CarBean) view.getTag();
		if(car != null){
			if(car.isCanBuy()){
				// The car is passed in only from onFinishInitView, after the dialog's views exist,
				// and the adapter is registered there as the purchase callback.
				final CarStoreDialog carStoreDialog=(CarStoreDialog) Go.carStoreDialog().navigation();
				carStoreDialog.setCallBackListener(new CommonDialogFragment.SimpleDialogCallBackListener(){
					@Override
					public void onFinishInitView() {
						carStoreDialog.showCar(car);
						carStoreDialog.setCallBack(ShopCarAdpter.this);
					}
				});
				ApplicationUtil.showDialogSafely(activity, carStoreDialog, "InputDialogFragment");
			}else{
				ApplicationUtil.showShortToast(LanguageUtils.getString(R.string.xiu_can_not_buy_car));
			}
			
		}
	}

	public static class CarViewHolder {
		@BindView(R.id.iv_car)
		ImageView iv_car;
		@BindView(R.id.tv_car_title)
		TextView tv_car_title;
		@BindView(R.id.tv_preview)
		TextView tv_preview;
		@BindView(R.id.tv_car_price)
		TextView tv_car_price;
		@BindView(R.id.tv_buy_car)
		TextView tv_buy_car;
		public CarViewHolder(View convertView){
			ButterKnife.bind(this, convertView);
		}
	}

	@Override
	public void onSuccess(CarBean data) {
		// Adding the id makes the redrawn row take the owned label, and RESULT_OK lets the
		// activity's caller see that a purchase happened.
		ownedCarIds.add(""+data.getCarIdInt());
		notifyDataSetChanged();
		activity.setResult(Activity.RESULT_OK);
	}

	@Override
	public void onError(int resultCode, String info) {
	}
}
