/*
 * Single callback that pushes a fight-dragon game result bean to the view.
 */
package com.cydero.m95xiu.live2.view.abs;

import com.cydero.m95xiu.live2.bean.FightDragonResultBean;

/**
 * Description: 斗龙游戏
 */

public interface IFightDragonGame {
    void updateResult(FightDragonResultBean fightDragonResultBean);
}
