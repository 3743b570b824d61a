/*
 * Lets a player page register itself with the object hosting it.
 */
package com.cydero.m95xiu.avclip.abs;

public interface PlayerSupporterImp {
     void registerPlayer(PlayerImp player);
}
