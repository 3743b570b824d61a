/*
 * Collects playback quality data for one anchor's stream and uploads it as JSON logs over HTTP: a
 * first-frame report (type 1), an average-bitrate report (type 2) and lag reports (types 31 to
 * 34). Each report kind has a state of 0 (pending), 1 (in progress) or 2 (done), and a done report
 * is not sent again; a debug environment starts every state at 2. The player's first-frame info
 * array fills the connection fields that every log carries, while recordSample feeds rolling
 * bitrate and fps windows. A 10 second message posted with sendEmptyMessageDelayed sends a
 * fallback first-frame report if onFirstDraw never comes, and clearMonitor flushes pending reports
 * before release. Static fields cache IP and DNS details across instances.
 */
package com.cydero.m95xiu.live2.util;

import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Message;
import android.text.TextUtils;

import com.blankj.utilcode.util.DobyAppUtil;
import com.blankj.utilcode.util.ObjectUtils;
import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.application.DobyApp;
import com.welraro.android.sdk.core.Chunk;
import com.welraro.android.sdk.http.AsyncHttpHelper;
import com.welraro.android.sdk.http.OnHttpListener;
import com.welraro.android.sdk.util.ApplicationUtil;
import com.welraro.android.sdk.util.UmengSDKUtil;
import com.welraro.android.sdk.util.XiuLog;
import com.example.liveview.livestream;
import com.cydero.library.dobyfunction.FunctionShareData;
import com.cydero.library.dobyfunction.constants.ConstantsDomainManager;
import com.cydero.library.user.AppUser;
import com.cydero.m95xiu.live2.base.LiveActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;

public class AppVideoMonitor extends Chunk{
	private static final String deviceModel = Build.MODEL;
	private static final String TAG = AppVideoMonitor.class.getSimpleName();
	/**
	 * The message what handleMessage watches for; the constructor posts it so the fallback fires
	 * 10 seconds after creation.
	 */
	private final int MSG_FIRST_DELAY = 1;
	/**
	 * Also a sentinel: when firstDrawTime or a decode time passed to sendFirstDraw equals exactly
	 * 10000, it is treated as the timeout fallback rather than a measured draw.
	 */
	private final long firstDrawTimeoutMs = 10000L;
	/**
	 * Static, so values parsed by one instance are reused by every later instance in the process.
	 */
	private static String localIp = "",
			localArea = "";
	private static String dnsIp = "", dnsArea = "";
	/**
	 * Static cache of the page address found by fetchIpContentUrl; once non-empty, no further
	 * lookup is made.
	 */
	private static String cachedIpContentUrl = "";

	private int liveType;
	private int liveVersion;
	private int playerVersion;
	private int cdnType;

	// 上报状态: 0 未上报, 1 上报中, 2 已完成
	private int kbpsState = AppEnviron.useDebugEnv ? 2 : 0;
	// 各卡顿类型(31~34)的上报状态
	private final int[] lagStates = new int[]{
			AppEnviron.useDebugEnv ? 2 : 0,
			AppEnviron.useDebugEnv ? 2 : 0,
			AppEnviron.useDebugEnv ? 2 : 0,
			AppEnviron.useDebugEnv ? 2 : 0};
	private int firstDrawState = !AppEnviron.useDebugEnv ? 0 : 2;
	/**
	 * Copied from indices 17 and 18 of the first-frame info only when the array is long enough;
	 * otherwise the previous values stay.
	 */
	int networkCurrentState, networkMaxState;

	/**
	 * Rolling bitrate window; recordSample caps it at 181 entries, and the kbps report fires once
	 * it holds more than 120.
	 */
	private List<Integer> kbpsSamples = new ArrayList<>();
	/**
	 * Rolling fps window capped at 20 entries; the last four decide a video lag and the whole list
	 * is sent as the fps field.
	 */
	private List<Integer> fpsSamples = new ArrayList<>(10);
	/**
	 * Pending reconnect-lag upload, non-null only between reportLag(32) and its run, so onPlaying
	 * and clearMonitor can run it early.
	 */
	private Runnable fpsRunnable = null;

	/**
	 * Measured first draw time in ms, or the 10000 sentinel after the timeout fallback; 0 until
	 * either is set.
	 */
	long firstDrawTime = 0;

	/**
	 * Counts every accepted sample for the matching anchor and is sent as kadun_fps_count.
	 */
	int kadunFpsCount = 0;

	private String serverDomain = "";
	private String serverIp = "";
	private String networkType = "";
	private int anchorId;
	/**
	 * -1 means the room's user count has not arrived yet; the first-frame report waits for it
	 * unless forced.
	 */
	private int realUserCount = -1;
	private Context context;
	private livestream player;

