/*
 * Immutable bundle of status-bar and navigation-bar settings: colors as Integer, icon brightness
 * as Brightness and contrast enforcement as Boolean. Every field is a reference type, so any of
 * them can be null. The constructor stores each of its seven arguments unchanged, status bar first
 * and navigation bar second.
 */
package ui;

import platform.Brightness;

public final class SystemChromeStyle {
    public final Integer statusBarColor;
    public final Brightness statusBarIconBrightness;
    public final Boolean statusBarContrastEnforced;
    public final Integer navigationBarColor;
    public final Brightness navigationBarIconBrightness;
    public final Integer navigationBarDividerColor;
    public final Boolean navigationBarContrastEnforced;

    public SystemChromeStyle(Integer statusBarColor, Brightness statusBarIconBrightness, Boolean statusBarContrastEnforced, Integer navigationBarColor,
            Brightness navigationBarIconBrightness, Integer navigationBarDividerColor, Boolean navigationBarContrastEnforced) {
        this.statusBarColor = statusBarColor;
        this.statusBarIconBrightness = statusBarIconBrightness;
        this.statusBarContrastEnforced = statusBarContrastEnforced;
        this.navigationBarColor = navigationBarColor;
        this.navigationBarIconBrightness = navigationBarIconBrightness;
        this.navigationBarDividerColor = navigationBarDividerColor;
        this.navigationBarContrastEnforced = navigationBarContrastEnforced;
    }
}
