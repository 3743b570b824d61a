/*
 * Stores charge-discount tiers as JSON text in UserShareData and reads that text back for every
 * query. saveDiscounts writes the array, and loadDiscounts parses it into PayChargeDiscountBean
 * objects. The query methods all go through loadDiscounts, so each query re-parses the stored text
 * and sees the latest save. getDiscountForLevel and getFirstDiscountLevel expect the tiers to be
 * stored in ascending getLevel order.
 */
package com.cydero.library.user.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.ObjectUtils;
import com.cydero.library.user.AppUser;
import com.cydero.library.user.UserShareData;
import com.cydero.library.user.bean.PayChargeDiscountBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PayDiscountManager {

    public static void saveDiscounts(JSONArray array) {
        // A null or empty array is stored as an empty string, which loadDiscounts treats as
        // nothing stored and answers with null.
        String data = ObjectUtils.isEmpty(array) ? "" : array.toString();
        UserShareData.getInstance().setPayDiscount(data);
    }

    /**
     * Returns null when nothing is stored, when the text is not a JSON array, or when
     * ObjectUtils.isNotEmpty rejects the array. A parse error is logged, not thrown. Array elements that
     * are not JSON objects are skipped.
     */
    public static List<PayChargeDiscountBean> loadDiscounts() {
        String json = UserShareData.getInstance().getPayDiscount();
        if (!TextUtils.isEmpty(json)) {
            try {
                JSONArray array = new JSONArray(json);
                if (ObjectUtils.isNotEmpty(array)) {
                    List<PayChargeDiscountBean> list = new ArrayList<>();
                    for (int i = 0; i < array.length(); ++i) {
                        JSONObject object = array.optJSONObject(i);
                        if (ObjectUtils.isNotEmpty(object)) {
                            list.add(new PayChargeDiscountBean(object));
                        }
                    }
                    return list;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static boolean hasDiscounts() {
        return !ObjectUtils.isEmpty(loadDiscounts());
    }

    public static PayChargeDiscountBean getCurrentDiscount() {
        return getDiscountForLevel(AppUser.getInstance().getUser().getuWealthLev());
    }

    /**
     * Picks the tier with the largest level that does not exceed the given level, assuming the
     * tiers ascend by getLevel. With tier levels 3, 8 and 15, level 2 gives null, level 9 falls in
     * the pair (8, 15) and returns the 8 tier, and level 20 returns the 15 tier.
     */
    public static PayChargeDiscountBean getDiscountForLevel(int level) {
        List<PayChargeDiscountBean> discounts = loadDiscounts();
        if (ObjectUtils.isNotEmpty(new Object[]{discounts})) {
            PayChargeDiscountBean firstDiscount = discounts.get(0);
            PayChargeDiscountBean lastDiscount = discounts.get(discounts.size() - 1);
            if (level < firstDiscount.getLevel()) {
                return null;
            } else if (level >= lastDiscount.getLevel()) {
                return lastDiscount;
            } else {
                for (int i = 0; i < discounts.size() - 1; ++i) {
                    PayChargeDiscountBean disc1 = discounts.get(i);
                    PayChargeDiscountBean disc2 = discounts.get(i + 1);
                    if (level >= disc1.getLevel() && level < disc2.getLevel()) {
                        return disc1;
                    }
                }
            }
        }
        return null;
    }

    public static int getFirstDiscountLevel() {
        List<PayChargeDiscountBean> discounts = loadDiscounts();
        // Returns 0 when no tiers are stored; otherwise returns the first tier's level, which is
        // the lowest when the tiers ascend.
        return ObjectUtils.isEmpty(discounts) ? 0 : discounts.get(0).getLevel();
    }
}
