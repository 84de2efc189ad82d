package com.opera.android.browser.chromium.contextmenu;
public class ChromiumContextMenu { }
