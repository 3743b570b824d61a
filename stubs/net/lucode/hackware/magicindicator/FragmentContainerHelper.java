/*
 * Replacement written for this project (stubs/): a small stand-in for MagicIndicator
 * (net.lucode.hackware.magicindicator), which no registry serves: tabs that show their titles and follow
 * a ViewPager. Only what the app calls, under the names it calls (onPageSelected is a(int),
 * onPageScrollStateChanged b(int)).
 */
package net.lucode.hackware.magicindicator;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.List;

/**
 * Position helpers for indicators.
 */
public class FragmentContainerHelper {

    private FragmentContainerHelper() {
    }

    /**
     * The position data of a title, or for an index outside the list one made up as if the row went on
     * with titles as wide as the nearest one (so an indicator can slide past the ends).
     */
    public static PositionData getImitativePositionData(List<PositionData> positionDataList, int index) {
        if (index >= 0 && index <= positionDataList.size() - 1) {
            return positionDataList.get(index);
        }
        PositionData result = new PositionData();
        PositionData reference;
        int offset;
        if (index < 0) {
            reference = positionDataList.get(0);
            offset = index;
        } else {
            reference = positionDataList.get(positionDataList.size() - 1);
            offset = index - positionDataList.size() + 1;
        }
        int shift = offset * reference.a();
        result.a = reference.a + shift;
        result.b = reference.b;
        result.c = reference.c + shift;
        result.d = reference.d;
        result.e = reference.e + shift;
        result.f = reference.f;
        result.g = reference.g + shift;
        result.h = reference.h;
        return result;
    }
}
