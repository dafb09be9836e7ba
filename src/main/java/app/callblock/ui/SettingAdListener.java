/*
 * Subclasses l2.b_2 and clears the setting screen's interstitialAd in both a() and a(int), so
 * neither callback leaves the old ad referenced.
 */
package app.callblock.ui;

import android.util.Log;

import com.tool.incomingcalllock.incomingcallblock.callblocker.appcontent.New_Setting;

public class SettingAdListener extends l2.b_2 {
    public final New_Setting setting;

    public SettingAdListener(New_Setting setting) {
        this.setting = setting;
    }

    @Override
    public void a() {
        setting.interstitialAd = null;
    }

    @Override
    public void a(int i) {
        setting.interstitialAd = null;
        // a(int) also logs its int code. c() only logs, and d() and e() do nothing.
        Log.i("dsityadmobintr", "onAdFailedToLoad: " + i);
    }

    @Override
    public void c() {
        Log.i("dsityadmobintr", "onAdLeftApplication: ");
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }
}
