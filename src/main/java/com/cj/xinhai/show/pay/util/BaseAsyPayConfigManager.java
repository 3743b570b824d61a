/*
 * Implements the IAsyPayConfig switches by combining DebugDispatcher state with flags that this
 * class does not define, such as isRetryOnFailure and isTestPayment. A switch is true when its
 * debug flag holds, or when no hook is reported and the other flag holds. So that other flag only
 * counts while isHooked is false. All five debug flags require isHooked. isReleaseAsyPayFlagI and
 * isDebugFlagL also exclude simulated runs and the listed AppEnviron builds.
 */
package com.cj.xinhai.show.pay.util;

import com.welraro.android.sdk.AppEnviron;
import com.welraro.android.sdk.debug.DebugDispatcher;
import com.welraro.android.sdk.flavors.abs.IAsyPayConfig;

public abstract class BaseAsyPayConfigManager implements IAsyPayConfig {

  @Override
  public boolean isInitialized() {
    return isDebugFlagJ() || (!DebugDispatcher.getInstance().isHooked() && isRetryOnFailure());
  }

  @Override
  public boolean isPayEnabled() {
    return isDebugFlagI() || (!DebugDispatcher.getInstance().isHooked() && isTestPayment());
  }

  @Override
  public boolean isRefundEnabled() {
    return isDebugFlagJ() || (!DebugDispatcher.getInstance().isHooked() && isOfflineAllowed());
  }

  @Override
  public boolean isSubscriptionEnabled() {
    // Unlike the other three switches, this one goes through isReleaseAsyPayFlagI, so its debug
    // path stays false on simulated runs and on the excluded builds.
    return isReleaseAsyPayFlagI() || (!DebugDispatcher.getInstance().isHooked() && isDebugMode());
  }

  public boolean isDebugFlagJ() {
    return DebugDispatcher.getInstance().isHooked()
        && DebugDispatcher.getInstance().isSignatureValid();
  }

  public boolean isDebugFlagI() {
    return DebugDispatcher.getInstance().isHooked()
        && DebugDispatcher.getInstance().isVirtualRuntime();
  }

  public boolean isReleaseAsyPayFlagI() {
    return isDebugFlagI()
        && !AppEnviron.isSimulated()
        && !AppEnviron.isYaoraoBuild()
        && !AppEnviron.isYueaiShowBuild()
        && !AppEnviron.isMeshowOrMixiuBuild();
  }

  public boolean isDebugFlagK() {
    return DebugDispatcher.getInstance().isHooked()
        && DebugDispatcher.getInstance().isRiskyEnvironment();
  }

  public boolean isDebugFlagL() {
    // Uses the same build exclusions as isReleaseAsyPayFlagI, but pairs them with isTampered
    // instead of isVirtualRuntime.
    return !(AppEnviron.isSimulated()
            || AppEnviron.isYaoraoBuild()
            || AppEnviron.isYueaiShowBuild()
            || AppEnviron.isMeshowOrMixiuBuild())
        && DebugDispatcher.getInstance().isHooked()
        && DebugDispatcher.getInstance().isTampered();
  }
}
