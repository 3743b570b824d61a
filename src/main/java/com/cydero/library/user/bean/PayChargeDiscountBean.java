/*
 * Parses a recharge discount table from a JSON object whose "level" key sets level and whose other
 * integer-named keys map a money threshold (section) to a discount. getDiscountForMoney picks the
 * discount of the highest threshold not above the amount, giving 0 below the first.
 * getHighestSection reports the last threshold. Both rely on items being in ascending section
 * order as produced by key iteration, since nothing here sorts them.
 */
package com.cydero.library.user.bean;

import android.text.TextUtils;

import com.blankj.utilcode.util.DoubleUtils;
import com.blankj.utilcode.util.ObjectUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

/**
 * Description: 充值折扣Bean
 */
public class PayChargeDiscountBean implements Serializable{

    /**
     * Stays -1 when the JSON has no "level" key.
     */
    private int level = -1;
    /**
     * Stays null when no key parses as a threshold.
     */
    private List<ItemBean> items = null;

    public PayChargeDiscountBean(JSONObject object){
        if(ObjectUtils.isNotEmpty(object)){
            Iterator<String> keys = object.keys();
            while(keys.hasNext()){
                String key = keys.next();
                if(TextUtils.isEmpty(key)) continue;
                if("level".equals(key)){
                    level = object.optInt(key);
                    continue;
                }
                try {
                    // A key that is not an integer, such as "100.5", or a value that is not a
                    // float, including "" from optString, throws NumberFormatException. The catch
                    // logs it and skips that entry.
                    int section = Integer.valueOf(key);
                    float discount = Float.valueOf(object.optString(key));
                    if(items == null) {
                        items = new ArrayList<>();
                    }
                    items.add(new ItemBean(section, discount));
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }

            if(ObjectUtils.isNotEmpty(items)){
                // 去掉null
                items.removeAll(Collections.singleton(null));
            }
        }

    }

    /**
     * With items 100→0.95, 500→0.9, 1000→0.85: an amount of 50 is below the first section and
     * returns 0; 1200 is at least 1000 and returns 0.85; 700 matches the pair 500 and 1000 in the
     * loop and returns 0.9.
     */
    public float getDiscountForMoney(double money){
        float discount = 0;
        if(ObjectUtils.isNotEmpty(new Object[]{items})){
            double _money = DoubleUtils.roundDouble(money);
            ItemBean headItem = items.get(0);
            ItemBean footItem = items.get(items.size() - 1);
            if(headItem != null && _money < headItem.section){
                discount = 0;
                return discount;
            }

            // The last threshold is checked before the loop, because the loop stops at the
            // second-to-last item and never tests the final section as a lower bound.
            if(footItem != null && _money >= footItem.section){
                discount = footItem.discount;
                return discount;
            }
            for (int i = 0; i < items.size() - 1; i++) {
                ItemBean currentItem = items.get(i);
                ItemBean nextItem = items.get(i + 1);
                if(_money >= currentItem.section && _money < nextItem.section){
                    discount = currentItem.discount;
                    break;
                }
            }
        }

        return discount;
    }

    /**
     * Returns the section of the last item, 1000 in the example above, and 0 when the check fails.
     */
    public int getHighestSection(){
        if(!ObjectUtils.isEmpty(new Object[]{items})){
            return items.get(items.size() - 1).section;
        }
        return 0;
    }

    public int getLevel() {
        return level;
    }

    public List<ItemBean> getItems() {
        return items;
    }

    public static class ItemBean implements Serializable{
        private int section;
        private float discount;

        public ItemBean(int section, float discount){
            this.section = section;
            this.discount = discount;
        }

        public int getSection() {
            return section;
        }

        public float getDiscount() {
            return discount;
        }
    }

}
