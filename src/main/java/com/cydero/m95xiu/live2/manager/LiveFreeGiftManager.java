/*
 * Runs the daily free-gift cycle on one XiuWeakHandler. The constructor starts a loop that checks
 * every 5 s whether the day of the month has changed, and sends a heartbeat request when it has.
 * updateFreeGift stores the server result on the user and posts it as a message whose code is the
 * result. The callback uses that code to reset the cycle (0) or to start one repeating heartbeat
 * runnable (1 or 2). giftState, heartBeatRunnable and handler are shared by these paths. release()
 * cancels everything and sets handler to null, and every self-reposting runnable checks for that
 * before it posts again.
 */
package com.cydero.m95xiu.live2.manager;

import android.os.Handler;
import android.os.Message;

import com.welraro.android.sdk.Properties;
import com.welraro.android.sdk.core.XiuWeakHandler;
import com.welraro.android.sdk.util.XiuLog;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.bean.FreeGiftChangeBean;
import com.cydero.m95xiu.live2.socket.ISession;
import com.cydero.m95xiu.live2.view.abs.ILiveMenu;
import com.cydero.m95xiu.live2.vm.LiveViewModel;

import java.util.Calendar;

public class LiveFreeGiftManager {

  private LiveViewModel viewModel;
  private ILiveMenu liveMenu;
  private XiuWeakHandler handler;
  /**
   * A delay in seconds, raised to at least 30 before use, so a value of 20 gives 30000 ms and 45
   * gives 45000 ms.
   */
  public static int heartBeatTime = 0;
  /**
   * Static, so every instance in the process shares the last seen day of the month. isNewDay
   * updates it each time the day changes.
   */
  private static int enterDay = Calendar.getInstance().get(Calendar.DAY_OF_MONTH); // 免费礼物日期

  // 是否尚未发送过请求
  private boolean firstRequest = true;
  private int giftState = 0; // 免费礼物领取状态
  private long intervalMs = Properties.timeoutMillis; // 请求时间间隔
  private Runnable heartBeatRunnable;

  public LiveFreeGiftManager(LiveViewModel viewModel, ILiveMenu liveMenu) {
    this.viewModel = viewModel;
    this.liveMenu = liveMenu;

    handler = new XiuWeakHandler((new Handler.Callback() {
      @Override
      public boolean handleMessage(Message msg) {
        FreeGiftChangeBean bean = (FreeGiftChangeBean) msg.obj;
        switch (msg.what) {
          // Code 0 cancels the repeating heartbeat. If a bean came with the message, it also
          // schedules one sendHeartbeat(1) after intervalMs. That anonymous runnable is not
          // tracked, so only release() can cancel it.
          case 0:
            if (heartBeatRunnable != null) {
              handler.removeCallbacks(heartBeatRunnable);
              heartBeatRunnable = null;
            }
            if (bean != null) {
              giftState = 0;
              liveMenu.startPlay();
              if (handler != null)
                handler.postDelayed(new Runnable() {
                  @Override
                  public void run() {
                    sendHeartbeat(1);
                  }
                }, intervalMs);
            }
            break;

          case 1:
            giftState = 1;
            break;

          case 2:
            giftState = 2;
            break;
        }

        // Any code other than 0, 1 or 2 leaves giftState unchanged, so a state left over from an
        // earlier message can still enter this block.
        if (giftState == 1 || giftState == 2) {
          XiuLog.info("rgy_time_manager", "start free gift heartbit --> AddFreeGift:" + bean.getUserAddSunlight()
              + " \nHeartBitTime:" + heartBeatTime + " \nResult:" + bean.getResult()
              + " \nTotalFreeGift:" + bean.getSunlight());
          int delay = Math.max(30, heartBeatTime) * 1000; // 最快30秒请求一次
          // Only one repeating heartbeat exists at a time. Further messages with code 1 or 2 do
          // nothing while it is scheduled.
          if (heartBeatRunnable == null) {
            XiuLog.info("rgy_time_manager", "heartBitRunnable is null and start to heartbit");
            if (handler != null) {
              heartBeatRunnable = new Runnable() {
                @Override
                public void run() {
                  // This calls the session directly with 1, so unlike sendHeartbeat it skips
                  // isReady and leaves firstRequest unchanged. After the first delay it reposts
                  // itself every intervalMs.
                  ISession model = viewModel.getLiveModel();
                  if (model != null)
                    model.onIndexChanged(1);
                  if (handler != null)
                    handler.postDelayed(this, intervalMs);
                }
              };
              handler.postDelayed(heartBeatRunnable, delay);
            }
          }
        }
        return false;
      }
    }));

    // The day-change loop starts from construction. Its first request uses 0 while no ready
    // session has been sent a request yet, and 1 after that.
    handler.postDelayed(new Runnable() {
      @Override
      public void run() {
        if (isNewDay()) {
          giftState = 0;
          sendHeartbeat(firstRequest ? 0 : 1);
        }
        if (handler != null)
          handler.postDelayed(this, 5000L); // 每隔5秒做一次判断，是否为新的一天
      }
    }, 5000L);
  }

