package com.cydero.library.dobyfunction.constants;

import android.content.Context;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.welraro.android.sdk.AppEnviron;

/**
 * The web page URLs of this flavor (route /constants/domain/agent, which ConstantsDomainManager.getInstance takes):
 * pages of the api host are on the flavor's API host, all others on its domain. The flavor's hosts are host[:port]
 * and served over https.
 */
public class ConstantsDomainAgent extends ConstantsDomainManager implements IProvider {

    @Override
    public void init(Context context) {
    }

    @Override
    protected String buildUrl(String scheme, String domain, int port, String shortPath) {
        boolean api = domain.startsWith("api.") || domain.startsWith("tapi.");
        return super.buildUrl("https", api ? AppEnviron.mainHost : AppEnviron.cdnHost, 0, shortPath);
    }
}
