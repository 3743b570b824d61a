/*
 * Builds the web page URLs that the app opens, each from a scheme, host, optional port and path.
 * Most getters pick a test host or a live host from AppEnviron.useDebugEnv at the moment of the
 * call, so switching that flag changes every later result without rebuilding anything. A few
 * getters ignore the flag and always return the live address. All getters route through the
 * four-argument buildUrl, which is protected so a subclass supplied through getInstance can change
 * how every address is put together.
 */
package com.cydero.library.dobyfunction.constants;

import com.fenretia.android.mmshow.router.Go;
import com.welraro.android.sdk.AppEnviron;

/**
 * Callers reach this class through getInstance rather than the constructor, so a subclass returned
 * by Go.agentDomain can replace every URL.
 */
public class ConstantsDomainManager {
    private static final String TAG = ConstantsDomainManager.class.getSimpleName();
    /**
     * Holds whichever object getInstance settled on the first time; later calls return it
     * unchanged.
     */
    private static ConstantsDomainManager instance;

    /**
     * Checks for null before and again inside the class lock, so concurrent first calls create
     * only one instance. Go.agentDomain is asked first; only a null answer falls back to a plain
     * instance.
     */
    public static ConstantsDomainManager getInstance() {
        if (instance == null) {
            synchronized (ConstantsDomainManager.class) {
                if (instance ==  null){
                    // The cast throws ClassCastException if agentDomain returns an object that is
                    // not this class or a subclass.
                    instance = (ConstantsDomainManager) Go.agentDomain();
                    if (instance == null){
                        instance = new ConstantsDomainManager();
                    }
                }

            }
        }
        return instance;
    }

    /**
     * Passing port 0 makes the result carry no port part.
     */
    private String buildUrl(String scheme, String domain, String shortPath) {
        return buildUrl(scheme, domain, 0, shortPath);
    }

    /**
     * Joins the given name and AppEnviron.cdnHost with a dot, so "foo" becomes "foo." followed by
     * the CDN host.
     */
    public String withSuffix(String observableName) {
        return observableName + "." + AppEnviron.cdnHost;
    }

    protected String buildUrl(String scheme, String domain, int port, String shortPath) {
        return scheme + "://" + domain + (port == 0 ? "" : ":" + port) + shortPath;
    }

    /**
     * 会员特权地址
     */
    public String getUserPrivilegeUrl(){
        return AppEnviron.useDebugEnv ?
                buildUrl("https", "twww.liveshow.example", "/Userlevelprivilege/Phoneprivilege") :
                buildUrl("https", "www.liveshow.example", "/Userlevelprivilege/phoneprivilege");
    }

    public String getOnePhoneUrl(){
        // The debug branch uses a different host and port 9394 as well as a different path, not
        // just a prefixed host.
        return AppEnviron.useDebugEnv ? buildUrl("https", "www.gamehall.example", 9394,"/one/phonev2") : buildUrl("https", "www.liveshow.example", "/one/phone");
    }

    public String getPrivateAgreementUrl(){
        return AppEnviron.useDebugEnv ? buildUrl("https", "twww.liveshow.example", "/user/privateagreementphone") : buildUrl("https", "www.liveshow.example", "/user/privateagreementphone");
    }

    public String getAgreementUrl() {
        return AppEnviron.useDebugEnv ? buildUrl("https", "twww.liveshow.example", "/user/agreementphone") : buildUrl("https", "www.liveshow.example", "/user/agreementphone");
    }

    public String getPipgUrl(){
        return AppEnviron.useDebugEnv ? buildUrl("http", "twww.liveshow.example", "/user/pipg") : buildUrl("http", "www.liveshow.example", "/user/pipg");
    }

    public String getPrivacyAgreementUrl(){
        return AppEnviron.useDebugEnv ? buildUrl("http", "twww.liveshow.example", "/user/privacyagreement") : buildUrl("http", "www.liveshow.example", "/user/privacyagreement");
    }

    /**
     * 知识产权声明页
     */
    public String getKnowledgeUrl(){
        return AppEnviron.useDebugEnv ? buildUrl("http", "twww.liveshow.example", "/user/knowledge") : buildUrl("http", "www.liveshow.example", "/user/knowledge");
    }

