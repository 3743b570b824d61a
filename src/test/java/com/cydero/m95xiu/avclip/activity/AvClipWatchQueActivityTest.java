package com.cydero.m95xiu.avclip.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.cydero.m95xiu.avclip.AvClipFlow;

import host.AppHost;
import host.AppTest;

import java.util.List;

import org.junit.Test;

/** F1: a short video played from a user's video grid. */
public class AvClipWatchQueActivityTest extends AppTest {

    @Test
    public void videoFromUsersGridPlays() throws Exception {
        Activity watch = AvClipFlow.watchFromUserPage("testuser1", 100001);
        List<String> texts = AppHost.texts(watch);
        assertTrue(texts.toString(), texts.contains("新歌试唱"));
    }
}