  /**
   * 判断是否跨天
   */
  private boolean isNewDay() {
    int date = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    XiuLog.info("rrrr", "免费礼物日期 APP_ENTER_DATE: " + enterDay + "-- date: " + date);
    if (enterDay == date)
      return false;
    enterDay = date;
    return true;
  }

  /**
   * 更新免费礼物数据
   */
  public void updateFreeGift(FreeGiftChangeBean bean) {
    if (bean == null || handler == null)
      return;
    // 本地更新：免费礼物总数
    int originCount = AppUser.getInstance().getUser().getuFreeGift();
    AppUser.getInstance().getUser().setuFreeGiftState(bean.getResult());
    // The user JSON is saved only when the free-gift count actually changed. The state is set in
    // memory every time.
    if (originCount != bean.getSunlight()) {
      AppUser.getInstance().getUser().setuFreeGift(bean.getSunlight());
      AppUser.getInstance().saveUserJson();
    }
    liveMenu.setFreeGiftCount(bean.getSunlight());
    liveMenu.setFreeGiftProgress(5, 0);

    if (handler != null) {
      // Removes any pending message with the same result code, so within 200 ms only the latest
      // bean for each code gets handled.
      if (handler.hasMessages(bean.getResult())) {
        handler.removeMessages(bean.getResult());
      }
      handler.sendMessageDelayed(handler.obtainMessage(bean.getResult(), bean), 200L);
    }
  }

  /**
   * 免费礼物根据状态提示
   */
  public void onFreeGiftClick(int type) {
    // This local shadows the field and reads the state stored on the user by updateFreeGift.
    int giftState = AppUser.getInstance().getUser().getuFreeGiftState();
    switch (giftState) {
      case 0:
      case 1:
        break;
      case 2:
        if (heartBeatRunnable != null && handler != null) {
          // Only the heartbeat is cancelled and reposted, 150 ms after intervalMs; the 5 s day
          // check and pending result messages stay.
          handler.removeCallbacks(heartBeatRunnable);
          handler.postDelayed(heartBeatRunnable, intervalMs + 150);
        }
        liveMenu.onClickApple(1);
        break;
      default:
        break;
    }
  }

  /**
   * 发送免费礼物请求
   */
  public void sendHeartbeat(int mIsManual) {
    ISession session = viewModel.getLiveModel();
    // If the session is missing or not ready, nothing is sent and firstRequest stays as it was.
    if (session != null && session.isReady()) {
      firstRequest = false;
      session.onIndexChanged(mIsManual);
    }
  }

  public void release() {
    //remove the message
    if (null != handler) {
      // Removes both loops, any pending result messages and the one-shot heartbeat. Setting
      // handler to null stops runnables that are already running from posting again.
      handler.removeCallbacksAndMessages(null);
      handler = null;
    }
  }

}