    public String getUserServiceAgreementUrl(){
        return AppEnviron.useDebugEnv ? buildUrl("http", "twww.liveshow.example", "/user/userservicegreement") : buildUrl("http", "www.liveshow.example", "/user/userservicegreement");
    }

    public String getSpkToolViewUrl(){
        return AppEnviron.useDebugEnv ? buildUrl("https", "tapi.liveshow.example", "/web/spk_tool_view.php") : buildUrl("https", "api.liveshow.example", "/web/spk_tool_view.php");
    }

    public String getKnightActivityUrl(){
        // Knight, anchor headline, active phone and dragon help addresses skip the debug check and
        // always point at the live hosts.
        return buildUrl("https", "www.liveshow.example", "/activity/knightphone");
    }

    public String getAnchorHeadlineUrl(){
        return buildUrl("https", "www.liveshow.example", "/anchorheadlineactive/phone");
    }

    public String getActivePhoneUrl(){
        return buildUrl("https", "api.liveshow.example", "/web/active_phone.php?id=141");
    }

    public String getBigRechargeUrl(){
        return AppEnviron.useDebugEnv ? buildUrl("https", "twww.liveshow.example", "/bigRecharge/index.html") : buildUrl("https", "www.liveshow.example", "/bigRecharge/index.html");
    }

    public String getDragonHelpUrl(){
        return buildUrl("https", "api.liveshow.example", "/web/dragon_help.html");
    }

    public String getCarouselUrl(){
        return  AppEnviron.useDebugEnv ? buildUrl("http", "tapi.liveshow.example", "/web/new_active_web_view_carousel.php"):buildUrl("http", "api.liveshow.example", "/web/new_active_web_view_carousel.php");
    }

    public String getAnchorPkMatchUrl(){
        // The debug branch uses http while the live branch uses https, unlike most getters, where
        // both branches share one scheme.
        return AppEnviron.useDebugEnv ? buildUrl("http", "twww.liveshow.example", "/Anchorpkmatch/phone") : buildUrl("https", "www.liveshow.example", "/Anchorpkmatch/phone");
    }

    public String getSaveAnchorUrl(){
        return AppEnviron.useDebugEnv ? buildUrl("http", "tapi.liveshow.example", "/web/saveAnchor.html") : buildUrl("http", "api.liveshow.example", "/web/saveAnchor.html");
    }

    public String getBeautWaterUrl(){
        return AppEnviron.useDebugEnv ? buildUrl("http", "tapi.liveshow.example", "/web/beautWater.html") : buildUrl("http", "api.liveshow.example", "/web/beautWater.html");
    }

    public String getShortNumberUrl(){
        return AppEnviron.useDebugEnv ? buildUrl("http", "twww.liveshow.example", "/shortNumber/phone") : buildUrl("https", "www.liveshow.example", "/shortNumber/phone");
    }

    public String getAccountLogoutUrl(){
        return AppEnviron.useDebugEnv ? buildUrl("http", "tapi.liveshow.example", "/web/accountLogout.html") : buildUrl("http", "api.liveshow.example", "/web/accountLogout.html");
    }

    public String getGuessUrl(){
        // In debug, the guess and pumpkin games load from a fixed numeric address on port 9394,
        // while live builds use versioned paths on the image host.
        return AppEnviron.useDebugEnv ? buildUrl("https", "203.0.113.10", 9394,"/guess/index.html") : buildUrl("https", "img.liveshow.example", "/web/guess_androidv29_v2/index.html");
    }

    public String getPumpkinUrl(){
        return AppEnviron.useDebugEnv ? buildUrl("https", "203.0.113.10", 9394,"/pumpkin/index.html") : buildUrl("https", "img.liveshow.example", "/web/pumpkin_androidv6/index.html");
    }

    public String getGopherUrl(){
        return AppEnviron.useDebugEnv ? buildUrl("https", "twww.liveshow.example", "/gopher/index.html?gameId=1001") : buildUrl("https", "img.liveshow.example", "/web/gopher/index.html?gameId=1001");
    }

    public String getHideAndSeekUrl(){
        return AppEnviron.useDebugEnv ? buildUrl("https", "twww.liveshow.example", "/hideandseek_intl_android/index.html") : buildUrl("https", "img.liveshow.example", "/web/hideandseek_intl_android_v2/index.html");
    }

}