	/**
	 * Connection and first-frame timings copied from the player's first-frame info, indices 2 to 5
	 * and 8 to 12.
	 */
	int tcpTime = 0, dnsTime = 0, firstFlvTagTime = 0, firstIdrTime = 0,
			firstIdrSize = 0, timeFirstIframe = 0,
			timeFirstDraw = 0, timeFirstIframeQueue =0, timeFirstIframeVisible = 0;
	int frameWidth = 0, frameHeight = 0;
	/**
	 * Once set, new fps samples are stored as 8 whatever the measured value.
	 */
	private boolean useFixedFps;
	/**
	 * Reads the pull domain after context and player are stored, since getDomain needs both, then
	 * starts the 10 second first-frame timeout.
	 */
	public AppVideoMonitor(Context context, livestream player, int anchorId, int cdnType) {
		this.context = context;
		this.player = player;
		this.anchorId = anchorId;
		this.cdnType = cdnType;
		this.serverDomain = getDomain();
		networkType= DobyAppUtil.getNetworkTypeName(DobyApp.app());
		this.sendEmptyMessageDelayed(MSG_FIRST_DELAY, firstDrawTimeoutMs);
	}

	/**
	 * When the timeout fires with the first-frame report still pending, reads whatever first-frame
	 * info the player has and sends the report with a decode time of 10000. Setting firstDrawTime
	 * to the sentinel afterwards makes a late onFirstDraw mark the report done instead of sending
	 * it again.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		if (msg.what == MSG_FIRST_DELAY) {
			if (isStateInit(firstDrawState)) {
				XiuLog.info(getLogTag(), "asyFirstDraw after waitting 10 second");
				updateFirstFrameInfo();
				sendFirstDraw(firstDrawTimeoutMs);
				firstDrawTime = firstDrawTimeoutMs;
			}
		}
		return super.handleMessage(msg);
	}

	/**
	 * Ignored until the first-frame report has left its pending state and an anchor id is set, and
	 * for samples from another anchor. Once every report is done the windows are cleared and
	 * nothing more is stored. Video lag (31) needs each of the last four fps values to be 8 or
	 * less: a window ending 9,6,5,7 is not lag because the 9 stops the scan, while 8,6,5,7 is.
	 */
	public void recordSample(int anchorId, int kbps, int fps) {
		try {
			if (isStateInit(firstDrawState) || this.anchorId == 0) {
				return;
			}
			if (this.anchorId != anchorId) {
				return;
			}
			kadunFpsCount++;
			if (resetSamplesIfReady()) {
				return;
			}
			if (kbpsSamples.size() > 180) {
				kbpsSamples.remove(0);
			}
			kbpsSamples.add(kbps);

			if (fpsSamples.size() >= 20) {
				fpsSamples.remove(0);
			}
			fpsSamples.add(useFixedFps ? 8 : fps);

			// The state goes to 1 here and sendLog moves it to 2 before posting, so only one
			// bitrate report is sent.
			if (isStateInit(kbpsState)) {
				try {
					// Needs 121 samples, so the report goes out on the 121st accepted sample.
					if(kbpsSamples.size() > 120) {
						int avgKbps = getAverageKbps();
						XiuLog.info(getLogTag(), "kbps size is ready,size=" + kbpsSamples.size() + ",kbpsAvg=" + avgKbps);
						kbpsState = 1;
						JSONObject jsonObject = buildLogObject();
						jsonObject.putOpt("kbps", avgKbps);
						sendLog(2, jsonObject);
					}
				} catch (Exception e) {
					e.printStackTrace();
					UmengSDKUtil.reportError(e);
				}
			}
			if (isStateInit(getVideoLagState())) {
				try {
					if (fpsSamples.size() > 3) {
						boolean isLag = false;
						for (int i= fpsSamples.size() - 1; i>= fpsSamples.size() - 4; i--) {
							int fpsVal = fpsSamples.get(i);
							if (fpsVal > 8) {
								isLag = false;
								break;
							}
							isLag = true;
						}
						if (isLag) {
							reportLag(31);
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
					UmengSDKUtil.reportError(e);
				}
			}

			StringBuilder sb = new StringBuilder();
			for (Integer num : fpsSamples) {
				if (sb.length()>1) {
					sb.append(",");
				} else if (TextUtils.isEmpty(sb)) {
					sb.append("[");
				}
				sb.append("" + num);
			}
			sb.append("]");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Truncated integer mean of the whole window; an empty window gives 0. E.g. 100, 101, 101
	 * gives 302 / 3 = 100.
	 */
	private int getAverageKbps() {
		int kb = 0;
		try {
			if (ObjectUtils.isNotEmpty(kbpsSamples)) {
				int total = 0;
				for (Integer num : kbpsSamples) {
					total += num;
				}
				kb = total / kbpsSamples.size();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return kb;
	}
	
	/**
	 * Joins the fps window with dashes, e.g. [12, 8, 6] gives "12-8-6"; an empty window gives
	 * "0-0-0-0".
	 */
	private String getFpsString() {
		String result = "";
		try {
			if (!fpsSamples.isEmpty()) {
				for (int sample: fpsSamples) {
					if (!TextUtils.isEmpty(result)) {
						result += "-";
					}
					result += String.valueOf(sample);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return TextUtils.isEmpty(result) ? "0-0-0-0" : result;
	}
	
	/**
	 * Rewrites samples already stored to 7 and makes later ones 8; both are at or below the lag
	 * threshold of 8.
	 */
	public void useFixedFps() {
		useFixedFps = true;
		for (int i = 0; i < fpsSamples.size(); i++) {
			fpsSamples.set(i, new Integer(7));
		}
	}
	
	/**
	 * Reconnect lag; reportLag delays its upload by 5 seconds so onPlaying can send it earlier.
	 */
	public void reportReconLag() {
		reportLag(32);
	}

	/**
	 * Decode lag (33), like render lag (34) below, is uploaded at once when still pending.
	 */
	public void reportDecodeLag() {
		reportLag(33);
	}

	public void reportRenderLag() {
		reportLag(34);
	}
	
	/**
	 * Runs only while a reconnect lag is in progress and its delayed upload is still queued:
	 * cancels the delay and uploads now, so the fps field is taken at resume time.
	 */
	public void onPlaying() {
		if (!isFirstDrawProcessing(getReconState()) || fpsRunnable == null) {
			return;
		}
		try {
			XiuLog.info(getLogTag(), "onPlayingEvent call,mRecState=" + getReconState() + ", run mFpsRunnable");
			removeCallbacks(fpsRunnable);
			fpsRunnable.run();
			fpsRunnable = null;
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Each lag type is reported once: nothing happens before the first frame is handled or after
	 * that type has left state 0. The state becomes 1 at once, so repeated calls during the 5
	 * second reconnect delay are ignored; other types go straight to sendLagLog.
	 */
	private void reportLag(final int type) {
		try {
			XiuLog.info(getLogTag(), "asy lag function execute from type=" + type);

			if (isStateInit(firstDrawState)) {
				return;
			}

			if (!isStateInit(getLagState(type))) {
				return;
			}
			setLagState(type, 1);
			if (type == 32) {
				// Drops any queued runnable before the field is overwritten.
				removeCallbacks(fpsRunnable);
				XiuLog.info(getLogTag(), "checkSendLag as recon and post runnable");
				fpsRunnable = new Runnable() {
					@Override
					public void run() {
						sendLagLog(type);
					}
				};
				this.postDelayed(fpsRunnable, 5000);
			} else {
				sendLagLog(type);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * lag_type carries only the last digit, e.g. 34 gives 4; sendLog then marks the type done.
	 * Clearing fpsRunnable for type 32 keeps onPlaying and clearMonitor from running it a second
	 * time.
	 */
	private void sendLagLog(int type) {
		try {
			JSONObject jsonObject = buildLogObject();
			jsonObject.putOpt("lag_type", type % 10);
			jsonObject.putOpt("fps", getFpsString());
			sendLog(type, jsonObject);

			if (type == 32) {
				fpsRunnable = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
			UmengSDKUtil.reportError(e);
		}
	}

	/**
	 * In a debug build with debugging enabled it returns before touching the timer. Otherwise it
	 * removes the timeout first. If the timeout already fired, firstDrawTime holds the sentinel
	 * and the report is only marked done. Otherwise a positive time moves the state to 1 and
	 * checkSendFirstDraw decides when to send; a time of 0 or less leaves the state pending.
	 */
	public void onFirstDraw(long time) {
		if (AppEnviron.isDebugBuild() && AppEnviron.debugEnabled) {
			return;
		}
		removeMessages(MSG_FIRST_DELAY);
		if (!isStateInit(firstDrawState)) {
			return;
		}
		try {
			updateFirstFrameInfo();
			if (firstDrawTime != firstDrawTimeoutMs) {
				firstDrawTime = time;
				if (firstDrawTime > 0L) {
					XiuLog.info(getLogTag(), "firstDrawEvent time=" + firstDrawTime);
					firstDrawState = 1;
					checkSendFirstDraw(false);
				}
			} else {
				firstDrawState = 2;
			}
		} catch (Exception e) {
			e.printStackTrace();
			UmengSDKUtil.reportError(e);
		}
	}

	/**
	 * Sends only while the report is in progress with a positive time, and then only if the user
	 * count has arrived (above -1) or isForce is set, as clearMonitor does. updateRealUserCount
	 * calls this too, so whichever of draw time and user count comes last triggers the send.
	 */
	private void checkSendFirstDraw(boolean isForce) {
		try {
			XiuLog.info(getLogTag(), "checkSendFirstDraw call, isForce = " + isForce + ",isProcessing:" + isFirstDrawProcessing(firstDrawState) + ",firstDrawTime:" + firstDrawTime + ",realUserCount:" + realUserCount);
			if (!isFirstDrawProcessing(firstDrawState) ||
					(firstDrawTime <= 0L ||
									!(isForce || realUserCount > -1))) {
				return;
			}
			sendFirstDraw(firstDrawTime);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Notifies the activity's video view model on every call, the timeout path included. For a
	 * measured time, incomplete connection info raises a custom error report but the log is still
	 * sent. first_dec is clamped to 0..10000, e.g. 13500 gives 10000. Only a measured time locks
	 * the state to done; the timeout call leaves it pending so onFirstDraw can settle it.
	 */
	private void sendFirstDraw(long firstDecTime) {
		try {
			if (context instanceof LiveActivity) {
				LiveActivity activity = (LiveActivity) context;
				activity.vm().getVideoViewModel().reportLivingVideo();
			}

			// && binds tighter than ||, so a zero live version only counts when liveType is above
			// 1.
			if (firstDecTime != firstDrawTimeoutMs && (firstDecTime <= 0L || TextUtils.isEmpty(serverIp) || "0.0.0.0".equals(serverIp)
							|| liveType == 0 || liveType > 1 && liveVersion == 0 || playerVersion == 0)) {
				UmengSDKUtil.reportCustomError("firstDrawEvent but liveinfo is not ready,"
						+ "--serverIp:" + serverIp
						+ ",--liveType:" + liveType
						+ ",--liveVersion:" + liveVersion
						+ ",--playerVersion:" + playerVersion
						+ ",--time:" + firstDecTime);
			}

			JSONObject jsonObject = buildLogObject();

			jsonObject.putOpt("first_dec", Math.max(0L, Math.min(firstDecTime, firstDrawTimeoutMs)));
			jsonObject.putOpt("room_real_users", realUserCount);
			sendLogInternal(1, jsonObject,
					firstDecTime != firstDrawTimeoutMs);
			removeMessages(MSG_FIRST_DELAY);
			XiuLog.info(getLogTag(), "removemessage MSG_FIRST_DELAY after asyFirstDraw");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Needs at least 16 entries in the player's array, otherwise nothing changes. Index 1 packs
	 * the server IPv4 address with its lowest byte as the first dotted part. A liveType of 0 or
	 * less falls back to 1. getFrameRect reads the array again for the frame size.
	 */
	private void updateFirstFrameInfo() {
		try {
			if (player == null) {
				return;
			}
			int[] first_data_stor;
			first_data_stor = player.getFirstFrameInfo();
			if (first_data_stor != null && first_data_stor.length >= 16) {
				serverIp = (first_data_stor[1] & 0xFF) + "."
						+ (first_data_stor[1] >> 8 & 0xFF) + "."
						+ (first_data_stor[1] >> 16 & 0xFF) + "."
						+ (first_data_stor[1] >> 24 & 0xFF);
				tcpTime = first_data_stor[2];
				dnsTime = first_data_stor[3];
				firstFlvTagTime = first_data_stor[4];
				firstIdrTime = first_data_stor[5];
				liveType = first_data_stor[6] > 0 ? first_data_stor[6] : 1;
				firstIdrSize = first_data_stor[8];
				liveVersion = first_data_stor[7];
				timeFirstIframe = first_data_stor[9];
				timeFirstDraw = first_data_stor[10];
				timeFirstIframeQueue = first_data_stor[11];
				timeFirstIframeVisible = first_data_stor[12];
				Rect rect = getFrameRect(player);
				frameWidth = rect.width();
				frameHeight = rect.height();
				playerVersion = first_data_stor[15];

				networkCurrentState = first_data_stor.length > 17 ? first_data_stor[17] : networkCurrentState;
				networkMaxState = first_data_stor.length > 18 ? first_data_stor[18] : networkMaxState;

				XiuLog.info(getLogTag(), "totalLen:" + first_data_stor[0]
						+ "\nserverIp:" + serverIp
						+ "\ntcpTime:" + tcpTime
						+ "\ndnsTime:" + dnsTime
						+ "\nfirstFlvtagTime:" + firstFlvTagTime
						+ "\nirstIdrTime:" + firstIdrTime
						+ "\nliveType:" + liveType
						+ "\nfirstIdrSize:" + firstIdrSize
						+ "\nliveVersion:" + liveVersion
						+ "\nplayerVersion:" + playerVersion
						+ "\ntime_first_iframe:" + timeFirstIframe
						+ "\ntime_first_draw:" + timeFirstDraw
						+ "\ntime_first_ifram_que:" + timeFirstIframeQueue
						+ "\ntime_first_ifram_visible:" + timeFirstIframeVisible
						+ ",time=" + firstDrawTime
						+ "\nframe_size_w:" + frameWidth
						+ "\nframe_size_h:" + frameHeight
						+ "\nnetwork_current_state:" + networkCurrentState
						+ "\nnetwork_max_state:" + networkMaxState
				);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Ends monitoring unless newAnchorId is not 1 while arg is 6. Cancels a queued reconnect
	 * upload without sending it, marks every report done and stops the timeout; with all states at
	 * 2, resetSamplesIfReady clears both windows.
	 */
	public void onAnchorLivingEnd(int newAnchorId, int arg) {
		if (newAnchorId != 1 && arg == 6) {
			return;
		}
		try {
			XiuLog.info(getLogTag(), "onAnchorLivingEndEvent call, liveMode=" + newAnchorId + ", arg=" + arg);
			if (fpsRunnable != null) {
				removeCallbacks(fpsRunnable);
			}
			fpsRunnable = null;
			setAllStates(2);
			kbpsState = 2;
			firstDrawState = 2;
			removeMessages(MSG_FIRST_DELAY);
			resetSamplesIfReady();
			XiuLog.info(getLogTag(), "removemessage MSG_FIRST_DELAY after onAnchorLivingEndEvent");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void sendLog(int type, final JSONObject jsonObject) {
		sendLogInternal(type, jsonObject, true);
	}
	
	/**
	 * With applyLockAfterSend set, the state becomes 2 before the upload starts, so a failed
	 * request is not retried. In the test environment lag reports first gather local and DNS IP
	 * details asynchronously and post from either callback; on failure only the cached non-empty
	 * values are added.
	 */
	private void sendLogInternal(int type, final JSONObject jsonObject, boolean applyLockAfterSend) {
		if (applyLockAfterSend) {
			applyState(type, 2);
		}


		if (AppEnviron.isTestEnvironment() && isLagType(type)) {
			fetchIpDns(new CallBack() {
				@Override
				public void onSuccess(String ip, String ipArea, String dns, String dnsArea) {
					XiuLog.info(TAG + "_asyIpDnsInfo",
							"success:ip="
									+ ip
									+ ",ipArea="
									+ ipArea
									+ ",dns="
									+ dns
									+ ",dnsArea="
									+ dnsArea);
					try {
						jsonObject.putOpt("local_ip", ip);
						jsonObject.putOpt("local_area", ipArea);
						jsonObject.putOpt("dns_ip", dns);
						jsonObject.putOpt("dns_area", dnsArea);
					} catch (JSONException e) {
						e.printStackTrace();
					}
					postLog(type, jsonObject);
				}


				@Override
				public void onFail(String msg) {
					XiuLog.info(TAG + "_asyIpDnsInfo", "fail:" + msg);
					try {
						if (!TextUtils.isEmpty(localIp)) {
							jsonObject.putOpt("local_ip", localIp);
						}
						if (!TextUtils.isEmpty(localArea)) {
							jsonObject.putOpt("local_area", localArea);
						}
						if (!TextUtils.isEmpty(dnsIp)) {
							jsonObject.putOpt("dns_ip", dnsIp);
						}
						if (!TextUtils.isEmpty(dnsArea)) {
							jsonObject.putOpt("dns_area", dnsArea);
						}
					} catch (JSONException e) {
						e.printStackTrace();
					}
					postLog(type, jsonObject);
				}
			});
		} else {
			postLog(type, jsonObject);
		}
	}
	
	/**
	 * Lag types 31 to 34 are sent as protocol type 3 (31 / 10), while 1 and 2 pass unchanged. The
	 * response is only logged: result 1 counts as success, anything else as failure.
	 */
	private void postLog(final int type, final JSONObject jsonObject) {
		try {

			AsyncHttpHelper.RequestParams params = new AsyncHttpHelper.RequestParams();
			int monType = type;
			if(monType>10) {
				monType /= 10; //修正日志协议类型
			}
			params.putInt("type", monType);
			params.putString("json", jsonObject.toString());
			AsyncHttpHelper.getInstance().getHttp(
					ConstantsDomainManager.getInstance().withSuffix("log"),
					"/log/video_logv2.php", params,
					new OnHttpListener<JSONObject>() {
						@Override
						public void onHttpListener(boolean success, JSONObject json) {
							super.onHttpListener(success, json);
							try {
								if (!success || json == null) {
									XiuLog.info(getTag(), anchorId + "---------- 视频监控完成<" + type + "> ----网络异常-----");
									return;
								}
								if (json.optInt("result", 0) == 1) {
									XiuLog.info(getTag(), anchorId + "---------- 视频监控完成<" + type + "> ----成功------");
								} else {
									XiuLog.info(getTag(), anchorId + "---------- 视频监控完成<" + type + "> ----失败------");
								}
							} catch (Exception e) {
								e.printStackTrace();
								UmengSDKUtil.reportError(e);
							}
						}

						@Override
						protected String getTag() {
							return "RQ_MONITOR_VIDEO";
						}

						@Override
						protected boolean isSilent() {
							return true;
						}
					});
		} catch (Exception e) {
			e.printStackTrace();
			UmengSDKUtil.reportError(e);
		}
	}

	/**
	 * Builds the fields shared by every report. sub_package is 1 for a local-only build, 3 in the
	 * test environment and 2 otherwise. A JSONException stops filling and returns the fields added
	 * so far.
	 */
	private JSONObject buildLogObject() {
		JSONObject jsonObject = new JSONObject();

		try {
			jsonObject.putOpt("uid", AppUser.getInstance().getUser().getuId());
			jsonObject.putOpt("aid", anchorId);
			jsonObject.putOpt("server_domain", serverDomain);
			jsonObject.putOpt("server_ip", serverIp);
			jsonObject.putOpt("cdn", cdnType);
			jsonObject.putOpt("area_id", FunctionShareData.getCachedCount());
			jsonObject.putOpt("client_side", 1);
			jsonObject.putOpt("sub_package", AppEnviron.isLocalOnly() ? 1 : AppEnviron.isTestEnvironment() ? 3 : 2);
			jsonObject.putOpt("live_type", liveType);
			jsonObject.putOpt("live_version", liveVersion);
			jsonObject.putOpt("player_version", playerVersion);
			jsonObject.putOpt("device_system_vision", Build.VERSION.SDK_INT);
			jsonObject.putOpt("package", ApplicationUtil.getPackageName2(DobyApp.app()));
			jsonObject.putOpt("version_code", ApplicationUtil.getVersionCode(DobyApp.app()));
			jsonObject.putOpt("network_type", networkType);
			jsonObject.putOpt("mobile_models", deviceModel);
			jsonObject.putOpt("first_dec", Math.max(0L, Math.min(firstDrawTime, firstDrawTimeoutMs)));
			jsonObject.putOpt("first_sdk_shouzhen_time", timeFirstIframeVisible);

			jsonObject.putOpt("time_tcp_connect", tcpTime);
			jsonObject.putOpt("time_dns", dnsTime);
			jsonObject.putOpt("time_firstTagBody", firstFlvTagTime);
			jsonObject.putOpt("time_firstIdr", firstIdrTime);
			jsonObject.putOpt("time_first_iframe", timeFirstIframe);
			jsonObject.putOpt("time_first_draw", timeFirstDraw);

			jsonObject.putOpt("frame_size", frameWidth + "*" + frameHeight);

			jsonObject.putOpt("room_real_users", realUserCount);

			jsonObject.putOpt("network_current_state", networkCurrentState);
			jsonObject.putOpt("network_max_state", networkMaxState);

			jsonObject.putOpt("kbps", getAverageKbps());
			jsonObject.putOpt("fps", getFpsString());
			jsonObject.putOpt("kadun_fps_count", kadunFpsCount);

			if(context!=null && context instanceof LiveActivity){
				jsonObject.putOpt("pull_type", ((LiveActivity) context).vm().getPullType());
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return jsonObject;
	}
	
	/**
	 * Negative counts are stored as 0, so any call ends the -1 unknown state and may release a
	 * waiting first-frame report.
	 */
	public void updateRealUserCount(int count) {
		realUserCount = Math.max(0, count);
		XiuLog.info(getLogTag(), "updateRealUserCount call, count=" + count);
		checkSendFirstDraw(false);
	}
	
	/**
	 * Types 1 and 2 map to the first-frame and bitrate states, 31 to 39 to lag slots; any other
	 * type is ignored.
	 */
	private void applyState(int type, int state) {
		if (type < 10) {
			switch (type) {
				case 1:
					firstDrawState = state;
					break;
				case 2:
					kbpsState = state;
					break;
				default:
					break;
			}
		} else if (isLagType(type)) {
			setLagState(type, state);
		}
	}
	
	private String getLogTag() {
		return TAG + "_" + anchorId;
	}

	/**
	 * Final flush before teardown: forces a pending first-frame report out, runs a queued
	 * reconnect upload synchronously, marks every report done, then calls release().
	 */
	public void clearMonitor() {
		XiuLog.info(getLogTag(), "-----------clear-----------");
		checkSendFirstDraw(true);
		if (fpsRunnable != null) {
			XiuLog.info(getLogTag(), "mFpsRunnable is not null and run it");
			fpsRunnable.run();
			fpsRunnable = null;
		}
		kbpsState = 2;
		setAllStates(2);
		firstDrawState = 2;
		release();
	}

	public void onDisconnected() {
	}

	/**
	 * Returns true only when all four lag states, the first-frame state and the bitrate state are
	 * 2, clearing both windows on the way; otherwise leaves them untouched.
	 */
	private boolean resetSamplesIfReady() {
		try {
			for (int value: lagStates) {
				if (!isStateDone(value)) {
					return false;
				}
			}
			if (isStateDone(firstDrawState) && isStateDone(kbpsState)) {
				if (!fpsSamples.isEmpty()) {
					fpsSamples.clear();
				}
				if (!kbpsSamples.isEmpty()) {
					kbpsSamples.clear();
				}
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return false;
	}
	
	private int getVideoLagState() {
		return getLagState(31);
	}

	private int getReconState() {
		return getLagState(32);
	}

	/**
	 * A lag type's slot is its last digit minus one, e.g. 31 maps to 0 and 34 to 3.
	 */
	private void setLagState(int type, int state) {
		lagStates[type % 10 - 1] = state;
	}
	
	private void setAllStates(int state) {
		for (int i= 0; i< lagStates.length; i++) {
			lagStates[i] = state;
		}
	}

	private int getLagState(int type) {
		return lagStates[type % 10 - 1];
	}

	
	/**
	 * Asks the player for the domain matching the activity's pull-config CDN and pull type;
	 * outside a LiveActivity or without a player it returns an empty string.
	 */
	public String getDomain() {
		if (context != null && context instanceof LiveActivity && player != null) {
			String dns = player.getDnsStringByIndex(((LiveActivity) context).vm().getPullConfig().getCdn(), ((LiveActivity) context).vm().getPullType());
			XiuLog.info("pullconfig_getDomainByCdn", "domain=" + dns);
			return dns;
		}

		return "";
	}
	
	/**
	 * Width and height come from indices 13 and 14 of the player's first-frame info; a null player
	 * gives an empty Rect.
	 */
	public static Rect getFrameRect(livestream player) {
		Rect rect = null;
		if (player != null) {
			int[] firstFrameInfo = player.getFirstFrameInfo();
			rect = new Rect(0, 0, firstFrameInfo[13], firstFrameInfo[14]);
		}
		if (rect == null) {
			return new Rect();
		}
		return rect;
	}
	/**
	 * Answers from the static cache only when all four values are set; otherwise resolves the info
	 * page address, then fetches and parses that page.
	 */
	private void fetchIpDns(final CallBack callback) {
		if (callback != null
				&& !TextUtils.isEmpty(localIp)
				&& !TextUtils.isEmpty(localArea)
				&& !TextUtils.isEmpty(dnsIp)
				&& !TextUtils.isEmpty(dnsArea)) {
			callback.onSuccess(
					localIp,
					localArea,
					dnsIp,
					dnsArea
			);
		} else {
			fetchIpContentUrl(new IpContentUrlCallback() {
				@Override
				public void onSuccess(String ipContentUrl) {
					parseIpDns(ipContentUrl, callback);
				}

				@Override
				public void onFail(String msg) {
					if (callback != null) {
						callback.onFail(msg);
					}
				}
			});
		}
	}

	/**
	 * https URLs go through get and http URLs through getInsecure, each with the scheme stripped;
	 * anything else fails. The first dotted-quad match becomes the local IP, the second the DNS
	 * IP. Each area is the text from one character after its IP up to the next "<br>"; an empty
	 * area becomes the old value plus "<empty>".
	 */
	private void parseIpDns(final String url, final CallBack callback) {
		if (TextUtils.isEmpty(url)) {
			if (callback != null) {
				callback.onFail("url is empty");
			}
			return;
		}
		XiuLog.debug(TAG + "_asyIpDnsInfo", "url is=" + url);
		OnHttpListener<String> httpListener = new OnHttpListener<String>() {
			@Override
			public void onHttpListener(boolean success, String content) {
				super.onHttpListener(success, content);
				XiuLog.info(TAG + "_asyIpDnsInfo", "content=" + content);
				if (success) {
					try {
						Pattern p = Pattern
								.compile("\\d{0,3}\\.\\d{0,3}\\.\\d{0,3}\\.\\d{0,3}");
						Matcher matcher = p.matcher(content);
						int index = 0;
						XiuLog.info(TAG + "_asyIpDnsInfo", "matcher.size=" + matcher.toString());
						while (matcher.find()) {
							if (index == 0) {
								localIp = TextUtils.isEmpty(matcher.group()) ? localIp + "<empty>" : matcher.group();
							} else if (index == 1) {
								dnsIp = TextUtils.isEmpty(matcher.group()) ? dnsIp + "<empty>" : matcher.group();
							}
							index += 1;
						}
						if (!TextUtils.isEmpty(localIp)) {
							String tmp = content.substring(
									content.indexOf(localIp) + localIp.length() + 1,
									content.indexOf("<br>", content.indexOf(localIp))
							);
							localArea = TextUtils.isEmpty(tmp) ? localArea + "<empty>" : tmp;
						} else {
							if (callback != null) {
								callback.onFail("找不到ip字符串");
							}
							return;
						}

						if (!TextUtils.isEmpty(dnsIp)) {
							String tmp = content.substring(
									content.indexOf(dnsIp) + dnsIp.length() + 1,
									content.indexOf("<br>",
											content.indexOf(dnsIp)));
							dnsArea = TextUtils.isEmpty(tmp) ? dnsArea + "<empty>" : tmp;
						} else {
							if (callback != null) {
								callback.onFail("找不到dns字符串");
							}
							return;
						}
						if (!TextUtils.isEmpty(localIp)
								&& !TextUtils.isEmpty(localArea)
								&& !TextUtils.isEmpty(dnsIp)
								&& !TextUtils.isEmpty(dnsArea)) {
							if (callback != null) {
								callback.onSuccess(
										localIp,
										localArea,
										dnsIp,
										dnsArea
								);
							}
						} else {
							if (callback != null) {
								callback.onFail("unkown");
							}
						}
					} catch (Exception e) {
						e.printStackTrace();
						if (callback != null) {
							callback.onFail(e.getMessage());
						}
					}
				} else {
					XiuLog.error("getIpDns", "获取IP,DNS失败");
					if (callback != null) {
						callback.onFail("步骤2网络错误");
					}
				}
			}

			@Override
			protected boolean isSilent() {
				return true;
			}
		};
		if (url.startsWith("https://")) {
			AsyncHttpHelper.getInstance().get(url.replace("https://", ""), "", null, httpListener);
		} else if (url.startsWith("http://")) {
			AsyncHttpHelper.getInstance().getInsecure(url.replace("http://", ""), "", null, httpListener);
		} else {
			if (callback != null) {
				callback.onFail("url is invalid");
			}
		}

	}

	/**
	 * Loads a fixed page once and takes the src of its first iframe that has one, via Jsoup, as
	 * the info page address, caching it statically; later calls answer synchronously from the
	 * cache. A null callback is allowed.
	 */
	public static void fetchIpContentUrl(final IpContentUrlCallback callback) {
		if (!TextUtils.isEmpty(cachedIpContentUrl)) {
			if (callback != null) {
				callback.onSuccess(cachedIpContentUrl);
			}
			return;
		}
		AsyncHttpHelper.getInstance().get(
				"xx.nstool.netease.com/?tdsourcetag=s_pctim_aiomsg",
				"", null, new OnHttpListener<String>() {
					@Override
					public void onHttpListener(boolean success, String content) {
						super.onHttpListener(success, content);
						if (success) {
							try {
								// 取页面中 iframe 的 src 作为 IP/DNS 信息页地址
								content = Jsoup.parse(content).body().select("iframe")
										.attr("src");

								XiuLog.info(TAG + "_asyIpDnsInfo", "src=" + content);
								if (!TextUtils.isEmpty(content)) {
									cachedIpContentUrl = content;
									if (callback != null) {
										callback.onSuccess(content);
									}
								} else if (callback != null) {
									callback.onFail("文本格式不对");
								}
							} catch (Exception e) {
								e.printStackTrace();
								if (callback != null) {
									callback.onFail(e.getMessage());
								}
							}
						} else {
							XiuLog.error("getIpDns", "获取IP,DNS失败");
							if (callback != null) {
								callback.onFail("网络错误，请检查网络连接");
							}
						}
					}

					@Override
					protected boolean isSilent() {
						return true;
					}
				});
	}

	/**
	 * Below 50 gives 5000 ms, 50 to 99 gives 3000, 100 to 199 gives 2000, and 200 and up gives
	 * 1000; e.g. 120 gives 2000.
	 */
	public static int getPollIntervalMs(final int fpsValue) {
		return 1000 * (fpsValue < 50 ? 5 : fpsValue < 100 ? 3 : fpsValue >= 150 ? fpsValue >= 200 ? 1 : 2 : 2);
	}

	public interface IpContentUrlCallback {
		void onSuccess(String ipContentUrl);
		void onFail(String msg);
	}
	/**
	 * onSuccess always receives four non-empty values, from the cache or after parseIpDns checks
	 * them.
	 */
	private interface CallBack {
		void onSuccess(String localIp, String localArea, String dnsIp, String dnsArea);
		void onFail(String msg);
	}
	private boolean isFirstDrawProcessing(int state) {
		return state == 1;
	}
	
	private boolean isStateInit(int state) {
		return state == 0;
	}
	
	/**
	 * Only 2 counts as done, so a report still in progress (1) keeps resetSamplesIfReady from
	 * clearing the windows.
	 */
	private boolean isStateDone(int state) {
		return state == 2;
	}
	
	// 卡顿类日志类型为 31~39
	private boolean isLagType(int type) {
		return type > 30 && type < 40;
	}
}
